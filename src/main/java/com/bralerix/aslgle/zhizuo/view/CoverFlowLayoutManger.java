/*
 * Rescaling runs after super's layout and scroll so freshly added or moved children get their
 * scale; selection reuses the same distance measure once scrolling goes idle.
 */
package com.bralerix.aslgle.zhizuo.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list whose items shrink with their distance from the centre; reports the centred item
 * when scrolling stops.
 */
public class CoverFlowLayoutManger extends LinearLayoutManager {

    public interface OnSelected {
        void onItemSelected(int position);
    }

    private OnSelected onSelected;

    public CoverFlowLayoutManger(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void setOnSelectedListener(OnSelected onSelected) {
        this.onSelected = onSelected;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        for (int i = 0; i < getChildCount(); i++) {
            // A child qualifies when its centre lies within half its own width of the list centre,
            // as a snap to centre leaves it.
            if (state == RecyclerView.SCROLL_STATE_IDLE && onSelected != null && distance(getChildAt(i)) < getChildAt(i).getWidth() / 2f) {
                onSelected.onItemSelected(getPosition(getChildAt(i)));
            }
        }
    }

    private float distance(View child) {
        // Uses decorated layout bounds, which setScaleX/Y do not change, so scaling never feeds
        // back into the distance.
        return Math.abs(getWidth() / 2f - (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f);
    }

    private void scaleChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Scale falls linearly from 1 at the centre to 0.7 at half the list width or beyond:
            // list 1000 wide, child centre at 750, distance 250, ratio 0.5, scale 0.85; max(1, …)
            // avoids dividing by zero before the list has a width.
            float scale = 1 - 0.3f * Math.min(1, distance(child) / Math.max(1, getWidth() / 2f));
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
