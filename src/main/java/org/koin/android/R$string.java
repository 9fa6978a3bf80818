/*
 * Holds integer identifiers for string resources, one static field per named string, which Android
 * code passes to resource lookups to fetch the localized text.
 */
package org.koin.android;

public final class R$string {
  /**
   * Every field is static but not final, so none is a compile-time constant: readers fetch the
   * current value at runtime, and an assignment anywhere changes it for every reader.
   */
  public static int abc_action_bar_home_description = 0x7f0e0000;
  public static int abc_action_bar_up_description = 0x7f0e0001;
  public static int abc_action_menu_overflow_description = 0x7f0e0002;
  public static int abc_action_mode_done = 0x7f0e0003;
  public static int abc_activity_chooser_view_see_all = 0x7f0e0004;
  public static int abc_activitychooserview_choose_application = 0x7f0e0005;
  public static int abc_capital_off = 0x7f0e0006;
  public static int abc_capital_on = 0x7f0e0007;
  public static int abc_menu_alt_shortcut_label = 0x7f0e0008;
  public static int abc_menu_ctrl_shortcut_label = 0x7f0e0009;
  public static int abc_menu_delete_shortcut_label = 0x7f0e000a;
  public static int abc_menu_enter_shortcut_label = 0x7f0e000b;
  public static int abc_menu_function_shortcut_label = 0x7f0e000c;
  public static int abc_menu_meta_shortcut_label = 0x7f0e000d;
  public static int abc_menu_shift_shortcut_label = 0x7f0e000e;
  public static int abc_menu_space_shortcut_label = 0x7f0e000f;
  public static int abc_menu_sym_shortcut_label = 0x7f0e0010;
  public static int abc_prepend_shortcut_label = 0x7f0e0011;
  public static int abc_search_hint = 0x7f0e0012;
  public static int abc_searchview_description_clear = 0x7f0e0013;
  public static int abc_searchview_description_query = 0x7f0e0014;
  public static int abc_searchview_description_search = 0x7f0e0015;
  public static int abc_searchview_description_submit = 0x7f0e0016;
  public static int abc_searchview_description_voice = 0x7f0e0017;
  public static int abc_shareactionprovider_share_with = 0x7f0e0018;
  public static int abc_shareactionprovider_share_with_application = 0x7f0e0019;
  public static int abc_toolbar_collapse_description = 0x7f0e001a;
  /**
   * Identifiers are not contiguous, jumping from 0x7f0e001a to 0x7f0e0033 here, so code must refer
   * to each field by name rather than derive one value from another.
   */
  public static int search_menu_title = 0x7f0e0033;
  public static int status_bar_notification_info_overflow = 0x7f0e0034;

  /**
   * The private constructor blocks instantiation, since the class only groups static fields.
   */
  private R$string() {}
}
