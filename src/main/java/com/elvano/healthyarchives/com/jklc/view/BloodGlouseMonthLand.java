/*
 * Draws a blood glucose chart that can be dragged sideways and covers the current month up to
 * today plus the three months before it, with today at the right. onMeasure sets the size, the day
 * step and baseX, which is today's column. onDraw then runs drawBackground, which also works out
 * bottomLine and the row height that later steps need, then drawRow for the scale, then
 * drawAbscissa for the readings. setData supplies the readings and picks one of three vertical
 * scales, and each drag step moves baseX and redraws. On release, a listener gets the index of any
 * reading whose circle sits at the horizontal centre.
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
import com.elvano.healthyarchives.com.jklc.entity.Bg2DTO;
import com.elvano.healthyarchives.com.jklc.entity.abscissaTime;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BloodGlouseMonthLand extends View {
	/**
	 * X of today's column; onMeasure sets it near the right edge and each drag step adds its
	 * horizontal delta, so every label and circle moves with it.
	 */
	private float baseX;
	/**
	 * Half the measured width; the centre column used to pick a reading on release and as the
	 * limit for dragging left.
	 */
	private float midLine;
	/**
	 * Bottom of the plot area, the measured height minus dialog_item_height; recomputed by
	 * drawBackground on every draw, so it stays 0 until the first draw.
	 */
	private float bottomLine;
	private ArrayList<abscissaTime> abscissaData;
	private Paint paint;
	private Paint paintRightLow;
	private Paint paintLeftLow;
	private Paint paintBloodSuger;
	private Paint paintRightHigh;
	private Paint paintHeartRate;

	/**
	 * Set in onMeasure; one day's horizontal step, shared by date labels and circles.
	 */
	private float averageWidth;// 两个圆之间的宽度
	/**
	 * Pixel height of one scale row, bottomLine divided by the label count; set in drawBackground
	 * before drawRow and getCy read it.
	 */
	private float averageHeight;

	/**
	 * Labels of the active scale, one per horizontal line from the bottom up; starts as
	 * rowCharactor1 and is replaced by setData.
	 */
	private String[] rowCharactor;
	private String[] rowCharactor1 = new String[] { "  2", "  4", "  6", "  8",
			"10", "12", "14" };// 纵坐标刻度
	private String[] rowCharactor2 = new String[] { "  2", "  5", "  8", "11",
			"14", "17", "20" };// 纵坐标刻度
	private String[] rowCharactor3 = new String[] { "  2", "  6", "10", "14",
			"18", "22", "26", "30" };// 纵坐标刻度
	/**
	 * Only takes a size when the height spec is EXACTLY; otherwise it stays 0.
	 */
	private int measureHeigth;
	private int measureWidth;

	private float downX;
	private float downY;
	private float xPosition;
	float totalDix = 0;
	private ArrayList<Bg2DTO> dataList;
	/**
	 * X of the oldest date label in the last draw, drawn or not; onTouchEvent uses it to stop
	 * further dragging to the right.
	 */
	float lastPosition = 0;
	private Scroller scroller;
	/**
	 * Maps an index in dataList to the x of its circle; cleared and refilled by each drawAbscissa
	 * and searched on release.
	 */
	private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();// 位置

	/**
	 * Previous plotted point, so the next one can be joined to it; -1 means nothing has been
	 * plotted yet in this draw.
	 */
	private float mLastCy = -1;
	private float mLastCyLeftLow = -1;
	private float mLastCyLeftHigh = -1;
	private float mLastCyRightHigh = -1;
	private float mLastCyRightLow = -1;
	private float mLastCx = -1;
	private float mLastCxRight = -1;

	private int mMaxNumber = 14;
	private static final int TYPE_ONE = 1;// 0~14的
	private static final int TYPE_TWO = 2;
	private static final int TYPE_THREE = 3;
	/**
	 * Picks which mapping getCy uses; setData sets it from the largest value.
	 */
	private int mType = TYPE_ONE;

	public BloodGlouseMonthLand(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Every constructor ends here, so the view starts on the 2 to 14 labels until setData
		// runs.
		rowCharactor = rowCharactor1;
		initePaint();
	}

	public BloodGlouseMonthLand(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public BloodGlouseMonthLand(Context context) {
		this(context, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int width = 0;
		int height = 0;
		// A dimension takes the spec size only in EXACTLY mode; in any other mode it stays 0.
		if (widthMode == MeasureSpec.EXACTLY) {
			width = widthSize;
		}
		if (heightMode == MeasureSpec.EXACTLY)
			height = heightSize;
		setMeasuredDimension(width, height);

		WindowManager manager = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(dm);
		int Real_Width = dm.widthPixels;
		int Real_Height = dm.heightPixels;
		
		// 测量宽高
		measureHeigth = height;
		// Takes the spec size whatever the mode, unlike the measured width set above.
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);
		midLine = measureWidth / 2;
		// For example, dialog_item_height 40 px and margin_5 5 px give a day step of 85 px.
		averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils.getDimens(R.dimen.margin_5)
				+ CommonUtils.getDimens(R.dimen.dialog_item_height);
		// Every remeasure puts baseX back here, so any drag offset is lost.
		baseX = measureWidth
				- CommonUtils.getDimens(R.dimen.dialog_item_height);
	}

	private void initePaint() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.parseColor("#1698CC"));
		paintBloodSuger = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintBloodSuger.setColor(Color.parseColor("#FCB445"));
		paintLeftLow = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintLeftLow.setColor(Color.parseColor("#D74A64"));
		paintRightLow = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintRightLow.setColor(Color.parseColor("#DECF22"));
		paintRightHigh = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintRightHigh.setColor(Color.parseColor("#1FC5CD"));
		paintHeartRate = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintHeartRate.setColor(Color.parseColor("#A128D0"));

		scroller = new Scroller(getContext());
	}

	/**
	 * Order matters: drawBackground computes bottomLine and averageHeight, which drawRow and
	 * drawAbscissa read, and records lastPosition for touch handling.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawBackground(canvas);
		drawRow(canvas);
		drawAbscissa(canvas);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			// 解决滑动冲突
			if (downY > (bottomLine + measureHeigth / 20)) {
				// A press below the date band (bottomLine plus a twentieth of the height) goes to
				// the default View handling instead of starting a drag.
				return super.onTouchEvent(event);
			}
			// Other presses fall through, so the parent is kept from intercepting and the event is
			// consumed.
			break;
		case MotionEvent.ACTION_UP:
			if (mListener != null) {
				// On release, report the reading whose circle sits at the centre.
				getCurrentCircle();
			}
			break;
		case MotionEvent.ACTION_MOVE:

			float moveX = event.getX();
			// downX is reset after each accepted move, so dix is the step since the previous
			// event, not since the press.
			float dix = moveX - downX;
			totalDix += dix;

			// Dragging left once today's column is more than one day step left of centre snaps it
			// back to the centre and hands the gesture to the parent.
			if (dix < 0 && baseX <= midLine - averageWidth) {
				baseX = midLine;
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			}
			// Dragging right stops once the oldest label is at least one day step plus padding_10
			// from the left edge, again handing the gesture to the parent.
			if (lastPosition >= averageWidth
					+ CommonUtils.getDimens(R.dimen.padding_10) && dix > 0) {
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			}
			// Moves every column by the step; the invalidate below redraws them.
			baseX += dix;
			downX = moveX;

		}
		getParent().requestDisallowInterceptTouchEvent(true);
		this.invalidate();
		return true;
	}

	/**
	 * Negates x, so a positive value moves the content right; MygetScollX undoes the same
	 * negation.
	 */
	public void scrollTo(int x) {
		super.scrollTo(-x, 0);
	}

	private int MygetScollX() {
		return -getScrollX();
	}

	@Override
	public void computeScroll() {
		// While the scroller is animating, apply its current x through the negating scrollTo and
		// keep redrawing.
		if (scroller.computeScrollOffset()) {
			int currX = scroller.getCurrX();
			scrollTo(currX);
			this.invalidate();
		}
	}

	/**
	 * Lists every day of year n in order, with 1-based months; Calendar months are 0-based, so set
	 * takes i and the entry takes i + 1.
	 */
	private ArrayList<abscissaTime> getAbscissaData(int n) {
		int year = n;
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		Calendar calendar = Calendar.getInstance();

		for (int i = 0; i <= 11; i++) {
			calendar.set(year, i, 1);
			// getActualMaximum gives the real month length, for example 28 or 29 for the second
			// month depending on the year.
			int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			for (int j = 1; j < maxDay + 1; j++) {
				abscissaTime abscissaTime = new abscissaTime(year, i + 1, j);
				abscissaData.add(abscissaTime);
			}
		}
		return abscissaData;
	}

	/**
	 * 画横坐标上的点
	 * 
	 * @param canvas
	 */
	private void drawAbscissa(Canvas canvas) {
		// 初始化存储cx和cy的值
		mLastCyLeftLow = -1;
		// Reset at the start of each draw so the first point of this frame is not joined to the
		// last point of the one before.
		mLastCyLeftHigh = -1;
		mLastCyRightHigh = -1;
		mLastCyRightLow = -1;
		mLastCy = -1;
		mLastCx = -1;
		mLastCx = -1;
		mLastCxRight = -1;
		// Rebuilt below with only the circles drawn in this frame.
		hmPositon.clear();

		if (dataList == null)
			return;
		float textY = bottomLine + measureHeigth / 40;
		// Plotted readings are joined in dataList order, not in date order.
		for (int i = 0; i <= dataList.size() - 1; i++) {
			paint.setColor(Color.parseColor("#3A3A3A"));
			paint.setStrokeWidth(1);
			paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
			Bg2DTO healthAddition = dataList.get(i);
			String check_date = healthAddition.getCreate_date();// 测量时间

			// Number of days before today; -1 when the date falls outside the cases getI1Dimen
			// handles.
			int i1 = getI1Dimen(healthAddition);

			double glu = healthAddition.getValue();
			if (glu != -1 && i1 != -1) {// 不等于-1的时候表示有数据
				float checkValueY = getCy(glu);
				// The padding_20dp terms cancel, so cx = baseX - i1 * averageWidth; for example
				// baseX 1000, i1 3 and averageWidth 85 give 745, which is padding_20dp right of
				// where that day's label starts.
				float cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - i1 * averageWidth
						+ CommonUtils.getDimens(R.dimen.padding_20dp);
				float cyGlu = checkValueY;
				float radio = 8;
				canvas.drawCircle(cx, checkValueY, radio, paintBloodSuger);
				// Keyed by the list index, which is the value the listener receives.
				hmPositon.put(i, (double) cx);
				// 第一次的无效
				if (mLastCx != -1) {
					canvas.drawLine(mLastCx, mLastCy, cx, cyGlu,
							paintBloodSuger);
				}
				mLastCx = cx;
				mLastCy = cyGlu;
			}
		}

	}

	/**
	 * Returns how many days before today create_date lies, the same index that day has in
	 * getAbscissaData2; -1 when not covered.
	 */
	private int getI1Dimen(Bg2DTO healthAddition) {
		String check_date = healthAddition.getCreate_date();// 测量时间
		// create_date is read by position: the year in the first four characters, the month at
		// offsets 5 to 6, the day from offset 8 to the end.
		String year = check_date.substring(0, 4);
		String month = check_date.substring(5, 7);
		String day = check_date.substring(8);
		int dataMonth = formatDayAndMonth(month);
		int dataDay = formatDayAndMonth(day);
		int currentMonth = getCurrentMonth();
		int currentDay = getCurrentDay();
		String currentYear = getCurrentTime().substring(0, 4);
		int i1 = -1;
		// Same year: only this month and the three months before it are placed; any other month
		// leaves -1.
		if (TextUtils.equals(year, currentYear)) {

			if (dataMonth == currentMonth) {
				// For example, today the 10th and a reading on the 4th give an offset of 6.
				i1 = currentDay - dataDay;
			} else if (dataMonth == currentMonth - 1) {
				int monthLastDay = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						currentMonth - 1);
				// Days left in the previous month plus today's day: a 31-day month, a reading on
				// the 25th and today the 3rd give 31 - 25 + 3 = 9.
				i1 = monthLastDay - dataDay + currentDay;
			} else if (dataMonth == currentMonth - 2) {
				int monthLastDay1 = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						currentMonth - 1);
				int monthLastDay2 = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						currentMonth - 2);
				// Adds the whole month in between; the three-month case below adds two whole
				// months.
				i1 = monthLastDay2 - dataDay + currentDay + monthLastDay1;
			} else if (dataMonth == currentMonth - 3) {
				int monthLastDay1 = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						currentMonth - 1);
				int monthLastDay2 = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						currentMonth - 2);
				int monthLastDay3 = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						currentMonth - 3);
				i1 = monthLastDay3 - dataDay + currentDay + monthLastDay1
						+ monthLastDay2;
			}

		} else {
			// Different year: only readings from the tenth to twelfth months are placed, and only
			// while the current month keeps them within three months back.
			if (dataMonth == 10 && currentMonth == 1) {
				int monthLastDay10 = getMonthLastDay(Integer
						.parseInt(getCurrentTime().substring(0, 4)) - 1, 10);
				int monthLastDay11 = getMonthLastDay(Integer
						.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
				int monthLastDay12 = getMonthLastDay(Integer
						.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
				// For example, the current month is 1, today is the 2nd and the reading is on the
				// 30th of the tenth month: 31 - 30 + 2 + 30 + 31 = 64.
				i1 = monthLastDay10 - dataDay + currentDay + monthLastDay11
						+ monthLastDay12;
			} else if (dataMonth == 11) {
				if (currentMonth == 1) {
					int monthLastDay11 = getMonthLastDay(Integer
							.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
					int monthLastDay12 = getMonthLastDay(Integer
							.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					i1 = monthLastDay11 - dataDay + currentDay + monthLastDay12;
				} else if (currentMonth == 2) {
					int monthLastDay1 = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)),
							currentMonth - 1);
					int monthLastDay11 = getMonthLastDay(Integer
							.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
					int monthLastDay12 = getMonthLastDay(Integer
							.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					i1 = monthLastDay11 - dataDay + currentDay + monthLastDay1
							+ monthLastDay12;
				}

			} else if (dataMonth == 12) {
				if (currentMonth == 1) {
					int monthLastDay12 = getMonthLastDay(Integer
							.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					// For example, a reading on the 31st of the twelfth month with today the 1st
					// gives 31 - 31 + 1 = 1.
					i1 = monthLastDay12 - dataDay + currentDay;
				} else if (currentMonth == 2) {
					int monthLastDay1 = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)),
							currentMonth - 1);
					int monthLastDay12 = getMonthLastDay(Integer
							.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					i1 = monthLastDay12 - dataDay + currentDay + monthLastDay1;
				} else if (currentMonth == 3) {
					int monthLastDay1 = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)),
							currentMonth - 1);
					int monthLastDay2 = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)),
							currentMonth - 2);
					int monthLastDay12 = getMonthLastDay(Integer
							.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					i1 = monthLastDay12 - dataDay + currentDay + monthLastDay1
							+ monthLastDay2;
				}
			}
		}
		return i1;
	}

	/**
	 * Parses a two-digit field after dropping a leading zero; "07" gives 7 and "12" gives 12.
	 */
	private int formatDayAndMonth(String month) {
		int dataMonth;
		if (Integer.parseInt(month.substring(0, 1)) == 0) {
			dataMonth = Integer.parseInt(month.substring(1));
		} else {
			dataMonth = Integer.parseInt(month);
		}
		return dataMonth;
	}

	// 首先判断数字所在范围。然后根据范围计算cy的位置
	private float getCy(double checkValue) {
		// Starts at the baseline, which is the y of the lowest label (2 on every scale); each
		// label interval above it is one averageHeight higher.
		float cy = measureHeigth
				- CommonUtils.getDimens(R.dimen.dialog_item_height);
		// Within each type the branches form one straight line from value 2: TYPE_ONE rises one
		// averageHeight per 2 units, TYPE_TWO per 3, TYPE_THREE per 4.
		switch (mType) {
		case TYPE_ONE:
			// 数值在0~14范围内
			if (checkValue <= 4) {
				// Values below 2 also fall here and land below the baseline; 0 gives the baseline
				// plus averageHeight.
				cy = (float) (cy - averageHeight * ((checkValue - 2) / 2));
			} else if (checkValue <= 6) {
				cy = (float) (cy - averageHeight * ((checkValue - 4) / 2) - averageHeight);
			} else if (checkValue <= 8) {
				cy = (float) (cy - averageHeight * ((checkValue - 6) / 2) - 2
						* averageHeight);
			} else if (checkValue <= 10) {
				cy = (float) (cy - averageHeight * ((checkValue - 8) / 2) - 3
						* averageHeight);
			} else if (checkValue <= 12) {
				cy = (float) (cy - averageHeight * ((checkValue - 10) / 2) - 4
						* averageHeight);
			} else if (checkValue <= 14) {
				cy = (float) (cy - averageHeight * ((checkValue - 12) / 2) - 5
						* averageHeight);
			}
			// A TYPE_ONE value above 14 matches no branch, so it is drawn on the baseline.
			break;
		case TYPE_TWO:
			if (checkValue <= 5) {
				cy = (float) (cy - averageHeight * ((checkValue - 2) / 3));
				break;
			}

			if (checkValue <= 8) {
				cy = (float) (cy - averageHeight * ((checkValue - 5) / 3) - 1
						* averageHeight);
				break;
			}

			// For example, 9.5 lands here: 0.5 of a row plus 2 rows, 2.5 rows above the baseline,
			// the same as (9.5 - 2) / 3.
			if (checkValue <= 11) {
				cy = (float) (cy - averageHeight * ((checkValue - 8) / 3) - 2
						* averageHeight);
				break;
			}

			if (checkValue <= 14) {
				cy = (float) (cy - averageHeight * ((checkValue - 11) / 3) - 3
						* averageHeight);
				break;
			}

			if (checkValue <= 17) {
				cy = (float) (cy - averageHeight * ((checkValue - 14) / 3) - 4
						* averageHeight);
				break;
			}

			if (checkValue <= 20) {
				cy = (float) (cy - averageHeight * ((checkValue - 17) / 3) - 5
						* averageHeight);
				break;
			}
			// A value above 20 leaves cy on the baseline.
			break;
		case TYPE_THREE:
			if (checkValue <= 6) {
				cy = (float) (cy - averageHeight * ((checkValue - 2) / 4));
				break;
			}
			if (checkValue <= 10) {
				cy = (float) (cy - averageHeight * ((checkValue - 6) / 4) - averageHeight);
				break;
			}
			if (checkValue <= 14) {
				cy = (float) (cy - averageHeight * ((checkValue - 10) / 4) - 2
						* averageHeight);
				break;
			}
			if (checkValue <= 18) {
				cy = (float) (cy - averageHeight * ((checkValue - 14) / 4) - 3
						* averageHeight);
				break;
			}
			if (checkValue <= 22) {
				cy = (float) (cy - averageHeight * ((checkValue - 18) / 4) - 4
						* averageHeight);
				break;
			}
			if (checkValue <= 26) {
				cy = (float) (cy - averageHeight * ((checkValue - 22) / 4) - 5
						* averageHeight);
				break;
			}
			// Only this scale has a top branch: values above 26 are capped at 30, the top label.
			if (checkValue > 26) {
				cy = (float) (cy - averageHeight * ((Math.min(checkValue, 30) - 26) / 4) - 6
						* averageHeight);
				break;
			}
			break;
		}

		return cy;
	}

	/**
	 * 根据月和日找到在横坐标数据中的位置
	 * 
	 * @param month
	 *            月份
	 * @param day
	 *            日
	 * @return 位置，找不到时为-1
	 */
	private int getCurrentPosition(int month, int day) {
		// Searches the abscissaData field by month and day only; the year is not compared, so the
		// first match wins.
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

	/**
	 * Formats the current time in the default time zone; callers cut out the year (0 to 4), month
	 * (5 to 7) and day (8 to 10) by position.
	 */
	private String getCurrentTime() {
		long currentTimeMillis = System.currentTimeMillis();
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd    hh:mm:ss");
		String date = sDateFormat.format(new Date(
				currentTimeMillis));
		return date;
	}

	/**
	 * 画横线
	 * 
	 * @param canvas
	 */
	private void drawRow(Canvas canvas) {
		paint.setColor(Color.parseColor("#39C8FF"));
		paint.setStrokeWidth(1);
		// Lines start at padding_30dp, right of the label column, and run to the right edge.
		float startX = CommonUtils.getDimens(R.dimen.padding_30dp);
		float stopX = measureWidth;
		// One line per label from the baseline upward; for example bottomLine 700 with seven
		// labels gives averageHeight 100 and lines at y 700, 600, and so on up to 100.
		for (int i = 0; i < rowCharactor.length; i++) {// 开始画横线
			paint.setColor(Color.parseColor("#cccccc"));
			paint.setStrokeWidth(1);
			float startY = measureHeigth
					- CommonUtils.getDimens(R.dimen.dialog_item_height)
					- averageHeight * i;
			float stopY = startY;
			canvas.drawLine(startX, startY, stopX, stopY, paint);

			drawCharactor(canvas, averageHeight, i, startY);
		}
	}

	/**
	 * 横线的字符串
	 * 
	 * @param canvas
	 * @param averageHeight
	 * @param i
	 * @param startY
	 */
	private void drawCharactor(Canvas canvas, float averageHeight, int i,
			float startY) {
		paint.setColor(Color.parseColor("#333333"));
		paint.setStrokeWidth(2);
		paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
		float x = CommonUtils.getDimens(R.dimen.padding_10);
		// Shifts the text off the line by a tenth of a row upward and margin_7 downward.
		float y = startY - averageHeight / 10
				+ CommonUtils.getDimens(R.dimen.margin_7);
		// Every case draws the same way; indices above 7 draw nothing, so at most eight labels
		// appear, as many as rowCharactor3 holds.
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
		}
	}

	/**
	 * 画背景
	 * 
	 * @param canvas
	 */
	private void drawBackground(Canvas canvas) {
		float left = 0;
		float top = 0;
		float right = measureWidth;
		// Recomputed on every draw; drawRow, drawAbscissa, getCy and onTouchEvent use the values
		// from the latest draw.
		bottomLine = measureHeigth
				- CommonUtils.getDimens(R.dimen.dialog_item_height);
		if (rowCharactor == null) {
			// Falls back to seven rows when no labels are set.
			averageHeight = bottomLine / 7;
		} else
			averageHeight = bottomLine / rowCharactor.length;
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, top, right, bottomLine, paint);
		paint.setColor(Color.parseColor("#ffffff"));
		// Band under the plot for the date labels; its lower edge is also where onTouchEvent stops
		// taking drags.
		canvas.drawRect(left, bottomLine, right, bottomLine + measureHeigth / 20, paint);
		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeWidth(3);
		canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);

		// 画横坐标上月份
		ArrayList<abscissaTime> mAbscissaData = getAbscissaData2();
		paint.setColor(Color.parseColor("#333333"));
		paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
		// Entry i is i days before today, so each label sits one averageWidth further left of
		// baseX.
		for (int i = 0; i < mAbscissaData.size(); i++) {
			float y = bottomLine
					+ CommonUtils.getDimens(R.dimen.padding_25dp);
			if (i == 0) {
				// Same result as the general formula with i = 0.
				xPosition = baseX
						- CommonUtils.getDimens(R.dimen.padding_20dp);
			} else
				xPosition = baseX - i * averageWidth
						- CommonUtils.getDimens(R.dimen.padding_20dp);
			// Labels that would overlap the scale column are not drawn, but xPosition still moves
			// on.
			if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
				int month = mAbscissaData.get(i).getMonth();
				int dayOfMonth = mAbscissaData.get(i).getDayOfMonth();
				String monthStr;
				String dayOfMonthStr;
				monthStr = month < 10 ? "0" + month : month + "";
				dayOfMonthStr = dayOfMonth < 10 ? "0" + dayOfMonth
						: dayOfMonth + "";
				String strMonth = monthStr + "/" + dayOfMonthStr;
				canvas.drawText(strMonth, xPosition, y, paint);
			}
		}
		// Holds the oldest day's position even when that label was not drawn.
		lastPosition = xPosition;
	}

	/**
	 * month is 1-based. Setting day 1 and rolling the day back by one wraps to the last day of
	 * that same month without changing the month; month 2 in a leap year gives 29 and month 4
	 * gives 30.
	 */
	public static int getMonthLastDay(int year, int month) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month - 1);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.roll(Calendar.DAY_OF_MONTH, -1);
		return calendar.get(Calendar.DATE);
	}

	/**
	 * Builds the day list newest first: today back to the 1st of this month, then each of the
	 * three months before it from its last day to its first, crossing into the previous year as
	 * needed. The index of each entry equals the number of days before today.
	 */
	private ArrayList<abscissaTime> getAbscissaData2() {
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		String currentTime = getCurrentTime();
		int year = Integer.parseInt(currentTime.substring(0, 4));
		int month = Integer.parseInt(currentTime.substring(5, 7));
		int day = Integer.parseInt(currentTime.substring(8, 10));
		int MSMonthDay = 0;// 每月最大的天数
		int FSMonthDay = 0;// 每月最大的天数
		int TSMonthDay = 0;// 每月最大的天数

		// In the first month, the month before is the twelfth of the previous year; the two blocks
		// below wrap the same way.
		if (month > 1) {// 1,2,3~12
			MSMonthDay = getMonthLastDay(year, month - 1);
		} else {
			MSMonthDay = getMonthLastDay(year - 1, 12);
		}

		if (month > 2) {// 1,2,3~12
			FSMonthDay = getMonthLastDay(year, month - 2);
		} else if (month == 2) {
			FSMonthDay = getMonthLastDay(year - 1, 12);
		} else if (month == 1) {
			FSMonthDay = getMonthLastDay(year - 1, 11);
		}

		if (month > 3) {// 1,2,3~12
			TSMonthDay = getMonthLastDay(year, month - 3);
		} else if (month == 3) {
			TSMonthDay = getMonthLastDay(year - 1, 12);
		} else if (month == 2) {
			TSMonthDay = getMonthLastDay(year - 1, 11);
		} else if (month == 1) {
			TSMonthDay = getMonthLastDay(year - 1, 10);
		}

		// 开始months添加数据了

		for (int i = day; i >= 1; i--) {// 首先是根据day月份添加数据
			abscissaTime abscissaTime = new abscissaTime();
			abscissaTime.setYear(year);
			abscissaTime.setMonth(month);
			abscissaTime.setDayOfMonth(i);
			abscissaData.add(abscissaTime);
		}
		// For example, with today the 3rd after a 31-day month, indices 0 to 2 are this month and
		// index 3 is the 31st of the previous one.
		for (int i = MSMonthDay; i >= 1; i--) {// 第二个月的数据
			abscissaTime abscissaTime = new abscissaTime();
			if (month > 1) {// 1，2，3-12
				abscissaTime.setMonth(month - 1);
				abscissaTime.setYear(year);
			} else {
				abscissaTime.setMonth(12);
				abscissaTime.setYear(year - 1);
			}

			abscissaTime.setDayOfMonth(i);
			abscissaData.add(abscissaTime);
		}
		for (int i = FSMonthDay; i >= 1; i--) {// 第三个月的数据
			abscissaTime abscissaTime = new abscissaTime();
			if (month > 2) {// 1，2，3-12
				abscissaTime.setMonth(month - 2);
				abscissaTime.setYear(year);
			} else if (month == 2) {
				abscissaTime.setMonth(12);
				abscissaTime.setYear(year - 1);
			} else if (month == 1) {
				abscissaTime.setMonth(11);
				abscissaTime.setYear(year - 1);
			}

			abscissaTime.setDayOfMonth(i);
			abscissaData.add(abscissaTime);
		}
		for (int i = TSMonthDay; i >= 1; i--) {// 第四个月的数据
			abscissaTime abscissaTime = new abscissaTime();
			if (month > 3) {// 1，2，3-12
				abscissaTime.setMonth(month - 3);
				abscissaTime.setYear(year);

			} else if (month == 3) {
				abscissaTime.setMonth(12);
				abscissaTime.setYear(year - 1);
			} else if (month == 2) {
				abscissaTime.setMonth(11);
				abscissaTime.setYear(year - 1);
			} else if (month == 1) {
				abscissaTime.setMonth(10);
				abscissaTime.setYear(year - 1);
			}
			abscissaTime.setDayOfMonth(i);
			abscissaData.add(abscissaTime);
		}
		return abscissaData;
	}

	/**
	 * 陆续得到数据
	 * 
	 * @param dataList
	 *            数据
	 * @param maxNumber
	 *            数据中的最大值，用来决定纵坐标的刻度
	 */
	public void setData(ArrayList<Bg2DTO> dataList, double maxNumber) {
		// Keeps the list by reference and reads it on every draw.
		this.dataList = dataList;
		// For example, maxNumber 16.4 selects TYPE_TWO, labels 2 to 20 in steps of 3; anything
		// above 20 selects the eight-label scale.
		if (maxNumber <= 14) {
			mType = TYPE_ONE;
		} else if (maxNumber <= 20) {
			mType = TYPE_TWO;

		} else {
			mType = TYPE_THREE;
		}
		switch (mType) {
		case TYPE_ONE:
			rowCharactor = rowCharactor1;
			break;
		case TYPE_TWO:
			rowCharactor = rowCharactor2;
			break;
		case TYPE_THREE:
			rowCharactor = rowCharactor3;
			break;
		}
		// Redraw so drawBackground recomputes averageHeight for the new label count.
		invalidate();
	}

	/**
	 * Receives the dataList index of a reading whose circle is centred after a drag.
	 */
	public interface PositionChangedListener {
		/**
		 * 位置发生改变时的回调
		 * 
		 * @param position
		 */
		public void onPositionChanged(int position);
	}

	/**
	 * Null until setOnPositionChangedListener runs; onTouchEvent checks it before calling
	 * getCurrentCircle.
	 */
	private PositionChangedListener mListener;

	/**
	 * Calls the listener for every recorded circle within 5 px of midLine, so several close
	 * circles can each fire, in HashMap iteration order; mListener must be non-null.
	 */
	private void getCurrentCircle() {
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
	 * Day of the month from getCurrentTime with any leading zero dropped; "05" gives 5.
	 */
	private int getCurrentDay() {// 拿到当前天
		String day = getCurrentTime().substring(8, 10);
		String first = day.substring(0, 1);
		return Integer.parseInt(first) == 0 ? Integer.parseInt(day
				.substring(1)) : Integer.parseInt(day);
	}

	/**
	 * Month from getCurrentTime, 1-based, with any leading zero dropped.
	 */
	private int getCurrentMonth() {// 拿到当前月
		String day = getCurrentTime().substring(5, 7);
		String first = day.substring(0, 1);
		return Integer.parseInt(first) == 0 ? Integer.parseInt(day
				.substring(1)) : Integer.parseInt(day);
	}

	/**
	 * Passing null stops the callbacks on release.
	 */
	public void setOnPositionChangedListener(
			PositionChangedListener positionChangedListener) {
		mListener = positionChangedListener;
	}
}
