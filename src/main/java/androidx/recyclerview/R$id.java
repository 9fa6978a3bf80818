/*
 * Holds a single view id resource as a public static int.
 */
package androidx.recyclerview;

public final class R$id {
  private R$id() {
  }

  public static int item_touch_helper_previous_elevation = 2131296407;
}
