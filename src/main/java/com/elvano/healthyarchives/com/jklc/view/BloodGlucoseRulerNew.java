/*
 * A horizontal drag ruler for choosing a blood glucose reading, with major marks for whole values
 * 2 to 30 and five minor marks per unit. onMeasure fixes the geometry. onDraw paints a rounded
 * frame, a fixed red centre line, and the marks laid out around baseCenterLine. onTouchEvent
 * shifts baseCenterLine and totalDix by each horizontal drag step, then redraws. At rest the value
 * 7 sits under the centre line; getCurrentValue2 turns totalDix back into the value under the
 * line, and the listener is told after each accepted move so it can read that value.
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

/**
 * 血糖尺子
 */
public class BloodGlucoseRulerNew extends View {
	// 标尺相关
	private float baseCenterLine;// 中心线位置
	/**
	 * Accumulated horizontal drag in pixels, where positive means the marks moved right; it is the
	 * drag state that onMeasure uses to rebuild baseCenterLine.
	 */
	private float totalDix = 0;
	/**
	 * Read from a dimension resource in onMeasure; one whole glucose unit, split into five minor
	 * steps of averageViewWidth / 5.
	 */
	private float averageViewWidth;// 每个刻度单位的宽度
	private int measureWidth;
	private int measureHeight;
	/**
	 * viewWidth is seven eighths of the measured width, so measureWidth / 16 + viewWidth is the
	 * right edge of the frame; viewHeight is the frame height, one fifth of the measured height.
	 */
	private float viewWidth, viewHeight;
	/**
	 * Index i holds i + 2, so index 5 holds 7, the value drawn at baseCenterLine.
	 */
	private ArrayList<Integer> scaleValues;
	/**
	 * Created anew in drawBackground on every draw, and every other draw method uses it
	 * afterwards, so drawBackground must run first.
	 */
	private Paint paint;
	/**
	 * downX is moved to the latest x on every accepted move, so each delta is incremental; mMovedX
	 * sums those deltas.
	 */
	private float downX, downY, mMovedX;
	private OnPositionChanged mListener;
	private Scroller scroller;
	/**
	 * Maps each drawn major value, as text, to the x of its mark, also as text; only marks inside
	 * the frame are recorded.
	 */
	private HashMap<String, String> position;

	public BloodGlucoseRulerNew(Context context) {
		this(context, null);
	}

