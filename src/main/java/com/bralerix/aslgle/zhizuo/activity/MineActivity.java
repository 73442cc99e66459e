/*
 * Runs a screen whose back icon finishes the activity. viewClick routes three rows by id: feedback
 * opens FeedbackActivity, layoutPrivacy calls PrivacyActivity.showRule with 0, and policy calls it
 * with 1. The back listener is set in init, while the three rows are bound through @OnClick.
 */
package com.bralerix.aslgle.zhizuo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralerix.aslgle.zhizuo.R;
import com.bralerix.aslgle.zhizuo.base.BaseActivity;

public class MineActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void init() {

        back.setOnClickListener((view) -> finish());
    }

    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                Intent intent = new Intent(this, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.showRule(this, 0);
                break;
            case R.id.policy:
                PrivacyActivity.showRule(this, 1);
                break;
            default:
                break;
        }
    }

}
