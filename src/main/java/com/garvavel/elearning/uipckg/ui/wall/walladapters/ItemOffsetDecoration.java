/*
 * Gives every item of a RecyclerView the same inset on all four sides, read once from a dimension
 * resource in pixels. Because neighbours each add their own inset, the gap between two items is
 * twice the offset, while the list's outer edge gets it once.
 */
package com.garvavel.elearning.uipckg.ui.wall.walladapters;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same offset, a dimension resource, on every side of each item.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    private final int offset;

    public ItemOffsetDecoration(Context context, @DimenRes int offsetId) {
        // Converted to whole pixels once here, not on every layout pass.
        offset = context.getResources().getDimensionPixelSize(offsetId);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(offset, offset, offset, offset);
    }
}
