/*
 * Keeps a ListenerHolder in a View's tag and calls dispatchDetach on the holder of each view in a
 * collection obtained from a given view or view group. The holder is created lazily on first
 * lookup and stored under a resource-id tag key, so later lookups on the same view return the same
 * instance. A second tag key stores a Boolean flag set through setIsPoolingContainer.
 */
package app.view.pooling;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.p0_2;
import androidx.core.view.q0_2;
import androidx.customview.poolingcontainer.R$id;

import java.util.Iterator;

import app.util.check.h_2;

public abstract class PoolingContainerUtils {
    /**
     * Resource ids are used as tag keys so these tags cannot clash with other keyed tags on the
     * same view.
     */
    private static final int listenerHolderTagKey = R$id.pooling_container_listener_holder_tag;
    private static final int isPoolingContainerTagKey = R$id.is_pooling_container_tag;

    public static final void disposeDescendants(View $this$disposeDescendants) {
        h_2.e($this$disposeDescendants, "<this>");
        // Each element is cast to View; a view with no holder gets one stored in its tag during
        // this loop.
        Iterator it = q0_2.a($this$disposeDescendants).iterator();
        while (it.hasNext()) {
            getListenerHolder((View) it.next()).dispatchDetach();
        }
    }

    public static final void disposeChildren(ViewGroup viewGroup) {
        h_2.e(viewGroup, "<this>");
        Iterator children = p0_2.a(viewGroup).iterator();
        while (children.hasNext()) {
            getListenerHolder((View) children.next()).dispatchDetach();
        }
    }

    // Returns the holder stored in the view's tag, creating and storing one if absent.
    private static final ListenerHolder getListenerHolder(View $this$listenerHolder) {
        // A different object stored under this key would make the cast throw ClassCastException.
        ListenerHolder tag = (ListenerHolder) $this$listenerHolder.getTag(listenerHolderTagKey);
        if (tag == null) {
            ListenerHolder holder = new ListenerHolder();
            $this$listenerHolder.setTag(listenerHolderTagKey, holder);
            return holder;
        }
        return tag;
    }

    public static final void setIsPoolingContainer(View $this$isPoolingContainer, boolean z) {
        h_2.e($this$isPoolingContainer, "<this>");
        // The flag is stored boxed under its own key, separate from the listener holder tag.
        $this$isPoolingContainer.setTag(isPoolingContainerTagKey, Boolean.valueOf(z));
    }
}
