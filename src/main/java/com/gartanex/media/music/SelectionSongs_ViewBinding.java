/*
 * Wires the three SelectionSongs buttons, bt_back_songs, bt_songs1 and bt_songs2, to their
 * handlers with debounced listeners; no fields of the activity are bound. The three view fields
 * keep each button only so unbind can remove its listener. target serves as the bound flag that
 * unbind checks.
 */
package com.gartanex.media.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectionSongs_ViewBinding implements Unbinder {
  private SelectionSongs target;

  /**
   * Holds bt_back_songs; the next two fields hold bt_songs1 and bt_songs2.
   */
  private View view7f0a0083;

  private View view7f0a008e;

  private View view7f0a008f;

  @UiThread
  public SelectionSongs_ViewBinding(SelectionSongs target) {
    // Needs the content view to be set first, since the lookups search from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectionSongs_ViewBinding(final SelectionSongs target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the handler method if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.bt_back_songs, "method 'onMBtBackSongsClicked'");
    view7f0a0083 = view;
    // A second tap arriving before the first click has been handled on the main thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtBackSongsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_songs1, "method 'onMBtSongs1Clicked'");
    view7f0a008e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtSongs1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_songs2, "method 'onMBtSongs2Clicked'");
    view7f0a008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtSongs2Clicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectionSongs target = this.target;
    // unbind runs once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listeners drops their captured references to the activity.
    view7f0a0083.setOnClickListener(null);
    view7f0a0083 = null;
    view7f0a008e.setOnClickListener(null);
    view7f0a008e = null;
    view7f0a008f.setOnClickListener(null);
    view7f0a008f = null;
  }
}
