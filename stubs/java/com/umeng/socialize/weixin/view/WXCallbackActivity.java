// Stand-in for Umeng share's WeChat callback screen (WeChat sign-in is not rebuilt). WeChat isn't here to answer, so
// the screen gets its answer to a sign-in at once: not signed in (the user cancelled), unless a test has called
// signIn(code).
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {
    private static String signedInCode;

    public static void signIn(String code) {
        signedInCode = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = signedInCode;
        resp.errCode = signedInCode == null ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK;
        onResp(resp);
    }

    @Override
    public void onResp(BaseResp resp) {
        finish();
    }
}
