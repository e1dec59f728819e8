// Stand-in for the iQIYI SSP SDK: the native-ad loader's callback types.
package com.mcto.sspsdk;

public interface IQYNative {
    interface RewardVideoAdListener {
        void onError(int code, String message);
    }
}
