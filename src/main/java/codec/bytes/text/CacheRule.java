package codec.bytes.text;

/** A cleaning rule: the type of junk it finds and the path it finds it under. */
public class CacheRule {
    private final int type;
    private final String date;

    public CacheRule(int type, String date) {
        this.type = type;
        this.date = date;
    }
}
