// Stand-in for the Pangle/GroMore SDK (com.bykv proto): the arguments of a Bridge call.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
}
