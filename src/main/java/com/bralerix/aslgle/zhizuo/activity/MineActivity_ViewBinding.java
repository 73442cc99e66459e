package com.bralerix.aslgle.zhizuo.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralerix.aslgle.zhizuo.R;

public class MineActivity_ViewBinding implements Unbinder {
  private MineActivity target;

  private View feedbackView;
  private View policyView;
  private View layoutPrivacyView;

  public MineActivity_ViewBinding(MineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    };
    feedbackView = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
    feedbackView.setOnClickListener(listener);
    policyView = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
    policyView.setOnClickListener(listener);
    layoutPrivacyView = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
    layoutPrivacyView.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    MineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;

    feedbackView.setOnClickListener(null);
    feedbackView = null;
    policyView.setOnClickListener(null);
    policyView = null;
    layoutPrivacyView.setOnClickListener(null);
    layoutPrivacyView = null;
  }
}
