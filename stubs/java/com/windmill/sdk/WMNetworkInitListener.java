// Stand-in for the ToBid (WindMill) SDK: init callbacks of each ad network.
package com.windmill.sdk;

public interface WMNetworkInitListener {
    void onNetworkInitBefore(int adnId, Object adn);

    void onNetworkInitFailed(int adnId, int errorCode, String adnName);

    void onNetworkInitSuccess(int adnId);
}