	public BloodGlucoseRulerNew(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public BloodGlucoseRulerNew(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		scroller = new Scroller(getContext());
		getData();
		position = new HashMap<String, String>();
	}

	private void getData() {
		scaleValues = new ArrayList<Integer>();
		// Twenty-nine entries; the touch limits of 5 and 23 units rely on 7 being at index 5 and
		// 30 at index 28.
		for (int i = 2; i <= 30; i++) {
			scaleValues.add(Integer.valueOf(i));
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);
		measureHeight = MeasureSpec.getSize(heightMeasureSpec);
		// Integer arithmetic: for a width of 1080, viewWidth is 945 and measureWidth / 16 is 67,
		// so the frame ends near 1012.
		viewWidth = measureWidth * 7 / 8;
		viewHeight = measureHeight / 5;
		averageViewWidth = CommonUtils.getDimens(R.dimen.dialog_item_height);
		// Rebuilding from totalDix keeps the marks where the user left them when the view is
		// measured again.
		baseCenterLine = measureWidth / 2 + totalDix;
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
			// A press below the frame goes to default handling, whose result decides whether later
			// events of that gesture reach this view.
			if (downY > viewHeight) {
				return super.onTouchEvent(event);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float moveX = event.getX();
			float dix = moveX - downX;
			// Leftward drag stops once the marks have moved more than 23 units left, past 7 + 23 =
			// 30; the test uses the total before this step, so one step may overshoot.
			if (dix < 0 && (totalDix + averageViewWidth * 23) < 0) {
				return super.onTouchEvent(event);
			}
			// Rightward drag stops once the marks have moved more than 5 units right, below 7 - 5
			// = 2.
			if ((totalDix - averageViewWidth * 5) > 0 && dix > 0) {
				return super.onTouchEvent(event);
			}
			totalDix += dix;// 累计移动距离
			baseCenterLine += dix;// 移动中心线位置
			mMovedX += moveX - downX;
			// Resetting the anchor makes the next delta relative to this event rather than to the
			// press.
			downX = moveX;
			if (mListener != null) {
				mListener.onBaseLinePositionChanged(this);
			}
			break;
		}
		// Reached for in-frame presses and for every other action, so each such event triggers a
		// redraw and is consumed.
		invalidate();
		return true;// 捕获到事件
	}

	private void drawNumber(Canvas canvas) {
		drawCenterLine(canvas);// 画中心红色线
		drawLinesAndText(canvas);// 画刻度线和数字
	}

	/**
	 * The right side runs first so that value 7 at baseCenterLine is labelled there; the left side
	 * skips the label on its own copy of that mark.
	 */
	private void drawLinesAndText(Canvas canvas) {
		drawRight5(canvas);
		drawLeft5(canvas);
	}

	/**
	 * Index i goes (5 - i) units left of baseCenterLine; with totalDix 0, width 100 and a view
	 * 1080 wide, value 2 lands at x 40, below the left bound of 87, so it is hidden.
	 */
	private void drawLeft5(Canvas canvas) {
		for (int i = 5; i >= 0; i--) {
			float startX = baseCenterLine - (5 - i) * averageViewWidth;// 相对于baseCenterLine的偏移量
			float startY = viewHeight;
			float stopX = startX;
			float stopY = startY / 2;
			paint.setColor(Color.parseColor("#000000"));
			paint.setStrokeWidth(2);
			// Marks are drawn only strictly inside the frame, inset by one minor step: left bound
			// measureWidth / 16 + averageViewWidth / 5, right bound about measureWidth * 15 / 16 -
			// averageViewWidth / 5.
			if ((startX > measureWidth / 16 + averageViewWidth / 5) && (startX < viewWidth + measureWidth / 16 - averageViewWidth / 5)) {
				canvas.drawLine(startX, startY, stopX, stopY, paint);
				float cx = startX - 35;
				float cy = stopY - 50;
				paint.setTextSize(40);
				paint.setStrokeWidth(4);
				// Every value here is below 100, so the label always ends up 20 px left of its
				// mark.
				if (scaleValues.get(i) < 100)// 100下面个位偏移
					cx += 15;
				position.put("" + String.valueOf(scaleValues.get(i)), "" + startX);
				if (i != 5)
					canvas.drawText("" + String.valueOf(scaleValues.get(i)), cx, cy, paint);
			}

			// 绘制画个一级别的小刻度
			for (int j = 0; j < 5; j++) {
				// Minor marks run leftward toward the previous major mark; j = 0 redraws the base
				// of the major mark as a short mark.
				float startX2 = startX - j * averageViewWidth / 5;// 相对于baseCenterLine的偏移量
				float startY2 = viewHeight;
				float stopX2 = startX2;
				float stopY2 = viewHeight * 3 / 4;
				if ((startX2 > measureWidth / 16 + averageViewWidth / 5) && (startX2 < viewWidth + measureWidth / 16 - averageViewWidth / 5)) {
					paint.setStrokeWidth(2);
					canvas.drawLine(startX2, startY2, stopX2, stopY2, paint);
				}
			}
		}
	}

	/**
	 * Ten-step variant of drawLeft5: index 10 (value 12) sits at baseCenterLine and each unit has
	 * ten minor marks.
	 */
	private void drawLeft10(Canvas canvas) {
		for (int i = 10; i >= 0; i--) {
			float startX = baseCenterLine - (10 - i) * averageViewWidth;// 相对于baseCenterLine的偏移量
			float startY = viewHeight;
			float stopX = startX;
			float stopY = startY / 2;
			paint.setColor(Color.parseColor("#000000"));
			paint.setStrokeWidth(2);
			if ((startX > measureWidth / 16 + averageViewWidth / 10) && (startX < viewWidth + measureWidth / 16 - averageViewWidth / 10)) {
				canvas.drawLine(startX, startY, stopX, stopY, paint);
				float cx = startX - 35;
				float cy = stopY - 50;
				paint.setTextSize(40);
				paint.setStrokeWidth(4);
				if (scaleValues.get(i) < 100)// 100下面个位偏移
					cx += 15;
				position.put("" + String.valueOf(scaleValues.get(i)), "" + startX);
				if (i != 10)
					canvas.drawText("" + String.valueOf(scaleValues.get(i)), cx, cy, paint);
			}

			// 绘制画个一级别的小刻度
			for (int j = 0; j < 10; j++) {
				float startX2 = startX - j * averageViewWidth / 10;// 相对于baseCenterLine的偏移量
				float startY2 = viewHeight;
				float stopX2 = startX2;
				float stopY2 = viewHeight * 3 / 4;
				if ((startX2 > measureWidth / 16 + averageViewWidth / 10) && (startX2 < viewWidth + measureWidth / 16 - averageViewWidth / 10)) {
					paint.setStrokeWidth(2);
					canvas.drawLine(startX2, startY2, stopX2, stopY2, paint);
				}
			}
		}
	}

	/**
	 * Index i goes (i - 5) units right of baseCenterLine, so value 7 is on the line at rest.
	 */
	private void drawRight5(Canvas canvas) {
		for (int i = 5; i < scaleValues.size(); i++) {
			float startX = baseCenterLine + (i - 5) * averageViewWidth;// 相对于baseCenterLine的偏移量
			float startY = viewHeight;
			float stopX = startX;
			float stopY = startY / 2;
			paint.setColor(Color.parseColor("#000000"));
			paint.setStrokeWidth(2);

			if ((startX < (viewWidth + measureWidth / 16 - averageViewWidth / 5)) && (startX > measureWidth / 16 + averageViewWidth / 5)) {
				canvas.drawLine(startX, startY, stopX, stopY, paint);
				position.put("" + String.valueOf(scaleValues.get(i)), "" + startX);
				float cx = startX - 20;
				// Labels from index 10 on move a further 8 px left.
				if (i >= 10)
					cx = startX - 28;
				float cy = stopY - 50;
				paint.setTextSize(40);
				paint.setStrokeWidth(4);
				canvas.drawText("" + String.valueOf(scaleValues.get(i)), cx, cy, paint);
			}

			// 绘制画个一级别的小刻度
			for (int j = 0; j < 5; j++) {
				// Minor marks run rightward toward the next major mark, a fifth of a unit apart.
				float startX2 = startX + j * averageViewWidth / 5;// 相对于baseCenterLine的偏移量
				float startY2 = viewHeight;
				float stopX2 = startX2;
				float stopY2 = viewHeight * 3 / 4;
				if ((startX2 < (viewWidth + measureWidth / 16 - averageViewWidth / 5)) && (startX > measureWidth / 16 + averageViewWidth / 5)) {
					paint.setStrokeWidth(2);
					canvas.drawLine(startX2, startY2, stopX2, stopY2, paint);
				}
			}
		}
	}

	/**
	 * Ten-step counterpart of drawRight5, with index 10 at baseCenterLine and ten minor marks per
	 * unit.
	 */
	private void drawRight10(Canvas canvas) {
		for (int i = 10; i < scaleValues.size(); i++) {
			float startX = baseCenterLine + (i - 10) * averageViewWidth;// 相对于baseCenterLine的偏移量
			float startY = viewHeight;
			float stopX = startX;
			float stopY = startY / 2;
			paint.setColor(Color.parseColor("#000000"));
			paint.setStrokeWidth(2);

			if ((startX < (viewWidth + measureWidth / 16 - averageViewWidth / 10)) && (startX > measureWidth / 16 + averageViewWidth / 10)) {
				canvas.drawLine(startX, startY, stopX, stopY, paint);
				position.put("" + String.valueOf(scaleValues.get(i)), "" + startX);
				float cx = startX - 20;
				if (i >= 10)
					cx = startX - 28;
				float cy = stopY - 50;
				paint.setTextSize(40);
				paint.setStrokeWidth(4);
				canvas.drawText("" + String.valueOf(scaleValues.get(i)), cx, cy, paint);
			}

			// 绘制画个一级别的小刻度
			for (int j = 0; j < 10; j++) {
				float startX2 = startX + j * averageViewWidth / 10;// 相对于baseCenterLine的偏移量
				float startY2 = viewHeight;
				float stopX2 = startX2;
				float stopY2 = viewHeight * 3 / 4;
				if ((startX2 < (viewWidth + measureWidth / 16 - averageViewWidth / 10)) && (startX > measureWidth / 16 + averageViewWidth / 10)) {
					paint.setStrokeWidth(2);
					canvas.drawLine(startX2, startY2, stopX2, stopY2, paint);
				}
			}
		}

	}

	private void drawCenterLine(Canvas canvas) {
		// Uses measureWidth / 2 rather than baseCenterLine, so the marker stays fixed while the
		// marks slide under it.
		float startX = measureWidth / 2;
		float startY = viewHeight;
		float stopX = startX;
		float stopY = viewHeight / 3;
		paint.setColor(Color.parseColor("#e43d3d"));
		paint.setStrokeWidth(4);
		canvas.drawLine(startX, startY, stopX, stopY, paint);
	}

	private void drawBackground(Canvas canvas) {
		// 绘制标尺
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.parseColor("#000000"));
		// A filled rounded rectangle followed by one 2 px smaller in white leaves a 2 px black
		// border.
		RectF rectB = new RectF(measureWidth / 16, 0, measureWidth * 15 / 16, viewHeight);
		float rx = 40;
		float ry = 40;
		canvas.drawRoundRect(rectB, rx, ry, paint);
		RectF rectF = new RectF(measureWidth / 16 + 2, 2, measureWidth * 15 / 16 - 2, viewHeight - 2);
		float rx2 = 38;
		float ry2 = 38;
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRoundRect(rectF, rx2, ry2, paint);
	}

