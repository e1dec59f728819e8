package com.vivo.push.restructure.request;

import com.vivo.push.profile.message.ProfileIdRequest;

/**
 * A request to the push service and the callback its answer goes to.
 */
public final class RequestWrapper {
    private final RequestCallback callback;

    public RequestWrapper(ProfileIdRequest request, RequestCallback callback, byte flags) {
        this.callback = callback;
    }

    public RequestCallback getCallback() {
        return callback;
    }
}
