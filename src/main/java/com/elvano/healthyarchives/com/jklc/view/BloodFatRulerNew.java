/*
 * Draws the same kind of draggable ruler strip, here with values 2 to 12 and value 8 (index 6) on
 * baseCenterLine at rest. A drag inside the strip moves totalDix and baseCenterLine together,
 * notifies the OnPositionChanged listener and redraws; onDraw builds the Paint in drawBackground
 * before the centre line and ticks use it. The view's size comes from setWidthHeight, which must
 * be called before layout measures the view.
 */
package com.elvano.healthyarchives.com.jklc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.HashMap;

public class BloodFatRulerNew extends View {
	private Paint paint;
	/**
	 * Index i holds value i + 2, so indexes and labels differ by two.
	 */
	private ArrayList<Integer> bloodGlucoseList;
	// scroller对象处理滑动事件
	private Scroller scroller;
	private float downX;
	private float mMovedX;
	private float baseCenterLine; // 基线的中心位置
	/**
	 * 手指点击的y轴坐标
	 */
	private float downY;
	/**
	 * 控件的宽,高
	 */
	private float viewWidth, viewHeight;
	/**
	 * 每个记录的平均宽度
	 */
	private float averageViewWidth;
	/**
	 * 手机的宽高
	 */
	private int measureWidth, measureHeight;
	/***
	 * 存储每个坐标的点击位置
	 */
	private HashMap<String, String> position;

	private int BWScreenWidth;
	private int BWScreenHeight;
	private float totalDix = 0;

