// Stand-in for the Umeng common SDK (not on Maven Central): told the OAID.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
