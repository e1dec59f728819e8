package codec.bytes.text;

/** What the installed APK says about itself: the channel that was written into it. */
public class ApkRecord {
    private final String path;

    public ApkRecord(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
