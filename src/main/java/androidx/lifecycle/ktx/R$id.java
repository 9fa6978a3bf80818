/*
 * Exposes one int resource id, equal to the runtime package's value.
 */
package androidx.lifecycle.ktx;

public final class R$id {
  private R$id() {
  }

  public static int view_tree_lifecycle_owner = 2131296800;
}
