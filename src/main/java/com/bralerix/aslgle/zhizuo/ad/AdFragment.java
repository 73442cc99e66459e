package com.bralerix.aslgle.zhizuo.ad;

import com.bralerix.aslgle.zhizuo.base.BaseFragment;

public abstract class AdFragment extends BaseFragment {

    /**
     * fragmentAdClose runs when the video closes, fails or is skipped.
     */
    public void showVideoAd() {
        AdActivity.showVideoAd(requireActivity(), this::fragmentAdClose);
    }

    protected abstract void fragmentAdClose();

    protected abstract void fragmentAdDialogClose();
}
