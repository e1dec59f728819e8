package com.vivo.push.model;

/**
 * An installed push service package, and whether it can't take commands (disabled).
 */
public final class PushPackageInfo {
    private final String packageName;
    private final boolean invalid;

    public PushPackageInfo(String packageName, boolean invalid) {
        this.packageName = packageName;
        this.invalid = invalid;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isInvalid() {
        return invalid;
    }
}
