/*
 * Describes one video item as a serializable record whose public fields all start with a value:
 * text fields are non-null, starTimes defaults to 2500 and collectTimes to 3000.
 */
package com.quatatec.cleanking.ui.main.bean;

import java.io.Serializable;

import codec.bytes.text.StringDecoder;

public class VideoItemInfo implements Serializable{
    public String  title = "";
    public String  videoId = "";
    public String  coverImage  = "";
    public String  duration   = "";
    public String  url         = "";
    public String watchedTimes = StringDecoder.decode(new byte[]{}, new byte[]{});  //观看次数
    public String watchTimesStr = StringDecoder.decode(new byte[]{}, new byte[]{});    //观看次数字符串
    public long  starTimes    = 2500L;//星星
    public long collectTimes = 3000L  ;
}
