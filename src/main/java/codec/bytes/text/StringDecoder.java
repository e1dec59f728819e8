package codec.bytes.text;

/**
 * The one string decoder that the code calls under its many names. It decodes nothing: every member returns an empty
 * string, whatever it is given, so that no hidden text is revealed.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return "";
    }

    public static String tag(byte[] data, byte[] key) {
        return "";
    }

    public static String tag(String data, String key) {
        return "";
    }

    public static String decodeString(byte[] data, byte[] key) {
        return "";
    }

    public static String decrypt(byte[] data, byte[] key) {
        return "";
    }

    public static String decodeQQ(byte[] data, byte[] key) {
        return "";
    }

    public static String utf8(byte[] data, byte[] key) {
        return "";
    }
}
