package codec.bytes.text;

/** Device model names that DeviceUtils matches. */
public class StringConstants {
    public static final String constant4 = StringDecoder.tag(new byte[]{}, new byte[]{});
    public static final String constant6 = StringDecoder.tag(new byte[]{}, new byte[]{});
}
