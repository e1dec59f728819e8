/*
 * Declares profile id operations (add, delete one, delete all, query), each answering through an
 * IPushRequestCallback: an Integer for changes and a list of ids for the query.
 */
package com.vivo.push.profile;

import com.vivo.push.restructure.request.IPushRequestCallback;

import java.util.List;

public interface ProfileIdService {
    void addProfileId(String profileId, IPushRequestCallback<Integer> callback);

    void deleteProfileId(String profileId, IPushRequestCallback<Integer> callback);

    void deleteAllProfileId(IPushRequestCallback<Integer> callback);

    void queryProfileIds(IPushRequestCallback<List<String>> callback);
}
