/*
 * List item model for a list with more than one row type: each entry carries a drawable resource
 * id and a type number. getItemType hands that type number back to the list adapter, which uses it
 * to choose a layout for the entry. Two static factories build fixed lists. One has six entries,
 * all of type 1. The other has fourteen entries that mix types 1 and 2.
 */
package com.bralerix.aslgle.zhizuo.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bralerix.aslgle.zhizuo.R;

import java.util.ArrayList;
import java.util.List;

public class DataModel implements MultiItemEntity {
    /**
     * The constructor never sets this, so it stays 0 unless setId is called.
     */
    private int id;
    /**
     * Boxed because the getters and factories pass resource ids as Integer, so a null is possible
     * if set by hand.
     */
    private Integer img;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getImg() {
        return img;
    }

    public void setImg(Integer img) {
        this.img = img;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DataModel(Integer img,int type) {
        this.img = img;
        this.type = type;
    }

    /**
     * Builds a fresh list on every call, so callers may change it without affecting later calls.
     * Every entry has type 1, so all rows share one layout.
     */
    public static List<DataModel> getTopData() {
        List<DataModel> mDataModels = new ArrayList<>();
        mDataModels.add(new DataModel(R.mipmap.draw1_icon,1));
        mDataModels.add(new DataModel(R.mipmap.draw2_icon,1));
        mDataModels.add(new DataModel(R.mipmap.draw3_icon,1));
        mDataModels.add(new DataModel(R.mipmap.draw4_icon,1));
        mDataModels.add(new DataModel(R.mipmap.draw5_icon,1));
        mDataModels.add(new DataModel(R.mipmap.draw6_icon,1));
        return mDataModels;

    }

    /**
     * Only the first and third entries are type 1; the other twelve are type 2. For example, index
     * 1 (ic_2) gets the type-2 layout. A new list is built on each call.
     */
    public static List<DataModel> getDownData() {
        List<DataModel> mDataModels = new ArrayList<>();
        mDataModels.add(new DataModel(R.mipmap.ic_1,1));
        mDataModels.add(new DataModel(R.mipmap.ic_2,2));
        mDataModels.add(new DataModel(R.mipmap.ic_3,1));
        mDataModels.add(new DataModel(R.mipmap.ic_4,2));
        mDataModels.add(new DataModel(R.mipmap.ic_5,2));
        mDataModels.add(new DataModel(R.mipmap.ic_6,2));
        mDataModels.add(new DataModel(R.mipmap.ic_7,2));
        mDataModels.add(new DataModel(R.mipmap.ic_8,2));
        mDataModels.add(new DataModel(R.mipmap.ic_9,2));
        mDataModels.add(new DataModel(R.mipmap.ic_10,2));
        mDataModels.add(new DataModel(R.mipmap.ic_11,2));
        mDataModels.add(new DataModel(R.mipmap.ic_12,2));
        mDataModels.add(new DataModel(R.mipmap.ic_13,2));
        mDataModels.add(new DataModel(R.mipmap.ic_14,2));


        return mDataModels;

    }


    /**
     * Returns the same field as getType, so calling setType also changes which layout the adapter
     * picks for this entry.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
