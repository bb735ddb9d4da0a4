/*
 * Custom view that plots sleep records as a line chart that can be dragged sideways, with one
 * column per day counted back from today at the right. onMeasure sets the geometry that depends on
 * the width. Each onDraw runs drawBackground first, because it computes bottomLine and
 * averageHeight, which drawRow and drawAbscissa then use for the four grid rows and the points.
 * Each record's day offset comes from getI1Dimen, its row from its sleep number, and its x from
 * baseX, which onTouchEvent moves during a drag. The x positions from the last draw are kept in
 * hmPositon, so that on finger release getCurrentCircle can report to the listener which record
 * lies on the centre line.
 */
package com.elvano.healthyarchives.com.jklc.view;

import android.annotation.SuppressLint;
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

public class SleepWeek extends View {

	private PositionChangedListener mListener;

	private Paint paint;
	private Paint paintBloodSuger;

	/**
	 * X of today's column anchor: onMeasure sets it and drags shift it; every date label and point
	 * is placed relative to it.
	 */
	private float baseX;
	/**
	 * Horizontal centre of the view; the selection line is drawn here and hit-tested against it.
	 */
	private float midLine;

	private ArrayList<abscissaTime> abscissaData;

	private Scroller scroller;

	/**
	 * Labels for the four grid rows, bottom to top; the array length also sets how many rows
	 * divide the plot height.
	 */
	private String[] rowCharactor = {"0", "1", "2", "3"};
	/**
	 * Height of one grid row, recomputed on every draw as bottomLine divided by the number of
	 * rows.
	 */
	private float averageHeight;
	/**
	 * Y of the baseline between the plot area and the date-label strip; set in drawBackground.
	 */
	private float bottomLine;

	/**
	 * Horizontal spacing between adjacent day columns.
	 */
	private float averageWidth;
	private int measureHeigth;


	/**
	 * Running sum of the move deltas received by onTouchEvent.
	 */
	float totalDix=0;

	private int measureWidth;


	private ArrayList<SleepDTO11> bloodGlucoseList;

	/**
	 * X of the oldest (leftmost) date column from the last draw; onTouchEvent uses it to stop
	 * dragging right.
	 */
	float lastPosition=0;
	/**
	 * Maps a record's index in bloodGlucoseList (not its day offset) to the x where it was last
	 * drawn; it is rebuilt on every draw.
	 */
	@SuppressLint("UseSparseArrays")
	private HashMap<Integer,Double> hmPositon = new HashMap<Integer,Double>();

	public SleepWeek(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initePaint();
	}

