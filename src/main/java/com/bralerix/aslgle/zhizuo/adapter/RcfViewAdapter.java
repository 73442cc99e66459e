package com.bralerix.aslgle.zhizuo.adapter;

import android.widget.ImageView;

import com.bralerix.aslgle.zhizuo.R;
import com.bralerix.aslgle.zhizuo.entity.MediaModel;
import com.bralerix.aslgle.zhizuo.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 首页本地图片
 */
public class RcfViewAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    public RcfViewAdapter(List<MediaModel> data) {
        super(R.layout.item_image, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel media) {
        holder.<ImageView>getView(R.id.iv_item).setImageBitmap(ImageUtils.decodeSampled(media.getPath(), 300));
    }
}
