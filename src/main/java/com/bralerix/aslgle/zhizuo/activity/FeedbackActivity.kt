package com.bralerix.aslgle.zhizuo.activity

import android.content.Intent
import com.bralerix.aslgle.zhizuo.R
import com.bralerix.aslgle.zhizuo.base.BaseActivity
import kotlinx.android.synthetic.main.activity_feedback.*
import org.jetbrains.anko.toast

/*
 * 意见反馈：内容通过分享发出
 */
class FeedbackActivity : BaseActivity() {

    override fun getContentViewId(): Int = R.layout.activity_feedback

    override fun init() {
        topBar.setTitle("意见反馈")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        btn_submit.setOnClickListener {
            val text = et_feedback.text.toString().trim()
            if (text.isEmpty()) {
                toast("请输入反馈内容")
            } else {
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                startActivity(Intent.createChooser(send, "意见反馈"))
                finish()
            }
        }
    }
}
