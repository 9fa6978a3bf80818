/*
 * Exposes two int resource ids, numbered just after the lifecycle id.
 */
package androidx.lifecycle.viewmodel.savedstate;

public final class R$id {
  private R$id() {
  }

  public static int view_tree_saved_state_registry_owner = 2131296801;

  public static int view_tree_view_model_store_owner = 2131296802;
}
