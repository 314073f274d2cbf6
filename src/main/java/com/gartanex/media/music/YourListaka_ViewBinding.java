/*
 * Connects a YourListaka activity to its layout in the Butter Knife style. The constructor stores
 * the RecyclerView in listaca and gives the back button a debounced listener that calls
 * onViewClicked. unbind clears both of these, and a second unbind throws.
 */
package com.gartanex.media.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class YourListaka_ViewBinding implements Unbinder {
  private YourListaka target;

  private View btBackListView;

  @UiThread
  public YourListaka_ViewBinding(YourListaka target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YourListaka_ViewBinding(final YourListaka target, View source) {
    this.target = target;

    View view;
    // This fails with an error naming 'listaca' if milista is missing or is not a RecyclerView.
    target.listaca = Utils.findRequiredViewAsType(source, R.id.milista, "field 'listaca'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_back_list, "method 'onViewClicked'");
    btBackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YourListaka target = this.target;
    // Nulling target first makes any later unbind call fail here before it touches the released
    // button.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listaca = null;

    btBackListView.setOnClickListener(null);
    btBackListView = null;
  }
}
