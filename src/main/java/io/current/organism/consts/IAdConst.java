/*
 * Holds the ad placement identifiers for splash, video, feed, interstitial and reward slots, plus
 * one bottom-ad slot. Each value is decoded by StringDecoder when the class is first loaded.
 */
package io.current.organism.consts;

import codec.bytes.text.StringDecoder;

public class IAdConst {

    /**
     * The fields are public static and not final, so any reassignment is seen by every later
     * reader.
     */
    public static  String
            AD_POS_SPLASH_NEW = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static  String
            AD_POS_SPLASH_NEW2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static  String
            AD_POS_SPLASH = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static  String
            AD_POS_SPLASH_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The four fields from here down to the reward slot share an _IN suffix.
     */
    public static  String
            AD_POS_VIDEO_IN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static  String
            AD_POS_FEED_IN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static  String
            AD_POS_INTERSTITIAL_IN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static  String
            AD_POS_REWARD_IN = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static  String
            AD_POS_LS_FEED = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * This pair shares an _AIO suffix.
     */
    public static  String
            AD_POS_INTERSTITIAL_AIO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static  String
            AD_POS_FEED_AIO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static  String
            CSJ_BOTTOM_AD = StringDecoder.decode(new byte[]{}, new byte[]{});

}
