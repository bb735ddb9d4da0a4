/*
 * A custom Android View that plots each HealthAddition record's heart rate as a red circle joined
 * to the previous one, over a grid of six labelled rows, with the last 22 calendar days written
 * along the bottom. onMeasure fixes the width, the centre line and baseX, the x of today's column.
 * onDraw runs drawBackground first, which sets bottomLine and averageHeight; drawRow, drawAbscissa
 * and the touch handler then read them. Dragging shifts baseX and redraws. On release,
 * getCurrentCircle reports to the listener every point whose stored x lies within 5 px of the
 * centre line.
 */
package com.elvano.healthyarchives.com.jklc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BloodPressureWeek extends View
{
	/**
	 * Row labels from bottom to top; their count divides bottomLine into equal bands for
	 * averageHeight, and getCy's value bands match these labels.
	 */
	private String[] rowCharactor = { "40", "60", "80", "120", "140", "180" };
	private Paint paint;
	/**
	 * X of today's column; horizontal drags add to it, and every date label and point is placed
	 * relative to it.
	 */
	private float baseX;
	private ArrayList<abscissaTime> abscissaData;
	/**
	 * Width of one day column, shared by the date labels and the point x positions.
	 */
	private float averageWidth;
	private float averageHeight;
	private int measureWidth;
	private int measureHeigth;
	float totalDix = 0;
	/**
	 * X of the oldest (22nd) date label from the last drawBackground, kept even when that label is
	 * off screen; it stops further dragging to the right.
	 */
	float lastPosition = 0;
	private float downX;
	private float xPosition;
	private float downY;
	private float mLastCy;
	private float bottomLine;
	/**
	 * Maps a record's list index to its circle's x; cleared and refilled on every draw, then read
	 * by getCurrentCircle.
	 */
	private java.util.HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();
	private float midLine;
	private Scroller scroller;
	private ArrayList<HealthAddition> healthAdditions;
	private PositionChangedListener mListener;
	private float mLastCx;
	private float secondCenterX;

	public BloodPressureWeek(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		// One Paint and Scroller serve the whole view; each drawing step sets its own colour,
		// stroke and text size before use.
		initePaint();
	}

	public BloodPressureWeek(Context context, AttributeSet attrs)
	{
		this(context, attrs, -1);
	}

	public BloodPressureWeek(Context context)
	{
		this(context, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
		int mWidthSize = MeasureSpec.getSize(widthMeasureSpec);
		int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
		int mHeightSize = MeasureSpec.getSize(heightMeasureSpec);
		int width = 0;
		int height = 0;

		// Only EXACTLY specs give a size; any other mode leaves that dimension at 0.
		if (mWidthMode == MeasureSpec.EXACTLY)
		{
			width = mWidthSize;
		}
		if (mHeightMode == MeasureSpec.EXACTLY)
		{
			height = mHeightSize;
		}
		setMeasuredDimension(width, height);
		WindowManager windowManager = (WindowManager) getContext()
		        .getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(outMetrics);
		int widthPixels = outMetrics.widthPixels;
		int heightPixels = outMetrics.heightPixels;
		measureHeigth = height;
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);
		midLine = measureWidth / 2;
		averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height)
		        + CommonUtils.getDimens(R.dimen.margin_5);
		// Today's column starts one dialog_item_height in from the right edge.
		baseX = (measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height));
	}

	private void initePaint()
	{
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		paint.setColor(Color.parseColor("#1698CC"));
		scroller = new Scroller(getContext());
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		drawBackground(canvas);
		drawRow(canvas);
		drawAbscissa(canvas);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		boolean result = false;

		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			// measureHeigth and 20 are both ints, so this divides as integers: a height of 610
			// gives 30. Touches above the bottom of the date strip are handled here; lower ones go
			// to the default handler.
			float temp2 = measureHeigth / 20;
			if (downY <= bottomLine + temp2)
			{
				break;
			} else
			{
				return super.onTouchEvent(event);
			}
		case MotionEvent.ACTION_MOVE:
			float moveX = event.getX();
			// downX is reset to moveX below, so dix is the movement since the previous event, not
			// since the press.
			float dix = moveX - downX;
			totalDix += dix;
			// A left drag is refused once today's column is at least one column left of centre,
			// and baseX snaps to the centre. For example, with midLine 540 and averageWidth 100, a
			// baseX of 440 or less becomes 540.
			if (dix < 0 && (baseX) <= (midLine - averageWidth))
			{
				ToastUtil.showToast("右边没有数据了");
				this.baseX = midLine;
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			}
			// A right drag is refused once the oldest date label has moved to padding_10 plus one
			// column or further right.
			if ((lastPosition >= CommonUtils.getDimens(R.dimen.padding_10)
			        + averageWidth) && dix > 0)
			{
				ToastUtil.showToast("这边没有数据了");
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			}
			this.baseX += dix;
			downX = moveX;
			break;
		case MotionEvent.ACTION_UP:
			if (mListener != null)
			{
				getCurrentCircle();
			}
			break;
		}
		result = true;

		// Accepted gestures keep the parent from intercepting, so the parent does not take over
		// the horizontal drag.
		getParent().requestDisallowInterceptTouchEvent(true);
		invalidate();
		return result;
	}

	public void scrollTo(int currentX)
	{
		// The scroll offset is negated, so a positive currentX moves the content right.
		super.scrollTo(-currentX, 0);
	}

	private int MygetScollX()
	{
		return -getScrollX();
	}

	@Override
	public void computeScroll()
	{
		// While the scroller reports an animation in progress, its current x is applied and
		// another frame is requested.
		if (scroller.computeScrollOffset())
		{
			int currentX = scroller.getCurrX();
			scrollTo(currentX);
			invalidate();
		}
	}

	/**
	 * Returns one entry per day of the given year, 365 or 366 in all. Calendar months are 0-based,
	 * so i + 1 is stored.
	 */
	private ArrayList<abscissaTime> getAbscissaData(int currentYear)
	{
		ArrayList<abscissaTime> result = new ArrayList<abscissaTime>();

		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(
		        "yyyyMMdd");
		Calendar cal = Calendar.getInstance();
		int year = currentYear;
		for (int i = 0; i <= 11; i++)
		{
			cal.set(year, i, 1);
			int maxDayCurMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
			for (int j = 1; j < maxDayCurMonth + 1; j++)
			{

				abscissaTime absTime = new abscissaTime(year, i + 1, j);
				result.add(absTime);
			}
		}
		return result;
	}

	private void drawAbscissa(Canvas canvas)
	{
		if (healthAdditions == null)
		{

		} else
		{
			float baseLineY = bottomLine + measureHeigth / 40;
			hmPositon.clear();
			for (int i = 0; i <= healthAdditions.size() - 1; i++)
			{
				paint.setColor(Color.parseColor("#3A3A3A"));
				paint.setStrokeWidth(1);
				paint.setTextSize(CommonUtils
				        .getDimens(R.dimen.view_test_text_size));
				HealthAddition healthAddition = healthAdditions.get(i);
				// Characters 11 to 13 of check_time hold the hour.
				int check_time = Integer.parseInt(healthAddition
				        .getCheck_time().substring(11, 13));
				// The hour shifts the point within half a column. For example, hour 12 with
				// averageWidth 100 gives 12 / 24 * 50 = 25.
				float temps = (float) ((check_time / 24.0) * (averageWidth / 2));
				int l1 = getI1Dimen(healthAddition);
				float cx;
				if (l1 == 0)
				{
					cx = baseX
					        - CommonUtils.getDimens(R.dimen.padding_20dp)
					        + temps;
				} else
				{
					// This uses the same formula as the date labels in drawBackground, so a record
					// from l1 days ago lies at or right of that day's label.
					cx = baseX
					        - CommonUtils.getDimens(R.dimen.padding_20dp) - l1
					        * averageWidth + temps;
				}
				hmPositon.put(i, (double) cx);
				

				
				paint.setColor(Color.RED);
				int heart_rate = healthAddition.getHeart_rate();
				
				float cy = getCy(heart_rate);
				int radio = 10;
				canvas.drawCircle(cx, cy, radio,paint);
				// Each point is joined to the one before it in list order, and the i > 0 test
				// keeps the first point from joining the previous draw's last one.
				if(i > 0){
					canvas.drawLine(mLastCx, mLastCy, cx, cy, paint);
				}
				mLastCx = cx;
				mLastCy = cy;
				if (ExitApplication.isDebug)
				{
				}
			}
		}
	}

	// Number of days between the record's check date and today.
	private int getI1Dimen(HealthAddition healthAddition) {
			// check_time is formatted as yyyy-MM-dd HH:mm:ss
			String check_date = healthAddition.getCheck_time();
			String substring = check_date.substring(0, 4);
			String month1 = check_date.substring(5, 7);
			String day1 = check_date.substring(8, 10);
			// A leading zero is dropped before parsing, so "07" becomes 7.
			int dataMonth = formatDayAndMonth(month1);
			int dataDay = formatDayAndMonth(day1);
			int currentMonth = getCurrentMonth();
			int currentDay = getCurrentDay();
			int l1;
			
			if(dataMonth == currentMonth){
				l1 = currentDay - dataDay;
			}else{
				// Across a month boundary the day count is taken from the calendar dates of the
				// record and of today. Example: record on the 28th of a 30-day month, today the 3rd
				// of the next month, gives 5.
				l1 = CommonUtils.daysBetween(Integer.parseInt(substring), dataMonth, dataDay,
				        Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth, currentDay);
			}
			return l1;
	}

	/**
	 * A non-digit in the first character makes parseInt throw NumberFormatException.
	 */
	private int formatDayAndMonth(String month1) {
		int dataMonth;
		if(Integer.parseInt(month1.substring(0, 1)) == 0){
			 dataMonth = Integer.parseInt(month1.substring(1));
		}else{
			 dataMonth = Integer.parseInt(month1);
		}
		return dataMonth;
	}

	/**
	 * Maps a value to y with a piecewise-linear scale. Each band between adjacent row labels is
	 * averageHeight tall, so a value of 100 gives bottomLine - 2.5 * averageHeight, halfway
	 * between the 80 and 120 lines. Values under 40 fall below bottomLine.
	 */
	private float getCy(double checkValue)
	{
		float cy = bottomLine;

		if (checkValue <= 60)
		{

			cy = (float) (cy - averageHeight * ((checkValue - 40) / 20));
		} else if (checkValue <= 80)
		{
			cy = (float) (cy - averageHeight * ((checkValue - 60) / 20) - averageHeight);
		} else if (checkValue <= 120)
		{
			cy = (float) (cy - averageHeight * ((checkValue - 80) / 40) - 2 * averageHeight);
		} else if (checkValue <= 140)
		{
			cy = (float) (cy - averageHeight * ((checkValue - 120) / 20) - 3 * averageHeight);
		} else if (checkValue <= 180)
		{
			cy = (float) (cy - averageHeight * ((checkValue - 140) / 40) - 4 * averageHeight);
		} else
		{
			cy = (float) (cy - averageHeight * ((checkValue - 180) / 20) - 5 * averageHeight);
		}
		return cy;
	}

	private int getCurrentPosition(int month, int dayOfMonth)
	{
		// Returns the index of the first entry in abscissaData with this month and day, or -1 if
		// none matches.
		int result = -1;
		for (int i = 0; i < abscissaData.size(); i++)
		{
			if (abscissaData.get(i).month == month
			        && abscissaData.get(i).dayOfMonth == dayOfMonth)
			{
				result = i;
				break;
			}
		}
		return result;
	}

	private String getCurrentTime()
	{
		long currentTimeMillis = System.currentTimeMillis();
		// The pattern has four spaces and a 12-hour hour; callers read only the date, from
		// characters 0 to 10.
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
		            "yyyy-MM-dd    hh:mm:ss");
		return sDateFormat.format(new java.util.Date(currentTimeMillis));
	}

	private void drawRow(Canvas canvas)
	{
		paint.setColor(Color.parseColor("#39C8FF"));
		paint.setStrokeWidth(1);
		float startX = CommonUtils.getDimens(R.dimen.padding_30dp);
		float stopX = measureWidth;

		for (int i = 0; i < rowCharactor.length; i++)
		{
			paint.setColor(Color.parseColor("#cccccc"));
			paint.setStrokeWidth(1);
			// Row i lies at bottomLine - i * averageHeight, the same y that getCy gives the value
			// on label i.
			float stopY = measureHeigth
			        - CommonUtils.getDimens(R.dimen.padding_30dp)
			        - averageHeight * i;
			float startY = stopY;
			canvas.drawLine(startX, stopY, stopX, startY, paint);

			drawCharactor(canvas, averageHeight, i, startY);
		}

	}

	private void drawCharactor(Canvas canvas, float averageHeight, int i,
	        float startY)
	{
		paint.setColor(Color.parseColor("#333333"));
		paint.setStrokeWidth(1);
		paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
		float x = CommonUtils.getDimens(R.dimen.margin_5);
		// The label sits at the left margin, shifted slightly from its grid line.
		float y = startY - averageHeight / 10 + CommonUtils.getDimens(R.dimen.margin_7);

		switch (i)
		{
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

	private void drawBackground(Canvas canvas)
	{
		float left = 0;
		float top = 0;
		float right = measureWidth;
		// These two values are computed only here, so drawBackground must run before drawRow and
		// drawAbscissa. Example: height 600 and padding_30dp 45 give bottomLine 555 and
		// averageHeight 92.5.
		bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.padding_30dp);
		averageHeight = bottomLine / rowCharactor.length;
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, top, right, bottomLine, paint);
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, bottomLine, right, bottomLine + measureHeigth
		        / 20, paint);

		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeWidth(3);
		// The vertical line at midLine marks the selection point that getCurrentCircle compares
		// against.
		canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);

		ArrayList<abscissaTime> recentAbscissaData = getAbscissaData2();
		paint.setColor(Color.parseColor("#333333"));
		paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
		for (int i = 0; i < recentAbscissaData.size(); i++)
		{
			float y = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
			if (i == 0)
			{
				xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
			} else
			{
				// Label i (i = 0 is today) is placed i columns left of today's position.
				xPosition = baseX - i * averageWidth
				        - CommonUtils.getDimens(R.dimen.padding_20dp);
			}
			// Labels left of padding_30dp are skipped so they don't overlap the row labels.
			if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp))
			{
				int month = recentAbscissaData.get(i).getMonth();
				int dayOfMonth = recentAbscissaData.get(i).getDayOfMonth();
				String newFrom;
				if (month < 10)
				{
					newFrom = "0" + month;
				} else
				{
					newFrom = "" + month;
				}
				String formatStr;
				if (dayOfMonth < 10)
				{
					formatStr = "0" + dayOfMonth;
				} else
				{
					formatStr = "" + dayOfMonth;
				}
				String format = newFrom + "/" + formatStr;
				canvas.drawText(format, xPosition, y, paint);
			}
		}
		lastPosition = xPosition;
	}

	public static int getMonthLastDay(int year, int monthOfYear)
	{
		// Rolling the day back from the 1st wraps within the same month to its last day; for
		// example, year 2024 and month 2 give 29.
		Calendar time = Calendar.getInstance();
		time.set(Calendar.YEAR, year);
		time.set(Calendar.MONTH, monthOfYear - 1); // 注意,Calendar对象默认一月为0
		time.set(Calendar.DAY_OF_MONTH, 1);// 设置为1号,当前日期既为本月第一天
		time.roll(Calendar.DAY_OF_MONTH, -1);
		return time.get(Calendar.DATE);
	}

	// 获得最近二十二个的天数

	private ArrayList<abscissaTime> getAbscissaData2()
	{
		ArrayList<abscissaTime> result = new ArrayList<abscissaTime>();

		String currentTime = getCurrentTime();
		int year = Integer.parseInt(currentTime.substring(0, 4));
		int month = Integer.parseInt(currentTime.substring(5, 7));
		int day = Integer.parseInt(currentTime.substring(8, 10));
		int monthLastDay = 0;
		// Going back 21 days crosses into the previous month only when day is 21 or less. For
		// example, today 5 March 2024: i = 5 gives 29 + 0, so 29 Feb, and i = 21 gives 29 - 16, so
		// 13 Feb.
		if (day < 22)
		{
			// getMonthLastDay takes a 1-based month, so month - 1 is the previous calendar month.
			// In January the entries below wrap to December of the previous year.
			monthLastDay = getMonthLastDay(year, month - 1);
		}
		for (int i = 0; i < 22; i++)
		{
			abscissaTime absTime = new abscissaTime();
			absTime.setYear(year);
			int tempDay = day - i;
			if (tempDay > 0)
			{
				absTime.setDayOfMonth(tempDay);
				absTime.setMonth(month);
			} else
			{
				int tempDay2 = monthLastDay + tempDay;
				absTime.setDayOfMonth(tempDay2);
				absTime.setMonth(month == 1 ? 12 : month - 1);
				if (month == 1)
				{
					absTime.setYear(year - 1);
				}
			}

			result.add(absTime);
		}
		return result;
	}

	/**
	 * Replaces the records drawn by drawAbscissa and schedules a redraw; with null, no points are
	 * drawn.
	 */
	public void setData(ArrayList<HealthAddition> data)
	{
		this.healthAdditions = data;
		invalidate();
	}

	private void getCurrentCircle()
	{
		// Every stored point within 5 px of the centre line fires the callback, so a release may
		// give no call or several. HashMap iteration fixes no order among them.
		if (hmPositon.size() > 0)
		{
			Iterator<Map.Entry<Integer, Double>> iterator = hmPositon.entrySet()
			        .iterator();
			while (iterator.hasNext())
			{
				Map.Entry<Integer, Double> next = iterator.next();

				if (midLine >= next.getValue() - 5
				        && midLine <= next.getValue() + 5)
				{
					mListener.onPositionChanged(next.getKey());
				}
			}

		}
	}

	private int getCurrentDay()
	{
		// Day of month is read from characters 8 to 10 of getCurrentTime, with a leading zero
		// dropped.
		String currentTime = getCurrentTime();
		String substring = currentTime.substring(8, 10);
		String substring2 = substring.substring(0, 1);
		int day;
		if (Integer.parseInt(substring2) == 0)
		{
			day = Integer.parseInt(substring.substring(1));
		} else
		{
			day = Integer.parseInt(substring);
		}
		return day;
	}

	private int getCurrentMonth()
	{
		String currentTime = getCurrentTime();
		// Month is read from characters 5 to 7, parsed the same way as the day.
		String substring = currentTime.substring(5, 7);
		String substring2 = substring.substring(0, 1);
		int month;
		if (Integer.parseInt(substring2) == 0)
		{
			month = Integer.parseInt(substring.substring(1));
		} else
		{
			month = Integer.parseInt(substring);
		}
		return month;
	}

	/**
	 * The listener is consulted only on ACTION_UP; with null, releases report nothing.
	 */
	public void setOnPositionChangedListener(PositionChangedListener listener)
	{
		mListener = listener;
	}

	/**
	 * Receives the list index, within the data passed to setData, of a point released at the
	 * centre line.
	 */
	public interface PositionChangedListener
	{
		public void onPositionChanged(int position);
	}
}
