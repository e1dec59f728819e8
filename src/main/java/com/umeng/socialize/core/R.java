package com.umeng.socialize.core;

public final class R {
  private R() {}
  public static final class drawable {
    public static final int umeng_socialize_back_icon=0x7f0809c1;
    public static final int umeng_socialize_btn_bg=0x7f0809c2;
    public static final int umeng_socialize_copy=0x7f0809c3;
    public static final int umeng_socialize_copyurl=0x7f0809c4;
    public static final int umeng_socialize_delete=0x7f0809c5;
    public static final int umeng_socialize_edit_bg=0x7f0809c6;
    public static final int umeng_socialize_menu_default=0x7f0809c8;
    public static final int umeng_socialize_more=0x7f0809c9;
    public static final int umeng_socialize_share_music=0x7f0809ca;
    public static final int umeng_socialize_share_video=0x7f0809cb;
    public static final int umeng_socialize_share_web=0x7f0809cc;
    private drawable() {}
  }
  public static final class id {
    public static final int progress_bar_parent=0x7f09203d;
    public static final int root=0x7f0923fd;
    public static final int socialize_image_view=0x7f092607;
    public static final int socialize_text_view=0x7f092608;
    public static final int umeng_back=0x7f092bb8;
    public static final int umeng_del=0x7f092bb9;
    public static final int umeng_image_edge=0x7f092bba;
    public static final int umeng_share_btn=0x7f092bbb;
    public static final int umeng_share_icon=0x7f092bbc;
    public static final int umeng_socialize_follow=0x7f092bbd;
    public static final int umeng_socialize_follow_check=0x7f092bbe;
    public static final int umeng_socialize_share_bottom_area=0x7f092bbf;
    public static final int umeng_socialize_share_edittext=0x7f092bc0;
    public static final int umeng_socialize_share_titlebar=0x7f092bc1;
    public static final int umeng_socialize_share_word_num=0x7f092bc2;
    public static final int umeng_socialize_titlebar=0x7f092bc3;
    public static final int umeng_title=0x7f092bc4;
    public static final int umeng_web_title=0x7f092bc5;
    public static final int webView=0x7f092edf;
    private id() {}
  }
  public static final class layout {
    public static final int socialize_share_menu_item=0x7f0c16d7;
    public static final int umeng_socialize_oauth_dialog=0x7f0c16f9;
    public static final int umeng_socialize_share=0x7f0c16fa;
    private layout() {}
  }
  public static final class string {
    public static final int umeng_socialize_sharetodouban=0x7f11029f;
    public static final int umeng_socialize_sharetolinkin=0x7f1102a0;
    public static final int umeng_socialize_sharetorenren=0x7f1102a1;
    public static final int umeng_socialize_sharetosina=0x7f1102a2;
    public static final int umeng_socialize_sharetotencent=0x7f1102a3;
    public static final int umeng_socialize_sharetotwitter=0x7f1102a4;
    private string() {}
  }
  public static final class style {
    public static final int Theme_UMDefault=0x7f12021e;
    public static final int umeng_socialize_popup_dialog=0x7f12036c;
    private style() {}
  }
}
