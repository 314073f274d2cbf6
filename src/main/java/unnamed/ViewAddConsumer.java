/*
 * Puts each emitted view into the given layout as its only child, and makes that layout the
 * AdManager's current layout.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import io.reactivex.functions.Consumer;

public final class ViewAddConsumer implements Consumer {
    private final AdManager manager;
    private final LinearLayout layout;

    @Override
    public final void accept(Object param) {
        View p = (View) param;
        // A null item leaves the layout and the manager unchanged.
        if(p!=null) {
            manager.layout = layout;
            // Clears earlier children so the layout holds at most one ad, and a second view
            // replaces the first.
            if (manager.layout.getChildCount() > 0)manager.layout.removeAllViews();
            manager.layout.addView(p);
        }

    }

    private ViewAddConsumer(AdManager manager, LinearLayout layout) {
        this.manager = manager;
        this.layout = layout;
    }

    public static Consumer create(AdManager manager, LinearLayout layout) {
        return new ViewAddConsumer(manager, layout);
    }
}
