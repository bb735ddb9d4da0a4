/*
 * Draws a horizontally draggable chart of foot-temperature records, with one column per day
 * running from today back through the rest of the current month and the three whole months before
 * it, and today at the right. onMeasure fixes the width, the center line and the starting anchor
 * baseX. Each onDraw then runs drawBackground, which derives bottomLine and averageHeight and
 * places the date labels, before drawRow and drawAbscissa use those values for the grid and the
 * plotted points. A record's column comes from getI1Dimen, which counts days back from today, the
 * same numbering as the label list built by getAbscissaData2. Drags move baseX and redraw, and
 * lift-off compares the point positions kept from the last draw against the center line and
 * reports matches to the listener.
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
import java.util.Set;

public class FootTempMonth extends View {
	private float xPosition;
	/**
	 * X of the vertical center line; drawn by drawBackground, used as the leftward drag limit and
	 * as the target when picking a point on lift-off.
	 */
	private float midLine;
	private Paint paint;
	private Scroller scroller;
	private Paint paintLeftLow, paintRightLow, paintRightHigh;
	private Paint paintBloodSuger;
	private float mLastCyLeftLow = -1, mLastCyLeftHigh = -1,
			mLastCyRightHigh = -1;
	private float mLastCyRightLow = -1;
	/**
	 * mLastCx and mLastCy hold the previous plotted point within one drawAbscissa pass; -1 means
	 * none yet, so the first point gets no connecting segment.
	 */
	private float mLastCy = -1;
	private float mLastCx = -1;
	private float mLastCxRight = -1;
	private Paint paintHeartRate;
	private float cx2;
	
	/**
	 * Horizontal distance between neighbouring day columns, shared by the date labels and the
	 * plotted points.
	 */
	private float averageWidth;
	/**
	 * Vertical gap between grid lines, recomputed by drawBackground as bottomLine split into one
	 * band per row label; zero until the first draw.
	 */
	private float averageHeight;
	private PositionChangedListener mListener;

	private String[] rowCharactor = { "冰凉",
			"正常", "温热" };
	
	private String[] rowCharactor2 = { "0", 
			"1", "2", "3" };
	/**
	 * X of today's column before the padding_20dp offset; starts near the right edge and is moved
	 * by horizontal drags.
	 */
	private float baseX;

	/**
	 * Receives the index, in the list given to setData, of a point left on the center line after a
	 * drag.
	 */
	public interface PositionChangedListener {
		void onPositionChanged(int index);
	}
	
	private int measureWidth;
	private int measureHeigth;
	private ArrayList<abscissaTime> abscissaData;

	public FootTempMonth(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initePaint();
	}

	public FootTempMonth(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public FootTempMonth(Context context) {
		this(context, null);
	}

	/**
	 * 测量view的宽高，非精确模式时宽高为0
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 分别获取宽模式，宽值，高模式，高值
		int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
		int specModeWidthSize = MeasureSpec.getSize(widthMeasureSpec);
		int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
		int specModeHeightSize = MeasureSpec.getSize(heightMeasureSpec);
		int width = 0;
		int height = 0;
		if (specModeWidth == MeasureSpec.EXACTLY) {
			width = specModeWidthSize;
		}
		if (specModeHeight == MeasureSpec.EXACTLY) {
			height = specModeHeightSize;
		}
		setMeasuredDimension(width, height);

		WindowManager wm = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		// 获取视图的高度
		measureHeigth = height;
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);
		// Integer division: a 721 px width gives a center of 360.
		midLine = measureWidth/2;
		averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils.getDimens(R.dimen.margin_5);
		// Each measure pass puts baseX back at its start, so a re-measure discards any drag offset
		// and today's column returns near the right edge.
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
		// Only computeScroll reads this scroller; it moves the view while an animation on it is in
		// progress.
		scroller = new Scroller(getContext());
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Order matters: drawBackground sets bottomLine, averageHeight and lastPosition, which
		// drawRow, drawAbscissa and onTouchEvent read.
		drawBackground(canvas);
		// 画Y轴
		drawRow(canvas);
		// 画天数
		drawAbscissa(canvas);

	}
	
	private float downX,downY;
	float totalDix = 0;
	/**
	 * X of the oldest date label from the last draw, even when that label is hidden; caps how far
	 * a rightward drag may go.
	 */
	float lastPosition = 0;
	/**
	 * Maps each plotted entry's index in the setData list to its circle's x; cleared and refilled
	 * on every drawAbscissa, so it holds only the last frame and lacks skipped entries.
	 */
	private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();
	/**
	 * Y of the plot baseline, height minus dialog_item_height, set in drawBackground.
	 */
	private float bottomLine;
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean isDisPatch = true;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			// 由于操作栏处于画布范围内，同时view本身继承View，所以直接没有相应事件在此处处理
			// 因此预留与操作栏高度相同的区域直接把事件分发给父控件
			if (downY > bottomLine + measureHeigth / 20) {
				return super.onTouchEvent(event);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (mListener != null) {
				// Uses the positions from the last draw, so the result matches what was on screen
				// when the finger lifted.
				getCurrentCircle();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float moveX = event.getX();
			// dix is the step since the last applied move, because downX is advanced after each
			// applied step.
			float dix = moveX - downX;
			totalDix += dix;
			// 左右滑动达到极限时，归还事件的处理权限给父控件
			if (dix < 0 && baseX <= midLine - averageWidth) { 
				baseX = midLine;
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			} else if (lastPosition >= averageWidth + CommonUtils.getDimens(R.dimen.padding_10) && dix > 0) {  
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			} else {
				// A positive dix moves every label and point right, bringing older days into view.
				baseX += dix;
				downX = moveX;
			}
			break;
		}
		// isDisPatch stays true, so every path that reaches here asks the parent not to intercept,
		// keeping horizontal drags in this view; invalidate then redraws with the new baseX.
		getParent().requestDisallowInterceptTouchEvent(isDisPatch);
		invalidate();
		return true;

	}

	/**
	 * Negates x, so a positive value shifts content to the right; computeScroll goes through this
	 * method.
	 */
	public void scrollTo(int x) {
		super.scrollTo(-x, 0);
	}

	/**
	 * 因为将会对scrollTo和getScrollX做取反处理，所以重写此处的取值方法，防止调用错乱
	 * */
	private int MygetScollX() {
		return -getScrollX();
	}

	@Override
	public void computeScroll() {
		// computeScrollOffset is true while an animation is in progress; invalidate keeps frames
		// coming until it ends.
		if (scroller.computeScrollOffset()) {
			int currX = scroller.getCurrX();
			scrollTo(currX);
			invalidate();
		}
	}
	
	/**
	 * 某一年 的月视图
	 * @param year
	 * @return
	 */
	private ArrayList<abscissaTime> getAbscissaData(int year) {
		// Produces one entry per calendar day of the given year in date order, months stored
		// 1-based; getActualMaximum gives February 28 or 29 entries.
		ArrayList<abscissaTime> abscissaData2 = new ArrayList<abscissaTime>();
		final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		Calendar calendar = Calendar.getInstance();
		for (int m = 0; m <= 11; m++) {
			// Calendar months are 0-based, hence m + 1 when building the entry.
			calendar.set(year, m, 1);
			int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			for (int d = 1; d < maxDay + 1; d++) {
				abscissaTime abscissaTime = new abscissaTime(year, m + 1, d);
				abscissaData2.add(abscissaTime);
			}
		}
		return abscissaData2;
	}
	
	/**
	 * 画曲线图
	 * @param canvas
	 */
	private void drawAbscissa(Canvas canvas) {

		// 重置上一个点的坐标
		mLastCyLeftLow = -1;
		mLastCyLeftHigh = -1;
		mLastCyRightHigh = -1;
		mLastCyRightLow = -1;
		mLastCy = -1;
		mLastCx = -1;
		mLastCxRight = -1;
		hmPositon.clear();

		// A null list, as before setData is called, draws no points.
		if (bloodGlucoseList != null) {
			float divideBottomLine = bottomLine + measureHeigth / 40;
			for (int i = 0; i <= bloodGlucoseList.size() - 1; i++) {
				paint.setColor(Color.parseColor("#333333"));
				paint.setStrokeWidth(1);
				// 画字符
				paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
				
				TemperatureDTO healthAddition =  bloodGlucoseList.get(i);
				
				String date = healthAddition.getCreate_date();
				// Column index in days before today; -1 means outside the four-month window, and a
				// day later than today in the current month also comes out negative, so such
				// records are skipped.
				int i1 = getI1Dimen(healthAddition);
				if (i1 < 0) {
					continue;
				}
				// Only values 1 to 4 are placed on a grid line: 1 on the top line two bands up, 2
				// on the middle line, 3 and 4 on the baseline; any other value leaves cyGlu at 0,
				// the top edge of the view.
				int dietType = healthAddition.getExtremities_temperature();
				float cyGlu = 0;
				float radio = 8;
				if(dietType == 1){
					cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 2*averageHeight;
				}else if(dietType == 2){
					cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 1*averageHeight;
				}else if (dietType == 3) {
					cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 0*averageHeight;
					
				}else if(dietType ==4){
					cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 0*averageHeight;
					
				}
				
				
				float padding = (float) (1.0*(CommonUtils.getDimens(R.dimen.margin_55)/2));
				// Same x as the label for day i1 in drawBackground, shifted right by width_15; for
				// example i1 = 3 puts the point three averageWidth left of today's column.
				float cxGlu =baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - i1 * averageWidth+ CommonUtils.getDimens(R.dimen.width_15);
				
				
				canvas.drawCircle(cxGlu, cyGlu, radio,
						paintBloodSuger);
				
				// Segments join consecutive drawn entries in list order, not date order, and pass
				// over records that were not drawn.
				if (mLastCx != -1) {
					canvas.drawLine(mLastCx, mLastCy, cxGlu,
							cyGlu, paintBloodSuger);
				}
				mLastCx = cxGlu;
				mLastCy = cyGlu;
				// Keyed by list index i, which is what the listener later receives.
				hmPositon.put(i, (double) cxGlu);
			}
		}
	}
	
	/**
	 * 获取当前数据距离今天的距离
	 * @param healthAddition
	 * @return
	 */
	private int getI1Dimen(TemperatureDTO healthAddition) {
		// create_date must be shaped yyyy?MM?dd with nothing after the day: the day is taken from
		// index 8 to the end, so trailing text such as a time makes parsing throw
		// NumberFormatException.
		String check_date = healthAddition.getCreate_date();
		String dataYear = check_date.substring(0, 4);
		String dataMonth =check_date.substring(5, 7);
		String dataDay =check_date.substring(8);
		
		
		int month = formatDayAndMonth(dataMonth);
		int day = formatDayAndMonth(dataDay);
		
		// Today's values are re-read from the clock on each call, so once per record per draw.
		int currentMonth = getCurrentMonth();
		int currentDay = getCurrentDay();
		
		String currentYear = getCurrentTime().substring(0, 4);
		int i1 = -1;
		
		// Years are compared as text, and only months up to three back are handled; any other
		// month keeps i1 at -1.
		if(TextUtils.equals(dataYear, currentYear)){
			if(month == currentMonth){
				
				// Example: today the 15th, record the 10th, giving 5.
				i1 = currentDay - day;
				
			}else if(month == currentMonth-1){
				int lastMonthDays = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-1);
				// Example: today the 3rd, record the 27th of a 28-day previous month, giving 28 −
				// 27 + 3 = 4.
				i1 = lastMonthDays - day+currentDay;
				
			}else if(month == currentMonth-2){
				
				int lastMonthDays2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-1);
				int lastMonthDays3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-2);
				// Days left in the record's month, plus the whole month between, plus today's day:
				// the 20th of a 31-day month seen on the 3rd after a 28-day month gives 31 − 20 +
				// 3 + 28 = 42.
				i1 = lastMonthDays3 - day+currentDay+lastMonthDays2;
				
			}else if(month == currentMonth-3){
				int lastMonthDays2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-1);
				int lastMonthDays3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-2);
				int lastMonthDays4 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-3);
				
				// Same sum, extended by one more full month.
				i1 = lastMonthDays4 - day+currentDay+lastMonthDays2+lastMonthDays3;
			}
		}else{
			// This branch handles a record from last year, used when the window crosses January.
			// Month 10 is in the window only while today is in January, so October, November and
			// December of last year are all counted.
			if(month == 10 && currentMonth == 1){
				int lastMonthDays10 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 10);
				int lastMonthDays11 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 11);
				int lastMonthDays12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 12);
				
				// Example: the 25th of a 31-day October seen on the 2nd, with 30 and 31 days for
				// November and December, gives 31 − 25 + 2 + 30 + 31 = 69.
				i1 = lastMonthDays10 - day+currentDay+lastMonthDays11+lastMonthDays12;
				
			}else if(month == 11){
				if(currentMonth == 1){
					int lastMonthDays11 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 11);
					int lastMonthDays12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 12);
					
					i1 = lastMonthDays11 - day+currentDay+lastMonthDays12;
				}else if(currentMonth == 2){
					int lastMonthDays1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-1);
					
					int lastMonthDays11 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 11);
					int lastMonthDays12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 12);
					i1 = lastMonthDays11 - day+currentDay+lastMonthDays1+lastMonthDays12;
					
				}
			}else if(month == 12){
				if(currentMonth == 1){
					int lastMonthDays12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 12);
					// Example: the 30th of December seen on the 5th gives 31 − 30 + 5 = 6.
					i1 = lastMonthDays12 - day+currentDay;
				}else if(currentMonth == 2){
					
					int lastMonthDays1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-1);
					int lastMonthDays12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 12);
					i1 = lastMonthDays12 - day+currentDay + lastMonthDays1;
				}else if(currentMonth == 3){
					int lastMonthDays1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-1);
					int lastMonthDays2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-2);
					int lastMonthDays12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 12);
					i1 = lastMonthDays12 - day+currentDay + lastMonthDays1+lastMonthDays2;
				}
			}
		}
		return i1;
	}

	/**
	 * Drops a leading '0' before parsing, so "07" gives 7; a non-digit anywhere makes
	 * Integer.parseInt throw.
	 */
	private int formatDayAndMonth(String string) {
		int resultData = 0;
		if(Integer.parseInt(string.substring(0, 1)) == 0){
			resultData = Integer.parseInt(string.substring(1));
		}else{
			resultData = Integer.parseInt(string);
		}
		return resultData;
	}
	
	
	private float getCy(double checkValue) {
		// Every band applies the same linear map, cy = baseline − averageHeight × (value − 2) / 2,
		// so a value of 2 lands on the baseline and every 2 units rise one row; for example 5
		// gives baseline − 1.5 × averageHeight. Values above 16 fall through and stay on the
		// baseline.
		float originCy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);// 基线
		float cy = originCy;
		if (checkValue <= 4) {
			 cy = (float) (cy - averageHeight*
					((checkValue-2.0)/2));
		} else if (checkValue <= 6) {
			cy = (float) (cy - averageHeight*
					((checkValue-4.0)/2) - averageHeight);
		} else if (checkValue <=8) {
			cy = (float) (cy - averageHeight*
					((checkValue-6.0)/2) - averageHeight*2);
		} else if (checkValue <= 10) {
			cy = (float) (cy - averageHeight*
					((checkValue-8.0)/2) - averageHeight*3);
		} else if (checkValue <=12) {
			cy = (float) (cy - averageHeight*
					((checkValue-10.0)/2) - averageHeight*4);
		} else if (checkValue <=14) {
			cy = (float) (cy - averageHeight*
					((checkValue-12.0)/2) - averageHeight*5);
		} else if (checkValue <=16) {
			cy = (float) (cy - averageHeight*
					((checkValue-14.0)/2) - averageHeight*6);
		} 
		return cy;
	}
	
	
	/**
	 * 根据月和日获取在数据条中的位置（找到为止）
	 * @param month
	 * @param day
	 * @return 位置
	 */
	private int getCurrentPosition(int month,int day) {
		// Linear scan that returns the first entry whose month and day match, ignoring the year;
		// -1 when none matches.
		int currentPosition = -1;
		for (int i = 0; i < abscissaData.size(); i++) {
			if(abscissaData.get(i).month == month
					&& abscissaData.get(i).dayOfMonth == day){
				currentPosition = i;
				break;
			}
		}
		return currentPosition;
	}
	
	private String getCurrentTime() {
		long time = System.currentTimeMillis(); 
		// The date fields sit at fixed offsets 0–4, 5–7 and 8–10 of this pattern, which the other
		// methods cut out with substring; hh is 12-hour, but only the date part is read.
		SimpleDateFormat sDateFormat    =   new    SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");       
		String    date    =    sDateFormat.format(new    Date(time)); 
		return date;
		
	}
	
	/**
	 * 画Y轴
	 */
	private void drawRow(Canvas canvas) {
		paint.setColor(Color.parseColor("#39C8FF"));
		paint.setStrokeWidth(1);
		// Grid lines start at padding_30dp, leaving the left margin to the row labels drawn at x =
		// 0.
		float startX = CommonUtils.getDimens(R.dimen.padding_30dp);
		float stopX = measureWidth;

		for (int i = 0; i < rowCharactor.length; i++) {
			paint.setColor(Color.parseColor("#cccccc"));
			paint.setStrokeWidth(1);

			// Row i sits i bands above the baseline; with three labels the lines fall at
			// bottomLine, two thirds of it and one third of it.
			float startY = (float) measureHeigth
					- CommonUtils.getDimens(R.dimen.dialog_item_height) - i * averageHeight;
			float stopY = startY;

			canvas.drawLine(startX, startY, stopX, stopY, paint);
			drawCharactor(canvas, averageHeight, i, startY);

		}
	}

	private void drawCharactor(Canvas canvas, float everyRowSpaceHeight, int i, float startY) {
		paint.setColor(Color.parseColor("#333333"));
		paint.setStrokeWidth(1);
		paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
		float x = 0;
		float percent = everyRowSpaceHeight / 10;
		// The label's text baseline sits a tenth of a band above the line, then is pushed down by
		// margin_7.
		float y = startY-percent+CommonUtils.getDimens(R.dimen.margin_7);
		// Every listed index draws its label the same way; an index of 8 or more draws nothing.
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
	 * 画背景
	 * 
	 * @param canvas
	 */
	private void drawBackground(Canvas canvas) {

		 float left = 0;
		float top = 0;
		float right = measureWidth;
		// bottomLine and averageHeight are derived here on every draw and drawRow and drawAbscissa
		// depend on them, so this must run first in onDraw.
		bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
		averageHeight =  bottomLine / rowCharactor.length;

		// 矩形
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, top, right, bottomLine, paint);

		paint.setColor(Color.parseColor("#ffffff"));
		// 矩形20
		canvas.drawRect(left, bottomLine, right, bottomLine + measureHeigth / 20,
				paint);

		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeWidth(3);
		// A 3 px vertical line along the center, from the baseline to the top.
		canvas.drawLine(measureWidth/2, bottomLine, midLine, 0, paint);
		
		//画出X轴的日期
		ArrayList<abscissaTime> abscissaData2 = getAbscissaData2();
		paint.setColor(Color.parseColor("#333333"));  
		paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
		for (int i = 0; i < abscissaData2.size(); i++) {
			// Index i is i days before today, so each label sits one averageWidth further left;
			// the i == 0 branch gives the same value as the general formula.
			float y = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
			
			if (i == 0) {
				xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
			} else {
				xPosition = baseX - i * averageWidth- CommonUtils.getDimens(R.dimen.padding_20dp);
			}
			// 让天数于Y轴重合的区域不显示出来
			if(xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)){
				
				int month = abscissaData2.get(i).getMonth();
				int day = abscissaData2.get(i).getDayOfMonth();
				// Zero-padded to MM/dd, so month 3 day 7 gives "03/07".
				String monthCopy = "";
				String dayCopy = "";
				if(month < 10){
					monthCopy = "0"+month;
				}else{
					monthCopy = ""+month;
				}
				if(day < 10){
					dayCopy = "0"+day;
				}else{
					dayCopy = ""+day;
				}
				String text = monthCopy+"/"+dayCopy;
				canvas.drawText(text, xPosition, y, paint);
			}
		}
		// Holds the x of the oldest label whether or not it was shown, for the rightward drag
		// limit.
		lastPosition = xPosition;

	}
	
	// 求出该月的天数
	public static int getMonthLastDay(int year, int month) {
		// Calendar months are 0-based, hence month - 1; rolling DATE back from day 1 wraps within
		// the same month to its last day without changing the month, so a leap-year February gives
		// 29.
		Calendar a = Calendar.getInstance();
		a.set(Calendar.YEAR, year);
		a.set(Calendar.MONTH, month - 1);
		a.set(Calendar.DATE, 1);// 把日期设置为当月第一天
		a.roll(Calendar.DATE, -1);// 日期回滚一天，也就是最后一天
		return a.get(Calendar.DATE);

	}
	// 加载当前月及前三个月的天数
	private ArrayList<abscissaTime> getAbscissaData2() {
		// Entries run from today back to day 1 of the current month, then through each of the
		// three previous whole months from last day to first, crossing into the previous year when
		// needed. With today the 3rd and previous months of 28, 31 and 31 days that is 3 + 28 + 31
		// + 31 = 93 entries, and index k is k days before today, the numbering getI1Dimen
		// produces.
		ArrayList<abscissaTime> abscissaData2 = new ArrayList<abscissaTime>();
		// 获取当前时间
		String time = getCurrentTime();
		int year = Integer.parseInt(time.substring(0, 4));
		int month = Integer.parseInt(time.substring(5, 7));
		int day = Integer.parseInt(time.substring(8, 10));
		// month1 to month3 hold the day counts of the three previous months, not month numbers.
		int month1 = -1;
		int month2 = -1;
		int month3 =-1;
		if(month > 1){
			month1 = getMonthLastDay(year, month-1);
		}else{
			month1 = getMonthLastDay(year-1, 12);
		}
		
		if(month > 2){
			month2 = getMonthLastDay(year, month-2);
		}else if(month == 2){
			month2 = getMonthLastDay(year-1, 12);
		}else if(month == 1){
			month2 = getMonthLastDay(year-1, 11);
		}
		
		if(month > 3){
			month3 = getMonthLastDay(year, month-3);
		}else if(month == 3){
			month3 = getMonthLastDay(year-1, 12);
		}else if(month == 2){
			month3 = getMonthLastDay(year-1, 11);
		}else if(month == 1){
			month3 = getMonthLastDay(year-1, 10);
		}
		
		// Current month from today down to the 1st; days after today are not listed.
		for (int d = day; d >= 1; d--) {
			abscissaTime abscissaTime = new abscissaTime();
			abscissaTime.setYear(year);
			abscissaTime.setMonth(month);
			abscissaTime.setDayOfMonth(d);
			abscissaData2.add(abscissaTime);
		}
		
		// Previous month, wrapping to December of the prior year when today is in January.
		for(int d =month1;d>=1;d--){
			abscissaTime abscissaTime = new abscissaTime();
			if(month>1){
				abscissaTime.setMonth(month-1);
				abscissaTime.setYear(year);
			}else{
				abscissaTime.setMonth(12);
				abscissaTime.setYear(year-1);
			}
			
			abscissaTime.setDayOfMonth(d);
			abscissaData2.add(abscissaTime);
		}
		
		for(int d =month2;d>=1;d--){
			abscissaTime abscissaTime = new abscissaTime();
			if(month>2){
				abscissaTime.setMonth(month-2);
				abscissaTime.setYear(year);
			}else if(month == 2){
				abscissaTime.setMonth(12);
				abscissaTime.setYear(year-1);
			}else if(month == 1){
				abscissaTime.setMonth(11);
				abscissaTime.setYear(year-1);
			}
			
			abscissaTime.setDayOfMonth(d);
			abscissaData2.add(abscissaTime);
		}
		
		for(int d =month3;d>=1;d--){
			abscissaTime abscissaTime = new abscissaTime();
			if(month>3){
				abscissaTime.setMonth(month-3);
				abscissaTime.setYear(year);
			}else if(month == 3){
				abscissaTime.setMonth(12);
				abscissaTime.setYear(year-1);
			}else if(month == 2){
				abscissaTime.setMonth(11);
				abscissaTime.setYear(year-1);
			}else if(month == 1){
				abscissaTime.setMonth(10);
				abscissaTime.setYear(year-1);
			}
			
			abscissaTime.setDayOfMonth(d);
			abscissaData2.add(abscissaTime);
		}
		
		return abscissaData2;
	}
	
	private ArrayList<TemperatureDTO> bloodGlucoseList;

	public void setData(ArrayList<TemperatureDTO> bloodSugarList) {
		// The list is kept as given and read on every draw; null clears the points.
		bloodGlucoseList = bloodSugarList;
		invalidate();
	}
	
	/**
	 * Reports every key in hmPositon whose stored X lies within 5 px of the center line.
	 */
	private void getCurrentCircle() {
		// Keys are list indexes from the last draw; when several points lie within 5 px, each is
		// reported, in HashMap order, which has no defined sequence.
		if (hmPositon.size() > 0) {
			Set<Map.Entry<Integer, Double>> entrySet = hmPositon.entrySet();
			Iterator<Map.Entry<Integer, Double>> iterator = entrySet.iterator();
			while (iterator.hasNext()) {
				Map.Entry<Integer, Double> next = iterator.next();
				if (midLine >= next.getValue() - 5
						&& midLine <= next.getValue() + 5) {
					mListener.onPositionChanged(next.getKey());
				}
			}
		}

	}
	private int getCurrentDay(){
		// The day is cut from characters 8–10 of the formatted clock time, with a leading zero
		// dropped.
		String time = getCurrentTime();
		String day =time.substring(8, 10);
		String dayOne = day.substring(0, 1);
		int currentDay  = 0;
		if(Integer.parseInt(dayOne) == 0){
			currentDay = Integer.parseInt(day.substring(1));
		}else{
			currentDay = Integer.parseInt(day);
		}
		
		return currentDay;
	}
	
	private int getCurrentMonth(){
		// The month comes from characters 5–7, parsed the same way as in getCurrentDay.
		String time = getCurrentTime();
		String day =time.substring(5, 7);
		String dayOne = day.substring(0, 1);
		int currentMonth  = 0;
		if(Integer.parseInt(dayOne) == 0){
			currentMonth = Integer.parseInt(day.substring(1));
		}else{
			currentMonth = Integer.parseInt(day);
		}
		
		return currentMonth;
	}

	public void setOnPositionChangedListener(PositionChangedListener listener) {
		// Null is allowed; onTouchEvent then skips the point lookup on lift-off.
		mListener = listener;
	}
	
}
