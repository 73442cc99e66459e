/*
 * Displays the bitmap held in ThisUtils.currentPhoto and offers retake, save and share actions.
 * Retake recycles and clears that shared bitmap before closing, so a new photo must be stored
 * there before this screen opens again. Save and share both request MANAGE_EXTERNAL_STORAGE
 * through MyPermissionsUtils and write the JPG only inside the listener callback. Sharing sets a
 * local flag, so a later save skips writing the file a second time.
 */
package com.bralerix.aslgle.zhizuo.activity

import android.Manifest

import com.bralerix.aslgle.zhizuo.R
import com.bralerix.aslgle.zhizuo.base.BaseActivity
import com.bralerix.aslgle.zhizuo.util.FileUtils
import com.bralerix.aslgle.zhizuo.util.ImageUtils
import com.bralerix.aslgle.zhizuo.util.MyPermissionsUtils
import com.bralerix.aslgle.zhizuo.util.ThisUtils

import kotlinx.android.synthetic.main.activity_photo.*
import org.jetbrains.anko.toast

/*
 * 摄影图
 */
class PhotoActivity : BaseActivity() {

    override fun getContentViewId(): Int {
        return R.layout.activity_photo
    }

    override fun init() {

        // If currentPhoto is null, the screen closes at once, and the return stops any click
        // listeners from being set.
        if (ThisUtils.currentPhoto == null) {
            toast("拍摄失败！")
            finish()
            return
        }

        iv_photo.setImageBitmap(ThisUtils.currentPhoto)

        // 重拍
        qtv_rephotograph.setOnClickListener {
            try {
                ThisUtils.currentPhoto.recycle()
                ThisUtils.currentPhoto = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
            finish()
        }

        // 分享时已保存过，保存时不再重复保存
        var isSave = false

        // 保存
        qtv_save.setOnClickListener {
            // The flag lives in init's closure, so it starts as false each time the activity is
            // created.
            if (!isSave) {
                MyPermissionsUtils.requestPermissionsTurn(this, object : MyPermissionsUtils.HavePermissionListener {
                    override fun havePermission() {
                        ImageUtils.saveBitmapJPG(this@PhotoActivity, ThisUtils.currentPhoto)
                        toast("保存成功~")
                        finish()
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            } else {
                toast("保存成功~")
                finish()
            }
        }

        // 分享
        qtv_share.setOnClickListener {
            MyPermissionsUtils.requestPermissionsTurn(this, object : MyPermissionsUtils.HavePermissionListener {
                override fun havePermission() {
                    isSave = true
                    // The path returned by saveBitmapJPG is passed straight to the share call.
                    FileUtils.shareFile(this@PhotoActivity, ImageUtils.saveBitmapJPG(this@PhotoActivity, ThisUtils.currentPhoto))
                }
            }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        }
    }
}
