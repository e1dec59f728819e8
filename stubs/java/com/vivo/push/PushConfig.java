// Stand-in for the vivo push SDK (not on Maven Central): the client's settings.
package com.vivo.push;

public class PushConfig {
    private final boolean agreePrivacyStatement;
    /**
     * Kept and reported by isOpenMultiUser, but PushClient in these stubs reads only the privacy
     * flag, so multi-user mode changes nothing.
     */
    private final boolean openMultiUser;

    private PushConfig(Builder builder) {
        agreePrivacyStatement = builder.agreePrivacyStatement;
        openMultiUser = builder.openMultiUser;
    }

    public boolean isAgreePrivacyStatement() {
        return agreePrivacyStatement;
    }

    public boolean isOpenMultiUser() {
        return openMultiUser;
    }

    public static class Builder {
        private boolean agreePrivacyStatement;
        private boolean openMultiUser;

        public Builder agreePrivacyStatement(boolean agree) {
            agreePrivacyStatement = agree;
            return this;
        }

        public Builder openMultiUserMode(boolean open) {
            openMultiUser = open;
            return this;
        }

        public PushConfig build() {
            return new PushConfig(this);
        }
    }
}
