/*
 * Lays out a list of image URIs as square thumbnails in a grid, or as a single child at its own
 * size when the list has one entry. setData sets the column count, replaces the children and loads
 * each URI. onMeasure then sizes each cell as a third of the width minus two gaps, and onLayout
 * places cells row by row.
 */
package com.elvano.healthyarchives.com.jklc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.util.ArrayList;

public class GridListView extends ViewGroup {
	private int mPadding = 0;
	private ArrayList<String> mData;
	/**
	 * Number of columns, set by setData: 1 for a single item and 3 otherwise. It stays 0 until a
	 * non-empty list arrives, and layoutChild places nothing while it is 0.
	 */
	private int mClunNum = 0;
	private int mItemWidth;

	public GridListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		// Gap between cells: 4 dp converted to pixels, so at density 2 it is 8 px.
		mPadding = (int) (4 * density);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		// Three cells and two gaps fill the width; a width of 308 with an 8 px gap gives cells of
		// 97.
		mItemWidth = (widthSpecSize - mPadding * 2) / 3;
		int count = getChildCount();
		// A single child is measured with no constraint so it keeps its own size.
		if (1 == count) {
			View child = getChildAt(0);
			child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
			setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
					child.getMeasuredHeight(), MeasureSpec.AT_MOST));
		} else {
			for (int i = 0; i < count; i++) {
				View child = getChildAt(i);
				child.measure(
						MeasureSpec.makeMeasureSpec(mItemWidth,
								MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(mItemWidth,
								MeasureSpec.EXACTLY));
			}
			int h;
			int childCount = count;
			// Rows are rounded up. For example, 7 children in 3 columns gives 3 rows and a height
			// of 3*item + 2*padding. With no children or no column count yet, the height is 0.
			int rowNum = mClunNum == 0 ? 0 : childCount / mClunNum;
			if (mClunNum != 0 && (childCount % mClunNum) != 0) {
				rowNum += 1;
			}
			h = Math.max(0, (rowNum) * mItemWidth + ((rowNum - 1) * mPadding));
			setMeasuredDimension(widthMeasureSpec,
					MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
		}

	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		int count = this.getChildCount();
		if (count == 1) {
			View view = this.getChildAt(0);
			// A lone child is placed at the top-left corner at its measured size.
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		}else{
			layoutChild(count, mClunNum);
		}
	}

	private void layoutChild(int childCount, int clunNum) {
		if (clunNum != 0) {
			for (int i = 0; i < childCount; i++) {
				View childView = this.getChildAt(i);
				// rowNum here is the horizontal slot and colNum the vertical one. For example,
				// with 3 columns index 4 gives slot 1 in the second row, so l = t = item +
				// padding.
				int rowNum = i % clunNum;
				int colNum = i / clunNum;
				int l = rowNum * mItemWidth + (rowNum * mPadding);
				int t = colNum * mItemWidth + (colNum * mPadding);
				childView.layout(l, t, l + mItemWidth, t + mItemWidth);
			}
		}
	}

	public void setData(ArrayList<String> data) {
		this.mData = data;
		// A null or empty list leaves the existing children and column count as they were.
		if (data != null) {
			int size = data.size();
			if (size != 0) {
				if (size == 1) {
					mClunNum = 1;
				} else {
					mClunNum = 3;
				}
				// removeAllViewsInLayout removes the old children without requesting a layout; the
				// following addView calls do request one.
				removeAllViewsInLayout();
				for (int i = 0; i < mData.size(); i++) {
					// Each thumbnail shows the launcher icon as a placeholder, scales with
					// CENTER_INSIDE and is limited to view_size in both directions.
					SimpleDraweeView mIcon = new SimpleDraweeView(
							ExitApplication.context);
					GenericDraweeHierarchy hierarchy = mIcon.getHierarchy();
					hierarchy.setPlaceholderImage(R.drawable.ic_launcher);
					hierarchy
							.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
					mIcon.setMaxWidth(CommonUtils.getDimens(R.dimen.view_size));
					mIcon.setMinimumWidth(CommonUtils
							.getDimens(R.dimen.view_size));
					mIcon.setMaxHeight(CommonUtils.getDimens(R.dimen.view_size));
					mIcon.setMinimumHeight(CommonUtils
							.getDimens(R.dimen.view_size));
					mIcon.setImageURI(mData.get(i));
					addView(mIcon);
				}
			}
		}

	}

}