	public SleepWeek(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public SleepWeek(Context context) {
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
		if (widthMode == MeasureSpec.EXACTLY) {
			// Parent has told us how big to be. So be it.
			width = widthSize;
		}
		if (heightMode == MeasureSpec.EXACTLY) {
			// Parent has told us how big to be. So be it.
			height = heightSize;
		}
		// The view only takes a size when the parent gives an EXACTLY spec; in any other mode that
		// dimension is measured as 0.
		this.setMeasuredDimension(width, height);

		WindowManager wm = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);

		/** 分辨率 **/
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;  // 屏幕宽（像素，如：480px）
		int screenHeight = dm.heightPixels; // 屏幕高（像素，如：800p）
		// The stored geometry comes from the spec size, not the screen metrics; a new measure pass
		// also resets baseX, which undoes any drag.
		measureHeigth = height;
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);
		midLine = measureWidth/2;
		averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height)+CommonUtils.getDimens(R.dimen.margin_5);
		baseX = measureWidth-CommonUtils.getDimens(R.dimen.dialog_item_height);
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

		// computeScroll reads this Scroller.
		scroller = new Scroller(getContext());
	}

	private Paint paintLeftLow;
	private Paint paintRightLow;
	private Paint paintRightHigh;
	private Paint paintHeartRate;

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Order matters: drawBackground must run first, because it sets bottomLine and
		// averageHeight for the calls that follow.
		drawBackground(canvas);
		drawRow(canvas);
		drawAbscissa(canvas);
	}

	private void drawAbscissa(Canvas canvas) {
		// Resetting the previous-point markers to -1 makes the first point of each frame start a
		// new polyline instead of joining the last point of the previous frame.
		mLastCyLeftLow=-1;
		mLastCyLeftHigh=-1;
		mLastCyRightHigh=-1;
		mLastCyRightLow=-1;
		mLastCy=-1;
		mLastCx=-1;

		mLastCx=-1;
		mLastCxRight=-1;
		// Cleared so that the hit-test only ever sees positions from this frame.
		hmPositon.clear();
		if(bloodGlucoseList !=null){
			float r;

			float topLine = bottomLine +measureHeigth/40;
			float forCx = 0;
			for (int i = 0; i <= bloodGlucoseList.size() - 1; i++) {
				paint.setColor(Color.parseColor("#333333"));
				paint.setStrokeWidth(1);
				paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));

				SleepDTO11 healthAddition = bloodGlucoseList.get(i);
				String create_date = healthAddition.getCreate_date();

				// Days between this record and today. Index 0 is today, matching the column order
				// in getAbscissaData2. A result of -1 (out of range) is skipped.
				int i1 = getI1Dimen(healthAddition);
				if (i1 == -1) {
					continue;
				}
				float cyGlu=0;

				// Sleep numbers 1 to 4 map to grid rows 0 to 3 above the baseline; any other value
				// leaves cyGlu at 0, the top edge of the view.
				int diet=healthAddition.getSleep_num();
				if(diet==2){
					cyGlu=measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)-1.0F * averageHeight;
				}else if(diet==3){
					cyGlu=measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)-2.0F * averageHeight;
				}else if(diet==4){
					cyGlu=measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)-3.0F * averageHeight;
				}else if(diet==1){
					cyGlu=measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)-0.0F *averageHeight;
				}

				r = 8;
				forCx = (float) (1.0 * (CommonUtils.getDimens(R.dimen.margin_55) / 2));
				// Same x as this day's date label plus width_15; for example, i1 = 2 gives baseX -
				// padding_20dp - 2 * averageWidth + width_15.
				float cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - i1 * averageWidth + CommonUtils.getDimens(R.dimen.width_15);
				canvas.drawCircle(cx, cyGlu, r, paintBloodSuger);
				hmPositon.put(i, (double) cx);
				// Segments join records in list order, so the list must be sorted by date for the
				// line to run across the columns.
				if (mLastCx != -1) {
					canvas.drawLine(mLastCx, mLastCy, cx,cyGlu, paintBloodSuger);
				}
				mLastCx=cx;
				mLastCy=cyGlu;
			}


		}
	}

	/*
            * 获取i1的值
            * */
	private int getI1Dimen(SleepDTO11 healthAddition) {
		// Reads year, month and day from fixed character positions 0-4, 5-7 and 8-10, so the date
		// must start in a yyyy?MM?dd layout.
		String check_date = healthAddition.getCreate_date();
		String year = check_date.substring(0, 4);
		String month = check_date.substring(5, 7);
		String day = check_date.substring(8, 10);
		int dataMonth = formatDayAndMonth(month);
		int dataDay = formatDayAndMonth(day);
		int currentMonth = getCurrentMonth();
		int currentDay = getCurrentDay();
		String currentYear = getCurrentTime().substring(0, 4);
		int i1 = -1;
		// Same year: counts back across up to three earlier months by adding their lengths. For
		// example, today is day 5 of month 3 and the record is day 28 of month 2: 28 - 28 + 5 = 5
		// columns back, if month 2 has 28 days.
		if (TextUtils.equals(year,currentYear)) {
			if (dataMonth == currentMonth) {
				i1 = currentDay - dataDay;
			} else if (dataMonth == currentMonth - 1) {
				int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
				i1 = monthLastDay - dataDay + currentDay;
			} else if (dataMonth == currentMonth - 2) {
				int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
				int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
				i1 = monthLastDay2 - dataDay + currentDay + monthLastDay;
			} else if (dataMonth == currentMonth - 3) {
				int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
				int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
				int monthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 3);
				i1 = monthLastDay3 - dataDay + currentDay + monthLastDay + monthLastDay2;
			}
		} else {
			if (dataMonth == 10 && currentMonth == 1) {
				int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 10);
				int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
				int monthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
				i1 = monthLastDay - dataDay + currentDay + monthLastDay2 + monthLastDay3;
			} else if (dataMonth == 11) {
				if (currentMonth == 1) {
					int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
					int monthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					i1 = monthLastDay2 - dataDay + currentDay + monthLastDay3;
				} else if (currentMonth == 2) {
					int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
					int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
					int monthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					i1 = monthLastDay2 - dataDay + currentDay + monthLastDay + monthLastDay3;
				}
			} else if (dataMonth == 12) {
				if (currentMonth == 1) {
					int monthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					i1 = monthLastDay3 - dataDay + currentDay;
				} else if (currentMonth == 2) {
					int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
					int monthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					i1 = monthLastDay3 - dataDay + currentDay + monthLastDay;
				} else if (currentMonth == 3) {
					int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
					int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
					int monthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					i1 = monthLastDay3 - dataDay + currentDay + monthLastDay + monthLastDay2;
				}
			}
		}
		return i1;
	}

	/*
            * 去掉字符串中的0字符
            * */
	private int formatDayAndMonth(String month) {
		int dataMonth;
		// Turns a two-digit field such as "05" into 5; a non-digit character throws
		// NumberFormatException.
		if (Integer.parseInt(month.substring(0, 1)) == 0) {
			dataMonth = Integer.parseInt(month.substring(1));
		} else {
			dataMonth = Integer.parseInt(month);
		}
		return dataMonth;
	}

	private float getCy(double checkValue) {
		// Starts at the baseline; each 2 units of value rise one row, with 2 on the baseline. For
		// example, 5 falls in the band up to 6: base - 0.5 * averageHeight - averageHeight = base
		// - 1.5 rows. Values above 16 stay on the baseline.
		float cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
		if (checkValue <= 4) {
			cy = (float) (cy - (averageHeight * (((checkValue - 2.0) / 2.0))));
		}else if (checkValue <= 6) {
			cy = (float) (cy - averageHeight * (((checkValue - 4.0) / 2.0)) - averageHeight);
		} else if (checkValue <= 8) {
			cy = (float) (cy - averageHeight * (((checkValue - 6.0) / 2.0)) - 2 * averageHeight);
		} else if (checkValue <= 10) {
			cy = (float) (cy - averageHeight * (((checkValue - 8.0) / 2.0)) - 3 * averageHeight);
		} else if (checkValue <= 12) {
			cy = (float) (cy - averageHeight * (((checkValue - 10.0) / 2.0)) - 4 * averageHeight);
		} else if (checkValue <= 14) {
			cy = (float) (cy - averageHeight * (((checkValue - 12.0) / 2.0)) - 5 * averageHeight);
		} else if (checkValue <= 16) {
			cy = (float) (cy - averageHeight * (((checkValue - 14.0) / 2.0)) - 6 * averageHeight);
		}
		return cy;
	}

	/*
	* what:获取当前按住画布所在的横坐标位置
	* */
	private int getCurrentPosition(int month, int day) {
		// Linear search for the first column whose month and day match; returns -1 when none does.
		int currentPosition = -1;
		for (int i = 0; i < abscissaData.size(); i++) {
			if (abscissaData.get(i).month == month && abscissaData.get(i).dayOfMonth == day) {
				currentPosition = i;
				break;
			}
		}
		return currentPosition;
	}

	private float xPosition;

	private String getCurrentTime() {
		long time = System.currentTimeMillis();
		// The substring parsing elsewhere depends on this layout: year at 0-4, month at 5-7, day
		// at 8-10.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
		return sDateFormat.format(new Date(time));
	}

	private void drawRow(Canvas canvas) {
		paint.setColor(Color.parseColor("#39C8FF"));
		paint.setStrokeWidth(1);

		float x1 = CommonUtils.getDimens(R.dimen.width_15);
		float x2 = measureWidth;

		for (int i = 0; i < rowCharactor.length; i++) {
			paint.setColor(Color.parseColor("#cccccc"));
			paint.setStrokeWidth(1);
			// One line per label, stepping up from the baseline; with four rows and averageHeight
			// = bottomLine / 4, the top line sits one row below the top of the view.
			float y1 = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - averageHeight * i;
			float y2 = y1;
			canvas.drawLine(x1, y1, x2, y2, paint);
			drawCharactor(canvas, averageHeight, i, y1);
		}
	}

	private void drawCharactor(Canvas canvas, float averageHeight, int i, float y1) {
		paint.setColor(Color.parseColor("#333333"));
		paint.setStrokeWidth(1);
		paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
		float x =0 ;
		float y = y1 - averageHeight / 10 + CommonUtils.getDimens(R.dimen.margin_7);
		// drawRow passes only indices 0 to 3, so only the first four cases are reached; every case
		// draws the same label at the left edge.
		switch (i) {
			case 0:
				canvas.drawText("" + rowCharactor[i], x, y, paint);
				break;
			case 1:
				canvas.drawText("" + rowCharactor[i], x, y, paint);
				break;
			case 2:
				canvas.drawText("" + rowCharactor[i], x, y, paint);
				break;
			case 3:
				canvas.drawText("" + rowCharactor[i], x, y, paint);
				break;
			case 4:
				canvas.drawText("" + rowCharactor[i], x, y, paint);
				break;
			case 5:
				canvas.drawText("" + rowCharactor[i], x, y, paint);
				break;
			case 6:
				canvas.drawText("" + rowCharactor[i], x, y, paint);
				break;
			case 7:
				canvas.drawText("" + rowCharactor[i], x, y, paint);
				break;
		}
	}

	private void drawBackground(Canvas canvas) {
		float left = 0;
		float top = 0;
		float right = measureWidth;
		bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);

		// Dividing the plot height by the label count makes the rows fill the area above the
		// baseline exactly.
		averageHeight = bottomLine / rowCharactor.length;

		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, top, right, bottomLine, paint);

		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, bottomLine, right, bottomLine + measureHeigth / 20, paint);

		paint.setColor(Color.parseColor("#ffffff"));

		paint.setStrokeWidth(3);
		// Vertical selection line at the centre, 3 px wide, from the baseline to the top;
		// getCurrentCircle tests points against this x.
		canvas.drawLine(measureWidth/2, bottomLine, midLine, 0, paint);
		// A local list rebuilt from the current date on each draw; it shadows the field of the
		// same name.
		ArrayList<abscissaTime> abscissaData = getAbscissaData2();
		paint.setColor(Color.parseColor("#333333"));
		paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
		for (int i = 0; i < abscissaData.size(); i++) {
			float textTop = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
			if (i == 0) {
				xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
			} else {
				// Column i sits i * averageWidth left of today's column; the i == 0 branch gives
				// the same value.
				xPosition = baseX - i * averageWidth - CommonUtils.getDimens(R.dimen.padding_20dp);
			}
			lastPosition = xPosition;
			// Columns left of padding_30dp get no label, which keeps the row labels at x = 0
			// clear.
			if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
				int month = abscissaData.get(i).getMonth();
				int dayOfMonth = abscissaData.get(i).getDayOfMonth();
				String tempMonth;
				String tempDayOfMonth;
				if (month < 10) {
					tempMonth = "0" + month;
				} else {
					tempMonth = "" + month;
				}
				if (dayOfMonth < 10) {
					tempDayOfMonth = "0" + dayOfMonth;
				} else {
					tempDayOfMonth = "" + dayOfMonth;
				}
				// Zero-padded month/day, for example month 3, day 7 gives "03/07".
				String text = tempMonth + "/" + tempDayOfMonth;
				canvas.drawText(text, xPosition, textTop, paint);
			}
		}
	}

	/**
	 * 返回当月的天数
	 */
	public static int getMonthLastDay(int year, int month) {
		// The month is 1-based. Setting day 1 and rolling the day back by one wraps inside the
		// same month to its last day, for example 29 for month 2 of a leap year.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month - 1);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.roll(Calendar.DAY_OF_MONTH, -1);
		return calendar.get(Calendar.DAY_OF_MONTH);
	}


	/**
	 * Index 0 is today, then the earlier days of this month, then the previous month from its last
	 * day down to day 1. For example, on day 3 the indices 0-2 are days 3, 2 and 1, and index 3 is
	 * the last day of the previous month.
	 */
	private ArrayList<abscissaTime> getAbscissaData2() {
		ArrayList<abscissaTime> abscissaData = new ArrayList<>();
		String currentTime = getCurrentTime();
		int year = Integer.parseInt(currentTime.substring(0, 4));
		int month = Integer.parseInt(currentTime.substring(5, 7));
		int day = Integer.parseInt(currentTime.substring(8, 10));
		int firstMonthLastDay;
		if (month > 1) {
			firstMonthLastDay = getMonthLastDay(year, month - 1);
		} else {
			firstMonthLastDay = getMonthLastDay(year - 1, 12);
		}
		for (int i = day; i >= 1; i--) {
			abscissaTime mSleepTime = new abscissaTime();
			mSleepTime.setYear(year);
			mSleepTime.setMonth(month);
			mSleepTime.setDayOfMonth(i);
			abscissaData.add(mSleepTime);
		}
		for (int i = firstMonthLastDay; i >= 1; i--) {
			abscissaTime mSleepTime1 = new abscissaTime();
			if (month > 1) {
				mSleepTime1.setMonth(month - 1);
				mSleepTime1.setYear(year);
			} else {
				mSleepTime1.setMonth(12);
				mSleepTime1.setYear(year - 1);
			}
			mSleepTime1.setDayOfMonth(i);
			abscissaData.add(mSleepTime1);
		}
		return abscissaData;
	}




	/**
	 * 取得坐标大序列  横坐标时间的序列
	 */
	@SuppressWarnings("deprecation")
	private ArrayList<abscissaTime> getAbscissaData(int year) {
		// Returns every day of the given year in calendar order, with 1-based months in the
		// entries.
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		Calendar mCalendar = Calendar.getInstance();
		for(int i = 0; i <= 11; i++){
			mCalendar.set(year, i , 1);
			int day = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			for(int j = 1; j < day+1; j++){
				abscissaTime mSleepTime = new abscissaTime(year, i + 1, j);
				abscissaData.add(mSleepTime);
			}
		}

		return abscissaData;
	}

	/**
	 * Receives the index in the data list of the record that lies on the centre line when the
	 * finger lifts.
	 */
	public interface PositionChangedListener {
		public void onPositionChanged(int position);
	}


	private float downX;
	private float downY;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean isTouch=true;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = event.getX();
				downY = event.getY();
				// Touches in the date strip below the baseline go to the default handling instead
				// of starting a drag.
				if(downY>bottomLine+measureHeigth/20){
					return super.onTouchEvent(event);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				float ex = event.getX();
				// A step since the last event, not since the down event, because downX is moved
				// forward after each applied step.
				float dix = ex - downX;

				totalDix += dix;
				// Dragging left past one column beyond the centre snaps baseX to midLine and hands
				// the gesture back to the parent; nothing is invalidated, so the snap shows on the
				// next draw.
				if (dix < 0 && baseX <= (midLine - averageWidth)) {
					baseX = midLine;
					getParent().requestDisallowInterceptTouchEvent(false);
					return super.onTouchEvent(event);
				} else if (lastPosition >= CommonUtils.getDimens(R.dimen.padding_10) + averageWidth && dix > 0) {
					getParent().requestDisallowInterceptTouchEvent(false);
					return super.onTouchEvent(event);
				}
				baseX += dix;
				downX = ex;
				break;
			case MotionEvent.ACTION_UP:
				if (mListener != null) {
					getCurrentCircle();
				}
				break;
			default:
				break;
		}
		// Keeps the parent from taking over the gesture while the chart handles it, then redraws
		// at the new baseX.
		getParent().requestDisallowInterceptTouchEvent(true);
		invalidate();
		return isTouch;
	}


	/* 发生任何动作让页面跟着滑动  */
	public void scrollTo(int x) {
		// The sign is flipped, so a positive x moves the content right; MygetScollX reads it back
		// with the same sign.
		super.scrollTo(-x, 0);
	}

	private int MygetScollX(){
		return -getScrollX();
	}
	@Override
	public void computeScroll() {
		// Moves the view to the Scroller's current x and requests another frame until the
		// animation ends.
		if (scroller.computeScrollOffset()) {
			int currX = scroller.getCurrX();
			scrollTo(currX);
			invalidate();
		}
	}

	// Notifies the listener of every stored point lying within 5 px of the middle line
	private void getCurrentCircle(){
		if (hmPositon.size() > 0) {
			// A HashMap has no fixed iteration order, so when several points fall within range
			// their callbacks come in an unspecified order.
			Iterator<Map.Entry<Integer, Double>> iterator = hmPositon.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<Integer, Double> next = iterator.next();
				if (midLine >= next.getValue().doubleValue() - 5.0 && midLine <= next.getValue().doubleValue() + 5.0) {
					mListener.onPositionChanged(next.getKey().intValue());
				}
			}
		}
	}




	private int getCurrentDay() {
		// Today's day of the month, with any leading zero removed.
		String currentDayTemp = getCurrentTime().substring(8,10);
		int currentDay;
		String tempDay=currentDayTemp.substring(0,1);
		if(Integer.parseInt(tempDay)==0){
			currentDayTemp=currentDayTemp.substring(1);
			currentDay=Integer.parseInt(currentDayTemp);
		}else{
			currentDay=Integer.parseInt(currentDayTemp);
		}
		return currentDay;
	}

	private int getCurrentMonth() {
		// Today's month, 1 to 12, with any leading zero removed.
		String currentMonthTemp = getCurrentTime().substring(5,7);
		int currentMonth;
		String tempMonth=currentMonthTemp.substring(0,1);
		if(Integer.parseInt(tempMonth)==0){
			currentMonthTemp=currentMonthTemp.substring(1);
			currentMonth=Integer.parseInt(currentMonthTemp);
		}else{
			currentMonth=Integer.parseInt(currentMonthTemp);
		}
		return currentMonth;
	}

	public void setData(ArrayList<SleepDTO11> bloodGlucoseList) {
		// Keeps the caller's list and redraws; a null list draws the grid and labels with no
		// points.
		this.bloodGlucoseList = bloodGlucoseList;
		invalidate();
	}

	private float mLastCyLeftLow=-1;
	private float mLastCyLeftHigh=-1;
	private float mLastCyRightHigh=-1;
	private float mLastCyRightLow=-1;

	/**
	 * Y and x of the previous point in the current frame; -1 means none has been drawn yet.
	 */
	private float mLastCy=-1;
	private float mLastCx=-1;

	private float mLastCxRight=-1;

	/**
	 * Without a listener, finger release skips the centre-line hit-test.
	 */
	public void setOnPositionChangedListener(PositionChangedListener mListener) {
		this.mListener = mListener;
	}
}
