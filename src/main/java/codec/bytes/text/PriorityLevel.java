/*
 * Defines twelve fixed levels, 0 to 10 with the odd ones flagged, plus a flagged 10, and keeps
 * them in LEVELS. For 0 to 10 an index in LEVELS equals its level. next and flagged move between
 * an even level and the flagged one above it by indexing LEVELS.
 */
package codec.bytes.text;

public class PriorityLevel {
    public static final PriorityLevel LEVEL_0 = new PriorityLevel(0, false);
    public static final PriorityLevel LEVEL_1 = new PriorityLevel(1, true);
    public static final PriorityLevel LEVEL_2 = new PriorityLevel(2, false);
    public static final PriorityLevel LEVEL_3 = new PriorityLevel(3, true);
    public static final PriorityLevel LEVEL_4 = new PriorityLevel(4, false);
    public static final PriorityLevel LEVEL_5 = new PriorityLevel(5, true);
    public static final PriorityLevel LEVEL_6 = new PriorityLevel(6, false);
    public static final PriorityLevel LEVEL_7 = new PriorityLevel(7, true);
    public static final PriorityLevel LEVEL_8 = new PriorityLevel(8, false);
    public static final PriorityLevel LEVEL_9 = new PriorityLevel(9, true);
    public static final PriorityLevel LEVEL_10 = new PriorityLevel(10, false);
    public static final PriorityLevel LEVEL_10_FLAGGED = new PriorityLevel(10, true);
    public static final PriorityLevel[] LEVELS = {LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4, LEVEL_5,
            LEVEL_6, LEVEL_7, LEVEL_8, LEVEL_9, LEVEL_10, LEVEL_10_FLAGGED};

    public final int level;
    public final boolean flagged;

    public PriorityLevel(int level, boolean flagged) { // 构造函数
        this.level = level;
        this.flagged = flagged;
    }

    public PriorityLevel next() { // 标记项返回前一项，若前一项也被标记则返回 LEVEL_0
        if(this.flagged){
            // LEVEL_5.next() gives LEVEL_4, but LEVEL_10_FLAGGED reads LEVELS[9], which is
            // flagged, so it yields LEVEL_0.
            PriorityLevel nextLevel = LEVELS[this.level-1];
            if(!nextLevel.flagged){
                return nextLevel;
            }
            return LEVEL_0;
        }
        return this;
    }

    public boolean precedes(PriorityLevel pLevel) { // 比较大小
        // Equal levels count only when this is unflagged or is the LEVEL_9 instance: LEVEL_10
        // precedes LEVEL_10_FLAGGED but not the reverse, and LEVEL_9 precedes itself.
        return this.level < pLevel.level || ((!this.flagged || LEVEL_9 == this) && this.level == pLevel.level);
    }

    public PriorityLevel flagged() { // 未标记时返回数组中的下一项
        if(!this.flagged){
            // LEVEL_2 gives LEVEL_3, and LEVEL_10 reads index 11, which is LEVEL_10_FLAGGED.
            return LEVELS[this.level+1];
        }
        return this;
    }
}
