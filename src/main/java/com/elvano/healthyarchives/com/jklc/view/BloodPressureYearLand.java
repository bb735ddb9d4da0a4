/*
 * Draws a horizontally draggable chart of blood pressure and heart rate readings, one column per
 * month from the current month back to January of the previous year, newest on the right. setData
 * supplies the readings and rescales the vertical axis to steps of ten around their range, while
 * onMeasure fixes the column width and the starting x of the newest column, baseX. Each onDraw
 * runs drawBackground first, because it computes bottomLine and averageHeight, which drawRow and
 * drawAbscissa then use for grid lines and point heights. Dragging shifts baseX and redraws. On
 * release, the readings whose x sits at the view's center are reported to the
 * PositionChangedListener, if one is set.
 */
package com.elvano.healthyarchives.com.jklc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Scroller;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.HealthAddition;
import com.elvano.healthyarchives.com.jklc.entity.abscissaTime;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BloodPressureYearLand extends View {
	private Paint paint;
	private int measureHeigth;
	/**
	 * Vertical axis labels, bottom row first; setData replaces them with one label per ten units,
	 * and drawBackground divides the plot height by their count to get averageHeight.
	 */
	private String[] rowCharactor = new String[] { "40", "60", "80", "120",
			"140", "180" };
	/**
	 * Y of the lowest grid line, the measured height minus dialog_item_height; recomputed in every
	 * drawBackground.
	 */
	private float bottomLine;
	/**
	 * Pixel height of one label step; under getCyBySize one step equals ten value units.
	 */
	private float averageHeight;

	/**
	 * Half the measured width; the center x that the drag limits and the release hit test compare
	 * against.
	 */
	private float midLine;
	/**
	 * Pixel width of one month column.
	 */
	private float averageWidth;
	private ArrayList<abscissaTime> abscissaData;

	private int measureWidth;
	/**
	 * X that anchors the newest month column; dragging adds the finger's movement to it, and
	 * column i sits i * averageWidth to its left.
	 */
	private float baseX;

	private float downX;
	private float downY;

	private Scroller scroller;
	float totalDix = 0;
	/**
	 * X of the oldest month's label from the last drawBackground; onTouchEvent uses it to stop
	 * dragging right once the oldest month nears the left edge.
	 */
	float lastPosition = 0;
	/**
	 * Maps an index in bloodGlucoseList to the x of its drawn point; rebuilt on each draw and
	 * searched on finger release.
	 */
	private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();
	private float xPosition;
	private Paint paintLeftHigh;// 画左侧高压

	private Paint paintLeftLow;// 画左侧低压
	private Paint paintRightHigh;// 画右侧高压
	private Paint paintRightLow;// 画右侧低压
	private Paint paintHeartRate;// 心跳
	private ArrayList<HealthAddition> bloodGlucoseList;

	/**
	 * -1 means no earlier point in the current draw pass, so no connecting line is drawn to this
	 * one.
	 */
	private float mLastCyHeart = -1.0f;// 上一次点的cy,初始值为-1

	private float mLastCyLeftLow = -1.0f;// 上一次点的cy,初始值
	private float mLastCyLeftHigh = -1.0f;
	private float mLastCyRightHigh = -1.0f;
	private float mLastCyRightLow = -1.0f;
	private float mLastCx;
	private float mLastCxLeft = -1;
	private float mLastCxRight = -1;
	private PositionChangedListener mListener;

	// For metting data dymanic
	private int mMax;
	/**
	 * Lowest axis value and, with mSize, the number of ten-unit steps above it; all three are
	 * derived in setData.
	 */
	private int mMin;
	private int mSize;

	public BloodPressureYearLand(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initePaint();

	}

	public BloodPressureYearLand(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public BloodPressureYearLand(Context context) {
		this(context, null);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		int width = 0, height = 0;
		// Only an exact size is kept; any other mode measures as zero in that dimension.
		if (widthMode == MeasureSpec.EXACTLY) {
			width = widthSize;
		}
		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSize;
		}
		setMeasuredDimension(width, height);
		WindowManager wm = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeigth = dm.heightPixels;
		measureHeigth = height;
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);
		midLine = measureWidth / 2;
		// A column is two dialog_item_height plus margin_5 wide.
		averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height)
				+ CommonUtils.getDimens(R.dimen.margin_5)
				+ CommonUtils.getDimens(R.dimen.dialog_item_height);
		// Every measure pass resets baseX, so a new layout returns the chart to its newest month.
		baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);

	}

	private void initePaint() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.parseColor("#1698CC"));

		paintLeftHigh = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintLeftHigh.setColor(Color.parseColor("#4A90E2"));

		paintLeftLow = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintLeftLow.setColor(Color.parseColor("#D74A64"));
		paintRightLow = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintRightLow.setColor(Color.parseColor("#6CB159"));
		paintRightHigh = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintRightHigh.setColor(Color.parseColor("#1FC5CD"));
		paintHeartRate = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintHeartRate.setColor(Color.parseColor("#D7B76C"));
		scroller = new Scroller(getContext());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Order matters: drawBackground sets bottomLine and averageHeight, which the two later
		// calls read.
		drawBackground(canvas);
		drawRow(canvas);
		drawAbscissa(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		float moveX;
		boolean flag = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			downX = event.getX();
			downY = event.getY();
			// Presses below the label strip, bottomLine plus a twentieth of the height, go to the
			// default handling and start no drag.
			if (downY > bottomLine + measureHeigth / 20)
				return super.onTouchEvent(event);
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			moveX = event.getX();
			// downX moves to the current x after each applied step, so dix is the movement since
			// the previous event, not since the press.
			float dix = (moveX - downX);
			totalDix = totalDix + dix;
			// Dragging left once the newest column is a full column width left of center snaps
			// baseX to the center and lets the parent take the gesture.
			if (dix < 0.0f && baseX <= midLine - averageWidth) {
				baseX = midLine;
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			} else if (lastPosition >= averageWidth
					+ CommonUtils.getDimens(R.dimen.padding_10) && dix > 0.0f) {
				// Dragging right is refused once the oldest label is at least a column plus
				// padding_10 from the left edge, and the parent may intercept again.
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			} else {
				baseX = baseX + dix;
				downX = moveX;

			}
			break;
		}
		case MotionEvent.ACTION_UP: {
			// The listener must be set because getCurrentCircle calls it without a null check.
			if (mListener != null)
				getCurrentCircle();

			// TODO:如果不想关闭事件分发，这个地方可以处理选中点的位置
			break;
		}
		default:
			break;

		}
		flag = true;
		// 一旦滑动，ViewGroup就寸禁止拦截事件的传递，自己处理所有的时间传递
		getParent().requestDisallowInterceptTouchEvent(true);

		// Every handled event redraws, which recomputes all positions from the new baseX.
		invalidate();
		return flag;
	}

	public void scrollTo(int x) {
		// The offset is negated, so a positive x moves content right; MygetScollX negates it back.
		super.scrollTo(-x, 0);
	}

	private int MygetScollX() {
		return -getScrollX();
	}

	@Override
	public void computeScroll() {
		// Advances a running Scroller animation one frame and keeps redrawing until it finishes.
		if (scroller.computeScrollOffset()) {
			int currX = scroller.getCurrX();
			scrollTo(currX);
			invalidate();
		}
	}

	/**
	 * Builds one entry per day of the given year; Calendar months are zero-based, so month i is
	 * stored as i + 1, and getActualMaximum gives each month's length, such as 29 for February in
	 * a leap year.
	 */
	private ArrayList<abscissaTime> getAbscissaData(int year) {
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		String str = "yyyyMMdd";
		SimpleDateFormat sdf = new SimpleDateFormat(str);
		Calendar cal = Calendar.getInstance();
		for (int i = 0; i <= 11; i++) {
			cal.set(year, i, 1);
			int dayNumOfMonth = cal.getActualMaximum(Calendar.DATE);
			for (int j = 1; j < dayNumOfMonth + 1; j++) {
				abscissaTime abscissaTime = new abscissaTime(year, i + 1, j);
				abscissaData.add(abscissaTime);
			}
		}
		return abscissaData;
	}

	private void drawAbscissa(Canvas canvas) {

		// 对上一次点的坐标进行初始化
		mLastCyLeftLow = -1.0f;
		mLastCyLeftHigh = -1.0f;
		mLastCyRightHigh = -1.0f;
		mLastCyRightLow = -1.0f;
		mLastCyHeart = -1.0f;
		mLastCx = -1;
		mLastCxLeft = -1;
		mLastCxRight = -1;
		// Rebuilt from scratch so it holds only the x values of this frame, as the trackers above
		// are reset so no line joins a point of the previous frame.
		hmPositon.clear();

		// 画血压
		if (bloodGlucoseList != null) {
			float baseY = bottomLine + measureHeigth / 40;
			for (int i = 0; i <= bloodGlucoseList.size() - 1; i++) {
				paint.setColor(Color.parseColor("#3A3A3A"));
				paint.setStrokeWidth(1);
				paint.setTextSize(CommonUtils
						.getDimens(R.dimen.view_test_text_size));
				// 获取数据
				HealthAddition healthAddition = bloodGlucoseList.get(i);
				String check_time = healthAddition.getCheck_time();
				if (!TextUtils.isEmpty(check_time)) {
					// check_time is read at fixed offsets; characters 11 to 13 must be the hour
					// digits or parseInt throws.
					int hour = Integer
							.parseInt(check_time.substring(11, 13));
					float averageOneDay = averageWidth;
					float positionXByDay = (float) (hour / 24.0 * averageOneDay);
					int i1 = getI1Dimen(healthAddition);
					// A negative index means a year older than the previous one, or a month later
					// than the current one in the current year; such records are skipped.
					if (i1 < 0) {
						continue;
					}
					float cx;
					if (i1 == 0) {
						// Points sit padding_25dp right of their month label, which drawBackground
						// places at baseX - padding_20dp - i1 * averageWidth, so all readings of
						// one month share one x; both branches give the same value for i1 = 0.
						cx = baseX
								- CommonUtils
										.getDimens(R.dimen.padding_20dp)
								+ CommonUtils
										.getDimens(R.dimen.padding_25dp);
					} else {
						cx = baseX
								- CommonUtils
										.getDimens(R.dimen.padding_20dp) - i1
								* averageWidth
								+ CommonUtils
										.getDimens(R.dimen.padding_25dp);
					}
					// Keyed by list index, not by month, so readings sharing an x each get their
					// own entry.
					hmPositon.put(i, (double) cx);
					int heart_rate = healthAddition.getHeart_rate();
					int diastolic_pressure = healthAddition
							.getDiastolic_pressure();
					int systolic_pressure = healthAddition
							.getSystolic_pressure();
					int arm = healthAddition.getArm();
					float cy;
					float radio = 8f;
					// Arms 1 and 2 each keep their own previous point, so lines only connect
					// readings of the same arm; any other arm value draws only the heart-rate
					// point.
					if (arm == 1) {// 左手
								// 画低压
						cy = getCyBySize(diastolic_pressure);
						canvas.drawCircle(cx, cy, radio, paintLeftLow);
						// 画高压
						float cy1 = getCyBySize(systolic_pressure);
						canvas.drawCircle(cx, cy1, radio, paintLeftHigh);

						// 在低于第一个之后，在相邻圆之间画线
						if (i > 0 && mLastCyLeftHigh != -1
								&& mLastCyLeftLow != -1) {
							canvas.drawLine(mLastCxLeft, mLastCyLeftLow, cx,
									cy, paintLeftLow);
							canvas.drawLine(mLastCxLeft, mLastCyLeftHigh, cx,
									cy1, paintLeftHigh);

						}
						mLastCyLeftLow = cy;
						mLastCyLeftHigh = cy1;
						mLastCxLeft = cx;
					} else if (arm == 2) {// 右手
						cy = getCyBySize(diastolic_pressure);
						canvas.drawCircle(cx, cy, radio, paintRightLow);
						// 画高压
						float cy1 = getCyBySize(systolic_pressure);
						canvas.drawCircle(cx, cy1, radio, paintRightHigh);
						// 在低于第一个之后，在相邻圆之间画线
						if (i > 0 && mLastCyRightHigh != -1) {
							// Only the high tracker is checked; the two right-arm trackers are
							// always assigned together below.
							canvas.drawLine(mLastCxRight, mLastCyRightLow, cx,
									cy, paintRightLow);
							canvas.drawLine(mLastCxRight, mLastCyRightHigh, cx,
									cy1, paintRightHigh);

						}
						mLastCyRightLow = cy;
						mLastCyRightHigh = cy1;
						mLastCxRight = cx;
					}

					// 画心率
					cy = getCyBySize(heart_rate);
					canvas.drawCircle(cx, cy, radio, paintHeartRate);
					// Heart rate is joined across both arms, to whichever reading was drawn just
					// before.
					if (i > 0 && mLastCyHeart != -1) {
						canvas.drawLine(mLastCx, mLastCyHeart, cx, cy,
								paintHeartRate);
					}
					mLastCx = cx;
					mLastCyHeart = cy;
					if (ExitApplication.isDebug == true) {
					}
				}
			}
		}
	}

	/**
	 * Returns how many months before the current month the record's month lies; it is the column
	 * index used to place the point. It reads fixed positions of check_time: year at 0-4, month at
	 * 5-7, day at 8-10. A record from any year before the previous one gives -1 and is not drawn.
	 * Example: current month March and a record from November give 3 + 12 - 11 = 4.
	 */
	private int getI1Dimen(HealthAddition healthAddition) {
		int i1;
		// 获取数据中的日期
		String check_date = healthAddition.getCheck_time();
		String year = check_date.substring(0, 4);
		String month1 = check_date.substring(5, 7);
		String day1 = check_date.substring(8, 10);
		// 格式化月加0
		int dataMonth = formatDayAndMonth(month1);
		int dataDay = formatDayAndMonth(day1);
		// 获取当前日期（年，月，日）
		int currentMonth = getCurrentMonth();
		int currentDay = getCurrentDay();
		int currentYear = getCurrentYear();

		int currentMonthyear;
		// 计算数据月份与当前月份相差的月数
		if (currentYear == Integer.parseInt(year)) {
			currentMonthyear = dataMonth;
			i1 = currentMonth - currentMonthyear;
		} else if (currentYear - 1 == Integer.parseInt(year)) {
			i1 = currentMonth + 12 - dataMonth;
		} else {
			i1 = -1;
		}
		return i1;
	}

	private int formatDayAndMonth(String month1) {
		int dataMonth;
		// Strips one leading zero, so "07" gives 7; the input must be digits or parseInt throws.
		if (Integer.parseInt(month1.substring(0, 1)) == 0) {
			dataMonth = Integer.parseInt(month1.substring(1));
		} else {
			dataMonth = Integer.parseInt(month1);
		}
		return dataMonth;
	}

	// 获得数据对应的cy
	private float getCy(double checkValue) {
		// Maps onto the six default labels, each band one averageHeight tall though bands span 20
		// or 40 units, and values above 180 keep rising one step per 20 units. Example: 130 lies
		// in (120, 140], giving bottomLine - 0.5 * averageHeight - 3 * averageHeight.
		float cy = bottomLine;
		if (checkValue <= 60) {
			cy = (float) (cy - averageHeight * ((checkValue - 40) / 20.0));
		} else if (checkValue <= 80) {
			cy = (float) (cy - averageHeight * ((checkValue - 60) / 20.0) - averageHeight);
		} else if (checkValue <= 120) {
			cy = (float) (cy - averageHeight * ((checkValue - 80.0) / 40.0) - 2 * averageHeight);

		} else if (checkValue <= 140) {
			cy = (float) (cy - averageHeight * ((checkValue - 120.0) / 20.0) - 3 * averageHeight);
		} else if (checkValue <= 180) {
			cy = (float) (cy - averageHeight * ((checkValue - 140.0) / 40.0) - 4 * averageHeight);
		} else {
			cy = (float) (cy - averageHeight * ((checkValue - 180.0) / 20.0) - 5 * averageHeight);
		}
		return cy;
	}

	/**
	 * Finds the ten-unit band above mMin that holds the value, which works out to bottomLine -
	 * averageHeight * (value - mMin) / 10. Example: with mMin 50, 125 falls in band 7, (120, 130],
	 * and sits 7.5 steps up, halfway between the 120 and 130 grid lines. A value at or below mMin,
	 * or above mMin + (mSize + 1) * 10, matches no band and lands on bottomLine.
	 */
	private float getCyBySize(double checkValue) {
		float cy = bottomLine;
		for (int i = 0; i <= mSize; i++) {
			if (checkValue <= mMin + (i + 1) * 10
					&& checkValue > mMin + i * 10) {

				cy = (float) (cy - averageHeight
						* ((checkValue - mMin - i * 10) / 10.0) - i
						* averageHeight);
				break;
			}
		}
		return cy;
	}

	/**
	 * Linear search for the first day entry with the given month and day; returns -1 when none
	 * matches.
	 */
	private int getCurrentPosition(int month, int day) {
		int currentPosition = -1;
		for (int i = 0; i < abscissaData.size(); i++) {
			if (abscissaData.get(i).month == month
					&& abscissaData.get(i).dayOfMonth == day) {
				currentPosition = i;
				break;
			}
		}
		return currentPosition;
	}

	/***
	 * 获取当前系统时间
	 **/
	private String getCurrentTime() {
		// The fixed pattern puts the year at 0-4, the month at 5-7 and the day at 8-10, the
		// offsets the getCurrent helpers read.
		long currentTimeMillis = System.currentTimeMillis();
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd    hh:mm:ss");
		return sDateFormat.format(new Date(currentTimeMillis));
	}

	/**
	 * Draws one horizontal grid line per label from padding_30dp to the right edge, the first at
	 * bottomLine and each next one averageHeight higher, with its label at the left.
	 */
	private void drawRow(Canvas canvas) {

		paint.setColor(Color.parseColor("#39C8FF"));
		paint.setStrokeWidth(2);
		// 设置横线的开始x
		float startX = CommonUtils.getDimens(R.dimen.padding_30dp);
		// 设置横线的结束x
		float stopX = measureWidth;
		for (int i = 0; i < rowCharactor.length; i++) {
			paint.setColor(Color.parseColor("#cccccc"));
			paint.setStrokeWidth(2);
			// 设置横线的开始Y
			float startY = measureHeigth
					- CommonUtils.getDimens(R.dimen.dialog_item_height)
					- averageHeight * i;
			float stopY = startY;
			canvas.drawLine(startX, startY, stopX, stopY, paint);
			// 画纵坐标
			drawCharactor(canvas, averageHeight, i, startY);
		}

	}

	// 画纵坐标
	private void drawCharactor(Canvas canvas, float averageHeight, int i,
			float startY) {
		paint.setColor(Color.parseColor("#333333"));
		paint.setStrokeWidth(2);
		paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
		float x = CommonUtils.getDimens(R.dimen.padding_10);
		// Lifts the label a tenth of a step and shifts it down by margin_8, so the text sits near
		// its grid line.
		float y = startY - averageHeight / 10
				+ CommonUtils.getDimens(R.dimen.margin_8);
		// Every case draws the same label; indices above 18 fall to default, so those rows get a
		// grid line but no label.
		switch (i) {
		case 0:
			canvas.drawText(rowCharactor[i], x, y, paint);
			break;
		case 1:
			canvas.drawText(rowCharactor[i], x, y, paint);
			break;
		case 2:
			canvas.drawText(rowCharactor[i], x, y, paint);
			break;
		case 3:
			canvas.drawText(rowCharactor[i], x, y, paint);
			break;
		case 4:
			canvas.drawText(rowCharactor[i], x, y, paint);
			break;
		case 5:
			canvas.drawText(rowCharactor[i], x, y, paint);
			break;
		case 6:
			canvas.drawText(rowCharactor[i], x, y, paint);
			break;
		case 7:
			canvas.drawText(rowCharactor[i], x, y, paint);
			break;
		case 8:
			canvas.drawText(rowCharactor[i], x, y, paint);
			break;
		case 9:
			canvas.drawText(rowCharactor[i], x, y, paint);
			break;
		case 10:
			canvas.drawText(rowCharactor[i], x, y, paint);
			break;
		case 11:
			canvas.drawText(rowCharactor[i], x, y, paint);
			break;
		case 12:
			canvas.drawText(rowCharactor[i], x, y, paint);
			break;
		case 13:
			canvas.drawText(rowCharactor[i], x, y, paint);
			break;
		case 14:
			canvas.drawText(rowCharactor[i], x, y, paint);
			break;
		case 15:
			canvas.drawText(rowCharactor[i], x, y, paint);
			break;
		case 16:
			canvas.drawText(rowCharactor[i], x, y, paint);
			break;
		case 17:
			canvas.drawText(rowCharactor[i], x, y, paint);
			break;
		case 18:
			canvas.drawText(rowCharactor[i], x, y, paint);
			break;
		default:
			break;
		}
	}

	private void drawBackground(Canvas canvas) {
		float left = 0;
		float top = 0;
		float right = measureWidth;
		// Must be set before drawRow and drawAbscissa run in the same onDraw. With eleven labels,
		// the top grid line sits at bottomLine / 11.
		bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
		averageHeight = bottomLine / rowCharactor.length;
		// 画背景
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, top, right, bottomLine, paint);
		// 画下方矩形
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, bottomLine, right, bottomLine
				+ (measureHeigth / 20), paint);

		/***** 画竖线 ***/
		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeWidth(3);
		// Vertical marker at the center x, the point a reading must reach to be reported on
		// release.
		canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);

		ArrayList<abscissaTime> abscissaData = getAbscissaData2();
		// 坐标轴
		paint.setColor(Color.parseColor("#333333"));
		paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
		// Label i is for the month i months before the current one, matching the index from
		// getI1Dimen.
		for (int i = 0; i < abscissaData.size(); i++) {
			float baseY = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
			// 当前横坐标
			if (i == 0) {
				float dimens = CommonUtils.getDimens(R.dimen.padding_20dp);
				xPosition = baseX - dimens;
			} else {
				float dimens = CommonUtils.getDimens(R.dimen.padding_20dp);
				xPosition = baseX - i * averageWidth - dimens;
			}
			float position = CommonUtils.getDimens(R.dimen.padding_30dp);
			// Labels that would reach into the left axis margin, padding_30dp, are skipped.
			if (xPosition > position) {
				String day = "";
				String month = "";
				int month1 = abscissaData.get(i).getMonth();
				int year = abscissaData.get(i).getYear();
				int dayOfMonth = abscissaData.get(i).getDayOfMonth();
				if (month1 < 10) {
					month = "0" + month1;
				} else {
					month = "" + month1;
				}
				if (dayOfMonth < 10) {
					day = "0" + dayOfMonth;
				} else {
					day = "" + dayOfMonth;
				}
				String location = year + "年" + month + "月";
				canvas.drawText(location, xPosition, baseY, paint);
			}
		}
		// xPosition holds the oldest month's x even when that label was hidden, so the right-drag
		// limit in onTouchEvent follows it.
		lastPosition = xPosition;
	}

	// 获取从当前月往前到去年一月的月份数据
	private ArrayList<abscissaTime> getAbscissaData2() {
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		String time = getCurrentTime();
		int iyear = Integer.parseInt(time.substring(0, 4));
		int imonth = Integer.parseInt(time.substring(5, 7));
		int iday = Integer.parseInt(time.substring(8, 10));
		// Builds currentMonth + 12 entries, newest first. Example: in March it yields March,
		// February and January of this year, then December back to January of last year, 15 in
		// all.
		for (int i = 0; i < getCurrentMonth() + 12; i++) {
			abscissaTime abscissaTime = new abscissaTime();
			int month = getCurrentMonth();
			if ((month - i) > 0) {
				abscissaTime.setDayOfMonth(month - i);
				abscissaTime.setMonth(month - i);
				abscissaTime.setYear(iyear);
			} else {
				abscissaTime.setMonth(getCurrentMonth() + 12 - i);
				abscissaTime.setYear(iyear - 1);
			}
			abscissaData.add(abscissaTime);
		}
		return abscissaData;
	}

	/*******
	 * 获取当前日期
	 * 
	 */
	private int getCurrentDay() {
		int currentDay;
		// 获取当前系统时间
		String currentTime = getCurrentTime();
		// 标志位占8-10位
		String day = currentTime.substring(8, 10);
		if (Integer.parseInt(day.substring(0, 1)) == 0) {
			currentDay = Integer.parseInt(day.substring(1));
		} else {
			currentDay = Integer.parseInt(day);
		}
		return currentDay;
	}

	/*******
	 * 获取当前月
	 * 
	 */
	private int getCurrentMonth() {
		int currentMonth;
		// 获取当前系统时间
		String currentTime = getCurrentTime();
		// 标志位占5-7位
		String day = currentTime.substring(5, 7);
		if (Integer.parseInt(day.substring(0, 1)) == 0) {
			currentMonth = Integer.parseInt(day.substring(1));
		} else {
			currentMonth = Integer.parseInt(day);
		}
		return currentMonth;
	}

	/*******
	 * 获取当前年
	 * 
	 */
	private int getCurrentYear() {
		int currentYear;
		// 获取当前系统时间
		String currentTime = getCurrentTime();
		// 标志位占0-4位
		String day = currentTime.substring(0, 4);
		String year = day.substring(0, 1);
		currentYear = Integer.parseInt(day);
		return currentYear;
	}

	/***
	 * 计算当前月的天数
	 * 
	 **/
	public static int getMonthLastDay(int year, int month) {
		// roll changes the day without carrying into the month, so rolling the first back one day
		// wraps to that month's last day; February in a leap year gives 29.
		Calendar a = Calendar.getInstance();
		a.set(Calendar.YEAR, year);
		a.set(Calendar.MONTH, month - 1);
		a.set(Calendar.DATE, 1);// 把日期设置为当月第一天
		a.roll(Calendar.DATE, -1);// 日期回滚一天，也就是最后一天
		return a.get(Calendar.DATE);
	}

	/**
	 * Widens the range to whole tens with one spare step on each side. Example: max 145 and min 62
	 * give mMax 150, mMin 50, mSize 10 and eleven labels from 50 to 150. Labels under 100 get two
	 * leading spaces to line up with three-digit ones.
	 */
	public void setData(ArrayList<HealthAddition> data, double maxNumber,
			double minNumber) {
		bloodGlucoseList = data;
		mMax = (int) ((Math.floor(maxNumber / 10) + 1) * 10);
		mMin = (int) ((Math.floor(minNumber / 10) - 1) * 10);
		mSize = (mMax - mMin) / 10;
		String[] aaa = new String[mSize + 1];
		for (int i = 0; i <= mSize; i++) {
			int value = mMin + i * 10;
			if (value < 100) {
				aaa[i] = "  " + value;
			} else {
				aaa[i] = "" + value;
			}
		}
		rowCharactor = aaa;
		invalidate();
	}

	/**
	 * 获取当前中心点停靠的圆点位置
	 */
	private void getCurrentCircle() {
		// Reports every point within 5 px of the center line; readings of one month share an x, so
		// a single release can call the listener several times.
		if (hmPositon.size() > 0) {
			Iterator<Map.Entry<Integer, Double>> iterator = hmPositon.entrySet()
					.iterator();
			while (iterator.hasNext()) {
				Map.Entry<Integer, Double> next = iterator.next();
				if (midLine >= next.getValue() - 5
						&& midLine <= next.getValue() + 5) {
					mListener.onPositionChanged(next.getKey());
				}
			}
		}
	}

	/**
	 * 设置PositionChangedListener
	 */
	public void setOnPositionChangedListener(PositionChangedListener listener) {
		this.mListener = listener;
	}

	/**
	 * 监听中心点偏离位置的接口
	 */
	public interface PositionChangedListener {
		/**
		 * Receives the index, in the list given to setData, of a reading left at the center after
		 * a drag.
		 */
		public void onPositionChanged(int position);
	}
}
