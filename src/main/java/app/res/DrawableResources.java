/*
 * Declares a fixed table of named int constants, one per drawable name, whose values all lie
 * between 2131230761 and 2131231516 and rise strictly in the order the fields are declared, so no
 * two names share a value. Most fields are compile-time constants set in their declarations, but
 * nine are blank finals assigned in the static initializer at the end of the class. Those nine get
 * the same kind of value, yet Java treats them differently when other classes read them. There are
 * no methods and nothing changes after class initialization, so callers only read the fields
 * statically.
 */
package app.res;

/**
 * Being abstract, the class can't be created with new, and every member is static, so it serves
 * only as a namespace, as in DrawableResources.abc_btn_check_material.
 */
public abstract class DrawableResources {

    /**
     * Fields from here through abc_vector_test form one unbroken run of 79 declarations covering
     * 2131230761 to 2131230839, each one higher than the last. Within this run a value is the
     * run's first value plus the field's position; for example, abc_btn_borderless_material, the
     * third, is 2131230761 + 2 = 2131230763.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230761;

    public static final int abc_action_bar_item_background_material = 2131230762;

    public static final int abc_btn_borderless_material = 2131230763;

    public static final int abc_btn_check_material = 2131230764;

    public static final int abc_btn_check_material_anim = 2131230765;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230766;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230767;

    public static final int abc_btn_colored_material = 2131230768;

    public static final int abc_btn_default_mtrl_shape = 2131230769;

    public static final int abc_btn_radio_material = 2131230770;

    public static final int abc_btn_radio_material_anim = 2131230771;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230772;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230773;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230774;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230775;

    public static final int abc_cab_background_internal_bg = 2131230776;

    public static final int abc_cab_background_top_material = 2131230777;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230778;

    public static final int abc_control_background_material = 2131230779;

    public static final int abc_dialog_material_background = 2131230780;

    public static final int abc_edit_text_material = 2131230781;

    public static final int abc_ic_ab_back_material = 2131230782;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230783;

    public static final int abc_ic_clear_material = 2131230784;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230785;

    public static final int abc_ic_go_search_api_material = 2131230786;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230787;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230788;

    public static final int abc_ic_menu_overflow_material = 2131230789;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230790;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230791;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230792;

    public static final int abc_ic_search_api_material = 2131230793;

    public static final int abc_ic_voice_search_api_material = 2131230794;

    public static final int abc_item_background_holo_dark = 2131230795;

    public static final int abc_item_background_holo_light = 2131230796;

    public static final int abc_list_divider_material = 2131230797;

    public static final int abc_list_divider_mtrl_alpha = 2131230798;

    public static final int abc_list_focused_holo = 2131230799;

    public static final int abc_list_longpressed_holo = 2131230800;

    public static final int abc_list_pressed_holo_dark = 2131230801;

    public static final int abc_list_pressed_holo_light = 2131230802;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230803;

    public static final int abc_list_selector_background_transition_holo_light = 2131230804;

    public static final int abc_list_selector_disabled_holo_dark = 2131230805;

    public static final int abc_list_selector_disabled_holo_light = 2131230806;

    public static final int abc_list_selector_holo_dark = 2131230807;

    public static final int abc_list_selector_holo_light = 2131230808;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230809;

    public static final int abc_popup_background_mtrl_mult = 2131230810;

    public static final int abc_ratingbar_indicator_material = 2131230811;

    public static final int abc_ratingbar_material = 2131230812;

    public static final int abc_ratingbar_small_material = 2131230813;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230814;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230817;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230818;

    public static final int abc_seekbar_thumb_material = 2131230819;

    public static final int abc_seekbar_tick_mark_material = 2131230820;

    public static final int abc_seekbar_track_material = 2131230821;

    public static final int abc_spinner_mtrl_am_alpha = 2131230822;

    public static final int abc_spinner_textfield_background_material = 2131230823;

    public static final int abc_star_black_48dp = 2131230824;

    public static final int abc_star_half_black_48dp = 2131230825;

    public static final int abc_switch_thumb_material = 2131230826;

    public static final int abc_switch_track_mtrl_alpha = 2131230827;

    public static final int abc_tab_indicator_material = 2131230828;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230829;

    public static final int abc_text_cursor_material = 2131230830;

    public static final int abc_text_select_handle_left_mtrl = 2131230831;

    public static final int abc_text_select_handle_middle_mtrl = 2131230832;

    public static final int abc_text_select_handle_right_mtrl = 2131230833;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230834;

    public static final int abc_textfield_default_mtrl_alpha = 2131230835;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230836;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230837;

    public static final int abc_textfield_search_material = 2131230838;

    public static final int abc_vector_test = 2131230839;

    /**
     * The run breaks here: abc_vector_test is 2131230839 and this is 2131230845, a gap of 6, so an
     * offset can't be carried across runs. The table has several such gaps, the widest from
     * 2131230846 to 2131231010.
     */
    public static final int avd_hide_password = 2131230845;

