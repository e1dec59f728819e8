/*
 * Handles WeChat responses sent to this callback activity by switching on the error code, and each
 * branch reports to the static authCallback, closes the activity, or does both. The static
 * authCallback must be set before a response arrives, because the -6, denied and cancel branches
 * and the successful type-1 branch call it without a null check. A successful auth response hands
 * its code to onCode together with the static requestCode.
 */
package com.obvadex.common.share;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.bean.UmengErrorCode;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import codec.bytes.text.StringDecoder;
import codec.bytes.text.AuthCallback;

public class WXCustomEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    public static AuthCallback authCallback;
    public static int requestCode = 0;
    public static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void onResp(BaseResp resp) {
        String errCodeText = StringDecoder.decode(new byte[]{}, new byte[]{}) + resp.errCode;
        String typeText = StringDecoder.decode(new byte[]{}, new byte[]{}) + resp.getType();
        String str;
        switch (resp.errCode) {
            case -6:
                authCallback.onFailed(UmengErrorCode.AuthorizeFailed.getMessage());
                finish();
                break;
            // An unsupported-operation response closes the activity only when its type is 2, and
            // any other type leaves the activity open.
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // type 2: message sent to WeChat
                if (resp.getType() == 2) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    finish();
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                StringDecoder.decode(new byte[]{}, new byte[]{});
                authCallback.onFailed(UmengErrorCode.AuthorizeFailed.getMessage());
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                authCallback.onFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                str = StringDecoder.decode(new byte[]{}, new byte[]{}) + resp.getType();
                // type 1: auth (login) response
                if (resp.getType() == 1) {
                    // The cast relies on type 1 being the auth response, and requestCode is passed
                    // back unchanged beside the code.
                    String wxCode = ((SendAuth.Resp) resp).code;
                    str = StringDecoder.decode(new byte[]{}, new byte[]{}) + wxCode;
                    str = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestCode;
                    authCallback.onCode(requestCode, wxCode);
                }
                finish();
                break;
            // Any other error code closes the activity without notifying authCallback.
            default:
                finish();
                break;
        }
    }
}
