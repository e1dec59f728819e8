// Stand-in for the Pangle/GroMore SDK: the dislike "dialog"; showing it closes the ad at once (reason given).
package com.bytedance.sdk.openadsdk;

public class TTAdDislike {
    private DislikeInteractionCallback callback;

    TTAdDislike() {
    }

    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    public void showDislikeDialog() {
        AdPlaceholder.post(() -> {
            if (callback != null) {
                callback.onShow();
                callback.onSelected(0, "", true);
            }
        });
    }

    public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
        this.callback = callback;
    }
}