    public static final int avd_show_password = 2131230846;

    /**
     * Four consecutive values, 2131231010 to 2131231013, come next, then a gap of 4 before the
     * btn_radio_ run that starts at 2131231017.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231010;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231011;

    public static final int btn_checkbox_unchecked_mtrl = 2131231012;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231013;

    public static final int btn_radio_off_mtrl = 2131231017;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231018;

    public static final int btn_radio_on_mtrl = 2131231019;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231020;

    /**
     * The design_ fields take 2131231075 to 2131231079 with no holes, but the middle one,
     * design_password_eye, gets its value in the static block rather than here.
     */
    public static final int design_fab_background = 2131231075;

    public static final int design_ic_visibility = 2131231076;

    public static final int design_ic_visibility_off = 2131231077;

    /**
     * Blank final: with no initializer, Java requires exactly one assignment to it in the static
     * initializer below. Because its declaration holds no constant expression, it is not a
     * compile-time constant. Other classes therefore read it at run time, which initializes this
     * class first, instead of having 2131231078 copied into their own code. It also can't be used
     * as a case label in a switch.
     */
    public static final int design_password_eye;

    public static final int design_snackbar_background = 2131231079;

    /**
     * Values from here to ic_search_black_24 are scattered in short runs, such as 2131231123 to
     * 2131231128 for the six ic_call_ fields, separated by gaps such as 2131231135 to 2131231187.
     */
    public static final int ic_arrow_back_black_24 = 2131231107;

    public static final int ic_call_answer = 2131231123;

    public static final int ic_call_answer_low = 2131231124;

    public static final int ic_call_answer_video = 2131231125;

    public static final int ic_call_answer_video_low = 2131231126;

    public static final int ic_call_decline = 2131231127;

    public static final int ic_call_decline_low = 2131231128;

    public static final int ic_clear_black_24 = 2131231134;

    public static final int ic_clock_black_24dp = 2131231135;

    public static final int ic_keyboard_black_24dp = 2131231187;

    public static final int ic_m3_chip_check = 2131231203;

    public static final int ic_m3_chip_checked_circle = 2131231204;

    public static final int ic_m3_chip_close = 2131231205;

    public static final int ic_mtrl_checked_circle = 2131231212;

    public static final int ic_mtrl_chip_checked_black = 2131231213;

    public static final int ic_mtrl_chip_checked_circle = 2131231214;

    public static final int ic_mtrl_chip_close_circle = 2131231215;

    public static final int ic_search_black_24 = 2131231253;

    /**
     * indeterminate_static, at 2131231366, is followed by a gap of 21 before m3_avd_hide_password
     * at 2131231387.
     */
    public static final int indeterminate_static = 2131231366;

    /**
     * The m3_ fields run without gaps from 2131231387 to 2131231397, and material_cursor_drawable
     * continues the run at 2131231398.
     */
    public static final int m3_avd_hide_password = 2131231387;

    public static final int m3_avd_show_password = 2131231388;

    public static final int m3_bottom_sheet_drag_handle = 2131231389;

    public static final int m3_password_eye = 2131231390;

    public static final int m3_popupmenu_background_overlay = 2131231391;

    public static final int m3_radiobutton_ripple = 2131231392;

    public static final int m3_selection_control_ripple = 2131231393;

    public static final int m3_tabs_background = 2131231394;

    public static final int m3_tabs_line_indicator = 2131231395;

    public static final int m3_tabs_rounded_line_indicator = 2131231396;

    public static final int m3_tabs_transparent_background = 2131231397;

    public static final int material_cursor_drawable = 2131231398;

    /**
     * Blank final like design_password_eye; its value, 2131231399, is set in the static block and
     * fills the slot between material_cursor_drawable (2131231398) and
     * material_ic_clear_black_24dp (2131231400).
     */
    public static final int material_ic_calendar_black_24dp;

    public static final int material_ic_clear_black_24dp = 2131231400;

    /**
     * Also a blank final, set to 2131231401 in the static block, so once the class is initialized
     * the material_ic_ fields span 2131231399 to 2131231407 with no gaps.
     */
    public static final int material_ic_edit_black_24dp;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231402;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231403;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231404;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231405;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231406;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231407;

    public static final int mtrl_bottomsheet_drag_handle = 2131231420;

    /**
     * These three blank finals get 2131231421, 2131231422 and 2131231423 in the static block.
     * Together with mtrl_bottomsheet_drag_handle (2131231420) and the declared fields that follow
     * from 2131231424, this keeps the mtrl_checkbox_ values contiguous.
     */
    public static final int mtrl_checkbox_button;

