package com.quatatec.cleanking.ui.tool.qq.bean;

/** One WeChat cleaning entry of {@link codec.bytes.text.WxClearInfoRegistry}'s lists. */
public class CleanWxClearInfo {
}
