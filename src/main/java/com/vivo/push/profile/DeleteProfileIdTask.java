/*
 * Runs on a pool thread to send a delete request (type 2) for a single profile id through
 * ProfileIdManager.sendProfileRequest, with the caller's callback.
 */
package com.vivo.push.profile;

import com.vivo.push.restructure.request.IPushRequestCallback;
import com.vivo.push.util.LogUtil;

import codec.bytes.text.StringDecoder;

public final class DeleteProfileIdTask implements Runnable {
  public final ProfileIdManager owner;

  public final String profileId;

  public final IPushRequestCallback callback;

  public DeleteProfileIdTask(ProfileIdManager profileIdManager, String profileId, IPushRequestCallback iPushRequestCallback) {
    this.owner = profileIdManager;
    this.profileId = profileId;
    this.callback = iPushRequestCallback;
  }

  @Override
  public final void run() {
    LogUtil.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // As with the add task, a null or empty id yields a request with no ids in its list.
    ProfileIdManager.sendProfileRequest(owner, profileId, callback, 2);
  }
}
