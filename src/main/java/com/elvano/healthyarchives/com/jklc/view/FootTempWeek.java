/*
 * Draws a horizontally draggable chart of daily foot-temperature levels. It shows three labelled
 * horizontal rows, a strip of MM/dd labels counting back from today through the previous month,
 * and one dot per record joined by lines. onMeasure fixes the day spacing and baseX, the x of
 * today's column, and onTouchEvent shifts baseX by the drag distance and redraws. Each record's x
 * comes from the number of days between its creation date and today, worked out by getI1Dimen. The
 * x values from the latest frame are kept in hmPositon so that, when the finger lifts, the
 * listener learns which record sits on the center line.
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
import com.elvano.healthyarchives.com.jklc.entity.TemperatureDTO;
import com.elvano.healthyarchives.com.jklc.entity.abscissaTime;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/***
 * Scrollable chart that plots the foot temperature level per day.
 */
public class FootTempWeek extends View {
	/**
	 * Created by initePaint; paint is shared and recoloured by the draw methods, so each of them
	 * sets its own color, width or text size before drawing with it.
	 */
	private Paint paint, paintBloodSuger, paintHeartRate, paintLeftLow,
			paintRightLow, paintRightHigh;
	private float downX;// touch-down x coordinate
	private float downY;// touch-down y coordinate
	private float midLine;// horizontal center of the view
	private float xPosition;// x of the current abscissa label
	private float bottomLine;// y of the chart's bottom line
	private float averageHeight;// height of one row
	private float averageWidth;// width of one day
	private Scroller scroller;
	private float baseX;// x of the newest day, moved by dragging
	private float secondCenterX;
	private int measureHeigth;
	private int measureWidth;
	/***
	 * Row labels: cold, normal, warm
	 */
	private String[] rowCharactor = {"\u51b0\u51c9", "\u6b63\u5e38", "\u6e29\u70ed"};

	private String[] rowCharactor2 = { "0", "1", "2", "3" };
	/** total horizontal drag distance */
	float totalDix = 0f;
	/**
	 * x of the oldest date label from the previous drawBackground pass, kept whether or not it was
	 * drawn; onTouchEvent compares it to stop rightward drags.
	 */
	float lastPosition = 0f;

	private ArrayList<abscissaTime> abscissaData;
	/**
	 * Maps an index in bloodGlucoseList to the x of its point as last drawn; rebuilt by each
	 * drawAbscissa, so it only holds points placed in the latest frame.
	 */
	private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();
	private ArrayList<TemperatureDTO> bloodGlucoseList;

