/*
 * Adapts the RequestManager outcome of an add, delete or delete-all request to the caller's
 * IPushRequestCallback, logging the request type with each outcome.
 */
package com.vivo.push.profile;

import com.vivo.push.restructure.request.IPushRequestCallback;
import com.vivo.push.restructure.request.RequestCallback;
import com.vivo.push.restructure.request.message.base.InnerResponse;
import com.vivo.push.util.LogUtil;

import codec.bytes.text.StringDecoder;

public final class ProfileIdRequestCallback implements RequestCallback {
  public final ProfileIdManager owner;

  public final IPushRequestCallback callback;

  public final int requestType;

  public ProfileIdRequestCallback(ProfileIdManager profileIdManager, IPushRequestCallback iPushRequestCallback, int requestType) {
    this.owner = profileIdManager;
    this.callback = iPushRequestCallback;
    this.requestType = requestType;
  }

  @Override
  public final void onError(int errorCode) {
    // With no caller callback, both outcomes are dropped without logging.
    if (this.callback != null) {
      LogUtil.log(this.requestType + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode);
      // The error code is passed through unchanged.
      this.callback.onError(errorCode);
    }
  }

  @Override
  public final void onSuccess(InnerResponse iPushiInnerResponse) {
    if (this.callback != null) {
      LogUtil.log(this.requestType + StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Success always reports 0, and the InnerResponse contents are not read.
      this.callback.onSuccess(0);
    }
  }
}
