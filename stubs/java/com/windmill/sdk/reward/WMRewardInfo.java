// Stand-in for the ToBid (WindMill) SDK: the reward a finished video grants.
package com.windmill.sdk.reward;

public class WMRewardInfo {
}
