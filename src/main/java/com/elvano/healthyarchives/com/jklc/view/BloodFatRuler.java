/*
 * Draws a horizontally draggable ruler strip: a rounded white box with a fixed red centre line and
 * numbered major ticks for the values 0 to 10, each split into fifths by shorter ticks. A drag
 * inside the strip moves totalDix and baseCenterLine by the same steps, calls the
 * OnPositionChanged listener and redraws. onMeasure sets the strip size and tick spacing, onDraw
 * builds the Paint and then places every tick relative to baseCenterLine, and getCurrentValue or
 * getCurrentValue2 turn the drag offset into the value under the centre line.
 */
package com.elvano.healthyarchives.com.jklc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Scroller;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.HashMap;

public class BloodFatRuler extends View {
	private Paint paint;
	/**
	 * Filled by getData with 0 to 10, so each index equals its value; the drawing code puts index
	 * 6 on baseCenterLine.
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
	/**
	 * Net drag offset in pixels, positive when the ruler has moved right; onMeasure adds it to the
	 * centre so a remeasure keeps the drag, and both value getters divide it by averageViewWidth.
	 */
	private float totalDix = 0;

	public BloodFatRuler(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public BloodFatRuler(Context context) {
		this(context, null);
	}

	public BloodFatRuler(Context context, AttributeSet attrs) {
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
		for (int i = 0; i <= 10; i++) {
			bloodGlucoseList.add(i);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		WindowManager wm = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);

		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);

		int widthPixels = dm.widthPixels;

		measureHeight = dm.heightPixels;
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);
		int measureWidthMode = MeasureSpec.getMode(widthMeasureSpec);
		// The box starts at measureWidth/16, so viewWidth + measureWidth/16 is its right edge at
		// 15/16 of the width, which the tick clipping in drawLeft and drawRight relies on.
		viewWidth = measureWidth * 7 / 8;
		// Height comes from the display, not the height spec: a 1920 px tall screen gives a 192 px
		// strip, which is also the press limit in onTouchEvent.
		viewHeight = measureHeight / 10;

		int measureHeightMode = (int) viewHeight;

