/*
 * Wraps one ProfileIdData as a request, which getData returns unchanged.
 */
package com.vivo.push.profile.message;

public final class ProfileIdRequest {
    private final ProfileIdData data;

    public ProfileIdRequest(ProfileIdData data) {
        this.data = data;
    }

    public ProfileIdData getData() {
        return data;
    }
}
