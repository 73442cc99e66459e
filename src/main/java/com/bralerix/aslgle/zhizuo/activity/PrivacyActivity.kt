package com.bralerix.aslgle.zhizuo.activity

import android.content.Context
import android.content.Intent
import com.bralerix.aslgle.zhizuo.R
import com.bralerix.aslgle.zhizuo.base.BaseActivity
import kotlinx.android.synthetic.main.activity_show.*

/*
 * 规则：0 隐私政策，1 用户协议
 */
class PrivacyActivity : BaseActivity() {

    override fun getContentViewId(): Int = R.layout.activity_show

    override fun init() {
        val privacy = intent.getIntExtra("rule", 0) == 0
        topBar.setTitle(getString(if (privacy) R.string.rule_privacy_title else R.string.rule_agreement_title))
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        tv_show.setText(if (privacy) R.string.rule_privacy_text else R.string.rule_agreement_text)
    }

    companion object {
        @JvmStatic
        fun showRule(context: Context, rule: Int) {
            context.startActivity(Intent(context, PrivacyActivity::class.java).putExtra("rule", rule))
        }
    }
}
