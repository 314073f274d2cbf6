/*
 * Binds Listaka's header image and RecyclerView fields by id under a root view, and connects the
 * back button to onClickBackList through a debouncing listener. unbind later sets both fields back
 * to null and removes the listener.
 */
package com.gartanex.media.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Listaka_ViewBinding implements Unbinder {
  private Listaka target;

  private View view2131165233;

  @UiThread
  public Listaka_ViewBinding(Listaka target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Listaka_ViewBinding(final Listaka target, View source) {
    this.target = target;

    View view;
    // Fields are assigned before Listaka.onCreate continues past ButterKnife.bind, which is why
    // onCreate can set imagenarriba's image right after binding.
    target.imagenarriba = Utils.findRequiredViewAsType(source, R.id.imagearriba, "field 'imagenarriba'", ImageView.class);
    target.listaca = Utils.findRequiredViewAsType(source, R.id.milista, "field 'listaca'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_back_list, "method 'onClickBackList'");
    view2131165233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackList(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is copied to a local first so this binding can forget it while still clearing the
    // activity's two view fields.
    Listaka target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagenarriba = null;
    target.listaca = null;

    view2131165233.setOnClickListener(null);
    view2131165233 = null;
  }
}
