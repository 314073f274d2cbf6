/*
 * Connects MainActivity's start button, found by id under a root view, to onClickStart through a
 * debouncing listener. It keeps the view so unbind can remove the listener.
 */
package com.gartanex.media.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131165261;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root, so MainActivity sets its content view before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_start, "method 'onClickStart'");
    view2131165261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStart(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A repeated unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131165261.setOnClickListener(null);
    view2131165261 = null;
  }
}
