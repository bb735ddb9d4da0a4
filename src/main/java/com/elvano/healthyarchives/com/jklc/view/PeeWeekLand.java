/*
 * Draws a horizontally draggable chart of daily values from 0 to 12, one column per day, with
 * today at the right and older days further left. It also reports which plotted point has been
 * dragged under the vertical centre line. onMeasure fixes the view size, the column width and the
 * starting anchor baseX. Each onDraw then runs drawBackground first, which computes the bottomLine
 * and row height that drawRow and drawAbscissa rely on. Records given to setData are placed by
 * turning their date into a count of days before today and their value into a height, and each
 * point's x is saved by list index; dragging moves baseX and redraws, and lifting the finger
 * checks those saved x values against the centre line and calls the listener.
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
import com.elvano.healthyarchives.com.jklc.entity.PeeDTO;
import com.elvano.healthyarchives.com.jklc.entity.abscissaTime;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Positions are plain pixel floats: x runs right to left from baseX in steps of averageWidth per
 * day, and y runs up from bottomLine in steps of averageHeight per grid row.
 */
@SuppressWarnings("ResourceType")
public class PeeWeekLand extends View {
	
	/**
	 * Y-axis labels, one per grid line from bottom to top. The array length of seven also sets the
	 * row count, since averageHeight is bottomLine divided by it. Single-digit labels carry two
	 * leading spaces.
	 */
	private String[] rowCharactor = new String[] { "  0", "  2", "  4", "  6",
			"  8", "10", "12" };
	/**
	 * Height from onMeasure; it stays 0 unless the parent gives an exact height, and every
	 * vertical position is derived from it.
	 */
	private int measureHeigth;
	private int measureWidth;
	float totalDix = 0;
	/**
	 * X of the oldest date label from the last drawBackground, used as the limit when dragging
	 * right.
	 */
	float lastPosition = 0;
	/**
	 * Horizontal centre of the view; a point whose x lies within 5 px of it counts as selected
	 * when the finger lifts.
	 */
	private float midLine;
	/**
	 * Width of one day column, in pixels.
	 */
	private float averageWidth;
	/** 记录按下的坐标,以便在移动是得到移动的距离 **/
	private float downX;
	private float downY;
	/** 每一行的高度 **/
	private float averageHeight;
	/** 底线的Y坐标 **/
	private float bottomLine;
	/** 基准坐标X **/
	private float baseX;
	/** 当前X位置 **/
	private float xPosition;
	private float secondCenterX;
	/** 画笔工具 **/
	private Paint paint;
	/** 数据点画笔 **/
	private Paint paintBloodSuger;
	/** 左折线画笔 **/
	private Paint paintLeftLow;
	/** 右上折线画笔 **/
	private Paint paintRightHigh;
	/** 右下折线画笔 **/
	private Paint paintRightLow;
	/** 心率画笔 **/
	private Paint paintHeartRate;
	private Scroller scroller;
	private ArrayList<abscissaTime> abscissaData;
	/**
	 * Records to plot, as given to setData; null means no points are drawn.
	 */
	private ArrayList<PeeDTO> peeList;
	/** 存储每一个点的位置信息 **/
	private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();
	/**
	 * The mLast fields hold the previous point of the current frame, with -1 meaning none yet, so
	 * the first point gets no joining line; drawAbscissa resets them on every draw.
	 */
	private float mLastCy = -1;
	private float mLastCyLeftLow = -1;
	private float mLastCyLeftHigh = -1;
	private float mLastCyRightHigh = -1;
	private float mLastCyRightLow = -1;
	private float mLastCx = -1;
	private float mLastCxRight = -1;
	/**
	 * Receives the list index of a point centred on release; while null, the release check is not
	 * run.
	 */
	private PositionChangedListener mListener;

	/**
	 * The other two constructors both end here, so the paints and scroller exist before the first
	 * draw.
	 */
	public PeeWeekLand(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initePaint();
	}

