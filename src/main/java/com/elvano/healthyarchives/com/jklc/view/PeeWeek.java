/*
 * Draws a horizontally draggable line chart of daily values from a list of PeeDTO records, plotted
 * against day-by-day date labels that run right to left from today back through the previous
 * month. onMeasure fixes the view size, the centre line and the starting x of today's column
 * (baseX). Each onDraw runs drawBackground first, because it computes bottomLine and
 * averageHeight, which drawRow and drawAbscissa both use; it then draws the grid rows and finally
 * the points. Dragging moves baseX, which shifts labels and points together. On release, any point
 * whose x lies within 5 pixels of the centre line is reported to the listener by its list index.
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

public class PeeWeek extends View
{
	private int measureHeigth;
	private int measureWidth;

	/**
	 * One label per horizontal grid row, two units apart. The array length (7) is also the divisor
	 * that splits the chart height into rows, so adding a label changes every row's spacing.
	 */
	private String[] rowCharactor = new String[] { "  0", "  2",
			"  4", "  6", "  8", "10", "12"};

	private Paint paint;
	private Paint paintBloodSuger;
	private Paint paintLeftLow;
	private Paint paintRightHigh;
	private Paint paintRightLow;
	private Paint paintHeartRate;

	/**
	 * Y of the lowest grid row (value 0). It is set in drawBackground as the measured height minus
	 * the dialog_item_height strip kept for the date labels.
	 */
	private float bottomLine;
	private float xPosition;
	/**
	 * Pixel height of one grid row, equal to bottomLine / 7. A pee value of n is drawn n / 2 rows
	 * above bottomLine.
	 */
	private float averageHeight;
	private float midLine;
	/**
	 * Pixel distance between adjacent days on the x axis.
	 */
	private float averageWidth;

	private ArrayList<PeeDTO> peeList;

	private float cx2;
	private Scroller scroller;
	private PositionChangedListener mListener;

	private float downX;
	private float downY;

	/**
	 * X of today's column. Dragging adds the finger's horizontal movement to it, and onMeasure
	 * resets it, so a new measure pass discards any drag.
	 */
	private float baseX;

	float totalDix = 0;
	/**
	 * X of the oldest date label in the last drawn frame. onTouchEvent compares it against a limit
	 * to stop rightward drags once the oldest day is fully in view.
	 */
	float lastPosition = 0;

	/**
	 * Maps each drawn point's index in peeList to its x from the last frame. It is rebuilt on
	 * every draw and read by getCurrentCircle.
	 */
	private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();
	private float mLastCy = -1;
	private float mLastCyLeftLow = -1;
	private float mLastCyLeftHigh = -1;
	private float mLastCyRightHigh = -1;
	private float mLastCyRightLow = -1;
	private float mLastCx = -1;
	private float mLastCxRight = -1;
	private ArrayList<abscissaTime> abscissaData;

	public PeeWeek(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initePaint();
	}

	public PeeWeek(Context context, AttributeSet attrs)
	{
		this(context, attrs, -1);
	}

	public PeeWeek(Context context)
	{
		this(context, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Width and height stay 0 unless the parent gives an exact size, so this view needs fixed
		// or match_parent dimensions to be visible.
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		int width = 0;
		int height = 0;

		if (widthMode == MeasureSpec.EXACTLY)
		{
			width = widthSize;
		}

		if (heightMode == MeasureSpec.EXACTLY)
		{
			height = heightSize;
		}
		setMeasuredDimension(width, height);

		WindowManager manager = (WindowManager) this.getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeigth = dm.heightPixels;

		measureHeigth = height;
		// Unlike the measured width, this reads the spec size in every mode, so drawing uses the
		// parent's offered width even when the measured width is 0.
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);

		midLine = measureWidth / 2;

		averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height)
				+ CommonUtils.getDimens(R.dimen.margin_5);
		// Today's column starts dialog_item_height to the left of the right edge.
		baseX = measureWidth
				- CommonUtils.getDimens(R.dimen.dialog_item_height);
	}

	/*****************************
	 * 初始化画笔
	 * 
	 * @return void
	 ******************************/
	private void initePaint()
	{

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

	/*********************
	 * 绘画逻辑
	 * 
	 * @param canvas
	 * @return void
	 **********************/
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
		// Any touch event this view handles is consumed. The early returns below hand the event to
		// View's default handling instead.
		boolean flag = true;
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:

			downX = event.getX();
			downY = event.getY();
			// Touches that start below the date-label strip (bottomLine plus one twentieth of the
			// height) are not treated as drags.
			if (downY > bottomLine + measureHeigth / 20)
			{
				return super.onTouchEvent(event);
			}
			break;

		case MotionEvent.ACTION_MOVE:

			float moveX = event.getX();
			// downX is moved to the current x after each step, so dix is the movement since the
			// last event rather than since the finger went down.
			float dix = moveX - downX;
			totalDix += dix;
			// Stops a leftward drag once today's column is one day-width past the centre line. It
			// snaps baseX back to the centre and lets the parent take the gesture.
			if (dix < 0 && baseX <= midLine - averageWidth)
			{
				baseX = midLine;
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			}

			// Stops a rightward drag once the oldest label has moved at least one day-width plus
			// padding_10 from the left edge, and returns the gesture to the parent.
			if (lastPosition >= averageWidth
					+ CommonUtils.getDimens(R.dimen.padding_10) && dix > 0)
			{
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			}

			baseX += dix;
			downX = moveX;
			break;
		case MotionEvent.ACTION_UP:

			if (mListener != null)
			{
				getCurrentCircle();
			}
			break;
		}
		// Keeps the parent from intercepting while this view is dragging, and redraws at the new
		// baseX.
		getParent().requestDisallowInterceptTouchEvent(true);
		invalidate();
		return flag;
	}

	public void scrollTo(int x)
	{
		// Negates x, so positive values scroll the content to the right. MygetScollX applies the
		// same sign flip when reading the offset back.
		super.scrollTo(-x, 0);
	}

	private int MygetScollX()
	{
		return -getScrollX();
	}

	/**
	 * 当调用 invalidate() 或者 postInvalidate() 的时候触发父类ViewGroup中的drawChild()方法，
	 * 这个方法将触发computeScroll() , 最终达到这个方法的回调和效果
	 ***************************
	 */
	@Override
	public void computeScroll()
	{
		// While the Scroller is still animating, each frame applies its current x through the
		// negating scrollTo. The invalidate call then requests the next frame.
		if (scroller.computeScrollOffset())
		{
			int currX = scroller.getCurrX();
			scrollTo(currX);
			invalidate();
		}

	}

	/************************
	 * 通过年份获取横坐标轴上的数据
	 * 
	 * @param year
	 * @return abscissaData
	 **************************/
	private ArrayList<abscissaTime> getAbscissaData(int year)
	{
		// Builds one entry per day of the given year, in calendar order. The month stored in each
		// entry is 1-based (i + 1), while Calendar takes it 0-based (i).
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		abscissaTime abscissa;

		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		Calendar calendar = Calendar.getInstance();// 此方法为取本地时区

		for (int i = 0; i <= 11; i++)
		{
			calendar.set(year, i, 1);
			int maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

			for (int j = 1; j < maxDate + 1; j++)
			{
				abscissa = new abscissaTime(year, i + 1, j);
				abscissaData.add(abscissa);

			}

		}

		return abscissaData;
	}

	/*************************************
	 * 绘制数据点及折线
	 * 
	 * @param canvas
	 *            画笔
	 * @return void
	 ***************************************/
	private void drawAbscissa(Canvas canvas)
	{
		// The previous-point trackers are reset so that the polyline does not carry over between
		// frames.
		mLastCyLeftLow = -1;// 折线图起点
		mLastCyLeftHigh = -1;
		mLastCyRightHigh = -1;
		mLastCyRightLow = -1;
		mLastCy = -1;
		mLastCx = -1;
		mLastCx = mLastCxRight = -1;
		hmPositon.clear();
		if (peeList != null)
		{

			float top = (bottomLine + measureHeigth / 40);

			int dimens;
			for (int i = 0; i <= peeList.size() - 1; i++)
			{

				paint.setColor(Color.parseColor("#333333"));
				paint.setStrokeWidth(1);
				paint.setTextSize(CommonUtils
						.getDimens(R.dimen.view_test_text_size));


				PeeDTO healthAddition = peeList.get(i);
			
				String create_date = healthAddition.getCreate_date();
				
				// Day offset back from today. Dates the offset logic does not cover give -1 and
				// are not drawn.
				dimens = this.getI1Dimen(healthAddition);
				if (dimens == -1) {
					continue;
				}

				float temperature =0;
				
				// Y rises half a row per unit of pee, matching the row labels that step by 2. For
				// example, 5 maps to bottomLine - 2.5 * averageHeight, midway between the 4 and 6
				// rows. A value outside 0 to 12 leaves the y at 0, the top edge.
				if(healthAddition.getPee()==1){
					temperature = (float) (measureHeigth - CommonUtils
					.getDimens(R.dimen.dialog_item_height) - 0.5 * averageHeight);
				}else if(healthAddition.getPee()==2){
					temperature = (measureHeigth - CommonUtils
							.getDimens(R.dimen.dialog_item_height) - 1 * averageHeight);
				}else if(healthAddition.getPee()==3){
					temperature = (float) (measureHeigth - CommonUtils
							.getDimens(R.dimen.dialog_item_height) - 1.5 * averageHeight);
				}else if(healthAddition.getPee()==4){
					temperature = (measureHeigth - CommonUtils
							.getDimens(R.dimen.dialog_item_height) - 2* averageHeight);
				}else if(healthAddition.getPee()==5){
					temperature = (float) (measureHeigth - CommonUtils
							.getDimens(R.dimen.dialog_item_height) - 2.5 * averageHeight);
				}else if(healthAddition.getPee()==6){
					temperature = (measureHeigth - CommonUtils
							.getDimens(R.dimen.dialog_item_height) - 3 * averageHeight);
				}else if(healthAddition.getPee()==7){
					temperature = (float) (measureHeigth - CommonUtils
							.getDimens(R.dimen.dialog_item_height) - 3.5 * averageHeight);
				}else if(healthAddition.getPee()==8){
					temperature = (measureHeigth - CommonUtils
							.getDimens(R.dimen.dialog_item_height) - 4 * averageHeight);
				}else if(healthAddition.getPee()==9){
					temperature = (float) (measureHeigth - CommonUtils
							.getDimens(R.dimen.dialog_item_height) - 4.5 * averageHeight);
				}else if(healthAddition.getPee()==10){
					temperature = (measureHeigth - CommonUtils
							.getDimens(R.dimen.dialog_item_height) - 5 * averageHeight);
				}else if(healthAddition.getPee()==11){
					temperature = (float) (measureHeigth - CommonUtils
							.getDimens(R.dimen.dialog_item_height) - 5.5 * averageHeight);
				}else if(healthAddition.getPee()==12){
					temperature = (measureHeigth - CommonUtils
							.getDimens(R.dimen.dialog_item_height) - 6 * averageHeight);
				}else if(healthAddition.getPee()==0){
					temperature = (measureHeigth - CommonUtils
							.getDimens(R.dimen.dialog_item_height) - 0 * averageHeight);
				}

				// Same x formula as the date label for this offset in drawBackground, plus
				// width_15, so each point sits just right of its day's label start and moves with
				// baseX.
				float cx = this.baseX
						- CommonUtils.getDimens(R.dimen.padding_20dp)
						- dimens * averageWidth
						+ CommonUtils.getDimens(R.dimen.width_15);

				float marginOfTemperature55 = (float) (1.0 * (CommonUtils
						.getDimens(R.dimen.margin_55) / 2));
				// 第一个点和下一个点连线, 传入的参数是，这条线的，起始点和终点
				canvas.drawCircle(cx, temperature, 8, paintBloodSuger);
				// The key is the list index, not the day offset, so the listener gets back
				// positions into the list passed to setData.
				hmPositon.put(i, (double) cx);

				// Points are joined in list order, not date order, so the list order decides the
				// shape of the line.
				if (mLastCx != -1)
				{
					canvas.drawLine(mLastCx, mLastCy, cx, temperature,
							paintBloodSuger);
				}
				mLastCx = cx;
				mLastCy = temperature;

			}
		}
	}

	private int getI1Dimen(PeeDTO healthAddition)
	{
		int i1 = -1;
		String check_date = healthAddition.getCreate_date();
		// Assumes create_date starts with "yyyy-MM-dd". Shorter strings throw
		// StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
		String year = check_date.substring(0,4);
		String month = check_date.substring(5,7);
		String day = check_date.substring(8, 10);
		int dataMonth = formatDayAndMonth(month);
		int dataDay = formatDayAndMonth(day);
		int currentMonth = getCurrentMonth();
		int currentDay = getCurrentDay();
		String currentTime = getCurrentTime();
		String currentYear = currentTime.substring(0,4);
		// Same-year dates up to three months before the current month give the number of days back
		// from today. For example, today on month 3 day 5 and data on month 2 day 20: the last day
		// of month 2 is 28 (or 29), so (28 - 20) + 5 = 13. A later day in the current month gives
		// a negative offset, which is not skipped.
		if(TextUtils.equals(year, currentYear)){
			if(dataMonth == currentMonth){
				i1 = currentDay - dataDay;
			}else if(dataMonth == currentMonth -1){
				int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth-1);
				i1 = (monthLastDay1 - dataDay) + currentDay;
			}else if(dataMonth == currentMonth - 2){
				int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth-1);
				int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth-2);
				i1 = (monthLastDay2 - dataDay) + currentDay + monthLastDay1;
			}else if(dataMonth == currentMonth - 3){
				int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth-1);
				int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth-2);
				int monthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth-3);
				i1 = (monthLastDay3 - dataDay) + currentDay + monthLastDay1 + monthLastDay2;
			}
		}else{
			
			//如果当前月份为1，那么就是去年的10，11，12三个月
			if(dataMonth==10 && currentMonth==1){
				
				int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1, 10);
				int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1, 11);
				int monthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1, 12);
				i1 = (monthLastDay1 - dataDay)+currentDay+monthLastDay2+monthLastDay3;
				
			}else if(dataMonth==11){
				if(currentMonth==1){
					int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1, 11);
					int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1, 12);
					i1 = (monthLastDay1 - dataDay)+currentDay+monthLastDay2;
					
				}else if(currentMonth==2){
					int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth-1);
					int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1, 11);
					int monthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1, 12);
					// November to February: days left in November, plus all of December, plus all
					// of January, plus today's day of month.
					i1 = (monthLastDay2 - dataDay)+currentDay+monthLastDay1+monthLastDay3;
				
				}
			}else if(dataMonth==12){
				if(currentMonth==1){
					int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1, 12);
					i1 = (monthLastDay2 - dataDay)+currentDay;
				}else if(currentMonth==2){
					int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth-1);
					int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1, 12);
					i1 = (monthLastDay2 - dataDay)+currentDay+monthLastDay1;
				}else if(currentMonth==3){
					int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth-1);
					int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth-2);
					int monthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1, 12);
					i1 = (monthLastDay3 - dataDay)+currentDay+monthLastDay1+monthLastDay2;
				}
			}
		}
		return i1;
	}

	private int formatDayAndMonth(String day)
	{
		// Drops a leading zero and parses, so "07" gives 7 and "12" gives 12. A non-digit first
		// character throws NumberFormatException.
		int result =-1;
		String first = day.substring(0,1);
		if(Integer.parseInt(first)==0){
			result = Integer.parseInt(day.substring(1));
		}else{
			result = Integer.parseInt(day);
		}
		return result;
	}

	/**************************
	 * 根据数值计算纵坐标
	 * 
	 * @return float
	 *****************************/
	private float getCy(double checkValue)
	{
		// Maps a value to y with two units per row, starting from value 2 at the bottom row. Value
		// v lands (v - 2) / 2 rows up; for example, 7 is 0.5 + 2 = 2.5 rows up. Values above 16
		// fall through and return the bottom y.
		float cy = (float) (measureHeigth - CommonUtils
				.getDimens(R.dimen.dialog_item_height));// 最低处，对应数值2

		if (checkValue <= 4.0)
		{
			cy -= averageHeight * ((checkValue - 2) / 2);
		} else if (checkValue <= 6.0)
		{
			cy -= averageHeight * ((checkValue - 4) / 2) + averageHeight;
		} else if (checkValue <= 8.0)
		{
			cy -= averageHeight * ((checkValue - 6) / 2) + 2 * averageHeight;
		} else if (checkValue <= 10.0)
		{
			cy -= averageHeight * ((checkValue - 8) / 2) + 3 * averageHeight;
		} else if (checkValue <= 12.0)
		{
			cy -= averageHeight * ((checkValue - 10) / 2) + 4 * averageHeight;
		} else if (checkValue <= 14.0)
		{
			cy -= averageHeight * ((checkValue - 12) / 2) + 5 * averageHeight;
		} else if (checkValue <= 16.0)
		{
			cy -= averageHeight * ((checkValue - 14) / 2) + 6 * averageHeight;
		}

		return cy;
	}

	/***********************************
	 * 求当前数据在横坐标数组中的位置
	 * 
	 * @param currentMonth
	 * @param currentDay
	 * @return int
	 ************************************/
	private int getCurrentPosition(int currentMonth, int currentDay)
	{
		// Returns the first entry matching month and day, ignoring the year, or -1 if none
		// matches.
		int position = -1;
		for (int i = 0; i < abscissaData.size(); i++)
		{
			if (abscissaData.get(i).getMonth() == currentMonth
					&& abscissaData.get(i).getDayOfMonth() == currentDay)
			{
				position = i;
				break;
			}

		}

		return position;

	}

	/**********************
	 * 取当前的时间
	 * 
	 * @return String
	 ***********************/
	private String getCurrentTime()
	{
		long times = System.currentTimeMillis();
		// Only the leading "yyyy-MM-dd" part is read by callers (substrings 0-4, 5-7 and 8-10), so
		// the 12-hour time after it does not matter.
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
		String date = sf.format(new Date(times));

		return date;
	}

	/*************************************
	 * 画横向刻度线
	 * 
	 * @param canvas
	 *            画笔
	 * @return void
	 ***************************************/
	private void drawRow(Canvas canvas)
	{

		paint.setColor(Color.parseColor("#39C8FF"));
		paint.setStrokeWidth(1);

		// Rows start at padding_30dp, leaving the left column for the row labels drawn at x = 0.
		float startX = CommonUtils.getDimens(R.dimen.padding_30dp);
		float startY;
		float stopX = measureWidth;
		float stopY;

		for (int i = 0; i < rowCharactor.length; i++)
		{
			paint.setColor(Color.parseColor("#cccccc"));
			paint.setStrokeWidth(1);
			// Row i sits i rows above bottomLine. Because averageHeight is bottomLine / 7, the top
			// row (i = 6) lands at bottomLine / 7, one row below the view's top.
			startY = (measureHeigth
					- CommonUtils.getDimens(R.dimen.dialog_item_height) - i
					* averageHeight);
			stopY = startY;
			canvas.drawLine(startX, startY, stopX, stopY, paint);

			drawCharactor(canvas, averageHeight, i, startY);
		}

	}

	private void drawCharactor(Canvas canvas, float averageHeight, int i,
			float startY)
	{
		paint.setColor(Color.parseColor("#333333"));
		paint.setStrokeWidth(1);
		paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));

		float x = 0;// 横坐标
		// Shifts the text down by margin_7, less a tenth of a row, so the label sits near its grid
		// line.
		float y = startY - (averageHeight / 10)
				+ CommonUtils.getDimens(R.dimen.margin_7);// 纵坐标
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

	/********************
	 * 画背景
	 * 
	 * @param canvas
	 *            画笔
	 * @return void
	 **********************/
	private void drawBackground(Canvas canvas)
	{
		float left = 0;
		float top = 0;
		float right = measureWidth;

		// Must run before drawRow and drawAbscissa in each frame, since both read bottomLine and
		// averageHeight computed here.
		bottomLine = (float) (measureHeigth - CommonUtils
				.getDimens(R.dimen.dialog_item_height));// 最低处

		averageHeight = bottomLine / rowCharactor.length;
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, top, right, bottomLine, paint);

		paint.setColor(Color.parseColor("#ffffff"));
		// White strip under the chart, one twentieth of the height tall, that holds the date
		// labels. It is also the touch band that onTouchEvent refuses to drag from.
		canvas.drawRect(left, bottomLine, right, bottomLine + measureHeigth
				/ 20, paint);

		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeWidth(3f);
		canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);// 中间的竖线

		ArrayList<abscissaTime> abscissaData = getAbscissaData2();
		paint.setColor(Color.parseColor("#333333"));
		paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
		for (int i = 0; i < abscissaData.size(); i++)
		{

			float y = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
			// Both branches produce baseX - i * averageWidth - padding_20dp, so label i sits i
			// day-widths left of today.
			if (i == 0)
			{
				xPosition = baseX
						- CommonUtils.getDimens(R.dimen.padding_20dp);
			} else
			{
				xPosition = baseX - i
						* averageWidth
						- CommonUtils.getDimens(R.dimen.padding_20dp);
			}

			lastPosition = xPosition;
			// Labels that would fall into the row-label column on the left are skipped, but
			// lastPosition still records the oldest one.
			if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp))
			{
				int month = abscissaData.get(i).getMonth();
				int day = abscissaData.get(i).getDayOfMonth();
				String monthValue = "";
				String dayValue = "";
				// Zero-pads month and day so every label has the form MM/DD, for example 03/07.
				if (month < 10)
				{
					monthValue = "0" + month;
				} else
				{
					monthValue = month + "";
				}

				if (day < 10)
				{
					dayValue = "0" + day;
				} else
				{
					dayValue = day + "";
				}
				String text = monthValue + "/" + dayValue;
				canvas.drawText(text, xPosition, y, paint);
			}
		}
	}

	/*****************
	 * 获取某年某月的最后一天
	 * 
	 * @param year
	 * @param month
	 * @return int
	 ******************/
	public static int getMonthLastDay(int year, int month)
	{
		// Takes a 1-based month. After setting the first of that month, rolling the day back by
		// one wraps to the month's last day without changing the month, so month 2 in a leap year
		// gives 29.
		Calendar a = Calendar.getInstance();
		a.set(Calendar.YEAR, year);
		a.set(Calendar.MONTH, month - 1);
		a.set(Calendar.DATE, 1);
		a.roll(Calendar.DATE, -1);
		return a.get(Calendar.DATE);
	}

	private ArrayList<abscissaTime> getAbscissaData2()
	{
		int dayOfMonth = 0;
		int year = 0;
		int month = 0;
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		abscissaTime abscissa;

		String currentTime = getCurrentTime();
		year = Integer.parseInt(currentTime.substring(0, 4));

		month = Integer.parseInt(currentTime.substring(5, 7));

		dayOfMonth = Integer.parseInt(currentTime.substring(8, 10));

		int lastMonthOfDay = 0;

		if (month > 1)
		{
			lastMonthOfDay = getMonthLastDay(year, month - 1);
		} else
		{
			lastMonthOfDay = getMonthLastDay(year - 1, 12);
		}

		// Entries go newest first, so index i is i days before today, which is the same offset
		// getI1Dimen returns. For example, on day 3 after a 30-day month, indices 0-2 are days 3,
		// 2 and 1, and 3-32 are days 30 down to 1.
		for (int i = dayOfMonth; i >= 1; i--)
		{
			abscissa = new abscissaTime();
			abscissa.setYear(year);
			abscissa.setMonth(month);
			abscissa.setDayOfMonth(i);
			abscissaData.add(abscissa);
		}

		for (int i = lastMonthOfDay; i >= 1; i--)
		{
			abscissa = new abscissaTime();
			// In January the previous month is December of the year before.
			if (month > 1)
			{
				abscissa.setMonth(month - 1);
				abscissa.setYear(year);
			} else
			{
				abscissa.setMonth(12);
				abscissa.setYear(year - 1);
			}
			abscissa.setDayOfMonth(i);
			abscissaData.add(abscissa);
		}

		return abscissaData;
	}

	/**********************
	 * 设置数据
	 * 
	 * @return void
	 ***************************/
	public void setData(ArrayList<PeeDTO> peeList)
	{
		// Keeps the caller's list by reference and redraws. Passing null clears the points on the
		// next frame.
		this.peeList = peeList;

		// 重绘
		invalidate();
	}

	/********************
	 * 点击选中触发的事件
	 * 
	 * @return void
	 **********************/
	private void getCurrentCircle()
	{

		// Uses the x positions from the last drawn frame. Zero, one or several points may fall
		// within 5 pixels of the centre line, and each match notifies the listener once.
		if (hmPositon.size() > 0)
		{

			// 中轴线处于给定范围时，触发事件
			Iterator<Map.Entry<Integer, Double>> iter = hmPositon.entrySet()
					.iterator();
			while (iter.hasNext())
			{
				Map.Entry<Integer, Double> entry = iter.next();
				if (midLine >= entry.getValue() - 5
						&& midLine <= entry.getValue() + 5)
				{

					mListener.onPositionChanged(entry.getKey());
				}

			}
		}
	}

	/**
	 * Same leading-zero handling as formatDayAndMonth, applied to today's day of month.
	 */
	private int getCurrentDay()
	{
		String day = getCurrentTime().substring(8,10);
		String first = day.substring(0,1);
		if(Integer.parseInt(first)==0){
			return Integer.parseInt(day.substring(1));
		}else{
			return Integer.parseInt(day);
		}
	}
	private int getCurrentMonth()
	{
		// Same leading-zero handling, applied to today's month (1-based).
		String day = getCurrentTime().substring(5,7);
		String first = day.substring(0,1);
		if(Integer.parseInt(first)==0){
			return Integer.parseInt(day.substring(1));
		}else{
			return Integer.parseInt(day);
		}
	
	}
	
	// 自定义监听器
	public interface PositionChangedListener
	{

		/**
		 * Receives the index into the list passed to setData of a point that was under the centre
		 * line when a drag ended.
		 */
		void onPositionChanged(int position);
	}

	// 设置监听器
	public void setOnPositionChangedListener(PositionChangedListener listener)
	{

		// A null listener disables the selection check on touch release.
		mListener = listener;
	}
}
