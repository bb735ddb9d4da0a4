/*
 * Vertical LinearLayoutManager that never scrolls vertically on its own.
 */
package com.elvano.healthyarchives.com.jklc.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical layout manager for a RecyclerView inside a scrolling parent: with a wrap_content height
 * the list lays out all its rows, and scrolling is left to the parent.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false stops the RecyclerView from scrolling vertically itself, so vertical
        // drags reach the enclosing scrolling parent.
        return false;
    }
}
