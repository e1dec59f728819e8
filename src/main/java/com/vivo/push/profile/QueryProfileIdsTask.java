/*
 * Runs on a pool thread to fetch this app's registered profile ids. It applies the same status
 * check as sendProfileRequest, then sends a type-4 request with an empty id list.
 * QueryProfileIdsCallback reads this task's callback field to report the list or an error.
 */
package com.vivo.push.profile;

import android.content.Context;

import com.vivo.push.profile.message.ProfileIdData;
import com.vivo.push.profile.message.ProfileIdRequest;
import com.vivo.push.restructure.PushRuntime;
import com.vivo.push.restructure.request.IPushRequestCallback;
import com.vivo.push.restructure.request.RequestManager;
import com.vivo.push.restructure.request.RequestWrapper;
import com.vivo.push.util.LogUtil;

import java.util.ArrayList;

import codec.bytes.text.StringDecoder;

public final class QueryProfileIdsTask implements Runnable {
  public final ProfileIdManager owner;

  /**
   * QueryProfileIdsCallback reads this field and reports through it; it may be null.
   */
  public final IPushRequestCallback callback;

  public QueryProfileIdsTask(ProfileIdManager profileIdManager, IPushRequestCallback iPushRequestCallback) {
    this.owner = profileIdManager;
    this.callback = iPushRequestCallback;
  }

  @Override
  public final void run() {
    LogUtil.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Any non-zero status ends with error 8102, but only when a callback exists to receive it;
    // otherwise the query is still sent.
    if (PushRuntime.getInstance().getStatusProvider().isPushEnabled() != 0) {
      LogUtil.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (callback != null) {
        callback.onError(8102);
        return;
      }
    }
    Context applicationContext = PushRuntime.getInstance().getContext();
    // Left empty, since a query names no ids.
    ArrayList<ProfileIdItem> arrayList = new ArrayList<ProfileIdItem>();
    // type 4 queries the registered profile ids
    ProfileIdRequest profileIdRequest = new ProfileIdRequest(new ProfileIdData(applicationContext.getPackageName(), arrayList, 4));
    QueryProfileIdsCallback queryProfileIdsCallback = new QueryProfileIdsCallback(this);
    RequestWrapper iPushBusinessWrapper = new RequestWrapper(profileIdRequest, queryProfileIdsCallback, (byte) 0);
    RequestManager.getInstance().send(iPushBusinessWrapper);
  }
}
