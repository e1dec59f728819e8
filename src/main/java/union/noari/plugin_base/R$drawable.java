/*
 * Declares integer resource identifiers for drawables, one public static final int per drawable
 * name, so other code can pass a constant to Android resource lookups such as
 * Resources.getDrawable instead of finding a drawable by its name string. The class has no state
 * and no methods, and its final modifier and private constructor leave the constants as its only
 * use. Each value is a compile-time constant, so javac copies it into any class that reads it. A
 * changed value here reaches those classes only when they are compiled again.
 */
package union.noari.plugin_base;

/**
 * Reading one of these fields costs nothing at run time, because each is a constant expression
 * inlined where it is used. For the same reason, each field here can serve as a case label in a
 * switch over a drawable ID, and IDs can be compared with == since they are plain ints.
 */
public final class R$drawable {
  /**
   * Every value in this class begins with 0x7f08. In Android's packed resource ID layout, that
   * upper half marks one resource type in the app's own package, and the low half is the entry
   * index, here 0x000b, or 11. Logs and debuggers often print the ID in decimal: 0x7f080000 is
   * 2130706432, plus 11 gives 2131230731. The top byte 0x7f is below 0x80, so each value is a
   * positive int and none is zero, which Android uses to mean no resource.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08000b;

  public static final int abc_action_bar_item_background_material = 0x7f08000c;

  public static final int abc_btn_borderless_material = 0x7f08000d;

  /**
   * This ID, 0x7f08000e, and the _anim variant below, 0x7f08000f, are adjacent only because their
   * names sort next to each other. Being neighbours in value does not link the two drawables, so
   * code should name each constant rather than add one to this ID.
   */
  public static final int abc_btn_check_material = 0x7f08000e;

  public static final int abc_btn_check_material_anim = 0x7f08000f;

  /**
   * The numeric suffixes sort as text, _000 before _015, so this entry takes 0x10 and the next
   * takes 0x11. Equal-width suffixes keep text order and numeric order the same.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080010;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080011;

  public static final int abc_btn_colored_material = 0x7f080012;

  public static final int abc_btn_default_mtrl_shape = 0x7f080013;

  public static final int abc_btn_radio_material = 0x7f080014;

  public static final int abc_btn_radio_material_anim = 0x7f080015;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080016;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080017;

  /**
   * The suffixes _00001 and _00012 are part of the names only. The IDs are the consecutive values
   * 0x7f080018 and 0x7f080019, not anything derived from those digits.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080018;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080019;

  public static final int abc_cab_background_internal_bg = 0x7f08001a;

  public static final int abc_cab_background_top_material = 0x7f08001b;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001c;

  public static final int abc_control_background_material = 0x7f08001d;

  public static final int abc_dialog_material_background = 0x7f08001e;

  public static final int abc_edit_text_material = 0x7f08001f;

  /**
   * Names follow the order of their characters, so abc_ic_ab_back_material at 0x20 precedes
   * abc_ic_arrow_drop_right_black_24dp at 0x21: the 'b' of "ab" sorts before the 'r' of "ar".
   */
  public static final int abc_ic_ab_back_material = 0x7f080020;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080021;

  public static final int abc_ic_clear_material = 0x7f080022;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080023;

  public static final int abc_ic_go_search_api_material = 0x7f080024;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080025;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_menu_overflow_material = 0x7f080027;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080028;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080029;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08002a;

  public static final int abc_ic_search_api_material = 0x7f08002b;

  public static final int abc_ic_voice_search_api_material = 0x7f08002c;

  public static final int abc_item_background_holo_dark = 0x7f08002d;

  public static final int abc_item_background_holo_light = 0x7f08002e;

  public static final int abc_list_divider_material = 0x7f08002f;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080030;

  public static final int abc_list_focused_holo = 0x7f080031;

  public static final int abc_list_longpressed_holo = 0x7f080032;

  public static final int abc_list_pressed_holo_dark = 0x7f080033;

  public static final int abc_list_pressed_holo_light = 0x7f080034;

  /**
   * The dark and light variants of each list selector sit side by side (0x35 and 0x36 here, 0x37
   * and 0x38 below), because the suffixes _dark and _light sort in that order.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080035;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080036;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080037;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080038;

  public static final int abc_list_selector_holo_dark = 0x7f080039;

  public static final int abc_list_selector_holo_light = 0x7f08003a;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003b;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003c;

  public static final int abc_ratingbar_indicator_material = 0x7f08003d;

  public static final int abc_ratingbar_material = 0x7f08003e;

  public static final int abc_ratingbar_small_material = 0x7f08003f;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080040;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080041;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080042;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080043;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080044;

  public static final int abc_seekbar_thumb_material = 0x7f080045;

  public static final int abc_seekbar_tick_mark_material = 0x7f080046;

  public static final int abc_seekbar_track_material = 0x7f080047;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080048;

  public static final int abc_spinner_textfield_background_material = 0x7f080049;

  /**
   * The entry index jumps here from 0x49, on the previous field, to 0x4c. IDs in this class are
   * not contiguous, so one ID must never be derived from another by arithmetic.
   */
  public static final int abc_switch_thumb_material = 0x7f08004c;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;

  public static final int abc_tab_indicator_material = 0x7f08004e;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;

  public static final int abc_text_cursor_material = 0x7f080050;

