/*
 * Draws a horizontally draggable chart with one point per record on three labelled levels, and
 * month labels that run leftwards from the current month into the previous year. onMeasure sets
 * the horizontal geometry (baseX, midLine, averageWidth). drawBackground derives bottomLine and
 * averageHeight and records the oldest label's x, and drawRow and drawAbscissa read those values,
 * so onDraw must keep that order. Dragging shifts baseX and redraws; on release, the listener
 * receives the index of a point sitting on the centre line. setData supplies the records, which
 * are read again on every draw.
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

public class FootTempYearLand extends View {

	private Paint paint;
	private Scroller scroller;
	private float downX;
	private float downY;
	/**
	 * X of the current month's column; each older month sits averageWidth further left, so
	 * dragging works by changing this value rather than by scrolling the view.
	 */
	private float baseX;
	private ArrayList<abscissaTime> abscissaData;
	/**
	 * Horizontal centre of the view, used as the selection line in getCurrentCircle.
	 */
	private float midLine;
	private int measureHeigth;
	private int measureWidth;
	private float bottomLine;
	/**
	 * Height of one label row, equal to bottomLine divided by the number of labels; it stays 0
	 * until the first drawBackground call.
	 */
	private float averageHeight;
	private String[] rowCharactor = { "冰凉", "正常", "温热" };
	/**
	 * Horizontal spacing between adjacent month columns.
	 */
	private float averageWidth;
	private float xPosition;
	private String[] rowCharactor2 = { "0", "1", "2", "3" };
	private PositionChangedListener mListener;
	float totalDix = 0;
	/**
	 * X of the oldest month label from the last drawBackground call; onTouchEvent uses it to stop
	 * dragging further right once every month is in view.
	 */
	float lastPosition=0;
	private Paint paintBloodSuger;
	private Paint paintLeftLow;
	private Paint paintRightHigh;
	private Paint paintRightLow;
	private Paint paintHeartRate;
	private ArrayList<TemperatureDTO> temperatureList;

	/**
	 * Maps each record's index in temperatureList to the x of its drawn circle; it is rebuilt on
	 * every draw and searched on touch release.
	 */
	private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();
	/**
	 * Previous point's coordinates, used to draw the segment to the next point; -1 means no
	 * previous point yet.
	 */
	private float mLastCy = -1;
	private float mLastCyLeftLow = -1;
	private float mLastCyLeftHigh = -1;
	private float mLastCyRightHigh = -1;
	private float mLastCyRightLow = -1;
	private float mLastCx = -1;
	private float mLastCxRight = -1;

	public FootTempYearLand(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initePaint();

	}

	public FootTempYearLand(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public FootTempYearLand(Context context) {
		this(context, null);

	}

	/**
	 * Width and height are kept only for EXACTLY specs and otherwise become 0. Each measure pass
	 * also resets baseX, which puts the chart back to its starting drag position.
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

		WindowManager manager = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(dm);
		int widthPixels = dm.widthPixels;
		int heightPixels = dm.heightPixels;

		this.measureHeigth = height;
		this.measureWidth = MeasureSpec.getSize(widthMeasureSpec);
		this.midLine = measureWidth / 2;
		averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height)
				+ CommonUtils.getDimens(R.dimen.margin_5)
				+ CommonUtils.getDimens(R.dimen.dialog_item_height);
		// Starts the current month one dialog_item_height in from the right edge.
		baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
	}

	/*
	 * 初始化画笔
	 */
	private void initePaint() {
		// One paint is shared for grid lines, labels and background, and each drawing step sets
		// its colour before use; data points use the separate paintBloodSuger.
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

		scroller = new Scroller(getContext());

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// drawBackground computes bottomLine and averageHeight, which the two later calls depend
		// on.
		drawBackground(canvas);
		drawRow(canvas);

		// 画数据点和连线
		drawAbscissa(canvas);
	}

	/**
	 * A press in the strip just below the chart is left to the default handling. ACTION_MOVE
	 * measures dix from the last applied x, so each move shifts baseX only by the new distance.
	 * Whenever the gesture is kept, the parent is told not to intercept it.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			if (downY > bottomLine + measureHeigth / 20) {
				return super.onTouchEvent(event);
			}
			break;

		case MotionEvent.ACTION_MOVE:
			// 获取滑动的距离
			float moveX = event.getX();
			float dix = moveX - downX;
			totalDix += dix;
			// Once a leftward drag carries the current month more than one column left of centre,
			// baseX snaps back to the centre line and the parent may take over the gesture.
			if (dix < 0
					&& baseX <= (midLine -averageWidth)) {
				baseX = midLine;
				this.getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			}
			// If the oldest label is already at least one column plus padding_10 in from the left
			// edge, a rightward drag is refused and handed to the parent; a leftward drag still
			// moves the chart.
			if (lastPosition >= (averageWidth+CommonUtils.getDimens(R.dimen.padding_10)) ) {
				if (dix > 0) {
					this.getParent().requestDisallowInterceptTouchEvent(false);
					return super.onTouchEvent(event);
				} else {
					baseX += dix;
					// downX is updated only when baseX moves, so refused movement is not added to
					// the next step.
					downX = moveX;
				}
			}else{
				baseX += dix;
				downX = moveX;
			}
			break;
		case MotionEvent.ACTION_UP:
			// Selection is reported only on release, so the listener is not called while the chart
			// is being dragged.
			if (mListener != null) {
				getCurrentCircle();
			}
			break;
		default:
			break;
		}
		this.getParent().requestDisallowInterceptTouchEvent(true);
		invalidate();
		return true;
	}

	/*
	 * 按反方向水平滚动
	 */
	public void scrollTo(int x) {
		// Negates x, so positive values move the content to the right; computeScroll relies on
		// this through the scroller's current x.
		super.scrollTo(-x, 0);
	}

	/*
	 * 获取水平的滑动偏移量
	 */
	private int MygetScollX() {
		return -getScrollX();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			int currX = scroller.getCurrX(); // 当前应该滑动到的X坐标点
			scrollTo(currX);
			invalidate();
		}
	}

	/*
	 * 获取该年份所有天数的集合
	 */
	private ArrayList<abscissaTime> getAbscissaData(int year) {
		// Builds one entry per day of the given year. Each month is set to its first day before
		// getActualMaximum is read, so month lengths are correct, including February in leap
		// years.
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();

		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		Calendar cal = Calendar.getInstance();

		for (int i = 0; i <= 11; i++) {
			cal.set(year, i, 1);
			int lastday = cal.getActualMaximum(Calendar.DAY_OF_MONTH);// 可以获取对应月份有多少天

			for (int k = 1; k < lastday + 1; k++) {
				abscissaTime abscissaTimes = new abscissaTime(year, i + 1, k);
				abscissaData.add(abscissaTimes);

			}
		}
		return abscissaData;

	}

	/**
	 * Each record is placed horizontally by how many months it lies before the current month and
	 * vertically by its extremities_temperature level. Level 1 sits on the top line, level 2 on
	 * the middle line, and levels 3 and 4 on the bottom line. Any other value leaves cy at 0, the
	 * top edge of the view. Points are joined in list order.
	 */
	private void drawAbscissa(Canvas canvas) {
		mLastCyLeftLow = -1;
		mLastCyLeftHigh = -1;
		mLastCyRightHigh = -1;
		mLastCyRightLow = -1;
		mLastCy = -1;
		mLastCx = -1;
		mLastCx=-1;
		mLastCxRight=-1;
		hmPositon.clear();
		if(temperatureList!=null){
			float baseY=bottomLine+measureHeigth/40;
			for(int i=0;i<=temperatureList.size()-1;i++){
				paint.setColor(Color.parseColor("#333333"));
				paint.setStrokeWidth(1);
				paint.setTextSize(CommonUtils
						.getDimens(R.dimen.view_test_text_size));
				TemperatureDTO healthAddition=temperatureList.get(i);
				String create_date=healthAddition.getCreate_date();
				int monthI=getI1Dimen(healthAddition);
				float cy = 0;
				int  extremities_temperature=healthAddition.getExtremities_temperature();
				float position=(float) 1.0;
				float radius = 8;
				if (extremities_temperature==1) {
					cy=measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - averageHeight * 2;
				} else if(extremities_temperature==2){
					cy=measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - averageHeight * 1;
				}else if (extremities_temperature==3) {
					cy=measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - averageHeight * 0;
				} else if (extremities_temperature==4) {
					cy=measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - averageHeight * 0;
				}
				
				float width=position*(CommonUtils.getDimens(R.dimen.margin_55)/2);
				// The circle sits padding_30dp − padding_20dp to the right of its month label's x,
				// so with monthI = 2 it lies two column widths left of the current month's point.
				float cx=baseX-CommonUtils.getDimens(R.dimen.padding_20dp)-monthI*averageWidth+CommonUtils
						.getDimens(R.dimen.padding_30dp);
				
				canvas.drawCircle(cx, cy, radius, paintBloodSuger);
				if (i > 0) {
					canvas.drawLine(mLastCx, mLastCy, cx, cy, paintBloodSuger);
				}
				mLastCx = cx;
				mLastCy = cy;
				// Keyed by list index so the listener can be given the matching record.
				hmPositon.put(i, (double) cx);
				
			}
			
		}

	}

	/**
	 * Returns how many months the record lies before the current month. It reads the year from
	 * characters 0–3 and the month from 5–6 of create_date. Any year other than the current one is
	 * treated as the previous year. For example, with the current month 3, a record from month 11
	 * of the previous year gives 3 + 12 − 11 = 4, and a record from month 3 of this year gives 0.
	 */
	private int getI1Dimen(TemperatureDTO healthAddition) {
		String checkDate=healthAddition.getCreate_date();
		String year=checkDate.substring(0, 4);
		String month1=checkDate.substring(5, 7);
		int dataMonth=formatDayAndMonth(month1);
		
		int currentMonth=getCurrentMonth();

		int currentYear=Integer.parseInt(getCurrentTime().substring(0, 4));
		int i;
		if (currentYear==Integer.parseInt(year)) {
			i=currentMonth-dataMonth;
		} else {
			i=currentMonth+12-dataMonth;
		}
		return i;
	};

	/**
	 * Maps a value to a y position, with each 2-unit band above 2 taking one averageHeight. For
	 * example, 5 gives bottomLine − (0.5 + 1) × averageHeight. Values above 16 match no branch and
	 * return bottomLine.
	 */
	private float getCy(double checkValue) {
		float count = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
		if (checkValue <= 4) {
			count -= (averageHeight * ((checkValue-2.0f) / (4-2.0f)));
		} else if (checkValue <= 6) {
			count -= (averageHeight * ((checkValue-4.0f)/(6-4.0f)) + averageHeight*1.0f);
		} else if (checkValue <= 8) {
			count -= (averageHeight * ((checkValue-6.0f)/(8-6.0f)) + averageHeight*2.0f);
		} else if (checkValue <= 10) {
			count -= (averageHeight * ((checkValue-8.0f)/(10-8.0f)) + averageHeight*3.0f);
		} else if (checkValue <= 12) {
			count -= (averageHeight * ((checkValue-10.0f)/(12-10.0f)) + averageHeight*4.0f);
		} else if (checkValue <= 14) {
			count -= (averageHeight * ((checkValue-12.0f)/(14-12.0f)) + averageHeight*5.0f);
		} else if (checkValue <= 16) {
			count -= (averageHeight * ((checkValue-14.0f)/(16-14.0f)) + averageHeight*6.0f);
		}
		return count;
	}

	/**
	 * Parses a two-character month such as "07" to 7 by dropping a leading zero.
	 */
	private int formatDayAndMonth(String month1) {
		int dataMonth;
		if (Integer.parseInt(month1.substring(0, 1)) == 0) {
			dataMonth = Integer.parseInt(month1.substring(1));
		} else {
			dataMonth = Integer.parseInt(month1);
		}
		return dataMonth;
	}
	
	/*
	 * 获取今天所在的位置
	 */
	private int getCurrentPosition(int month, int day) {
		// Returns the index of the first entry in abscissaData matching month and day, or -1 if
		// there is none.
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

	/*
	 * 获取当前时间，格式yyyy-MM-dd    hh:mm:ss
	 */
	private String getCurrentTime() {
		// The fixed layout puts the year at characters 0–3, the month at 5–6 and the day at 8–9,
		// and every caller slices the string at these offsets.
		long systemTime = System.currentTimeMillis();
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd    hh:mm:ss");
		return sDateFormat.format(new Date(systemTime));
	}

	/*
	 * 画行，画灰色分割线
	 */
	private void drawRow(Canvas canvas) {
		// Draws one grey line per label, starting at padding_30dp so the label column stays clear.
		// Row 0 is bottomLine and each further row is averageHeight higher.
		paint.setColor(Color.parseColor("#39C8FF"));
		paint.setStrokeWidth(1);
		float startX = CommonUtils.getDimens(R.dimen.padding_30dp);
		float stopX = measureWidth;
		for (int i = 0; i < rowCharactor.length; i++) {
			paint.setColor(Color.parseColor("#cccccc"));
			paint.setStrokeWidth(1);
			float startY = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - averageHeight * i;

			float stopY = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - averageHeight * i;
			canvas.drawLine(startX, startY, stopX, stopY, paint);
			drawCharactor(canvas, averageHeight, i, startY);
		}
	}

	/*
	 * 画刻度
	 */
	private void drawCharactor(Canvas canvas, float averageHeight, int i,
			float startY) {
		// Each label is drawn at x = 0, a tenth of a row above its line and shifted down by
		// margin_7. drawRow only passes indices below rowCharactor.length.
		paint.setColor(Color.parseColor("#333333"));
		paint.setStrokeWidth(1);
		paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
		float x = 0.0f;
		float y = startY - averageHeight / 10 + CommonUtils.getDimens(R.dimen.margin_7);
		switch (i) {
		case 0:
			canvas.drawText(rowCharactor[i], x, y,
					paint);
			break;
		case 1:
			canvas.drawText(rowCharactor[i], x, y,
					paint);
			break;
		case 2:
			canvas.drawText(rowCharactor[i], x, y,
					paint);

			break;
		case 3:
			canvas.drawText(rowCharactor[i], x, y,
					paint);
			break;
		case 4:
			canvas.drawText(rowCharactor[i], x, y,
					paint);
			break;
		case 5:
			canvas.drawText(rowCharactor[i], x, y,
					paint);
			break;
		case 6:
			canvas.drawText(rowCharactor[i], x, y,
					paint);

			break;
		case 7:
			canvas.drawText(rowCharactor[i], x, y,
					paint);
			break;
		default:
			break;
		}

	}

	/*
	 * 画背景
	 */
	private void drawBackground(Canvas canvas) {
		// bottomLine and averageHeight are recomputed here on every draw, so anything that reads
		// them before the first draw sees 0.
		float left = 0;
		float top = 0;
		float right = measureWidth;
		// 底线
		bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
		averageHeight = bottomLine/ rowCharactor.length;
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, top, right, bottomLine, paint);

		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, bottomLine, right, bottomLine + measureHeigth
				/ 20, paint);

		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeWidth(3);
		canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);

		// 画横坐标上的月份
		ArrayList<abscissaTime> abscissaData2 = getAbscissaData2();
		paint.setColor(Color.parseColor("#333333"));
		paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
		for (int i = 0; i < abscissaData2.size(); i++) {
			float y = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
			if (i == 0) {
				// Both branches give baseX − i × averageWidth − padding_20dp; for i = 0 the
				// product is simply 0.
				xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
			} else {
				xPosition = baseX - i * averageWidth - CommonUtils.getDimens(R.dimen.padding_20dp);
			}

			// 超出左边界不显示
			if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
				int month = abscissaData2.get(i).getMonth();
				int year = abscissaData2.get(i).getYear();
				int dayOfMonth = abscissaData2.get(i).getDayOfMonth();

				String dateMonth;
				String dayMonth;
				if (month < 10) {
					dateMonth = "0" + month;
				} else {
					dateMonth = "" + month;
				}
				if (dayOfMonth < 10) {
					dayMonth = "0" + dayOfMonth;
				} else {
					dayMonth = "" + dayOfMonth;
				}
				String text = year+"年"+dateMonth+"月";
				canvas.drawText(text, xPosition, y, paint);
			}

		}
		lastPosition = xPosition;
	}

	/**
	 * Moves to day 1 of the month and rolls the day back by one. A roll wraps within the month
	 * without changing it, so the result is that month's last day; for February of a leap year it
	 * is 29.
	 */
	public static int getMonthLastDay(int year, int month) {
		Calendar time = Calendar.getInstance();
		time.set(Calendar.YEAR, year);
		time.set(Calendar.MONTH, month - 1);// month从0开始
		time.set(Calendar.DAY_OF_MONTH, 1);// day从1开始
		time.roll(Calendar.DAY_OF_MONTH, -1);
		return time.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Lists months from the current month back to January, then December to January of the
	 * previous year. With the current month 3 this gives 15 entries: 3, 2, 1 of this year, then 12
	 * down to 1 of last year.
	 */
	private ArrayList<abscissaTime> getAbscissaData2() {
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();

		String currentTime = getCurrentTime();
		int year1 = Integer.parseInt(currentTime.substring(0, 4));
		int month1 = Integer.parseInt(currentTime.substring(5, 7));
		// 当前天
		int day = Integer.parseInt(currentTime.substring(8, 10));

		for (int i = 0; i < getCurrentMonth()+12; i++) {
			abscissaTime abscissaTime = new abscissaTime();
			int monthz=getCurrentMonth()-i;
			if (monthz>0) {
				abscissaTime.setDayOfMonth(monthz);
				
				abscissaTime.setMonth(monthz);

				abscissaTime.setYear(year1);
			} else {
				
				abscissaTime.setMonth(getCurrentMonth()+12-i);

				abscissaTime.setYear(year1-1);
			}
			

			abscissaData.add(abscissaTime);
		}
		return abscissaData;

	}
	
	/**
	 * Stores the list reference without copying it; later changes to that list show up on the next
	 * redraw.
	 */
	public void setData(ArrayList<TemperatureDTO> temperatureList){
		this.temperatureList=temperatureList;
		invalidate();
	}

	/**
	 * Reports every point whose x lies within 5 px of midLine. If no point qualifies, nothing is
	 * reported. If several qualify, the listener is called once for each, in HashMap iteration
	 * order.
	 */
	private void getCurrentCircle() {

		if (hmPositon.size() > 0) {
			Iterator<Map.Entry<Integer, Double>> iter = hmPositon.entrySet()
					.iterator();
			while (iter.hasNext()) {
				Map.Entry<Integer, Double> entry = iter.next();
				if (midLine >= (entry.getValue() - 5)
						&& midLine <= (entry.getValue() + 5)) {
					mListener.onPositionChanged(entry.getKey());

				}

			}
		}

	}
	/*
	 * 获取当前是几号
	 */
	private int getCurrentDay() {
		// Parses the day characters of the current time, dropping a leading zero.
		String currentTime = getCurrentTime();
		String dayOfMonth = currentTime.substring(8, 10);
		int tempDay=Integer.parseInt(dayOfMonth.substring(0, 1));
		int currentDay;
		if (tempDay==0) {
			currentDay=Integer.parseInt(dayOfMonth.substring(1));
		} else {
			currentDay=Integer.parseInt(dayOfMonth);
		}
		
		return currentDay;
	}

	/**
	 * Parses the month characters of the current time, dropping a leading zero; the local is named
	 * currentDay but holds the month.
	 */
	private int getCurrentMonth() {
		String currentTime = getCurrentTime();
		String dateMonth = currentTime.substring(5, 7);
		int tempDay=Integer.parseInt(dateMonth.substring(0, 1));
		int currentDay;
		if (tempDay==0) {
			currentDay=Integer.parseInt(dateMonth.substring(1));
		} else {
			currentDay=Integer.parseInt(dateMonth);
		}
		
		return currentDay;
	}
	
	public void setOnPositionChangedListener(PositionChangedListener listener) {
		this.mListener = listener;
	}

	/**
	 * Receives the index into the list given to setData of the point selected on release.
	 */
	public interface PositionChangedListener {
		public void onPositionChanged(int position);
	}
}
