/*
 * Draws a horizontally draggable sleep chart: four grid rows labelled 0 to 3, a strip of date
 * labels for today and the seven days before it, and one dot per sleep record. Each dot is placed
 * left of today by its age in days and up by its sleep_num, and each drawn dot is joined to the
 * previous one. Every x position is derived from baseX, which onMeasure places near the right edge
 * and touch drags shift. Each onDraw recomputes the row geometry in drawBackground before rows and
 * dots use it. setData supplies the records and triggers a redraw; when a finger lifts, the list
 * index of any dot within 5 px of the centre line goes to the registered PositionChangedListener.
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
import java.util.Set;

public class SleepDay extends View {

	private Paint paint;
	private Paint paintBloodSuger;
	private Paint paintHeartRate;
	private Paint paintLeftLow;
	private Paint paintRightHigh;
	private Paint paintRightLow;
	/**
	 * Y of the lowest grid row and top of the date strip, equal to measureHeigth minus
	 * dialog_item_height; drawBackground recomputes it on every draw.
	 */
	private float bottomLine;
	/**
	 * Gap between grid rows: bottomLine divided by the four labels in rowCharactor, so the top row
	 * sits at bottomLine / 4.
	 */
	private float averageHeight;
	/**
	 * Horizontal distance between consecutive days, shared by date labels and dots; set in
	 * onMeasure.
	 */
	private float averageWidth;
	private int measureHeigth;
	private int measureWidth;
	private float xPosition;
	/**
	 * X anchor for today. onMeasure resets it near the right edge each time it runs, dropping any
	 * drag offset, and ACTION_MOVE adds each drag delta to it.
	 */
	private float baseX;
	/**
	 * Labels of the grid rows; the array length also sets the row count used for averageHeight and
	 * drawRow.
	 */
	private String[] rowCharactor = { "0", "1", "2", "3" };
	private float downX;
	private float downY;
	/**
	 * Horizontal centre of the view, the integer half of measureWidth; a vertical line is drawn
	 * there and dots are matched against it on finger lift.
	 */
	private float midLine;
	float totalDix = 0;  
	/**
	 * X of the oldest (eighth) date label after the last drawBackground; onTouchEvent stops
	 * rightward drags once it reaches averageWidth plus padding_10.
	 */
	float lastPosition = 0;
	/**
	 * Maps a record's index in sleepRecords to the x of the dot drawn for it during the last
	 * drawAbscissa; records skipped there have no entry.
	 */
	private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();  
	private Scroller scroller;
	private PositionChangedListener mListener;  
	
	/**
	 * Records to plot, held by reference from setData; null means no dots are drawn.
	 */
	private ArrayList<SleepDTO11> sleepRecords; 
    private float mLastCyLeftLow=-1;  
    private float mLastCyLeftHigh=-1;  
    private float mLastCyRightHigh=-1;  
    private float mLastCyRightLow=-1;  
    /**
     * Previous dot's coordinates for the connecting line; -1 means no dot has been drawn yet in
     * this pass.
     */
    private float mLastCy=-1;  
    private float mLastCx=-1;  
    private float mLastCxRight=-1;  
    
    private ArrayList<abscissaTime> abscissaData;
    private float secondCenterX;

	/**
	 * Every constructor ends here, so the paints and scroller exist before the first draw; the
	 * two-argument form passes -1 as defStyle.
	 */
	public SleepDay(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initePaint();
	}

	public SleepDay(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public SleepDay(Context context) {
		this(context, null);
	}

	/**
	 * Width and height are taken only under EXACTLY, and any other mode leaves that axis measured
	 * as 0. measureHeigth follows the measured height, while measureWidth takes the spec size
	 * whatever the mode.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

		int width = 0;
		int height = 0;
		if (widthSpecMode == MeasureSpec.EXACTLY) {
			width = widthSpecSize;
		}
		if (heightSpecMode == MeasureSpec.EXACTLY) {
			height = heightSpecSize;
		}
		setMeasuredDimension(width, height);

		WindowManager WM = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		WM.getDefaultDisplay().getMetrics(dm);

		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;

		measureHeigth = height - 0;
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);
		midLine = measureWidth / 2;

		// Each day spans dialog_item_height plus margin_5.
		averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height)
				+ CommonUtils.getDimens(R.dimen.margin_5);
		// Resetting baseX here puts today one dialog_item_height in from the right edge; for
		// example, a 1080 px width and a 50 px dimension would give 1030.
		baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
	}

	private void initePaint() {
		// paint is shared by every draw step and recoloured before each use, so any setting a step
		// leaves behind carries over to the next one.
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
	
	/**
	 * Order matters: drawBackground computes the bottomLine and averageHeight that drawRow and
	 * drawAbscissa read, and the dots are painted last so they sit over the grid and labels.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawBackground(canvas);
		drawRow(canvas);
		drawAbscissa(canvas);  
	}

	/**
	 * Returning true after disallowing parent interception claims the gesture for this view; the
	 * early returns hand the event back to the parent and to View's own handling instead.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:  
			downX = event.getX();
			downY = event.getY();
			// A press below the date strip, which ends measureHeigth / 20 under bottomLine, is
			// left to View's default handling and not claimed.
			if (downY > bottomLine + measureHeigth / 20) {
				return super.onTouchEvent(event);
			} else {
				break;
			}

		case MotionEvent.ACTION_MOVE:
			float moveX = event.getX();
			// dix is the distance since the previous event, because downX is moved to moveX after
			// each applied step.
			float dix = moveX - downX;
			totalDix += dix; 
			// Leftward limit: once baseX is at or below midLine - averageWidth, it snaps back to
			// midLine and the parent may take over. With midLine 540 and averageWidth 60, a left
			// drag that has brought baseX to 480 or less resets it to 540.
			if (dix < 0 && baseX <= midLine - averageWidth) {
				baseX = midLine;
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			}
			// Rightward limit: once the oldest label's x has reached averageWidth + padding_10,
			// further rightward movement goes to the parent.
			if (lastPosition >= averageWidth
					+ CommonUtils.getDimens(R.dimen.padding_10)
					&& dix > 0) {
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			}
			baseX = baseX + dix;
			downX = moveX;
			break;
		case MotionEvent.ACTION_UP:
			// Dot positions come from the last onDraw, before the invalidate below redraws the
			// view.
			if (mListener != null) {  
                getCurrentCircle();  
            }
			break;
		default:
			break;
		}
		// 阻止父容器拦截后续的触摸事件
		getParent().requestDisallowInterceptTouchEvent(true);
		invalidate();
		return true;
	}
	
	/**
	 * Negates x, so a positive value scrolls the content right; computeScroll goes through this
	 * overload.
	 */
	public void scrollTo(int x) {  
        super.scrollTo(-x, 0);  
    } 
	  
	private int MygetScollX() {  
        return -getScrollX();  
    } 
	 
	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {  
            int x = scroller.getCurrX();  
            scrollTo(x);  
            invalidate();  
        }  
	}
	 
	private ArrayList<abscissaTime> getAbscissaData(int year) {
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		Calendar calendar = Calendar.getInstance();
		for (int i = 0; i <= 11; i++) {
			calendar.set(year, i, 1);
			int maxDayOfMonth = calendar.getActualMaximum(Calendar.DATE);
			for (int j = 1; j < maxDayOfMonth + 1; j++) {
				abscissaTime abscissaTime = new abscissaTime(year, i + 1, j);
				abscissaData.add(abscissaTime);
			}
		}
		return abscissaData;
	}

	/**
	 * Clearing the last-point state and hmPositon first makes each frame rebuild the dot line and
	 * the position map from the current baseX.
	 */
	private void drawAbscissa(Canvas canvas) {
		mLastCyLeftLow = -1;      
        mLastCyLeftHigh = -1;      
        mLastCyRightHigh = -1;      
        mLastCyRightLow = -1;      
        mLastCy = -1;      
        mLastCx = -1;      
        mLastCx = -1;  
        mLastCxRight = -1;  
        hmPositon.clear();
		if(sleepRecords != null){
			float baseLine = bottomLine + measureHeigth / 40; 
		    for (int i = 0; i <= sleepRecords.size() - 1; i++) {
		    	paint.setColor(Color.parseColor("#333333"));
				paint.setStrokeWidth(1);
				paint.setTextSize(CommonUtils
						.getDimens(R.dimen.view_test_text_size));
				SleepDTO11 healthAddition = sleepRecords.get(i);
				String create_date = healthAddition.getCreate_date();  
		        // -1 means getI1Dimen found no branch for this date. The record gets no dot and no
		        // map entry, and the next drawn dot still links to the previous drawn one.
		        int monthDay = getI1Dimen(healthAddition);  
		        if (monthDay == -1) {
		        	continue;
		        }
		        float cyGlu = 0;  
		        float radio = 8; 
		        // sleep_num 1 to 4 maps to grid rows 0 to 3, because measureHeigth minus
		        // dialog_item_height equals bottomLine; any other value leaves cyGlu at 0, the top
		        // edge.
		        int sleepNum = healthAddition.getSleep_num();
		        if (sleepNum == 2) {  
		            cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 1 * averageHeight;  
		        } else if (sleepNum == 3) {  
		            cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 2 * averageHeight;  
		        } else if (sleepNum == 4) {  
		            cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 3 * averageHeight;  
		        } else if (sleepNum == 1) {  
		            cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 0 * averageHeight;  
		        }   
		        int dixY = CommonUtils.getDimens(R.dimen.margin_55) / 2;     
		        int dixYLeft = 1 * dixY;     
		        // The x position moves one averageWidth left for every day of age, so today sits
		        // nearest the right edge near baseX. Records with an i1 of -1 are skipped above.
		        float cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp)  
		                - monthDay * averageWidth + CommonUtils.getDimens(R.dimen.width_15);  
		        // For a record two days old with averageWidth 60, cx lies 120 px left of today's
		        // dot position, baseX - padding_20dp + width_15.
		        canvas.drawCircle(cx, cyGlu, radio, paintBloodSuger); 
		        // Keyed by list index, which is the value the listener later receives.
		        hmPositon.put(i, (double) cx);
		        if (mLastCx != -1) {      
		            canvas.drawLine(mLastCx, mLastCy, cx, cyGlu, paintBloodSuger);      
		        } 
		        mLastCx = cx;    
		        mLastCy = cyGlu; 
			}
		}
	}

	/**
	 * Returns how many days before today the record's create_date falls, so 0 means today, 1 means
	 * yesterday, and so on. It expects create_date laid out as yyyy?MM?dd, with the year at 0-4,
	 * the month at 5-7 and the day at 8-10. Dates the branches don't cover keep the default
	 * of -1.
	 */
	private int getI1Dimen(SleepDTO11 healthAddition) {
		String create_date = healthAddition.getCreate_date();
		// The fixed offsets assume separators at positions 4 and 7; a string shorter than 10
		// characters throws StringIndexOutOfBoundsException here.
		String substringYear = create_date.substring(0, 4);
		String substringMonth = create_date.substring(5, 7);
		String substringDay = create_date.substring(8, 10);

		int formatDayAndMonth = formatDayAndMonth(substringMonth);
		int formatDayAndMonth2 = formatDayAndMonth(substringDay);
		int currentMonth = getCurrentMonth();
		int currentDay = getCurrentDay();
		int i1 = -1;
		int currentYear = Integer.parseInt(getCurrentTime()
				.substring(0, 4));
		// The year is compared as text against the current year. This branch handles up to three
		// earlier months, adding the full lengths of the months in between. For a record on the
		// 27th of the previous month, with that month 28 days long and today the 5th, i1 = 28 - 27
		// + 5 = 6.
		if (TextUtils.equals(substringYear, currentYear + "")) {
			if (formatDayAndMonth == currentMonth) {
				i1 = currentDay - formatDayAndMonth2;
			} else if (formatDayAndMonth == currentMonth - 1) {
				int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime()
						.substring(0, 4)), currentMonth - 1);
				i1 = monthLastDay - formatDayAndMonth2
 + currentDay;
			} else if (formatDayAndMonth == currentMonth - 2) {
				int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime()
						.substring(0, 4)), currentMonth - 1);
				int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime()
						.substring(0, 4)), currentMonth - 2);
				i1 = monthLastDay2 - formatDayAndMonth2
 + currentDay + monthLastDay;
			} else if (formatDayAndMonth == currentMonth - 3) {
				int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime()
						.substring(0, 4)), currentMonth - 1);
				int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime()
						.substring(0, 4)), currentMonth - 2);
				int monthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime()
						.substring(0, 4)), currentMonth - 3);
				i1 = monthLastDay3 - formatDayAndMonth2
						+ currentDay + monthLastDay + monthLastDay2;
			}
		} else {
			// Any year other than the current one lands here, and only the record's month is
			// checked against the current month: October records count back from January, November
			// from January or February, and December from January to March. For December 30 with
			// today January 2, i1 = 31 - 30 + 2 = 3.
			if (formatDayAndMonth == 10 && currentMonth == 1) {
				int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 10); 
				int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11); 
				int monthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12); 
				i1 = monthLastDay1 - formatDayAndMonth2 + currentDay + monthLastDay2 + monthLastDay3;
			} else if (formatDayAndMonth == 11) {
				if(currentMonth == 1){
					int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11); 
					int monthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12); 
					i1 = monthLastDay2 - formatDayAndMonth2 + currentDay + monthLastDay3;
				}else if(currentMonth == 2){
					int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime()
							.substring(0, 4)), currentMonth - 1);
					int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11); 
					int monthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12); 
					i1 = monthLastDay2 - formatDayAndMonth2 + currentDay + monthLastDay + monthLastDay3;
				}
			} else if (formatDayAndMonth == 12) {
				if(currentMonth == 1){
					int monthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12); 
					i1 = monthLastDay3 - formatDayAndMonth2 + currentDay;
				}else if(currentMonth == 2){
					int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime()
							.substring(0, 4)), currentMonth - 1);
					int monthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12); 
					i1 = monthLastDay3 - formatDayAndMonth2 + currentDay + monthLastDay;
				}else if(currentMonth == 3){
					int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime()
							.substring(0, 4)), currentMonth - 1);
					int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime()
							.substring(0, 4)), currentMonth - 2);
					int monthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12); 
					i1 = monthLastDay3 - formatDayAndMonth2 + currentDay + monthLastDay + monthLastDay2;
				}
			}
		}
		return i1;
	}

	/**
	 * Parses a two-digit field after dropping a leading zero, so "07" gives 7 and "12" gives 12;
	 * non-digit text throws NumberFormatException.
	 */
	private int formatDayAndMonth(String substringMonth) {
		int month = Integer.parseInt(substringMonth.substring(0, 1));
		int formatDayAndMonth = 0;
		if (month == 0) {
			formatDayAndMonth = Integer.parseInt(substringMonth.substring(1));
		} else {
			formatDayAndMonth = Integer.parseInt(substringMonth);
		}
		return formatDayAndMonth;
	}
	  
    private float getCy(double checkValue) {  
        float cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);  
        if (checkValue <= 4) {  
            cy = (float) (cy - averageHeight * ((checkValue - 2) / 2));  
        } else if (checkValue <= 6) {  
            cy = (float) (cy - averageHeight * ((checkValue - 4) / 2) - averageHeight);  
        } else if (checkValue <= 8) {  
            cy = (float) (cy - averageHeight * ((checkValue - 6) / 2) - 2 * averageHeight);  
        } else if (checkValue <= 10) {  
            cy = (float) (cy - averageHeight * ((checkValue - 8) / 2) - 3 * averageHeight);  
        } else if (checkValue <= 12) {  
            cy = (float) (cy - averageHeight * ((checkValue - 10) / 2) - 4 * averageHeight);  
        } else if (checkValue <= 14) {  
            cy = (float) (cy - averageHeight * ((checkValue - 12) / 2) - 5 * averageHeight);  
        } else if (checkValue <= 16) {  
            cy = (float) (cy - averageHeight * ((checkValue - 14) / 2) - 6 * averageHeight);  
        }  
               
        return cy;  
    }  
      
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
     * Year, month and day sit at 0-4, 5-7 and 8-10 of this pattern, the offsets every caller
     * slices; no caller reads the time part.
     */
    private String getCurrentTime() {  
        long time = System.currentTimeMillis();  
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");  
        return sDateFormat.format(new Date(time));  
    }  
	
	/**
	 * Draws one horizontal line per label from width_15 to the right edge, with row i sitting i *
	 * averageHeight above bottomLine, and drawCharactor adds that row's label.
	 */
	private void drawRow(Canvas canvas) {
		paint.setColor(Color.parseColor("#39C8FF"));
		paint.setStrokeWidth(1);
		float x1 = CommonUtils.getDimens(R.dimen.width_15);
		float x2 = measureWidth;
		for (int i = 0; i < rowCharactor.length; i++) {
			paint.setColor(Color.parseColor("#cccccc"));
			paint.setStrokeWidth(1);
			float positionY = measureHeigth
					- CommonUtils.getDimens(R.dimen.dialog_item_height)
					- averageHeight * i;
			canvas.drawLine(x1, positionY, x2, positionY, paint);
			drawCharactor(canvas, averageHeight, i, positionY);
		}
	}

	private void drawCharactor(Canvas canvas, float averageHeight, int i,
			float positionY) {
		paint.setColor(Color.parseColor("#333333"));
		paint.setStrokeWidth(1);
		paint.setTextSize(CommonUtils
				.getDimens(R.dimen.view_test_text_size));
		float x = 0;
		// The label baseline sits a tenth of a row above the line, pushed down by margin_7, at the
		// left edge x = 0.
		float y = positionY - averageHeight / 10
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

	/**
	 * Sets bottomLine and averageHeight for the whole frame, then fills the plot area and the date
	 * strip below it (measureHeigth / 20 tall), draws the vertical centre line and lays out the
	 * eight date labels.
	 */
	private void drawBackground(Canvas canvas) {
		float left = 0;
		float top = 0;
		float right = measureWidth;
		bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
		averageHeight = (bottomLine / rowCharactor.length);
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, top, right, bottomLine, paint);
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, bottomLine, right, bottomLine + measureHeigth / 20, paint);
		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeWidth(3);
		// Vertical line at the centre, from bottomLine up to the top, the line dots are matched
		// against when a finger lifts.
		canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);
		
		ArrayList<abscissaTime> abscissaData2 = getAbscissaData2();
		paint.setColor(Color.parseColor("#333333"));
		paint.setTextSize(CommonUtils
				.getDimens(R.dimen.textsize_12));
		for (int i = 0; i < abscissaData2.size(); i++) {
			float y = bottomLine
					+ CommonUtils.getDimens(R.dimen.padding_25dp);
			// Day i sits i * averageWidth left of today's label at baseX - padding_20dp; the i ==
			// 0 branch gives the same value as the general formula.
			if(i == 0){
				xPosition = baseX
						- CommonUtils.getDimens(R.dimen.padding_20dp);
			}else{
				xPosition = baseX - i
						* averageWidth
						- CommonUtils.getDimens(R.dimen.padding_20dp)
						;
			}
			// When the loop ends this holds the eighth day's x, even if that label is not drawn.
			lastPosition = xPosition;
			// Labels whose x is not past padding_30dp are not drawn.
			if(xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)){
				int month = abscissaData2.get(i).getMonth();
				int dayOfMonth = abscissaData2.get(i).getDayOfMonth();
				String currentMonth;
				if(month < 10){
					currentMonth = "0"+month;
				}else{
					currentMonth = ""+month;
				}
				String currentDayOfMonth;
				if(dayOfMonth < 10){
					currentDayOfMonth = "0"+dayOfMonth;
				}else{
					currentDayOfMonth = ""+dayOfMonth;
				}
				// Month and day are zero-padded, so month 3 day 5 reads 03/05.
				String date = currentMonth+"/"+currentDayOfMonth;
				canvas.drawText(date, xPosition, y, paint);
			}
		}
		
	}

	//获取某年某月 的最后一天
	public static int getMonthLastDay(int year, int month)      
    {      
        Calendar cal = Calendar.getInstance();      
        //年      
        cal.set(Calendar.YEAR, year);      
        //月，因为Calendar里的月是从0开始，所以要-1      
        cal.set(Calendar.MONTH, month-1);      
        //日，设为一号      
        cal.set(Calendar.DATE, 1);      
        //在本月内把日期回滚一天，得到本月最后一天     
        cal.roll(Calendar.DATE, -1);      
        // Rolling from day 1 by -1 wraps inside the month without changing it, so month 4 gives 30
        // and February of a leap year gives 29.
        int maxDate = cal.get(Calendar.DATE);  

        return maxDate;      
    }  
	
	/**
	 * Builds today and the seven days before it, newest first. If today's day is below 8,
	 * monthLastDay holds the previous month's length (the prior year's December in January) for
	 * when day - i drops to 0 or below. For March 3 in a non-leap year, entries 0 to 2 are March 3
	 * to 1, entry 3 is 28 + 0 = February 28, and entry 7 is 28 - 4 = February 24.
	 */
	private ArrayList<abscissaTime> getAbscissaData2() {
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		String currentTime = getCurrentTime();
		int year = Integer.parseInt(currentTime.substring(0, 4));
		int month = Integer.parseInt(currentTime.substring(5, 7));
		int day = Integer.parseInt(currentTime.substring(8, 10));
		int monthLastDay = 0;
		if(day < 8){
			if(month > 1){
				monthLastDay = getMonthLastDay(year,month-1);
			}else{
				monthLastDay = getMonthLastDay(year-1,12);
			}
		}
		for (int i = 0; i < 8; i++) {
			abscissaTime abscissaTime = new abscissaTime();
			abscissaTime.setYear(year);
			if(day-i > 0){
				abscissaTime.setDayOfMonth(day-i); 
				abscissaTime.setMonth(month);
			}else{
				abscissaTime.setDayOfMonth(monthLastDay + (day-i)); 
				if(month > 1){
					abscissaTime.setMonth(month-1);
				}else{
					abscissaTime.setMonth(12);
					abscissaTime.setYear(year-1);
				}
			}
			abscissaData.add(abscissaTime);
		}
		return abscissaData;
	}
	
	/**
	 * Keeps the list itself, so later edits to it show on the next redraw; passing null removes
	 * the dots.
	 */
	public void setData(ArrayList<SleepDTO11> data) {
		sleepRecords = data;
		invalidate();
	}
	
	/**
	 * Reports each stored position within 5 px of the centre line, so more than one key can fire.
	 */
	private void getCurrentCircle() {  
        if (hmPositon.size() > 0) {  
            Set<Map.Entry<Integer, Double>> entrySet = hmPositon.entrySet();  
            Iterator<Map.Entry<Integer, Double>> iterator = entrySet.iterator();  
            // When several dots match, HashMap iteration order, not the record index, decides the
            // order of the callbacks.
            while (iterator.hasNext()) {  
                Map.Entry<Integer, Double> next = iterator.next();  
                if (midLine >= (next.getValue() - 5)  
                        && midLine <= (next.getValue() + 5)) {  
                    mListener.onPositionChanged(next.getKey());  
                }  
            }  
        }  
    }  
	
	//获取当前天
	private int getCurrentDay() {
		// Takes the day of month from getCurrentTime and drops a leading zero; getCurrentMonth
		// does the same for the month at 5-7.
		String currentTime = getCurrentTime();
		String substring = currentTime.substring(8, 10);
		String substring2 = substring.substring(0, 1);
		int month = Integer.parseInt(substring2);
		if(month == 0){
			return Integer.parseInt(substring.substring(1));
		}else{
			return Integer.parseInt(substring);
		}
		
	}
	//获取当前月
	private int getCurrentMonth() {
		String currentTime = getCurrentTime();
		String substring = currentTime.substring(5, 7);
		String substring2 = substring.substring(0, 1);
		int month = Integer.parseInt(substring2);
		if(month == 0){
			return Integer.parseInt(substring.substring(1));
		}else{
			return Integer.parseInt(substring);
		}
	}
	
	/**
	 * Receives the index, in the list given to setData, of a dot within 5 px of midLine when a
	 * finger lifts.
	 */
	public interface PositionChangedListener {  
        void onPositionChanged(int position);  
    }  
	
	/**
	 * Registering null turns reporting off, because ACTION_UP only checks positions when a
	 * listener is set.
	 */
	public void setOnPositionChangedListener(PositionChangedListener l) {  
        this.mListener = l;  
    }  
}
