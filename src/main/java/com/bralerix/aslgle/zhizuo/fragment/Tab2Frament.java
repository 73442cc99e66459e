/*
 * Sticker tab built from two fixed lists of image entries from DataModel. The top list is a
 * uniform three-column grid from getTopData, and the bottom list is a three-column staggered grid
 * from getDownData. Tapping an entry in either list stores it in mDataModel and shows a video ad.
 * When the ad closes, fragmentAdClose opens PciDownActivity with that entry's drawable id. Both
 * lists share this one field, so the most recent tap wins.
 */
package com.bralerix.aslgle.zhizuo.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bralerix.aslgle.zhizuo.R;
import com.bralerix.aslgle.zhizuo.activity.PciDownActivity;
import com.bralerix.aslgle.zhizuo.ad.AdFragment;
import com.bralerix.aslgle.zhizuo.adapter.Tab2Adapter;
import com.bralerix.aslgle.zhizuo.decoration.GridSpaceItemDecoration;
import com.bralerix.aslgle.zhizuo.entity.DataModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.topList)
    RecyclerView topList;
    @BindView(R.id.downList)
    RecyclerView downList;
    /**
     * Stays null until the first tap and is never cleared afterwards. A later ad close with no new
     * tap therefore reopens the last chosen entry.
     */
    private DataModel mDataModel;

    @Override
    protected void init() {
        topbar.setTitle("表情包");
        initTopList();
        initDownList();
    }

    private void initDownList() {
        Tab2Adapter mDownAdapter = new Tab2Adapter(DataModel.getDownData());
        // A staggered grid lets rows in the same line have different heights.
        downList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        downList.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 12), QMUIDisplayHelper.dp2px(getContext(), 12)));
        downList.setAdapter(mDownAdapter);
        mDownAdapter.setOnItemClickListener((adapter, view, position) -> {
            // getItem returns the DataModel at the tapped position from the list built by
            // getDownData.
            mDataModel = mDownAdapter.getItem(position);
            showVideoAd();
        });
    }

    private void initTopList() {
        Tab2Adapter mTopAdapter = new Tab2Adapter(DataModel.getTopData());
        topList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        topList.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 12), QMUIDisplayHelper.dp2px(getContext(), 12)));
        topList.setAdapter(mTopAdapter);
        mTopAdapter.setOnItemClickListener((adapter, view, position) -> {
            mDataModel = mTopAdapter.getItem(position);
            showVideoAd();
        });
    }

    @Override
    protected void fragmentAdClose() {
        // Posted so the screen opens after the current UI work, such as the ad closing, has
        // finished.
        topbar.post(() -> {
            if (mDataModel != null) {
                Intent mIntent = new Intent(getContext(), PciDownActivity.class);
                // The extra named path carries the drawable resource id as an Integer, not a file
                // path.
                mIntent.putExtra("path", mDataModel.getImg());
                startActivity(mIntent);
            }
        });
    }

    /**
     * Dismissing the ad dialog does nothing here; mDataModel keeps its value.
     */
    @Override
    protected void fragmentAdDialogClose() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }
}
