/*
 * Home screen with two parts: a cover-flow carousel of pictures from the device, and below it a
 * three-column grid of six tool icons. The carousel is filled only after the storage permission is
 * granted. If the permission is denied, or no pictures come back, the empty view is shown instead.
 * Tapping a tool does not open it right away. The tap stores the grid position in clickPos and
 * shows a video ad. When AdFragment later calls fragmentAdClose, that stored position picks which
 * editor to launch, most often after the user chooses one picture. clickPos is then reset to -1.
 */
package com.bralerix.aslgle.zhizuo.fragment;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.bralerix.aslgle.zhizuo.R;
import com.bralerix.aslgle.zhizuo.activity.DrawBaseActivity2;
import com.bralerix.aslgle.zhizuo.activity.MosaicActivity;
import com.bralerix.aslgle.zhizuo.activity.PickerMediaActivity;
import com.bralerix.aslgle.zhizuo.activity.PictureEditorActivity;
import com.bralerix.aslgle.zhizuo.activity.SplicingTemplateActivity;
import com.bralerix.aslgle.zhizuo.ad.AdFragment;
import com.bralerix.aslgle.zhizuo.adapter.RcfViewAdapter;
import com.bralerix.aslgle.zhizuo.adapter.UiAdapter;
import com.bralerix.aslgle.zhizuo.decoration.GridSpaceItemDecoration;
import com.bralerix.aslgle.zhizuo.entity.MediaModel;
import com.bralerix.aslgle.zhizuo.util.MediaUtils;
import com.bralerix.aslgle.zhizuo.view.CoverFlowLayoutManger;
import com.bralerix.aslgle.zhizuo.view.RecyclerCoverFlow;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * description:首页
 */
public class HomeFrament extends AdFragment {


    /**
     * These bound fields are filled by HomeFrament_ViewBinding and set back to null on unbind.
     * init and the callbacks depend on them being bound.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.empty)
    ConstraintLayout empty;
    private UiAdapter mUiAdapter;
    @BindView(R.id.rcfView)
    RecyclerCoverFlow rcfView;
    private RcfViewAdapter mRcfViewAdapter;
    /**
     * Picture paths kept in the same order as the carousel adapter's items, so a tapped carousel
     * position can index straight into this list.
     */
    private List<String> mImgs = new ArrayList<>();

    @Override
    protected void init() {
        topbar.setTitle("首页");
        // The loading indicator is hidden only inside the permission callbacks that initRcf sets
        // up.
        showLoading("加载中");
        initRcf();
        initUi();
    }

