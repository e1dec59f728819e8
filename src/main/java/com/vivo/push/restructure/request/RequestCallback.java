/*
 * Callback for a request: an inner response, or an integer error code.
 */
package com.vivo.push.restructure.request;

import com.vivo.push.restructure.request.message.base.InnerResponse;

public interface RequestCallback {
    void onSuccess(InnerResponse response);

    void onError(int errorCode);
}