		averageViewWidth = CommonUtils.getDimens(R.dimen.dialog_item_height); // 左右两边间距
		// 各占度数轴的一半
		baseCenterLine = measureWidth / 2 + totalDix;

	}

	public void setWidthHeight(int width, int height) {
		BWScreenHeight = height;
		BWScreenWidth = width;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// drawBackground must run first because it creates the Paint that drawNumber and its
		// helpers use; otherwise the paint is still null on the first frame.
		drawBackground(canvas);
		drawNumber(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// MotionEvent就是手指在触摸屏幕给我们的反应
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			break;
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			// A press below the strip goes to View's default handling and returns its result
			// instead of true, so only presses inside the strip are claimed for dragging.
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
			if ((totalDix - averageViewWidth * 6) > 0 && dix > 0) {
				System.out.println("zuo边没有数据了!!1");
				System.out.println("totalDix = " + totalDix);
				System.out.println("averageViewWidth*8 = " + averageViewWidth
						* 8);
				return super.onTouchEvent(event);
			}
			totalDix = totalDix + dix;
			baseCenterLine = baseCenterLine + dix;
			mMovedX += moveX - downX;
			// Moving downX to the current point makes each MOVE add only the movement since the
			// previous event, not since the press.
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

		for (int i = 5; i >= 0; i--) {
			// Value i sits (6 - i) spacings left of baseCenterLine; with spacing 100 and the
			// centre at 540, value 4 lands at 340.
			float startX = baseCenterLine - (6 - i) * averageViewWidth;
			System.out.println("baseCenterLine = " + baseCenterLine);
			System.out.println("averageViewWidth = " + averageViewWidth);
			float startY = viewHeight;
			float stopX = startX;
			float stopY = startY / 2;

			paint.setColor(Color.parseColor("#000000"));
			paint.setStrokeWidth(2);
			// Only ticks inside the box, a fifth of a spacing away from either edge, are drawn.
			if (startX > measureWidth / 16 + averageViewWidth / 5
					&& startX < viewWidth + measureWidth / 16 - averageViewWidth
							/ 5) {
				canvas.drawLine(startX, startY, stopX, stopY, paint);
				float x = startX - 35;

				float y = stopY - 50;
				paint.setTextSize(40);
				paint.setStrokeWidth(4);
				// Values here are 0 to 5, so this always applies and labels start 20 px left of
				// the tick, as in drawRight.
				if (bloodGlucoseList.get(i) < 100) {
					x = x + 15;
				}
				position.put("" + bloodGlucoseList.get(i), "" + startX);
				// drawRight also handles index 5 and labels it, so skipping here avoids drawing
				// that number twice.
				if (i != 5) {
					canvas.drawText("" + bloodGlucoseList.get(i), x, y, paint);
					
				}
			}
			// Minor ticks run leftward from each major tick at fifths of a spacing; j = 0 repeats
			// the major tick's x with a shorter line.
			for (int j = 0; j < 5; j++) {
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
		for (int i = 5; i < bloodGlucoseList.size(); i++) {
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
				// Index 10 holds the two-digit 10, so its label is pulled 8 px further left.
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
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.parseColor("#000000"));
		// 画外层圆角矩形
		RectF rect = new RectF(measureWidth / 16, 0, measureWidth * 15 / 16,
				viewHeight);
		float rx = 40, ry = 40;
		canvas.drawRoundRect(rect, rx, ry, paint);

		RectF rect1 = new RectF(measureWidth / 16 + 2, 2, measureWidth * 15
				/ 16 - 2, viewHeight - 2);
		float rx1 = 38, ry1 = 38;
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRoundRect(rect1, rx1, ry1, paint);
	}

	/***
	 * 获取当前所在的值
	 * 
	 * @return
	 */
	public float getCurrentValue() {
		// baseCenterLine starts at measureWidth/2 + totalDix and both then move by the same steps,
		// so this distance equals totalDix.
		float distance = baseCenterLine - measureWidth / 2;
		float dividerV = distance / averageViewWidth;
		int intdividerV = Integer.parseInt(String.valueOf(dividerV).subSequence(
				0, String.valueOf(dividerV).indexOf('.')).toString());
		// The float's text is cut one digit after the point, truncating rather than rounding:
		// dividerV 1.27 gives 1.2 and a result of 8 - 1.2 + 0.3 = 7.1.
		float realvalue = Float.parseFloat(String.valueOf(dividerV).substring(
				0, String.valueOf(dividerV).indexOf('.') + 2));
		return 8 - realvalue + 0.3f;
	}

	public interface OnPositionChanged {
		void onBaseLinePositionChanged(BloodFatRuler marqueeView);
	}

	private OnPositionChanged mListener;

	public void setOnPositionChangedListener(OnPositionChanged l) {
		mListener = l;

	}

	public float getCurrentValue2() {
		float currentPoint = baseCenterLine / averageViewWidth;
		float currentPoint1 = totalDix / averageViewWidth;
		String format1 = String.format("%.2f", currentPoint1);
		// Formatting "#.00" then parsing rounds to two decimals. The format uses a point as
		// decimal separator whatever the locale, so Float.parseFloat can read it.
		DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
		String format = df.format(currentPoint1);
		// Example: totalDix of -1.5 spacings formats to "-1.50", so temp = 8 + 1.5 - 2 = 7.5, the
		// value drawn under the centre line once the ruler has moved 1.5 spacings left of index 6.
		float temp = 8 - Float.parseFloat(format) ;
		temp = temp-2;
		String format2 = df.format(temp);
		if (ExitApplication.isDebug) {
			LogUtil.e("format =", format);
			LogUtil.e("format1 =", format1);
			LogUtil.e("format2 =", "" + format2);
		}
		return Float.parseFloat(format2);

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
		// Negates x, so a positive Scroller position shifts the content right; computeScroll calls
		// this one-argument form while an animation is running.
		super.scrollTo(-x, 0);
	}

}
