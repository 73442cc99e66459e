package com.bralerix.aslgle.zhizuo.adapter;

import com.bralerix.aslgle.zhizuo.R;
import com.bralerix.aslgle.zhizuo.entity.DataModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 表情包：类型 1 小图，类型 2 大图
 */
public class Tab2Adapter extends BaseMultiItemQuickAdapter<DataModel, BaseViewHolder> {

    public Tab2Adapter(List<DataModel> data) {
        super(data);
        addItemType(1, R.layout.item_image);
        addItemType(2, R.layout.item_image_big);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        holder.setImageResource(R.id.iv_item, item.getImg());
    }
}