  /**
   * This field is 0x54 and comes after abc_text_cursor_material at 0x50. Names compare character
   * by character, and '_' (0x5F) sorts before 'f' (0x66), so "abc_text_" precedes "abc_textf".
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_search_material = 0x7f080058;

  /**
   * This is 0x7f080059, the last of the abc_ prefix. The abc_ entries start at 0x7f08000b, so
   * their indices span 11 to 89 without every index in between being declared here.
   */
  public static final int abc_vector_test = 0x7f080059;

  /**
   * The index rises by twelve from abc_vector_test (0x59) to this field (0x65). It is another
   * reason to map drawables through the named constants rather than by position in this listing.
   */
  public static final int ad_cover_btn_bg = 0x7f080065;

  public static final int alive_icon_keep = 0x7f08006b;

  /**
   * The hide and show password IDs are consecutive, 0x85 and 0x86. Code that switches between the
   * two states should keep both constants named explicitly, since order by name is the only link
   * between the values.
   */
  public static final int avd_hide_password = 0x7f080085;

  public static final int avd_show_password = 0x7f080086;

  /**
   * The bd_ prefix covers indices 0x92 through 0xe1 without a break: 80 fields, from here down to
   * bd_ic_yellow_lp_black_bg. The bd_ fields after that continue at 0xe3.
   */
  public static final int bd_bg_app_icon = 0x7f080092;

  public static final int bd_bg_black_round_rectangle = 0x7f080093;

  public static final int bd_bg_blur_white = 0x7f080094;

  public static final int bd_bg_hot_recommendation = 0x7f080095;

  public static final int bd_bg_round_corner_blue = 0x7f080096;

  public static final int bd_bg_square_round_corner_blue = 0x7f080097;

  public static final int bd_ic_arrow_up = 0x7f080098;

  public static final int bd_ic_black_arrow_left = 0x7f080099;

  public static final int bd_ic_black_cross = 0x7f08009a;

  public static final int bd_ic_black_three_points = 0x7f08009b;

  public static final int bd_ic_blue_no_ad = 0x7f08009c;

  public static final int bd_ic_fallback = 0x7f08009d;

  public static final int bd_ic_fallback_gray = 0x7f08009e;

  public static final int bd_ic_gift_box = 0x7f08009f;

  public static final int bd_ic_gift_ribbon = 0x7f0800a0;

  public static final int bd_ic_gold_star = 0x7f0800a1;

  public static final int bd_ic_gray_ad = 0x7f0800a2;

  public static final int bd_ic_gray_ad_logo = 0x7f0800a3;

  public static final int bd_ic_gray_bqt_logo = 0x7f0800a4;

  public static final int bd_ic_gray_complaints = 0x7f0800a5;

  public static final int bd_ic_gray_cross = 0x7f0800a6;

  public static final int bd_ic_gray_cross_black_round = 0x7f0800a7;

  public static final int bd_ic_gray_cross_white_oval = 0x7f0800a8;

  public static final int bd_ic_gray_left_quot = 0x7f0800a9;

  public static final int bd_ic_gray_logo = 0x7f0800aa;

  public static final int bd_ic_gray_low_quality = 0x7f0800ab;

  public static final int bd_ic_gray_repeat = 0x7f0800ac;

  public static final int bd_ic_gray_right_quot = 0x7f0800ad;

  public static final int bd_ic_gray_star = 0x7f0800ae;

  public static final int bd_ic_gray_unlike = 0x7f0800af;

  public static final int bd_ic_guide_circle = 0x7f0800b0;

  public static final int bd_ic_guide_finger = 0x7f0800b1;

  public static final int bd_ic_half_gold_star = 0x7f0800b2;

  public static final int bd_ic_light_gray_cross = 0x7f0800b3;

  public static final int bd_ic_orange_cross = 0x7f0800b4;

  public static final int bd_ic_slide_arrow_duplicate = 0x7f0800b5;

  public static final int bd_ic_slide_arrow_point = 0x7f0800b6;

  public static final int bd_ic_stars = 0x7f0800b7;

  public static final int bd_ic_twist_phone = 0x7f0800b8;

  public static final int bd_ic_video_play = 0x7f0800b9;

  /**
   * Three near-identical names follow with IDs 0xba, 0xbb and 0xbc. They are distinct drawables to
   * the resource system, so substituting one for another changes which image is loaded.
   */
  public static final int bd_ic_white_ad_gray_bg = 0x7f0800ba;

  public static final int bd_ic_white_ad_logo = 0x7f0800bb;

  public static final int bd_ic_white_ad_logo_gray_bg = 0x7f0800bc;

  public static final int bd_ic_white_answer_error = 0x7f0800bd;

  public static final int bd_ic_white_answer_right = 0x7f0800be;

  public static final int bd_ic_white_apo = 0x7f0800bf;

  public static final int bd_ic_white_arrow_left = 0x7f0800c0;

  public static final int bd_ic_white_arrow_right = 0x7f0800c1;

  public static final int bd_ic_white_bqt_gray_bg = 0x7f0800c2;

  public static final int bd_ic_white_bqt_logo = 0x7f0800c3;

  public static final int bd_ic_white_bqt_logo_gray_bg = 0x7f0800c4;

  public static final int bd_ic_white_comments = 0x7f0800c5;

  public static final int bd_ic_white_cross = 0x7f0800c6;

  public static final int bd_ic_white_cross_circle_shadow = 0x7f0800c7;

  public static final int bd_ic_white_cross_dark_round = 0x7f0800c8;

  public static final int bd_ic_white_cross_in_circle = 0x7f0800c9;

  public static final int bd_ic_white_dl = 0x7f0800ca;

  public static final int bd_ic_white_finger_shadow = 0x7f0800cb;

