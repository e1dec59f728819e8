/*
 * Holds a single shared FqName constant for kotlin.internal.PlatformDependent, reachable both as a
 * public field and through a static getter.
 */
package codec.bytes.text;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class ConstantsHolder {
    public static final FqName platformDependent = new FqName("kotlin.internal.PlatformDependent");

    public static final FqName getPlatformDependent() {
        return platformDependent;
    }
}
