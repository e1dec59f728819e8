package codec.bytes.text;

public final class ConstantsHolder {
    public static final FqName platformDependent = new FqName("kotlin.internal.PlatformDependent");

    public static final FqName getPlatformDependent() {
        return platformDependent;
    }
}