    private void initUi() {
        mUiAdapter = new UiAdapter(getUiData());
        // Three columns, so the six icons form two rows.
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Spacing is converted from dp to pixels so the gaps scale with screen density.
        list.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 40), QMUIDisplayHelper.dp2px(getContext(), 24)));
        list.setAdapter(mUiAdapter);
        // Only records which tool was tapped; the tool itself opens in fragmentAdClose once the ad
        // has closed.
        mUiAdapter.setOnItemClickListener((adapter, view, position) -> {
            clickPos = position;
            showVideoAd();
        });
    }

    /**
     * -1 means no tool is waiting to open. As an int field it starts at 0 until the first tool has
     * run.
     */
    private int clickPos;

    /**
     * The order here fixes each icon's position, and fragmentAdClose uses that position as its
     * switch case. Reordering this list without updating the switch would open the wrong tool, for
     * example index 2 (masaike) goes to MosaicActivity.
     */
    private List<Integer> getUiData() {
        List<Integer> data = new ArrayList<>();
        data.add(R.mipmap.caijian_icon);
        data.add(R.mipmap.pingtu_icon);
        data.add(R.mipmap.masaike_icon);
        data.add(R.mipmap.wenzi_icon);
        data.add(R.mipmap.lvjing_icon);
        data.add(R.mipmap.tuya_icon);
        return data;
    }

    private void initRcf() {
        // Starts with no data; loadPics supplies the items later through setNewInstance.
        mRcfViewAdapter = new RcfViewAdapter(null);
        // The request is asynchronous, so the lines after it run before either callback does.
        XXPermissions.with(getContext()).permission(Permission.MANAGE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                hideLoading();
                // On a partial grant (all false), loading is hidden but nothing loads and the
                // empty view stays as it was.
                if (all) {
                    loadPics();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                hideLoading();
                empty.setVisibility(View.VISIBLE);
            }
        });
        rcfView.setAdapter(mRcfViewAdapter);
        mRcfViewAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes mImgs, which loadPics fills in the same order as the adapter's
            // items.
            ImagePreview.getInstance().setContext(requireContext())
                    .setImage(mImgs.get(position))
                    .setShowCloseButton(false)
                    .setShowDownButton(false)
                    .start();
        });
        // Selection changes in the carousel are ignored; the listener body is empty.
        rcfView.setOnItemSelectedListener(new CoverFlowLayoutManger.OnSelected() {
            @Override
            public void onItemSelected(int position) {
            }
        });
    }

    private void loadPics() {
        MediaUtils.loadPictures(requireActivity(), new MediaUtils.LoadMediaCallback() {
            @Override
            public void callback(ArrayList<MediaModel> mediaModels) {
                // A null or empty result shows the empty view. rcfView's visibility is not changed
                // in that branch.
                if (mediaModels != null && mediaModels.size() != 0) {
                    empty.setVisibility(View.GONE);
                    rcfView.setVisibility(View.VISIBLE);
                    // mImgs is cleared and rebuilt right after the adapter data is replaced, so
                    // the path at index i always matches carousel item i.
                    mRcfViewAdapter.setNewInstance(mediaModels);
                    mImgs.clear();
                    for (MediaModel mediaModel : mediaModels) {
                        mImgs.add(mediaModel.getPath());
                    }
                } else {
                    empty.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    protected void fragmentAdClose() {
        // Open the tool picked before the ad was shown
        topbar.post(() -> {
            if (clickPos != -1) {
                switch (clickPos) {
                    case 0:
                        // Picks one picture and opens PictureEditorActivity in mode 2. pics.get(0)
                        // expects the picker to return at least one item.
                        PickerMediaActivity.show(requireActivity(), 1, new PickerMediaActivity.PickerListener() {
                            @Override
                            public void onPicker(ArrayList<MediaModel> pics) {
                                PictureEditorActivity.show(mContext, pics.get(0).getPath(), 2);

                            }
                        });
                        break;
                    case 1:
                        // The layout tool needs no chosen picture, so it skips the picker and
                        // opens the template screen directly.
                        startActivity(new Intent(getContext(), SplicingTemplateActivity.class));
                        break;
                    case 2:
                        PickerMediaActivity.show(requireActivity(), 1, new PickerMediaActivity.PickerListener() {
                            @Override
                            public void onPicker(ArrayList<MediaModel> pics) {
                                MosaicActivity.show(getContext(), pics.get(0).getPath());
                            }
                        });
                        break;
                    case 3:
                        PickerMediaActivity.show(requireActivity(), 1, new PickerMediaActivity.PickerListener() {
                            @Override
                            public void onPicker(ArrayList<MediaModel> pics) {
                                // Same editor as case 0, but in mode 3. Case 4 below uses mode 1.
                                PictureEditorActivity.show(mContext, pics.get(0).getPath(), 3);

                            }
                        });
                        break;
                    case 4:
                        PickerMediaActivity.show(requireActivity(), 1, new PickerMediaActivity.PickerListener() {
                            @Override
                            public void onPicker(ArrayList<MediaModel> pics) {
                                PictureEditorActivity.show(mContext, pics.get(0).getPath(), 1);

                            }
                        });
                        break;
                    case 5:
                        PickerMediaActivity.show(requireActivity(), 1, new PickerMediaActivity.PickerListener() {
                            @Override
                            public void onPicker(ArrayList<MediaModel> pics) {
                                // The drawing screen gets the picture path as camera_path along
                                // with type 3.
                                Intent intent = new Intent(mContext, DrawBaseActivity2.class);
                                intent.putExtra("camera_path", pics.get(0).getPath());
                                intent.putExtra("type", 3);
                                startActivity(intent);
                            }
                        });

                        break;
                }
                // Reset so that a later ad close, with no new tap in between, launches nothing.
                clickPos=-1;
            }
        });
    }

    /**
     * Dismissing the ad dialog does nothing here; clickPos keeps its value.
     */
    @Override
    protected void fragmentAdDialogClose() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }
}
