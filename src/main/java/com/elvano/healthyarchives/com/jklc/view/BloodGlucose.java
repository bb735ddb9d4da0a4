/*
 * Draws a horizontally draggable blood-glucose chart. It has a blue band with three reference
 * lines labelled 4, 7 and 10, a grey date strip beneath it, and one white dot per day group placed
 * relative to a fixed vertical centre line. setData supplies the day groups. Every onDraw rebuilds
 * the current year's calendar, then paints the background, then the lines (which set
 * averageHeight), then the dates and dots using that height. Dragging shifts baseX, which
 * positions every dot; on release the listener hears the index of any dot within 5 px of the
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
import com.elvano.healthyarchives.com.jklc.entity.BloodGlouseEn;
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
import java.util.Set;

public class BloodGlucose extends View {

	private float downY;
	/**
	 * Taken from the screen's full pixel height in onMeasure, not the view's measured height; all
	 * vertical geometry scales from it.
	 */
	private int measureHeigth;
	private int measureWidth;
	private float averageWidth;
	/**
	 * Anchor for the newest entry: its dot sits at baseX + measureHeigth/80, and each earlier one
	 * a further averageWidth to the left.
	 */
	private float baseX;
	private float downX;
	private Paint paint;
	private float midLine;
	private String[] rowCharactor = {"4","7","10",};
	float totalDix = 0;
	/**
	 * Text x of the entry at index 1 from the last draw, read by onTouchEvent to stop rightward
	 * drags.
	 */
	float lastPosition = 0;
	private ArrayList<abscissaTime> abscissaData;
	private Scroller scroller;
	private ArrayList<ArrayList<BloodGlouseEn>> bloodGlucoseList;
	private float averageHeight;
	private float bottomLine;
	private float xPosition;
	/**
	 * Maps a day-group index to its dot's x from the last draw; cleared by setData.
	 */
	private HashMap<Integer,Double> hmPositon = new HashMap<Integer,Double>();
	public BloodGlucose(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initePaint();
	}

	public BloodGlucose(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public BloodGlucose(Context context) {
		this(context, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		WindowManager manager = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(dm);

		int widthPixels = dm.widthPixels;
		int heightPixels = dm.heightPixels;
		measureHeigth = heightPixels;
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);
		
		midLine = measureWidth/2;
		// Eight date slots per view width, e.g. 1080 px gives 135 px per day; baseX then starts
		// measureHeigth/80 left of centre so the newest dot lands exactly on midLine.
		averageWidth = measureWidth/8;
		//正好是第一个地方显示的位置
		baseX = midLine - measureHeigth / 80;
	}

	private void initePaint() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.parseColor("#1698CC"));
		// for scroll
		scroller = new Scroller(getContext());
	}

	/**
	 * 绘制步骤 ：1.绘制背景 2.绘制横线 3.绘制日期和数据点
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Rebuilt on every draw so the calendar follows the current year; drawAbscissa looks today
		// up in it.
		abscissaData = getAbscissaData(Integer.parseInt(getCurrentTime().substring(0,4)));

		// Order matters: drawBackground sets bottomLine, and drawRow then overwrites averageHeight
		// with measureHeigth/12, the value drawAbscissa uses to place dots.
		drawBackground(canvas);
		drawRow(canvas);
		drawAbscissa(canvas);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			//在这里拿点击的地方的Y轴的坐标
			downY = event.getY();
			// Touches below the grey date strip go to the default handling instead of starting a
			// drag.
			if(downY > bottomLine + measureHeigth/20) return super.onTouchEvent(event);
			
			break;
		case MotionEvent.ACTION_MOVE:
			float moveX = event.getX();
			float dix = moveX - downX;
			totalDix += dix;
			//limited scroll left
			if(dix < 0 && baseX <= midLine - averageWidth){
				// Once the newest entry's anchor is a full slot left of centre, a further leftward
				// drag snaps baseX back to midLine and is not applied; downX is left unchanged
				// here.
				baseX = midLine;
				ToastUtil.showToast("右边没有数据了");
				return super.onTouchEvent(event);
			}
			
			// lastPosition is the second entry's text x; once it is a full slot right of centre,
			// rightward drags are ignored.
			if(lastPosition >= midLine + averageWidth && dix > 0){
				ToastUtil.showToast("这边没有数据了");
				return super.onTouchEvent(event);
			}
			
			baseX += dix;

			// Resetting downX makes each move apply only the delta since the previous event.
			downX = moveX;
			break;
		case MotionEvent.ACTION_UP:
			if(mListener != null) getCurrentCircle();
			break;
		}
		invalidate();
		return true;
	}
	
	/**
	 * Reports every recorded dot whose x lies within 5 px either side of midLine; if the drag ends
	 * between dots, nothing is reported.
	 */
	private void getCurrentCircle() {
		if(hmPositon.size() > 0){
			Set<Map.Entry<Integer, Double>> entrySet = hmPositon.entrySet();
			Iterator<Map.Entry<Integer, Double>> iterator = entrySet.iterator();
			while(iterator.hasNext()){
				Map.Entry<Integer, Double> next = iterator.next();
				if(midLine >= next.getValue() - 5 && midLine <= next.getValue() + 5){
					mListener.onPositionChanged(next.getKey());
				}			
			}
		}
	}

	/**
	 * One-argument overload that scrolls by the negated x; computeScroll feeds it the scroller's
	 * current x.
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
			int currX = scroller.getCurrX();
			scrollTo(currX);
			invalidate();
		}
	}

	/**
	 * 返回具体的坐标真数, month index is 0 based here
	 */
	private ArrayList<abscissaTime> getAbscissaData(int year){
		// Builds one entry per calendar day of the year, 365 or 366 in all; Calendar months are
		// 0-based, while the entries store 1 to 12.
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		Calendar calendar = Calendar.getInstance();
		
		for (int monthIndex = 0; monthIndex <= 11; monthIndex++) {
			calendar.set(year, monthIndex, 1);
			// Actual length of this month, e.g. 29 for February in a leap year.
			int maximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			for (int i = 1; i < maximum + 1; i++) {
				abscissaTime abscissaTime = new abscissaTime(year, monthIndex+1, i);
				abscissaData.add(abscissaTime);
			}
		}
		return abscissaData;
	}
	
	/**
	 * 绘制x轴数据
	 * @param canvas
	 */
	private void drawAbscissa(Canvas canvas) {
		if(bloodGlucoseList != null){
			//得到当前日期
			String currentTime = getCurrentTime();
			
			// getCurrentTime starts with yyyy-MM-dd, so characters 5-6 are the month and 8-9 the
			// day.
			int currentTimeMonth = Integer.parseInt(currentTime.substring(5, 7));
			int currentTimeDayOfMonth = Integer.parseInt(currentTime.substring(8, 10));
			//当前日期在横坐标数据中的位置
			int currentPosition = getCurrentPosition(currentTimeMonth,currentTimeDayOfMonth);
			// Nothing is drawn if today is not found in abscissaData.
			if (currentPosition == -1) {
				return;
			} else {
				String realMonthAndDay = currentTimeMonth+"/"+currentTimeDayOfMonth;
				float y = bottomLine + measureHeigth/40;
				// Walks from the last group backwards; each group contributes only its first
				// reading, whose check_date is read as yyyy-MM-dd.
				for (int dayIndex = bloodGlucoseList.size() - 1; dayIndex >= 0; dayIndex--) {
					paint.setColor(Color.parseColor("#3A3A3A"));
					paint.setStrokeWidth(1);
					paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
					//绘制“日期”字符
					BloodGlouseEn bloodGlouseEn = bloodGlucoseList.get(dayIndex).get(0);
					String day = bloodGlouseEn.getCheck_date();
					String year = day.substring(0,4);
					String month = day.substring(5,7);
					String dayMonth = day.substring(8);
					String realTime = month + "/" + dayMonth;
					// The last group lands at baseX - averageWidth/7 and each earlier one a
					// further averageWidth left; with averageWidth 135, the third from last is 270
					// px left of the last.
					xPosition = baseX - averageWidth/7 - (bloodGlucoseList.size() - 1 - dayIndex)*averageWidth;
					if(dayIndex == 1){
						lastPosition = xPosition;
					}
					canvas.drawText(realTime, xPosition, y, paint);
					
					//绘制数据点
					float xPoint = xPosition + averageWidth/7 + measureHeigth/80;
					float yPoint = bottomLine;
					double valuePoint = Double.parseDouble(bloodGlouseEn.getCheck_value());
					// Piecewise scale: 0-4 fills the first averageHeight band, and 4-7, 7-10 and
					// above 10 each take one band per 3 units, so readings meet the 4, 7 and 10
					// lines. E.g. height 1920 gives bottomLine 640 and averageHeight 160, and a
					// reading of 5.5 maps to 640 - 80 - 160 = 400.
					if(valuePoint <= 4){
						yPoint -= averageHeight * (valuePoint/4);
					}else if(valuePoint <= 7){
						yPoint = (float) (yPoint - averageHeight * ((valuePoint - 4)/3.0) - averageHeight);
					}else if(valuePoint <= 10){
						yPoint = (float) (yPoint - averageHeight * ((valuePoint - 7)/3.0) - averageHeight * 2);
					}else{
						yPoint = (float) (yPoint - averageHeight * ((valuePoint - 10)/3.0) - averageHeight * 3);
					}
					float radio = 10;
					paint.setColor(Color.WHITE);
					// Records the dot's x for getCurrentCircle on the next touch release.
					hmPositon.put(dayIndex, (double)xPoint);
					canvas.drawCircle(xPoint, yPoint, radio,paint);

					if (ExitApplication.isDebug) {
					}
				}
			}
		}
	}

	/**
	 * Linear scan returning the first index matching month and day, or -1.
	 */
	private int getCurrentPosition(int currentTimeMonth, int currentTimeDayOfMonth) {
		int index = -1;
		for (int i = 0; i < abscissaData.size(); i++) {
			if (abscissaData.get(i).month == currentTimeMonth && abscissaData.get(i).dayOfMonth == currentTimeDayOfMonth) {
				index = i;
				break;
			}
		}
		return index;
	}

	private String getCurrentTime() {
		long currentTimeMillis = System.currentTimeMillis();
		// Only the date part is read, so the 12-hour hh field does not matter.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
		return sDateFormat.format(new Date(currentTimeMillis));
	}

	/**
	 * 绘制三条横线
	 * 
	 * @param canvas
	 */
	private void drawRow(Canvas canvas) {
		paint.setColor(Color.parseColor("#39C8FF"));
		paint.setStrokeWidth(2);
		
		// Replaces the bottomLine/6 value set by drawBackground; with bottomLine =
		// measureHeigth/3, the three lines sit 1/4, 2/4 and 3/4 of the way up the blue band.
		averageHeight = measureHeigth/12;
		float startX = 0;
		float stopX = measureWidth;

		// 绘制横线
		for (int i = 0; i < rowCharactor.length; i++) {
			paint.setColor(Color.parseColor("#39C8FF"));
			paint.setStrokeWidth(2);
			float startY = measureHeigth/3 - averageHeight * (i + 1);
			float stopY = startY;
			canvas.drawLine(startX, startY, stopX, stopY, paint);

			//绘制 4 7 10
			drawCharactor(canvas,averageHeight,i,startY);
		}
	}

	/**
	 * 绘制4 7 10 三个表示值的字符
	 */
	private void drawCharactor(Canvas canvas, float averageHeight, int i, float startY) {
		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeWidth(2);
		paint.setTextSize(CommonUtils.getDimens(R.dimen.text_size_18));
		// Labels sit near the right edge, a tenth of averageHeight above their line.
		float x = measureWidth - measureWidth/10;
		float y = startY - averageHeight/10;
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
		}
	}

	/**
	 * 绘制背景
	 * 
	 * @param canvas
	 */
	private void drawBackground(Canvas canvas) {
		float left = 0;
		float top = 0;
		float right = measureWidth;
		// Bottom edge of the blue band; the grey date strip below it is measureHeigth/20 tall and
		// dates are centred in it.
		bottomLine = measureHeigth/3;
		float bottom = bottomLine;
		
		averageHeight = bottomLine/6;
		paint.setColor(Color.parseColor("#1698CC"));
		canvas.drawRect(left, top, right, bottom, paint);

		// 绘制长方形..
		paint.setColor(Color.parseColor("#EAEAEA"));
		float rLeft = left;
		float rRight = right;
		float rTop = bottom;
		float rBottom = rTop + measureHeigth/20;
		canvas.drawRect(rLeft, rTop, rRight, rBottom, paint);

		// 绘制中间的竖线
		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeWidth(3);
		float startX = measureWidth / 2;
		float startY = bottomLine;
		float stopX = midLine;
		float stopY = measureHeigth/25;
		// The white centre line runs from the band's bottom up to measureHeigth/25, marking where
		// a dot counts as selected.
		canvas.drawLine(startX, startY, stopX, stopY, paint);
	}

	/**
	 * 设置血糖数据
	 */
	public void setData(ArrayList<ArrayList<BloodGlouseEn>> dataList){
		// Each inner list is one day and only its first element is drawn; clearing hmPositon drops
		// dot positions from the previous data.
		this.bloodGlucoseList = dataList;
		hmPositon.clear();
		invalidate();
	}
	
	public void setOnPositionChangedListener(
			PositionChangedListener changedListener) {
		this.mListener = changedListener;
	}

	private PositionChangedListener mListener;

	/**
	 * Receives the index, within the setData list, of the dot released under the centre line.
	 */
	public interface PositionChangedListener {
		void onPositionChanged(int Position);
	}
}
