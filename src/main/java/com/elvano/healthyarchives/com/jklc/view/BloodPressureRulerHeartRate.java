/*
 * Draws a horizontal ruler of major ticks labelled 40 to 200 in steps of 10, each split into five
 * minor ticks, inside a rounded frame with a fixed red marker at the centre. onTouchEvent slides
 * the scale by moving baseCenterLine, the x of the 120 tick, and onDraw redraws every tick
 * relative to it. getCurrentValue turns the offset of baseCenterLine from the view centre into an
 * integer reading. setWidthHeight has to be called before measuring, because onMeasure takes the
 * height and measured size from it.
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

public class BloodPressureRulerHeartRate extends View{

	private Paint paint;

	private float viewHeight;

	private float viewWidth;

	/**
	 * X of the tick at index 8 (value 120); starts at the view centre and shifts by each accepted
	 * drag step.
	 */
	private float baseCenterLine;

	/**
	 * Running sum of drag steps; onTouchEvent reads it only to stop the scale about eight major
	 * spacings either way.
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
	 * Maps each visible major tick's label to its last drawn x, both as strings; drawLeft and
	 * drawRight fill it.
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
				BloodPressureRulerHeartRate ruler);
	}

	public BloodPressureRulerHeartRate(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();

	}

	public BloodPressureRulerHeartRate(Context context) {
		this(context, null);
	}

	public BloodPressureRulerHeartRate(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	private void init() {
		this.scroller = new Scroller(getContext());
		getData();
		position=new HashMap<String, String>();
	}

	private void getData() {
		scaleValues = new ArrayList<Integer>();
		// Seventeen values, 40 to 200, so index 8 holds 120.
		for (int i = 40; i <= 200; i += 10) {
			scaleValues.add(i);

		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		measureWidth = MeasureSpec.getSize(widthMeasureSpec);
		measureHeight = MeasureSpec.getSize(heightMeasureSpec);

		// With measureWidth 800: viewWidth 700 (integer division before the float store),
		// averageViewWidth 100, baseCenterLine 400.
		viewWidth = measureWidth * 7 / 8;
		
		
		viewHeight =BWScreenHeight ;
		averageViewWidth = viewWidth / 7;
		// Every measure puts the 120 tick back at the centre, dropping any dragged offset in
		// baseCenterLine.
		baseCenterLine = measureWidth / 2;

		// Size comes from setWidthHeight, not the measure spec; if it was never called, both are 0
		// and viewHeight is 0 too.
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
		// drawBackground must run first because it creates the Paint that the later steps use;
		// paint stays null until then.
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
			// A press below the ruler's height goes to View's default handling instead of starting
			// a drag.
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
			// Restarting from this move's x makes each dix a step since the last move, not since
			// the press.
			downX = moveX;
			if (mListener != null) {
				// Called after baseCenterLine changes, so getCurrentValue already reflects the new
				// position.
				mListener.onBaseLinePositionChanged(this);
			}
			break;
		}
		// Up, cancel and other actions fall through here; the event is still consumed and the view
		// redrawn.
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
			// Index i sits (8 - i) spacings left of the 120 tick.
			float startX = baseCenterLine - (8 - i) * averageViewWidth;
			System.out.println("baseCenterLine = "+baseCenterLine);
			System.out.println("averageViewWidth = "+averageViewWidth);
			float startY = viewHeight;
			float stopX = startX;
			float stopY = startY / 2;
			paint.setColor(Color.parseColor("#000000"));
			paint.setStrokeWidth(2);
			// Only ticks inside the frame, inset by a fifth of a spacing, are drawn: with
			// measureWidth 800, x must lie between 70 and 730.
			if (startX > measureWidth / 16 + averageViewWidth / 5
					&& startX < viewWidth + measureWidth / 16 - averageViewWidth
							/ 5) {

				canvas.drawLine(startX, startY, stopX, stopY, paint);
				float x = startX - 35;
				float y = stopY - 60;
				paint.setTextSize(40);
				paint.setStrokeWidth(4);

				// Two-digit labels are narrower, so they start 15 px further right than
				// three-digit ones.
				if(scaleValues.get(i)<100){
					x=x+15;
				}
				position.put(""+scaleValues.get(i), ""+startX);
				// drawRight runs first and already labels index 8, so it is not repeated here.
				if(i!=8){
					canvas.drawText("" + scaleValues.get(i), x, y, paint);
				}
			}

			// Minor ticks run leftwards a fifth of a spacing apart and rise to three quarters of
			// the height.
			for (int j = 0; j < 5; j++) {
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
		// Index i sits (i - 8) spacings right of the 120 tick, up to 200 at index 16.
		for (int i = 8; i < scaleValues.size(); i++) {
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
		// The red marker stays at the view centre during drags and rises to a third of the height,
		// above the major ticks.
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
		// A white rectangle inset 2 px over the black one leaves a 2 px black border.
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
		// Offset of the 120 tick from the centre in major spacings; positive after dragging right.
		float tempCurrent = (baseCenterLine - measureWidth / 2)
				/ averageViewWidth;
		String currentStr = String.valueOf(tempCurrent);
		int index = currentStr.indexOf('.');
		// Cutting the decimal string at '.' keeps the integer part, truncating toward zero: 1.5
		// gives 1, and -0.5 gives "-0", parsed as 0.
		String currentStrNew = String.valueOf(currentStr).subSequence(0, index)
				.toString();

		int tempnew = Integer.parseInt(currentStrNew);
		int firstValue = 123 - tempnew * 10;
		// Tenths of a spacing in the fractional part, rounded; the averageViewWidth factors
		// cancel.
		int secondValue = Math.round((tempCurrent - tempnew) * averageViewWidth * 10
				/ averageViewWidth);

		// At offset 0 this gives 123 - 0 + 27 = 150; at 1.5, 113 - 5 + 27 = 135, so each spacing
		// dragged right lowers the reading by 10.
		return firstValue - secondValue + 27;
	}

	public void setOnPositionChangedListener(OnPositionChanged listener) {
		this.mListener = listener;
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			int x = scroller.getCurrX();
			// While the Scroller has an animation running, its current x is applied and another
			// frame requested.
			scrollTo(x);
			invalidate();
		}
	}

	public void scrollTo(int x) {
		// Negating x makes a positive value shift the content right.
		super.scrollTo(-x, 0);
	}

}
