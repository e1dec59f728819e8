package codec.bytes.text;

/** Device model names that DeviceUtils matches. */
public class DeviceModelConstants {
    public static final String getActivity = StringDecoder.tag(new byte[]{}, new byte[]{});
    public static final String getTimer = StringDecoder.tag(new byte[]{}, new byte[]{});
}
