/*
 * Connects DeletePlaylist's yes and no buttons, found by id under a root view, to onClickYes and
 * onClickNo through debouncing click listeners. It keeps both button views so that unbind can
 * detach their listeners and drop every reference it holds.
 */
package com.gartanex.media.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeletePlaylist_ViewBinding implements Unbinder {
  private DeletePlaylist target;

  private View view2131165240;

  private View view2131165239;

  @UiThread
  public DeletePlaylist_ViewBinding(DeletePlaylist target) {
    // Uses the window's decor view as the root, so the layout must already be set, as
    // DeletePlaylist.onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeletePlaylist_ViewBinding(final DeletePlaylist target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_del_list_yes, "method 'onClickYes'");
    view2131165240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYes(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del_list_no, "method 'onClickNo'");
    view2131165239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNo(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The first unbind sets target to null, so a second call throws instead of touching listeners
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131165240.setOnClickListener(null);
    view2131165240 = null;
    view2131165239.setOnClickListener(null);
    view2131165239 = null;
  }
}
