// Stand-in for the Pangle/GroMore SDK: mediation extras of a request; only the reward amount and name are used.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    private final int rewardAmount;
    private final String rewardName;

    private MediationAdSlot(Builder b) {
        rewardAmount = b.rewardAmount;
        rewardName = b.rewardName;
    }

    public int getRewardAmount() { return rewardAmount; }
    public String getRewardName() { return rewardName; }

    public static class Builder {
        private int rewardAmount;
        private String rewardName;

        public Builder setRewardAmount(int amount) { rewardAmount = amount; return this; }
        public Builder setRewardName(String name) { rewardName = name; return this; }
        /**
         * These setters drop their values, while the SDK carries them into the request.
         */
        public Builder setExtraObject(String key, Object value) { return this; }
        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) { return this; }
        public Builder setSplashShakeButton(boolean shake) { return this; }
        public Builder setBidNotify(boolean notify) { return this; }
        public Builder setMuted(boolean muted) { return this; }
        public MediationAdSlot build() { return new MediationAdSlot(this); }
    }
}
