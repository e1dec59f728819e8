// Stand-in for the vivo push SDK's link to the push service (not on this device): no request is answered but with an error.
package com.vivo.push.restructure.request;

import com.vivo.push.restructure.message.BaseTask;

public final class RequestManager {
    /** The error a request gets while no push service is there to answer it. */
    public static final int NO_PUSH_SERVICE = 8102;
    private static final RequestManager INSTANCE = new RequestManager();

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public void send(RequestWrapper request) {
        request.getCallback().onError(NO_PUSH_SERVICE);
    }

    public void onResponse(BaseTask task) {
    }
}
