/*
 * Holds one integer ID per animation resource, as public static fields that code passes to Android
 * APIs in place of the resource itself. Each value packs 0x7f as the package byte, 0x01 as the
 * type byte for this kind of resource, and an entry index in the low 16 bits. Entries are numbered
 * from 0x0000 in name order, so v_fragment_pop_exit at 0x7f010027 is entry 39, the last of forty.
 */
package vi.com.locker;

public final class R$anim {
    
    /**
     * The constructor is private so the class is never instantiated; every member is static.
     */
    private R$anim() {}
    
    /**
     * Fields are static but not final, so they are not compile-time constants. Other classes read
     * the current value at run time, the fields cannot serve as switch case labels, and an
     * assignment anywhere changes every later lookup.
     */
    public static int abc_fade_in = 0x7f010000;
    
    public static int abc_fade_out = 0x7f010001;
    
    public static int abc_grow_fade_in_from_bottom = 0x7f010002;
    
    public static int abc_popup_enter = 0x7f010003;
    
    public static int abc_popup_exit = 0x7f010004;
    
    public static int abc_shrink_fade_out_from_bottom = 0x7f010005;
    
    public static int abc_slide_in_bottom = 0x7f010006;
    
    public static int abc_slide_in_top = 0x7f010007;
    
    public static int abc_slide_out_bottom = 0x7f010008;
    
    public static int abc_slide_out_top = 0x7f010009;
    
    public static int abc_tooltip_enter = 0x7f01000a;
    
    public static int abc_tooltip_exit = 0x7f01000b;
    
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000c;
    
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01000d;
    
    public static int btn_checkbox_to_checked_icon_null_animation = 0x7f01000e;
    
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f01000f;
    
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010010;
    
    public static int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010011;
    
    public static int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010012;
    
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010013;
    
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010014;
    
    public static int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010015;
    
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010016;
    
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010017;
    
    public static int design_bottom_sheet_slide_in = 0x7f010018;
    
    public static int design_bottom_sheet_slide_out = 0x7f010019;
    
    public static int design_snackbar_in = 0x7f01001a;
    
    public static int design_snackbar_out = 0x7f01001b;
    
    public static int fragment_fast_out_extra_slow_in = 0x7f01001c;

    /**
     * h_fragment_enter takes 0x1d directly after fragment_fast_out_extra_slow_in at 0x1c because
     * 'f' sorts before 'h'.
     */
    public static int h_fragment_enter = 0x7f01001d;

    public static int h_fragment_exit = 0x7f01001e;

    public static int h_fragment_pop_enter = 0x7f01001f;

    public static int h_fragment_pop_exit = 0x7f010020;
    
    public static int no_anim = 0x7f010021;
    
    public static int pop_exit_no_anim = 0x7f010022;
    
    public static int trans_hand = 0x7f010023;

    public static int v_fragment_enter = 0x7f010024;

    public static int v_fragment_exit = 0x7f010025;

    public static int v_fragment_pop_enter = 0x7f010026;

    public static int v_fragment_pop_exit = 0x7f010027;

}
