// Stand-in for the Umeng share SDK (not on Maven Central): its error codes, with the one the app uses.
package com.umeng.socialize.bean;

public enum UmengErrorCode {
    AuthorizeFailed;

    public String getMessage() {
        return name();
    }
}
