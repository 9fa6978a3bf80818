/*
 * Gives each color resource an integer ID of the form 0x7f06XXXX, where 0x06 marks the color type
 * and the low 16 bits count entries from 0x0000 in name order. The numbering ends at white_line,
 * entry 0xaa or 170, so there are 171 fields. An ID is only a key: it must be resolved to an ARGB
 * value through Resources or ContextCompat.getColor before drawing. Passing the ID itself, such as
 * 0x7f06001d, to a method that takes a color int would treat the ID bits as the color. Because
 * entries are numbered by sorted name, adding or renaming one color shifts the value of every
 * field sorted after it.
 */
package vi.com.locker;

public final class R$color {
    
    /**
     * The private constructor keeps the class a pure holder of static IDs.
     */
    private R$color() {}
    
    /**
     * The abc_ names sort first and take entries 0x00 through 0x18, twenty-five IDs in all.
     */
    public static int abc_background_cache_hint_selector_material_dark = 0x7f060000;
    
    public static int abc_background_cache_hint_selector_material_light = 0x7f060001;
    
    public static int abc_btn_colored_borderless_text_material = 0x7f060002;
    
    public static int abc_btn_colored_text_material = 0x7f060003;
    
    public static int abc_color_highlight_material = 0x7f060004;
    
    public static int abc_decor_view_status_guard = 0x7f060005;
    
    public static int abc_decor_view_status_guard_light = 0x7f060006;
    
    public static int abc_hint_foreground_material_dark = 0x7f060007;
    
    public static int abc_hint_foreground_material_light = 0x7f060008;
    
    public static int abc_primary_text_disable_only_material_dark = 0x7f060009;
    
    public static int abc_primary_text_disable_only_material_light = 0x7f06000a;
    
    public static int abc_primary_text_material_dark = 0x7f06000b;
    
    public static int abc_primary_text_material_light = 0x7f06000c;
    
    public static int abc_search_url_text = 0x7f06000d;
    
    public static int abc_search_url_text_normal = 0x7f06000e;
    
    public static int abc_search_url_text_pressed = 0x7f06000f;
    
    public static int abc_search_url_text_selected = 0x7f060010;
    
    public static int abc_secondary_text_material_dark = 0x7f060011;
    
    public static int abc_secondary_text_material_light = 0x7f060012;
    
    public static int abc_tint_btn_checkable = 0x7f060013;
    
    public static int abc_tint_default = 0x7f060014;
    
    public static int abc_tint_edittext = 0x7f060015;
    
    public static int abc_tint_seek_thumb = 0x7f060016;
    
    public static int abc_tint_spinner = 0x7f060017;
    
    public static int abc_tint_switch_track = 0x7f060018;
    
    /**
     * accent_ precedes androidx_ because 'c' sorts before 'n' at the second letter, so
     * accent_material_dark gets 0x19 and the androidx_ entries follow at 0x1b.
     */
    public static int accent_material_dark = 0x7f060019;
    
    public static int accent_material_light = 0x7f06001a;
    
    public static int androidx_core_ripple_material_light = 0x7f06001b;
    
    public static int androidx_core_secondary_text_default_material_light = 0x7f06001c;
    
    /**
     * The sixteen app_ fields occupy 0x1d through 0x2c as one contiguous run. A new color sorting
     * inside that run would push app_yellow and everything after it up by one.
     */
    public static int app_black = 0x7f06001d;
    
    public static int app_blue = 0x7f06001e;
    
    public static int app_blue_deep = 0x7f06001f;
    
    public static int app_blue_light = 0x7f060020;
    
    public static int app_btn_bg = 0x7f060021;
    
    public static int app_btn_disable = 0x7f060022;
    
    public static int app_btn_light = 0x7f060023;
    
    public static int app_color = 0x7f060024;
    
    public static int app_green = 0x7f060025;
    
    public static int app_main_bg = 0x7f060026;
    
    public static int app_orange = 0x7f060027;
    
    public static int app_red = 0x7f060028;
    
    public static int app_red_light = 0x7f060029;
    
    public static int app_set_bg = 0x7f06002a;
    
    public static int app_set_title = 0x7f06002b;
    
    public static int app_yellow = 0x7f06002c;
    
    public static int background_floating_material_dark = 0x7f06002d;
    
    public static int background_floating_material_light = 0x7f06002e;
    
    public static int background_material_dark = 0x7f06002f;
    
    public static int background_material_light = 0x7f060030;
    
    /**
     * black sorts before black_common because a name that is a prefix of another comes first,
     * giving black 0x31 and the four black_ variants 0x32 to 0x35.
     */
    public static int black = 0x7f060031;

    public static int black_common = 0x7f060032;

    public static int black_hint = 0x7f060033;

    public static int black_light = 0x7f060034;

    public static int black_line = 0x7f060035;
    
    public static int bright_foreground_disabled_material_dark = 0x7f060036;
    
