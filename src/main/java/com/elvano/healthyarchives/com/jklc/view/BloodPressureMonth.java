/*
 * Draws a horizontally draggable daily chart of blood pressure and heart rate for the current
 * month and the three months before it. Today's column is on the right and older days run to the
 * left. setData supplies the records and the value range, and that range sets the ten-unit y-axis
 * labels. onDraw runs drawBackground first, because it fixes bottomLine and averageHeight for the
 * grid and the points. Each record's column is its count of days before today, the same index the
 * date labels use, so points land on their dates. Dragging moves baseX, and lifting the finger
 * reports each record whose point sits on the centre line.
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

/**
 * During drags the horizontal position comes from baseX, not from the View scroll offset; each
 * onDraw recomputes every x from baseX.
 */
public class BloodPressureMonth extends View {

	/**
	 * Y-axis labels from the lowest grid line upward, one per line; setData replaces them, and
	 * their count sets averageHeight as bottomLine divided by that count.
	 */
	private String[] rowCharactor = new String[] {"40","60","80","120","140","180"};
	
	private Paint paint,paintLeftHigh,paintLeftLow,paintRightHigh,paintRightLow,paintHeartRate;
	private int measureHeigth;
	private int measureWidth;
	float totalDix = 0;
	/**
	 * x of the oldest date label from the latest drawBackground pass; onTouchEvent reads it to
	 * stop rightward drags.
	 */
	float lastPosition = 0;
	private ArrayList<abscissaTime> abscissaData;
	/**
	 * Maps a record's index in healthRecords to the x of its points from the latest drawAbscissa
	 * pass; getCurrentCircle reads it when a drag ends.
	 */
	private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();
	/**
	 * Half the view width. The vertical marker is drawn here, and a leftward drag snaps baseX back
	 * to it once baseX is one day width or more to its left.
	 */
	private float midLine;
	private float xPosition;

	/**
	 * Vertical distance between adjacent labels, set in drawBackground.
	 */
	private float averageHeight;
	/**
	 * Horizontal distance between adjacent days, set in onMeasure.
	 */
	private float averageWidth;
	/**
	 * y of the lowest grid line, which is also the top of the date strip; set in drawBackground.
	 */
	private float bottomLine;
	/**
	 * Reference x for today's column: the date label for day i back sits at baseX - i*averageWidth
	 * - padding_20dp. Drags add the finger delta, and onMeasure resets it.
	 */
	private float baseX;
	private float secondCenterX;
	private float downX;
	private float downY;
	private PositionChangedListener mListener;
	private Scroller scroller;
    // 上一个心率点的x坐标
    private float mLastCx;
    /**
     * -1 means no point of that series has been drawn yet in the current pass, so the next point
     * gets no connecting line.
     */
    private float mLastCyHeart = -1;
    private float mLastCyLeftLow = -1;
    private float mLastCyLeftHigh = -1;
    private float mLastCyRightHigh = -1;
    private float mLastCyRightLow = -1;
    private float mLastCxLeft = -1;
    private float mLastCxRight = -1;

	/**
	 * mMax and mMin are the axis bounds from setData, rounded to tens with one extra step; mSize
	 * is the number of ten-unit rows between them.
	 */
	private int mMax;
	private int mMin;
	private int mSize;

	public BloodPressureMonth(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// All three constructors end here, so the paints and the scroller exist before any draw.
		initePaint();
	}

