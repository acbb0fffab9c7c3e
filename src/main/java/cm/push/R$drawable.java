/*
 * Gives each drawable resource a named int id as a public static final field, so other code can
 * pass a name such as ic_launcher where an API wants a drawable id instead of writing the number.
 * There are no methods and no state that changes, and every field is a compile-time constant. The
 * values are all different and rise in the same order as the names sort, from
 * abc_ab_share_pack_mtrl_alpha at 0x7f080007 to tooltip_frame_light at 0x7f08040d.
 */
package cm.push;

/**
 * The class is final, so it cannot be subclassed, and its fields are read statically, as
 * R$drawable.notification_bg. Each field is a constant expression set from a literal, so javac
 * copies the value into every class that reads it. A changed value here reaches those classes only
 * when they are compiled again.
 */
public final class R$drawable {
  /**
   * In the Android 0xPPTTEEEE resource id layout, 0x7f is the package byte and 0x08 is the type
   * byte that every field here shares. Only the low four hex digits, the entry, change. Each value
   * must equal the id that the packaged resource table gives the drawable of the same name. If
   * they differ, Resources lookups return a different drawable or throw
   * Resources.NotFoundException.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  public static final int abc_btn_borderless_material = 0x7f080009;
  public static final int abc_btn_check_material = 0x7f08000a;
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  /**
   * The entries in this block go up by one per field. For example, abc_btn_check_to_on_mtrl_000 is
   * 0x7f08000c and abc_btn_check_to_on_mtrl_015 is 0x7f08000d, so two ids in the same run differ
   * only in their last digit.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
  public static final int abc_btn_colored_material = 0x7f08000e;
  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
  public static final int abc_btn_radio_material = 0x7f080010;
  public static final int abc_btn_radio_material_anim = 0x7f080011;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
  public static final int abc_cab_background_internal_bg = 0x7f080016;
  public static final int abc_cab_background_top_material = 0x7f080017;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
  public static final int abc_control_background_material = 0x7f080019;
  public static final int abc_dialog_material_background = 0x7f08001a;
  public static final int abc_edit_text_material = 0x7f08001b;
  public static final int abc_ic_ab_back_material = 0x7f08001c;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
  public static final int abc_ic_clear_material = 0x7f08001e;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
  public static final int abc_ic_go_search_api_material = 0x7f080020;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
  public static final int abc_ic_menu_overflow_material = 0x7f080023;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
  public static final int abc_ic_search_api_material = 0x7f080027;
  public static final int abc_ic_star_black_16dp = 0x7f080028;
  public static final int abc_ic_star_black_36dp = 0x7f080029;
  public static final int abc_ic_star_black_48dp = 0x7f08002a;
  public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
  public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
  public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
  public static final int abc_ic_voice_search_api_material = 0x7f08002e;
  public static final int abc_item_background_holo_dark = 0x7f08002f;
  public static final int abc_item_background_holo_light = 0x7f080030;
  public static final int abc_list_divider_material = 0x7f080031;
  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
  public static final int abc_list_focused_holo = 0x7f080033;
  public static final int abc_list_longpressed_holo = 0x7f080034;
  public static final int abc_list_pressed_holo_dark = 0x7f080035;
  public static final int abc_list_pressed_holo_light = 0x7f080036;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
  public static final int abc_list_selector_holo_dark = 0x7f08003b;
  public static final int abc_list_selector_holo_light = 0x7f08003c;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
  public static final int abc_ratingbar_indicator_material = 0x7f08003f;
  public static final int abc_ratingbar_material = 0x7f080040;
  public static final int abc_ratingbar_small_material = 0x7f080041;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
  public static final int abc_seekbar_thumb_material = 0x7f080047;
  public static final int abc_seekbar_tick_mark_material = 0x7f080048;
  public static final int abc_seekbar_track_material = 0x7f080049;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
  public static final int abc_spinner_textfield_background_material = 0x7f08004b;
  public static final int abc_switch_thumb_material = 0x7f08004c;
  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
  public static final int abc_tab_indicator_material = 0x7f08004e;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
  public static final int abc_text_cursor_material = 0x7f080050;
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
  public static final int abc_textfield_search_material = 0x7f08005b;
  /**
   * abc_vector_test, at 0x7f08005c, is the last field of the first run that goes up by one per
   * field. That run starts at 0x7f080007, which gives 86 fields from 0x07 to 0x5c.
   */
  public static final int abc_vector_test = 0x7f08005c;
  /**
   * The values jump here from 0x7f08005c to 0x7f0800f2. Ids are not contiguous across groups, so
   * code must not get one drawable's id by adding an offset to another's. It should always name
   * the field.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800f2;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800f3;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800f4;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800f5;
  public static final int btn_radio_off_mtrl = 0x7f0800f6;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800f7;
  public static final int btn_radio_on_mtrl = 0x7f0800f8;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800f9;
  /**
   * This prefix group has 28 fields, from 0x7f080111 to 0x7f08012c, and each goes up by one. The
   * sort order puts button_ before close, favicon, profile_picture, send_button and tooltip_, and
   * the ids follow that order.
   */
  public static final int com_facebook_auth_dialog_background = 0x7f080111;
  public static final int com_facebook_auth_dialog_cancel_background = 0x7f080112;
  public static final int com_facebook_auth_dialog_header_background = 0x7f080113;
  public static final int com_facebook_button_background = 0x7f080114;
  public static final int com_facebook_button_icon = 0x7f080115;
  public static final int com_facebook_button_icon_blue = 0x7f080116;
  public static final int com_facebook_button_icon_white = 0x7f080117;
  public static final int com_facebook_button_like_background = 0x7f080118;
  public static final int com_facebook_button_like_icon_selected = 0x7f080119;
  public static final int com_facebook_button_login_background = 0x7f08011a;
  public static final int com_facebook_button_login_logo = 0x7f08011b;
  public static final int com_facebook_button_login_silver_background = 0x7f08011c;
  public static final int com_facebook_button_send_background = 0x7f08011d;
  public static final int com_facebook_button_send_icon_blue = 0x7f08011e;
  public static final int com_facebook_button_send_icon_white = 0x7f08011f;
  public static final int com_facebook_close = 0x7f080120;
  public static final int com_facebook_favicon_blue = 0x7f080121;
  public static final int com_facebook_profile_picture_blank_portrait = 0x7f080122;
  public static final int com_facebook_profile_picture_blank_square = 0x7f080123;
  public static final int com_facebook_send_button_icon = 0x7f080124;
  public static final int com_facebook_tooltip_black_background = 0x7f080125;
  public static final int com_facebook_tooltip_black_bottomnub = 0x7f080126;
  public static final int com_facebook_tooltip_black_topnub = 0x7f080127;
  public static final int com_facebook_tooltip_black_xout = 0x7f080128;
  public static final int com_facebook_tooltip_blue_background = 0x7f080129;
  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f08012a;
  public static final int com_facebook_tooltip_blue_topnub = 0x7f08012b;
  public static final int com_facebook_tooltip_blue_xout = 0x7f08012c;
  /**
   * ic_launcher stands alone at 0x7f0801a2, between groups whose ids are far below and far above
   * it. Nothing near it can be reached by arithmetic on its value.
   */
  public static final int ic_launcher = 0x7f0801a2;
  /**
   * These seven fields run without a gap from 0x7f080295 to 0x7f08029b. Close sorts before close2,
   * so close2 gets 0x7f080297, one above close.
   */
  public static final int jpush_ic_action_cancle = 0x7f080295;
  public static final int jpush_ic_action_close = 0x7f080296;
  public static final int jpush_ic_action_close2 = 0x7f080297;
  public static final int jpush_ic_richpush_actionbar_back = 0x7f080298;
  public static final int jpush_ic_richpush_actionbar_divider = 0x7f080299;
  public static final int jpush_richpush_btn_selector = 0x7f08029a;
  public static final int jpush_richpush_progressbar = 0x7f08029b;
  /**
   * These nine fields are consecutive, from 0x7f0803a4 to 0x7f0803ac. The bubble_ names sort
   * before button_, so all four bubble ids come first.
   */
  public static final int messenger_bubble_large_blue = 0x7f0803a4;
  public static final int messenger_bubble_large_white = 0x7f0803a5;
  public static final int messenger_bubble_small_blue = 0x7f0803a6;
  public static final int messenger_bubble_small_white = 0x7f0803a7;
  public static final int messenger_button_blue_bg_round = 0x7f0803a8;
  public static final int messenger_button_blue_bg_selector = 0x7f0803a9;
  public static final int messenger_button_send_round_shadow = 0x7f0803aa;
  public static final int messenger_button_white_bg_round = 0x7f0803ab;
  public static final int messenger_button_white_bg_selector = 0x7f0803ac;
  /**
   * In this notification group, notification_icon_background is 0x7f0803c0 and the next field,
   * notification_template_icon_bg, is 0x7f0803c2. The value 0x7f0803c1 is skipped, so ids are not
   * always consecutive even within one prefix.
   */
  public static final int notification_action_background = 0x7f0803b9;
  public static final int notification_bg = 0x7f0803ba;
  public static final int notification_bg_low = 0x7f0803bb;
  public static final int notification_bg_low_normal = 0x7f0803bc;
  public static final int notification_bg_low_pressed = 0x7f0803bd;
  public static final int notification_bg_normal = 0x7f0803be;
  public static final int notification_bg_normal_pressed = 0x7f0803bf;
  public static final int notification_icon_background = 0x7f0803c0;
  public static final int notification_template_icon_bg = 0x7f0803c2;
  public static final int notification_template_icon_low_bg = 0x7f0803c3;
  public static final int notification_tile_bg = 0x7f0803c4;
  /**
   * notify_panel_notification_icon_bg sorts after every notification_ name because notify follows
   * notification alphabetically. Its value, 0x7f0803c5, is one above notification_tile_bg.
   */
  public static final int notify_panel_notification_icon_bg = 0x7f0803c5;
  /**
   * permissionx_default_dialog_bg is the only field with this prefix. Its value is 0x7f0803c8,
   * three above the field before it.
   */
  public static final int permissionx_default_dialog_bg = 0x7f0803c8;
  /**
   * These two fields hold the largest values in the class, 0x7f08040c and 0x7f08040d. Any range
   * check over this class's ids would run from 0x7f080007 to 0x7f08040d, and would still need the
   * gaps noted above to be taken into account.
   */
  public static final int tooltip_frame_dark = 0x7f08040c;
  public static final int tooltip_frame_light = 0x7f08040d;
}