  public static final int bd_ic_white_fullscreen_shrink = 0x7f0800cc;

  public static final int bd_ic_white_fullscreen_stretch = 0x7f0800cd;

  public static final int bd_ic_white_link = 0x7f0800ce;

  public static final int bd_ic_white_logo = 0x7f0800cf;

  public static final int bd_ic_white_logo_gray_bg = 0x7f0800d0;

  public static final int bd_ic_white_pause = 0x7f0800d1;

  public static final int bd_ic_white_pause_gray_round = 0x7f0800d2;

  public static final int bd_ic_white_play = 0x7f0800d3;

  public static final int bd_ic_white_replay = 0x7f0800d4;

  public static final int bd_ic_white_replay_gray_round = 0x7f0800d5;

  public static final int bd_ic_white_shake_gesture = 0x7f0800d6;

  /**
   * The six speed icons take the consecutive IDs 0xd7 through 0xdc, ordered 075, 100, 125, 150,
   * 175, 200. A speed selector should pick among these constants by name, for example 1.5x to
   * bd_ic_white_speed150 at 0x7f0800da, rather than by an offset from bd_ic_white_speed075.
   */
  public static final int bd_ic_white_speed075 = 0x7f0800d7;

  public static final int bd_ic_white_speed100 = 0x7f0800d8;

  public static final int bd_ic_white_speed125 = 0x7f0800d9;

  public static final int bd_ic_white_speed150 = 0x7f0800da;

  public static final int bd_ic_white_speed175 = 0x7f0800db;

  public static final int bd_ic_white_speed200 = 0x7f0800dc;

  public static final int bd_ic_white_three_points = 0x7f0800dd;

  public static final int bd_ic_white_voice = 0x7f0800de;

  public static final int bd_ic_white_voice_mute = 0x7f0800df;

  public static final int bd_ic_yellow_dl_black_bg = 0x7f0800e0;

  public static final int bd_ic_yellow_lp_black_bg = 0x7f0800e1;

  /**
   * The bd_ prefix continues here at 0xe3 and ends two fields later at 0xe5 with
   * bd_rsp_small_red_heart.
   */
  public static final int bd_progress_bar_horizontal_blue = 0x7f0800e3;

  public static final int bd_rsp_big_red_heart = 0x7f0800e4;

  public static final int bd_rsp_small_red_heart = 0x7f0800e5;

  /**
   * The btn_bg_ fields run 0x141 to 0x144. The checkbox fields that follow start at 0x147.
   */
  public static final int btn_bg_blue = 0x7f080141;

  public static final int btn_bg_blue_playable = 0x7f080142;

  public static final int btn_bg_creative = 0x7f080143;

  public static final int btn_bg_red = 0x7f080144;

  /**
   * Static and animated checkbox IDs interleave by name: checked 0x147, checked-to-unchecked
   * animation 0x148, unchecked 0x149, unchecked-to-checked animation 0x14a. The animation for a
   * given transition is never the ID immediately after its end state, so it must be referenced by
   * name.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080147;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080148;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080149;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08014a;

  /**
   * The radio IDs follow the same interleaving as the checkboxes: off 0x14f, off-to-on 0x150, on
   * 0x151, on-to-off 0x152.
   */
  public static final int btn_radio_off_mtrl = 0x7f08014f;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080150;

  public static final int btn_radio_on_mtrl = 0x7f080151;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080152;

  /**
   * The trailing token in this name is part of the identifier and has no effect on the value. The
   * field holds an ID like the others, 0x7f0801a7, and carries no color of its own.
   */
  public static final int corner_9_solid_0084ff = 0x7f0801a7;

  public static final int cover_btn_begin_bg = 0x7f0801ab;

  /**
   * Names that read alike are still separate resources. For example, csd_transparent (0x1b2) and
   * ic_transparent (0x607) are different IDs and are not interchangeable.
   */
  public static final int csd_transparent = 0x7f0801b2;

  public static final int csj_ad_tag = 0x7f0801b3;

  public static final int default_loading_icon = 0x7f0801b9;

  public static final int design_bottom_navigation_item_background = 0x7f0801bc;

  public static final int design_fab_background = 0x7f0801bd;

  public static final int design_ic_visibility = 0x7f0801be;

  public static final int design_ic_visibility_off = 0x7f0801bf;

  public static final int design_password_eye = 0x7f0801c0;

  public static final int design_snackbar_background = 0x7f0801c1;

  public static final int dislike_icon = 0x7f0801cb;

  /**
   * The index jumps from 0x1cb on dislike_icon to 0x5c7 here. Order in this class says nothing
   * about how far apart two IDs are.
   */
  public static final int gdt_ic_express_pause = 0x7f0805c7;

  public static final int gdt_ic_express_play = 0x7f0805c8;

  public static final int home_wallpaper_1 = 0x7f0805dd;

  public static final int ic_mtrl_checked_circle = 0x7f0805fb;

  public static final int ic_mtrl_chip_checked_black = 0x7f0805fc;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0805fd;

  public static final int ic_mtrl_chip_close_circle = 0x7f0805fe;

  /**
   * At 0x605, this field sits between the ic_mtrl_ fields (0x5fb to 0x5fe) and ic_transparent
   * (0x607), because its name sorts between theirs.
   */
  public static final int ic_stat_bd_notif_download = 0x7f080605;

  public static final int ic_transparent = 0x7f080607;

  /**
   * Because '_' sorts before 'o', ic_transparent (0x607) precedes this field (0x6df), even though
   * "icon" reads as the shorter prefix.
   */
  public static final int icon_round_close = 0x7f0806df;

