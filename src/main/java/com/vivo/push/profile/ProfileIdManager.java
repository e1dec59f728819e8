/*
 * Serves as the public entry point for profile id operations. Each service method wraps its
 * arguments in a Runnable and hands it to the shared ThreadPool executor, so calls return at once
 * and the callback fires later on a pool thread. The add, delete and delete-all tasks all come
 * back to sendProfileRequest. That method builds a ProfileIdRequest carrying the app's package
 * name, an id list and the operation type, then gives it with a ProfileIdRequestCallback to
 * RequestManager. Queries go through QueryProfileIdsTask, which builds its own request.
 */
package com.vivo.push.profile;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.push.profile.message.ProfileIdData;
import com.vivo.push.profile.message.ProfileIdRequest;
import com.vivo.push.restructure.PushRuntime;
import com.vivo.push.restructure.request.IPushRequestCallback;
import com.vivo.push.restructure.request.RequestManager;
import com.vivo.push.restructure.request.RequestWrapper;
import com.vivo.push.util.LogUtil;
import com.vivo.push.util.ThreadPool;

import java.util.ArrayList;
import java.util.List;

import codec.bytes.text.StringDecoder;

public final class ProfileIdManager implements ProfileIdService {
  // profileIdType: 1 = add, 2 = delete, 3 = delete all; fails with 8102 when the status check is non-zero
  public static void sendProfileRequest(final ProfileIdManager this_owner, final String profileId, final IPushRequestCallback iPushRequestCallback, final int profileIdType) {
    // The return sits inside the callback check, so with a null callback the request is still
    // built and sent after the status check fails.
    if (PushRuntime.getInstance().getStatusProvider().isPushEnabled() != 0) {
      LogUtil.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (iPushRequestCallback != null) {
        iPushRequestCallback.onError(8102);
        return;
      }
    }
    Context applicationContext = PushRuntime.getInstance().getContext();
    List<ProfileIdItem> vpush_unit_0_1_profile_id_setAliases = new ArrayList<ProfileIdItem>();
    // Example: profileId "abc" gives a one-item list, while "" or null gives an empty list, which
    // is the form delete-all sends.
    if (!TextUtils.isEmpty(profileId)) {
      vpush_unit_0_1_profile_id_setAliases.add(new ProfileIdItem(profileId));
    }
    ProfileIdRequest profileIdRequest = new ProfileIdRequest(new ProfileIdData(applicationContext.getPackageName(), vpush_unit_0_1_profile_id_setAliases, profileIdType));
    ProfileIdRequestCallback profileIdCallback = new ProfileIdRequestCallback(this_owner, iPushRequestCallback, profileIdType);
    RequestWrapper iPushBusinessWrapper = new RequestWrapper(profileIdRequest, profileIdCallback, (byte) 0);
    RequestManager.getInstance().send(iPushBusinessWrapper);
  }

  @Override
  public final void addProfileId(String profileId, IPushRequestCallback<Integer> iPushRequestCallback) {
    ThreadPool.getExecutor().execute(new AddProfileIdTask(this, profileId, iPushRequestCallback));
  }

  @Override
  public final void deleteProfileId(String profileId, IPushRequestCallback<Integer> iPushRequestCallback) {
    ThreadPool.getExecutor().execute(new DeleteProfileIdTask(this, profileId, iPushRequestCallback));
  }

  @Override
  public final void deleteAllProfileId(IPushRequestCallback<Integer> iPushRequestCallback) {
    ThreadPool.getExecutor().execute(new DeleteAllProfileIdTask(this, iPushRequestCallback));
  }

  @Override
  public final void queryProfileIds(IPushRequestCallback<List<String>> iPushRequestCallback) {
    ThreadPool.getExecutor().execute(new QueryProfileIdsTask(this, iPushRequestCallback));
  }
}
