/*
 * Connects PlaylistOptions to its layout. The constructor looks up five annotated views and five
 * buttons, stores the views in the activity's fields and wires each button to its handler; unbind
 * reverses all of it. The target field doubles as a bound flag: it is set at construction and
 * cleared by the first unbind, which is why a second unbind throws.
 */
package com.gartanex.media.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlaylistOptions_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private PlaylistOptions target;

  /**
   * Holds bt_new_pl so unbind can remove its listener. The four view fields below do the same for
   * bt_add_pl, bt_cancel_pl, bt_new_add_pl and bt_new_cancel_pl, in that order.
   */
  private View view7f0a00a9;

  private View view7f0a00a4;

  private View view7f0a00aa;

  private View view7f0a00ad;

  private View view7f0a00ae;

  @UiThread
  public PlaylistOptions_ViewBinding(PlaylistOptions target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, as PlaylistOptions does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaylistOptions_ViewBinding(final PlaylistOptions target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // is of another type.
    target.linearScroll = Utils.findRequiredViewAsType(source, R.id.llscroll, "field 'linearScroll'", LinearLayout.class);
    target.capa_opciones = Utils.findRequiredViewAsType(source, R.id.capa_opciones, "field 'capa_opciones'", LinearLayout.class);
    target.capa_new_pl = Utils.findRequiredViewAsType(source, R.id.capa_new_pl, "field 'capa_new_pl'", LinearLayout.class);
    target.capa_add_pl = Utils.findRequiredViewAsType(source, R.id.capa_add_pl, "field 'capa_add_pl'", LinearLayout.class);
    target.et_nombre = Utils.findRequiredViewAsType(source, R.id.etnombre, "field 'et_nombre'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_new_pl, "method 'onClickNewPl'");
    view7f0a00a9 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still pending on the main thread, so a double tap cannot run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewPl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_pl, "method 'onClickAddPl'");
    view7f0a00a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddPl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel_pl, "method 'onClickCancelPl'");
    view7f0a00aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelPl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_new_add_pl, "method 'onClickNewAddPl'");
    view7f0a00ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewAddPl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_new_cancel_pl, "method 'onClickNewCancelPl'");
    view7f0a00ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewCancelPl(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaylistOptions target = this.target;
    // This guard makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearScroll = null;
    target.capa_opciones = null;
    target.capa_new_pl = null;
    target.capa_add_pl = null;
    target.et_nombre = null;

    // Each anonymous listener references target, so clearing the listeners drops those references
    // along with the stored views.
    view7f0a00a9.setOnClickListener(null);
    view7f0a00a9 = null;
    view7f0a00a4.setOnClickListener(null);
    view7f0a00a4 = null;
    view7f0a00aa.setOnClickListener(null);
    view7f0a00aa = null;
    view7f0a00ad.setOnClickListener(null);
    view7f0a00ad = null;
    view7f0a00ae.setOnClickListener(null);
    view7f0a00ae = null;
  }
}
