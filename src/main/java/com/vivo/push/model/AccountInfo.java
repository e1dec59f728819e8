package com.vivo.push.model;

/**
 * The device account an app id is bound to.
 */
public final class AccountInfo {
    private final String id;

    public AccountInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean isInvalid() {
        return id == null || id.isEmpty();
    }
}