  public static final int interstitial_close = 0x7f08074a;

  public static final int iv_midas_task_affinity_icon = 0x7f080770;

  /**
   * The ksad_ prefix starts here at 0x78d and runs to ksad_web_tip_bar_close_button at 0x877. It
   * is the largest group in the class, and its indices skip in places, for example from 0x7a5 to
   * 0x7ab.
   */
  public static final int ksad_ad_dislike_bottom = 0x7f08078d;

  public static final int ksad_ad_dislike_gray = 0x7f08078e;

  public static final int ksad_ad_hand = 0x7f08078f;

  public static final int ksad_ad_icon = 0x7f080790;

  public static final int ksad_ad_live_end = 0x7f080791;

  public static final int ksad_api_default_app_icon = 0x7f080792;

  public static final int ksad_arrow_left = 0x7f080793;

  public static final int ksad_author_icon_bg = 0x7f080794;

  public static final int ksad_button_bg = 0x7f080795;

  public static final int ksad_click_wave_bg = 0x7f080796;

  public static final int ksad_close_bg = 0x7f080797;

  public static final int ksad_compliance_view_bg = 0x7f080798;

  public static final int ksad_compliance_white_bg = 0x7f080799;

  public static final int ksad_coupon_dialog_action_btn_bg = 0x7f08079a;

  public static final int ksad_coupon_dialog_bg = 0x7f08079b;

  public static final int ksad_default_app_icon = 0x7f08079c;

  public static final int ksad_download_progress_mask_bg = 0x7f08079d;

  public static final int ksad_draw_bottom_bg = 0x7f08079e;

  public static final int ksad_draw_card_close = 0x7f08079f;

  public static final int ksad_draw_card_white_bg = 0x7f0807a0;

  public static final int ksad_draw_concert_light_bg = 0x7f0807a1;

  public static final int ksad_draw_convert_light_press = 0x7f0807a2;

  public static final int ksad_draw_convert_light_unpress = 0x7f0807a3;

  public static final int ksad_draw_convert_normal_bg = 0x7f0807a4;

  public static final int ksad_draw_download_progress = 0x7f0807a5;

  public static final int ksad_feed_app_download_before_bg = 0x7f0807ab;

  public static final int ksad_feed_download_progress = 0x7f0807ae;

  public static final int ksad_feed_immerse_image_bg = 0x7f0807b0;

  public static final int ksad_feed_immerse_video_bg = 0x7f0807b1;

  public static final int ksad_feed_shake_bg = 0x7f0807b4;

  public static final int ksad_feed_webview_bg = 0x7f0807b5;

  public static final int ksad_ic_arrow_right = 0x7f0807b6;

  public static final int ksad_ic_arrow_right_main_color = 0x7f0807b7;

  public static final int ksad_ic_clock = 0x7f0807b8;

  public static final int ksad_ic_clock_grey = 0x7f0807b9;

  public static final int ksad_ic_default_user_avatar = 0x7f0807ba;

  public static final int ksad_ic_fire = 0x7f0807bb;

  public static final int ksad_ic_reflux_recommend = 0x7f0807bc;

  public static final int ksad_ic_rotate_line = 0x7f0807bd;

  public static final int ksad_ic_rotate_phone = 0x7f0807be;

  public static final int ksad_ic_shake_hand = 0x7f0807c0;

  public static final int ksad_ic_shake_phone = 0x7f0807c1;

  public static final int ksad_icon_auto_close = 0x7f0807c2;

  /**
   * The two sweep IDs are 0x7c3 and 0x7c4. Code that cycles through them should list both
   * constants, for example in an int array, rather than compute the second.
   */
  public static final int ksad_image_player_sweep1 = 0x7f0807c3;

  public static final int ksad_image_player_sweep2 = 0x7f0807c4;

  public static final int ksad_install_dialog_bg = 0x7f0807c5;

  public static final int ksad_install_tips_bg = 0x7f0807c6;

  public static final int ksad_install_tips_bottom_bg = 0x7f0807c7;

  public static final int ksad_install_tips_btn_install_bg = 0x7f0807c8;

  public static final int ksad_install_tips_btn_install_bottom_bg = 0x7f0807c9;

  public static final int ksad_install_tips_ic_close = 0x7f0807ca;

  public static final int ksad_interstitial_actionbar_app_progress = 0x7f0807cb;

  public static final int ksad_interstitial_btn_bg = 0x7f0807cc;

  public static final int ksad_interstitial_btn_voice = 0x7f0807cd;

  public static final int ksad_interstitial_btn_watch_continue_bg = 0x7f0807ce;

  public static final int ksad_interstitial_close = 0x7f0807cf;

  public static final int ksad_interstitial_intercept_dialog_bg = 0x7f0807d0;

  public static final int ksad_interstitial_left_arrow = 0x7f0807d1;

  public static final int ksad_interstitial_left_slide_bg = 0x7f0807d2;

  public static final int ksad_interstitial_mute = 0x7f0807d3;

  public static final int ksad_interstitial_playable_timer_bg = 0x7f0807d4;

  public static final int ksad_interstitial_right_arrow = 0x7f0807d5;

  public static final int ksad_interstitial_right_slide_bg = 0x7f0807d6;

  public static final int ksad_interstitial_toast_bg = 0x7f0807d7;

  public static final int ksad_interstitial_toast_logo = 0x7f0807d8;

  public static final int ksad_interstitial_unmute = 0x7f0807d9;

  public static final int ksad_interstitial_video_play = 0x7f0807da;

