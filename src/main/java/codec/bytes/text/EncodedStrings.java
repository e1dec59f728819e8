/*
 * Three static accessors, each passing its own key bytes and value bytes to StringDecoder.decode
 * and returning the result; nothing is cached between calls.
 */
package codec.bytes.text;

public class EncodedStrings {
    public static String decodeFirst() {
        final byte[] k = {};
        final byte[] v = {};
        return StringDecoder.decode(k, v);
    }

    public static String decodeSecond() {
        final byte[] k = {};
        final byte[] v = {};
        return StringDecoder.decode(k, v);
    }

    public static String decodeThird() {
        final byte[] k = {};
        final byte[] v = {};
        return StringDecoder.decode(k, v);
    }
}