	public PeeWeekLand(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public PeeWeekLand(Context context) {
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

		// Any mode other than EXACTLY, such as wrap_content, leaves the size at 0.
		if (widthMode == MeasureSpec.EXACTLY) {
			width = widthSize;
		}

		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSize;
		}

		setMeasuredDimension(width, height);

		WindowManager manager = (WindowManager) this.getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(dm);
		int widthPixels = dm.widthPixels;// 屏幕宽度
		int heightPixels = dm.heightPixels;// 屏幕高度
		measureHeigth = height;
		// Width is taken from the spec size whatever the mode, so it can differ from the measured
		// width set above.
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);
		// Integer halving: a width of 1081 px gives 540.
		midLine = measureWidth / 2;
		averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height)
				+ CommonUtils.getDimens(R.dimen.margin_5);
		// baseX is the anchor for today's column; each measure pass puts it back here, dropping
		// any drag offset.
		baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
	}

	/**
	 * Points and joining lines use paintBloodSuger; the shared paint is recoloured by each draw
	 * step before use.
	 */
	private void initePaint() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.parseColor("#1698CC"));
		paintBloodSuger = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintBloodSuger.setColor(Color.parseColor("#FFB92E"));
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
		// drawBackground must run first: it sets bottomLine and averageHeight, which drawRow and
		// drawAbscissa read.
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
			// bottomLine is 0 until the first draw; after that, touches below the date strip
			// (bottomLine plus a twentieth of the height) go to the default handling instead of
			// dragging.
			if (downY > bottomLine + measureHeigth / 20) {// 按在底部日期区域时交给父控件处理
				return super.onTouchEvent(event);
			}
			
			break;
		case MotionEvent.ACTION_UP:
			// The check uses point positions from the last draw, which still match baseX because
			// an up event does not move it.
			if (mListener != null) {
				getCurrentCircle();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float moveX = event.getX();
			// dix is the step since the last move event, because downX is moved up to moveX after
			// each accepted step.
			float dix = moveX - downX;
			totalDix += dix;
			
			// Dragging left stops once today's anchor is a column left of the centre: baseX snaps
			// back to midLine and the parent may take the gesture. Example: width 1080 and a 100
			// px column give a limit of 440.
			if (dix < 0 && baseX <= midLine - averageWidth) {// 向左滑动到边界时重置基准线
				baseX = midLine;
				getParent().requestDisallowInterceptTouchEvent(false);// 允许父控件拦截该Touch事件
				return super.onTouchEvent(event);
			} else if (lastPosition >= averageWidth
					+ CommonUtils.getDimens(R.dimen.padding_10) && dix > 0) {// 向右滑动到边界
				// Dragging right stops once the oldest date label has moved further right than one
				// column plus padding_10 from the left edge.
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			}
			baseX = baseX + dix;
			downX = moveX;
			
			break;
		}
		// Reached for accepted drags, down events inside the chart and up events: the parent is
		// kept from intercepting, and the view redraws with the new baseX.
		getParent().requestDisallowInterceptTouchEvent(true);// 禁止父控件拦截后续事件
		invalidate();
		return true;// 事件已消费
	}

	/**
	 * 以反向偏移水平滚动
	 */
	public void scrollTo(int x) {
		// Negating x means a positive value shifts the content right; MygetScollX undoes the same
		// negation.
		super.scrollTo(-x, 0);
	}

	private int MygetScollX() {
		return -getScrollX();
	}

	@Override
	public void computeScroll() {
		// Runs each frame while the scroller is animating, passing its x through the negated
		// scrollTo.
		if (scroller.computeScrollOffset()) {
			int currX = scroller.getCurrX();
			scrollTo(currX);
			invalidate();// 刷新View，从而重新执行draw()
		}
		
	}

	/**
	 * Builds one entry per day of the given year from January on, with 1-based months;
	 * getActualMaximum(5) reads the day-of-month maximum (Calendar.DATE), so February follows leap
	 * years.
	 */
	private ArrayList<abscissaTime> getAbscissaData(int year) {
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		@SuppressWarnings("unused")
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd");
		Calendar calendar = Calendar.getInstance();

		for (int i = 0; i <= 11; i++) {
			calendar.set(year, i, 1);
			int actualMaximumOfMonth = calendar.getActualMaximum(5);
			for (int j = 1; j < actualMaximumOfMonth + 1; j++) {
				abscissaTime abscissaData2 = new abscissaTime(year, i + 1, j);
				abscissaData.add(abscissaData2);
			}
		}
		return abscissaData;
	}

	private void drawAbscissa(Canvas canvas) {
		// Each frame starts with no previous point and an empty position map, so the map holds
		// only the points drawn this time.
		mLastCyLeftLow = -1;
		mLastCyLeftHigh = -1;
		mLastCyRightHigh = -1;
		mLastCyRightLow = -1;
		mLastCy = -1;
		mLastCx = -1;
		mLastCx = -1;
		mLastCxRight = -1;
		hmPositon.clear();

		if (peeList != null) {
			float f = bottomLine + measureHeigth / 40;
			for (int i = 0; i <= peeList.size() - 1; i++) {
				paint.setColor(Color.parseColor("#333333"));
				paint.setStrokeWidth(1);
				paint.setTextSize(CommonUtils
						.getDimens(R.dimen.view_test_text_size));
				PeeDTO testInfor = peeList.get(i);
				String check_date = testInfor.getCreate_date();

				// i1 is the day offset from today and so the column index; -1 means getI1Dimen
				// does not handle the date.
				int i1 = getI1Dimen(testInfor);
				if (i1 == -1) {
					continue;
				}

				float cx = 0f;// 圆圈的X
				float cy = 0f;// 圆圈的Y
				// A value v from 0 to 12 is placed v/2 rows above bottomLine (measureHeigth minus
				// dialog_item_height), matching labels that step by 2 per row. Example: bottomLine
				// 700 gives rows of 100, and v=5 lands at 700 - 250 = 450. Any other value leaves
				// cy at 0, the top edge.
				int diet = testInfor.getPee();
				float radio = 8;

				if (diet == 1) {
					cy = (float) (measureHeigth
							- CommonUtils
									.getDimens(R.dimen.dialog_item_height) - 0.5 * averageHeight);
				} else if (diet == 2) {
					cy = measureHeigth
							- CommonUtils
									.getDimens(R.dimen.dialog_item_height) - 1
							* averageHeight;
				} else if (diet == 3) {
					cy = (float) (measureHeigth
							- CommonUtils
									.getDimens(R.dimen.dialog_item_height) - 1.5
							* averageHeight);
				} else if (diet == 4) {
					cy = measureHeigth
							- CommonUtils
									.getDimens(R.dimen.dialog_item_height) - 2
							* averageHeight;
				} else if (diet == 5) {
					cy = (float) (measureHeigth
							- CommonUtils
									.getDimens(R.dimen.dialog_item_height) - 2.5
							* averageHeight);
				} else if (diet == 6) {
					cy = measureHeigth
							- CommonUtils
									.getDimens(R.dimen.dialog_item_height) - 3
							* averageHeight;
				} else if (diet == 7) {
					cy = (float) (measureHeigth
							- CommonUtils
									.getDimens(R.dimen.dialog_item_height) - 3.5
							* averageHeight);
				} else if (diet == 8) {
					cy = measureHeigth
							- CommonUtils
									.getDimens(R.dimen.dialog_item_height) - 4
							* averageHeight;
				} else if (diet == 9) {
					cy = (float) (measureHeigth
							- CommonUtils
									.getDimens(R.dimen.dialog_item_height) - 4.5
							* averageHeight);
				} else if (diet == 10) {
					cy = measureHeigth
							- CommonUtils
									.getDimens(R.dimen.dialog_item_height) - 5
							* averageHeight;
				} else if (diet == 11) {
					cy = (float) (measureHeigth
							- CommonUtils
									.getDimens(R.dimen.dialog_item_height) - 5.5
							* averageHeight);
				} else if (diet == 12) {
					cy = measureHeigth
							- CommonUtils
									.getDimens(R.dimen.dialog_item_height) - 6
							* averageHeight;
				} else if (diet == 0) {
					cy = measureHeigth
							- CommonUtils
									.getDimens(R.dimen.dialog_item_height) - 0f
							* averageHeight;
				}

				float tag = (float) (1.0 * (CommonUtils
						.getDimens(R.dimen.margin_55) / 2));

				// Same x as the date label of column i1 in drawBackground, shifted right by
				// width_15.
				cx = baseX
						- CommonUtils.getDimens(R.dimen.padding_20dp) - i1
						* averageWidth
						+ CommonUtils.getDimens(R.dimen.width_15);

				canvas.drawCircle(cx, cy, radio, paintBloodSuger);
				// Keyed by list index rather than by drawn order, so the listener gets a position
				// in the setData list.
				hmPositon.put(i, (double) cx);
				// Points are joined in list order; a skipped record leaves no gap, since the line
				// runs from the last drawn point.
				if (mLastCx != -1) {
					canvas.drawLine(mLastCx, mLastCy, cx, cy, paintBloodSuger);
				}
				mLastCx = cx;
				mLastCy = cy;
			}
		}

	}

	/**
	 * Turns a record's create date into a count of days before today: 0 for today, 1 for
	 * yesterday, and so on. The same count is the column index that drawBackground uses for its
	 * date labels. The date must start "yyyy-MM-dd"; the day is the two digits after the month.
	 * Dates that match none of the branches give -1, and the point is not drawn.
	 */
	private int getI1Dimen(PeeDTO testInfor) {
		String check_date = testInfor.getCreate_date();

		// Fixed offsets: year at 0 to 3, month at 5 to 6, day at 8 to 9.
		String year = check_date.substring(0, 4);
		String month1 = check_date.substring(5, 7);
		String day1 = check_date.substring(8, 10);

		int dataMonth = formatDayAndMonth(month1);

		int dataDay = formatDayAndMonth(day1);

		int currentMonth = getCurrentMonth();
		int currentDay = getCurrentDay();
		int i1 = -1;

		String currentYear = getCurrentTime().substring(0, 4);

		// Same year: dates up to three months back count the days left in the record's month after
		// its day, plus any whole months between, plus today's day of the month.
		if (TextUtils.equals(year, currentYear)) {

			if (dataMonth == currentMonth) {
				// Example: today the 5th and a record on the 2nd gives 3; a record dated after
				// today gives a negative offset.
				i1 = currentDay - dataDay;

			} else if (dataMonth == currentMonth - 1) {
				int monthLastDay = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						currentMonth - 1);
				// Example: today March 5, record February 27, in a 28-day February: 28 - 27 + 5 =
				// 6.
				i1 = monthLastDay - dataDay + currentDay;

			} else if (dataMonth == currentMonth - 2) {
				int monthLastDay = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						currentMonth - 1);
				int monthLastDay1 = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						currentMonth - 2);
				// Example: today March 5, record January 30: 31 - 30 + 5 + 28 = 34.
				i1 = monthLastDay1 - dataDay + currentDay + monthLastDay;

			} else if (dataMonth == currentMonth - 3) {
				int monthLastDay = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						currentMonth - 1);
				int monthLastDay1 = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						currentMonth - 2);
				int monthLastDay2 = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						currentMonth - 3);
				i1 = monthLastDay2 - dataDay + currentDay + monthLastDay
						+ monthLastDay1;
			}
		} else {

			// Different year: handled only when the record is in October to December and today is
			// in January to March, adding the previous year's month lengths and, from February on,
			// this year's.
			if (dataMonth == 10 && currentMonth == 1) {

				int monthLastDay2 = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
						10);

				int monthLastDay3 = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
						11);
				int monthLastDay4 = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
						12);
				i1 = monthLastDay2 - dataDay + currentDay + monthLastDay3
						+ monthLastDay4;

			} else if (dataMonth == 11) {

				if (currentMonth == 1) {

					int monthLastDay3 = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
							11);
					int monthLastDay4 = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
							12);
					i1 = monthLastDay3 - dataDay + currentDay + monthLastDay4;

				} else if (currentMonth == 2) {

					int monthLastDay = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)),
							currentMonth - 1);

					int monthLastDay3 = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
							11);
					int monthLastDay4 = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
							12);
					i1 = monthLastDay3 - dataDay + currentDay + monthLastDay+monthLastDay4;
				}

			} else if (dataMonth == 12) {

				if (currentMonth == 1) {

					int monthLastDay4 = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
							12);
					// Example: today January 3, record December 30: 31 - 30 + 3 = 4.
					i1 = monthLastDay4 - dataDay + currentDay;

				} else if (currentMonth == 2) {

					int monthLastDay = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)),
							currentMonth - 1);

					int monthLastDay4 = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
							12);
					i1 = monthLastDay4 - dataDay + currentDay + monthLastDay;

				} else if (currentMonth == 3) {

					int monthLastDay = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)),
							currentMonth - 1);

					int monthLastDay1 = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)),
							currentMonth - 2);

					int monthLastDay4 = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
							12);
					i1 = monthLastDay4 - dataDay + currentDay + monthLastDay
							+ monthLastDay1;

				}
			}
		}
		// Cases that match no branch keep -1.
		return i1;
	}

	private int formatDayAndMonth(String month1) {
		// Reads a two-digit string such as "05" as 5 and "12" as 12; non-digits throw
		// NumberFormatException.
		int dataMonth = Integer.parseInt(month1.substring(0, 1));
		if (dataMonth == 0) {
			dataMonth = Integer.parseInt(month1.substring(1));
		} else {
			dataMonth = Integer.parseInt(month1);
		}
		return dataMonth;
	}

	@SuppressWarnings("unused")
	private float getCy(double checkValue) {
		float fecation = 0f;

		fecation = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
		if (checkValue <= 4) {
			fecation = (float) (fecation - averageHeight
					* ((checkValue - 2) / 2));

		} else if (checkValue <= 6) {
			fecation = (float) (fecation - averageHeight
					* ((checkValue - 4) / 2) - averageHeight);
		} else if (checkValue <= 8) {
			fecation = (float) (fecation - averageHeight
					* ((checkValue - 6) / 2) - averageHeight * 2);
		} else if (checkValue <= 10) {
			fecation = (float) (fecation - averageHeight
					* ((checkValue - 8) / 2) - averageHeight * 3);
		} else if (checkValue <= 12) {
			fecation = (float) (fecation - averageHeight
					* ((checkValue - 10) / 2) - averageHeight * 4);
		} else if (checkValue <= 14) {
			fecation = (float) (fecation - averageHeight
					* ((checkValue - 12) / 2) - averageHeight * 5);
		} else if (checkValue <= 16) {
			fecation = (float) (fecation - averageHeight
					* ((checkValue - 14) / 2) - averageHeight * 6);
		}
		return fecation;
	}

	/**
	 * Linear search of abscissaData by month and day, ignoring the year; returns the first match,
	 * or -1.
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

	/**
	 * 当前时间
	 */
	private String getCurrentTime() {

		long currentTimeMillis = System.currentTimeMillis();

		// Callers read only the first ten characters, the yyyy-MM-dd part, at fixed offsets.
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd    hh:mm:ss");
		String format = sDateFormat.format(new Date(currentTimeMillis));

		return format;
	}

	private void drawRow(Canvas canvas) {
		paint.setColor(Color.parseColor("#39C8FF"));
		paint.setStrokeWidth(1);

		// Lines start at padding_30dp, leaving the left strip for the labels drawn at x 0.
		float startX = CommonUtils.getDimens(R.dimen.padding_30dp);
		float stopX = measureWidth;

		for (int i = 0; i < rowCharactor.length; i++) {
			paint.setColor(Color.parseColor("#cccccc"));
			paint.setStrokeWidth(1);
			// Line i sits i rows above bottomLine; with seven labels, the top line is one row
			// below the top of the view.
			float startY = measureHeigth
					- CommonUtils.getDimens(R.dimen.dialog_item_height)
					- averageHeight * i;
			float stopY = startY;
			canvas.drawLine(startX, startY, stopX, stopY, paint);
			drawCharactor(canvas, averageHeight, i, startY);
		}
	}

	private void drawCharactor(Canvas canvas, float averageHeight, int i,
			float startY) {
		paint.setColor(Color.parseColor("#333333"));
		paint.setStrokeWidth(1);
		paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));

		float x = 0f;
		// The text baseline sits a tenth of a row above its grid line and is then moved down by
		// margin_7.
		float y = startY
				- averageHeight / 10
				+ CommonUtils.getDimens(R.dimen.margin_7);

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

	private void drawBackground(Canvas canvas) {

		float left = 0;
		float top = 0;
		float right = measureWidth;
		// bottomLine and averageHeight are set here on each draw and read by drawRow, drawAbscissa
		// and onTouchEvent.
		bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);

		averageHeight = bottomLine / rowCharactor.length;

		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, top, right, bottomLine, paint);

		paint.setColor(Color.parseColor("#ffffff"));
		// The strip under the chart that holds the date labels, a twentieth of the view height
		// tall.
		canvas.drawRect(left, bottomLine, right, bottomLine + measureHeigth / 20, paint);

		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeWidth(3);
		canvas.drawLine((float) (measureWidth / 2), bottomLine, midLine, 0,
				paint);

		ArrayList<abscissaTime> abscissaData2 = getAbscissaData2();
		paint.setColor(Color.parseColor("#333333"));
		paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
		// Index i is i days before today, so the labels line up with the column offsets from
		// getI1Dimen.
		for (int i = 0; i < abscissaData2.size(); i++) {
			float y = bottomLine
					+ CommonUtils.getDimens(R.dimen.padding_25dp);
			if (i == 0) {
				// Both branches give baseX - padding_20dp - i * averageWidth.
				xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
			} else {
				xPosition = baseX - i * averageWidth
						- CommonUtils.getDimens(R.dimen.padding_20dp);
			}

			// Ends the loop holding the x of the oldest day, whether drawn or not.
			lastPosition = xPosition;
			// Labels left of padding_30dp are skipped so they don't cover the y-axis labels.
			if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
				int month = abscissaData2.get(i).getMonth();
				int dayOfMonth = abscissaData2.get(i).getDayOfMonth();
				String monthString = month < 10 ? ("0" + month) : (""
						+ month);
				String dayString = dayOfMonth < 10 ? ("0" + dayOfMonth)
						: ("" + dayOfMonth);
				// Example: month 3, day 7 gives "03/07".
				String text = monthString + "/" + dayString;
				canvas.drawText(text, xPosition, y, paint);
			}
		}

	}

	/**
	 * 获取月最后一天
	 * 
	 * @param year
	 * @param month
	 * @return
	 */
	public static int getMonthLastDay(int year, int month) {
		// Calendar.roll changes only the date field without carrying into the month, so rolling
		// day 1 back by one wraps to the month's last day: 31 for month 12, and 28 or 29 for month
		// 2.
		Calendar a = Calendar.getInstance();
		a.set(Calendar.YEAR, year);// 年
		a.set(Calendar.MONTH, month - 1);// 月，因为Calendar里的月是从0开始，所以要-1
		a.set(Calendar.DATE, 1);// 日，设为一号
		a.roll(Calendar.DATE, -1);// 日期回滚一天，也就是最后一天
		return a.get(Calendar.DATE);
	}

	private ArrayList<abscissaTime> getAbscissaData2() {
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();

		String currentTime = getCurrentTime();

		int year1 = Integer.parseInt(currentTime.substring(0, 4));
		int month = Integer.parseInt(currentTime.substring(5, 7));
		int day = Integer.parseInt(currentTime.substring(8, 10));

		int firstMonthLastDay = 0;

		if (month > 1) {
			firstMonthLastDay = getMonthLastDay(year1, month - 1);
		} else {
			firstMonthLastDay = getMonthLastDay(year1 - 1, 12);
		}

		// First today down to the 1st of this month, then the previous month from its last day
		// down; before January comes December of last year. Example: today March 5 gives 03/05 to
		// 03/01 at indices 0 to 4, then 02/28 at index 5.
		for (int i = day; i >= 1; i--) {
			abscissaTime abscissaData2 = new abscissaTime();
			abscissaData2.setYear(year1);
			abscissaData2.setMonth(month);
			abscissaData2.setDayOfMonth(i);
			abscissaData.add(abscissaData2);
		}

		for (int i = firstMonthLastDay; i >= 1; i--) {
			abscissaTime abscissaData2 = new abscissaTime();
			if (month > 1) {
				abscissaData2.setMonth(month - 1);
				abscissaData2.setYear(year1);
			} else {
				abscissaData2.setMonth(12);
				abscissaData2.setYear(year1 - 1);
			}
			abscissaData2.setDayOfMonth(i);
			abscissaData.add(abscissaData2);
		}

		return abscissaData;
	}

	public void setData(ArrayList<PeeDTO> testInforList) {
		// The list itself is kept, not copied, so later changes to it show on the next draw; null
		// clears the points.
		this.peeList = testInforList;
		invalidate();
	}

	/**
	 * 获取当前圆圈
	 */
	private void getCurrentCircle() {

		if (hmPositon.size() > 0) {
			Iterator<Map.Entry<Integer, Double>> iterator = hmPositon.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<Integer, Double> next = iterator.next();

				// Every point within 5 px either side of the centre fires the listener, so close
				// points can give several calls, in HashMap order.
				if (midLine >= next.getValue() - 5 && midLine <= next.getValue() + 5) {

					mListener.onPositionChanged(next.getKey());

				}

			}
		}

	}

	private int getCurrentDay() {
		// Today's day of the month as a number, with any leading zero dropped: "07" gives 7.
		String day = getCurrentTime().substring(8, 10);
		String substring = day.substring(0, 1);

		if (Integer.parseInt(substring) == 0) {
			return Integer.parseInt(day.substring(1));
		} else {
			return Integer.parseInt(day);
		}
	}

	private int getCurrentMonth() {
		// Today's month as a number, with any leading zero dropped: "03" gives 3.
		String day = getCurrentTime().substring(5, 7);
		String substring = day.substring(0, 1);
		if (Integer.parseInt(substring) == 0) {
			return Integer.parseInt(day.substring(1));
		} else {
			return Integer.parseInt(day);
		}
	}

	public void setOnPositionChangedListener(PositionChangedListener listener) {
		// Passing null stops the release check in onTouchEvent.
		mListener = listener;
	}

	/**
	 * 接口回调
	 * 
	 */
	public interface PositionChangedListener {

		/**
		 * position is the index in the list last given to setData.
		 */
		public void onPositionChanged(int position);
	}

}