	public BloodPressureMonth(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public BloodPressureMonth(Context context) {
		this(context, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Only EXACTLY modes yield a size; under AT_MOST or UNSPECIFIED the measured dimension
		// stays 0.
		int measureWidth = 0;
		int measureHeight = 0;
		// measure the width
		int widthMode= MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		if(widthMode == MeasureSpec.EXACTLY)
		{
			measureWidth = widthSize;
		}
		
		if(heightMode == MeasureSpec.EXACTLY)
		{
			measureHeight = heightSize;
		}

		this.setMeasuredDimension(measureWidth, measureHeight);
		
		WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		int ScreenWidth = dm.widthPixels;
		int ScreenHeight = dm.heightPixels;
		
		this.measureHeigth = measureHeight;
		// This takes the spec size in every mode, so drawing uses the offered width even when the
		// measured width is 0.
		this.measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        midLine= this.measureWidth/2;
        averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils.getDimens(R.dimen.margin_5); 
        
        // Each measure pass puts today's column back near the right edge, discarding any drag
        // offset.
        baseX= this.measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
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
		
		// Must run first, because it sets bottomLine and averageHeight, which drawRow,
		// drawAbscissa and getCyBySize read.
		drawBackground(canvas);
		
		drawRow(canvas);
		
		//画横坐标
		drawAbscissa(canvas);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			// A press on the date strip or below it gets the default handling; any other press
			// falls through and claims the gesture from the parent.
			if (downY > (this.bottomLine + measureHeigth/20)) {
				return super.onTouchEvent(event);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float moveX = event.getX();
			// Delta since the last applied move, because downX is advanced after each applied
			// step.
			float dix = moveX - downX;
			totalDix += dix;
			// Leftward drag once today's column is a day width or more left of centre: baseX snaps
			// to the centre and the parent may take over the gesture.
			if (dix < 0 && baseX <= midLine - averageWidth) {
				baseX = midLine;
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			}
			// Rightward drag once the oldest label, as of the last draw, sits at or right of one
			// day width plus padding: the oldest date is in view, so the drag is released.
			if (lastPosition >= averageWidth+CommonUtils.getDimens(R.dimen.padding_10) && dix > 0) {
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			} else {
				// downX advances only when the step is applied, so a rejected step is measured
				// again from the old point.
				baseX += dix ;
				downX = moveX;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (mListener != null) {
				// Points are matched against hmPositon from the most recent draw, not the new
				// baseX.
				getCurrentCircle();
			}
			break;
		default:
			break;
		}
		// Keeps the parent from intercepting the rest of the gesture; invalidate then redraws
		// every x from the new baseX.
		getParent().requestDisallowInterceptTouchEvent(true);
		invalidate();
		return true;
	}

	public void scrollTo(int x) {
		// Negates the offset, so a positive x shifts the content to the right.
		super.scrollTo(-x, 0);
	}

	/**
	 * Inverse of scrollTo(int): returns the offset in that same sign convention.
	 */
	private int MygetScollX() {
		return -getScrollX();
	}

	@Override
	public void computeScroll() {
		// Each frame of a running Scroller animation is applied through the negating
		// scrollTo(int).
		if (scroller.computeScrollOffset()) {
			int newX = scroller.getCurrX();
			scrollTo(newX);
			invalidate();
		}
	}
	
	/**
	 * 获取横坐标数组
	 * @return
	 */
	private ArrayList<abscissaTime> getAbscissaData(int year){
		// One entry per calendar day of the given year in date order, with 1-based months;
		// getActualMaximum gives each month's length, e.g. 29 for a leap-year February.
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		Calendar cal = Calendar.getInstance();
		for(int i = 0; i <= 11; i++){
			cal.set(year, i, 1);//把日期设置为当月第一天 
			int day = cal.getActualMaximum(Calendar.DATE);//天数
			for(int j = 1; j<day+1; j++){
				abscissaTime abscissaData1 = new abscissaTime(year, i+1, j);
				abscissaData.add(abscissaData1);
			}
		}
		return abscissaData;
	}
	
	/**
	 * 画血压和心率的点及连线
	 * @param canvas
	 */
	private void drawAbscissa(Canvas canvas){
		//init
	    mLastCyLeftLow = -1;
	    mLastCyLeftHigh = -1;
	    mLastCyRightHigh = -1;
	    mLastCyRightLow = -1;
	    mLastCyHeart = -1;
	    mLastCx = -1;
	    mLastCxLeft = -1;
	    mLastCxRight = -1;
	    // Trackers and positions are cleared on every draw, so lines and hit positions reflect
	    // only this pass and the current baseX.
	    hmPositon.clear();
		if (healthRecords!=null) {
			float y = bottomLine + measureHeigth/40;
			for (int i=0; i <= healthRecords.size() - 1; i++) {
				paint.setColor(Color.parseColor("#3A3A3A"));
				paint.setStrokeWidth(1f);
				paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
				HealthAddition h = healthRecords.get(i);
                String check_time = h.getCheck_time();	
                float checkY;
                // Records with an empty check_time are not drawn and get no hmPositon entry.
                if (!TextUtils.isEmpty(check_time)) {
                	// Reads characters 11–12 as the hour, so a non-empty check_time must be at
                	// least 13 characters with digits there.
                	int hour =  Integer.parseInt(check_time.substring(11, 13));
                	checkY = (float) ((hour /24.0)* averageWidth);
                	// Days back from today; today is 0 and yesterday is 1. It is -1 when
                	// getI1Dimen can't place the date, and the record is not drawn.
                	int cx1 = this.getI1Dimen(h); 
                	if (cx1 < 0) {
                		continue;
                	}
					float x;
					
                	// Both branches give baseX - padding_20dp - cx1*averageWidth + width_15, which
                	// puts the point width_15 right of its date label. For example, cx1 = 3 places
                	// it three day widths left of today's point.
                	if (cx1==0) {
                		x = baseX - CommonUtils.getDimens(R.dimen.padding_20dp)+CommonUtils.getDimens(R.dimen.width_15);
                	} else {
						x = baseX - CommonUtils.getDimens(R.dimen.padding_20dp)- cx1*averageWidth+CommonUtils.getDimens(R.dimen.width_15);
                	}
                	// The key is the list index, which is also what the listener receives.
                	hmPositon.put(i, (double) x);
					float cyHeart; //心率
					float cyLeftHigh; //高压
					float cyLeftLow; //低压
					float cyRightHigh; //高压
					float cyRightLow; //低压
					float radio = 8;
					int heart_rate = h.getHeart_rate();
					
					// 默认高低压
					int low = h.getDiastolic_pressure();
					int high =h.getSystolic_pressure();
					int arm = h.getArm();
					// arm 1 draws the left series and arm 2 the right; any other value draws heart
					// rate only.
					if (arm ==1) {
						// 左
						cyLeftLow = this.getCyBySize(low);
						cyLeftHigh = this.getCyBySize(high);
						//画点
						canvas.drawCircle(x, cyLeftLow, radio, paintLeftLow);
						canvas.drawCircle(x, cyLeftHigh, radio, paintLeftHigh);
						//画线
						if (i > 0&&mLastCyLeftHigh!=-1&&mLastCyLeftLow!=-1) {
							canvas.drawLine(mLastCxLeft, mLastCyLeftLow, x, cyLeftLow, paintLeftLow);
							canvas.drawLine(mLastCxLeft, mLastCyLeftHigh, x, cyLeftHigh, paintLeftHigh);
						}
						this.mLastCyLeftLow = cyLeftLow;
						this.mLastCyLeftHigh = cyLeftHigh;
						this.mLastCxLeft = x;
					} else if (arm==2) {
						// 右
						cyRightLow = this.getCyBySize(low);
						cyRightHigh = this.getCyBySize(high);
						//画点
						canvas.drawCircle(x, cyRightLow, radio, paintRightLow);
						canvas.drawCircle(x, cyRightHigh, radio, paintRightHigh);
						if (i > 0 && mLastCyRightHigh!=-1) {
							canvas.drawLine(mLastCxRight, mLastCyRightLow, x, cyRightLow, paintRightLow);
							canvas.drawLine(mLastCxRight, mLastCyRightHigh, x, cyRightHigh, paintRightHigh);
						}
						mLastCyRightLow = cyRightLow;
						mLastCyRightHigh = cyRightHigh;
						mLastCxRight = x;
					}
					
					// 心率
					cyHeart = this.getCyBySize(heart_rate);
					// 心率画点
					canvas.drawCircle(x, cyHeart, radio, paintHeartRate);
					// 心率画线
					if (i > 0&&mLastCyHeart!=-1) {
						canvas.drawLine(mLastCx, mLastCyHeart,x, cyHeart, paintHeartRate);
					}
					mLastCx = x;
					mLastCyHeart = cyHeart;
					if (ExitApplication.isDebug) {
					}
				}
			}
		}
	}
	
	/**
	 * 获取时间差
	 */
	private int  getI1Dimen(HealthAddition h){
		// Stays -1 unless the create date falls in the current month or one of the three before
		// it. A date later than today in the current month gives a negative count, which the
		// caller also skips.
		int i1 = -1;
        //数据创建日期
		String creat_day = h.getCreate_date();
		// create_date is read by position: the year in 0–3, the month in 5–6, and the day from 8
		// to the end, so the string must end with the day digits.
		String creat_year = creat_day.substring(0, 4);
		String month1 = creat_day.substring(5, 7);
		String day1 = creat_day.substring(8);
		int creat_month = formatDayAndMonth(month1);
		int creat_date = formatDayAndMonth(day1);
		int currentMonth = getCurrentMonth();
		int currentDate = getCurrentDay();
		String currentYear = getCurrentTime().substring(0, 4);
		if (TextUtils.equals(creat_year, currentYear)) {
			if (creat_month == currentMonth) {
				// For example, created on the 14th with today the 20th gives 6.
				i1 = (currentDate - creat_date);
			} else if (creat_month==(currentMonth-1)) {
				int dayOfMonth = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-1);
				// Days left in the previous month plus today's date: created on the 25th of a
				// 31-day month, with today the 3rd, gives (31-25)+3 = 9.
				i1 = (dayOfMonth - creat_date)+currentDate;
			} else if (creat_month==(currentMonth-2)) {
				int dayOfMonth = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-1);
				int dayOfMonth2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-2);
				// For example, created on the 25th of a 31-day month with a 28-day month between
				// and today the 10th: (31-25)+10+28 = 44.
				i1 = (dayOfMonth2 - creat_date)+currentDate+dayOfMonth;		
			} else if (creat_month==(currentMonth-3)) {
				int dayOfMonth1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-1);
				int dayOfMonth2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-2);
				int dayOfMonth3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-3);
				// For example, created on the 20th of a 28-day month, with 31- and 30-day months
				// between and today the 2nd: (28-20)+2+30+31 = 71.
				i1 = (dayOfMonth3 - creat_date)+currentDate+dayOfMonth1+dayOfMonth2;				
			}
		} else if (Integer.parseInt(creat_year) == Integer.parseInt(currentYear) - 1) {
			// For the previous year, month 10 is counted only in January and adds October,
			// November and December.
			if (creat_month ==10 && currentMonth == 1) {
				// For example, created on the 30th of October with today the 2nd: (31-30)+2+30+31
				// = 64.
				int dayOfMonth = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 10);
				int dayOfMonth1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 11);
				int dayOfMonth2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 12);
				i1 = (dayOfMonth - creat_date)+currentDate+dayOfMonth1+dayOfMonth2;
			} else if (creat_month == 11) {
				if (currentMonth==1) {
					int dayOfMonth1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 11);
					int dayOfMonth2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 12);
					i1 = (dayOfMonth1 - creat_date)+currentDate+ dayOfMonth2;
				} else if (currentMonth == 2) {
					int dayOfMonth = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-1);
					int dayOfMonth1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 11);
					int dayOfMonth2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 12);
					i1 = (dayOfMonth1 - creat_date)+currentDate+dayOfMonth+ dayOfMonth2;
				}
			} else if (creat_month==12) {
				if (currentMonth==1) {
					int dayOfMonth2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 12);
					// For example, created on the 31st of December with today the 1st of January:
					// (31-31)+1 = 1.
					i1 = (dayOfMonth2 - creat_date)+currentDate;
				} else if (currentMonth == 2) {
					int dayOfMonth1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-1);
					int dayOfMonth2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 12);	
					i1 = (dayOfMonth2 - creat_date)+currentDate+dayOfMonth1;
				} else if (currentMonth == 3) {
					int dayOfMonth1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-1);
					int dayOfMonth2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-2);
					int dayOfMonth3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 12);
					// For example, created on the 30th of December with today the 5th of March in
					// a non-leap year: (31-30)+5+28+31 = 65.
					i1 = (dayOfMonth3 - creat_date)+currentDate+dayOfMonth1+dayOfMonth2;					
				}
			}
		}
		// Every other case keeps -1, including dates more than three months back and years further
		// back than the previous one.
		return i1;
	}
	
	/**
	 * 将09变为9
	 */
	private int formatDayAndMonth(String md){
		int m;
		// 09 或 9
		if (Integer.parseInt(md.substring(0, 1))==0) {
			m = Integer.parseInt(md.substring(1));	
		} else {
			m = Integer.parseInt(md);
		}
		return m;
	}
	
	/**
	 * 根据数值获取其对应在坐标纵轴上的位置
	 * @return
	 */
	private float getCy(double checkValue){
		// Maps a value using the default labels: each gap between 40, 60, 80, 120, 140 and 180 is
		// one row high whatever its width in units. So 100 lands halfway between the 80 and 120
		// lines, at bottomLine - 2.5*averageHeight; values above 180 continue at 20 units per row.
		float cy = this.bottomLine;
		if (checkValue<=60) {
			cy = (float) (cy - averageHeight*((checkValue-(double)40)/(double)20));
		} else if(checkValue<=80) {
			cy = (float)(cy - averageHeight*((checkValue-(double)60)/(double)20) - averageHeight);
		} else if(checkValue<=120) {
			cy = (float)(cy - averageHeight*((checkValue-(double)80)/(double)40) - 2*averageHeight);
		} else if(checkValue<=140) {
			cy = (float)(cy - averageHeight*((checkValue-(double)120)/(double)20) - 3*averageHeight);
		} else if(checkValue<=180) {
			cy = (float)(cy - averageHeight*((checkValue-(double)140)/(double)40) - 4*averageHeight);
		} else {
			cy = (float)(cy - averageHeight*((checkValue-(double)180)/(double)20) - 5*averageHeight);
		}
		return cy;
	}
	private float getCyBySize(double checkValue){
		// Finds the ten-unit band above mMin that holds the value and interpolates within it,
		// which comes to bottomLine - averageHeight*(value-mMin)/10. With mMin 60, a value of 85
		// falls in band 2 (80–90) and gives bottomLine - 2.5*averageHeight. A value at or below
		// mMin, or above mMax+10, matches no band and stays on bottomLine.
		float cy = this.bottomLine;
		for (int i =0; i <= this.mSize;i++) {
			if (checkValue<=((mMin+(i+1)*10))) {
				if (checkValue >(mMin+i*10)) {
					cy = (float) (cy - averageHeight*((checkValue-(double)(mMin+i*10))/(double)10) - i*averageHeight);
					break;
				}
			}
		}
		return cy;
	}
	private int getCurrentPosition(int currentMonth,int currentDay){
		// Index of the first abscissaData entry with this month and day, or -1; the year is not
		// compared.
		int position = -1;
		for (int i = 0; i<abscissaData.size(); i++) {
			if (abscissaData.get(i).getMonth() == currentMonth && abscissaData.get(i).getDayOfMonth()==currentDay) {
				position = i;
				break;
			}
		}
		return position;
	}
	/**
	 * 获取当前时间
	 */
	private String getCurrentTime() {
		long time = System.currentTimeMillis();
		// Callers read only characters 0–9, the date part; the time part uses a 12-hour hour
		// field.
		SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
		return mFormat.format(new Date(time));
	}
	/**
	 * 绘制纵向坐标
	 * @param canvas
	 */
	private void drawRow(Canvas canvas){
		paint.setColor(Color.parseColor("#39C8FF"));
		paint.setStrokeWidth(1f);
		float startX = CommonUtils.getDimens(R.dimen.padding_30dp);
		float stopX = measureWidth ;	
		
		for (int i=0; i < rowCharactor.length; i++) {
			//循环绘画线
			paint.setColor(Color.parseColor("#cccccc"));
			paint.setStrokeWidth(1f);
			// Row i sits i*averageHeight above bottomLine, the same offset getCyBySize gives for
			// mMin + i*10, so points line up with the labels.
			float startY = measureHeigth - CommonUtils.getDimens(R.dimen.padding_30dp) - i*averageHeight;
			float stopY = startY;
			canvas.drawLine(startX, startY, stopX, stopY, paint);
			
			//画坐标轴的刻度值
			drawCharactor(canvas,averageHeight,i,startY);
		}
	}

	/**
	 * 绘画character
	 * @param averageHeight
	 * @param i
	 * @param startY
	 */
	private void drawCharactor(Canvas canvas,float averageHeight,int i,float startY){
		paint.setColor(Color.parseColor("#333333"));
		paint.setStrokeWidth(1f);
		paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
		float x = CommonUtils.getDimens(R.dimen.margin_5);
		float y = startY - averageHeight/10 +CommonUtils.getDimens(R.dimen.margin_7);
		// Every case draws the same text; indices above 18 fall to default, so in a set of more
		// than 19 labels the upper rows get no text.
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

	/**
	 * 绘制背景
	 * @param canvas
	 */
	private void drawBackground(Canvas canvas){
		// 画背景颜色
		float left = 0;
		float top = 0;
		float right = this.measureWidth;
		float bottom = this.measureHeigth-CommonUtils.getDimens(R.dimen.padding_30dp);
		// Recomputed on every draw from the current height. Dividing by the label count spaces the
		// labels from bottomLine up to one row below the top: bottomLine 600 with 9 labels gives
		// rows of about 66.7.
		this.bottomLine = bottom;
		this.averageHeight = this.bottomLine/this.rowCharactor.length;
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, top, right, bottom, paint);
		// 画横坐标背景
		paint.setColor(Color.parseColor("#ffffff"));
		// Date strip below the chart, one twentieth of the height; onTouchEvent uses the same
		// bound.
		canvas.drawRect(left, bottom, right, bottom + this.measureHeigth/20, paint);
		
		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeWidth(3f);
		// Vertical centre marker at midLine, from bottomLine to the top; drag releases are matched
		// against this x.
		canvas.drawLine(this.measureWidth/2,bottom, this.midLine, 0, paint);
		
		ArrayList<abscissaTime> abscissaData2 = this.getAbscissaData2();
		paint.setColor(Color.parseColor("#333333"));
		paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
		
		for (int i = 0; i < abscissaData2.size(); i++) {
			float y = bottom + CommonUtils.getDimens(R.dimen.padding_25dp);
			if (i==0) {
				// Entry i is i days before today, the same count getI1Dimen gives, so each label
				// sits width_15 left of its day's points.
				this.xPosition= baseX - CommonUtils.getDimens(R.dimen.padding_20dp);		
			} else {
				this.xPosition= baseX -i* averageWidth - CommonUtils.getDimens(R.dimen.padding_20dp);	
			}
			// Labels are drawn only to the right of the y-axis label column.
			if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
				int month = abscissaData2.get(i).getMonth();
				int dayOfMonth = abscissaData2.get(i).getDayOfMonth();
				
				String strM = "";
				String strD = "";
				
				if (month < 10) {
					strM = "0"+month;
				} else {
					strM = month+"";
				}
				
				if (dayOfMonth < 10) {
					strD = "0"+dayOfMonth;
				} else {
					strD = dayOfMonth+"";
				}
				
				String str = strM+"/"+strD;
				canvas.drawText(str, xPosition, y, paint);
			}
		}
		// Holds the x of the last, oldest entry whether or not it was drawn; onTouchEvent uses it
		// to end rightward drags.
		lastPosition = xPosition;
	}
	
	/**
	 * month is 1-based. Rolling DATE back from the 1st wraps to the last day of the same month,
	 * because roll leaves the month unchanged; a non-leap February gives 28.
	 */
	public static int getMonthLastDay(int year, int month)
    {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DATE, 1);// 把日期设置为当月第一天
        cal.roll(Calendar.DATE, -1);// 日期回滚一天，也就是最后一天
        return cal.get(Calendar.DATE);
    }
	
	private ArrayList<abscissaTime> getAbscissaData2(){
		// Builds the days newest first: today back to the 1st, then each of the three previous
		// months from its last day down, stepping the year back for months before January. Index i
		// is therefore i days before today; on the 3rd after a 31-day month, indices 0–2 are the
		// 3rd to the 1st and index 3 is the previous 31st.
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		String time = getCurrentTime();
		int year = Integer.parseInt(time.substring(0, 4));
		int month = Integer.parseInt(time.substring(5,7));
		int date =  Integer.parseInt(time.substring(8, 10));
		int month1DatTime = -1;
		int month2DatTime = -1;
		int month3DatTime = -1;
		// month1DatTime to month3DatTime hold the lengths of the first, second and third months
		// back, wrapping to the previous year's December, November and October.
		if (month >1) {
			month1DatTime = getMonthLastDay(year, month-1);
		} else {
			month1DatTime  = getMonthLastDay(year-1, 12);
		}
		if (month >2) {
			month2DatTime = getMonthLastDay(year, month-2);
		} else if (month==2) {
			month2DatTime = getMonthLastDay(year-1, 12);
		} else if (month==1) {
			month2DatTime = getMonthLastDay(year-1, 11);
		}
		if (month >3) {
			month3DatTime = getMonthLastDay(year, month-3);
		} else if (month==3) {
			month3DatTime = getMonthLastDay( year-1, 12);
		} else if (month==2) {
			month3DatTime = getMonthLastDay(year-1, 11);
		} else if (month==1) {
			month3DatTime = getMonthLastDay(year-1, 10);
		}
		for (int i = date; i>= 1; i--) {
			abscissaTime abscissaData1 = new abscissaTime();
			abscissaData1.setYear(year);
			abscissaData1.setMonth(month);
			abscissaData1.setDayOfMonth(i);
			abscissaData.add(abscissaData1);
		}
		for (int i = month1DatTime; i>=1; i--) {
			abscissaTime abscissaData1 = new abscissaTime();
			if (month>1) {
				abscissaData1.setMonth(month-1);	
				abscissaData1.setYear(year);
			} else {
				abscissaData1.setMonth(12);	
				abscissaData1.setYear(year - 1);
			}
			abscissaData1.setDayOfMonth(i);
			abscissaData.add(abscissaData1);
		}
		for (int i = month2DatTime; i>=1; i--) {
			abscissaTime abscissaData1 = new abscissaTime();
			if (month>2) {
				abscissaData1.setMonth(month-2);	
				abscissaData1.setYear(year);
			} else if (month ==2) {
				abscissaData1.setMonth(12);	
				abscissaData1.setYear(year - 1);
			} else if (month ==1) {
				abscissaData1.setMonth(11);	
				abscissaData1.setYear(year - 1);
			}
			abscissaData1.setDayOfMonth(i);
			abscissaData.add(abscissaData1);
		}
		for (int i = month3DatTime; i>=1; i--) {
			abscissaTime abscissaData1 = new abscissaTime();
			if (month>3) {
				abscissaData1.setMonth(month-3);	
				abscissaData1.setYear(year);
			} else if (month ==3) {
				abscissaData1.setMonth(12);	
				abscissaData1.setYear(year - 1);
			} else if (month ==2) {
				abscissaData1.setMonth(11);	
				abscissaData1.setYear(year - 1);
			} else if (month ==1) {
				abscissaData1.setMonth(10);	
				abscissaData1.setYear(year - 1);
			}
			abscissaData1.setDayOfMonth(i);
			abscissaData.add(abscissaData1);
		}
		return abscissaData;
	}
	
	 private ArrayList<HealthAddition> healthRecords;
	 
	 /**
	  * 设置记录
	  * @param list
	  * @param max
	  * @param min
	  */
	 public void setData(ArrayList<HealthAddition> list,double max,double min) {
		 this.healthRecords = list;
		 // Bounds are rounded outward to tens with one extra step: max 135 and min 72 give mMax
		 // 140, mMin 60, mSize 8 and nine labels from 60 to 140. A max of exactly 140 gives 150.
		 this.mMax = (int) ((Math.floor(max/10) + 1)*10);
		 this.mMin = (int) ((Math.floor(min/10) - 1)*10);
		 this.mSize = (this.mMax - this.mMin)/10;
		 String[] arrCharactor = new String[this.mSize+1];
		 for (int i =0;i<=this.mSize;i++) {
			 int j = this.mMin + i*10;
			 if (j<100) {
				 // Two leading spaces bring two-digit labels closer to the width of three-digit
				 // ones.
				 arrCharactor[i] = "  "+j;
			 } else {
				 arrCharactor[i] = ""+j;
			 }
		 }
		 
		 // Replacing the labels changes the row count, and so averageHeight, on the next draw.
		 rowCharactor = arrCharactor;
		 for (int i = 0; i<rowCharactor.length;i++) {
		 }
		 invalidate();
	 }
	
	private void getCurrentCircle() {
		if (hmPositon.size() > 0) {
			Iterator<Map.Entry<Integer, Double>> iterator = hmPositon.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<Integer, Double> next = iterator.next();
				// Matches within 5 px either side of the centre. Records of the same day share an
				// x, so each of them is reported, in the map's iteration order.
				if (this.midLine >= next.getValue() - 5 && this.midLine <= next.getValue() + 5) {
					mListener.onPositionChanged(next.getKey());
				}
			}
		}
	}
	/**
	 * 获取当前是哪天
	 */
	private int getCurrentDay(){
		String time = getCurrentTime();
		// Day of month from characters 8–9 of the current time, with a leading zero removed.
		String day = time.substring(8, 10);
		String dia1 = day.substring(0, 1);
		if (Integer.parseInt(dia1)==0) {
			day = day.substring(1);
		}
		return Integer.parseInt(day);
	}
	/**
	 * 获取当前是那个月
	 */
	private int getCurrentMonth(){
		String time = getCurrentTime();
		// Month from characters 5–6 of the current time, with a leading zero removed.
		String mon = time.substring(5, 7);
		String mon1 = mon.substring(0, 1);
		if (Integer.parseInt(mon1)==0) {
			mon = mon.substring(1);
		}
		return Integer.parseInt(mon);
	}
	
	public void setOnPositionChangedListener(PositionChangedListener listener){
		// With no listener set, lifting the finger reports nothing.
		mListener = listener;
	}
	
	public interface PositionChangedListener{
		/**
		 * position is the index in the list last passed to setData.
		 */
		public void onPositionChanged(int position);
	}
}
