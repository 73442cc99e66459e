/*
 * Personal-center tab: it sets the title and sends three rows to other screens. Two rows open rule
 * pages through PrivacyActivity.showRule, and the third opens the feedback form.
 */
package com.bralerix.aslgle.zhizuo.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralerix.aslgle.zhizuo.R;
import com.bralerix.aslgle.zhizuo.activity.FeedbackActivity;
import com.bralerix.aslgle.zhizuo.activity.PrivacyActivity;
import com.bralerix.aslgle.zhizuo.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected void init() {
        topBar.setTitle("个人中心");

    }

    /**
     * One handler serves all three row ids. SettingFragment_ViewBinding attaches it to each row
     * and passes in the tapped view.
     */
    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View view) {
        switch (view.getId()) {
            // The integer chooses the page: layoutPrivacy passes 0 and policy passes 1. What each
            // number shows is decided inside PrivacyActivity.
            case R.id.layoutPrivacy:
                PrivacyActivity.showRule(getContext(), 0);
                break;
            case R.id.policy:
                PrivacyActivity.showRule(getContext(), 1);
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }
}