	@SuppressWarnings("unused")
	public float getCurrentValue() {
		float newValue;
		// 中心线相对偏移除以刻度宽度，截取到一位小数后换算成血糖值
		float pastScaleUnit = ((baseCenterLine - measureWidth / 2) / averageViewWidth);
		// The unit count is truncated by cutting its decimal text one digit after the point: 2.57
		// becomes 2.5, and the result is 2.5 + 0.3 - 18 = -15.2.
		String pastScaleString = String.valueOf(pastScaleUnit);
		int pointIndex = pastScaleString.indexOf('.');
		String string = pastScaleString.subSequence(0, pointIndex).toString();
		int keduValue = Integer.parseInt(string);
		String pastScaleString2 = String.valueOf(pastScaleUnit);
		int pointIndex2 = pastScaleString2.indexOf('.');
		float newbloodGlucose = Float.parseFloat(pastScaleString.substring(0, pointIndex2 + 2));
		newValue = newbloodGlucose + 0.3f - (30 - 12);

		return newValue;
	}

	public String getCurrentValue2() {
		float keduWidth = averageViewWidth;
		float distance = baseCenterLine;

		float tempValue = distance / keduWidth;
		float tempValue2 = totalDix / keduWidth;
		String.format("%.2f", tempValue2);
		// Locale.US symbols keep the separator a dot so Float.parseFloat can read the text; "#.0"
		// rounds to one decimal with DecimalFormat's default half-even rounding.
		DecimalFormat df = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
		String currentValue = df.format(tempValue2);
		// 7 is the value at baseCenterLine at rest; dragging left makes totalDix negative and
		// raises the result, e.g. -250 / 100 = -2.5 gives 7 + 2.5 = 9.5.
		float rst = 7 - Float.parseFloat(currentValue);
		return String.format(Locale.US, "%.1f", rst);
	}

	public void setOnPositionChangedListener(OnPositionChanged listener) {
		mListener = listener;
	}

	@Override
	public void computeScroll() {
		// While a Scroller animation runs, each frame applies its current x through the negating
		// scrollTo and requests another redraw.
		if (scroller.computeScrollOffset()) {
			int x = scroller.getCurrX();
			scrollTo(x);
			invalidate();
		}
	}

	/**
	 * One-argument overload of View.scrollTo; the caller's offset is negated before it becomes the
	 * view scroll.
	 */
	public void scrollTo(int x) {
		// 对于View，滚动的x坐标的正负值与Canvas正好相反，所以这里需要乘以-1
		super.scrollTo(-x, 0);
	}

	public interface OnPositionChanged {
		void onBaseLinePositionChanged(BloodGlucoseRulerNew ruler);
	}
}
