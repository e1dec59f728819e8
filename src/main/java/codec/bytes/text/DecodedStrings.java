/*
 * Holds strings produced by StringDecoder once, when the class is first initialized: two come from
 * field initializers and two from the static block.
 */
package codec.bytes.text;

public class DecodedStrings {
    public static String INLINE_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String SECOND_INLINE_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String BLOCK_VALUE;

    public static String SECOND_BLOCK_VALUE;

    static {
        // decoded once, the result is not kept
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The field initializers above run before this block, so INLINE_VALUE and
        // SECOND_INLINE_VALUE are already set here.
        BLOCK_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
        SECOND_BLOCK_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
