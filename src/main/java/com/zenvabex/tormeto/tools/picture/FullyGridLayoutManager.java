/*
 * A horizontal GridLayoutManager with four spans that reports its own measured size from a cached
 * item size, instead of taking the parent's size. In onMeasure it may measure one view from the
 * recycler into itemSize. It then adds one row or column step for each group of spanCount items.
 * itemSize is a field, so a size measured in one pass carries into later passes.
 */
package com.zenvabex.tormeto.tools.picture;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Holds the last measured item width at index 0 and height at index 1, margins included; it
     * starts at zero and is never reset between onMeasure calls.
     */
    public final int[] itemSize = new int[2];
    /**
     * Its item count decides whether onMeasure measures a view; nothing in this class updates it,
     * so it keeps the counts of a fresh State.
     */
    public final RecyclerView.State measureState = new RecyclerView.State();

    public FullyGridLayoutManager() {
        // No context is given; the grid has 4 spans, horizontal orientation and no reversed
        // layout.
        super(null, 4, RecyclerView.HORIZONTAL, false);
    }

    // Sizes the grid from the first item's measured size, one step per row or column.
    @Override
    public final void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int totalWidth = 0;
        int totalHeight = 0;
        // With no items the loop is skipped and both totals stay 0, so any dimension that is not
        // EXACTLY is measured as 0.
        int itemCount = getItemCount();

        int spanCount = getSpanCount();
        for (int i = 0; i < itemCount; ++i) {
            // In UNSPECIFIED mode the size part is only a hint, so the child's own layout params
            // settle its size.
            int itemWidthSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
            int itemHeightSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
            if (i < measureState.getItemCount()) {
                try {
                    View itemView = recycler.getViewForPosition(0);
                    if (itemView != null) {
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                        itemView.measure(ViewGroup.getChildMeasureSpec(itemWidthSpec, getPaddingLeft() + getPaddingRight(), layoutParams.width),
                                ViewGroup.getChildMeasureSpec(itemHeightSpec, getPaddingTop() + getPaddingBottom(), layoutParams.height));
                        this.itemSize[0] = itemView.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
                        this.itemSize[1] = itemView.getMeasuredHeight() + layoutParams.bottomMargin + layoutParams.topMargin;
                        // The view goes straight back to the recycler after measuring, so the
                        // later layout pass can reuse it.
                        recycler.recycleView(itemView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Horizontal: one column of width is added per spanCount items, and
            // the height is a single item's height. With 10 items, spanCount 4 and items 100 wide,
            // columns start at i = 0, 4 and 8, so the width is 300.
            if (getOrientation() == RecyclerView.HORIZONTAL) {
                if (i % spanCount == 0) {
                    totalWidth += this.itemSize[0];
                }
                if (i == 0) {
                    totalHeight = this.itemSize[1];
                }
            } else {
                // Vertical mirrors the horizontal case: height grows by one row per spanCount
                // items and width is one item wide; with 10 items, spanCount 4 and items 50 tall,
                // rows start at i = 0, 4 and 8, so the height is 150.
                if (i % spanCount == 0) {
                    totalHeight += this.itemSize[1];
                }
                if (i == 0) {
                    totalWidth = this.itemSize[0];
                }
            }
        }
        // An exact parent size wins; any other mode uses the computed total.
        setMeasuredDimension(widthMode == View.MeasureSpec.EXACTLY ? widthSize : totalWidth,
                heightMode == View.MeasureSpec.EXACTLY ? heightSize : totalHeight);
    }
}
