// Stand-in for the WeChat open SDK (sign-in is not rebuilt): the receiver of WeChat's responses.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
