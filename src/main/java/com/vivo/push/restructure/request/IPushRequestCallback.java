/*
 * Callback for a request: a typed result, or an integer error code.
 */
package com.vivo.push.restructure.request;

public interface IPushRequestCallback<T> {
    void onSuccess(T result);

    void onError(int errorCode);
}