    public static int bright_foreground_disabled_material_light = 0x7f060037;
    
    public static int bright_foreground_inverse_material_dark = 0x7f060038;
    
    public static int bright_foreground_inverse_material_light = 0x7f060039;
    
    public static int bright_foreground_material_dark = 0x7f06003a;
    
    public static int bright_foreground_material_light = 0x7f06003b;
    
    public static int button_material_dark = 0x7f06003c;
    
    public static int button_material_light = 0x7f06003d;
    
    public static int cardview_dark_background = 0x7f06003e;
    
    public static int cardview_light_background = 0x7f06003f;
    
    public static int cardview_shadow_end_color = 0x7f060040;
    
    public static int cardview_shadow_start_color = 0x7f060041;
    
    /**
     * Names are compared character by character. colorAccent (0x42) therefore follows
     * cardview_shadow_start_color (0x41), and colorPrimary (0x43) comes before colorPrimaryDark
     * (0x44) because it is the shorter prefix.
     */
    public static int colorAccent = 0x7f060042;
    
    public static int colorPrimary = 0x7f060043;
    
    public static int colorPrimaryDark = 0x7f060044;
    
    /**
     * The design_ entries run from 0x45 to 0x51. The fab stroke names sort by their fourth word,
     * end before top, so the two end entries take 0x4c and 0x4d ahead of the top pair.
     */
    public static int design_bottom_navigation_shadow_color = 0x7f060045;
    
    public static int design_default_color_primary = 0x7f060046;
    
    public static int design_default_color_primary_dark = 0x7f060047;
    
    public static int design_error = 0x7f060048;
    
    public static int design_fab_shadow_end_color = 0x7f060049;
    
    public static int design_fab_shadow_mid_color = 0x7f06004a;
    
    public static int design_fab_shadow_start_color = 0x7f06004b;
    
    public static int design_fab_stroke_end_inner_color = 0x7f06004c;
    
    public static int design_fab_stroke_end_outer_color = 0x7f06004d;
    
    public static int design_fab_stroke_top_inner_color = 0x7f06004e;
    
    public static int design_fab_stroke_top_outer_color = 0x7f06004f;
    
    public static int design_snackbar_background_color = 0x7f060050;
    
    public static int design_tint_password_toggle = 0x7f060051;
    
    public static int dim_foreground_disabled_material_dark = 0x7f060052;
    
    public static int dim_foreground_disabled_material_light = 0x7f060053;
    
    public static int dim_foreground_material_dark = 0x7f060054;
    
    public static int dim_foreground_material_light = 0x7f060055;
    
    public static int error_color_material_dark = 0x7f060056;
    
    public static int error_color_material_light = 0x7f060057;
    
    public static int foreground_material_dark = 0x7f060058;
    
    public static int foreground_material_light = 0x7f060059;
    
    public static int highlighted_text_material_dark = 0x7f06005a;
    
    public static int highlighted_text_material_light = 0x7f06005b;

    /**
     * list_color takes 0x5c, the single entry between highlighted_text_material_light and the
     * material_ block.
     */
    public static int list_color = 0x7f06005c;

    public static int material_blue_grey_800 = 0x7f06005d;

    public static int material_blue_grey_900 = 0x7f06005e;

    public static int material_blue_grey_950 = 0x7f06005f;

    public static int material_deep_teal_200 = 0x7f060060;

    public static int material_deep_teal_500 = 0x7f060061;

    public static int material_grey_100 = 0x7f060062;

    public static int material_grey_300 = 0x7f060063;

    /**
     * Numeric suffixes are compared as text, not as numbers. material_grey_50 (0x64) sorts after
     * material_grey_300 (0x63) because '5' follows '3', so code must not assume IDs rise with the
     * number in the name.
     */
    public static int material_grey_50 = 0x7f060064;

    public static int material_grey_600 = 0x7f060065;

    public static int material_grey_800 = 0x7f060066;

    public static int material_grey_850 = 0x7f060067;

    public static int material_grey_900 = 0x7f060068;
    
    /**
     * The mtrl_ run spans 0x69 to 0x82, twenty-six entries, ordered by the full name.
     */
    public static int mtrl_bottom_nav_colored_item_tint = 0x7f060069;
    
    public static int mtrl_bottom_nav_item_tint = 0x7f06006a;
    
    public static int mtrl_btn_bg_color_disabled = 0x7f06006b;
    
    public static int mtrl_btn_bg_color_selector = 0x7f06006c;
    
    public static int mtrl_btn_ripple_color = 0x7f06006d;
    
    public static int mtrl_btn_stroke_color_selector = 0x7f06006e;
    
    public static int mtrl_btn_text_btn_ripple_color = 0x7f06006f;
    
    public static int mtrl_btn_text_color_disabled = 0x7f060070;
    
    public static int mtrl_btn_text_color_selector = 0x7f060071;
    
    public static int mtrl_btn_transparent_bg_color = 0x7f060072;
    
