/*
 * Connects MainBackupActivity to its layout. The top bar and banner container are looked up as
 * required views of a fixed type, and each of the seven image buttons gets a click listener that
 * forwards to target.onClick. Every button view is kept in a field so that unbind can remove its
 * listener. unbind may run only once, because it clears target first.
 */
package com.bralerix.aslgle.zhizuo.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralerix.aslgle.zhizuo.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MainBackupActivity_ViewBinding implements Unbinder {
  private MainBackupActivity target;

  /**
   * Held only for unbind, which clears each view's listener and then the reference.
   */
  private View viewMine;
  private View viewCamera;
  private View viewEdit;
  private View viewFilter;
  private View viewClip;
  private View viewGraffiti;
  private View viewMosaic;

  /**
   * Without a source view, lookups run against the activity's window decor view.
   */
  public MainBackupActivity_ViewBinding(MainBackupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainBackupActivity_ViewBinding(final MainBackupActivity target, View source) {
    this.target = target;

    // Reused for each button lookup before being stored in that button's own field.
    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", FrameLayout.class);
    // findRequiredView throws if the id is missing, naming the bound method in its message; a
    // plain View is enough since only a listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_mine, "method 'onClick'");
    viewMine = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onClick'");
    viewCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onClick'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'onClick'");
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clip, "method 'onClick'");
    viewClip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_graffiti, "method 'onClick'");
    viewGraffiti = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mosaic, "method 'onClick'");
    viewMosaic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainBackupActivity target = this.target;
    // target is nulled before any field is cleared, so a second unbind fails here instead of
    // clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.bannerView = null;

    // Removing the listeners releases the anonymous listeners that captured the activity.
    viewMine.setOnClickListener(null);
    viewMine = null;
    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewClip.setOnClickListener(null);
    viewClip = null;
    viewGraffiti.setOnClickListener(null);
    viewGraffiti = null;
    viewMosaic.setOnClickListener(null);
    viewMosaic = null;
  }
}
