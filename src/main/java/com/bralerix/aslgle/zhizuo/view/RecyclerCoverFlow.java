/*
 * A horizontal list that scales items by distance from centre and, after a fling, snaps the
 * nearest one to the middle so the idle callback finds it.
 */
package com.bralerix.aslgle.zhizuo.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 画廊效果的 RecyclerView
 */
public class RecyclerCoverFlow extends RecyclerView {
    private final CoverFlowLayoutManger layoutManger;

    public RecyclerCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManger = new CoverFlowLayoutManger(context);
        setLayoutManager(layoutManger);
        // The snap helper centres an item as scrolling settles, which lets the layout manager's
        // idle check report it.
        new LinearSnapHelper().attachToRecyclerView(this);
    }

    public void setOnItemSelectedListener(CoverFlowLayoutManger.OnSelected onSelected) {
        layoutManger.setOnSelectedListener(onSelected);
    }
}