    public static int mtrl_chip_background_color = 0x7f060073;
    
    public static int mtrl_chip_close_icon_tint = 0x7f060074;
    
    public static int mtrl_chip_ripple_color = 0x7f060075;
    
    public static int mtrl_chip_text_color = 0x7f060076;
    
    public static int mtrl_fab_ripple_color = 0x7f060077;
    
    public static int mtrl_scrim_color = 0x7f060078;
    
    public static int mtrl_tabs_colored_ripple_color = 0x7f060079;
    
    public static int mtrl_tabs_icon_color_selector = 0x7f06007a;
    
    public static int mtrl_tabs_icon_color_selector_colored = 0x7f06007b;
    
    public static int mtrl_tabs_legacy_text_color_selector = 0x7f06007c;
    
    public static int mtrl_tabs_ripple_color = 0x7f06007d;
    
    /**
     * mtrl_text_btn_text_color_selector (0x7e) precedes the mtrl_textinput_ entries (0x7f to 0x82)
     * because '_' sorts before 'i'.
     */
    public static int mtrl_text_btn_text_color_selector = 0x7f06007e;
    
    public static int mtrl_textinput_default_box_stroke_color = 0x7f06007f;
    
    public static int mtrl_textinput_disabled_color = 0x7f060080;
    
    public static int mtrl_textinput_filled_box_default_background_color = 0x7f060081;
    
    public static int mtrl_textinput_hovered_box_stroke_color = 0x7f060082;
    
    public static int notification_action_color_filter = 0x7f060083;
    
    public static int notification_icon_bg_color = 0x7f060084;
    
    public static int notification_material_background_media_default_color = 0x7f060085;
    
    /**
     * primary_dark_material_dark (0x86) comes before primary_material_dark (0x88) because 'd'
     * sorts before 'm' at the ninth character.
     */
    public static int primary_dark_material_dark = 0x7f060086;
    
    public static int primary_dark_material_light = 0x7f060087;
    
    public static int primary_material_dark = 0x7f060088;
    
    public static int primary_material_light = 0x7f060089;
    
    public static int primary_text_default_material_dark = 0x7f06008a;
    
    public static int primary_text_default_material_light = 0x7f06008b;
    
    public static int primary_text_disabled_material_dark = 0x7f06008c;
    
    public static int primary_text_disabled_material_light = 0x7f06008d;
    
    public static int ripple_material_dark = 0x7f06008e;
    
    public static int ripple_material_light = 0x7f06008f;
    
    public static int secondary_text_default_material_dark = 0x7f060090;
    
    public static int secondary_text_default_material_light = 0x7f060091;
    
    public static int secondary_text_disabled_material_dark = 0x7f060092;
    
    public static int secondary_text_disabled_material_light = 0x7f060093;
    
    /**
     * The six switch_thumb_ fields take 0x94 to 0x99 in the order disabled, material, normal, each
     * with dark before light.
     */
    public static int switch_thumb_disabled_material_dark = 0x7f060094;
    
    public static int switch_thumb_disabled_material_light = 0x7f060095;
    
    public static int switch_thumb_material_dark = 0x7f060096;
    
    public static int switch_thumb_material_light = 0x7f060097;
    
    public static int switch_thumb_normal_material_dark = 0x7f060098;
    
    public static int switch_thumb_normal_material_light = 0x7f060099;
    
    public static int tooltip_background_dark = 0x7f06009a;
    
    public static int tooltip_background_light = 0x7f06009b;
    
    /**
     * transparent at 0x9c follows the tooltip_ pair because 'o' sorts before 'r' at the second
     * letter.
     */
    public static int transparent = 0x7f06009c;

    public static int txt_color = 0x7f06009d;

    /**
     * The ui_bg_ trio follows name order, with end at 0x9e, mid at 0x9f and start at 0xa0, so the
     * numeric order of these IDs does not reflect any start-to-end sequence.
     */
    public static int ui_bg_end = 0x7f06009e;

    public static int ui_bg_mid = 0x7f06009f;

    public static int ui_bg_start = 0x7f0600a0;

    /**
     * ui_purple (0xa1) precedes ui_purple_light (0xa2) for the same shorter-prefix reason as black
     * and black_common.
     */
    public static int ui_purple = 0x7f0600a1;

    public static int ui_purple_light = 0x7f0600a2;

    public static int ui_rose = 0x7f0600a3;

    public static int ui_text_muted = 0x7f0600a4;

    public static int ui_text_primary = 0x7f0600a5;

    public static int ui_text_secondary = 0x7f0600a6;

    /**
     * white at 0xa7 opens the last four entries; white_line at 0xaa is the highest ID in the
     * class.
     */
    public static int white = 0x7f0600a7;

    public static int white_hint = 0x7f0600a8;

    public static int white_light = 0x7f0600a9;

    public static int white_line = 0x7f0600aa;
}
