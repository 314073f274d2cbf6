/*
 * Binds Reproductor's views and click handlers. Fourteen fields are filled with views looked up by
 * id, and fourteen buttons get debounced listeners that forward to Reproductor methods. Two
 * buttons, bt_opciones and bt_play_stop, are both stored in a field and given a listener. The view
 * fields keep each clicked button so unbind can detach its listener and drop it. Unbind also nulls
 * every bound field on the target, after which the activity must not use them.
 */
package com.gartanex.media.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Reproductor_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; a null value means the bindings are
   * gone.
   */
  private Reproductor target;

  /**
   * Holds bt_opciones for unbind.
   */
  private View view7f0a00af;

  /**
   * Holds bt_play_stop for unbind.
   */
  private View view7f0a00b1;

  /**
   * Holds bt_prev for unbind.
   */
  private View view7f0a00b3;

  /**
   * Holds bt_poco_antes for unbind.
   */
  private View view7f0a00a2;

  /**
   * Holds bt_poco_despues for unbind.
   */
  private View view7f0a00b4;

  /**
   * Holds bt_next for unbind.
   */
  private View view7f0a00b7;

  /**
   * Holds bt_back_repro for unbind.
   */
  private View view7f0a00b8;

  /**
   * Holds bt_remove_song for unbind.
   */
  private View view7f0a00a3;

  /**
   * Holds bt_delete_list for unbind.
   */
  private View view7f0a00a0;

  /**
   * Holds bt_cancel_del for unbind.
   */
  private View view7f0a009e;

  /**
   * Holds btn_confirm1 for unbind.
   */
  private View view7f0a009f;

  /**
   * Holds btn_cancel1 for unbind.
   */
  private View view7f0a00a1;

  /**
   * Holds btn_confirm2 for unbind.
   */
  private View view7f0a009d;

  /**
   * Holds btn_cancel2 for unbind.
   */
  private View view7f0a00a4;

  @UiThread
  public Reproductor_ViewBinding(Reproductor target) {
    // Searches from the decor view, so it works only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Reproductor_ViewBinding(final Reproductor target, View source) {
    this.target = target;

    View view;
    target.titulo_repro = Utils.findRequiredViewAsType(source, R.id.titulo_repro, "field 'titulo_repro'", TextView.class);
    // One lookup serves both the field and the handler. castView then checks that the view is an
    // ImageView before it is assigned to bt_opc.
    view = Utils.findRequiredView(source, R.id.bt_opciones, "field 'bt_opc' and method 'onClickOpciones'");
    target.bt_opc = Utils.castView(view, R.id.bt_opciones, "field 'bt_opc'", ImageView.class);
    view7f0a00af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpciones(p0);
      }
    });
    // Field display_anima is bound to the id diplay_anima. The id and field names differ, so
    // search by the id when editing the layout.
    target.display_anima = Utils.findRequiredViewAsType(source, R.id.diplay_anima, "field 'display_anima'", ImageView.class);
    target.tv_titulo = Utils.findRequiredViewAsType(source, R.id.tv_repro_titulo, "field 'tv_titulo'", TextView.class);
    target.tv_autor = Utils.findRequiredViewAsType(source, R.id.tv_repro_autor, "field 'tv_autor'", TextView.class);
    target.tv_duracion = Utils.findRequiredViewAsType(source, R.id.tv_repro_duracion, "field 'tv_duracion'", TextView.class);
    // Both ll_barra_movil and ll_barra_tablet are required, so every layout loaded for Reproductor
    // must contain both ids or binding throws.
    target.ll_barra_movil = Utils.findRequiredViewAsType(source, R.id.barra_movil, "field 'll_barra_movil'", LinearLayout.class);
    target.ll_barra_tablet = Utils.findRequiredViewAsType(source, R.id.barra_tablet, "field 'll_barra_tablet'", LinearLayout.class);
    target.sb_musica = Utils.findRequiredViewAsType(source, R.id.sb_musica, "field 'sb_musica'", SeekBar.class);
    // Same pattern as bt_opciones: the play button is kept in b_play_stop and also forwards clicks
    // to onClickPlayStop.
    view = Utils.findRequiredView(source, R.id.bt_play_stop, "field 'b_play_stop' and method 'onClickPlayStop'");
    target.b_play_stop = Utils.castView(view, R.id.bt_play_stop, "field 'b_play_stop'", ImageView.class);
    view7f0a00b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayStop(p0);
      }
    });
    target.fr_tapa = Utils.findRequiredViewAsType(source, R.id.fr_tapa, "field 'fr_tapa'", FrameLayout.class);
    // The three overlay layouts are bound as fields only, with no listener attached here.
    target.capa_emergente_general = Utils.findRequiredViewAsType(source, R.id.capa_emergente_general, "field 'capa_emergente_general'", LinearLayout.class);
    target.capa_remove_list = Utils.findRequiredViewAsType(source, R.id.capa_delete_list, "field 'capa_remove_list'", LinearLayout.class);
    target.capa_remove_song = Utils.findRequiredViewAsType(source, R.id.capa_delete_song, "field 'capa_remove_song'", LinearLayout.class);
    // From here on, buttons are bound for their click handlers only, and no field of Reproductor
    // receives them.
    view = Utils.findRequiredView(source, R.id.bt_prev, "method 'onClickPrev'");
    view7f0a00b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrev(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_poco_antes, "method 'onClickPocoAntes'");
    view7f0a00a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPocoAntes(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_poco_despues, "method 'onClickPocoDespues'");
    view7f0a00b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPocoDespues(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClickNext'");
    view7f0a00b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_back_repro, "method 'onClickBackRepro'");
    view7f0a00b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackRepro(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_remove_song, "method 'onClickRemoveSong'");
    view7f0a00a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRemoveSong(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_delete_list, "method 'onClickDeleteList'");
    view7f0a00a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel_del, "method 'onClickCancelDel'");
    view7f0a009e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelDel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm1, "method 'onClickConfirm1'");
    view7f0a009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm1(p0);
      }
    });
    // Unlike the earlier handlers, onCancel1Clicked, onConfirm2Clicked and onCancel2Clicked take
    // no View, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.btn_cancel1, "method 'onCancel1Clicked'");
    view7f0a00a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm2, "method 'onConfirm2Clicked'");
    view7f0a009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel2, "method 'onCancel2Clicked'");
    view7f0a00a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel2Clicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Reproductor target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the layout, and any Reproductor code
    // reading them after unbind sees null.
    target.titulo_repro = null;
    target.bt_opc = null;
    target.display_anima = null;
    target.tv_titulo = null;
    target.tv_autor = null;
    target.tv_duracion = null;
    target.ll_barra_movil = null;
    target.ll_barra_tablet = null;
    target.sb_musica = null;
    target.b_play_stop = null;
    target.fr_tapa = null;
    target.capa_emergente_general = null;
    target.capa_remove_list = null;
    target.capa_remove_song = null;

    // Listeners are removed in the order they were set; each one captures target, so detaching
    // them breaks that reference.
    view7f0a00af.setOnClickListener(null);
    view7f0a00af = null;
    view7f0a00b1.setOnClickListener(null);
    view7f0a00b1 = null;
    view7f0a00b3.setOnClickListener(null);
    view7f0a00b3 = null;
    view7f0a00a2.setOnClickListener(null);
    view7f0a00a2 = null;
    view7f0a00b4.setOnClickListener(null);
    view7f0a00b4 = null;
    view7f0a00b7.setOnClickListener(null);
    view7f0a00b7 = null;
    view7f0a00b8.setOnClickListener(null);
    view7f0a00b8 = null;
    view7f0a00a3.setOnClickListener(null);
    view7f0a00a3 = null;
    view7f0a00a0.setOnClickListener(null);
    view7f0a00a0 = null;
    view7f0a009e.setOnClickListener(null);
    view7f0a009e = null;
    view7f0a009f.setOnClickListener(null);
    view7f0a009f = null;
    view7f0a00a1.setOnClickListener(null);
    view7f0a00a1 = null;
    view7f0a009d.setOnClickListener(null);
    view7f0a009d = null;
    view7f0a00a4.setOnClickListener(null);
    view7f0a00a4 = null;
  }
}
