/*
 * Serves as a home screen. init titles the top bar and, unless AdConfig.adDisable is set, shows a
 * banner in bannerView and a video ad. Every button tap first asks for the storage permission
 * group. When all of it is granted, a video ad is requested and the tap is routed by view id:
 * straight to MineActivity or CameraActivity, or through PickerMediaActivity for one picked item
 * whose path goes to PictureEditorActivity or DrawBaseActivity2. A partial or refused grant only
 * shows a toast.
 */
package com.bralerix.aslgle.zhizuo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.bralerix.aslgle.zhizuo.R;
import com.bralerix.aslgle.zhizuo.ad.AdActivity;
import com.bralerix.aslgle.zhizuo.ad.AdConfig;
import com.bralerix.aslgle.zhizuo.entity.MediaModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class MainBackupActivity extends AdActivity implements View.OnClickListener {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.banner_view)
    FrameLayout bannerView;
    /**
     * Reassigned on every routed tap, including inside picker callbacks; it only ever holds the
     * last Intent built.
     */
    private Intent intent;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        topBar.setTitle("首页");
        showBannerAndVideoAd();
    }

    @OnClick({R.id.iv_mine, R.id.iv_edit, R.id.iv_mosaic, R.id.iv_graffiti, R.id.iv_clip, R.id.iv_filter, R.id.iv_camera})
    @Override
    public void onClick(View v) {
        // Storage access is requested on each tap, even for the buttons that open screens without
        // picking media.
        XXPermissions.with(mActivity)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            showVideoAd();
                            switch (v.getId()) {
                                case R.id.iv_mine:
                                    intent = new Intent(mActivity, MineActivity.class);
                                    startActivity(intent);
                                    break;
                                case R.id.iv_edit:
                                    // Edit, filter and clip share one flow and differ only in the
                                    // last argument: 0, 1 and 2. The picker is asked for one item,
                                    // and the callback opens the editor on element 0 of the list
                                    // it receives.
                                    PickerMediaActivity.show(MainBackupActivity.this, 1, medias -> PictureEditorActivity.show(mContext, medias.get(0).getPath(), 0));
                                    break;
                                case R.id.iv_filter:
                                    PickerMediaActivity.show(MainBackupActivity.this, 1, medias -> PictureEditorActivity.show(mContext, medias.get(0).getPath(), 1));
                                    break;
                                case R.id.iv_clip:
                                    PickerMediaActivity.show(MainBackupActivity.this, 1, medias -> PictureEditorActivity.show(mContext, medias.get(0).getPath(), 2));
                                    break;
                                case R.id.iv_mosaic:
                                    // Mosaic and graffiti open DrawBaseActivity2 with the picked
                                    // path under "camera_path", and "type" set to 4 for mosaic or
                                    // 3 for graffiti.
                                    PickerMediaActivity.show(MainBackupActivity.this, 1, new PickerMediaActivity.PickerListener() {
                                        @Override
                                        public void onPicker(ArrayList<MediaModel> medias) {
                                            intent = new Intent(mContext, DrawBaseActivity2.class);
                                            intent.putExtra("camera_path", medias.get(0).getPath());
                                            intent.putExtra("type", 4);
                                            startActivity(intent);
                                        }
                                    });
                                    break;
                                case R.id.iv_graffiti:
                                    PickerMediaActivity.show(MainBackupActivity.this, 1, new PickerMediaActivity.PickerListener() {
                                        @Override
                                        public void onPicker(ArrayList<MediaModel> medias) {
                                            intent = new Intent(mContext, DrawBaseActivity2.class);
                                            intent.putExtra("camera_path", medias.get(0).getPath());
                                            intent.putExtra("type", 3);
                                            startActivity(intent);
                                        }
                                    });
                                    break;
                                case R.id.iv_camera:
                                    intent = new Intent(mActivity, CameraActivity.class);
                                    startActivity(intent);
                                    break;
                            }
                        } else {
                            // Shown when all is false, meaning at least one storage permission in
                            // the group was not granted; nothing is opened.
                            Toast.makeText(mActivity, "无法访问本地存储!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Returns before either ad call when ads are off, so neither the banner nor the video ad is
     * requested on entry.
     */
    private void showBannerAndVideoAd() {
        if (AdConfig.adDisable) {
            return;
        }
        showBannerAd(bannerView);
        showVideoAd();
    }
}
