package com.bralerix.aslgle.zhizuo.activity

import kotlinx.android.synthetic.main.activity_picture_edit_mosaic.*

/*
 * 涂鸦（type 3）/ 马赛克（type 4），图片路径在 camera_path
 */
class DrawBaseActivity2 : MosaicActivity() {

    override fun init() {
        intent.putExtra("paths", intent.getStringExtra("camera_path"))
        super.init()
        if (intent.getIntExtra("type", 4) == 3) {
            topBar.setTitle("涂鸦")
            mv_picture_edit.setGraffiti(true)
        }
    }
}