  public static final int ksad_jinniu_light_sweep = 0x7f0807db;

  public static final int ksad_ksad_reward_btn_blue_bg = 0x7f0807dc;

  public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f0807dd;

  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f0807de;

  public static final int ksad_live_icon_corner_badge_bg = 0x7f0807df;

  public static final int ksad_live_top_back = 0x7f0807e0;

  public static final int ksad_logo_bg_big_radius = 0x7f0807e1;

  public static final int ksad_logo_gray = 0x7f0807e2;

  public static final int ksad_logo_white = 0x7f0807e3;

  public static final int ksad_main_color_card_bg = 0x7f0807e4;

  public static final int ksad_message_toast_2_bg = 0x7f0807e5;

  public static final int ksad_message_toast_bg = 0x7f0807e6;

  public static final int ksad_native_video_duration_bg = 0x7f0807e7;

  /**
   * The selector names sort before the navigation_ names because '_' precedes 'g'. That gives
   * navi_back_selector 0x7e8, navi_close_selector 0x7e9, navigation_back 0x7ea,
   * navigation_back_pressed 0x7eb, navigation_close 0x7ec and navigation_close_pressed 0x7ed.
   */
  public static final int ksad_navi_back_selector = 0x7f0807e8;

  public static final int ksad_navi_close_selector = 0x7f0807e9;

  public static final int ksad_navigation_back = 0x7f0807ea;

  public static final int ksad_navigation_back_pressed = 0x7f0807eb;

  public static final int ksad_navigation_close = 0x7f0807ec;

  public static final int ksad_navigation_close_pressed = 0x7f0807ed;

  /**
   * Checked 0x7ee and unchecked 0x7ef are adjacent by name order. A toggle should choose between
   * the two constants with a condition, not add its boolean to the first.
   */
  public static final int ksad_notification_control_btn_bg_checked = 0x7f0807ee;

  public static final int ksad_notification_control_btn_bg_unchecked = 0x7f0807ef;

  public static final int ksad_notification_default_icon = 0x7f0807f0;

  public static final int ksad_notification_install_bg = 0x7f0807f1;

  public static final int ksad_notification_progress = 0x7f0807f2;

  public static final int ksad_notification_small_icon = 0x7f0807f3;

  public static final int ksad_page_close = 0x7f0807f4;

  public static final int ksad_photo_video_play_icon_2 = 0x7f0807f5;

  public static final int ksad_play_again_dialog_img = 0x7f0807f6;

  public static final int ksad_play_again_dialog_img_bg = 0x7f0807f7;

  public static final int ksad_playable_pre_tips_bg = 0x7f0807f8;

  public static final int ksad_reward_apk_stars_divider = 0x7f0807f9;

  public static final int ksad_reward_apk_tags_divider = 0x7f0807fa;

  public static final int ksad_reward_call_bg = 0x7f0807fb;

  public static final int ksad_reward_card_bg = 0x7f0807fc;

  public static final int ksad_reward_card_close = 0x7f0807fd;

  public static final int ksad_reward_card_tag_bg = 0x7f0807fe;

  public static final int ksad_reward_card_tag_white_bg = 0x7f0807ff;

  public static final int ksad_reward_deep_task_icon_bg = 0x7f080800;

  public static final int ksad_reward_deep_task_view_bg = 0x7f080801;

  public static final int ksad_reward_follow_add = 0x7f080802;

  public static final int ksad_reward_follow_arrow_down = 0x7f080803;

  public static final int ksad_reward_gift = 0x7f080804;

  public static final int ksad_reward_install_btn_bg = 0x7f080805;

  public static final int ksad_reward_jinniu_close = 0x7f080806;

  public static final int ksad_reward_live_action_bottom_bg = 0x7f080807;

  public static final int ksad_reward_live_app_download_bg = 0x7f080808;

  public static final int ksad_reward_live_download_progress = 0x7f080809;

  public static final int ksad_reward_live_end_bottom_action_btn_bg = 0x7f08080a;

  public static final int ksad_reward_live_end_bottom_bg = 0x7f08080b;

  public static final int ksad_reward_live_end_bottom_des_btn_bg = 0x7f08080c;

  public static final int ksad_reward_open_land_page_time_bg = 0x7f08080d;

  public static final int ksad_reward_order_card_coupon_divider = 0x7f08080e;

  public static final int ksad_reward_origrin_live_actionbar_bg = 0x7f08080f;

  public static final int ksad_reward_origrin_live_button_bg = 0x7f080810;

  public static final int ksad_reward_preview_bottom_bg = 0x7f080811;

  public static final int ksad_reward_preview_close = 0x7f080812;

  public static final int ksad_reward_preview_top_gift = 0x7f080813;

  public static final int ksad_reward_preview_topbar_progress = 0x7f080814;

  public static final int ksad_reward_red_right_arrow = 0x7f080815;

  public static final int ksad_reward_reflux_recommand = 0x7f080816;

  public static final int ksad_reward_reflux_title_close = 0x7f080817;

  /**
   * The reward step fields take 0x818, 0x819 and 0x81a in name order. That is bg_unchecked before
   * checked, so the unchecked background sits between the two other step fields.
   */
  public static final int ksad_reward_step_big_icon_forground = 0x7f080818;

  public static final int ksad_reward_step_icon_bg_unchecked = 0x7f080819;

  public static final int ksad_reward_step_icon_checked = 0x7f08081a;

  public static final int ksad_reward_task_dialog_bg = 0x7f08081b;