    public static final int mtrl_checkbox_button_checked_unchecked;

    public static final int mtrl_checkbox_button_icon;

    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231424;

    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231425;

    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231426;

    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231427;

    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231428;

    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231429;

    public static final int mtrl_checkbox_button_unchecked_checked = 2131231430;

    public static final int mtrl_dialog_background = 2131231431;

    /**
     * Blank final assigned 2131231432, between mtrl_dialog_background (2131231431) and
     * mtrl_ic_arrow_drop_down (2131231433).
     */
    public static final int mtrl_dropdown_arrow;

    public static final int mtrl_ic_arrow_drop_down = 2131231433;

    public static final int mtrl_ic_arrow_drop_up = 2131231434;

    /**
     * Blank final assigned 2131231435, between mtrl_ic_arrow_drop_up (2131231434) and
     * mtrl_ic_check_mark (2131231436).
     */
    public static final int mtrl_ic_cancel;

    public static final int mtrl_ic_check_mark = 2131231436;

    public static final int mtrl_ic_checkbox_checked = 2131231437;

    public static final int mtrl_ic_checkbox_unchecked = 2131231438;

    public static final int mtrl_ic_error = 2131231439;

    public static final int mtrl_ic_indeterminate = 2131231440;

    public static final int mtrl_navigation_bar_item_background = 2131231441;

    public static final int mtrl_popupmenu_background = 2131231442;

    public static final int mtrl_popupmenu_background_overlay = 2131231443;

    /**
     * The mtrl_switch_ and mtrl_tabs_ fields continue the run one value at a time up to
     * 2131231456.
     */
    public static final int mtrl_switch_thumb = 2131231444;

    public static final int mtrl_switch_thumb_checked = 2131231445;

    public static final int mtrl_switch_thumb_checked_pressed = 2131231446;

    public static final int mtrl_switch_thumb_checked_unchecked = 2131231447;

    public static final int mtrl_switch_thumb_pressed = 2131231448;

    public static final int mtrl_switch_thumb_pressed_checked = 2131231449;

    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231450;

    public static final int mtrl_switch_thumb_unchecked = 2131231451;

    public static final int mtrl_switch_thumb_unchecked_checked = 2131231452;

    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231453;

    public static final int mtrl_switch_track = 2131231454;

    public static final int mtrl_switch_track_decoration = 2131231455;

    public static final int mtrl_tabs_default_indicator = 2131231456;

    /**
     * Blank final assigned 2131231457 in the static block; the next declared value,
     * notification_action_background, is 2131231460, a gap of 3.
     */
    public static final int navigation_empty_icon;

    /**
     * The thirteen notification_ and notify_ fields run without gaps from 2131231460 to
     * 2131231472.
     */
    public static final int notification_action_background = 2131231460;

    public static final int notification_bg = 2131231461;

    public static final int notification_bg_low = 2131231462;

    public static final int notification_bg_low_normal = 2131231463;

    public static final int notification_bg_low_pressed = 2131231464;

    public static final int notification_bg_normal = 2131231465;

    public static final int notification_bg_normal_pressed = 2131231466;

    public static final int notification_icon_background = 2131231467;

    public static final int notification_oversize_large_icon_bg = 2131231468;

    public static final int notification_template_icon_bg = 2131231469;

    public static final int notification_template_icon_low_bg = 2131231470;

    public static final int notification_tile_bg = 2131231471;

    public static final int notify_panel_notification_icon_bg = 2131231472;

    /**
     * The last three fields jump to 2131231514 through 2131231516, the highest values in the
     * table.
     */
    public static final int test_level_drawable = 2131231514;

    public static final int tooltip_frame_dark = 2131231515;

    public static final int tooltip_frame_light = 2131231516;

    static {
        // The static initializer runs once, when the class is first initialized, and assigns each
        // of the nine blank finals exactly once. Java rejects a blank static final that is left
        // unassigned or assigned twice, so adding or removing a line here needs the matching
        // declaration changed too. Each right-hand side is a literal, so the order of these
        // assignments doesn't change any value.
        design_password_eye = 2131231078;
        material_ic_calendar_black_24dp = 2131231399;
        material_ic_edit_black_24dp = 2131231401;
        mtrl_checkbox_button = 2131231421;
        mtrl_checkbox_button_checked_unchecked = 2131231422;
        mtrl_checkbox_button_icon = 2131231423;
        mtrl_dropdown_arrow = 2131231432;
        mtrl_ic_cancel = 2131231435;
        // navigation_empty_icon is assigned last, and its value, 2131231457, is the highest of the
        // nine. Each of the nine values falls into the gap left at its field's place in the
        // declarations, which keeps the whole table in ascending order.
        navigation_empty_icon = 2131231457;
    }

}