	public BloodFatRulerNew(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public BloodFatRulerNew(Context context) {
		this(context, null);
	}

	public BloodFatRulerNew(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	// 初始化
	private void init() {
		scroller = new Scroller(getContext());
		getData();
		position = new HashMap<String, String>();

	}

	/**
	 * 获取模拟数据
	 */
	private void getData() {
		bloodGlucoseList = new ArrayList<Integer>();
		for (int i = 2; i <= 12; i++) {
			bloodGlucoseList.add(i);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);
		// Here the strip height is a fifth of the height spec, so a 1000 px spec gives a 200 px
		// strip.
		measureHeight = MeasureSpec.getSize(heightMeasureSpec);
		viewWidth = measureWidth * 7 / 8;
		viewHeight = measureHeight / 5;
		averageViewWidth = CommonUtils.getDimens(R.dimen.dialog_item_height);
		baseCenterLine = measureWidth / 2 + totalDix;
		// The reported size is whatever setWidthHeight stored, not the specs read above; if it was
		// never called both are 0.
		setMeasuredDimension(BWScreenWidth, BWScreenHeight);
	}

	public void setWidthHeight(int width, int height) {
		BWScreenHeight = height;
		BWScreenWidth = width;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawBackground(canvas);
		drawNumber(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// MotionEvent就是手指在触摸屏幕给我们的反应
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			// Presses below the strip fall to View's default handling instead of starting a drag.
			if (downY > viewHeight) {
				return super.onTouchEvent(event);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float moveX = event.getX();
			float dix = moveX - downX;
			System.out.println("dix = " + dix);
			// 是否到达端点
			if (dix < 0 && (totalDix + averageViewWidth * 4 < 0)) {
				System.out.println("右边没有数据了!!1");
				System.out.println("totalDix = " + totalDix);
				System.out.println("averageViewWidth*8 = " + averageViewWidth
						* 8);
				return super.onTouchEvent(event);
			}
			if ((totalDix - averageViewWidth * 7) > 0 && dix > 0) {
				System.out.println("zuo边没有数据了!!1");
				System.out.println("totalDix = " + totalDix);
				System.out.println("averageViewWidth*8 = " + averageViewWidth
						* 8);
				return super.onTouchEvent(event);
			}
			totalDix = totalDix + dix;
			// Both move by the same step, so baseCenterLine - measureWidth/2 stays equal to
			// totalDix.
			baseCenterLine = baseCenterLine + dix;
			mMovedX += moveX - downX;
			downX = moveX;
			if (mListener != null) {
				mListener.onBaseLinePositionChanged(this);
			}
			break;
		default:
			break;
		}
		invalidate();// 重新绘制
		return true;
	}

	private void drawNumber(Canvas canvas) {
		drawCenterLine(canvas);
		drawLinesAndText(canvas);
	}

	private void drawLinesAndText(Canvas canvas) {
		drawRight(canvas);
		drawLeft(canvas);
	}

	/***
	 * 绘制左边的线和文字
	 * @param canvas
	 */
	private void drawLeft(Canvas canvas) {

		for (int i = 6; i >= 0; i--) {
			// Index i sits (6 - i) spacings left of baseCenterLine: with spacing 100 and centre
			// 540, index 4 (value 6) is at 340.
			float startX = baseCenterLine - (6 - i) * averageViewWidth;
			System.out.println("baseCenterLine = " + baseCenterLine);
			System.out.println("averageViewWidth = " + averageViewWidth);
			float startY = viewHeight;
			float stopX = startX;
			float stopY = startY / 2;

			paint.setColor(Color.parseColor("#000000"));
			paint.setStrokeWidth(2);
			// Only ticks inside the box, a fifth of a spacing from each edge, are drawn.
			if (startX > measureWidth / 16 + averageViewWidth / 5
					&& startX < viewWidth + measureWidth / 16 - averageViewWidth
							/ 5) {
				canvas.drawLine(startX, startY, stopX, stopY, paint);
				float x = startX - 35;

				float y = stopY - 50;
				paint.setTextSize(40);
				paint.setStrokeWidth(4);
				// Labels here go up to 8, so this always runs and the text begins 20 px left of
				// the tick.
				if (bloodGlucoseList.get(i) < 100) {
					x = x + 15;
				}
				position.put("" + bloodGlucoseList.get(i), "" + startX);
				// Index 6 is also drawn and labelled by drawRight, so its number is skipped here.
				if (i != 6) {
					canvas.drawText("" + bloodGlucoseList.get(i), x, y, paint);
					
				}
			}
			for (int j = 0; j < 5; j++) {
				// Four minor ticks per spacing run leftward; j = 0 overlaps the major tick with a
				// shorter stroke.
				float startX2 = startX - j * averageViewWidth / 5;

				float startY2 = viewHeight;
				float stopX2 = startX2;
				float stopY2 = viewHeight * 3 / 4;

				if (startX2 > measureWidth / 16 + averageViewWidth / 5
						&& startX2 < viewWidth + measureWidth / 16
								- averageViewWidth / 5) {
					paint.setStrokeWidth(2);
					canvas.drawLine(startX2, startY2, stopX2, stopY2, paint);
				}
			}

		}

	}

	/**
	 * 画右边的线条和文字
	 */
	private void drawRight(Canvas canvas) {
		// 画右边的尺子和数值
		for (int i = 6; i < bloodGlucoseList.size(); i++) {
			float startX = baseCenterLine + (i - 6) * averageViewWidth;

			float startY = viewHeight;
			float stopX = startX;
			float stopY = startY / 2;
			paint.setColor(Color.parseColor("#000000"));
			paint.setStrokeWidth(2);

			if (startX < viewWidth + measureWidth / 16 - averageViewWidth / 5
					&& startX > measureWidth / 16 + averageViewWidth / 5) {
				canvas.drawLine(startX, startY, stopX, stopY, paint);
				position.put("" + bloodGlucoseList.get(i), "" + startX);
				float x = startX - 20;
				// The shift depends on the index, so only index 10 (value 12) moves 8 px further
				// left.
				if (i >= 10) {
					x = x - 8;
				}
				float y = stopY - 50;
				paint.setTextSize(40);
				paint.setStrokeWidth(4);
				canvas.drawText("" + bloodGlucoseList.get(i), x, y, paint);
			}
			for (int j = 0; j < 5; j++) {
				float startX2 = startX + j * averageViewWidth / 5;

				float startY2 = viewHeight;
				float stopX2 = startX2;
				float stopY2 = viewHeight * 3 / 4;
				if (startX2 < viewWidth + measureWidth / 16 - averageViewWidth
						/ 5
						&& startX2 > measureWidth / 16 + averageViewWidth / 5) {
					paint.setStrokeWidth(2);
					canvas.drawLine(startX2, startY2, stopX2, stopY2, paint);
				}
			}

		}
	}

	/**
	 * 画出中线
	 * 
	 * @param canvas
	 */
	private void drawCenterLine(Canvas canvas) {
		// The red centre marker is fixed at half the spec width while the ticks move beneath it.
		float startX = measureWidth / 2;
		float startY = viewHeight;
		float stopX = startX;
		float stopY = viewHeight / 3;

		paint.setColor(Color.parseColor("#e43d3d"));
		paint.setStrokeWidth(4);
		canvas.drawLine(startX, startY, stopX, stopY, paint);
	}

	/**
	 * 画出底层的线
	 */
	private void drawBackground(Canvas canvas) {
		// Created per frame here; the drawing helpers then reuse it and change its settings.
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.parseColor("#000000"));
		// 画外层圆角矩形
		RectF rect = new RectF(measureWidth / 16, 0, measureWidth * 15 / 16,
				viewHeight);
		float rx = 40, ry = 40;
			canvas.drawRoundRect(rect, rx, ry, paint);

		// Inset 2 px over the black box so that a 2 px outline shows.
		RectF rect1 = new RectF(measureWidth / 16 + 2, 2, measureWidth * 15
				/ 16 - 2, viewHeight - 2);
		float rx1 = 38, ry1 = 38;
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRoundRect(rect1, rx1, ry1, paint);
	}
	
	/***
	 * 获取当前所在的值
	 * @return
	 */
	public float getCurrentValue() {
		float distance = baseCenterLine -measureWidth/2;
		float dividerV = distance/averageViewWidth;
		int intdividerV = Integer.parseInt(String.valueOf(dividerV).
				subSequence(0, String.valueOf(dividerV).indexOf('.')).toString());
		float realvalue =Float.parseFloat(
				String.valueOf(dividerV).substring(0, String.valueOf(dividerV).indexOf('.') + 2));
		return 8-realvalue+0.3f;
	}


	public interface OnPositionChanged {
		void onBaseLinePositionChanged(BloodFatRulerNew marqueeView);
	}

	private OnPositionChanged mListener;

	public void setOnPositionChangedListener(OnPositionChanged l) {
		mListener = l;
	
	}
	
	public float getCurrentValue2() { 
		float currentPoint = baseCenterLine/averageViewWidth;
		float currentPoint1 = totalDix/averageViewWidth;
		String format1 = String.format("%.2f", currentPoint1);
		DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
		// "#.00" rounds to two decimals and drops a zero integer part, so 0.456 becomes ".46",
		// which parseFloat still reads as 0.46.
		String format = df.format(currentPoint1);
		// Gives the value under the centre line: a totalDix of 2 spacings gives 8 - 2.00 = 6.
		return 8- Float.parseFloat(format);

	}

	/**
	 * 重写computeScroll方法实现模拟滑动的动画效果
	 */

	@Override
	public void computeScroll() {
			// 如果返回true，表示动画还没有结束
			if (scroller.computeScrollOffset()) {
				
				int currX = scroller.getCurrX();
				scrollTo(currX);
				// 必须调用该方法
				// 否则不一定能看到滚动效果
				invalidate();
			}
	}

	// 反向滚动到指定的x位置
	public void scrollTo(int x) {
		// Negated so a positive x from the Scroller moves the content right; computeScroll calls
		// this during an animation.
		super.scrollTo(-x, 0);
	}

}
