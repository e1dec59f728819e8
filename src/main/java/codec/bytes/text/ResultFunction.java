/*
 * Lets a no-argument Kotlin Function0 returning T be used under this name.
 */
package codec.bytes.text;

import kotlin.jvm.functions.Function0;

public interface ResultFunction<T> extends Function0<T> {
}
