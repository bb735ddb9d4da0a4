/*
 * Draws a draggable ruler scale from 2 to 12 inside a rounded, black-bordered box with a fixed red
 * centre line, and turns the drag offset into a value. Major ticks are laid out from
 * baseCenterLine, where 8 sits: drawRight draws 8 to 12 and drawLeft 8 down to 2, with five minor
 * ticks per step. Ticks are drawn only inside the box margins. Dragging moves baseCenterLine
 * within limits and notifies the listener, which can call getCurrentValue to read the value under
 * the centre line. drawBackground must run first in onDraw because it creates the paint the other
 * steps use.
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

public class BloodGlucoseRuler extends View {

	private int measureWidth;
	private int measureHeight;
	private float viewWidth;
	private float viewHeight;
	private Paint paint;
	private Scroller scroller;
	private float averageViewWidth;
	private float baseCenterLine;
	private OnPositionChanged mListener;
	private float downX;
	private float downY;
	/**
	 * Net horizontal drag applied so far; keeps the drag between about -4 and +7 slots.
	 */
	private float totalDix = 0;
	/**
	 * Maps each visible number, as text, to its tick x from the last draw.
	 */
	private HashMap<String, String> position;
	private ArrayList<Integer> numberList;

	public BloodGlucoseRuler(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public BloodGlucoseRuler(Context context) {
		this(context, null);
	}

	public BloodGlucoseRuler(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	private void init() {
		scroller = new Scroller(getContext());
		getData();
		position = new HashMap<String, String>();
	}

	private void getData() {
		numberList = new ArrayList<Integer>();
		// Eleven values, 2 through 12; index 6 holds 8, the value placed at baseCenterLine.
		for (int i = 2; i <= 12; i++) {
			numberList.add(i);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);
		measureHeight = MeasureSpec.getSize(heightMeasureSpec);
		// The scale area is 7/8 of the width, split into seven slots, e.g. width 1080 gives
		// viewWidth 945 and averageViewWidth 135. baseCenterLine returns to the centre each time
		// the view is measured.
		viewWidth = measureWidth * 7 / 8;
		viewHeight = measureHeight/5;
		averageViewWidth = viewWidth / 7;
		baseCenterLine = measureWidth / 2;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawBackground(canvas);
		drawNumber(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			// Only touches within the ruler's height start a drag.
			if (downY > viewHeight) {
				return super.onTouchEvent(event);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float moveX = event.getX();
			float dix = moveX - downX;
			System.out.println("dix = " + dix);
			// limited scroll left
			if (dix < 0 && totalDix + averageViewWidth * 4 < 0) {
				System.out.println("右边没有数据了!!1");
				System.out.println("totalDix = " + totalDix);
				System.out.println("averageViewWidth*8 = " + averageViewWidth
						* 8);
				return super.onTouchEvent(event);
			}

			if (totalDix - averageViewWidth * 7 > 0 && dix > 0) {
				System.out.println("zuo边没有数据了!!1");
				System.out.println("totalDix = " + totalDix);
				System.out.println("averageViewWidth*8 = " + averageViewWidth
						* 8);
				return super.onTouchEvent(event);
			}
			// baseCenterLine and totalDix move together, so baseCenterLine - measureWidth/2 equals
			// the drag total until onMeasure resets the line.
			totalDix += dix;
			baseCenterLine += dix;

			downX = moveX;

			if (mListener != null) {
				mListener.onBaseLinePositionChanged(this);
			}
			break;
		}
		invalidate();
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

	private void drawLeft(Canvas canvas) {

		// 绘制大竖线
		for (int i = 6; i >= 0; i--) {
			// Steps left from the centre: index 5 (value 7) is one slot left, index 0 (value 2)
			// six slots left.
			float startX = baseCenterLine - (6 - i) * averageViewWidth;
			System.out.println("baseCenterLine = " + baseCenterLine);
			System.out.println("averageViewWidth = " + averageViewWidth);
			float startY = viewHeight;
			float stopX = startX;
			float stopY = startY / 2;
			paint.setColor(Color.parseColor("#000000"));
			paint.setStrokeWidth(2);
			// Ticks within averageViewWidth/5 of either box edge are skipped so they stay off the
			// rounded border.
			if (startX > measureWidth / 16 + averageViewWidth / 5
					&& startX < viewWidth + measureWidth / 16 - averageViewWidth
							/ 5) {
				canvas.drawLine(startX, startY, stopX, stopY, paint);

				float x = startX - 35;
				float y = stopY - 50;
				paint.setTextSize(40);
				paint.setStrokeWidth(4);
				// Every value in numberList is below 100, so labels here end up 20 px left of
				// their tick.
				if (numberList.get(i) < 100) {
					x = x + 15;
				}
				position.put(numberList.get(i)+"", startX+"");
				// Value 8 is already labelled by drawRight, so it is not drawn twice.
				if (i != 6) {
					canvas.drawText(numberList.get(i) + "", x, y, paint);
				}
			}

			// 绘制小竖线
			for (int j = 0; j < 5; j++) {

				float tickX = startX - j * averageViewWidth / 5;
				float tickStartY = viewHeight;
				float tickStopX = tickX;
				float tickStopY = viewHeight * 3 / 4;
				if (tickX > measureWidth / 16 + averageViewWidth / 5
						&& tickX < viewWidth + measureWidth / 16
								- averageViewWidth / 5) {
					paint.setStrokeWidth(2);

					canvas.drawLine(tickX, tickStartY, tickStopX, tickStopY,
							paint);
				}

			}
		}
	}

	private void drawRight(Canvas canvas) {

		// 绘制大竖线
		for (int i = 6; i < numberList.size(); i++) {
			// Value 8 sits at baseCenterLine, then 9 to 12 one slot apart to the right.
			float startX = baseCenterLine + (i - 6) * averageViewWidth;
			float startY = viewHeight;
			float stopX = startX;
			float stopY = startY / 2;
			paint.setColor(Color.parseColor("#000000"));
			paint.setStrokeWidth(2);
			if (startX < viewWidth + measureWidth / 16 - averageViewWidth / 5
					&& startX > measureWidth / 16 + averageViewWidth / 5) {
				canvas.drawLine(startX, startY, stopX, stopY, paint);
				position.put(numberList.get(i)+"", startX+"");
				
				float x = startX - 20;
				// Index 10 (value 12) shifts 28 px instead of 20.
				if (i >= 10) {
					x = startX - 28;
				}
				
				float y = stopY - 50;
				paint.setTextSize(40);
				paint.setStrokeWidth(4);
				canvas.drawText(numberList.get(i) + "", x, y, paint);
			}

			// 绘制小竖线
			for (int j = 0; j < 5; j++) {

				float tickX = startX + j * averageViewWidth / 5;
				float tickStartY = viewHeight;
				float tickStopX = tickX;
				float tickStopY = viewHeight * 3 / 4;
				// Minor ticks are kept while left of the right margin and while their major line
				// is right of the left margin.
				if (tickX < viewWidth + measureWidth / 16 - averageViewWidth / 5
						&& startX > measureWidth / 16 + averageViewWidth / 5) {
					paint.setStrokeWidth(2);

					canvas.drawLine(tickX, tickStartY, tickStopX, tickStopY,
							paint);
				}

			}
		}
	}

	private void drawCenterLine(Canvas canvas) {
		float startX = measureWidth / 2;
		float startY = viewHeight;
		float stopX = startX;
		float stopY = viewHeight / 3;

		paint.setColor(Color.parseColor("#e43d3d"));
		paint.setStrokeWidth(4);
		canvas.drawLine(startX, startY, stopX, stopY, paint);
	}

	private void drawBackground(Canvas canvas) {

		// 绘制外层背景
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.parseColor("#000000"));
		RectF rectF = new RectF(measureWidth / 16, 0, measureWidth * 15 / 16,
				viewHeight);
		float rx = 40;
		float ry = 40;
		// A white box inset 2 px is drawn over this black one, leaving a 2 px black border.
		canvas.drawRoundRect(rectF, rx, ry, paint);

		// 内层背景
		float left = measureWidth / 16 + 2;
		float top = 2;
		float right = measureWidth * 15 / 16 - 2;
		float bottom = viewHeight - 2;
		RectF rectFInner = new RectF(left, top, right, bottom);
		float rxInner = 38;
		float ryInner = 38;
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRoundRect(rectFInner, rxInner, ryInner, paint);
	}

	public float getCurrentValue() {
		float result;
		// Drag offset in slots, e.g. with averageViewWidth 135, a 200 px drag right gives about
		// 1.48.
		float distance = baseCenterLine - measureWidth / 2;
		float currentCount = distance / averageViewWidth;
		
		int indexOf = (String.valueOf(currentCount).indexOf('.'));
		
		int integer = Integer.parseInt(String.valueOf(currentCount).subSequence(0, indexOf).toString());
		
		float oneDecimalCount = 0;
		String string = String.valueOf(currentCount);
		int indexOf2 = string.indexOf('.');
		// 只保留一位小数
		oneDecimalCount = Float.parseFloat(string.substring(0,
				indexOf2 + 2));
		
		// Dragging right lowers the result: 8 - 1.4 + 0.3 gives 6.9.
		result = 8 - oneDecimalCount + 0.3F;
		
		return result;
	}
	
	public void setOnPositionChangedListener(
			OnPositionChanged changedListener) {
		this.mListener = changedListener;
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			int currX = scroller.getCurrX();
			scrollTo(currX);
			invalidate();
		}
	}

	/**
	 * One-argument overload that scrolls by the negated x; computeScroll feeds it the scroller's
	 * current x.
	 */
	public void scrollTo(int x) {
		super.scrollTo(-x, 0);
	}

	public interface OnPositionChanged {
		void onBaseLinePositionChanged(BloodGlucoseRuler ruler);
	}
}
