/*
 * Holds dimension resource ids as public static ints in a holder class that cannot be
 * instantiated. The first three values are consecutive, and so are the last three.
 */
package androidx.recyclerview;

public final class R$dimen {
  private R$dimen() {
  }

  public static int fastscroll_default_thickness = 2131165326;

  public static int fastscroll_margin = 2131165327;

  public static int fastscroll_minimum_range = 2131165328;

  public static int item_touch_helper_max_drag_scroll_per_frame = 2131165336;

  public static int item_touch_helper_swipe_escape_max_velocity = 2131165337;

  public static int item_touch_helper_swipe_escape_velocity = 2131165338;
}
