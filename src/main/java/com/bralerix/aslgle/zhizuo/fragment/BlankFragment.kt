/*
 * A fragment that gives BaseFragment the fragment_blank layout and does no widget setup of its
 * own.
 */
package com.bralerix.aslgle.zhizuo.fragment

import com.bralerix.aslgle.zhizuo.R
import com.bralerix.aslgle.zhizuo.base.BaseFragment

class BlankFragment : BaseFragment() {
    override val layoutId: Int
        get() = R.layout.fragment_blank

    override fun initKotlinWidget() {

    }
}
