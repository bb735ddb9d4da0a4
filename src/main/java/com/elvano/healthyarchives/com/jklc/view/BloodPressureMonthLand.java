/*
 * A scrollable Android chart view that plots blood pressure and heart rate readings by day, over
 * today plus the three whole months before it, with today near the right edge. onMeasure sets the
 * day spacing and the origin baseX, and setData supplies the records and a min/max from which rows
 * of 10 units are built. Each onDraw paints the background and day labels, then the grid rows,
 * then the points and connecting lines. Horizontal drags move baseX. On release, the record drawn
 * under the centre line is reported to the PositionChangedListener.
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
import java.util.Map;

public class BloodPressureMonthLand extends View {
	private Paint paint,paintLeftHigh,paintLeftLow,paintHeartRate,paintRightHigh,paintRightLow;
	private int measureHeigth;
	private int measureWidth;
	/**
	 * X of the vertical centre line. A point within 5 px of it on release is the one reported.
	 */
	private float midLine;
	private Scroller scroller;
	/** X轴每格的距离 */
	private float averageWidth;
	/** X轴原点 已经执行X轴平移动 */
	private float baseX;
	/** 血压每一行的刻度 */
	private String[] rowCharactor = { "40", "60", "80", "120", "140", "180" };
	/**
	 * Records from setData. Their list index is what the listener receives.
	 */
	private ArrayList<HealthAddition> healthAdditions;
	private ArrayList<abscissaTime> abscissaData;
	float totalDix = 0;
	/**
	 * X of the oldest day label at the last draw, whether or not it was drawn. It limits dragging
	 * to the right.
	 */
	float lastPosition=0;
	/**
	 * Maps each record index to the x of its points in the last draw. It is rebuilt on every
	 * drawAbscissa.
	 */
	private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();
	/**
	 * Each -1 means there is no previous point yet. Left arm, right arm and heart rate keep
	 * separate trackers, so each series joins only its own points.
	 */
	private float bottomLine,averageHeight,downX,downY,mLastCyLeftHigh = -1,mLastCyLeftLow = -1,mLastCyHeart = -1,mLastCyRightHigh = -1,mLastCyRightLow = -1,mLastCxLeft = -1,mLastCxRight = -1;
	private float xPosition;
	private float mLastCx;
	
	private PositionChangedListener mListener;

	
	/**
	 * Scale from setData: mMin is the bottom row's value and mSize the number of 10-unit steps.
	 * All three are 0 until setData is called.
	 */
	private int mMax,mMin,mSize;
	
	public BloodPressureMonthLand(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initePaint();
	}
	
	public BloodPressureMonthLand(Context context, AttributeSet attrs){
		this(context, attrs, -1);
	}
	
	public BloodPressureMonthLand(Context context){
		this(context, null);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
		int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);

		int mWidth = 0;
		int mHeight = 0;

		// Only EXACTLY specs give a size. With any other mode the measured size stays 0.
		if (wSpecMode == MeasureSpec.EXACTLY) {
			mWidth = wSpecSize;
		}

		if (hSpecMode == MeasureSpec.EXACTLY) {
			mHeight = hSpecSize;
		}

		setMeasuredDimension(mWidth, mHeight);
		
		WindowManager WM = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        WM.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        
		measureHeigth = mHeight;
		// The width comes from the spec size whatever the mode, so drawing uses the offered width.
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);
		// averageWidth and baseX are set after this line. Because baseX is reset here, every
		// re-measure scrolls the chart back to today.
		midLine = (float) (measureWidth/2);
		/**
		 * 初始化数据
		 */
		averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height)+CommonUtils.getDimens(R.dimen.margin_5)+CommonUtils.getDimens(R.dimen.dialog_item_height);
		// 初始化基点坐标
		baseX = measureWidth-CommonUtils.getDimens(R.dimen.dialog_item_height);
	}

	/**
	 * 初始化画笔
	 */
	private void initePaint() {
		// This paint is shared by every drawing step, and each step sets its own color, width and
		// text size before use.
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.parseColor("#1698CC"));
		// 低压 、高压paint
		paintLeftHigh = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Diastolic values use the Low paints and systolic values the High paints, split by arm.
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
		// Order matters: drawBackground sets bottomLine, averageHeight and lastPosition, which
		// drawRow, drawAbscissa and onTouchEvent then read.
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
			// A press below the label strip (bottomLine plus a twentieth of the height) goes to
			// default View handling instead of starting a drag.
			if(downY > bottomLine+(measureHeigth/20)){
				return super.onTouchEvent(event);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float currentMoveX = event.getX();
			// downX is moved after each applied step, so moveDix is the distance since the
			// previous event, not since the press.
			float moveDix = currentMoveX - downX;
			totalDix += moveDix;
			// Left limit: once the origin is a day spacing or more left of the centre line, a
			// further left drag snaps baseX to midLine and lets the parent take the gesture.
			if(moveDix < 0 && baseX <= midLine - averageWidth){
				baseX = midLine;
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			}
			// Right limit: once the oldest label sits at or right of averageWidth + padding_10,
			// right drags are handed to the parent.
			if(lastPosition >= averageWidth+CommonUtils.getDimens(R.dimen.padding_10) && moveDix > 0){
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			}
			
				baseX += moveDix;
				downX = currentMoveX;
			
			break;
		case MotionEvent.ACTION_UP:
			if(mListener!=null){
				// On release, the record under the centre line is reported.
				getCurrentCircle();
			}
			break;
		}

		// Keeps the parent from intercepting the drag, then redraws with the new baseX.
		getParent().requestDisallowInterceptTouchEvent(true);
		invalidate();
		return true;
	}

	/**
	 * The sign is flipped here and again in MygetScollX, so both use the same direction.
	 */
	public void scrollTo(int x) {
		x = -x;
		int y = 0;
		super.scrollTo(x, y);
	}

	private int MygetScollX() {
		return -getScrollX();

	}

	@Override
	public void computeScroll() {
		// 判断Scroller是否执行完毕：
		if (scroller.computeScrollOffset()) {
			// Each step of the Scroller is applied through the negated scrollTo above.
			int currX = scroller.getCurrX();
			scrollTo(currX);
			// 通知View重绘-invalidate()->onDraw()->computeScroll()
			invalidate();
		}
	}

	/**
	 * <p>
	 * functional describe: 组装X轴坐标轴数据
	 * </p>
	 * 
	 * @return
	 */
	private ArrayList<abscissaTime> getAbscissaData(int year) {
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		Calendar ca = Calendar.getInstance();
		// Calendar months are 0-based, so i is used for Calendar while entries store i + 1.
		// getActualMaximum gives each month's real length, including a leap February.
		for (int i = 0; i <= 11; i++) {
			ca.set(year, i, 1);
			int days = ca.getActualMaximum(Calendar.DATE);
			for (int j = 1; j < days + 1; j++) {
				abscissaTime item = new abscissaTime(year, i + 1, j);
				abscissaData.add(item);
			}
		}
		return abscissaData;
	}


	/**
	 * 画X轴坐标对应的点（高压、低压、心率）
	 * 
	 * @param canvas
	 */
	private void drawAbscissa(Canvas canvas) {
		// Resetting each frame keeps a frame's first point from joining the last point of the
		// previous frame. hmPositon then holds only this frame's positions.
		mLastCyLeftHigh = -1;
		mLastCyLeftLow = -1;
		mLastCyHeart = -1;
		mLastCyRightHigh=-1;
		mLastCyRightLow=-1;
		mLastCx = -1;
		mLastCxLeft = -1;
		mLastCxRight = -1;
		hmPositon.clear();
		
		if (healthAdditions != null) {
			float startY = bottomLine + (measureHeigth / 40);
			for (int i = 0; i <= healthAdditions.size()-1; i++) {
				paint.setColor(Color.parseColor("#3A3A3A"));
				paint.setStrokeWidth(1f);
				paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
				HealthAddition healthAddition = healthAdditions.get(i);
				String create_time = healthAddition.getCheck_time();
				if (!TextUtils.isEmpty(create_time)) {
					float cx1, cy1;
					// Characters 11 to 12 of check_time are read as the hour. A string shorter
					// than 13 characters makes substring throw.
					int hour = Integer.parseInt(create_time.substring(11, 13));
					float dix = (float)(hour/24.0*averageWidth);
					// i1 is the number of days before today. A negative value means the date is
					// outside the axis, so the record is skipped and gets no position.
					int i1 = getI1Dimen(healthAddition);
					if(i1 < 0){
						continue;
					}
					// Both branches equal the general formula. Example: i1 = 2 gives baseX -
					// padding_20dp - 2 * averageWidth + width_15, which is width_15 right of that
					// day's label.
					if(i1 == 0){
						cx1 =baseX - CommonUtils.getDimens(R.dimen.padding_20dp) +CommonUtils.getDimens(R.dimen.width_15);
					}else{
						cx1 =baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - i1*averageWidth +CommonUtils.getDimens(R.dimen.width_15);
					}
					// The key is the index into healthAdditions, which getCurrentCircle passes to
					// the listener.
					hmPositon.put(i, (double) cx1);
					
					
					int measure3 = healthAddition.getHeart_rate();
					int measure1 = healthAddition.getDiastolic_pressure();
					int measure4 = healthAddition.getSystolic_pressure();
					int arm = healthAddition.getArm();
					/**
					 * 切换测量的左右臂
					 * */
					float radios = 8f;
					 // Arm 1 uses the left paints and arm 2 the right paints. Any other arm value
					 // draws no pressure points.
					 if(arm == 1){
						 cy1 = getCyBySize(measure1);
						 float cyLeftHigh = getCyBySize(measure4);
						 
						canvas.drawCircle(cx1, cy1, radios, paintLeftLow);
						canvas.drawCircle(cx1, cyLeftHigh, radios, paintLeftHigh);
						// The line joins to the previous left-arm point, passing over any
						// right-arm records in between.
						if (i > 0 && mLastCyLeftHigh != -1 && mLastCyLeftLow != -1) {
							canvas.drawLine(mLastCxLeft, mLastCyLeftLow, cx1, cy1, paintLeftLow);
							canvas.drawLine(mLastCxLeft, mLastCyLeftHigh, cx1, cyLeftHigh, paintLeftHigh);
						}
						mLastCyLeftLow = cy1;
						mLastCyLeftHigh = cyLeftHigh;
						mLastCxLeft = cx1;
					 }else if(arm == 2){
						 cy1 = getCyBySize(measure1);
						 float cyRightHigh = getCyBySize(measure4);
						 
						 canvas.drawCircle(cx1, cy1, radios, paintRightLow);
						 canvas.drawCircle(cx1, cyRightHigh, radios, paintRightHigh);
						 // The line joins to the previous right-arm point only.
						 if (i > 0 && mLastCyRightHigh != -1) {
							 canvas.drawLine(mLastCxRight, mLastCyRightLow, cx1, cy1, paintRightLow);
							 canvas.drawLine(mLastCxRight, mLastCyRightHigh, cx1, cyRightHigh, paintRightHigh);
						 }
						 mLastCyRightLow = cy1;
						 mLastCyRightHigh = cyRightHigh; 
						 mLastCxRight = cx1;
					 }
					 
					// Heart rate is plotted for every record with a check_time that falls on the
					// axis, whatever the arm value, and is linked to the previous record of any arm.
					float cy3 = getCyBySize(measure3);
					canvas.drawCircle(cx1, cy3, radios, paintHeartRate);
					if (i > 0 && mLastCyHeart != -1) {
						canvas.drawLine(mLastCx, mLastCyHeart, cx1, cy3, paintHeartRate);
					}
					mLastCx = cx1;
					mLastCyHeart = cy3;
					if (ExitApplication.isDebug) {
					}
					
				}
			}
		}
	}

	/**
	 * Returns how many days create_date lies before today, which equals its index in
	 * getAbscissaData2, or -1 when no case matches.
	 */
	private int getI1Dimen(HealthAddition healthAddition) {
		String create_date = healthAddition.getCreate_date();
		// create_date is read as year at 0-4, month at 5-7 and day from 8 to the end.
		String currentYear1 = create_date.substring(0, 4);
		String currentMonth1 = create_date.substring(5, 7);
		String currentDay1 = create_date.substring(8);
		int currentMonth2= formatDayAndMonth(currentMonth1);
		int currentDay2 = formatDayAndMonth(currentDay1);
		int temperatureMonth = getCurrentMonth();
		int temperatureDay = getCurrentDay();
		String currentYear2 = getCurrentTime().substring(0, 4);
		int i1 = -1;
		if(TextUtils.equals(currentYear1, currentYear2)){
			// Same month: today's day minus the record's day. For example, today the 9th and a
			// record on the 4th gives 5.
			if(currentMonth2 == temperatureMonth){
				i1 = temperatureDay-currentDay2;
			}else if(currentMonth2 == temperatureMonth-1){
				// Previous month: the rest of that month plus today's day. For example, today
				// March 5 and a record on February 20 in a non-leap year gives 28 - 20 + 5 = 13.
				i1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)),temperatureMonth-1)-currentDay2+temperatureDay;
			}else if(currentMonth2 == temperatureMonth-2){
				i1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)),temperatureMonth-2)-currentDay2+temperatureDay + getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)),temperatureMonth-1);
			}else if(currentMonth2 == temperatureMonth-3){
				i1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)),temperatureMonth-3)-currentDay2
						+temperatureDay + getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)),temperatureMonth-1)+

						getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)),temperatureMonth-2);
			}
		}else if(Integer.parseInt(currentYear1) == Integer.parseInt(currentYear2) - 1){
			// Across a year boundary only the previous year is counted. The whole previous months
			// in between are added from the prior year.
			if(currentMonth2 ==10 && temperatureMonth == 1){
				// Example: today January 3 and a record on October 25 of the prior year gives 31 -
				// 25 + 3 + 30 + 31 = 70.
				i1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1,10)-currentDay2+temperatureDay + getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1,11)+

						getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1,12);
			}else if(currentMonth2 == 11){
				if(temperatureMonth == 1){
					i1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1,11)-currentDay2
							+temperatureDay + getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1,12);
				}else if(temperatureMonth == 2){
					i1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)),temperatureMonth-1)-currentDay2
							+temperatureDay + getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1,11)+

							getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1,12);
				}
			}else if(currentMonth2 == 12){
				if(temperatureMonth == 1){
					// Example: today January 2 and a record on December 30 gives 31 - 30 + 2 = 3.
					i1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1,12)-currentDay2
							+temperatureDay;
				}else if(temperatureMonth == 2){
					i1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1,12)-currentDay2
							+temperatureDay + getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)),temperatureMonth-1);
				}else if(temperatureMonth == 3){
					i1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1,12)-currentDay2
							+temperatureDay + getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)),temperatureMonth-1)+

							getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)),temperatureMonth-2);
				}
			}
		}
		return i1;
	}

	/**
	 * Turns a two-digit field into an int, for example "07" to 7 and "12" to 12. A non-digit first
	 * character makes parseInt throw.
	 */
	private int formatDayAndMonth(String temperatureDay2) {
		int temperatureDay;
		if(Integer.parseInt(temperatureDay2.substring(0, 1))==0){
			temperatureDay = Integer.parseInt(temperatureDay2.substring(1));
		}else{
			temperatureDay = Integer.parseInt(temperatureDay2);
		}
		return temperatureDay;
	}
	/**
	 * 根据传的值，得到对应的Y坐标值
	 * 
	 * @param measure
	 * @return
	 */
	private float getCy(double measure) {
		// Maps a value onto the default rows 40/60/80/120/140/180. Each band spans one row height,
		// even though bands cover 20 or 40 units. Example: 100 lies in the 80-120 band, so it sits
		// half a row above row 2, at bottomLine - 2.5 * averageHeight. Values above 180 continue
		// at 20 units per row.
		float cy = bottomLine;
		if (measure <= 60) {
			cy = (float) (cy - (averageHeight * ((measure - 40) / 20)));
		} else if (measure <= 80) {
			cy = (float) (cy - (averageHeight * ((measure - 60) / 20))
					- averageHeight);
		} else if (measure <= 120) {
			cy = (float) (cy - (averageHeight * ((measure - 80) / 40))
					- 2 * averageHeight);
		} else if (measure <= 140) {
			cy = (float) (cy - (averageHeight * ((measure - 120) / 20))
					- 3 * averageHeight);
		} else if (measure <= 180) {
			cy = (float) (cy - (averageHeight * ((measure - 140) / 40))
					- 4 * averageHeight);
		} else {
			cy = (float) (cy - (averageHeight * ((measure - 180) / 20))
					- 5 * averageHeight);
		}
		return cy;

	}
	/**
	 * Rows are 10 units apart starting at mMin, so the result is bottomLine - averageHeight *
	 * (measure - mMin) / 10. Example: mMin 60 and measure 125 gives i = 6 and bottomLine - 6.5 *
	 * averageHeight.
	 */
	private float getCyBySize(double measure) {
		float cy = bottomLine;
		// A value at or below mMin, or above mMin + (mSize + 1) * 10, matches no band and stays at
		// bottomLine.
		for(int i = 0; i<=mSize;i++){
			if(measure <= mMin+(i+1)*10 && measure > mMin+i*10){
				cy = (float) (cy - (averageHeight * ((measure - mMin-i*10) / 10))
						- i * averageHeight);
				break;
			}
		}
		return cy;
	}
	/**
	 * 通过当前值得到，当前对应的X轴的位置
	 * 
	 * @param month
	 * @param day
	 * @return
	 */
	private int getCurrentPosition(int month, int day) {
		// Returns the first index in abscissaData with that month and day, or -1 when none
		// matches.
		int currentPosition = -1;
		for (int i = 0; i < abscissaData.size(); i++) {
			if (abscissaData.get(i).month == month && abscissaData.get(i).dayOfMonth == day) {
				currentPosition = i;
				break;
			}
		}
		return currentPosition;
	}

	private String getCurrentTime() {
		// 当前时间
		long time = System.currentTimeMillis();
		// Callers read only the date part (0-4, 5-7, 8-10), so the 12-hour clock and the spaces
		// after the date do not affect them.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
		return sDateFormat.format(new Date(time));

	}

	/**
	 * 绘制血压的每一行
	 * 
	 * @param canvas
	 */
	private void drawRow(Canvas canvas) {
		paint.setStrokeWidth(2);
		float startX = CommonUtils.getDimens(R.dimen.padding_30dp);
		float stopX = measureWidth;
		
		
		for (int i = 0; i < rowCharactor.length; i++) {
			paint.setColor(Color.parseColor("#cccccc"));
			paint.setStrokeWidth(2);
			// Row i sits at bottomLine - i * averageHeight with label rowCharactor[i], so after
			// setData row i stands for mMin + 10i, matching getCyBySize.
			float startY = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - averageHeight * i;
			float stopY = startY;
			canvas.drawLine(startX, startY, stopX, stopY, paint);
			drawCharactor(canvas, averageHeight, i, startY);
		}
	}

	/**
	 * 绘制血压对应的文字
	 * 
	 * @param canvas
	 * @param averageHeight
	 * @param i
	 * @param startY
	 */
	private void drawCharactor(Canvas canvas, float averageHeight, int i, float startY) {
		paint.setColor(Color.parseColor("#333333"));
		paint.setStrokeWidth(2);
		paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
		float x = CommonUtils.getDimens(R.dimen.padding_10);
		float y = startY - averageHeight / 10 +CommonUtils.getDimens(R.dimen.margin_8);
		// Every case draws the same way. Indices above 18 fall to default and get no label.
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
	 */
	private void drawBackground(Canvas canvas) {
		
		float left = 0;
		float top = 0;
		float right = measureWidth;
		// averageHeight divides the area above bottomLine by the number of labels. Rows run from 0
		// to n-1, so the top row is one spacing below the top edge.
		bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
		float bottom = bottomLine;
		averageHeight = bottom / rowCharactor.length;
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, top, right, bottom, paint);
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, bottom, right, bottom+(measureHeigth / 20), paint);
		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeWidth(3);
		// This draws the vertical centre line used for selection.
		canvas.drawLine(measureWidth/2, bottomLine, midLine, 0, paint);

		// 绘制坐标轴
		ArrayList<abscissaTime> abscissaData2 = getAbscissaData2();
		paint.setColor(Color.parseColor("#333333"));
		paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
		// Entry i is i days before today and is placed at baseX - padding_20dp - i * averageWidth.
		for (int i = 0; i < abscissaData2.size(); i++) {
			float y = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
			/** 第一个点距离基点20dp */
			if(i == 0){
				xPosition =  baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
			}else{
				xPosition =  baseX- (i*averageWidth) - CommonUtils.getDimens(R.dimen.padding_20dp);
			}
			
			// Labels that would fall into the left margin holding the row labels are skipped.
			if(xPosition>CommonUtils.getDimens(R.dimen.padding_30dp)){
				int month = abscissaData2.get(i).getMonth();
				int dayOfMonth = abscissaData2.get(i).getDayOfMonth();
				String monthStr="";
				String dayStr = "";
				if (month < 10) {
					monthStr = "0"+month;
				} else {
					monthStr = month + "";
				}
				if (dayOfMonth < 10) {
					dayStr = "0" + dayOfMonth;
				} else {
					dayStr = dayOfMonth + "";
				}
				String markDate = monthStr+"/" +dayStr;
				canvas.drawText(markDate, xPosition, y, paint);
			}
		}
		// After the loop, xPosition belongs to the oldest day, which the right-drag limit in
		// onTouchEvent checks.
		lastPosition = xPosition;

	}

	/**
	 * <p>
	 * functional describe: 获取某年的某月的最后一天
	 * </p>
	 * 
	 * @param year
	 * @param month
	 * @return
	 */
	public static int getMonthLastDay(int year, int month) {
		// The month argument is 1-based. roll changes only the day field, so from day 1 it wraps
		// to the last day of the same month. For example, month 2 in a leap year gives 29.
		Calendar a = Calendar.getInstance();
		a.set(Calendar.YEAR, year);
		a.set(Calendar.MONTH, month - 1);
		a.set(Calendar.DATE, 1);// 把日期设置为当月第一天
		a.roll(Calendar.DATE, -1);// 日期回滚一天，也就是最后一天
		return a.get(Calendar.DATE);
	}

	/**
	 * <p>
	 * functional describe: 获取坐标轴数据
	 * </p>
	 * 
	 * @return
	 */
	private ArrayList<abscissaTime> getAbscissaData2() {
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		String date = getCurrentTime();
		int currentYear = Integer.parseInt(date.substring(0, 4));
		int currentMonth = Integer.parseInt(date.substring(5, 7));
		int currentDay = Integer.parseInt(date.substring(8, 10));
		int dayOfMonth1 = -1;
		int dayOfMonth2 = -1;
		int dayOfMonth3 = -1;
		// These are the lengths of the three months before the current one, reaching back into the
		// prior year when needed.
		if (currentMonth > 1) {
			dayOfMonth1 = getMonthLastDay(currentYear, currentMonth - 1);
		} else {
			dayOfMonth1 = getMonthLastDay(currentYear - 1, 12);
		}
		if (currentMonth > 2) {
			dayOfMonth2 = getMonthLastDay(currentYear, currentMonth - 2);
		} else if (currentMonth == 2) {
			dayOfMonth2 = getMonthLastDay(currentYear - 1, 12);
		} else if (currentMonth == 1) {
			dayOfMonth2 = getMonthLastDay(currentYear - 1, 11);
		}
		if (currentMonth > 3) {
			dayOfMonth3 = getMonthLastDay(currentYear, currentMonth - 3);
		} else if (currentMonth == 3) {
			dayOfMonth3 = getMonthLastDay(currentYear - 1, 12);
		} else if (currentMonth == 2) {
			dayOfMonth3 = getMonthLastDay(currentYear - 1, 11);
		} else if (currentMonth == 1) {
			dayOfMonth3 = getMonthLastDay(currentYear - 1, 10);
		}
		
		// Entries run from newest to oldest, so an index equals days before today, as getI1Dimen
		// counts. Example: today February 5 gives 5 + 31 + 31 + 30 = 97 entries, and index 5 is
		// January 31.
		for (int i = currentDay; i >= 1; i--) {
			abscissaTime bean = new abscissaTime();
			bean.setYear(currentYear);
			bean.setMonth(currentMonth);
			bean.setDayOfMonth(i);
			abscissaData.add(bean);
		}
		for (int j = dayOfMonth1; j >= 1; j--) {
			abscissaTime bean = new abscissaTime();
			if (currentMonth > 1) {
				bean.setMonth(currentMonth - 1);
				bean.setYear(currentYear);
			} else {
				bean.setMonth(12);
				bean.setYear(currentYear - 1);
			}
			bean.setDayOfMonth(j);
			abscissaData.add(bean);
		}
		for (int n = dayOfMonth2; n >= 1; n--) {
			abscissaTime bean = new abscissaTime();
			if (currentMonth > 2) {
				bean.setMonth(currentMonth - 2);
				bean.setYear(currentYear);
			} else if (currentMonth == 2) {
				bean.setMonth(12);
				bean.setYear(currentYear - 1);
			} else if (currentMonth == 1) {
				bean.setMonth(11);
				bean.setYear(currentYear - 1);
			}
			bean.setDayOfMonth(n);
			abscissaData.add(bean);
		}
		
		for (int m = dayOfMonth3; m >= 1; m--) {
			abscissaTime bean = new abscissaTime();
			if (currentMonth > 3) {
				bean.setMonth(currentMonth - 3);
				bean.setYear(currentYear);
			} else if (currentMonth == 3) {
				bean.setMonth(12);
				bean.setYear(currentYear - 1);
			} else if (currentMonth == 2) {
				bean.setMonth(11);
				bean.setYear(currentYear - 1);
			} else if (currentMonth == 1) {
				bean.setMonth(10);
				bean.setYear(currentYear - 1);
			}
			bean.setDayOfMonth(m);
			abscissaData.add(bean);
		}
		return abscissaData;
	}
	
	public void setData(ArrayList<HealthAddition> healthAddition, double max, double min) {
		healthAdditions = healthAddition;
		// Widens the range to whole tens with one extra step each side. Example: max 145 and min
		// 72 give mMax 150, mMin 60, mSize 9, and labels 60 to 150.
		mMax = (int) ((Math.floor(max/10)+1)*10);
		mMin = (int) ((Math.floor(min/10)-1)*10);
		mSize = (mMax-mMin)/10;
		String[]  roe= new String[mSize+1];
		for(int i = 0;i<=mSize;i++){
			int k = mMin+i*10;
			// Values below 100 get two leading spaces so they line up with three-digit labels.
			if(k<100){
				roe[i] = "  "+k;
			}else{
				roe[i] = ""+k;
			}
		}
		
		rowCharactor = roe;
		for(int i = 0;i<rowCharactor.length;i++){
			
		}
		
		invalidate();
	}
	private void getCurrentCircle(){
		// Every recorded x within 5 px of midLine is reported, so more than one index can be sent,
		// in HashMap order.
		if(hmPositon.size()>0){
			for(Map.Entry<Integer,Double> entry:hmPositon.entrySet()){
				if(midLine>=entry.getValue()-5 && midLine<=entry.getValue()+5){
					mListener.onPositionChanged(entry.getKey());
				}
			}
		}
	}
	private int getCurrentDay() {
		// Each call reads the clock again. The leading zero is stripped as in formatDayAndMonth.
		String currentTime = getCurrentTime().substring(8, 10);
		int currentDay = 0;
		if(Integer.parseInt(currentTime.substring(0, 1))==0){
			currentDay = Integer.parseInt(currentTime.substring(1));
		}else{
			currentDay = Integer.parseInt(currentTime);
		}
		
		return currentDay;
	}
	private int getCurrentMonth(){
		String month = getCurrentTime().substring(5, 7);
		int currentMonth = 0;
		if(Integer.parseInt(month.substring(0, 1))==0){
			currentMonth = Integer.parseInt(month.substring(1));
		}else{
			currentMonth = Integer.parseInt(month);
		}
		return currentMonth;
	}
	/**
	 * Receives the index, in the list given to setData, of a record drawn under the centre line.
	 */
	public  interface PositionChangedListener{
		public void onPositionChanged(int position);
	}
	public void setOnPositionChangedListener(PositionChangedListener listener){
		mListener = listener;
	}
}
