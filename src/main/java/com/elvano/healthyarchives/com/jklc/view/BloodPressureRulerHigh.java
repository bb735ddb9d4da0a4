/*
 * Renders a draggable ruler with major ticks from 40 to 200 every 10 and five minor divisions
 * each, framed by a rounded border, with a red centre marker that stays put while the scale
 * slides. Touch moves change baseCenterLine, the x of the 120 tick, and each onDraw positions
 * every tick from it. getCurrentValue derives a whole-number reading from how far that tick sits
 * from the centre. It matches BloodPressureRulerHeartRate except for the constant in that reading,
 * and setWidthHeight must likewise precede measuring.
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

import java.util.ArrayList;
import java.util.HashMap;

public class BloodPressureRulerHigh extends View{

	private Paint paint;

	private float viewHeight;

	private float viewWidth;

	/**
	 * Current x of the 120 tick; begins at the centre and moves with each accepted drag.
	 */
	private float baseCenterLine;

	/**
	 * Sum of all accepted drag steps, used only by the drag limits in onTouchEvent.
	 */
	private float totalDix = 0;

	private float averageViewWidth;

	private float downX;

	private float downY;

	private OnPositionChanged mListener;

	private Scroller scroller;

	private ArrayList<Integer> scaleValues;

	private int measureHeight;
	private int measureWidth;
	/**
	 * Last drawn x of each visible major tick, keyed by its label, both stored as strings.
	 */
	private HashMap<String, String> position;

	public interface OnPositionChanged {
		/**
		 * 有新的位置时返回
		 * 
		 * @param ruler
		 *            刻度尺控件
		 */
		public void onBaseLinePositionChanged(
				BloodPressureRulerHigh ruler);
	}

	public BloodPressureRulerHigh(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();

	}

	public BloodPressureRulerHigh(Context context) {
		this(context, null);
	}

	public BloodPressureRulerHigh(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	private void init() {
		this.scroller = new Scroller(getContext());
		getData();
		position=new HashMap<String, String>();
	}

	private void getData() {
		scaleValues = new ArrayList<Integer>();
		// Index 8 of these seventeen values is 120, the tick anchored at baseCenterLine.
		for (int i = 40; i <= 200; i += 10) {
			scaleValues.add(i);

		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		measureWidth = MeasureSpec.getSize(widthMeasureSpec);
		measureHeight = MeasureSpec.getSize(heightMeasureSpec);

		// For measureWidth 1080: viewWidth 945, averageViewWidth 135, baseCenterLine 540.
		viewWidth = measureWidth * 7 / 8;
		
		
		viewHeight =BWScreenHeight ;
		averageViewWidth = viewWidth / 7;
		// Each measure re-centres the 120 tick, discarding the dragged position.
		baseCenterLine = measureWidth / 2;

		// Measured size is whatever setWidthHeight stored; 0 by 0 if it has not been called.
		setMeasuredDimension(BWScreenWidth, BWScreenHeight);
	}
	private int BWScreenHeight;
	private int BWScreenWidth;
	public void setWidthHeight(int width,int height){
		this.BWScreenHeight=height;
		this.BWScreenWidth=width;


	}

	/**
	 * 绘图
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Order matters: drawBackground allocates the Paint that drawNumber relies on.
		drawBackground(canvas);
		drawNumber(canvas);
	}

	/**
	 * 触摸移动
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			// Presses below the ruler's height are left to View's default handling.
			if (downY > viewHeight) {
				return super.onTouchEvent(event);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float moveX = event.getX();
			float dix = moveX - downX;
			System.out.println("dix = "+dix);
			
			//右边没有数据了
			if(dix<0&&totalDix+averageViewWidth*8<0){
				System.out.println("右边没有数据了!!1");
				System.out.println("totalDix = "+totalDix);
				System.out.println("averageViewWidth*8 = "+averageViewWidth*8);
				return super.onTouchEvent(event);
			}
			
			//左边没有数据了
			if (totalDix - averageViewWidth * 8 > 0 && dix > 0) {
				System.out.println("zuo边没有数据了!!1");
				System.out.println("totalDix = "+totalDix);
				System.out.println("averageViewWidth*8 = "+averageViewWidth*8);
				return super.onTouchEvent(event);
			}
			
			
			//有数据，继续加dix
			totalDix += dix;
			
			
			baseCenterLine = baseCenterLine + dix;
			// Each move is measured from the previous one, so the scale follows the finger
			// incrementally.
			downX = moveX;
			if (mListener != null) {
				// The listener sees the updated baseCenterLine, so it can read getCurrentValue at
				// once.
				mListener.onBaseLinePositionChanged(this);
			}
			break;
		}
		// Actions other than move fall through here; the event is consumed and the view redrawn.
		invalidate();
		return true;
	}

	/**
	 * 绘制数字和刻度线
	 * 
	 * @param canvas
	 */
	private void drawNumber(Canvas canvas) {

		drawCenterLine(canvas);
		drawLinesAndText(canvas);
	}

	/**
	 * 绘制刻度线和数字
	 * 
	 * @param canvas
	 */
	private void drawLinesAndText(Canvas canvas) {

		drawRight(canvas);
		drawLeft(canvas);
	}

	/**
	 * 左边的数字和刻线
	 * 
	 * @param canvas
	 */
	private void drawLeft(Canvas canvas) {
		for (int i = 8; i >= 0; i--) {
			// Index i is placed (8 - i) spacings left of baseCenterLine.
			float startX = baseCenterLine - (8 - i) * averageViewWidth;
			System.out.println("baseCenterLine = "+baseCenterLine);
			System.out.println("averageViewWidth = "+averageViewWidth);
			float startY = viewHeight;
			float stopX = startX;
			float stopY = startY / 2;
			paint.setColor(Color.parseColor("#000000"));
			paint.setStrokeWidth(2);
			// Ticks are kept inside the frame, less a fifth of a spacing on each side: with
			// measureWidth 1080, x between 94.5 and 985.5.
			if (startX > measureWidth / 16 + averageViewWidth / 5
					&& startX < viewWidth + measureWidth / 16 - averageViewWidth
							/ 5) {

				canvas.drawLine(startX, startY, stopX, stopY, paint);
				float x = startX - 35;
				float y = stopY - 60;
				paint.setTextSize(40);
				paint.setStrokeWidth(4);

				// Shifts two-digit labels 15 px right, since they are narrower than three-digit
				// ones.
				if(scaleValues.get(i)<100){
					x=x+15;
				}
				position.put(""+scaleValues.get(i), ""+startX);
				// Index 8's label is already drawn by drawRight.
				if(i!=8){
					canvas.drawText("" + scaleValues.get(i), x, y, paint);
				}
			}

			for (int j = 0; j < 5; j++) {
				// Minor ticks step left from each major tick and reach three quarters of the
				// height.
				float startX1 = startX - j * averageViewWidth / 5;
				float startY1 = viewHeight;
				float stopX1 = startX1;
				float stopY1 = viewHeight * 3 / 4;

				if (startX1 > measureWidth / 16 + averageViewWidth / 5
						&& startX1 < viewWidth + measureWidth / 16
								- averageViewWidth / 5) {

					paint.setStrokeWidth(2);
					canvas.drawLine(startX1, startY1, stopX1, stopY1, paint);

				}

			}
		}

	}

	/**
	 * 右边的数字和刻线
	 * 
	 * @param canvas
	 */
	private void drawRight(Canvas canvas) {
		for (int i = 8; i < scaleValues.size(); i++) {
			// Index i is placed (i - 8) spacings right of baseCenterLine.
			float startX = baseCenterLine + (i - 8) * averageViewWidth;
			float startY = viewHeight;
			float stopX = startX;
			float stopY = startY / 2;
			paint.setColor(Color.parseColor("#000000"));
			paint.setStrokeWidth(2);
			if (startX < viewWidth + measureWidth / 16 - averageViewWidth / 5
					&& startX > measureWidth / 16 + averageViewWidth / 5) {
				canvas.drawLine(startX, startY, stopX, stopY, paint);
				position.put(""+scaleValues.get(i), ""+startX);
				float x = startX - 35;
				float y = stopY - 60;
				paint.setTextSize(40);
				paint.setStrokeWidth(4);

				canvas.drawText("" + scaleValues.get(i), x, y, paint);
			}

			for (int j = 0; j < 5; j++) {
				float startX1 = startX + j * averageViewWidth / 5;
				float startY1 = viewHeight;
				float stopX1 = startX1;
				float stopY1 = viewHeight * 3 / 4;

				if (startX1 < viewWidth + measureWidth / 16 - averageViewWidth
						/ 5
						&& startX > measureWidth / 16 + averageViewWidth / 5) {
					paint.setStrokeWidth(2);
					canvas.drawLine(startX1, startY1, stopX1, stopY1, paint);
				}

			}

		}

	}

	/**
	 * 绘制红色中心线
	 * 
	 * @param canvas
	 */
	private void drawCenterLine(Canvas canvas) {
		// Fixed at the view centre and taller than the ticks, reaching a third of the height.
		float startX = measureWidth / 2;
		float startY = viewHeight;
		float stopX = startX;
		float stopY = viewHeight / 3;
		paint.setColor(Color.parseColor("#e43d3d"));
		paint.setStrokeWidth(4);
		canvas.drawLine(startX, startY, stopX, stopY, paint);

	}

	/**
	 * 绘制背景
	 * 
	 * @param canvas
	 */
	private void drawBackground(Canvas canvas) {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.parseColor("#000000"));
		float x = 40;
		float y = 40;

		RectF rectf = new RectF(measureWidth / 16, 0, measureWidth * 15 / 16,
				viewHeight);
		canvas.drawRoundRect(rectf, x, y, paint);
		float xx = 38;
		float yy = 38;
		// Inner white rectangle inset 2 px, leaving a thin black border from the first one.
		rectf = new RectF(measureWidth / 16 + 2, 2,
				measureWidth * 15 / 16 - 2, viewHeight - 2);
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRoundRect(rectf, xx, yy, paint);

	}

	/**
	 * 获取当前刻度
	 * 
	 * @return
	 */
	public int getCurrentValue() {
		// Scale offset in major spacings, positive when dragged right.
		float tempCurrent = (baseCenterLine - measureWidth / 2)
				/ averageViewWidth;
		String currentStr = String.valueOf(tempCurrent);
		int index = currentStr.indexOf('.');
		// Taking the text before '.' truncates toward zero: 2.3 gives 2, -0.4 gives "-0", parsed
		// as 0.
		String currentStrNew = String.valueOf(currentStr).subSequence(0, index)
				.toString();

		int tempnew = Integer.parseInt(currentStrNew);
		int firstValue = 123 - tempnew * 10;
		// Rounds the fractional part to tenths of a spacing; averageViewWidth cancels out.
		int secondValue = Math.round((tempCurrent - tempnew) * averageViewWidth * 10
				/ averageViewWidth);

		// At offset 0 this gives 123 - 0 - 2 = 121; at 1.5, 113 - 5 - 2 = 106, falling 10 per
		// spacing dragged right.
		return firstValue - secondValue - 2;
	}

	public void setOnPositionChangedListener(OnPositionChanged listener) {
		this.mListener = listener;
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			int x = scroller.getCurrX();
			// Applies the Scroller's current x while an animation is in progress, then requests
			// another frame.
			scrollTo(x);
			invalidate();
		}
	}

	public void scrollTo(int x) {
		// Scrolls by the negated x, so positive values move the content right.
		super.scrollTo(-x, 0);
	}

}
