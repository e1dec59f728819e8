/*
 * Delivers the result of a profile id query to the callback held by the QueryProfileIdsTask that
 * created it, turning a success response into the list of ids.
 */
package com.vivo.push.profile;

import com.vivo.push.profile.message.ProfileIdData;
import com.vivo.push.restructure.request.RequestCallback;
import com.vivo.push.restructure.request.message.base.InnerResponse;
import com.vivo.push.util.LogUtil;

import codec.bytes.text.StringDecoder;

public final class QueryProfileIdsCallback implements RequestCallback {
  public final QueryProfileIdsTask owner;

  public QueryProfileIdsCallback(QueryProfileIdsTask queryProfileIdsTask) {
    this.owner = queryProfileIdsTask;
  }

  @Override
  public final void onSuccess(InnerResponse iPushiInnerResponse) {
    // The cast runs before the callback check, so a response that is not a ProfileIdData throws
    // ClassCastException even when no callback is set.
    ProfileIdData profileIdData = (ProfileIdData) iPushiInnerResponse;
    if (this.owner.callback != null) {
      LogUtil.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.owner.callback.onSuccess(profileIdData.getProfileIds());
    }
  }

  @Override
  public final void onError(int errorCode) {
    if (this.owner.callback != null) {
      LogUtil.log(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(String.valueOf(errorCode)));
      this.owner.callback.onError(errorCode);
    }
  }
}
