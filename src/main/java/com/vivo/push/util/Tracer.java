/*
 * Logs a named step at debug level under the Tracer tag.
 */
package com.vivo.push.util;

public final class Tracer {
    private Tracer() {
    }

    public static void trace(String step) {
        LogUtil.d("Tracer", step);
    }
}
