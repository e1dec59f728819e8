// Stand-in for the Pangle/GroMore SDK (com.bykv proto): the outcome of a call.
package com.bykv.vk.openvk.api.proto;

public interface Result {
    int code();

    boolean isSuccess();

    String message();

    ValueSet values();
}
