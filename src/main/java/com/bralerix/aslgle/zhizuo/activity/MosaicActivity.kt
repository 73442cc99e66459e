/*
 * Shows the image file whose path arrives in the "paths" intent extra on a mosaic editing view,
 * with clear, undo and cancel buttons plus dialog and banner ads. Saving writes the view's current
 * bitmap as a JPG through ImageUtils, shows a toast, sets RESULT_OK and closes the screen. The
 * companion show() launches the activity with the same "paths" key that init() reads.
 */
package com.bralerix.aslgle.zhizuo.activity

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.widget.FrameLayout

import com.bralerix.aslgle.zhizuo.R
import com.bralerix.aslgle.zhizuo.ad.AdActivity
import com.bralerix.aslgle.zhizuo.util.ImageUtils

import kotlinx.android.synthetic.main.activity_picture_edit_mosaic.*
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.toast

/*
 * 马赛克编辑页
 */
open class MosaicActivity : AdActivity() {

    /**
     * Stays empty until init() reads the extra, and is used only to decode the bitmap.
     */
    private var picPath = "" // 传进来的图片路径

    override fun getContentViewId(): Int {
        return R.layout.activity_picture_edit_mosaic
    }

    override fun isStatusTextBlack(): Boolean = false

    override fun init() {

        // 设置标题和返回键
        topBar.setTitle("马赛克")
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.top_bar_left_image)
                .setOnClickListener { finish() }
        topBar.addRightImageButton(R.mipmap.ic_picture_editor_save, R.id.top_bar_right_text)
                .setOnClickListener { save() }

        // 获取传进来的图片路径
        picPath = intent.getStringExtra("paths")!!

        // 加载广告
        loadDialogAd()
        showBannerAd(findViewById<FrameLayout>(R.id.bannerView))

        // 设置图片
        mv_picture_edit.setImageBitmap(BitmapFactory.decodeFile(picPath))

        // 各种操作点击事件
        ib_picture_edit_item_clear.setOnClickListener {
            mv_picture_edit.clear()
        }
        ib_picture_edit_item_back.setOnClickListener {
            mv_picture_edit.undo()
        }
        ib_picture_edit_item_cancel.setOnClickListener { finish() }
    }

    /*
     * 保存
     */
    private fun save() {
        ImageUtils.saveBitmapJPG(this, mv_picture_edit.imageBitmap)
        toast("保存成功~")
        // RESULT_OK reaches only a caller that started this activity for a result, and show() uses
        // a plain start.
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {

        @JvmStatic
        fun show(context: Context, picPath: String) {
            // init() reads this key with !!, so any launch without it throws.
            AnkoInternals.internalStartActivity(context, MosaicActivity::class.java, arrayOf("paths" to picPath))
        }
    }
}
