/*
 * Connects Informa's OK button, found by id under a root view, to doClickOk through a debouncing
 * listener. It keeps the button view so unbind can remove the listener.
 */
package com.gartanex.media.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Informa_ViewBinding implements Unbinder {
  private Informa target;

  private View view2131165247;

  @UiThread
  public Informa_ViewBinding(Informa target) {
    // The decor view is only a usable root after setContentView, which Informa calls only when
    // ENABLE_EXTERNAL_SETTINGS is false.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Informa_ViewBinding(final Informa target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'doClickOk'");
    view2131165247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClickOk(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a repeated unbind, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131165247.setOnClickListener(null);
    view2131165247 = null;
  }
}
