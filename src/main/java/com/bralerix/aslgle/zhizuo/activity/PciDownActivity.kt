package com.bralerix.aslgle.zhizuo.activity

import android.graphics.BitmapFactory
import com.bralerix.aslgle.zhizuo.R
import com.bralerix.aslgle.zhizuo.base.BaseActivity
import com.bralerix.aslgle.zhizuo.util.ImageUtils
import kotlinx.android.synthetic.main.activity_show.*
import org.jetbrains.anko.toast

/*
 * 表情包：显示并保存 path 里的图片资源
 */
class PciDownActivity : BaseActivity() {

    override fun getContentViewId(): Int = R.layout.activity_show

    override fun init() {
        val picture = intent.getIntExtra("path", 0)
        topBar.setTitle("表情包")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        topBar.addRightImageButton(R.mipmap.ic_picture_editor_save, R.id.top_bar_right_text).setOnClickListener {
            ImageUtils.saveBitmapJPG(this, BitmapFactory.decodeResource(resources, picture))
            toast("保存成功~")
        }
        iv_show.setImageResource(picture)
    }
}
