/*
 * Holds named int constants and nothing else; the class is abstract, so only its static fields are
 * used. Values rise strictly in declaration order, so no two fields share a value. Field names
 * also ascend alphabetically in the same order, so a field's place by name matches its place by
 * value. All but the last four fields are compile-time constants, so code that reads them gets the
 * value copied in when it is compiled. A changed value here therefore reaches that code only after
 * it is recompiled. The four update_ fields are set in the static block and are read at run time
 * instead.
 */
package group.deny.snsauth;

public abstract class SnsAuthStrings {

    /**
     * The 27 abc_ fields use every value from 2131886081 to 2131886107, one each in declaration
     * order. Adding a field between them would need a value outside this run, since every number
     * in it is taken.
     */
    public static final int abc_action_bar_home_description = 2131886081;
    public static final int abc_action_bar_up_description = 2131886082;
    public static final int abc_action_menu_overflow_description = 2131886083;
    public static final int abc_action_mode_done = 2131886084;
    public static final int abc_activity_chooser_view_see_all = 2131886085;
    public static final int abc_activitychooserview_choose_application = 2131886086;
    public static final int abc_capital_off = 2131886087;
    public static final int abc_capital_on = 2131886088;
    public static final int abc_menu_alt_shortcut_label = 2131886089;
    public static final int abc_menu_ctrl_shortcut_label = 2131886090;
    public static final int abc_menu_delete_shortcut_label = 2131886091;
    public static final int abc_menu_enter_shortcut_label = 2131886092;
    public static final int abc_menu_function_shortcut_label = 2131886093;
    public static final int abc_menu_meta_shortcut_label = 2131886094;
    public static final int abc_menu_shift_shortcut_label = 2131886095;
    public static final int abc_menu_space_shortcut_label = 2131886096;
    public static final int abc_menu_sym_shortcut_label = 2131886097;
    public static final int abc_prepend_shortcut_label = 2131886098;
    public static final int abc_search_hint = 2131886099;
    public static final int abc_searchview_description_clear = 2131886100;
    public static final int abc_searchview_description_query = 2131886101;
    public static final int abc_searchview_description_search = 2131886102;
    public static final int abc_searchview_description_submit = 2131886103;
    public static final int abc_searchview_description_voice = 2131886104;
    public static final int abc_shareactionprovider_share_with = 2131886105;
    public static final int abc_shareactionprovider_share_with_application = 2131886106;
    public static final int abc_toolbar_collapse_description = 2131886107;
    /**
     * After the abc_ run the next value is 2131886139, so the 31 numbers from 2131886108 to
     * 2131886138 belong to no field here. These two fields take 2131886139 and 2131886140.
     */
    public static final int android_credentials_TYPE_PASSWORD_CREDENTIAL = 2131886139;
    public static final int androidx_credentials_TYPE_PUBLIC_KEY_CREDENTIAL = 2131886140;
    /**
     * 2131886143 skips 2131886141 and 2131886142, and the next field, bottom_sheet_behavior, jumps
     * to 2131886201.
     */
    public static final int appbar_scrolling_view_behavior = 2131886143;
    public static final int bottom_sheet_behavior = 2131886201;
    public static final int btn_line_login = 2131886239;
    /**
     * The seven call_notification_ fields take 2131886244 to 2131886250 with no gap.
     */
    public static final int call_notification_answer_action = 2131886244;
    public static final int call_notification_answer_video_action = 2131886245;
    public static final int call_notification_decline_action = 2131886246;
    public static final int call_notification_hang_up_action = 2131886247;
    public static final int call_notification_incoming_text = 2131886248;
    public static final int call_notification_ongoing_text = 2131886249;
    public static final int call_notification_screening_text = 2131886250;
    /**
     * These two values are not consecutive: they are 2131886255 and 2131886257, and no field here
     * has 2131886256.
     */
    public static final int character_counter_content_description = 2131886255;
    public static final int character_counter_pattern = 2131886257;
    /**
     * The 23 com_facebook_ fields run without a gap from 2131886266 to 2131886288; 2131886288
     * minus 2131886266 plus 1 gives 23, which matches the field count.
     */
    public static final int com_facebook_device_auth_instructions = 2131886266;
    public static final int com_facebook_image_download_unknown_error = 2131886267;
    public static final int com_facebook_internet_permission_error_message = 2131886268;
    public static final int com_facebook_internet_permission_error_title = 2131886269;
    public static final int com_facebook_like_button_liked = 2131886270;
    public static final int com_facebook_like_button_not_liked = 2131886271;
    public static final int com_facebook_loading = 2131886272;
    public static final int com_facebook_loginview_cancel_action = 2131886273;
    public static final int com_facebook_loginview_log_in_button = 2131886274;
    public static final int com_facebook_loginview_log_in_button_continue = 2131886275;
    public static final int com_facebook_loginview_log_in_button_long = 2131886276;
    public static final int com_facebook_loginview_log_out_action = 2131886277;
    public static final int com_facebook_loginview_log_out_button = 2131886278;
    public static final int com_facebook_loginview_logged_in_as = 2131886279;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131886280;
    public static final int com_facebook_send_button_text = 2131886281;
    public static final int com_facebook_share_button_text = 2131886282;
    public static final int com_facebook_smart_device_instructions = 2131886283;
    public static final int com_facebook_smart_device_instructions_or = 2131886284;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131886285;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131886286;
    public static final int com_facebook_smart_login_confirmation_title = 2131886287;
    public static final int com_facebook_tooltip_default = 2131886288;
    /**
     * The 21 common_ fields fill 2131886309 to 2131886329 in a single run, each one above the
     * field before it.
     */
    public static final int common_cancel = 2131886309;
    public static final int common_done = 2131886310;
    public static final int common_google_play_services_enable_button = 2131886311;
    public static final int common_google_play_services_enable_text = 2131886312;
    public static final int common_google_play_services_enable_title = 2131886313;
    public static final int common_google_play_services_install_button = 2131886314;
    public static final int common_google_play_services_install_text = 2131886315;
    public static final int common_google_play_services_install_title = 2131886316;
    public static final int common_google_play_services_notification_channel_name = 2131886317;
    public static final int common_google_play_services_notification_ticker = 2131886318;
    public static final int common_google_play_services_unknown_issue = 2131886319;
    public static final int common_google_play_services_unsupported_text = 2131886320;
    public static final int common_google_play_services_update_button = 2131886321;
    public static final int common_google_play_services_update_text = 2131886322;
    public static final int common_google_play_services_update_title = 2131886323;
    public static final int common_google_play_services_updating_text = 2131886324;
    public static final int common_google_play_services_wear_update_text = 2131886325;
    public static final int common_next = 2131886326;
    public static final int common_open_on_phone = 2131886327;
    public static final int common_signin_button_text = 2131886328;
    public static final int common_signin_button_text_long = 2131886329;
    /**
     * From here values grow in uneven steps: 2131886332, 2131886335, 2131886357, and then
     * 2131886500, a jump of 143.
     */
    public static final int confirm_device_credential_password = 2131886332;
    public static final int copy_toast_msg = 2131886335;
    public static final int default_error_msg = 2131886357;
    /**
     * These two values are consecutive, 2131886500 and 2131886501, and the next field skips
     * 2131886502.
     */
    public static final int fab_transformation_scrim_behavior = 2131886500;
    public static final int fab_transformation_sheet_behavior = 2131886501;
    /**
     * Three consecutive values, from 2131886503 to 2131886505.
     */
    public static final int fallback_menu_item_copy_link = 2131886503;
    public static final int fallback_menu_item_open_in_browser = 2131886504;
    public static final int fallback_menu_item_share_link = 2131886505;
    /**
     * The seven fingerprint_ fields take 2131886522 to 2131886528 in order, with no gap.
     */
    public static final int fingerprint_dialog_touch_sensor = 2131886522;
    public static final int fingerprint_error_hw_not_available = 2131886523;
    public static final int fingerprint_error_hw_not_present = 2131886524;
    public static final int fingerprint_error_lockout = 2131886525;
    public static final int fingerprint_error_no_fingerprints = 2131886526;
    public static final int fingerprint_error_user_canceled = 2131886527;
    public static final int fingerprint_not_recognized = 2131886528;
    /**
     * Three consecutive values, from 2131886538 to 2131886540, are followed by a jump of 29 to
     * hide_bottom_view_on_scroll_behavior.
     */
    public static final int generic_error_no_device_credential = 2131886538;
    public static final int generic_error_no_keyguard = 2131886539;
    public static final int generic_error_user_canceled = 2131886540;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886569;
    /**
     * These two values are 14 apart: 2131886697 and 2131886711.
     */
    public static final int messenger_send_button_text = 2131886697;
    public static final int mtrl_chip_close_icon_content_description = 2131886711;
    /**
     * open_line and the 13 openchat_ fields together fill 2131886792 to 2131886805 without a gap,
     * giving 14 values for 14 fields.
     */
    public static final int open_line = 2131886792;
    public static final int openchat_create_profile_input_guide = 2131886793;
    public static final int openchat_create_profile_input_max_count = 2131886794;
    public static final int openchat_create_profile_input_placeholder = 2131886795;
    public static final int openchat_create_profile_title = 2131886796;
    public static final int openchat_create_room_category = 2131886797;
    public static final int openchat_create_room_category_guide = 2131886798;
    public static final int openchat_create_room_description_guide = 2131886799;
    public static final int openchat_create_room_description_placeholder = 2131886800;
    public static final int openchat_create_room_name_placeholder = 2131886801;
    public static final int openchat_create_room_search = 2131886802;
    public static final int openchat_create_room_search_guide = 2131886803;
    public static final int openchat_create_room_title = 2131886804;
    public static final int openchat_not_agree_with_terms = 2131886805;
    /**
     * The run continues with no gap from 2131886806 to 2131886810 across these five fields.
     */
    public static final int password_toggle_content_description = 2131886806;
    public static final int path_password_eye = 2131886807;
    public static final int path_password_eye_mask_strike_through = 2131886808;
    public static final int path_password_eye_mask_visible = 2131886809;
    public static final int path_password_strike_through = 2131886810;
    /**
     * The four search_ fields take 2131886924 to 2131886927.
     */
    public static final int search_menu_title = 2131886924;
    public static final int search_no_fiend = 2131886925;
    public static final int search_no_group = 2131886926;
    public static final int search_no_results = 2131886927;
    /**
     * The four select_ fields take 2131886932 to 2131886935, so no field here has 2131886928 to
     * 2131886931.
     */
    public static final int select_tab_friends = 2131886932;
    public static final int select_tab_groups = 2131886933;
    public static final int select_target_search_hint = 2131886934;
    public static final int select_target_title = 2131886935;
    /**
     * The 46 square_create_category_ fields take every value from 2131887053 to 2131887098, with
     * names in alphabetical order; 2131887098 minus 2131887053 plus 1 gives 46.
     */
    public static final int square_create_category_all = 2131887053;
    public static final int square_create_category_alumnus = 2131887054;
    public static final int square_create_category_ani = 2131887055;
    public static final int square_create_category_art = 2131887056;
    public static final int square_create_category_artculture = 2131887057;
    public static final int square_create_category_baby = 2131887058;
    public static final int square_create_category_beauty = 2131887059;
    public static final int square_create_category_book = 2131887060;
    public static final int square_create_category_car = 2131887061;
    public static final int square_create_category_celebrity = 2131887062;
    public static final int square_create_category_company = 2131887063;
    public static final int square_create_category_economy = 2131887064;
    public static final int square_create_category_entertainer = 2131887065;
    public static final int square_create_category_etc = 2131887066;
    public static final int square_create_category_exercise = 2131887067;
    public static final int square_create_category_family = 2131887068;
    public static final int square_create_category_fan = 2131887069;
    public static final int square_create_category_fashion = 2131887070;
    public static final int square_create_category_finance = 2131887071;
    public static final int square_create_category_food = 2131887072;
    public static final int square_create_category_friend = 2131887073;
    public static final int square_create_category_game = 2131887074;
    public static final int square_create_category_health = 2131887075;
    public static final int square_create_category_history = 2131887076;
    public static final int square_create_category_hobby = 2131887077;
    public static final int square_create_category_it = 2131887078;
    public static final int square_create_category_jpop = 2131887079;
    public static final int square_create_category_kpop = 2131887080;
    public static final int square_create_category_medicine = 2131887081;
    public static final int square_create_category_movies = 2131887082;
    public static final int square_create_category_music = 2131887083;
    public static final int square_create_category_notselected = 2131887084;
    public static final int square_create_category_org = 2131887085;
    public static final int square_create_category_pet = 2131887086;
    public static final int square_create_category_photo = 2131887087;
    public static final int square_create_category_recipe = 2131887088;
    public static final int square_create_category_region = 2131887089;
    public static final int square_create_category_school = 2131887090;
    public static final int square_create_category_science = 2131887091;
    public static final int square_create_category_social = 2131887092;
    public static final int square_create_category_society = 2131887093;
    public static final int square_create_category_sports = 2131887094;
    public static final int square_create_category_study = 2131887095;
    public static final int square_create_category_travel = 2131887096;
    public static final int square_create_category_trending = 2131887097;
    public static final int square_create_category_tv = 2131887098;
    /**
     * status_bar_notification_info_overflow takes 2131887107, nine above the last
     * square_create_category_ value.
     */
    public static final int status_bar_notification_info_overflow = 2131887107;
    /**
     * These four are declared blank final and assigned in the static block below, so they are not
     * compile-time constants, and reading one first initialises this class.
     */
    public static final int update_button_negative;
    public static final int update_button_positive;
    public static final int update_dialog_message;
    public static final int update_dialog_title;

    static {
        update_button_negative = 2131887177;
        update_button_positive = 2131887178;
        update_dialog_message = 2131887179;
        update_dialog_title = 2131887180;
    }
}