  public static final int ksad_sdk_logo = 0x7f08081c;

  public static final int ksad_seconed_confirm_bg = 0x7f08081d;

  public static final int ksad_seekbar_btn_slider = 0x7f08081e;

  public static final int ksad_seekbar_btn_slider_gray = 0x7f08081f;

  public static final int ksad_shake_center_bg = 0x7f080820;

  public static final int ksad_shake_layout_bg = 0x7f080821;

  public static final int ksad_shake_tips_bg = 0x7f080822;

  public static final int ksad_shake_tips_icon_bg = 0x7f080823;

  public static final int ksad_skip_view_bg = 0x7f080824;

  public static final int ksad_slide_hand = 0x7f080825;

  public static final int ksad_slide_hand_bg = 0x7f080826;

  public static final int ksad_splash_actionbar_bg = 0x7f080828;

  public static final int ksad_splash_bg_slide = 0x7f08082a;

  public static final int ksad_splash_default_bgimg = 0x7f08082b;

  public static final int ksad_splash_default_icon = 0x7f08082c;

  public static final int ksad_splash_endcard_btn_bg = 0x7f08082e;

  public static final int ksad_splash_endcard_close = 0x7f08082f;

  public static final int ksad_splash_endcard_close_bg = 0x7f080830;

  public static final int ksad_splash_endcard_giftbox = 0x7f080831;

  public static final int ksad_splash_endcard_title = 0x7f080832;

  public static final int ksad_splash_float_white_bg = 0x7f080833;

  public static final int ksad_splash_hand = 0x7f080834;

  /**
   * After ksad_splash_hand at 0x834, the four suffixed variants take 0x835 to 0x838 in the order
   * lb, lt, rb, rt, which is alphabetical rather than any screen order.
   */
  public static final int ksad_splash_hand_lb = 0x7f080835;

  public static final int ksad_splash_hand_lt = 0x7f080836;

  public static final int ksad_splash_hand_rb = 0x7f080837;

  public static final int ksad_splash_hand_rt = 0x7f080838;

  public static final int ksad_splash_logo = 0x7f08083a;

  public static final int ksad_splash_logo_bg = 0x7f08083b;

  /**
   * Each mute state has a pressed partner one index above it: mute 0x83c with 0x83d, and unmute
   * 0x84c with 0x84d.
   */
  public static final int ksad_splash_mute = 0x7f08083c;

  public static final int ksad_splash_mute_pressed = 0x7f08083d;

  public static final int ksad_splash_side_bg = 0x7f080845;

  public static final int ksad_splash_sound_selector = 0x7f08084b;

  public static final int ksad_splash_unmute = 0x7f08084c;

  public static final int ksad_splash_unmute_pressed = 0x7f08084d;

  public static final int ksad_splash_vplus_close = 0x7f08084f;

  public static final int ksad_split_mini_video_close_btn = 0x7f080850;

  /**
   * The star IDs follow their names, not a fill level: checked 0x851, half 0x852, unchecked 0x853.
   * A rating view should map each star state to a named constant.
   */
  public static final int ksad_star_checked = 0x7f080851;

  public static final int ksad_star_half = 0x7f080852;

  public static final int ksad_star_unchecked = 0x7f080853;

  public static final int ksad_tips_card_bg = 0x7f080854;

  public static final int ksad_toast_corner_bg = 0x7f080855;

  public static final int ksad_toast_text = 0x7f080856;

  public static final int ksad_video_actionbar_app_progress = 0x7f080857;

  public static final int ksad_video_actionbar_cover_bg = 0x7f080858;

  public static final int ksad_video_actionbar_cover_normal = 0x7f080859;

  public static final int ksad_video_actionbar_cover_pressed = 0x7f08085a;

  public static final int ksad_video_actionbar_h5_bg = 0x7f08085b;

  /**
   * The digits 12, 16 and 20 are part of the names only. The IDs are 0x85c, 0x85d and 0x85e.
   */
  public static final int ksad_video_app_12_bg = 0x7f08085c;

  public static final int ksad_video_app_16_bg = 0x7f08085d;

  public static final int ksad_video_app_20_bg = 0x7f08085e;

  public static final int ksad_video_btn_bg = 0x7f08085f;

  public static final int ksad_video_closedialog_bg = 0x7f080860;

  public static final int ksad_video_install_bg = 0x7f080861;

  /**
   * The play icons are 0x862 and 0x863. Their suffixes 165 and 176 take part only in name sorting.
   */
  public static final int ksad_video_play_165 = 0x7f080862;

  public static final int ksad_video_play_176 = 0x7f080863;

  public static final int ksad_video_player_back_btn = 0x7f080864;

  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f080865;

  public static final int ksad_video_player_fullscreen_btn = 0x7f080866;

  public static final int ksad_video_player_pause_btn = 0x7f080867;

  public static final int ksad_video_player_pause_center = 0x7f080868;

  public static final int ksad_video_player_play_btn = 0x7f080869;

  public static final int ksad_video_progress = 0x7f08086a;

  public static final int ksad_video_progress_normal = 0x7f08086b;

  public static final int ksad_video_reward_deep_task_icon = 0x7f08086c;

  public static final int ksad_video_reward_icon = 0x7f08086d;

  public static final int ksad_video_skip_icon = 0x7f08086e;

  public static final int ksad_video_sound_close = 0x7f08086f;

  public static final int ksad_video_sound_open = 0x7f080870;

  /**
   * This is one index after the two sound IDs it sorts behind, close at 0x86f and open at 0x870.
   * The adjacency again comes from name order only.
   */
  public static final int ksad_video_sound_selector = 0x7f080871;

  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f080872;

  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f080873;

  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f080874;

