package com.bralerix.aslgle.zhizuo.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.aslgle.zhizuo.R
import com.bralerix.aslgle.zhizuo.ad.AdActivity
import com.bralerix.aslgle.zhizuo.adapter.SplicingTemplateAdapter
import com.bralerix.aslgle.zhizuo.entity.MediaModel
import com.xiaopo.flying.puzzle.PuzzleUtils
import com.xiaopo.flying.puzzle.slant.SlantPuzzleLayout
import com.yyx.beautifylib.utils.ToastUtils
import com.qmuiteam.qmui.widget.QMUITopBarLayout

class SplicingTemplateActivity : AdActivity() {

    override fun getContentViewId(): Int {
        return R.layout.activity_splicing_template

    }

    override fun init() {
        // -1 is 0xFFFFFFFF, opaque white, matching the white tint on the back button.
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("选择模板").setTextColor(-1)
        type = intent.getIntExtra("type", 0)
        val backButton = findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton()
        backButton.setColorFilter(-1)
        backButton.setOnClickListener { finish() }
        // 0 is fully transparent, so the separator under the top bar is hidden.
        findViewById<QMUITopBarLayout>(R.id.topBar).updateBottomSeparatorColor(0)
        val spliAdapter = SplicingTemplateAdapter()
        findViewById<RecyclerView>(R.id.recycler_splicing_template).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.recycler_splicing_template).adapter = spliAdapter
        val data = PuzzleUtils.getAllPuzzleLayouts()
        spliAdapter.refreshData(data, null)
        spliAdapter.setOnItemClickListener { layout, themeId ->
            val count = layout.areaCount
            // slant layouts use type 0, straight layouts type 1
            var mtype = if (layout is SlantPuzzleLayout) {
                0
            } else {
                1
            }
            // The layout's area count becomes the picker's maximum, so a template with four areas
            // lets the user pick at most four photos.
            selectImage(count, mtype, themeId)
        }
        loadDialogAd()
        showBannerAd(findViewById(R.id.bannerView))
    }

    private var type = 2

    private fun selectImage(maxSelectCount: Int, mtype: Int, themeId: Int) {
        PickerMediaActivity.show(this, 1, maxSelectCount, object : PickerMediaActivity.PickerListener {
            override fun onPicker(mediaList: ArrayList<MediaModel>) {
                val paths = ArrayList<String>()
                // Paths keep the order of the returned list.
                mediaList.forEach { m ->
                    paths.add(m.path)
                }
                SplicingTemplateNextActivity.show(
                    mActivity,
                    paths, mtype, maxSelectCount, themeId
                )
            }
        })
        // Shown right after the picker is launched, not after a selection, so the prompt names the
        // photo count the chosen template needs.
        ToastUtils.toast(mActivity, "请选择${maxSelectCount}张照片！")
    }


}
