/*
 * Binds LauncherActivity's splash container. The one-argument constructor searches the window
 * decor view, and lookup fails if R.id.splash_container is absent or not a FrameLayout. unbind
 * clears the field and throws if it is called a second time.
 */
package com.bralerix.aslgle.zhizuo.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralerix.aslgle.zhizuo.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  public LauncherActivity_ViewBinding(LauncherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    this.target = target;

    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LauncherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashContainer = null;
  }
}
