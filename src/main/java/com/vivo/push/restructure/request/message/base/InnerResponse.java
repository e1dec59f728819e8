package com.vivo.push.restructure.request.message.base;

/**
 * The push service's answer to a request.
 */
public interface InnerResponse {
}
