package com.bralerix.aslgle.zhizuo.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

abstract class BaseFragment : Fragment() {
    protected abstract val layoutId: Int
    protected lateinit var mContext: Context
    private var loading: QMUITipDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        initKotlinWidget()
        init()
    }

    protected open fun init() {}

    protected open fun initKotlinWidget() {}

    protected fun showLoading(msg: String) {
        loading = QMUITipDialog.Builder(mContext).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(msg).create()
        loading?.show()
    }

    protected fun hideLoading() {
        loading?.dismiss()
    }
}
