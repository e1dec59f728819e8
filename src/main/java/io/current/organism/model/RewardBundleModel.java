package io.current.organism.model;

import android.os.Bundle;

/**
 * The extra info of a reward callback: the reward server's error code and message.
 */
public class RewardBundleModel {
    private static final String KEY_SERVER_ERROR_CODE = "serverErrorCode";
    private static final String KEY_SERVER_ERROR_MSG = "serverErrorMsg";
    private final Bundle bundle;

    public RewardBundleModel(Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    public int getServerErrorCode() {
        return bundle.getInt(KEY_SERVER_ERROR_CODE);
    }

    public String getServerErrorMsg() {
        return bundle.getString(KEY_SERVER_ERROR_MSG);
    }
}
