/*
 * Connects a Selection activity to its layout in the Butter Knife style. The constructor finds
 * each required view under the source root. It stores the popup layer in capa_emergente and gives
 * three buttons debounced click listeners that call Selection's handlers. It keeps each button so
 * that unbind can detach it later. Each instance is meant to be bound once and unbound once.
 */
package com.gartanex.media.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Selection_ViewBinding implements Unbinder {
  private Selection target;

  private View btSelec1View;

  private View btSelec2View;

  private View btEmergenteYourmusicView;

  @UiThread
  public Selection_ViewBinding(Selection target) {
    // Searches from the window's decor view, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Selection_ViewBinding(final Selection target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the error that is raised when the id is missing or
    // the view is not a LinearLayout.
    target.capa_emergente = Utils.findRequiredViewAsType(source, R.id.capa_emergente, "field 'capa_emergente'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_selec1, "method 'onMBtSelec1Clicked'");
    btSelec1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtSelec1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_selec2, "method 'onMBtSelec2Clicked'");
    btSelec2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtSelec2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_emergente_yourmusic, "method 'onClickEmergente'");
    btEmergenteYourmusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler is given the clicked view; the other two take no arguments.
        target.onClickEmergente(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Selection target = this.target;
    // Clearing target before releasing the views makes a second unbind throw instead of detaching
    // the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.capa_emergente = null;

    btSelec1View.setOnClickListener(null);
    btSelec1View = null;
    btSelec2View.setOnClickListener(null);
    btSelec2View = null;
    btEmergenteYourmusicView.setOnClickListener(null);
    btEmergenteYourmusicView = null;
  }
}
