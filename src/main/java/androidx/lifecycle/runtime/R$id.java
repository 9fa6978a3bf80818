/*
 * Exposes one int resource id, equal to the ktx package's value.
 */
package androidx.lifecycle.runtime;

public final class R$id {
  private R$id() {
  }

  public static int view_tree_lifecycle_owner = 2131296800;
}
