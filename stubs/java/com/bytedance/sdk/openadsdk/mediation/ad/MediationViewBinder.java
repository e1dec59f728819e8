// Stand-in for the Pangle/GroMore SDK: the view ids of a self-rendered layout (the stand-in binds no network views).
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationViewBinder {
    private MediationViewBinder() {
    }

    public static class Builder {
        public Builder(int layoutId) {
        }

        public Builder titleId(int id) { return this; }
        public Builder descriptionTextId(int id) { return this; }
        public Builder mainImageId(int id) { return this; }
        public Builder iconImageId(int id) { return this; }
        public Builder mediaViewIdId(int id) { return this; }
        public Builder callToActionId(int id) { return this; }
        public Builder sourceId(int id) { return this; }
        public Builder logoLayoutId(int id) { return this; }
        public MediationViewBinder build() { return new MediationViewBinder(); }
    }
}
