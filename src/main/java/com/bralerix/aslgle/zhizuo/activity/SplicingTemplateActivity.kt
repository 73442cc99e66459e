/*
 * Shows every layout from PuzzleUtils in a three-column grid and, when one is tapped, opens a
 * media picker and then SplicingTemplateNextActivity. The tapped layout's area count caps how many
 * photos may be picked, its class sets a layout type, and the adapter's theme id is passed along
 * unchanged. Once the picker returns, the chosen paths travel with these three values to the next
 * screen. Dialog and banner ads are loaded after the grid is wired up.
 */
package com.bralerix.aslgle.zhizuo.activity

import android.graphics.Color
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
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("选择模板").setTextColor(Color.WHITE)
        type = intent.getIntExtra("type", 0)
        val backButton = findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton()
        backButton.setColorFilter(Color.WHITE)
        backButton.setOnClickListener { finish() }
        findViewById<QMUITopBarLayout>(R.id.topBar).updateBottomSeparatorColor(Color.TRANSPARENT)
        val templateAdapter = SplicingTemplateAdapter()
        // A span count of 3 puts three templates on each row.
        findViewById<RecyclerView>(R.id.recycler_splicing_template).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.recycler_splicing_template).adapter = templateAdapter
        val data = PuzzleUtils.getAllPuzzleLayouts()
        templateAdapter.refreshData(data, null)
        templateAdapter.setOnItemClickListener { layout, themeId ->
            val count = layout.areaCount
            // slant layouts use type 0, straight layouts type 1
            val layoutType = if (layout is SlantPuzzleLayout) {
                0
            } else {
                1
            }
            // The area count doubles as the selection limit, so a four-area layout lets the user
            // pick four photos.
            selectImage(count, layoutType, themeId)
        }
        loadDialogAd()
        showBannerAd(findViewById(R.id.bannerView))
    }

    private var type = 2

    private fun selectImage(maxSelectCount: Int, layoutType: Int, themeId: Int) {
        PickerMediaActivity.show(this, 1, maxSelectCount, object : PickerMediaActivity.PickerListener {
            override fun onPicker(mediaList: ArrayList<MediaModel>) {
                // Paths keep the order of the picker's list, which is the order the next screen
                // receives them in.
                val paths = ArrayList<String>()
                mediaList.forEach { m ->
                    paths.add(m.path)
                }
                SplicingTemplateNextActivity.show(
                    mActivity,
                    paths, layoutType, maxSelectCount, themeId
                )
            }
        })
        // The hint is raised right after the picker call; with a limit of 4 it reads "请选择4张照片！".
        ToastUtils.toast(mActivity, "请选择${maxSelectCount}张照片！")
    }


}
