/*
 * Implements the splash manager interface the same way: each method issues one bridge call under
 * its own numeric id, and the stored Bridge is the only state. List replies arrive as Bridge lists
 * and are converted element by element, load entries into b and ecpm entries into a_2, with single
 * ecpm replies wrapped directly. Arguments always come from BridgeCall.obtain(0).
 */
package com.bytedance.sdk.openadsdk.mediation.manager.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

import java.util.ArrayList;
import java.util.List;

import codec.bytes.text.BridgeCall;

/**
 * Forwards splash manager queries to the underlying bridge by numeric call id.
 */
public class f implements MediationSplashManager {
    private final Bridge a;

    public f(Bridge bridge) {
        // When no bridge is given, BridgeCall.DEFAULT_BRIDGE stands in, so field a is never null.
        this.a = bridge != null ? bridge : BridgeCall.DEFAULT_BRIDGE;
    }

    @Override
    public boolean isReady() {
        BridgeCall origin = BridgeCall.obtain(0);
        return this.a.call(270001, origin.args(), boolean.class);
    }

    @Override
    public List<MediationAdLoadInfo> getAdLoadInfo() {
        BridgeCall origin = BridgeCall.obtain(0);
        List<Bridge> bridgeList = (List<Bridge>) this.a.call(270002, origin.args(), List.class);
        if (bridgeList == null) {
            bridgeList = new ArrayList<>(0);
        }

        List<MediationAdLoadInfo> reformatList = new ArrayList<>();
        for (Bridge bridge : bridgeList) {
            reformatList.add(new b(bridge));
        }
        return reformatList;
    }

    @Override
    public List<MediationAdEcpmInfo> getMultiBiddingEcpm() {
        BridgeCall origin = BridgeCall.obtain(0);
        // The unchecked cast trusts the bridge to return Bridge elements. A null reply is turned
        // into an empty list, so the loop below runs zero times.
        List<Bridge> bridgeList = (List<Bridge>) this.a.call(270003, origin.args(), List.class);
        if (bridgeList == null) {
            bridgeList = new ArrayList<>(0);
        }

        List<MediationAdEcpmInfo> reformatList = new ArrayList<>();
        for (Bridge bridge : bridgeList) {
            reformatList.add(new a_2(bridge));
        }
        return reformatList;
    }

    @Override
    public MediationAdEcpmInfo getBestEcpm() {
        BridgeCall origin = BridgeCall.obtain(0);
        // Whatever the bridge returns, null included, is passed straight into a new a_2.
        return new a_2(this.a.call(270004, origin.args(), Bridge.class));
    }

    @Override
    public List<MediationAdEcpmInfo> getCacheList() {
        BridgeCall origin = BridgeCall.obtain(0);
        List<Bridge> bridgeList = (List<Bridge>) this.a.call(270005, origin.args(), List.class);
        if (bridgeList == null) {
            bridgeList = new ArrayList<>(0);
        }

        List<MediationAdEcpmInfo> reformatList = new ArrayList<>();
        for (Bridge bridge : bridgeList) {
            reformatList.add(new a_2(bridge));
        }
        return reformatList;
    }

    @Override
    public MediationAdEcpmInfo getShowEcpm() {
        BridgeCall origin = BridgeCall.obtain(0);
        return new a_2(this.a.call(270006, origin.args(), Bridge.class));
    }

    @Override
    public void destroy() {
        BridgeCall origin = BridgeCall.obtain(0);
        // The Void result is ignored; only the call itself matters here.
        this.a.call(270007, origin.args(), Void.class);
    }
}
