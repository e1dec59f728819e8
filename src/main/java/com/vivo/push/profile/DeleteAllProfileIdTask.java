/*
 * Runs on a pool thread to ask for removal of every profile id of this app, sent as request type 3
 * with no id.
 */
package com.vivo.push.profile;

import com.vivo.push.restructure.request.IPushRequestCallback;
import com.vivo.push.util.LogUtil;

import codec.bytes.text.StringDecoder;

public final class DeleteAllProfileIdTask implements Runnable {
  public final ProfileIdManager owner;

  public final IPushRequestCallback callback;

  public DeleteAllProfileIdTask(ProfileIdManager profileIdManager, IPushRequestCallback iPushRequestCallback) {
    this.owner = profileIdManager;
    this.callback = iPushRequestCallback;
  }

  @Override
  public final void run() {
    LogUtil.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // The empty string makes sendProfileRequest build an empty id list.
    ProfileIdManager.sendProfileRequest(owner, "", callback, 3);
  }
}
