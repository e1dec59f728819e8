// Stand-in for the ToBid (WindMill) SDK: the splash "eye" (small follow-up) ad; the stand-in has none.
package com.windmill.sdk.splash;

public interface IWMSplashEyeAd {
}