	public FootTempWeek(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public FootTempWeek(Context context) {
		this(context, null);
	}

	public FootTempWeek(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initePaint();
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
		// Width and height stay 0 unless the parent gives an exact size, while measureWidth below
		// takes the spec size whatever the mode.
		if (widthMode == MeasureSpec.EXACTLY) {
			width = widthSize;
		}
		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSize;
		}
		setMeasuredDimension(width, height);
		WindowManager manager = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		measureHeigth = height;
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);
		midLine = measureWidth / 2;
		// One day column is an item height plus a small margin; every date label and point is
		// spaced back from baseX by this amount.
		averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height)
				+ CommonUtils.getDimens(R.dimen.margin_5);
		// Today's column starts one item height left of the right edge; because this runs on every
		// measure pass, a new layout discards the drag offset.
		baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
	}

	private void initePaint() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.parseColor("#1698CC"));
		paintBloodSuger = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintBloodSuger.setColor(Color.parseColor("#3D2BE2"));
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
		// The order matters: drawBackground sets bottomLine and averageHeight, which drawRow and
		// drawAbscissa read in the same frame.
		drawBackground(canvas); // background and date labels
		drawRow(canvas); // row lines and labels
		drawAbscissa(canvas); // data points
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// isGetChild is local and starts false on each event; only the ACTION_DOWN branch that
		// returns early sets it true, so at the shared exit it is always false.
		boolean isGetChild = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			// touches below the chart area go to the default handling
			if (downY > bottomLine + measureHeigth / 20) {
				isGetChild = true;
				return super.onTouchEvent(event);
			}
			isGetChild = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			break;
		case MotionEvent.ACTION_UP:
			isGetChild = false;
			// On lift, the points from the last frame are tested against the center line; without
			// a listener nothing is checked.
			if (mListener != null) {
				getCurrentCircle();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float moveX = event.getX();
			float dix = moveX - downX;// drag distance
			// dix is measured from the previous move position, since downX is advanced below, so
			// totalDix adds up the whole drag.
			totalDix += dix;
			// Leftward drag stops once today's column is a day width left of the center: baseX
			// snaps back to midLine and the parent may take the gesture. Example: width 1080 and
			// averageWidth 100 give midLine 540, so a left drag stops when baseX reaches 440.
			if (dix < 0 && baseX <= midLine - averageWidth) {
				baseX = midLine;
				getParent().requestDisallowInterceptTouchEvent(isGetChild);
				return super.onTouchEvent(event);
			}
			// Rightward drag stops once the oldest label of the last frame sits at least a day
			// width plus padding from the left edge, so the earliest day cannot be dragged further
			// right.
			if (lastPosition >= (averageWidth + CommonUtils
					.getDimens(R.dimen.padding_10)) && dix > 0) {
				isGetChild = false;
				getParent().requestDisallowInterceptTouchEvent(isGetChild);
				return super.onTouchEvent(event);
			}
			// Otherwise the chart follows the finger and downX moves on, so the next move event
			// adds only the new distance.
			baseX = baseX + dix;
			downX = moveX;
			break;
		default:
			isGetChild = false;
			break;
		}
		// As isGetChild is false here, the parent is always told not to intercept, keeping
		// horizontal drags in this view; invalidate redraws with the new baseX.
		getParent().requestDisallowInterceptTouchEvent(!isGetChild);
		invalidate();
		return true;
	}

	private float mLastCy = -1;
	private float mLastCyLeftLow = -1;
	private float mLastCyLeftHigh = -1;
	private float mLastCyRightHigh = -1;
	private float mLastCyRightLow = -1;
	private float mLastCx = -1; // x of the previous point
	private float mLastCxRight = -1;

	/**
	 * Negates x before scrolling, so a positive value shifts content to the right; MygetScollX
	 * applies the same negation in reverse.
	 */
	public void scrollTo(int x) {
		super.scrollTo(-x, 0);
	}

	private int MygetScollX() {
		return -getScrollX();
	}

	@Override
	public void computeScroll() {
		// While the scroller is animating, each frame scrolls to its current x through the
		// negating scrollTo and requests another draw, which calls this method again until the
		// animation ends.
		if (scroller.computeScrollOffset()) {
			int trueDX = scroller.getCurrX();
			scrollTo(trueDX);
			invalidate();
		}
	}

	/**
	 * Builds one entry per calendar day of the given year, from the first day of the first month
	 * onward; Calendar.set takes zero-based months, hence y + 1 for the stored month. Example: a
	 * leap year yields 366 entries.
	 */
	private ArrayList<abscissaTime> getAbscissaData(int year) {
		// every day of the given year
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		@SuppressWarnings("unused")
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		Calendar calendar = Calendar.getInstance();
		int daysOfMothMax = 12;
		for (int y = 0; y <= daysOfMothMax - 1; y++) {
			calendar.set(year, y, 1);
			int day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);// days in this month
			for (int i = 1; i < day + 1; i++) {
				abscissaTime time = new abscissaTime(year, y + 1, i);
				abscissaData.add(time);
			}
		}

		return abscissaData;
	}

	/***
	 * Draws the data points and the lines between them.
	 * 
	 * @param canvas
	 */
	private void drawAbscissa(Canvas canvas) {

		// Previous-point state is reset each frame so the first point drawn never links back to a
		// point from an earlier frame.
		mLastCyLeftLow = -1;
		mLastCyLeftHigh = -1;
		mLastCyRightHigh = -1;
		mLastCyRightLow = -1;
		mLastCy = -1;
		mLastCx = -1;
		mLastCx = -1;
		mLastCxRight = -1;
		hmPositon.clear();
		float radio = 8f;
		if (bloodGlucoseList != null) {
			float bottomAdjust = bottomLine + measureHeigth / 40;
			// Points are joined in list order, not date order, so the order of the list given to
			// setData decides the shape of the line.
			for (int i = 0; i <= bloodGlucoseList.size() - 1; i++) {
				paint.setColor(Color.parseColor("#333333"));
				paint.setStrokeWidth(1f);
				paint.setTextSize(CommonUtils
						.getDimens(R.dimen.view_test_text_size));
				TemperatureDTO healthAddition = bloodGlucoseList.get(i);
				String check_date = healthAddition.getCreate_date();
				int i1 = getI1Dimen(healthAddition);
				// A negative i1 comes from dates getI1Dimen cannot place or a day later than today
				// in the current month; the point is skipped and the line runs from the previous
				// drawn point straight to the next one.
				if (i1 < 0) {
					continue;
				}

				float cyGlu = 0f;
				// The level picks the row: 1 sits two rows above the bottom line, 2 one row, 3 and
				// 4 on the bottom line; any other value leaves cyGlu at 0, the top edge of the
				// view.
				int diet = healthAddition.getExtremities_temperature();
				if (1 == diet) {
					cyGlu = measureHeigth
							- CommonUtils.getDimens(R.dimen.dialog_item_height)
							- 2 * averageHeight;
				} else if (2 == diet) {
					cyGlu = measureHeigth
							- CommonUtils.getDimens(R.dimen.dialog_item_height)
							- 1 * averageHeight;
				} else if (3 == diet) {
					cyGlu = measureHeigth
							- CommonUtils.getDimens(R.dimen.dialog_item_height)
							- 0 * averageHeight;
				} else if (4 == diet) {
					cyGlu = measureHeigth
							- CommonUtils.getDimens(R.dimen.dialog_item_height)
							- 0 * averageHeight;
				}

				float mDicLong_margin_70 = (float) (1.0 * (CommonUtils
						.getDimens(R.dimen.margin_55) / 2));

				// i1 is the number of days before today
				float cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp)
						- i1 * averageWidth
						+ CommonUtils.getDimens(R.dimen.width_15);
				// The x matches the date label for the same day, which drawBackground puts at
				// baseX - padding_20dp - i1 * averageWidth, moved right by width_15. Example: i1 =
				// 2 and averageWidth 100 place the point 200 px left of today's.
				canvas.drawCircle(cx, cyGlu, radio, paintBloodSuger);
				if (mLastCx != -1) {
					canvas.drawLine(mLastCx, mLastCy, cx, cyGlu,
							paintBloodSuger);
				}
				mLastCx = cx;
				mLastCy = cyGlu;
				// Keyed by list index, which is the value the listener later receives.
				hmPositon.put(i, (double) cx);
			}
		}
	}

	/***
	 * Returns how many days before today the record was created, or -1.
	 */
	private int getI1Dimen(TemperatureDTO healthAddition) {
		// create_date must hold a four-digit year, a two-digit month at positions 5 to 6, and the
		// day as everything from position 8 on, because that whole tail is parsed as an integer.
		String check_date = healthAddition.getCreate_date();
		String year = "";
		String month = "";
		String day = "";
		year = check_date.substring(0, 4);
		month = check_date.substring(5, 7);
		day = check_date.substring(8);
		int dataMonth = formatDayAndMonth(month);
		int dataDay = formatDayAndMonth(day);
		// Stays -1 for any month combination not handled below. drawAbscissa then skips the point.
		int i1 = -1;
		int currentMonth = getCurrentMonth();
		int currentDay = getCurrentDay();
		String currentYear = getCurrentTime().substring(0, 4);
		// Same-year records get today's day minus the record's day plus the full length of each
		// month from the record's month up to, but not including, the current one; a month later
		// than the current one keeps -1.
		if (TextUtils.equals(year, currentYear)) {

			if (dataMonth == currentMonth) {
				// Example: today is day 20 and the record is on day 15, giving 5.
				i1 = currentDay - dataDay;
			} else if (dataMonth == (currentMonth - 1)) {
				int lastMonthLastDay = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						currentMonth - 1);
				// Example: today is day 3 and the record is on day 28 of a 30-day previous month:
				// 30 - 28 + 3 = 5.
				i1 = lastMonthLastDay - dataDay + currentDay;
			} else if (dataMonth == (currentMonth - 2)) {
				int lastMonthLastDay_Last = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						currentMonth - 1);
				int twoMonthLastDay_Last = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						currentMonth - 2);
				// Two months back also adds the whole length of the month in between.
				i1 = twoMonthLastDay_Last - dataDay + currentDay
						+ lastMonthLastDay_Last;
			} else if (dataMonth == (currentMonth - 3)) {
				int lastMonthLastDay_Last_back = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						currentMonth - 1);
				int lastMonthLastDay_Last = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						currentMonth - 2);
				int twoMonthLastDay_Last = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						currentMonth - 3);
				i1 = twoMonthLastDay_Last - dataDay + currentDay
						+ lastMonthLastDay_Last_back + lastMonthLastDay_Last;
			} else if (dataMonth < currentMonth) {
				i1 = currentDay - dataDay;
				for (int m = dataMonth; m < currentMonth; m++) {
					i1 += getMonthLastDay(Integer.parseInt(currentYear), m);
				}
			}
		} else {
			// record is from the previous year
			if (dataMonth == 10) {
				// Any year other than the current one is treated as the previous year. Handled
				// cases are October with any current month, November when the current month is 1
				// or 2, and December when it is 1 to 3; others keep -1.
				int lastMonthLastDay_Last_back = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
						10);
				int lastMonthLastDay_Last = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
						11);
				int twoMonthLastDay_Last = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
						12);
				// October of last year adds all of November and December of last year, all of
				// this year's months before the current one, plus today's day.
				i1 = lastMonthLastDay_Last_back - dataDay + currentDay
						+ lastMonthLastDay_Last + twoMonthLastDay_Last;
				for (int m = 1; m < currentMonth; m++) {
					i1 += getMonthLastDay(Integer.parseInt(currentYear), m);
				}
			} else if (dataMonth == 11) {
				// Example: current month 1, today day 2, record on day 30 of November: 30 - 30 + 2
				// + 31 = 33.
				if (currentMonth == 1) {
					int lastMonthLastDay_Last = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
							11);
					int twoMonthLastDay_Last = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
							12);
					i1 = lastMonthLastDay_Last - dataDay + currentDay
							+ twoMonthLastDay_Last;
				} else if (currentMonth == 2) {
					int lastMonthLastDay_Last = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)),
							currentMonth - 1);
					int lastMonthLastDay_three = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
							11);
					int twoMonthLastDay_four = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
							12);
					i1 = lastMonthLastDay_three - dataDay + currentDay
							+ lastMonthLastDay_Last + twoMonthLastDay_four;
				}
			} else if (dataMonth == 12) {
				if (currentMonth == 1) {
					int lastMonthLastDay_Last = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
							12);
					// Example: today is day 5 of January and the record is on day 25 of December:
					// 31 - 25 + 5 = 11.
					i1 = lastMonthLastDay_Last - dataDay + currentDay;
				} else if (currentMonth == 2) {
					int lastMonthLastDay_Last = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)),
							currentMonth - 1);
					int lastMonthLastDay_three = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
							12);
					i1 = lastMonthLastDay_three - dataDay + currentDay
							+ lastMonthLastDay_Last;
				} else if (currentMonth == 3) {
					int lastMonthLastDay_Last = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)),
							currentMonth - 1);
					int twoMonthLastDay_Last = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)),
							currentMonth - 2);
					int lastMonthLastDay_three = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
							12);
					i1 = lastMonthLastDay_three - dataDay + currentDay
							+ lastMonthLastDay_Last + twoMonthLastDay_Last;
				}
			}
		}
		return i1;
	}

	/***
	 * Parses a two-digit month or day, dropping a leading zero.
	 * 
	 * @param str
	 * @return the parsed number
	 */
	private int formatDayAndMonth(String str) {
		// Example: "07" parses its second character to 7, while "12" parses whole; an empty string
		// throws at the substring before any parse.
		int numData = 0;
		if (Integer.parseInt(str.substring(0, 1)) == 0) {
			numData = Integer.parseInt(str.substring(1));
		} else {
			numData = Integer.parseInt(str);
		}
		return numData;
	}

	/***
	 * Maps a value to its y coordinate, one row per 2 units.
	 * 
	 * @param bloodGlucoseFloat
	 * @return
	 */
	private float getCy(double bloodGlucoseFloat) {
		// Starts at the bottom line and climbs one row per 2 units from 2 up to 16, each band
		// adding the full rows below it. Example: 5 falls in the 4-6 band, so cy = bottom - 0.5 *
		// averageHeight - averageHeight. Values above 16 stay on the bottom line and values below
		// 2 land under it.
		float cy = measureHeigth
				- CommonUtils.getDimens(R.dimen.dialog_item_height);
		if (bloodGlucoseFloat <= 4.0) {
			// 2-4
			cy = (float) (cy - averageHeight
					* ((bloodGlucoseFloat - 2.0) / 2.0));

		} else if (bloodGlucoseFloat <= 6.0) {
			// 4-6
			cy = (float) (cy - averageHeight
					* ((bloodGlucoseFloat - 4.0) / 2.0) - 1f * averageHeight);
		} else if (bloodGlucoseFloat <= 8.0) {
			// 6-8
			cy = (float) (cy - averageHeight
					* ((bloodGlucoseFloat - 6.0) / 2.0) - 2f * averageHeight);
		} else if (bloodGlucoseFloat <= 10.0) {
			// 8-10
			cy = (float) (cy - averageHeight
					* ((bloodGlucoseFloat - 8.0) / 2.0) - 3f * averageHeight);
		} else if (bloodGlucoseFloat <= 12.0) {
			// 10-12
			cy = (float) (cy - averageHeight
					* ((bloodGlucoseFloat - 10.0) / 2.0) - 4f * averageHeight);
		} else if (bloodGlucoseFloat <= 14.0) {
			// 12-14
			cy = (float) (cy - averageHeight
					* ((bloodGlucoseFloat - 12.0) / 2.0) - 5f * averageHeight);

		} else if (bloodGlucoseFloat <= 16.0) {
			// 14-16
			cy = (float) (cy - averageHeight
					* ((bloodGlucoseFloat - 14.0) / 2.0) - 6f * averageHeight);
		}
		return cy;
	}

	/***
	 * Index of the given day in abscissaData, or -1.
	 * 
	 * @param month
	 * @param day
	 * @return
	 */
	private int getCurrentPosition(int month, int day) {
		// Linear scan of the abscissaData field matching month and day only, so the first entry
		// with that month and day wins whatever its year.
		int position = -1;
		for (int i = 0; i < abscissaData.size(); i++) {
			if (abscissaData.get(i).month == month
					&& abscissaData.get(i).dayOfMonth == day) {
				position = i;
				break;
			}
		}
		return position;
	}

	/***
	 * Current date and time as text.
	 * 
	 * @return
	 */
	private String getCurrentTime() {
		long currentTimeMillis = System.currentTimeMillis();
		// Every caller here slices year at positions 0 to 3, month at 5 to 6 and day at 8 to 9, so
		// the pattern's date part must keep these places; hh is the 12-hour clock, but no caller
		// here reads the time part.
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd    hh:mm:ss");
		String date = sDateFormat.format(new Date(
				currentTimeMillis));
		return date;
	}

	/***
	 * Draws the horizontal row lines.
	 * 
	 * @param canvas
	 */
	private void drawRow(Canvas canvas) {
		// One line per row label, the first on bottomLine and each next one averageHeight higher.
		// With averageHeight = bottomLine / 3, the third line sits at a third of bottomLine, so no
		// line is drawn at the top edge. Lines start right of the label column at padding_30dp.
		paint.setColor(Color.parseColor("#39C8FF"));
		paint.setStrokeWidth(1f);
		float startX = (float) (CommonUtils.getDimens(R.dimen.padding_30dp));
		float stopX = measureWidth;
		for (int i = 0; i < rowCharactor.length; i++) {
			paint.setColor(Color.parseColor("#cccccc"));
			paint.setStrokeWidth(1f);
			float startY = measureHeigth
					- CommonUtils.getDimens(R.dimen.dialog_item_height)
					- averageHeight * i;
			float stopY = startY;
			canvas.drawLine(startX, startY, stopX, stopY, paint);
			drawCharactor(canvas, averageHeight, i, startY);
		}
	}

	/***
	 * Draws the label of row i.
	 * 
	 * @param canvas
	 * @param averageHeight
	 * @param i
	 * @param startY
	 */
	private void drawCharactor(Canvas canvas, float averageHeight, int i,
			float startY) {
		// Labels are left-aligned at x 0 and shifted from their line by a tenth of a row plus
		// margin_7. drawRow passes i only from 0 to 2, so only the first three cases are reached.
		paint.setColor(Color.parseColor("#333333"));
		paint.setStrokeWidth(1f);
		paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
		float x = 0;
		float y = startY - averageHeight / 10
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
		default:
			break;
		}
	}

	/***
	 * Draws the background and the date labels below the chart.
	 * 
	 * @param canvas
	 */
	private void drawBackground(Canvas canvas) {
		float left = 0;
		float top = 0;
		float right = measureWidth;
		// Recomputed each frame from the measured height; before the first draw bottomLine is 0,
		// so an early touch is tested against measureHeigth / 20 alone.
		bottomLine = measureHeigth
				- CommonUtils.getDimens(R.dimen.dialog_item_height);
		averageHeight = bottomLine / rowCharactor.length;
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, top, right, bottomLine, paint);

		paint.setColor(Color.parseColor("#ffffff"));
		// The date strip is measureHeigth / 20 tall, the same height that bounds where ACTION_DOWN
		// may start a drag.
		canvas.drawRect(left, bottomLine, right, bottomLine + measureHeigth / 20,
				paint);

		// center line
		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeWidth(3f);
		canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);
		// Entry i is the day i days before today, the same offset getI1Dimen returns, which lines
		// points up with labels.
		ArrayList<abscissaTime> abscissaData = getAbscissaData2();
		paint.setColor(Color.parseColor("#333333"));
		paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
		for (int i = 0; i < abscissaData.size(); i++) {
			float x = 0f;
			float y = 0f;
			y = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
			// Both branches give baseX - padding_20dp - i * averageWidth; i = 0 is today's label.
			if (i == 0) {
				x = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
				xPosition = x;
			} else {
				x = baseX - i * averageWidth
						- CommonUtils.getDimens(R.dimen.padding_20dp);
				xPosition = x;
			}
			// only labels right of the row label column are drawn
			if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
				int month = abscissaData.get(i).getMonth();
				int data = abscissaData.get(i).getDayOfMonth();
				String monthStr = "";
				String dataStr = "";
				// Month and day are zero-padded to two digits, so day 7 becomes 07 and the label
				// reads MM/dd.
				if (month < 10) {
					monthStr = "0" + month;
				} else {
					monthStr = "" + month;
				}
				if (data < 10) {
					dataStr = "0" + data;
				} else {
					dataStr = "" + data;
				}
				String abscissa = monthStr + "/" + dataStr;
				canvas.drawText(abscissa, xPosition, y, paint);
			}

		}
		// Keeps the oldest label's x even when it lay left of the cut-off and was not drawn.
		lastPosition = xPosition;

	}

	/***
	 * Number of days in the given month.
	 * 
	 * @param year
	 * @param month
	 * @return
	 */
	public static int getMonthLastDay(int year, int month) {
		// Sets the first day of the month (Calendar months are zero-based, hence month - 1), then
		// rolls the day back by one, which wraps inside the same month to its last day. Example:
		// month 2 of a leap year gives 29.
		Calendar a = Calendar.getInstance();
		a.set(Calendar.YEAR, year);
		a.set(Calendar.MONTH, month - 1);
		a.set(Calendar.DATE, 1);
		a.roll(Calendar.DATE, -1);
		return a.get(Calendar.DATE);
	}

	private ArrayList<abscissaTime> getAbscissaData2() {
		// days of the current and the previous month, newest first
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		// Example: today is day 3 and the previous month has 31 days, so the list holds 34
		// entries: indices 0 to 2 are days 3, 2, 1 and index 3 is day 31 of the previous month. In
		// January the previous month is December of the year before.
		String time = getCurrentTime();
		int year = Integer.parseInt(time.substring(0, 4));
		int month = Integer.parseInt(time.substring(5, 7));
		int day = Integer.parseInt(time.substring(8, 10));
		int lastMonthData;
		if (month > 1) {
			lastMonthData = getMonthLastDay(year, month - 1);
		} else {
			lastMonthData = getMonthLastDay(year - 1, 12);
		}
		// current month up to today
		for (int i = day; i >= 1; i--) {
			abscissaTime time2 = new abscissaTime();
			time2.setYear(year);
			time2.setMonth(month);
			time2.setDayOfMonth(i);
			abscissaData.add(time2);
		}
		// previous month
		for (int i = lastMonthData; i >= 1; i--) {
			abscissaTime time2 = new abscissaTime();
			if (month > 1) {
				time2.setMonth(month - 1);
				time2.setYear(year);
			} else {
				time2.setMonth(12);
				time2.setYear(year - 1);
			}
			time2.setDayOfMonth(i);
			abscissaData.add(time2);
		}
		return abscissaData;
	}

	public void setData(ArrayList<TemperatureDTO> bloodGlucoseList) {
		// The list is kept by reference and not copied; null removes all points on the next draw.
		this.bloodGlucoseList = bloodGlucoseList;
		invalidate();
	}

	private int getCurrentDay() {
		// Reads positions 8 to 9 of the current time text and drops a leading zero, so 09 gives 9.
		String currentDate = getCurrentTime();
		String day = currentDate.substring(8, 10);
		String day_extract = day.substring(0, 1);
		if (Integer.parseInt(day_extract) == 0) {
			return Integer.parseInt(day.substring(1));
		} else {
			return Integer.parseInt(day);
		}
	}

	private int getCurrentMonth() {
		// Same parsing as getCurrentDay, on positions 5 to 6, giving 1 to 12.
		String currentDate = getCurrentTime();
		String day = currentDate.substring(5, 7);
		String day_extract = day.substring(0, 1);
		if (Integer.parseInt(day_extract) == 0) {
			return Integer.parseInt(day.substring(1));
		} else {
			return Integer.parseInt(day);
		}
	}

	/**
	 * Receives the index, in the list passed to setData, of a point found on the center line when
	 * a drag ends.
	 */
	public static interface PositionChangedListener {
		void onPositionChanged(int position);
	}

	private PositionChangedListener mListener;

	public void setOnPositionChangedListener(PositionChangedListener listener) {
		this.mListener = listener;
	}

	private void getCurrentCircle() {
		Iterator<Map.Entry<Integer, Double>> entries = null;
		// Reports the key of every entry within 5 px of the center line, so more than one callback
		// can fire.
		if (hmPositon.size() > 0) {
			entries = hmPositon.entrySet().iterator();
			while (entries.hasNext()) {
				Map.Entry<Integer, Double> entry = entries.next();
				// The tolerance is 5 px either side of midLine. Example: midLine 540 matches
				// points drawn at x 535 to 545.
				if (midLine >= entry.getValue() - 5
						&& midLine <= entry.getValue() + 5) {
					mListener.onPositionChanged(entry.getKey());
				}
			}
		}

	}
}
