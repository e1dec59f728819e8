// Stand-in for the ThinkingData analytics SDK (not on Maven Central): the ids its local store keeps.
package cn.thinkingdata.analytics.f;

public enum g {
    DEVICE_ID, RANDOM_ID, LOGIN_ID, LAST_INSTALL
}
