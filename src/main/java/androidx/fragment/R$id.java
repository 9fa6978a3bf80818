/*
 * Holds static integer ID constants for the fragment package.
 */
package androidx.fragment;

public final class R$id {
  /**
   * Private constructor prevents instances, so the fields are reached only statically.
   */
  private R$id() {
  }

  public static int fragment_container_view_tag = 2131296383;

  public static int special_effects_controller_view_tag = 2131296709;

  public static int visible_removing_fragment_view_tag = 2131296804;
}