  public static final int ksad_web_reward_task_img = 0x7f080875;

  public static final int ksad_web_reward_task_text_bg = 0x7f080876;

  public static final int ksad_web_tip_bar_close_button = 0x7f080877;

  /**
   * The live_ fields are 0x885 and 0x886, just above the last ksad_ field at 0x877.
   */
  public static final int live_loading_anim = 0x7f080885;

  public static final int live_loading_background = 0x7f080886;

  /**
   * The material_ic_ icons run 0x894 to 0x89a. The arrow variants sort by their middle words,
   * keyboard before menu and left before right.
   */
  public static final int material_ic_calendar_black_24dp = 0x7f080894;

  public static final int material_ic_clear_black_24dp = 0x7f080895;

  public static final int material_ic_edit_black_24dp = 0x7f080896;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080897;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080898;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080899;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08089a;

  public static final int mediation_btn_bg_creative = 0x7f0808a0;

  public static final int mtrl_dialog_background = 0x7f0808aa;

  public static final int mtrl_dropdown_arrow = 0x7f0808ab;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0808ac;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0808ad;

  public static final int mtrl_ic_cancel = 0x7f0808ae;

  public static final int mtrl_ic_error = 0x7f0808af;

  public static final int mtrl_popupmenu_background = 0x7f0808b0;

  public static final int mtrl_popupmenu_background_dark = 0x7f0808b1;

  public static final int mtrl_tabs_default_indicator = 0x7f0808b2;

  public static final int navigation_empty_icon = 0x7f0808b5;

  /**
   * The notification_ fields take 0x8be to 0x8c8, and notify_panel_notification_icon_bg follows at
   * 0x8c9, since "notif" sorts before "notify".
   */
  public static final int notification_action_background = 0x7f0808be;

  public static final int notification_bg = 0x7f0808bf;

  public static final int notification_bg_low = 0x7f0808c0;

  public static final int notification_bg_low_normal = 0x7f0808c1;

  public static final int notification_bg_low_pressed = 0x7f0808c2;

  public static final int notification_bg_normal = 0x7f0808c3;

  public static final int notification_bg_normal_pressed = 0x7f0808c4;

  public static final int notification_icon_background = 0x7f0808c5;

  public static final int notification_template_icon_bg = 0x7f0808c6;

  public static final int notification_template_icon_low_bg = 0x7f0808c7;

  public static final int notification_tile_bg = 0x7f0808c8;

  public static final int notify_panel_notification_icon_bg = 0x7f0808c9;

  /**
   * The qy_ prefix covers indices 0x8e3 through 0x92d without a break: 75 fields ending at
   * qy_white_right.
   */
  public static final int qy_ad_icon = 0x7f0808e3;

  public static final int qy_back_2x = 0x7f0808e4;

  public static final int qy_back_with_background_2x = 0x7f0808e5;

  public static final int qy_base_close_36_icon = 0x7f0808e6;

  public static final int qy_baseline_star_24 = 0x7f0808e7;

  /**
   * The numbers inside these names, such as 10dp or 80, are text in the identifier. They do not
   * affect the IDs, which keep rising by one: 0x8e8, 0x8e9 and onward.
   */
  public static final int qy_bg_10dp_corner_10_black_bg = 0x7f0808e8;

  public static final int qy_bg_10dp_corner_80_white_bg = 0x7f0808e9;

  public static final int qy_bg_10dp_corner_grey_bg = 0x7f0808ea;

  public static final int qy_bg_1dp_corner_grey_bg = 0x7f0808eb;

  public static final int qy_bg_30dp_corner_50_grey_bg = 0x7f0808ec;

  public static final int qy_bg_30dp_corner_grey_bg = 0x7f0808ed;

  public static final int qy_black_gradient_bg = 0x7f0808ee;

  public static final int qy_button_gradient_bg = 0x7f0808ef;

  public static final int qy_button_gradient_white_bg = 0x7f0808f0;

  public static final int qy_button_padding_bg = 0x7f0808f1;

  public static final int qy_click_hand = 0x7f0808f2;

  public static final int qy_click_ripple = 0x7f0808f3;

  public static final int qy_close_black = 0x7f0808f4;

  public static final int qy_close_round = 0x7f0808f5;

  public static final int qy_close_shadow = 0x7f0808f6;

  public static final int qy_close_white_2x = 0x7f0808f7;

  public static final int qy_default_overlay = 0x7f0808f8;

  public static final int qy_exit_dialog = 0x7f0808f9;

  public static final int qy_exit_dialog_bg = 0x7f0808fa;

  public static final int qy_exit_dialog_convert = 0x7f0808fb;

  public static final int qy_exit_dialog_cover_bg = 0x7f0808fc;

  public static final int qy_exit_dialog_icon_bg = 0x7f0808fd;

  public static final int qy_exit_dialog_negative_btn_bg = 0x7f0808fe;

  public static final int qy_exit_dialog_positive_btn_bg = 0x7f0808ff;

  public static final int qy_exit_dialog_with_icon_bg = 0x7f080900;

  public static final int qy_fg_2dp_stroke_round_white = 0x7f080901;

  public static final int qy_gift_for_countdown = 0x7f080902;

  public static final int qy_ic_interstitial_mute = 0x7f080903;

  public static final int qy_ic_interstitial_unmute = 0x7f080904;

  public static final int qy_ic_player_center_start = 0x7f080905;

