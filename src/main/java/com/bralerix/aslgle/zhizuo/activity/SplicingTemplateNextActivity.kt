package com.bralerix.aslgle.zhizuo.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import com.bralerix.aslgle.zhizuo.R
import com.bralerix.aslgle.zhizuo.base.BaseActivity
import com.bralerix.aslgle.zhizuo.util.ImageUtils
import com.xiaopo.flying.puzzle.PuzzleUtils
import kotlinx.android.synthetic.main.activity_show.*
import org.jetbrains.anko.toast

/*
 * 拼图：把选中的图片依次画进模板的各个区域
 */
class SplicingTemplateNextActivity : BaseActivity() {
    private lateinit var collage: Bitmap

    override fun getContentViewId(): Int = R.layout.activity_show

    override fun init() {
        topBar.setTitle("拼图")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        topBar.addRightImageButton(R.mipmap.ic_picture_editor_save, R.id.top_bar_right_text).setOnClickListener { save() }
        val paths = intent.getStringArrayListExtra("paths")!!
        val layout = PuzzleUtils.getPuzzleLayout(intent.getIntExtra("type", 1), intent.getIntExtra("count", paths.size), intent.getIntExtra("themeId", 0))
        collage = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(collage)
        canvas.drawColor(Color.WHITE)
        layout.getAreas(SIZE.toFloat(), SIZE.toFloat()).zip(paths).forEach { (area, path) ->
            val picture = ImageUtils.decodeSampled(path, SIZE) ?: return@forEach
            val bounds = RectF()
            area.computeBounds(bounds, true)
            // the middle of the picture that has the area's proportions
            val scale = maxOf(bounds.width() / picture.width, bounds.height() / picture.height)
            val width = (bounds.width() / scale).toInt()
            val height = (bounds.height() / scale).toInt()
            val left = (picture.width - width) / 2
            val top = (picture.height - height) / 2
            canvas.save()
            canvas.clipPath(area)
            canvas.drawBitmap(picture, Rect(left, top, left + width, top + height), bounds, null)
            canvas.restore()
        }
        iv_show.setImageBitmap(collage)
    }

    private fun save() {
        ImageUtils.saveBitmapJPG(this, collage)
        toast("保存成功~")
        finish()
    }

    companion object {
        private const val SIZE = 1080

        @JvmStatic
        fun show(activity: Activity, paths: ArrayList<String>, type: Int, count: Int, themeId: Int) {
            activity.startActivity(Intent(activity, SplicingTemplateNextActivity::class.java).putExtra("paths", paths)
                .putExtra("type", type).putExtra("count", count).putExtra("themeId", themeId))
        }
    }
}
