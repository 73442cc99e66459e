package com.bralerix.aslgle.zhizuo.adapter;

import com.bralerix.aslgle.zhizuo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 首页工具图标
 */
public class UiAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public UiAdapter(List<Integer> data) {
        super(R.layout.item_image, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer icon) {
        holder.setImageResource(R.id.iv_item, icon);
    }
}
