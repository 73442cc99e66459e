package com.bralerix.aslgle.zhizuo.activity

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.bralerix.aslgle.zhizuo.R
import com.bralerix.aslgle.zhizuo.base.BaseActivity
import com.bralerix.aslgle.zhizuo.entity.MediaModel
import com.bralerix.aslgle.zhizuo.util.ImageUtils
import com.bralerix.aslgle.zhizuo.util.MediaUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.android.synthetic.main.activity_picker.*
import org.jetbrains.anko.toast

/*
 * 选择本地图片，最多 maxCount 张；只选一张时点一下就返回
 */
class PickerMediaActivity : BaseActivity() {
    private val picked = ArrayList<MediaModel>()
    private var maxCount = 1

    private val adapter = object : BaseQuickAdapter<MediaModel, BaseViewHolder>(R.layout.item_image) {
        override fun convert(holder: BaseViewHolder, item: MediaModel) {
            val image = holder.getView<ImageView>(R.id.iv_item)
            image.setImageBitmap(ImageUtils.decodeSampled(item.path, 200))
            image.alpha = if (item in picked) 0.4f else 1f
        }
    }

    override fun getContentViewId(): Int = R.layout.activity_picker

    override fun init() {
        maxCount = intent.getIntExtra("maxCount", 1)
        topBar.setTitle("选择图片")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        topBar.addRightTextButton("完成", R.id.top_bar_right_text).setOnClickListener { done() }
        rv_picker.layoutManager = GridLayoutManager(this, 3)
        rv_picker.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> pick(adapter.getItem(position)) }
        MediaUtils.loadPictures(this) { adapter.setNewInstance(it) }
    }

    private fun pick(item: MediaModel) {
        when {
            item in picked -> picked.remove(item)
            picked.size >= maxCount -> {
                toast("最多选择${maxCount}张")
                return
            }
            else -> picked.add(item)
        }
        if (maxCount == 1) done() else adapter.notifyDataSetChanged()
    }

    private fun done() {
        if (picked.isEmpty()) {
            toast("请选择图片")
            return
        }
        listener?.onPicker(ArrayList(picked))
        listener = null
        finish()
    }

    interface PickerListener {
        fun onPicker(medias: ArrayList<MediaModel>)
    }

    companion object {
        private var listener: PickerListener? = null

        @JvmStatic
        fun show(activity: Activity, type: Int, listener: PickerListener) = show(activity, type, 1, listener)

        @JvmStatic
        fun show(activity: Activity, type: Int, maxCount: Int, listener: PickerListener) {
            this.listener = listener
            activity.startActivity(Intent(activity, PickerMediaActivity::class.java).putExtra("type", type).putExtra("maxCount", maxCount))
        }
    }
}
