// Stand-in for the Baidu Mobads SDK: its init config; no Baidu network runs here, so nothing is kept.
package com.baidu.mobads.sdk.api;

public class BDAdConfig {
    private BDAdConfig() {
    }

    public static class Builder {
        public Builder putExtraParam(String key, String value) {
            return this;
        }
    }
}
