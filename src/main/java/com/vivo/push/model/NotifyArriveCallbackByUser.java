package com.vivo.push.model;

/**
 * The app's answer to an arrived notification: whether it keeps the SDK from showing it.
 */
public final class NotifyArriveCallbackByUser {
    private final boolean intercept;

    public NotifyArriveCallbackByUser(boolean intercept) {
        this.intercept = intercept;
    }

    public boolean isIntercept() {
        return intercept;
    }
}
