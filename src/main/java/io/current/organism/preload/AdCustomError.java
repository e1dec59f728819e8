/*
 * Gives each failure that the caches detect themselves a fixed negative code and a short message,
 * with OK at code 0. A caller can therefore tell success from failure by the code alone, or by
 * comparing with OK.
 */
package io.current.organism.preload;

/**
 * The errors the preload caches report themselves.
 */
public enum AdCustomError {
    OK(0, "ok"),
    ContextError(-1001, "no activity to load the ad in"),
    PreloadAdStatusError(-1002, "no preloaded ad ready"),
    PreloadShowTimesError(-1003, "the preloaded ad expired, or the day's shows are used up"),
    PreloadTimesError(-1004, "the preload timed out");

    private final int code;
    private final String errorMsg;

    AdCustomError(int code, String errorMsg) {
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
