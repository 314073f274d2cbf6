/*
 * Connects a SortCatego activity to its layout in the Butter Knife style. The constructor finds
 * four required buttons: back and three sort choices. It gives each one a debounced click listener
 * that calls the matching SortCatego method. It also keeps each view so unbind can remove the
 * listeners and drop the references. The activity fields get no views; only click handlers are
 * bound.
 */
package com.gartanex.media.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SortCatego_ViewBinding implements Unbinder {
  private SortCatego target;

  private View btBackSortView;

  private View btSort1View;

  private View btSort2View;

  private View btSort3View;

  @UiThread
  public SortCatego_ViewBinding(SortCatego target) {
    // The decor view is the search root, so the layout has to be inflated before this constructor
    // runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SortCatego_ViewBinding(final SortCatego target, View source) {
    this.target = target;

    View view;
    // The quoted method name appears only in the error that is thrown when bt_back_sort is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.bt_back_sort, "method 'onMBtBackSortClicked'");
    btBackSortView = view;
    // DebouncingOnClickListener passes on only one click while a previous one is being handled,
    // which stops a double tap from starting Listaka twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtBackSortClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sort1, "method 'onMBtSort1Clicked'");
    btSort1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtSort1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sort2, "method 'onMBtSort2Clicked'");
    btSort2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtSort2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sort3, "method 'onMBtSort3Clicked'");
    btSort3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtSort3Clicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SortCatego target = this.target;
    // Because target is nulled first, calling unbind again throws rather than touching
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btBackSortView.setOnClickListener(null);
    btBackSortView = null;
    btSort1View.setOnClickListener(null);
    btSort1View = null;
    btSort2View.setOnClickListener(null);
    btSort2View = null;
    btSort3View.setOnClickListener(null);
    btSort3View = null;
  }
}
