/*
 * Holds one profile id string, fixed at construction.
 */
package com.vivo.push.profile;

public final class ProfileIdItem {
    private final String profileId;

    public ProfileIdItem(String profileId) {
        this.profileId = profileId;
    }

    public String getProfileId() {
        return profileId;
    }
}
