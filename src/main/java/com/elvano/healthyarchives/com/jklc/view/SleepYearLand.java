/*
 * Draws a horizontally draggable sleep chart with one dot per record, placed by month from January
 * of last year up to the current month, with the newest month at the right. onMeasure fixes the
 * width, the middle line and the starting origin baseX. Each onDraw then runs drawBackground,
 * which derives bottomLine and averageHeight and lays out the month labels, then drawRow for the
 * four grid lines, then drawAbscissa for the dots, and that order must be kept. Dragging in
 * onTouchEvent shifts baseX and redraws; on release, any dot whose x sits near the middle line is
 * reported to the registered listener. Both the record months and the label range are counted back
 * from the current month, read from the system clock.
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

public class SleepYearLand extends View {
	private Paint paintHeartRate;

	private Paint paintBloodSuger;

	/**
	 * paint is shared by the background, grid, label and text steps, so each step sets its own
	 * color, width and size before drawing rather than relying on what the previous step left.
	 */
	private Paint paint, paintLeftLow, paintRightLow, paintRightHigh;
	/**
	 * Holds the x of the label being drawn in drawBackground's loop; its final value is copied
	 * into lastPosition.
	 */
	private float xPosition;

	/** 睡眠数据 */
	private ArrayList<SleepDTO11> bloodGlucoseList;

	/** 纵坐标刻度文字 */
	private String[] rowCharactor = { "0", "1", "2",
			"3" };
	/** 中线左右移动的距离 */
	float totalDix = 0;
	/** 记录当前点的x值 */
	private float downX, downY;
	/** 获取当前View的高 */
	private int measureHeigth;
	/** 获取当前View的宽 */
	private int measureWidth;
	/** 坐标轴X原点的位置 */
	private float baseX;
	/** 最后一个柱形的位置 */
	float lastPosition = 0;
	/** 中线的位置（camera） */
	private float midLine;
	/** 坐标轴上平均间隔长度 */
	private float averageHeight, averageWidth;
	// 上一个点的坐标，用于连线
	private float mLastCy = -1;
	private float mLastCyLeftLow = -1;
	private float mLastCyLeftHigh = -1;
	private float mLastCyRightHigh = -1;
	private float mLastCyRightLow = -1;
	private float mLastCx = -1;
	private float mLastCxRight = -1;
	/** 横坐标轴的y坐标 */
	private float bottomLine;

	private Scroller scroller;

	/** 存放横坐标轴数据 */
	private ArrayList<abscissaTime> abscissaData;

	/** 存放数据下标及其位置 */
	private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();

	public SleepYearLand(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initePaint();
	}

	public SleepYearLand(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public SleepYearLand(Context context) {
		this(context, null);
	}

	/**
	 * @see android.view.View#measure(int, int)
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Width and height stay 0 unless the parent gives an EXACTLY spec, so the view shows
		// nothing without an exact size from its parent.
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int width = 0, height = 0;
		if (widthMode == MeasureSpec.EXACTLY) {
			width = widthSize;
		}
		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSize;
		}
		setMeasuredDimension(width, height);
		WindowManager wm = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		measureHeigth = height;
		// measureWidth takes the spec size whatever the mode, so it can differ from the measured
		// width set above when the mode is not EXACTLY.
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);
		// Halved with integer division, e.g. a width of 1081 gives 540; dots are matched against
		// this x on release.
		midLine = measureWidth / 2;
		// One month step is two dialog_item_height plus margin_5, used both between labels and
		// between dots.
		averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height)
				+ CommonUtils.getDimens(R.dimen.margin_5)
				+ CommonUtils.getDimens(R.dimen.dialog_item_height);
		// baseX restarts one dialog_item_height in from the right edge on every measure, which
		// drops any drag offset built up by onTouchEvent.
		baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);

	};

	private void initePaint() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// 设置画笔颜色为蓝色
		paint.setColor(Color.parseColor("#1698CC"));
		paintBloodSuger = new Paint(Paint.ANTI_ALIAS_FLAG);
		// 设置画笔颜色为蓝色
		paintBloodSuger.setColor(Color.parseColor("#4990E2"));
		paintLeftLow = new Paint(Paint.ANTI_ALIAS_FLAG);
		// 设置画笔颜色为红色
		paintLeftLow.setColor(Color.parseColor("#D74A64"));
		paintRightLow = new Paint(Paint.ANTI_ALIAS_FLAG);
		// 设置画笔颜色为黄色
		paintRightLow.setColor(Color.parseColor("#DECF22"));
		paintRightHigh = new Paint(Paint.ANTI_ALIAS_FLAG);
		// 设置画笔颜色为青色
		paintRightHigh.setColor(Color.parseColor("#1FC5CD"));
		paintHeartRate = new Paint(Paint.ANTI_ALIAS_FLAG);
		// 设置画笔颜色为紫色
		paintHeartRate.setColor(Color.parseColor("#A128D0"));
		// The scroller only drives computeScroll; dragging moves baseX directly.
		scroller = new Scroller(getContext());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 绘制背景色
		drawBackground(canvas);
		// 绘制纵坐标轴
		drawRow(canvas);
		// 绘制睡眠曲线
		drawAbscissa(canvas);

	}

	private ArrayList<abscissaTime> getAbscissaData(int year) {
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		Calendar calendar = Calendar.getInstance();
		for (int i = 0; i <= 11; i++) {
			calendar.set(year, i, 1);
			int maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			for (int j = 1; j < maxDate + 1; j++) {
				abscissaTime abscissaTime = new abscissaTime(year, i + 1, j);
				abscissaData.add(abscissaTime);
			}
		}
		return abscissaData;
	}

	// 画点，并与上一个点连线
	private void drawAbscissa(Canvas canvas) {
		// The last-point fields and the position map are reset on each pass, so lines and reported
		// positions come only from the current list.
		mLastCyLeftLow = -1;
		mLastCyLeftHigh = -1;
		mLastCyRightHigh = -1;
		mLastCyRightLow = -1;
		mLastCy = -1;
		mLastCx = -1;
		mLastCx = -1;
		mLastCxRight = -1;
		hmPositon.clear();
		if (bloodGlucoseList != null) {
			float offsetY = measureHeigth / 40;
			float cy = bottomLine + offsetY;
			// Points are joined in list order, not by x, so an unsorted list draws lines that
			// cross back over each other.
			for (int i = 0; i <= bloodGlucoseList.size() - 1; i++) {

				paint.setColor(Color.parseColor("#333333"));
				paint.setStrokeWidth(1);
				paint.setTextSize(CommonUtils
						.getDimens(R.dimen.view_test_text_size));
				SleepDTO11 healthAddition = bloodGlucoseList.get(i);
				String create_date = healthAddition.getCreate_date();
				// i1 is how many months the record lies before the current month, which picks the
				// same column as label i1 in drawBackground.
				int i1 = getI1Dimen(healthAddition);
				cy = 0;
				int sleep_num = healthAddition.getSleep_num();
				 float radius = 8;
                 if (sleep_num==2) {
					cy= (measureHeigth - CommonUtils
							.getDimens(R.dimen.dialog_item_height)) - 1
							* averageHeight;
				}else if (sleep_num==3) {
					cy= (measureHeigth - CommonUtils
							.getDimens(R.dimen.dialog_item_height)) - 2
							* averageHeight;
				}else if (sleep_num==4) {
					cy= (measureHeigth - CommonUtils
							.getDimens(R.dimen.dialog_item_height)) - 3
							* averageHeight;
				}else if (sleep_num==1) {
					cy=(measureHeigth - CommonUtils
							.getDimens(R.dimen.dialog_item_height)) - 0
							* averageHeight;
				}
                 
                 float offsetX= (float) (1.0*(CommonUtils.getDimens(R.dimen.margin_55)/2));
				// Mirrors the label position baseX - padding_20dp - i1 × averageWidth, shifted
				// right by padding_30dp.
				float cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp)
						- i1 * averageWidth
						+ CommonUtils.getDimens(R.dimen.padding_30dp);
				canvas.drawCircle(cx, cy, radius, paintBloodSuger);
				// The first record has no previous point, so only later records draw a connecting
				// line.
				if (i > 0) {
					canvas.drawLine(mLastCx, mLastCy, cx, cy, paintBloodSuger);
				}
				mLastCx = cx;
				mLastCy = cy;
				// Keys are list indexes, which getCurrentCircle hands back to the listener.
				hmPositon.put(i, (double) cx);
			}
		}
	}

	private int getI1Dimen(SleepDTO11 healthAddition) {
		String create_date = healthAddition.getCreate_date();
		// create_date must start with "yyyy-MM", since year and month are cut at fixed positions;
		// a shorter string throws StringIndexOutOfBoundsException and non-digits throw
		// NumberFormatException.
		String substring6 = create_date.substring(0, 4);
		String substring4 = create_date.substring(5, 7);
		int formatDayAndMonth = formatDayAndMonth(substring4);
		int currentMonth = getCurrentMonth();
		int i1=0;
		String currentTime2 = getCurrentTime();
		int substring3 = Integer.parseInt(currentTime2.substring(0, 4));
		// With current month 3, a record from month 1 of this year gives 3 − 1 = 2, and one from
		// month 11 of another year gives 3 + 12 − 11 = 4, matching label 4 (November of last
		// year). Any year other than the current one is counted as last year.
		if (substring3==Integer.parseInt(substring6)) {
			i1=(currentMonth-formatDayAndMonth);
		}else{
			i1=(currentMonth+12-formatDayAndMonth);
		}

		return i1;
	}

	/**
	 * Turns a two-digit field into its number, e.g. "05" → 5 and "11" → 11; the first character
	 * must be a digit.
	 */
	private int formatDayAndMonth(String day) {
		String substring = day.substring(0, 1);
		int parseInt = Integer.parseInt(substring);
		int day1 = 0;
		if (parseInt == 0) {
			day1 = Integer.parseInt(day.substring(1));
		} else {
			day1 = Integer.parseInt(day);
		}
		return day1;
	}

	/**
	 * Y轴为线性坐标轴，计算值所在坐标值
	 * 
	 * @param checkValue
	 *            数值
	 * @return 坐标轴对应的点
	 */
	private float getCy(double checkValue) {
		float cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
		if (checkValue <= 4) {
			cy -= averageHeight * ((checkValue - 2) / 2);
		} else if (checkValue <= 6) {
			cy -= (averageHeight * ((checkValue - 4) / 2) + averageHeight);
		} else if (checkValue <= 8) {
			cy -= (averageHeight * ((checkValue - 6) / 2) + 2 * averageHeight);
		} else if (checkValue <= 10) {
			cy -= (averageHeight * ((checkValue - 8) / 2) + 3 * averageHeight);
		} else if (checkValue <= 12) {
			cy -= (averageHeight * ((checkValue - 10) / 2) + 4 * averageHeight);
		} else if (checkValue <= 14) {
			cy -= (averageHeight * ((checkValue - 12) / 2) + 5 * averageHeight);
		} else if (checkValue <= 16) {
			cy -= (averageHeight * ((checkValue - 14) / 2) + 6 * averageHeight);
		}
		return cy;

	}

	private int getCurrentPosition(int month4, int day4) {
		int position = -1;
		for (int i = 0; i < abscissaData.size(); i++) {
			if (abscissaData.get(i).month == month4
					&& abscissaData.get(i).dayOfMonth == day4) {
				position = i;
				break;
			}
		}
		return position;
	}

	/**
	 * The date part has fixed positions: year at 0–4, month at 5–7 and day at 8–10. getI1Dimen,
	 * getAbscissaData2 and getCurrentMonth slice it at those offsets, and only the date part is
	 * read.
	 */
	private String getCurrentTime() {
		long currentTime = System.currentTimeMillis();
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd    hh:mm:ss");
		return sDateFormat.format(new Date(currentTime));
	}

	private void drawRow(Canvas canvas) {
		paint.setColor(Color.parseColor("#39C8FF"));
		paint.setStrokeWidth(1);
		float startX = CommonUtils.getDimens(R.dimen.width_15);
		float stopX = measureWidth;
		// 绘制纵坐标轴
		float startY;
		float stopY;
		// One grid line per rowCharactor entry, starting at bottomLine and rising one
		// averageHeight each time, from width_15 to the right edge, each with its label.
		for (int i = 0; i < rowCharactor.length; i++) {
			paint.setColor(Color.parseColor("#cccccc"));
			paint.setStrokeWidth(1);
			startY = (measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height))
					- averageHeight * i;
			stopY = startY;
			canvas.drawLine(startX, startY, stopX, stopY, paint);
			drawCharactor(canvas, averageHeight, i, startY);
		}
	}

	private void drawCharactor(Canvas canvas, float averageHeight, int i,
			float startY) {
		paint.setColor(Color.parseColor("#333333"));
		paint.setStrokeWidth(1);
		paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
		float x = 0;
		// Labels sit at x 0, with the baseline pushed down from the line by margin_7 less a tenth
		// of a row.
		float y = startY - averageHeight / 10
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

	private void drawBackground(Canvas canvas) {
		float left = 0;
		float top = 0;
		float right = measureWidth;
		// bottomLine and averageHeight are set here on every draw and read by drawRow,
		// drawAbscissa and onTouchEvent, which is why drawBackground must run first.
		bottomLine = (measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height));
		averageHeight = bottomLine - 0;
		// Splits the chart height into four rows; e.g. bottomLine 400 gives 100, so the grid lines
		// land at 400, 300, 200 and 100.
		averageHeight = averageHeight / rowCharactor.length;
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, top, right, bottomLine, paint);
		// 绘制坐标轴下面纯白色
		paint.setColor(Color.parseColor("#ffffff"));
		// This white strip, measureHeigth / 20 tall, is also the lower edge of the touch area in
		// onTouchEvent.
		canvas.drawRect(left, bottomLine,
				right,
				bottomLine + measureHeigth / 20, paint);
		// 画中线
		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeWidth(3);
		canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);
		// 画横坐标轴
		ArrayList<abscissaTime> abscissaData2 = getAbscissaData2();
		paint.setColor(Color.parseColor("#333333"));
		paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
		// Label i is the month i steps before the current one, placed at baseX - padding_20dp - i
		// × averageWidth; lastPosition ends as the x of the oldest label, which bounds dragging to
		// the right.
		for (int i = 0; i < abscissaData2.size(); i++) {
			float yPosition = bottomLine
					+ CommonUtils.getDimens(R.dimen.padding_25dp);
			if (i == 0) {
				xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
			} else {
				xPosition = baseX - i * averageWidth - CommonUtils.getDimens(R.dimen.padding_20dp);
			}
			lastPosition = xPosition;
			// Labels that have scrolled to within padding_30dp of the left edge are not drawn,
			// though lastPosition still tracks them.
			if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
				int month = abscissaData2.get(i).getMonth();
				int year = abscissaData2.get(i).getYear();
				int dayOfMonth = abscissaData2.get(i).getDayOfMonth();
				String monthPosition;
				String dayPosition;
				if (month < 10) {
					monthPosition = "0" + month;
				} else {
					monthPosition = "" + month;
				}
				if (dayOfMonth < 10) {
					dayPosition = "0" + dayOfMonth;
				} else {
					dayPosition = "" + dayOfMonth;
				}
				String xCharactor = year + "年" + monthPosition + "月";
				canvas.drawText(xCharactor, xPosition, yPosition, paint);
			}
		}
	}

	/**
	 * 获取指定年月的最后一天
	 * 
	 * @param year
	 *            年份
	 * @param month
	 *            月份
	 * 
	 * @return 返回年月所对应的最后一天
	 */
	public static int getMonthLastDay(int year, int month) {
		// 创建一个当前时间的日历对象，来获取系统当前时间
		Calendar calendar = Calendar.getInstance();
		// 设置年份，如果不设置默认使用系统时间的年份
		calendar.set(Calendar.YEAR, year);
		// 设置月份，是从0开始算起的。实际月份＝返回值＋1
		calendar.set(Calendar.MONTH, month - 1);
		// 设置日期为月份的第一天，例如2012-10, 那么日期此时被设置成2012-10-1
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// 这一步是关键，将日期回滚一天，日历此时就被设置成了当月的最后一天
		calendar.roll(Calendar.DAY_OF_MONTH, -1);
		// 获取当月的最后一天
		int maxDate = calendar.get(Calendar.DAY_OF_MONTH);

		return maxDate;
	}

	private ArrayList<abscissaTime> getAbscissaData2() {
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		String currentTime = getCurrentTime();
		int substring = Integer.parseInt(currentTime.substring(0, 4));
		int substring2 = Integer.parseInt(currentTime.substring(5, 7));
		int substring3 = Integer.parseInt(currentTime.substring(8, 10));
		// currentMonth + 12 entries run from the current month back to January of last year; with
		// month 3 that is 15 entries: 3, 2 and 1 of this year, then 12 down to 1 of last year.
		for (int i = 0; i < getCurrentMonth() + 12; i++) {
			abscissaTime abscissaTime = new abscissaTime();
			int substring4 = getCurrentMonth() - i;
			// Positive values are still this year; zero and below wrap by adding 12 and step the
			// year back.
			if (substring4 > 0) {
				abscissaTime.setDayOfMonth(1);
				abscissaTime.setMonth(substring4);
				abscissaTime.setYear(substring);
			} else {
				abscissaTime.setDayOfMonth(1);
				abscissaTime.setMonth(getCurrentMonth() + 12 - i);
				abscissaTime.setYear(substring - 1);
			}

			abscissaData.add(abscissaTime);
		}
		return abscissaData;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean onTouchEvent = true;
		// 画布不随坐标轴移动而移动时，以底边右侧为原点，计算每个tiem的x，y值
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			// 未点击到坐标轴区域，直接返回不再处理后续事件
			if (downY > bottomLine + measureHeigth / 20) {
				return super.onTouchEvent(event);
			}
			break;

		case MotionEvent.ACTION_MOVE:
			float moveX = event.getX();
			// dix is the step since the last accepted move, because downX is updated only when
			// baseX moves.
			float dix = moveX - downX;
			totalDix += dix;
			// 此处做出了图的左右边的滑动距离的限定，
			if (dix < 0 && baseX <= midLine - averageWidth) {
				baseX = midLine;
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			} else if (lastPosition >= averageWidth
					+ CommonUtils.getDimens(R.dimen.padding_10) && dix > 0) {
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			} else {
				baseX += dix;
			}
			downX = moveX;
			break;
		case MotionEvent.ACTION_UP:
			// Dots near the middle line are reported on release only if a listener is set.
			if (mListener != null) {
				getCurrentCircle();
			}
			break;

		}

		// Reached for a claimed press, move or release: keeps the parent from intercepting and
		// redraws with the new baseX.
		getParent().requestDisallowInterceptTouchEvent(true);
		invalidate();
		return onTouchEvent;
	}

	/**
	 * 按相反方向水平滚动
	 * 
	 * @see android.view.View#scrollTo(int, int)
	 */
	public void scrollTo(int x) {
		// Negates x, so a positive value shifts the content to the right.
		super.scrollTo(-x, 0);
	}

	/**
	 * 返回取反后的getScrollX()，与scrollTo(int)的方向一致
	 * 
	 * @return
	 */
	private int MygetScollX() {
		return -getScrollX();
	}

	@Override
	public void computeScroll() {
		// While the scroller reports an animation step, its x is applied through the negated
		// scrollTo and a redraw is queued for the next step.
		if (scroller.computeScrollOffset()) {
			int currX = scroller.getCurrX();
			scrollTo(currX);
			invalidate();
		}
	}

	/**
	 * 设置睡眠数据并重绘
	 * 
	 * @param bloodGlucoseList2
	 */
	public void setData(ArrayList<SleepDTO11> bloodGlucoseList2) {
		// The list is kept and drawn on the next frame; a null list draws no dots.
		this.bloodGlucoseList = bloodGlucoseList2;
		invalidate();
	}

	public interface PositionChangedListener {
		public void onPositionChanged(int position);
	}

	private PositionChangedListener mListener;

	private void getCurrentCircle() {
		if (hmPositon.size() > 0) {
			Set<Map.Entry<Integer, Double>> entrySet = hmPositon.entrySet();
			Iterator<Map.Entry<Integer, Double>> iterator = entrySet.iterator();
			while (iterator.hasNext()) {
				Map.Entry<Integer, Double> next = iterator.next();
				// Each stored x within 5 px of midLine fires the listener with that record's
				// index, so records from the same month, which share an x, can all be reported.
				// With midLine 540, an x of 543 matches and 546 does not.
				if (midLine >= next.getValue() - 5
						&& midLine <= next.getValue() + 5) {
					mListener.onPositionChanged(next.getKey());
				}
			}
		}
	}

	// 获取当前日
	private int getCurrentDay() {
		String currentTime = getCurrentTime();
		String substring = currentTime.substring(8, 10);
		String substring2 = substring.substring(0, 1);
		int parseInt = Integer.parseInt(substring2);
		int day = 0;
		if (parseInt == 0) {
			day = Integer.parseInt(substring.substring(1));
		} else {
			day = Integer.parseInt(substring);
		}
		return day;
	}

	// 获取当前月
	private int getCurrentMonth() {
		// Reads the month from the clock string, e.g. "03" → 3.
		String currentTime = getCurrentTime();
		String substring = currentTime.substring(5, 7);
		String substring2 = substring.substring(0, 1);
		int parseInt = Integer.parseInt(substring2);
		int day = 0;
		if (parseInt == 0) {
			day = Integer.parseInt(substring.substring(1));
		} else {
			day = Integer.parseInt(substring);
		}
		return day;
	}

	/**
	 * A null listener turns off release reporting.
	 */
	public void setOnPositionChangedListener(PositionChangedListener listener) {
		this.mListener = listener;
	}
}
