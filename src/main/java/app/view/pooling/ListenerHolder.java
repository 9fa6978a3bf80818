/*
 * Keeps a list of listeners owned by one view; the list starts empty and this class itself never
 * adds to it.
 */
package app.view.pooling;

import androidx.appcompat.app.r_2;

import kotlin.internal.shim.l_2;

import java.util.ArrayList;

final class ListenerHolder {
    private final ArrayList listeners = new ArrayList();

    public ListenerHolder() {}

    public final void dispatchDetach() {
        int lastIndex = l_2.d(this.listeners);
        if (-1 < lastIndex) {
            r_2.a(this.listeners.get(lastIndex));
            throw null;
        }
    }
}
