/*
 * Draws a horizontally draggable daily chart: a bottom strip of "MM/dd" date labels running from
 * today back through the previous month, four grid rows labelled 0 to 3, and one circle per
 * StoolsDTO record, joined in list order by lines. A record's column is its distance in days
 * before today, and its row is its stools count. onDraw must run drawBackground first, because it
 * computes bottomLine, averageHeight and lastPosition, which drawRow, drawAbscissa and
 * onTouchEvent read. Dragging shifts baseX, and every date and point is placed relative to it. On
 * finger release, any point lying within 5 px of the vertical centre line is reported to the
 * PositionChangedListener by its index in the list given to setData.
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
import com.elvano.healthyarchives.com.jklc.entity.StoolsDTO;
import com.elvano.healthyarchives.com.jklc.entity.abscissaTime;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ShitWeekLand extends View {
	private Paint paint,paintBloodSuger,paintLeftLow,paintRightHigh,paintRightLow,paintHeartRate;
	private Scroller scroller; // 容纳拖动动画类
	private float downX, downY; // 用于记录箭头的开始点

	/**
	 * Initialised in onMeasure and then moved by each drag delta; today's date column sits
	 * padding_20dp to the left of it.
	 */
	private float baseX; // 下层的坐标原点
	private int measureHeigth;
	private int measureWidth;
	/**
	 * Y of the lowest grid row (row 0), recomputed by drawBackground on every frame as
	 * measureHeigth minus dialog_item_height.
	 */
	private float bottomLine;
	private float averageWidth;// 两个整数之间在X轴间的差值
	private float averageHeight;// 两个整数之间在Y轴间的差值
	/**
	 * X of the most recent date column placed by drawBackground; after its loop this holds the
	 * oldest column's x.
	 */
	private float xPosition;
	private String[] rowCharactor = { "0", "1", "2","3" };
	float totalDix = 0;
	/**
	 * Copy of xPosition from the last frame, so the x of the oldest date column; onTouchEvent uses
	 * it to stop rightward drags.
	 */
	float lastPosition = 0;
	/**
	 * Half the measured width: the vertical selection axis that getCurrentCircle tests point x
	 * values against.
	 */
	private float midLine;
	/**
	 * Maps each plotted record's index in bloodGlucoseList to its circle x for the current frame;
	 * cleared and refilled by drawAbscissa.
	 */
	private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();
	
	private ArrayList<StoolsDTO> bloodGlucoseList;
	private ArrayList<abscissaTime> abscissaData;

	/**
	 * A value of -1 means "no previous point yet"; drawAbscissa resets these at the start of every
	 * frame.
	 */
	private float mLastCy = -1F,mLastCyLeftLow = -1F,mLastCyLeftHigh = -1F,mLastCyRightHigh = -1F,mLastCyRightLow = -1F;
	private float mLastCx = -1F,mLastCxRight = -1F;

	private PositionChangedListener mListener;

	public ShitWeekLand(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initePaint();
	}

	public ShitWeekLand(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public ShitWeekLand(Context context) {
		this(context, null);
	}

	/**
	 * Any width or height not given in EXACTLY mode is measured as zero.
	 */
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
			width = widthSize;
		}
		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSize;
		}

		setMeasuredDimension(width, height);
		WindowManager manager = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		measureHeigth = height;
		// Taken from the spec size whatever the mode, so the drawing width is set even when the
		// measured width is zero.
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);
		midLine = measureWidth / 2;
		// Horizontal spacing between two adjacent day columns.
		averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils.getDimens(R.dimen.margin_5);
		// Initial origin, dialog_item_height in from the right edge, so today starts near the
		// right side.
		baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
	}

	private void initePaint() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.parseColor("#1698CC"));
		paintBloodSuger = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintBloodSuger.setColor(Color.parseColor("#EE690D"));
		paintLeftLow = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintLeftLow.setColor(Color.parseColor("#D74A64"));
		paintRightLow = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintRightLow.setColor(Color.parseColor("#DECF22"));
		paintRightHigh = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintRightHigh.setColor(Color.parseColor("#1FC5CD"));
		paintHeartRate = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintHeartRate.setColor(Color.parseColor("#A128D0"));
		
		// Drives computeScroll; nothing else reads it.
		scroller = new Scroller(getContext());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Order matters: drawBackground sets bottomLine and averageHeight before drawRow and
		// drawAbscissa use them.
		drawBackground(canvas);
		drawRow(canvas);
		drawAbscissa(canvas);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean isConsume = true;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN :
				downX = event.getX();
				downY = event.getY();
				// Touches below the white date strip (bottomLine plus measureHeigth/20) are left
				// to default handling rather than captured.
				if(downY > bottomLine + (measureHeigth / 20)){
					return super.onTouchEvent(event);
				}else{
					break;
				}
			case MotionEvent.ACTION_MOVE : 
				float x = event.getX();
				float dix = x - downX;
				totalDix = totalDix + dix;
				// A leftward drag once baseX is at or left of midLine minus averageWidth snaps
				// baseX back to midLine and lets the parent intercept. Example: width 1000 gives
				// midLine 500; if averageWidth were 60, any left move with baseX ≤ 440 resets
				// baseX to 500.
				if (dix < 0 && baseX <= (midLine - averageWidth)) {
					baseX = midLine;
					getParent().requestDisallowInterceptTouchEvent(false);
					return super.onTouchEvent(event);
				} else if (lastPosition >= averageWidth + CommonUtils.getDimens(R.dimen.padding_10) && dix > 0) {
					getParent().requestDisallowInterceptTouchEvent(false);
					return super.onTouchEvent(event);
				} else {
					// downX is moved to x so that the next ACTION_MOVE delta is measured from this
					// event rather than from the original press.
					baseX = baseX + dix;
					downX = x;
				}
				break;
			case MotionEvent.ACTION_UP : 
				// getCurrentCircle calls mListener without a null check, so it runs only when a
				// listener is set.
				if (mListener != null) {
					getCurrentCircle();
				}
				break;
		}
		// For consumed events the parent is told not to intercept, so horizontal drags stay in
		// this view; then a redraw applies the new baseX.
		getParent().requestDisallowInterceptTouchEvent(true);
		invalidate();
		return isConsume;
	}
	
	/**
	 * Negates x, so a positive value moves the content to the right; computeScroll passes the
	 * Scroller's current x through here.
	 */
	public void scrollTo(int newX) {
		super.scrollTo(-newX, 0);
	}

	/**
	 * Inverse of scrollTo: returns the offset in the same positive-to-the-right sense.
	 */
	private int MygetScollX() {
		return -getScrollX();
	}

	@Override
	public void computeScroll() {
		// While the Scroller animation is running, applies its current x and invalidates again to
		// produce the next frame.
		if (scroller.computeScrollOffset()) {
			int newX = scroller.getCurrX();
			this.scrollTo(newX);
			invalidate();
		}
	}

	/**
	 * Returns one entry per calendar day of the given year, with 1-based months in the entries
	 * while Calendar uses 0-based months; for example 2024 yields 366 entries.
	 */
	private ArrayList<abscissaTime> getAbscissaData(int year) {
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd");
		Calendar calendar = Calendar.getInstance();
		for (int i = 0; i <= 11; i++) {
			// The day is set to 1 before getActualMaximum so the maximum is computed for month i
			// itself.
			calendar.set(year, i, 1);
			int month_1 = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			for (int j = 1; j < month_1 + 1; j++) {
				abscissaTime abscissaTime = new abscissaTime(year, i + 1, j);
				abscissaData.add(abscissaTime);
			}
		}
		return abscissaData;
	}
	
	private void drawAbscissa(Canvas canvas) {
		mLastCyLeftLow = -1F;
		mLastCyLeftHigh = -1F;
		mLastCyRightHigh = -1F;
		mLastCyRightLow = -1F;
		mLastCy = -1F;
		mLastCx = -1F;
		mLastCx = -1F;
		mLastCxRight = -1F;
		hmPositon.clear();
		if(null != bloodGlucoseList){
			float base_y = bottomLine + (measureHeigth / 40) ;
			for (int i = 0; i <= bloodGlucoseList.size() - 1 ; i++) {
				paint.setColor(Color.parseColor("#333333"));
				paint.setStrokeWidth(1);
				paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
				StoolsDTO temp = bloodGlucoseList.get(i);
				String create_data = temp.getCreate_date();
				
				// i1 is the column offset from today; at -1 the record is skipped.
				int i1 = getI1Dimen(temp);
				if (i1 < 0) {
					continue;
				}
				
				float bloodSuger = 0;
				// Stools counts 1 to 4 map to grid rows 0 to 3: y = bottom − (n−1)·averageHeight.
				// Any other count leaves y at 0, the top edge.
				if(temp.getStools_num() == 2){
					bloodSuger = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - (1 * averageHeight);
				}else if(temp.getStools_num() == 3){
					bloodSuger = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - (2 * averageHeight);
				}else if(temp.getStools_num() == 4){
					bloodSuger = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - (3 * averageHeight);
				}else if(temp.getStools_num() == 1){
					bloodSuger = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - (0 * averageHeight);
				}
				
				float textOffset = (float) (1.0 * (CommonUtils.getDimens(R.dimen.margin_55) / 2));
				
				// Same x as that day's date label (baseX − padding_20dp − i1·averageWidth),
				// shifted right by width_15. Example: i1 = 2 with averageWidth 60 puts the point
				// 120 px left of today's point.
				float cx_left_first = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - i1 * averageWidth + CommonUtils.getDimens(R.dimen.width_15);
				
				canvas.drawCircle(cx_left_first, bloodSuger, 8, paintBloodSuger);
				// Lines join each point to the previously drawn one in list order; skipped records
				// do not break the chain.
				if(mLastCx != -1){
					canvas.drawLine(mLastCx, mLastCy, cx_left_first, bloodSuger, paintBloodSuger);
				}
				mLastCx = cx_left_first;
				mLastCy = bloodSuger;
				// The key is the list index i, so listeners receive an index into the list passed
				// to setData.
				hmPositon.put(i, (double) cx_left_first);
			}
		}
	}

	/**
	 * Reads create_date as year at 0–4, month at 5–7 and day from 8 on. Returns the number of days
	 * from that date up to today, or -1 for month/year combinations not handled below. Example,
	 * same month: today the 15th, record the 9th gives 15 − 9 = 6.
	 */
	private int getI1Dimen(StoolsDTO temp) {
		int i1 = -1;
		String check_date = temp.getCreate_date();
		String check_year = check_date.substring(0,4);
		String check_month = check_date.substring(5,7);
		String check_day = check_date.substring(8);

		int int_month_one = formatDayAndMonth(check_month);
		int int_day_one = formatDayAndMonth(check_day);
		
		int int_month = getCurrentMonth();
		int int_day = getCurrentDay();

		String year = getCurrentTime().substring(0, 4);
		if(TextUtils.equals(check_year, year)){
			if(int_month_one == int_month){
				i1 = int_day - int_day_one;
			}else if(int_month_one == int_month - 1){
				int lastMonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), int_month - 1);// 获取上个月的最后一天
				i1 = lastMonthLastDay - int_day_one + int_day;
			}else if(int_month_one == int_month - 2){
				int lastMonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), int_month - 1);// 获取上个月的最后一天
				int lastlastMonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), int_month - 2);
				i1 = lastlastMonthLastDay - int_day_one + int_day + lastMonthLastDay;
			}else if(int_month_one == int_month - 3){
				int lastMonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), int_month - 1);// 获取上个月的最后一天
				int lastlastMonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), int_month - 2);
				int threeMonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), int_month - 3);
				i1 = threeMonthLastDay - int_day_one + int_day + lastMonthLastDay + lastlastMonthLastDay;
			}
		}else if(Integer.parseInt(check_year) == Integer.parseInt(year) - 1){
			// Year-crossing branch: the record is from last year, so its months are looked
			// up in the previous calendar year, while January and February of this year are looked
			// up in the current year.
			if(int_month_one == 10 && int_month == 1){
				int monthlastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 10);
				int elevenDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
				int twelveDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
				i1 = monthlastDay - int_day_one + int_day + elevenDay + twelveDay ;
			}else if(int_month_one == 11){
				if(int_month == 1){
					int elevenMonthlastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
					int twelveMonth = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					i1 = elevenMonthlastDay - int_day_one + int_day + twelveMonth;
				}else if(int_month == 2){
					int elevenMonthlastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), int_month - 1);// 获取上个月的最后一天
					int monthlastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
					int twelveDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					i1 = monthlastDay - int_day_one + int_day + elevenMonthlastDay + twelveDay;
				}
			}else if(int_month_one == 12){
				// Record 28 December, today 2 January: 31 − 28 + 2 = 5.
				if(int_month == 1){
					int twelveMonthlastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);// 获取上个月的最后一天
					i1 = twelveMonthlastDay - int_day_one + int_day;
				}else if(int_month == 2){
					int janDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), int_month - 1);// 获取上个月的最后一天
					int twelveMonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					i1 = twelveMonthLastDay - int_day_one + int_day + janDay;
				}else if(int_month == 3){
					int janDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), int_month - 1);// 获取上个月的最后一天
					int febDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), int_month - 2);
					int twelveMonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					i1 = twelveMonthLastDay - int_day_one + int_day + janDay + febDay;
				}
			}
		}
		// Any year before last year, or any unmatched month pair, stays -1 and drawAbscissa skips
		// the record.
		return i1;
	}

	/**
	 * Turns a two-digit field into an int, stripping a leading zero first: "07" gives 7 and "12"
	 * gives 12.
	 */
	private int formatDayAndMonth(String montharofOrDay) {
		String m = montharofOrDay.substring(0,1);
		int int_month = 0;
		if(Integer.parseInt(m) == 0){
			int_month = Integer.parseInt(montharofOrDay.substring(1));
		}else{
			int_month = Integer.parseInt(montharofOrDay);
		}
		return int_month;
	}

	/**
	 * Piecewise mapping in which each 2-unit band spans one averageHeight, with value 2 at the
	 * bottom line. Example: 5 gives bottom − (0.5 + 1)·averageHeight. Values above 16 match no
	 * branch and stay at the bottom line.
	 */
	private float getCy(double bloodSuger) {
		float cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
		if (bloodSuger <= 4) {
			cy -= averageHeight * ((bloodSuger - 2) / 2);
		} else if (bloodSuger <= 6) {
			cy -= averageHeight * ((bloodSuger - 4) / 2) + 1 * averageHeight;
		} else if (bloodSuger <= 8) {
			cy -= averageHeight * ((bloodSuger - 6) / 2) + 2 * averageHeight;
		} else if (bloodSuger <= 10) {
			cy -= averageHeight * ((bloodSuger - 8) / 2) + 3 * averageHeight;
		} else if (bloodSuger <= 12) {
			cy -= averageHeight * ((bloodSuger - 10) / 2) + 4 * averageHeight;
		} else if (bloodSuger <= 14) {
			cy -= averageHeight * ((bloodSuger - 12) / 2) + 5 * averageHeight;
		} else if (bloodSuger <= 16) {
			cy -= averageHeight * ((bloodSuger - 14) / 2) + 6 * averageHeight;
		}
		return cy;
	}

	/**
	 * Linear search for the first entry matching month and day, ignoring the year; returns -1 if
	 * there is none.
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
	 * The four spaces sit after the date; callers read only characters 0–10, the "yyyy-MM-dd"
	 * part.
	 */
	private String getCurrentTime() {
		long dateTime = System.currentTimeMillis();
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd    hh:mm:ss");
		return sDateFormat.format(new Date(dateTime));
	}

	/**
	 * Draws rowCharactor.length horizontal lines from width_15 to the right edge, with row i at
	 * bottomLine − i·averageHeight. Example: bottomLine 300 with 4 rows gives averageHeight 75 and
	 * lines at y 300, 225, 150 and 75.
	 */
	private void drawRow(Canvas canvas) {
		paint.setColor(Color.parseColor("#39C8FF"));
		paint.setStrokeWidth(1);
		float startX = CommonUtils.getDimens(R.dimen.width_15);
		float stopX = measureWidth;
		for (int i = 0; i < rowCharactor.length; i++) {
			paint.setColor(Color.parseColor("#cccccc"));
			paint.setStrokeWidth(1);
			float startY = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - (averageHeight * i);
			float stopY = startY;
			canvas.drawLine(startX, startY, stopX, stopY, paint);
			drawCharactor(canvas, averageHeight, i, startY);
		}
	}

	/**
	 * Draws rowCharactor[i] at x = 0, just below its grid line (line y − averageHeight/10 +
	 * margin_7); indexes outside 0–7 draw nothing.
	 */
	private void drawCharactor(Canvas canvas, float averageHeight, int i,
			float stopY) {
		paint.setColor(Color.parseColor("#333333"));// 设置颜色
		paint.setStrokeWidth(1);
		paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
		float startX = 0;
		float y_row = stopY - averageHeight/10 + CommonUtils.getDimens(R.dimen.margin_7);
		

		switch (i) {
		case 0:
			canvas.drawText(rowCharactor[i], startX, y_row, paint);
			break;
		case 1:
			canvas.drawText(rowCharactor[i], startX, y_row, paint);
			break;
		case 2:
			canvas.drawText(rowCharactor[i], startX, y_row, paint);
			break;
		case 3:
			canvas.drawText(rowCharactor[i], startX, y_row, paint);
			break;
		case 4:
			canvas.drawText(rowCharactor[i], startX, y_row, paint);
			break;
		case 5:
			canvas.drawText(rowCharactor[i], startX, y_row, paint);
			break;
		case 6:
			canvas.drawText(rowCharactor[i], startX, y_row, paint);
			break;
		case 7:
			canvas.drawText(rowCharactor[i], startX, y_row, paint);
			break;
		default:
			break;
		}
		
	}
	
	private void drawBackground(Canvas canvas) {
		float left = 0;
		float top = 0;
		float right = measureWidth;
		bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
		// Splits the area above bottomLine into one band per row label.
		averageHeight = bottomLine / rowCharactor.length;
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, top, right, bottomLine, paint);
		paint.setColor(Color.parseColor("#ffffff"));
		// White date strip of height measureHeigth/20, the same band onTouchEvent uses to decide
		// which touches it captures.
		canvas.drawRect(left, bottomLine, right, bottomLine + (measureHeigth / 20), paint);
		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeWidth(3);
		// Vertical centre line from bottomLine to the top, at the x that getCurrentCircle tests
		// against.
		canvas.drawLine((measureWidth / 2), bottomLine, midLine, 0, paint);
	
		ArrayList<abscissaTime> abscissaTimeData = getAbscissaData2();
		paint.setColor(Color.parseColor("#333333"));
		paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));

		// 绘制x轴
		for (int i = 0; i < abscissaTimeData.size(); i++) {
			float monthToDayStartY = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
			// Index 0 is today; each older day sits averageWidth further left, and both branches
			// give the same value for i = 0.
			if (i == 0) {// 相钱日期的点的x坐标
				xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
 			} else {// 每个前面的点都依次向前画图
 				xPosition = baseX - (i * averageWidth) - CommonUtils.getDimens(R.dimen.padding_20dp);
 			}
			// Labels at or left of padding_30dp are not drawn, though xPosition still advances.
			if(xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)){
				int month = abscissaTimeData.get(i).getMonth();
				int day = abscissaTimeData.get(i).getDayOfMonth();
				String monthText = "";
				// Zero-padding gives fixed-width labels: month 3, day 7 becomes "03/07".
				if(month < 10){
					monthText = "0" + month;
				}else{
					monthText = month + "";
				}
				String dayText = "";
				if(day < 10){
					dayText = "0" + day;
				}else{
					dayText = day + "";
				}
				String monthTody = monthText + "/" + dayText;
				canvas.drawText(monthTody, xPosition, monthToDayStartY, paint);
			}
		}
		// Holds the oldest column's x even when that column was not labelled.
		lastPosition = xPosition;
	}

	/**
	 * Month is 1-based. Rolling DAY_OF_MONTH back by one from day 1 wraps within the same month to
	 * its last day without changing the month, so (2024, 2) returns 29.
	 */
	public static int getMonthLastDay(int year, int month) {
		Calendar time = Calendar.getInstance();
		time.set(Calendar.YEAR, year);// year 为 int
		time.set(Calendar.MONTH, month - 1);// month为int
		time.set(Calendar.DAY_OF_MONTH, 1);
		time.roll(Calendar.DAY_OF_MONTH, -1);
		return time.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Lists days newest first: today down to the 1st of this month, then the previous month from
	 * its last day down to the 1st. Example: 3 March 2023 gives 3, 2, 1 March, then 28 to 1
	 * February, 31 entries in all. In January the previous month is December of last year.
	 */
	private ArrayList<abscissaTime> getAbscissaData2() {
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		String date = getCurrentTime();
		String year_t_str = date.substring(0, 4);
		String month_t_str = date.substring(5, 7);
		String day_t_str = date.substring(8, 10);
		int year = Integer.parseInt(year_t_str);
		int month = Integer.parseInt(month_t_str);
		int day = Integer.parseInt(day_t_str);
		
		int month_day_count = 0;
		if(month > 1){
			month_day_count = getMonthLastDay(year, month - 1);// 获取上个月的最后一天
		}else{
			month_day_count = getMonthLastDay(year - 1, 12);
		}
		// 当前月天数
		for(int i = day; i >= 1;i--){
			abscissaTime abscissaItem = new abscissaTime();
			abscissaItem.setYear(year);
			abscissaItem.setMonth(month);
			abscissaItem.setDayOfMonth(i);
			abscissaData.add(abscissaItem);
		}
		// 上个月天数
		for(int i = month_day_count; i >= 1; i --){
			abscissaTime abscissaItem = new abscissaTime();
			if(month > 1){
				abscissaItem.setMonth(month - 1);
				abscissaItem.setYear(year);
			}else{
				abscissaItem.setMonth(12);
				abscissaItem.setYear(year -1);
			}
			abscissaItem.setDayOfMonth(i);
			abscissaData.add(abscissaItem);
		}
		return abscissaData;
	}
	
	/**
	 * A null list makes drawAbscissa draw no points; invalidate redraws with the new data.
	 */
	public void setData(ArrayList<StoolsDTO> bloodGlucoseList){
		this.bloodGlucoseList = bloodGlucoseList;
		invalidate();
	}

	/**
	 * 监听
	 */
	public interface PositionChangedListener {
		/**
		 * position is the index of the selected record in the list passed to setData.
		 */
		public void onPositionChanged(int position);
	}
	
	/**
	 * 中轴做了一个点击区域，判断是否点击到圆点
	 */
	private void getCurrentCircle(){
		// Every point within ±5 px of midLine fires the callback, so two close points can both
		// fire, in HashMap iteration order.
		if(hmPositon.size() > 0){
			Iterator<Map.Entry<Integer, Double>> it = hmPositon.entrySet().iterator();
	        while(it.hasNext())
	        {
	            Map.Entry<Integer, Double> entry = it.next();
	            int key = entry.getKey();
	            double value = entry.getValue();
	            if(midLine >= value - 5 && midLine <= value + 5){
	            	mListener.onPositionChanged(key);
	            }
	        }
		}
	}

	// 获取当前日期
	private int getCurrentDay() {
		// Day taken from characters 8–10 of the current date, leading zero removed: "05" gives 5.
		String date = getCurrentTime();
		String day_t = date.substring(8, 10);
		String dayOfMonth = day_t.substring(0,1);
		int currentDay = 0;
		if(Integer.parseInt(dayOfMonth) == 0){
			currentDay = Integer.parseInt(day_t.substring(1));
		}else{
			currentDay = Integer.parseInt(day_t);
		}
		return currentDay;
	}
	
	// 获取当前月份
	private int getCurrentMonth() {
		// Month taken from characters 5–7 of the current date, leading zero removed: "09" gives 9.
		String date = getCurrentTime();
		String month = date.substring(5, 7);
		String monthOfYear = month.substring(0,1);
		int currentMonth = 0;
		if(Integer.parseInt(monthOfYear) == 0){
			currentMonth = Integer.parseInt(month.substring(1));
		}else{
			currentMonth = Integer.parseInt(month);
		}
		return currentMonth;
	}

	/**
	 * 与Activity交互的接口
	 * @param l
	 */
	public void setOnPositionChangedListener(PositionChangedListener l){
		// Passing null turns off selection callbacks, because ACTION_UP checks mListener before
		// calling getCurrentCircle.
		mListener = l;
	}

}
