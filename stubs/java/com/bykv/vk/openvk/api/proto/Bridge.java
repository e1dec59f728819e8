// Stand-in for the Pangle/GroMore SDK (com.bykv proto): a call by numeric id that answers a value of the given type.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int id, ValueSet args, Class<T> type);
}
