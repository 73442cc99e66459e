package com.bralerix.aslgle.zhizuo;

import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bralerix.aslgle.zhizuo.base.BaseActivity;
import com.bralerix.aslgle.zhizuo.fragment.HomeFrament;
import com.bralerix.aslgle.zhizuo.fragment.SettingFragment;
import com.bralerix.aslgle.zhizuo.fragment.Tab2Frament;

/**
 * 主页：底部栏切换 首页 / 表情包 / 我的
 */
public class MainActivity extends BaseActivity {
    private final Fragment[] fragments = {new HomeFrament(), new Tab2Frament(), new SettingFragment()};
    private final TextView[] tabs = new TextView[3];

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home;
    }

    @Override
    protected void init() {
        int[] ids = {R.id.tab_home, R.id.tab_emoji, R.id.tab_mine};
        for (int i = 0; i < ids.length; i++) {
            int index = i;
            tabs[i] = findViewById(ids[i]);
            tabs[i].setOnClickListener(v -> select(index));
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            }
        }
        select(0);
    }

    private void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setTextColor(i == index ? getResources().getColor(R.color.app_primary) : Color.GRAY);
            if (i != index && fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.fl_container, fragments[index], "tab" + index);
        }
        transaction.commitNow();
    }
}
