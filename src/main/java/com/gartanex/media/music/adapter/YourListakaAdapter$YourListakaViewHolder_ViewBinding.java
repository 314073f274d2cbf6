/*
 * Connects a YourListakaViewHolder to its playlist row. Two required text views for the name and
 * song count go into the holder's fields. Debounced click listeners on the play and options frames
 * call the holder's handlers. unbind clears the fields and listeners and throws if called a second
 * time.
 */
package com.gartanex.media.music.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartanex.media.music.R;

public class YourListakaAdapter$YourListakaViewHolder_ViewBinding implements Unbinder {
  private YourListakaAdapter.YourListakaViewHolder target;

  private View view2131165317;

  private View view2131165313;

  @UiThread
  public YourListakaAdapter$YourListakaViewHolder_ViewBinding(
      final YourListakaAdapter.YourListakaViewHolder target, View source) {
    this.target = target;

    View view;
    // Both text views are required, so findRequiredViewAsType throws if elem_franja_your lacks
    // either id or holds a different view type.
    target.titu = Utils.findRequiredViewAsType(source, R.id.tv_nom_list, "field 'titu'", TextView.class);
    target.duraci = Utils.findRequiredViewAsType(source, R.id.tv_songs, "field 'duraci'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fr_repro_your, "method 'onClickReproYour'");
    // Kept so unbind can later remove this listener.
    view2131165317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReproYour(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_opci_your, "method 'onClickOpciYour'");
    view2131165313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpciYour(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YourListakaAdapter.YourListakaViewHolder target = this.target;
    // Guards against a double unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titu = null;
    target.duraci = null;

    view2131165317.setOnClickListener(null);
    view2131165317 = null;
    view2131165313.setOnClickListener(null);
    view2131165313 = null;
  }
}
