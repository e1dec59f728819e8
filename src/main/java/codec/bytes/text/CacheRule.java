package codec.bytes.text;

/** A junk scan rule: a folder of shared storage (its path from the storage's root) and the category type it holds. */
public class CacheRule {
    private final int type;
    private final String date;

    public CacheRule(int type, String date) {
        this.type = type;
        this.date = date;
    }

    public int getType() {
        return type;
    }

    /** The folder's path from the storage's root. */
    public String getDate() {
        return date;
    }
}
