/*
 * Wires a ListakaViewHolder to the views of one inflated song row. The constructor looks up three
 * required text views and two optional views by id and stores them in the holder's fields. It also
 * attaches click listeners to the play and options frames, which forward to the holder's handlers.
 * unbind undoes all of this and may run only once per binding.
 */
package com.gartanex.media.music.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartanex.media.music.R;

public class ListakaAdapter$ListakaViewHolder_ViewBinding implements Unbinder {
  private ListakaAdapter.ListakaViewHolder target;

  private View view2131165316;

  private View view2131165312;

  @UiThread
  public ListakaAdapter$ListakaViewHolder_ViewBinding(final ListakaAdapter.ListakaViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.titu = Utils.findRequiredViewAsType(source, R.id.titulo_song, "field 'titu'", TextView.class);
    target.artis = Utils.findRequiredViewAsType(source, R.id.artista_song, "field 'artis'", TextView.class);
    target.duraci = Utils.findRequiredViewAsType(source, R.id.duracion_song, "field 'duraci'", TextView.class);
    // findOptionalViewAsType leaves the field null when the inflated layout has no view with this
    // id; ListakaAdapter.onBindViewHolder checks f_etik for null before using it.
    target.etik = Utils.findOptionalViewAsType(source, R.id.tv_etik, "field 'etik'", TextView.class);
    target.f_etik = Utils.findOptionalViewAsType(source, R.id.fr_etik, "field 'f_etik'", FrameLayout.class);
    // findRequiredView throws if the row layout lacks this id, so every row layout used by the
    // adapter must contain fr_repro and fr_opci.
    view = Utils.findRequiredView(source, R.id.fr_repro, "method 'onClickReprodu'");
    // The view is kept so unbind can detach its listener later.
    view2131165316 = view;
    // The debouncing listener drops clicks that arrive before the previous debounced click has
    // been processed, so a quick double tap does not open the player twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReprodu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_opci, "method 'onClickOpci'");
    view2131165312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpci(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListakaAdapter.ListakaViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titu = null;
    target.artis = null;
    target.duraci = null;
    target.etik = null;
    target.f_etik = null;

    // Listeners are removed so the views no longer hold a reference to the unbound holder.
    view2131165316.setOnClickListener(null);
    view2131165316 = null;
    view2131165312.setOnClickListener(null);
    view2131165312 = null;
  }
}