  public static final int qy_ic_player_complete_replay = 0x7f080906;

  public static final int qy_ic_player_enlarge = 0x7f080907;

  public static final int qy_ic_player_mute = 0x7f080908;

  public static final int qy_ic_player_mute_no_bg = 0x7f080909;

  public static final int qy_ic_player_pause = 0x7f08090a;

  public static final int qy_ic_player_replay = 0x7f08090b;

  public static final int qy_ic_player_shrink = 0x7f08090c;

  public static final int qy_ic_player_unmute = 0x7f08090d;

  public static final int qy_ic_player_unmute_no_bg = 0x7f08090e;

  public static final int qy_icon_gradient_bg = 0x7f08090f;

  public static final int qy_interstitial_background = 0x7f080910;

  public static final int qy_kiki = 0x7f080911;

  public static final int qy_more_2x = 0x7f080912;

  /**
   * Code that resolves drawables by name string, for example through Resources.getIdentifier, must
   * pass this name exactly as declared. Its 'a' after "qy_p" sorts before the 'l' of qy_player_,
   * so it takes 0x913 ahead of them.
   */
  public static final int qy_palyer_bg_retry = 0x7f080913;

  public static final int qy_player_back_normal = 0x7f080914;

  public static final int qy_player_back_pressed = 0x7f080915;

  public static final int qy_player_button_corners_bg = 0x7f080916;

  public static final int qy_player_click_back_selector = 0x7f080917;

  /**
   * The loading fields are qy_player_loading 0x918, _1 0x919 and _2 0x91a. The unsuffixed name
   * sorts first because it is a prefix of the other two.
   */
  public static final int qy_player_loading = 0x7f080918;

  public static final int qy_player_loading_1 = 0x7f080919;

  public static final int qy_player_loading_2 = 0x7f08091a;

  public static final int qy_player_text_corners_bg = 0x7f08091b;

  public static final int qy_pop_bg = 0x7f08091c;

  public static final int qy_pop_padding_bg = 0x7f08091d;

  public static final int qy_rating_star_border = 0x7f08091e;

  public static final int qy_rating_star_solid = 0x7f08091f;

  public static final int qy_red_gradient_bg = 0x7f080920;

  public static final int qy_shark = 0x7f080921;

  public static final int qy_splash_ad_finger = 0x7f080922;

  public static final int qy_splash_btn_corners_bg = 0x7f080923;

  public static final int qy_splash_rectify_button_bg = 0x7f080924;

  public static final int qy_splash_screen_arrow = 0x7f080925;

  public static final int qy_splash_text_corners_bg = 0x7f080926;

  /**
   * The qy_trueview_ fields run 0x927 to 0x92c, with each star color its own ID: gray 0x92b and
   * yellow 0x92c.
   */
  public static final int qy_trueview_acount = 0x7f080927;

  public static final int qy_trueview_appicon_border = 0x7f080928;

  public static final int qy_trueview_close_2x = 0x7f080929;

  public static final int qy_trueview_cycle = 0x7f08092a;

  public static final int qy_trueview_gray_star = 0x7f08092b;

  public static final int qy_trueview_yellow_star = 0x7f08092c;

  public static final int qy_white_right = 0x7f08092d;

  /**
   * The index moves from 0x92d to 0x952 between this field and the last qy_ field, so the two are
   * not neighbours in value.
   */
  public static final int shape_view_placeholder = 0x7f080952;

  public static final int test_custom_background = 0x7f080986;

  /**
   * The dark and light tooltip frames are consecutive, 0x9a6 and 0x9a7.
   */
  public static final int tooltip_frame_dark = 0x7f0809a6;

  public static final int tooltip_frame_light = 0x7f0809a7;

  /**
   * This field is 0x9a8. The tt_ fields continue straight after it, because "tr" sorts before
   * "tt".
   */
  public static final int translut6 = 0x7f0809a8;

  /**
   * This is a separate ID from cover_btn_begin_bg at 0x1ab, despite the shared suffix. Swapping
   * the two changes which drawable is loaded.
   */
  public static final int tt_ad_cover_btn_begin_bg = 0x7f0809a9;

  public static final int tt_appdownloader_action_bg = 0x7f0809aa;

  public static final int tt_appdownloader_action_new_bg = 0x7f0809ab;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0809ac;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f0809ad;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0809ae;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0809af;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0809b0;

  public static final int tt_dislike = 0x7f0809b1;

  public static final int tt_mute = 0x7f0809b2;

  /**
   * Because '_' sorts before 'd', tt_mute (0x9b2) comes before the ttdownloader_ fields, which run
   * 0x9b3 to 0x9bd.
   */
  public static final int ttdownloader_bg_appinfo_btn = 0x7f0809b3;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f0809b4;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f0809b5;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f0809b6;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f0809b7;

  public static final int ttdownloader_bg_transparent = 0x7f0809b8;

  public static final int ttdownloader_bg_white_corner = 0x7f0809b9;

  public static final int ttdownloader_dash_line = 0x7f0809ba;

  public static final int ttdownloader_icon_back_arrow = 0x7f0809bb;

  public static final int ttdownloader_icon_download = 0x7f0809bc;

  /**
   * At 0x7f0809bd, this is the highest value in the class, since the values rise in listing order.
   * Its low half, 0x09bd, is entry index 2493.
   */
  public static final int ttdownloader_icon_yes = 0x7f0809bd;

  /**
   * The private constructor is the only constructor, and no member creates an instance, so no code
   * outside this class can construct one. All use goes through the static constants.
   */
  private R$drawable() {}
}
