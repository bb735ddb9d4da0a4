/*
 * Draws a horizontally draggable sleep chart with three parts: four grid rows labelled 0 to 3, a
 * strip of date labels for today and the seven days before it, and one dot per SleepDTO11 record
 * with lines joining the dots. The labels run right to left from baseX. onMeasure fixes the widths
 * and baseX. drawBackground then computes bottomLine and averageHeight, which drawRow and
 * drawAbscissa read, so the call order inside onDraw matters. Each record's column is its count of
 * days before today from getI1Dimen, and its row comes from its sleep number. Dragging shifts
 * baseX and redraws; on release, any dot on the middle line is reported to the
 * PositionChangedListener.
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

public class SleepDayLand extends View {
	
	/**
	 * Labels for the grid rows, bottom to top; the array length also sets the row count, because
	 * drawBackground divides the chart height by it.
	 */
	private String[] rowCharactor = new String[] {"0","1","2","3"};
	private float averageHeight;// 单元格高度
	private float averageWidth;// 单元格宽度
	private int measureWidth;//控件宽度
	private int measureHeigth;//控件高度
	private float bottomLine;// 底线Y坐标
	private Paint paint;
	private float xPosition;
	private Scroller scroller;
	/**
	 * X anchor of today's column; it starts near the right edge and moves by each drag delta, and
	 * every label and dot is placed leftwards from it in steps of averageWidth.
	 */
	private float baseX;//每关页面的综合基数
	private float midLine;//屏幕中间线
	private float downX, downY;
	private ArrayList<abscissaTime> abscissaData;

	private ArrayList<SleepDTO11> bloodGlucoseList;
	private Paint paintBloodSuger;
	private Paint paintLeftLow;
	private Paint paintRightLow;
	private Paint paintRightHigh;
	private Paint paintHeartRate;

	private PositionChangedListener mListener;
	
	float totalDix = 0;
	/**
	 * X of the eighth, oldest date label from the last drawBackground; onTouchEvent reads it to
	 * stop a rightward drag.
	 */
	float lastPosition = 0;
	
	private float secondCenterX;
	/**
	 * Maps each record's index in bloodGlucoseList to the x of its dot as last drawn; rebuilt in
	 * every drawAbscissa and read on touch release.
	 */
	private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();
	/**
	 * Previous dot's y, paired with mLastCx so the next dot can be joined to it.
	 */
	private float mLastCy = -1;


	/**
	 * 左侧低压心率坐标缓存
	 */
	private float mLastCyLeftLow = -1;


	/**
	 * 左侧高压心率坐标缓存
	 */
	private float mLastCyLeftHigh = -1;
	/**
	 * 右侧高压心率坐标缓存
	 */
	private float mLastCyRightHigh = -1;
	private float mLastCyRightLow = -1;
	/**
	 * Previous dot's x in the current pass; -1 means no dot yet, so no connecting line is drawn.
	 */
	private float mLastCx =-1;
	private float mLastCxRight =-1;

	/**
	 * Receives the index, in the list given to setData, of a dot found on the middle line at touch
	 * release.
	 */
	public interface PositionChangedListener {
		public void onPositionChanged(int position);
	}
	
	public SleepDayLand(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Paints and the scroller are created here so they exist before the first draw.
		initePaint();
	}

	public SleepDayLand(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public SleepDayLand(Context context) {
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
		
	      // Only an EXACTLY spec gives a size; under AT_MOST or UNSPECIFIED the measured width or
	      // height stays 0.
	      if (widthMode == MeasureSpec.EXACTLY) {
	            //Parent has told us how big to be. So be it.
	    	  width = widthSize;
	        } 
	      if (heightMode == MeasureSpec.EXACTLY) {
	            //Parent has told us how big to be. So be it.
	    	  height = heightSize;
      
	        } 
		setMeasuredDimension(width, height);
		
	    WindowManager wm = (WindowManager) getContext() 
	              .getSystemService(Context.WINDOW_SERVICE);   
	    //屏幕宽度和高度   
	    DisplayMetrics dm = new DisplayMetrics();   
	    wm.getDefaultDisplay().getMetrics(dm);
	    int screenwidth = dm.widthPixels;
	    int screenHight = dm.heightPixels;

		// measureHeigth is the possibly zero height from above, while measureWidth takes the spec
		// size whatever the mode.
		measureHeigth = height;// 视图高度
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);// 视图宽度
		// Integer division, so a width of 1081 gives 540; this is the x that dots are matched
		// against on release.
		midLine = measureWidth /2 ;
		averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils.getDimens(R.dimen.margin_5 );
		// Today's column starts one dialog_item_height in from the right edge.
		baseX = measureWidth -CommonUtils.getDimens(R.dimen.dialog_item_height) ;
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
		
		scroller = new  Scroller(getContext());
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// drawBackground must run first: it sets bottomLine and averageHeight, which drawRow and
		// drawAbscissa use.
		drawBackground(canvas);//绘制第一部分那个白色灌
		drawRow(canvas);// 绘制横向
		drawAbscissa(canvas);
	
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			// Touches below the chart and its date strip (bottomLine plus a twentieth of the
			// height) go to the default handling and do not drag.
			if(downY > bottomLine + measureHeigth/20 ){ //不滚动 轮播图区域 方块区域
				return super.onTouchEvent(event);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float moveX = event.getX();
			// dix is the delta since the previous event, because downX is moved to moveX after
			// each applied step.
			float dix = moveX - downX;
			totalDix += dix;
			// A leftward drag stops once today's anchor is one column left of the middle line;
			// baseX is then set back to midLine and the parent may take the gesture.
			if(dix < 0 && baseX <= midLine - averageWidth ){ //第一个点处于中线最左端 不再一左滚了
				baseX = midLine;
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			}
			
			//只有第一个点在中线右侧才能一右滚
			if( (lastPosition >= averageWidth + CommonUtils.getDimens(R.dimen.padding_10))   && dix > 0){ 
				// Reached on a rightward drag while the oldest label is already at least
				// averageWidth plus padding_10 from the left edge; the gesture goes back to the
				// parent.
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			}
			// Otherwise every label and dot moves by dix on the next draw.
			baseX += dix;
			downX = moveX;
			break;
		case MotionEvent.ACTION_UP:
			// On release, with a listener set, report any dot sitting on the middle line.
			if(mListener != null){
				getCurrentCircle();
			}
			break;
		}
		// Any handled event keeps the parent from intercepting and triggers a redraw with the new
		// baseX.
		getParent().requestDisallowInterceptTouchEvent(true);
		invalidate();
		return true;
	}
	
	/**
	 * Negates x, so a positive x shifts the content right; MygetScollX undoes the same sign
	 * change.
	 */
	public void scrollTo(int x){
		super.scrollTo(-x, 0);
	}
	/**
	 * 返回取反后的横向滚动偏移
	 * 
	 * @return
	 */
	private int MygetScollX() {
		return -getScrollX();
	}

	/**
	 * 平滑移动
	 */
	@Override
	public void computeScroll() {
		// While the scroller is animating, applies its current x through the negating scrollTo and
		// asks for another frame.
		if(scroller.computeScrollOffset()){
			int currX= scroller.getCurrX();
			scrollTo(currX);
			invalidate();
		}
	}
	
	/**
	 * 设置横坐标数值，12个月，每个月的天数
	 * 
	 * @param year
	 */
	private ArrayList<abscissaTime> getAbscissaData(int year){
		// Every day of the given year in calendar order; Calendar months are 0-based, so month i
		// is stored as i+1, and a leap year gives 366 entries.
		ArrayList<abscissaTime>  abscissaData = new ArrayList<abscissaTime>();
		//年的表示方法
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		Calendar calendar = Calendar.getInstance();
		for(int i = 0; i <= 11; i++){
			calendar.set(year, i, 1);
			// 获取一个月多少天
			int dataMaxMonthDay=calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			for(int j = 1; j < dataMaxMonthDay+1; j++){
				abscissaTime mDate = new abscissaTime(year,(i+1),j);
				abscissaData.add(mDate);
			}
		}
		return abscissaData;
	}
	private void drawAbscissa(Canvas canvas) {
		// Reset on each pass so the first dot of this frame is not joined to the last dot of the
		// previous frame, and hmPositon holds only this frame's positions.
		mLastCyLeftLow = -1;
		mLastCyLeftHigh = -1;
		mLastCyRightHigh = -1;
		mLastCyRightLow = -1;
		mLastCy = -1;
		mLastCx = -1;
		mLastCx = -1;
		mLastCxRight = -1;
		hmPositon.clear();

		if(bloodGlucoseList != null){
			float startY = bottomLine + measureHeigth/40; //count行的Y坐标  bottomLine + (measureHeigth/20)/2;
			for(int i = 0; i <= bloodGlucoseList.size() - 1 ; i++){
				paint.setColor(Color.parseColor("#333333"));
				paint.setStrokeWidth(1);
				paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
				float offsetY = 0;//圆心Y坐标
				float radio = 8;//控制中心点的半径
				
				SleepDTO11 healthAddition = bloodGlucoseList.get(i);
				String date = healthAddition.getCreate_date();

				// Days from the record's date to today; the -1 for unhandled dates and negative
				// counts for future days both skip the record.
				int dif = getI1Dimen(healthAddition);
				if(dif < 0){
					continue;
				}
				
				float lastCy = 0; // 换成一个float引用来更新,存放的就是上次的坐标
				
				int diet = healthAddition.getSleep_num();

				// Sleep numbers 1 to 4 select grid rows 0 to 3, counted up from bottomLine; any
				// other value leaves the dot at y 0, the top edge.
				if(diet == 2){
					offsetY = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) -1*averageHeight;
					lastCy = offsetY;
				}
				else if(diet == 3){
					offsetY = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) -2*averageHeight;
					lastCy = offsetY;
				}
				else if(diet == 4){
					offsetY = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) -3*averageHeight;
					lastCy = offsetY;
				}
				else if(diet == 1){
					offsetY = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) -0*averageHeight;
					lastCy = offsetY;
				}

				float cx = (float) (1.0 * (CommonUtils.getDimens(R.dimen.margin_55)/2));
				// Same x as that day's date label (baseX - padding_20dp - dif*averageWidth),
				// shifted right by width_15; for example, dif 2 puts the dot two columns left of
				// today's.
				float  midCx = baseX  - CommonUtils.getDimens(R.dimen.padding_20dp) - dif * averageWidth + CommonUtils.getDimens(R.dimen.width_15) ;

				canvas.drawCircle(midCx, offsetY, radio, paintBloodSuger);
				// Keyed by list index, so the listener receives a position in the list passed to
				// setData.
				hmPositon.put(i, (double) midCx);
				// 绘制连接线
				if (mLastCx != -1) {
				  canvas.drawLine(mLastCx, mLastCy, midCx, offsetY, paintBloodSuger);
				}
				mLastCx = midCx;
				mLastCy = lastCy;
			}
		}
	}

	/**
	 * Expects create_date with the year at 0-3, the month at 5-6 and the day at 8-9, as in
	 * yyyy-MM-dd. Counts days from that date to today when the record is up to three months back
	 * in the same year, or for the October, November and December cases across the year end listed
	 * below; any other pair returns -1. Example: today is 5 March and the record is 27 February of
	 * the same non-leap year, giving 28 - 27 + 5 = 6.
	 */
	private int getI1Dimen(SleepDTO11 healthAddition) {
		String date = healthAddition.getCreate_date();

		String year = date.substring(0, 4);//  获取date的年份
		String month = date.substring(5, 7);//  获取date的月份
		String dayOfMonth = date.substring(8, 10);
		int dataMonth =formatDayAndMonth(month);
		int dataDay =formatDayAndMonth(dayOfMonth);
		int currentMonth = getCurrentMonth();
		int currentDay = getCurrentDay();
		String currentYear = getCurrentTime().substring(0, 4);//	当前时间的年份
		int days = -1;
		// The years are compared as the text cut from both dates.
		if(TextUtils.equals(year,currentYear)){
		    if(dataMonth == currentMonth){
			    days = currentDay - dataDay;
			}else if(dataMonth == (currentMonth -1) ){
				// One month back: the rest of that month plus today's day of the month.
				int days1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)),currentMonth -1);//上个月的天数
				days = days1 - dataDay + currentDay;
			}else if(dataMonth==(currentMonth -2)){
				// Two or three months back also add each full month in between, using the current
				// year's month lengths.
				int days1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)),currentMonth -1);
				int days2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)),currentMonth -2);
				days = days2 - dataDay + currentDay + days1;

		   }else if(dataMonth==(currentMonth -3)){
				int days1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)),currentMonth -1);
				int days2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)),currentMonth -2);
				int days3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)),currentMonth -3);
				days = days3 - dataDay + currentDay + days1 + days2;

		   }
	}else if(dataMonth == 10 && currentMonth == 1){
			// From here on the years differ, so the older months' lengths come from the previous
			// year. Example: 30 October to 2 January gives 31 - 30 + 2 + 30 + 31 = 64.
			int days1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1,10);
			int days2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1,11);
			int days3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1,12);
			days = days1 - dataDay + currentDay + days2 + days3;

		}else if(dataMonth == 11){//差一年
			if(currentMonth==1){
				int days2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
				int days3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
				days = days2 - dataDay + currentDay + days3;
			}else if(currentMonth==2){
				// The February case also adds all of January of the current year.
				int days1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)),currentMonth -1);//当前
				int days2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1,11);
				int days3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1,12);
				days = days2 - dataDay + currentDay + days1 + days3;

		   }
		}else if(dataMonth == 12){//差一年
			if(currentMonth==1){
				int days3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
				days = days3 - dataDay + currentDay ;
			}else if(currentMonth==2){
				int days1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)),currentMonth -1);//当前
				int days3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1,12);
				days = days3 - dataDay + currentDay + + days1;
		   }else if(currentMonth==3){
				int days1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)),currentMonth -1);//当前
				int days2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)),currentMonth -2);
				int days3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1,12);
				days = days3 - dataDay + currentDay + days1 + days2;
			}
		}
		return days;
	}

	/**
	 * Parses a two-digit field; dropping a leading zero first gives the same number as parsing it
	 * whole ("07" yields 7). Non-digit text throws NumberFormatException.
	 */
	private int formatDayAndMonth(String month) {
		int dataMonth = -1;
		if(Integer.parseInt(month.substring(0,1))==0){
			dataMonth = Integer.parseInt(month.substring(1));
		}else {
			dataMonth = Integer.parseInt(month);
		}
		return dataMonth;
	}

	/**
	 * 计算cy的坐标位置
	 * @param value //每天的value
	 * @return
	 */
	private float getCy(double value){
		// Each 2 units of value is one grid row, with value 2 at bottomLine; for example, 5 falls
		// in the second band and lands 0.5 + 1 = 1.5 rows above it. Values above 16 stay at
		// bottomLine.
		float offsetY = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
		
		if(value <= 4){
			offsetY -= averageHeight * ((value - 2)/2);
		}else if(value <= 6){
			offsetY -= averageHeight *((value - 4)/2) + averageHeight;
			
		}else if(value <= 8){
			offsetY -= averageHeight *((value - 6)/2) + averageHeight*2;
			
		} else if(value <= 10){
			offsetY -= averageHeight *((value - 8)/2) + averageHeight*3;
			
		}
		else if(value <= 12){
			offsetY -= averageHeight *((value - 10)/2) + averageHeight*4;
			
		}
		else if(value <= 14){
			offsetY -= averageHeight *((value - 12)/2) + averageHeight*5;

		}
		else if(value <= 16){
			offsetY -= averageHeight *((value - 14)/2) + averageHeight*6;
		}

		return offsetY;
	}
	
	/**
	 * 获取当前数据在队列中的位置
	 * @param month 月份
	 * @param dayOrmonth //日期(11月3日)
	 * @return
	 */
	private int getCurrentPosition(int month, int dayOrmonth){
		// Linear search of abscissaData for the first entry with this month and day, returning -1
		// if none; the year is not compared.
		int currentPosition = -1;
		for(int i = 0; i < abscissaData.size() ; i++){
			if(abscissaData.get(i).getMonth() == month
					&& abscissaData.get(i).getDayOfMonth() == dayOrmonth){
				currentPosition = i;
				break;
			}
		}
		return currentPosition;
	}

	/*
	 * 获取当前时间的格式化字符串
	 */
	private String getCurrentTime(){
		long lcc = System.currentTimeMillis();
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd    hh:mm:ss");
		return sDateFormat.format(new Date(lcc));
	}

	private void drawRow(Canvas canvas) {
		paint.setColor(Color.parseColor("#39C8FF"));
		paint.setStrokeWidth(1);
		float startX = CommonUtils.getDimens(R.dimen.width_15) ;
		float stopX = measureWidth;
		for (int i = 0; i < rowCharactor.length; i++) {
			paint.setColor(Color.parseColor("#cccccc"));
			paint.setStrokeWidth(1);
			// Row i sits i row heights above bottomLine, since measureHeigth minus
			// dialog_item_height equals bottomLine; with 4 rows the top line lies a quarter of
			// bottomLine below the top.
			float startY = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - averageHeight * i; 
			float stopY = startY;
			canvas.drawLine(startX, startY, stopX, stopY, paint);
			drawCharactor(canvas, averageHeight, i, startY);
		}
	}

	private void drawCharactor(Canvas canvas, float averageHeight, int i, float startY) {
		paint.setColor(Color.parseColor("#333333"));
		paint.setStrokeWidth(1);
		paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
		float x = 0;
		// The label is drawn at the left edge, nudged down by margin_7 less a tenth of a row so it
		// sits near its line.
		float y = startY - averageHeight/10 +CommonUtils.getDimens(R.dimen.margin_7);
		// Every case draws rowCharactor[i]; i comes from drawRow and stays below the array length.
		switch (i){
		case 0:
			canvas.drawText(rowCharactor[i], x, y, paint);	//0	
			break;
		case 1:
			canvas.drawText(rowCharactor[i], x, y, paint);	//1
			break;
		case 2:
			canvas.drawText(rowCharactor[i], x, y, paint);	//2
			break;
		case 3:
			canvas.drawText(rowCharactor[i], x, y, paint);	//3
			break;
		case 4:
			canvas.drawText(rowCharactor[i], x, y, paint);	//4
			break;
		case 5:
			canvas.drawText(rowCharactor[i], x, y, paint);	//5
			break;
		case 6:
			canvas.drawText(rowCharactor[i], x, y, paint);	//6
			break;
		case 7:
			canvas.drawText(rowCharactor[i], x, y, paint);	//7
			break;
		}
	}


	private void drawBackground(Canvas canvas) {
		float left = 0;
		float top = 0;
		float right = measureWidth;
		// Sets the chart geometry read later in the same onDraw; the bottom dialog_item_height
		// holds the date strip and the space below it.
		bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) ;//底线距离底部的高度
		// For example, a bottomLine of 400 with 4 labels gives rows 100 px tall.
		averageHeight = bottomLine / rowCharactor.length;//单元格高度
		
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, top, right, bottomLine, paint);//图表区域背景
		paint.setColor(Color.parseColor("#ffffff"));
		// The date strip is a twentieth of the view height tall; onTouchEvent uses the same bound.
		canvas.drawRect(left, bottomLine, right, bottomLine + measureHeigth/20, paint);//横坐标区域背景
		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeWidth(3);
		canvas.drawLine(measureWidth/2, bottomLine,  midLine , 0, paint);//中间的竖线
	
		ArrayList<abscissaTime> abscissaData2 = getAbscissaData2(); //计算最近八天
	
		paint.setColor(Color.parseColor("#333333"));
		paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
		for(int i = 0; i < abscissaData2.size(); i++){
			String text = "";
			float y = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
			if(i == 0){
				// Label i is i columns left of baseX, and label 0 is today.
				xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
			}else{
				xPosition = baseX - i * averageWidth - CommonUtils.getDimens(R.dimen.padding_20dp);
			}
			// Ends holding the x of the eighth, oldest label, which onTouchEvent uses as the limit
			// for a rightward drag.
			lastPosition = xPosition;
			// Labels at or left of padding_30dp are not drawn.
			if(xPosition >  CommonUtils.getDimens(R.dimen.padding_30dp)){
				int month = abscissaData2.get(i).getMonth();
				int dayOrmonth = abscissaData2.get(i).getDayOfMonth();
				String str_1 =  "";
				String str_2 =  "";
				if(month < 10){
					str_1 = "0" + month;
				}else {
					str_1 = month + "";
				}
				
				
				if(dayOrmonth < 10){
					str_2 = "0" + dayOrmonth;
				}else {
					str_2 = dayOrmonth + "";
				}
				
				// Zero-padded MM/dd; for example, month 3 and day 7 give 03/07.
				text = str_1 + "/"+ str_2;
				canvas.drawText(text, xPosition, y, paint);
			}
			
		}
	}

	/**
	 * Sets the first of the month, then rolls the day back by one, which wraps to that month's
	 * last day without changing the month. month is 1-based; for example, 2 in a leap year gives
	 * 29.
	 */
	public static int getMonthLastDay(int year, int month) { 
		  Calendar cal = Calendar.getInstance(); 
		  cal.set(Calendar.YEAR, year); 
		  cal.set(Calendar.MONTH, month - 1); 
		  cal.set(Calendar.DAY_OF_MONTH, 1); 
		  cal.roll(Calendar.DAY_OF_MONTH, -1); 
		  return cal.get(Calendar.DAY_OF_MONTH); 
		 }
	/**
	 * 设置横坐标数值，最近八天
	 */
	private ArrayList<abscissaTime> getAbscissaData2(){

		// Today first, then the seven days before it.
		ArrayList<abscissaTime>  abscissaData = new ArrayList<abscissaTime>();

		String time = getCurrentTime();
		int year = Integer.parseInt(time.substring(0, 4));

		int month = Integer.parseInt(time.substring(5, 7));
		int day = Integer.parseInt(time.substring(8, 10));
		int DAYS = 0;
		// Needed only when the eight days reach into the previous month; if today is in January,
		// that month is December of the previous year.
		if(day < 8){// 上一个月的天数
			if(month > 1){
				DAYS = getMonthLastDay(year,month -1);
			}
			else{
				DAYS = getMonthLastDay(year - 1,12);
			}
		}
		for(int i = 0 ; i < 8; i++){
			abscissaTime mDate = new abscissaTime();
			mDate.setYear(year);
			// 当前月的天数绘制
			if(day - i >0){
				mDate.setDayOfMonth(day - i);
				mDate.setMonth(month);
			}else{//上一个月
				// day - i is 0 or negative here, so it counts back from the previous month's last
				// day. On 3 March in a non-leap year, i 3 gives 28 February and i 7 gives 24
				// February.
				mDate.setDayOfMonth(DAYS + (day - i));
				if(month > 1){
					mDate.setMonth(month -1);
				}else{	// 跨年处理
					mDate.setMonth(12);
					mDate.setYear(year - 1);
				}
			}
			abscissaData.add(mDate);
		}
		return abscissaData;
	}
	
	/**
	 * 获取当前第几天
	 * @return
	 */
	private int getCurrentDay() {
		// Day of the month from the formatted time, with any leading zero removed.
		String time = getCurrentTime();
		int month;
		int firstPlace = Integer.parseInt(time.substring(8, 10).substring(0,1));

		if( firstPlace == 0){
			month =Integer.parseInt(time.substring(8, 10).substring(1));
		}else{
			month =Integer.parseInt(time.substring(8, 10));
		}

		return month;

	}
	/**
	 * 获取当前月份
	 * @return
	 */
	private int getCurrentMonth() {
		// Month from the formatted time, 1 to 12, with any leading zero removed.
		String time = getCurrentTime();
		int month;
		int firstPlace = Integer.parseInt(time.substring(5, 7).substring(0,1));

		if( firstPlace == 0){
			month =Integer.parseInt(time.substring(5, 7).substring(1));
		}else{
			 month =Integer.parseInt(time.substring(5, 7));
		}
		return month;
	}
	
	public void setData(ArrayList<SleepDTO11> healthBloodGlucoses){
		// Keeps the list reference and redraws; connecting lines follow list order, and the
		// listener receives list indices.
		bloodGlucoseList = healthBloodGlucoses;
		invalidate();
	}
	
	/**
	 * 根据中线位置通知对应数据
	 */
	private void getCurrentCircle(){
		// Every dot within 5 px of the middle line is reported, so several close dots can each
		// fire the listener on one release; positions come from the last draw.
		if(hmPositon.size() > 0){
			Iterator iter = hmPositon.entrySet().iterator();
			while (iter.hasNext()) {
				  Map.Entry pairs = (Map.Entry) iter.next();
				  if(midLine >=  (Double) pairs.getValue() - 5 && midLine <= (Double) pairs.getValue() + 5){
					  mListener.onPositionChanged((Integer) pairs.getKey());
				  }
			}
		}
	}

	
	public void setOnPositionChangedListener(PositionChangedListener listener) {
        this.mListener = listener;
    }
	
}
