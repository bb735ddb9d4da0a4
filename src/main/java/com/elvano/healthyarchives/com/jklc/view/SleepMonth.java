/*
 * Draws a horizontally draggable chart of sleep records covering every day from today back to the
 * start of the month three months earlier. onDraw calls drawBackground first, which computes
 * bottomLine, averageHeight and lastPosition. drawRow, drawAbscissa and onTouchEvent then read
 * those values. Each record's create_date is turned by getI1Dimen into a count of days before
 * today, which picks its column, and its sleep_num picks one of four rows. Dragging shifts baseX,
 * the x of today's column, and on release any record whose point sits at the horizontal centre is
 * reported to the PositionChangedListener.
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
import com.elvano.healthyarchives.com.jklc.entity.SleepDTO11;
import com.elvano.healthyarchives.com.jklc.entity.abscissaTime;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SleepMonth extends View {

	/**
	 * Taken from the width spec's size whatever its mode; it sets gridline length, midLine and the
	 * starting baseX.
	 */
	private int measureWidth;
	/**
	 * Stays 0 unless the height spec is EXACTLY, because onMeasure only copies the size in that
	 * mode.
	 */
	private int measureHeigth;
	/**
	 * y of the lowest gridline, measureHeigth minus dialog_item_height. Each drawBackground call
	 * recomputes it, and onTouchEvent reads the value from the last frame.
	 */
	private float bottomLine;
	private Paint paint;
	private Paint paintRightHigh, paintLeftLow, paintRightLow, paintHeartRate;
	private ArrayList<abscissaTime> abscissaData;
	private float averageWidth;
	/**
	 * Gap between gridlines: bottomLine divided by the number of row labels.
	 */
	private float averageHeight;
	/**
	 * x reference of today's column; day labels and points are placed leftwards from it. Drags
	 * change it and every onMeasure resets it.
	 */
	private float baseX;
	private float xPosition;

	private ArrayList<SleepDTO11> sleepRecords;
	/**
	 * The array length sets how many gridlines drawRow draws and what drawBackground divides
	 * bottomLine by.
	 */
	private String rowCharactor[] = { "0", "1", "2", "3"};

	/**
	 * Advanced on each accepted move, so each move's dix is the distance since the previous
	 * accepted point, not since ACTION_DOWN.
	 */
	private float downX;
	private float downY;
	float totalDix = 0;
	/**
	 * x of the oldest day label, written by drawBackground and read by onTouchEvent to stop
	 * rightward drags.
	 */
	float lastPosition = 0;
	private float midLine;//中线
	private Paint paintBloodSuger;
    private Scroller scroller;//滚动器
    
	/**
	 * Maps a record's index in sleepRecords to the x of its drawn circle. drawAbscissa rebuilds it
	 * on every draw.
	 */
	private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();

	/**
	 * Both shorter constructors chain here, so the paints and the scroller are created once per
	 * instance.
	 */
	public SleepMonth(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initePaint();
	}

	public SleepMonth(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public SleepMonth(Context context) {
		this(context, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 完成的视图的宽度和高度的计算工作
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		// AT_MOST and UNSPECIFIED specs leave these at 0, so the measured size is nonzero only for
		// exact or match_parent dimensions.
		int measureWid = 0;
		int measureHei = 0;
		if (widthMode == MeasureSpec.EXACTLY) { // match_parent/exact
			measureWid = widthSize;
		}

		if (heightMode == MeasureSpec.EXACTLY) { // match_parent/exact
			measureHei = heightSize;
		}
		this.setMeasuredDimension(measureWid, measureHei);
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		int widthPixels = dm.widthPixels;
		int height = dm.heightPixels;
		measureHeigth = measureHei;
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);
		midLine = measureWidth / 2; // 界面中间位置

		// One day column is dialog_item_height plus margin_5 wide. For example, with 50 px and 5
		// px each day takes 55 px, and today's column starts 50 px left of the right edge.
		averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils.getDimens(R.dimen.margin_5);
		baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);

	}

	private void initePaint() {

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.parseColor("#1698CC"));
		paintBloodSuger = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintBloodSuger.setColor(Color.parseColor("#4990E2"));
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

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// drawBackground must run first because it sets bottomLine and averageHeight, which the
		// next two calls use.
		drawBackground(canvas);
		drawRow(canvas);
		drawAbscissa(canvas);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true keeps MOVE and UP events coming once a DOWN inside the plot area has been
		// accepted.
		boolean isFlag = true;
		switch (event.getAction()) {
		// 按下
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			// A touch in the axis strip below bottomLine, measureHeigth/20 tall, returns View's
			// default result instead of starting a drag.
			if (downY > bottomLine + measureHeigth / 20) {// 点击横坐标区域，不做拖动处理
				return super.onTouchEvent(event);
			}
			break;
		// 移动
		case MotionEvent.ACTION_MOVE:
			float moveX = event.getX();
			float dix = moveX - downX;
			totalDix = totalDix + dix;
			// Left limit: with midLine 540 and averageWidth 55, once baseX is at or below 485 a
			// further leftward move snaps baseX to 540 and lets the parent intercept.
			if (dix < 0 && baseX <= (midLine - averageWidth)) {
				baseX = midLine;
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			}
			// Right limit: once the oldest label, as last drawn, is at least averageWidth plus
			// padding_10 from the left edge, a rightward move goes to the parent. Neither early
			// return advances downX.
			if (lastPosition >= averageWidth + CommonUtils.getDimens(R.dimen.padding_10) && dix > 0) {
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			}
			baseX += dix;
			downX = moveX;
			break;

		case MotionEvent.ACTION_UP:
			// Selection runs only with a listener set. It reads hmPositon from the most recent
			// draw.
			if (null != mListener) {
				getCurrentCircle();
			}
			break;
		}
		// Keeps the parent from intercepting the rest of the gesture. invalidate redraws with the
		// new baseX.
		getParent().requestDisallowInterceptTouchEvent(true);
		invalidate();
		return isFlag;
	}

	/**
	 * 移动视图
	 * 
	 * @param mX 横坐标上的移动距离
	 */
	public void scrollTo(int mX) {
		// The offset is negated, so a positive mX shifts the content right instead of left as
		// View.scrollTo would.
		super.scrollTo(-mX, 0);
	}

	/**
	 * 获取视图移动距离
	 * 
	 * @return 横坐标上的移动距离
	 */
	private int MygetScollX() {
		// Negated so the value matches the sign convention of scrollTo(int).
		return -getScrollX();
	}

	@Override
	public void computeScroll() {
		// 判断Scroller是否执行完毕
		if (scroller.computeScrollOffset()) {
			// 通知View重绘-invalidate()->onDraw()->computeScroll()
			int currX = scroller.getCurrX();
			// While the Scroller is still animating, its current x goes through the negated
			// scrollTo, and invalidate schedules the next frame.
			scrollTo(currX);
			invalidate();
		}   

	}

	
	/**
	 * 获取横坐标数据集合
	 * @param year
	 * @return 横坐标数据集合
	 */
	private ArrayList<abscissaTime> getAbscissaData(int year) {
		// Calendar months are zero-based, so i runs 0..11 while month i+1 is stored.
		// getActualMaximum gives each month's length, so a leap year yields 366 entries.
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		SimpleDateFormat formatTime = new SimpleDateFormat("yyyyMMdd");
		Calendar calendar = Calendar.getInstance();
		for (int i = 0, len = 11; i <= len; i++) {
			calendar.set(year, i, 1);
			int end = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			for (int j = 1, length = end; j <= length; j++) {
				abscissaTime abscissaTime = new abscissaTime(year, i + 1, j);
				abscissaData.add(abscissaTime);
			}
		}
		return abscissaData;
	}
    
		private float mLastCy = -1;
		private float mLastCx = -1;
		private float mLastCxRight = -1;
		private float mLastCyRightHigh = -1;
		private float mLastCyRightLow = -1;
		private float mLastCyLeftHigh = -1;
		private float mLastCyLeftLow = -1;

	/**
	 * 画睡眠数据点以及折线连接
	 * 
	 * @param canvas 画布
	 */
	private void drawAbscissa(Canvas canvas) {
		// 每次重新刷新之前都要把相关变量初始化

		mLastCyLeftLow = -1;
		// Resetting before each pass stops the polyline joining the previous frame's last point.
		// Clearing hmPositon leaves only points drawn in this frame for touch selection.
		mLastCyLeftHigh = -1;
		mLastCyRightHigh = -1;
		mLastCyRightLow = -1;
		mLastCy = -1;
		mLastCx = -1;
		mLastCx = -1;
		mLastCxRight = -1;
		hmPositon.clear();

		if (sleepRecords != null) {
			float HeightLine = bottomLine + measureHeigth / 40;
			// Records are drawn in list order, and each line joins consecutively drawn records
			// whatever their dates.
			for (int i = 0; i <= sleepRecords.size() - 1; i++) {
				paint.setColor(Color.parseColor("#333333"));
				paint.setStrokeWidth(1);
				paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
				SleepDTO11 healthAddition = sleepRecords.get(i);
				String check_date = healthAddition.getCreate_date();
				
				// Records outside the window get no circle, no line and no hmPositon entry, so the
				// line joins the neighbours on either side of a skipped record.
				int i1 = getI1Dimen(healthAddition);
				if (i1 == -1) {
					continue;
				}

				float cyGlu = 0;
				// sleep_num 1 to 4 selects gridline 0 to 3, labelled "0" to "3". Any other value
				// leaves cyGlu at 0, the top edge of the view.
				int diet = healthAddition.getSleep_num();
			
				float radio = 8;
				if (diet == 2) {
					cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 1 * averageHeight;
				} else if (diet == 3) {
					cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 2 * averageHeight;
				} else if (diet == 4) {
					cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 3 * averageHeight;
				}	else if (diet == 1) {
					cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 0 * averageHeight;
				}
				
				float halfMargin = (float) (1.0 * (CommonUtils.getDimens(R.dimen.margin_55) / 2));

				// Matches the day label for i1 in drawBackground, baseX - padding_20dp -
				// i1*averageWidth, shifted right by width_15. For example, with averageWidth 55, a
				// record two days old sits 110 px left of today's point.
				float cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - i1 * averageWidth
						+ CommonUtils.getDimens(R.dimen.width_15);
				canvas.drawCircle(cx, cyGlu, radio, paintBloodSuger);
				// The key is the index into the list given to setData, which is what the listener
				// receives.
				hmPositon.put(i, (double) cx);
				if (mLastCx != -1) {
					//两点相连线以便于呈现线性图
					canvas.drawLine(mLastCx, mLastCy, cx, cyGlu, paintBloodSuger);

				}
				mLastCx = cx;
				mLastCy = cyGlu;
			}
		}
	}

	/**
	 *根据记录日期与当前日期计算相差的天数，即横坐标上的位置
	 *
	 *@param healthAddition
	 * @return 相差天数，超出范围时为-1
	 */
	private int getI1Dimen(SleepDTO11 healthAddition) {
		// create_date is read at fixed offsets 0-4, 5-7 and 8-10, as yyyy, MM and dd with
		// one-character separators. A shorter string throws StringIndexOutOfBoundsException.
		int i1;
		String check_date = healthAddition.getCreate_date();
		String year = check_date.substring(0, 4);
		String month1 = check_date.substring(5, 7);
		String day1 = check_date.substring(8, 10);
		int dataMonth = formatDayAndMonth(month1);
		int dataDay = formatDayAndMonth(day1);

		int currentMonth = getCurrentMonth();
		int currentDay = getCurrentDay();
		String currentYear = getCurrentTime().substring(0, 4);
		// 首先根据年份对比，判断是不是在今年内，如果不在今年内，那么按上一年处理
		if (TextUtils.equals(year, currentYear)) {
			//如果该记录时间及月份与当前月份相等,则直接相减获得位置
			if (dataMonth == currentMonth) {// 等于本月份，直接相减
				// Same month, so today's record gives 0 and one from the 3rd, seen on the 5th,
				// gives 2.
				i1 = currentDay - dataDay;
			} else if (dataMonth == currentMonth - 1) {// 等于本月前一个月份
				int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);// 得到上一个月的天数
				// Remaining days of last month plus today's day. For example, Feb 20 seen on Mar 5
				// of a non-leap year gives 28 - 20 + 5 = 13.
				i1 = monthLastDay - dataDay + currentDay;
			} else if (dataMonth == currentMonth - 2) {// 等于本月前两个月份
				int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
				int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);// 得到上二个月的天数
				// Adds the whole month in between. For example, Feb 10 seen on Apr 3 of a non-leap
				// year gives 28 - 10 + 3 + 31 = 52.
				i1 = monthLastDay1 - dataDay + currentDay + monthLastDay;
			} else if (dataMonth == currentMonth - 3) {// 等于本月前三个月份
				int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
				int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
				int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 3);// 得到上三个月的天数
				i1 = monthLastDay2 - dataDay + currentDay + monthLastDay + monthLastDay1;
			} else {
				// 超出范围，直接不处理
				i1 = -1;
			}
		} else {
			// Only October to December are handled against January to March, which matches the
			// reach of getAbscissaData2's three-month window.
			if (dataMonth == 10 && currentMonth == 1) {
				// 这是10月份的，需要获取到上一年的11，12月份，在加上今年当前月份的这些天数，作差即可
				int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 10);
				int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);// 得到11月份天数
				int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);// 得到12月份天数
				// For example, Oct 20 seen on Jan 2 gives 31 - 20 + 2 + 30 + 31 = 74.
				i1 = monthLastDay - dataDay + currentDay + monthLastDay1 + monthLastDay2;
			} else if (dataMonth == 11) {
				if (currentMonth == 1) {
					int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);// 得到11月份天数
					int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);// 得到12月份天数
					i1 = monthLastDay1 - dataDay + currentDay + monthLastDay2;
				} else if (currentMonth == 2) {
					int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
					int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);// 得到11月份天数
					int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);// 得到12月份天数
					i1 = monthLastDay1 - dataDay + currentDay + monthLastDay + monthLastDay2;
				} else {
					// 超出范围，直接不处理
					i1 = -1;
				}
			} else if (dataMonth == 12) {
				if (currentMonth == 1) {
					int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);// 得到12月份天数
					// For example, Dec 31 seen on Jan 1 gives 31 - 31 + 1 = 1.
					i1 = monthLastDay2 - dataDay + currentDay;
				} else if (currentMonth == 2) {
					int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
					int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);// 得到12月份天数
					i1 = monthLastDay2 - dataDay + currentDay + monthLastDay;
				} else if (currentMonth == 3) {
					int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
					int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);// 得到上二个月的天数
					int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);// 得到12月份天数
					i1 = monthLastDay2 - dataDay + currentDay + monthLastDay + monthLastDay1;
				} else {
					// 超出范围，直接不处理
					i1 = -1;
				}
			} else {
				// 超出范围，直接不处理
				i1 = -1;
			}
		}
		return i1;
	}
	/**
	 *根据返回数据中提供的时间格式化
	 *
	 *@param month1
	 * @return 返回int值
	 */
	private int formatDayAndMonth(String month1) {
		// Drops a leading zero and parses the rest, so "07" gives 7 and "12" gives 12. A non-digit
		// character throws NumberFormatException.
		int dataMonth;
		if (Integer.parseInt(month1.substring(0, 1)) == 0) {//如果首个数字为0
			dataMonth = Integer.parseInt(month1.substring(1));//去除首个0后的值
		} else {
			dataMonth = Integer.parseInt(month1);
		}
		return dataMonth;
	}

	/**
	 * 根据数值计算对应的y坐标
	 *
	 *@param checkValue
	 * @return 返回float值
	 */
	private float getCy(double checkValue) {
		// Piecewise mapping: every 2 units rise one averageHeight above bottomLine, starting from
		// 2. For example, 5 gives bottomLine - 1.5*averageHeight. Values below 2 land under
		// bottomLine, and values above 16 stay at bottomLine.
		float cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
		if (checkValue <= 4) {// 2-4
			cy = (float) (cy - averageHeight * ((checkValue - 2) / 2));
		} else if (checkValue <= 6) {// 4-6
			cy = (float) (cy - averageHeight * ((checkValue - 4) / 2) - averageHeight);
		} else if (checkValue <= 8) {// 6-8
			cy = (float) (cy - averageHeight * ((checkValue - 6) / 2) - 2 * averageHeight);
		} else if (checkValue <= 10) {// 8-10
			cy = (float) (cy - averageHeight * ((checkValue - 8) / 2) - 3 * averageHeight);
		} else if (checkValue <= 12) {// 10-12
			cy = (float) (cy - averageHeight * ((checkValue - 10) / 2) - 4 * averageHeight);
		} else if (checkValue <= 14) {// 12-14
			cy = (float) (cy - averageHeight * ((checkValue - 12) / 2) - 5 * averageHeight);
		} else if (checkValue <= 16) {// 14-16
			cy = (float) (cy - averageHeight * ((checkValue - 14) / 2) - 6 * averageHeight);
		}
		return cy;
	}
	/**
	 * 查找指定月日在横坐标数据中的位置
	 *
	 *@param month 月份
	 * @param day 日
	 * @return 返回int值
	 */
	private int getCurrentPosition(int month, int day) {
		// Linear scan that ignores the year and returns the first entry with the given month and
		// day, or -1 if there is none.
		int i = -1;
		for (int j = 0; j < abscissaData.size(); j++) {
			if (abscissaData.get(j).month == month) {
				if (abscissaData.get(j).dayOfMonth == day) {
					i = j;
					break;
				}
			}
		}
		return i;
	}

	/**
	 * 获取当前时间,包括年月日时分秒
	 * 
	 * @return 返回当前时间字符串
	 */
	private String getCurrentTime() {
		// 当前毫秒数
		long currentTime = System.currentTimeMillis();
		// Callers read fixed offsets 0-4, 5-7 and 8-10 for year, month and day. hh is the 12-hour
		// field, but no caller reads the time part. Each call reads the clock again.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
		String date = sDateFormat.format(new Date(currentTime));
     
		return date;
	}

	private void drawRow(Canvas canvas) {
		// 画横向的水平线
		paint.setColor(Color.parseColor("#39C8FF"));
		paint.setStrokeWidth(1);
		// Gridlines start at width_15, leaving a left margin for the row labels drawn at x = 0.
		float startX = CommonUtils.getDimens(R.dimen.width_15);
		float stopX = measureWidth;
		for (int i = 0; i < rowCharactor.length; i++) {
			paint.setColor(Color.parseColor("#cccccc"));
			paint.setStrokeWidth(1);
			// Row i lies i*averageHeight above bottomLine. For example, with measureHeigth 400 and
			// dialog_item_height 50, the lines fall at y 350, 262.5, 175 and 87.5.
			float startY = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - averageHeight * i;
			float stopY = startY;
			canvas.drawLine(startX, startY, stopX, stopY, paint);
			drawCharactor(canvas, averageHeight, i, startY);

		}

	}

	private void drawCharactor(Canvas canvas, float averageHeight, int i, float startY) {
		paint.setColor(Color.parseColor("#333333"));
		paint.setStrokeWidth(1);
		paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
		float x = 0;
		// The text baseline sits a tenth of a row above the line, then moves down by margin_7.
		float y = startY - averageHeight / 10f + CommonUtils.getDimens(R.dimen.margin_7);
		// Every case from 0 to 7 draws the same label at its index; any other index draws nothing.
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
		default:
			break;
		}

	}

	/**
	 * 画背景以及横坐标
	 * 
	 * @param canvas 画布
	 */
	private void drawBackground(Canvas canvas) {
		// 画出源点的位置
		float zeroX = 0;
		float zeroY = 0;
		float zeroW = measureWidth;
		// Recomputed every frame so drawRow, drawAbscissa and touch handling all use the current
		// height.
		bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
		averageHeight = bottomLine / rowCharactor.length;
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(zeroX, zeroY, zeroW, bottomLine, paint);
		paint.setColor(Color.parseColor("#ffffff"));
		// The axis strip is measureHeigth/20 tall, the same bound onTouchEvent uses to ignore taps
		// on the labels.
		canvas.drawRect(zeroX, bottomLine, zeroW, bottomLine + measureHeigth / 20, paint);
		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeWidth(3);
		// A vertical line at the centre x, running from bottomLine to the top of the view.
		canvas.drawLine((measureWidth / 2), bottomLine, midLine, 0, paint);
		ArrayList<abscissaTime> abscissaData = getAbscissaData2();
		paint.setColor(Color.parseColor("#333333"));
		paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
		for (int i = 0; i < abscissaData.size(); i++) {//展示每天
			float y = 0;
			y = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
			if (i == 0) {
				// Gives the same result as the else branch, since i*averageWidth is 0 when i is 0.
				xPosition = baseX - +CommonUtils.getDimens(R.dimen.padding_20dp);
			} else {
				xPosition = (baseX - i * averageWidth -CommonUtils.getDimens(R.dimen.padding_20dp));
			}
			// After the loop this holds the oldest day's x. For example, 96 days at 55 px give
			// baseX - padding_20dp - 5225.
			lastPosition = xPosition;
              //该日期在屏幕可视范围内
			if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) { 
                int month = abscissaData.get(i).getMonth();
				int dayOfMonth = abscissaData.get(i).getDayOfMonth();
				// Zero-padded, so March 5 shows as "03/05".
				String monthString = month< 10 ? "0"+month:""+month;
				String dayString = dayOfMonth< 10 ? "0"+dayOfMonth:""+dayOfMonth;
				String text = monthString+"/"+dayString;
					canvas.drawText(
							text,
							xPosition, y, paint);
			}
		}
	}

	/**
	 * 获取每月的天数
	 *
	 *@param year
	 * @param month
	 * @return 返回int值
	 */
	public static int getMonthLastDay(int year, int month) {
		// month is 1-based. Rolling DATE back from the 1st wraps within the same month to its last
		// day, so (2024, 2) returns 29.
		Calendar a = Calendar.getInstance();
		a.set(Calendar.YEAR, year);
		a.set(Calendar.MONTH, month - 1);
		a.set(Calendar.DATE, 1);  
		a.roll(Calendar.DATE, -1);
		return a.get(Calendar.DATE);
	}

	/**
	 * 获取当前时间用作X坐标数据集
	 * 
	 * @return ArrayList<abscissaTime>X轴的时间集合
	 */
	private ArrayList<abscissaTime> getAbscissaData2() {
		// List index equals days before today, the same number getI1Dimen returns. For example, on
		// 2024-03-05 it holds 5 March days, then 29, 31 and 31 days back to December 2023, 96
		// entries in all.
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		String currentTime = getCurrentTime();
		int year = Integer.parseInt(currentTime.substring(0, 4));
		int month = Integer.parseInt(currentTime.substring(5, 7));
		int day = Integer.parseInt(currentTime.substring(8, 10));
		int lastMonthDay1 = -1;
		if (month > 1) {// 本月前一个月
			lastMonthDay1 = getMonthLastDay(year, month - 1);// 得到上一个月的天数
		} else {
			// January's previous month is December of the year before.
			lastMonthDay1 = getMonthLastDay(year - 1, 12);// 0 月份适值12
		}
		int lastMonthDay2 = -1;
		if (month > 2) {// 本月前两个月
			lastMonthDay2 = getMonthLastDay(year, month - 2);// 得到上二个月的天数
		} else if (month == 2) {
			lastMonthDay2 = getMonthLastDay(year - 1, 12);
		} else if (month == 1) {
			lastMonthDay2 = getMonthLastDay(year - 1, 11);
		}

		int lastMonthDay3 = -1;
		if (month > 3) {// 本月前3个月
			lastMonthDay3 = getMonthLastDay(year, month - 3);// 得到上三个月的天数
		} else if (month == 3) {
			lastMonthDay3 = getMonthLastDay(year - 1, 12);
		} else if (month == 2) {
			lastMonthDay3 = getMonthLastDay(year - 1, 11);
		} else if (month == 1) {
			lastMonthDay3 = getMonthLastDay(year - 1, 10);
		}

		// Index 0 is today, and each later index is one day earlier.
		for (int i = day; i >= 1; i--) {
			abscissaTime abscissaTime = new abscissaTime();
			abscissaTime.setYear(year);
			abscissaTime.setMonth(month);
			abscissaTime.setDayOfMonth(i);
			abscissaData.add(abscissaTime);
		}
		for (int l = lastMonthDay1; l >= 1; l--) {
			abscissaTime abscissaTime = new abscissaTime();
			if (month > 1) {// 本月前一个月
				abscissaTime.setMonth(month - 1);
				abscissaTime.setYear(year);
			} else {
				abscissaTime.setMonth(12);
				abscissaTime.setYear(year - 1);
			}
			abscissaTime.setDayOfMonth(l);
			abscissaData.add(abscissaTime);

		}
		for (int k = lastMonthDay2; k >= 1; k--) {
			abscissaTime abscissaTime = new abscissaTime();
			if (month > 2) {// 本月前两个月
				abscissaTime.setMonth(month - 2);
				abscissaTime.setYear(year);
			} else if (month == 2) {
				abscissaTime.setMonth(12);
				abscissaTime.setYear(year - 1);
			} else if (month == 1) {
				abscissaTime.setMonth(11);
				abscissaTime.setYear(year - 1);
			}
			abscissaTime.setDayOfMonth(k);
			abscissaData.add(abscissaTime);
		}

		for (int j = lastMonthDay3; j >= 1; j--) {
			abscissaTime abscissaTime = new abscissaTime();
			if (month > 3) {// 本月前三个月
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
			abscissaTime.setDayOfMonth(j);
			abscissaData.add(abscissaTime);
		}
		return abscissaData;
	}


	public void setData(ArrayList<SleepDTO11> sleepRecords) {
		// The list reference is kept as is, and invalidate redraws with it.
		this.sleepRecords = sleepRecords;
		invalidate();
	}

	/**
	 * Receives the index in the setData list of the record found at the centre.
	 */
	public interface PositionChangedListener {
		void onPositionChanged(int position);
	}

	private PositionChangedListener mListener;

	/**
	 * 获得当前界面中点对应在整个视图当中的坐标，方便与折线视图联动
	 * 
	 */
	private void getCurrentCircle() {
		// The window is midLine plus or minus 5 px, both ends inclusive. Every point inside it
		// fires the listener, in HashMap iteration order.
		if (hmPositon.size() > 0) {
			Iterator<Map.Entry<Integer, Double>> iterator = hmPositon.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<Integer, Double> next = iterator.next();
				if (midLine >= (next.getValue() - 5) && midLine <= next.getValue() + 5) {
					mListener.onPositionChanged(next.getKey());
				}
			}

		}

	}

	/**
	 * 获取当前日
	 * 
	 * @return 返回当前日
	 */
	private int getCurrentDay() {
		// Reads dd from the current time and drops a leading zero, so "05" gives 5.
		String day = getCurrentTime().substring(8, 10);
		 String substring = day.substring(0, 1);
		 
		 return (Integer.parseInt(substring)==0)?Integer.parseInt(day.substring(1)) : Integer.parseInt(day);
	}

	private int getCurrentMonth() {
		// Same as getCurrentDay but for the MM field.
		String day = getCurrentTime().substring(5, 7);
		 String substring = day.substring(0, 1);
		 
		 return (Integer.parseInt(substring)==0)?Integer.parseInt(day.substring(1)) : Integer.parseInt(day);
	}

	/**
	 * A null listener turns off the centre-point check on release.
	 */
	public void setOnPositionChangedListener(PositionChangedListener listener) {
		this.mListener = listener;
	}

}
