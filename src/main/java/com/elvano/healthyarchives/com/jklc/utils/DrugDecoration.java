/*
 * Decorates RecyclerView items by padding each one 10 px on every side and drawing a dashed blue
 * vertical connector between each pair of adjacent visible children. The constructors read the
 * screen density, which scales the stroke width, the dash lengths and the gap at the end of each
 * line. Drawing happens in onDrawOver, so the lines are painted on top of the item views. The
 * second constructor's flag shortens the connector into the last visible child.
 */
package com.elvano.healthyarchives.com.jklc.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elvano.healthyarchives.R;

public class DrugDecoration extends RecyclerView.ItemDecoration {
    /**
     * 分割线大小
     */
    private int divider = 10;
    private final Bitmap mIcon;
    private final float mDensity;
    private float mFlagLeft;
    /**
     * When true, the connector that reaches the last visible child ends higher by half of
     * margin_45; see onDrawOver.
     */
    private boolean mHasCheckedDrug = false;

    /**
     * 通过Paint来绘制我们的线段
     */
    private final Paint mPaint = new Paint();

    /**
     * 初始化画笔、图标及屏幕密度
     *
     * @param context
     */
    public DrugDecoration(Context context) {
        // 初始化mPaint相关属性
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.BLUE);
        mIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_drug_group);
        mDensity = context.getResources().getDisplayMetrics().density;
        mFlagLeft = 50;
    }


    public DrugDecoration(Context context, boolean hasCheckDrugResult) {
        // 初始化mPaint相关属性
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.BLUE);
        mIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_drug_group);
        mDensity = context.getResources().getDisplayMetrics().density;
        mFlagLeft = 50;
        mHasCheckedDrug = hasCheckDrugResult;
    }


    /**
     * @param c      用来绘制的画布
     * @param parent 在其上添加decoration的view
     * @param state
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    /**
     * 将线画在item的上面，通过虚线连接
     *
     * @param c      用来绘制的画布
     * @param parent 在其上添加decoration的view
     * @param state  当前整个的状态信息
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Only the currently attached children are iterated, so connectors cover the visible
        // window, not the whole adapter.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            //获取每一个child view
            View child = parent.getChildAt(i);
            parent.getChildAdapterPosition(child);

            float top = child.getTop();
            int bottom = child.getBottom();
            int left = child.getLeft();

            //虚线的横向偏移量
            int offset = CommonUtils.getDimens(R.dimen.padding_30dp) / 2;

            // 第一项上方不画线
            if (i == 0) {
                // Each connector joins child i-1 to child i, so the first visible child has no
                // line above it.
                continue;
            }

            View preChild = parent.getChildAt(i - 1);
            float preTop = preChild.getTop();
            int preBottom = preChild.getBottom();
            // Half the previous child's height, used to start the line that far above the current
            // child's top.
            float preMiddle = (preBottom - preTop) / 2.0F;

            // 初始化线段的paint
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(1.0F * mDensity);
            // Dashes and gaps are each 3dp long, converted to pixels through the density.
            mPaint.setPathEffect(new DashPathEffect(new float[]{3.0F * mDensity, 3.0F * mDensity}, 0.0F));
            Path path = new Path();
            float addDiffer;
            if (i == childCount - 1 && mHasCheckedDrug) {
                // For the last visible child with the flag set, the end point moves up by an extra
                // half of margin_45.
                addDiffer = (bottom - top) / 2.0F + CommonUtils.getDimens(R.dimen.margin_45) / 2;
            } else {
                addDiffer = (bottom - top) / 2.0F;
            }
            // The x position is left plus half of padding_30dp. Example with density 2 and no
            // flag: previous child height 100 gives preMiddle 50; current top 120 and bottom 220
            // give addDiffer 50. The line then runs from y 70 to y 220-50-20 = 150.
            path.moveTo(left + offset, top - preMiddle);
            path.lineTo(left + offset, bottom - addDiffer - 10.0F * mDensity);
            c.drawPath(path, mPaint);
        }
    }


    /**
     * 设置分割线偏移量,自动以padding值，是间隔距离变大
     *
     * @param outRect
     * @param view
     * @param parent
     * @param state
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // divider is in raw pixels, not scaled by density, and is applied to all four sides, so
        // two adjacent items end up 20 px apart.
        outRect.bottom = divider;
        outRect.top = divider;
        outRect.right = divider;
        outRect.left = divider;
    }

}
