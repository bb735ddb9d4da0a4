/*
 * Draws a scrollable daily chart. drawBackground lays out the chart area and a row of MM/dd labels
 * running back from today through the three previous months. drawRow adds seven grid lines
 * labelled 0 to 12, and drawAbscissa places one dot per PeeDTO whose day can be placed, joined in
 * list order by a polyline. Dot x comes from the entry's day distance from today, and dot y comes
 * from getPee() at half a grid row per unit. onMeasure sets the sizes and resets baseX, which
 * horizontal drags then shift; lifting the finger reports to the listener the list index of any
 * dot within 5 pixels of the centre line. onDraw must run drawBackground first, because it
 * computes bottomLine and averageHeight, which the grid and dots read.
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
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/*** 
 * 图表View
 *
 */
public class PeeMonthLand extends View {

	/**
	 * Shared by the background, grid, labels and date text; each drawing step sets its own colour,
	 * stroke width and text size before use, because the previous step leaves them changed.
	 */
	private Paint paint;// 横纵坐标的画笔
	private Paint paintLeftLow;// 左下角画笔
	private Paint paintRightHigh;// 右上角画笔
	private Paint paintRightLow;// 右下角画笔
	private Paint paintHeartRate;// 心率画笔
	private Paint paintBloodSuger;// 数据点和折线的画笔
	private int measureHeigth;// 控件的高度
	private int measureWidth;// 空间的宽度
	private float midLine;// 分类线的位置（x）
	private float averageHeight;// 横向每格的高度
	private float averageWidth;// 纵向每格的宽度

	/**
	 * Its length of seven sets the row count: drawBackground divides the chart height by it, so
	 * each label step of 2 spans one averageHeight.
	 */
	private String[] rowCharactor = new String[] { "  0", "  2", "  4", "  6",
			"  8", "10", "12" };// 纵轴刻度标签

	private Scroller scroller; // 控制动画的对象
	/**
	 * Right-hand reference x for the day columns: today's label sits padding_20dp left of it, and
	 * each earlier day sits one averageWidth further left. onMeasure resets it and drags move it.
	 */
	private float baseX; // 控件原点的横坐标
	private float bottomLine; // 底部纵向坐标轴
	private float downX; // 记录手指按下的横坐标
	float totalDix = 0; // 记录滑动的横向总量
	/**
	 * Left by drawBackground as the x of the oldest date label; onTouchEvent reads it to stop
	 * dragging to the right.
	 */
	float lastPosition = 0; // 限制偏差值的变量
	private float xPosition;//横坐标 

	private ArrayList<abscissaTime> abscissaData; // 底部横坐标数据的集合
	private ArrayList<PeeDTO> bloodGlucoseList; // 绘制的数据集合
	/**
	 * Maps an index in bloodGlucoseList to the x of its dot in the last frame. It is rebuilt on
	 * every draw and searched when the finger lifts; skipped entries get no key.
	 */
	private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();
	private float downY; // 记录手指按下的纵坐标
	private PositionChangedListener mListener;// 位置改变的接口对象

	private float mLastCy = -1; // 画折线上一个原点的纵坐标
	private float mLastCyLeftHigh = -1; // 左上脉压差对应点的纵坐标
	private float mLastCyLeftLow = -1; // 左下脉压差对应点的纵坐标
	private float mLastCyRightHigh = -1; // 右上脉压差对应点的纵坐标
	private float mLastCyRightLow = -1; // 右下脉压差对应点的纵坐标

	/**
	 * -1 means no dot has been drawn yet in this frame, so the first dot gets no line segment
	 * leading into it.
	 */
	private float mLastCx = -1; // 画折线上一个原点的横坐标
	private float mLastCxRight = -1; // 画心率折线上一个原点的横坐标

	/*****
	 * 三个构造方法，参数是初始化画笔所必须的.
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public PeeMonthLand(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initePaint();
	}

	public PeeMonthLand(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public PeeMonthLand(Context context) {
		this(context, null);
	}

	/**
	 * Only an EXACTLY spec gives a non-zero measured size, while measureWidth takes the spec size
	 * whatever the mode.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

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

		WindowManager manager = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(dm);
		int SCREEN_WIDTH_PIXELS = dm.widthPixels;
		int SCREEN_HEIGHT_PIXELS = dm.heightPixels;

		measureHeigth = height;// 获取控件的高度
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);// 获取控件的宽度

		midLine = (float) (measureWidth / 2);// 把分界线定义为控件宽度的一半

		// Each day column is dialog_item_height plus margin_5 wide; labels and dots both step by
		// this amount.
		averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height)
				+ CommonUtils.getDimens(R.dimen.margin_5); // 设置横向每一格的宽度
		// baseX is recomputed here, so any re-measure puts today's column back near the right edge
		// and drops the drag offset.
		baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);// 设置原点坐标

	}

	/*****
	 * 初始化各个画笔
	 */
	private void initePaint() {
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
		paintHeartRate.setColor(Color.parseColor("#A128D0"));// 心率颜色

		// computeScroll reads this Scroller on every frame, so the constructors must create it
		// before the first draw.
		scroller = new Scroller(getContext());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawBackground(canvas);
		drawRow(canvas);
		drawAbscissa(canvas);
	}

	/**
	 * 按日期画数据点和折线
	 * 
	 * @param canvas
	 */
	private void drawAbscissa(Canvas canvas) {
		// Per-frame state is reset first. Otherwise the first dot of this frame would be joined to
		// the last dot of the previous frame, and stale x positions would be matched when the
		// finger lifts.
		mLastCyLeftHigh = -1;
		mLastCyLeftLow = -1;
		mLastCyRightHigh = -1;
		mLastCyRightLow = -1;
		mLastCy = -1;
		mLastCx = -1;
		mLastCx = -1;
		mLastCxRight = -1;
		hmPositon.clear();
		if (bloodGlucoseList != null) {
			float circleRadio = 8; // 点的半径
			float cx;
			float cy1;
			float y = bottomLine + measureHeigth / 40;
			// Entries are visited in list order and each drawn dot links to the previous drawn
			// one, so the line follows list order, not date order.
			for (int i = 0; i <= bloodGlucoseList.size() - 1; i++) {
				paint.setColor(Color.parseColor("#333333"));
				paint.setStrokeWidth(1);
				paint.setTextSize(CommonUtils
						.getDimens(R.dimen.view_test_text_size));
				PeeDTO healthAddition = bloodGlucoseList.get(i);
				String check_time = healthAddition.getCreate_date();
				// i1 is the number of days before today. Both -1 (a date that can't be placed) and
				// negative values (later days of the current month) skip the entry, leaving no
				// dot, no line and no map key.
				int i1 = getI1Dimen(healthAddition);
				if (i1 < 0) {
					continue;
				}
				float cyParent = 0;
				// The value v puts the dot v/2 grid rows above bottomLine, matching the 0 to 12
				// labels. With bottomLine 700 and averageHeight 100, v = 5 gives y 450. Values
				// outside 0 to 12 leave cyParent at 0, the top edge.
				int diet = healthAddition.getPee();
				if (diet == 1) {
					cyParent = (float) (measureHeigth
							- CommonUtils.getDimens(R.dimen.dialog_item_height) - 0.5 * averageHeight);
				} else if (diet == 2) {
					cyParent = measureHeigth
							- CommonUtils.getDimens(R.dimen.dialog_item_height) - 1*averageHeight;
				} else if (diet == 3) {
					cyParent = (float) (measureHeigth
							- CommonUtils.getDimens(R.dimen.dialog_item_height) - 1.5 * averageHeight);
				} else if (diet == 4) {
					cyParent = measureHeigth
							- CommonUtils.getDimens(R.dimen.dialog_item_height) - 2*averageHeight;
				} else if (diet == 5) {
					cyParent = (float) (measureHeigth
							- CommonUtils.getDimens(R.dimen.dialog_item_height) - 2.5 * averageHeight);
				} else if (diet == 6) {
					cyParent = measureHeigth
							- CommonUtils.getDimens(R.dimen.dialog_item_height) - 3*averageHeight;
				} else if (diet == 7) {
					cyParent = (float) (measureHeigth
							- CommonUtils.getDimens(R.dimen.dialog_item_height) - 3.5 * averageHeight);
				} else if (diet == 8) {
					cyParent = measureHeigth
							- CommonUtils.getDimens(R.dimen.dialog_item_height) - 4*averageHeight;
				} else if (diet == 9) {
					cyParent = (float) (measureHeigth
							- CommonUtils.getDimens(R.dimen.dialog_item_height) - 4.5 * averageHeight);
				} else if (diet == 10) {
					cyParent = measureHeigth
							- CommonUtils.getDimens(R.dimen.dialog_item_height) - 5*averageHeight;
				} else if (diet == 11) {
					cyParent = (float) (measureHeigth
							- CommonUtils.getDimens(R.dimen.dialog_item_height) - 5.5 * averageHeight);
				} else if (diet == 12) {
					cyParent = measureHeigth
							- CommonUtils.getDimens(R.dimen.dialog_item_height) - 6*averageHeight;
				} else if (diet == 0) {
					cyParent = measureHeigth
							- CommonUtils.getDimens(R.dimen.dialog_item_height) - 0*averageHeight;
				}
					// cx uses the same day index as drawBackground's labels, so each dot lands
					// width_15 right of the start of its date's label.
					cy1 = cyParent;
					float dimen = (float) (1.0 * (CommonUtils
							.getDimens(R.dimen.margin_55) / 2));
					// The horizontal slot is the point's day distance from today. Dates that
					// getI1Dimen cannot place (-1) are skipped above.
					cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp)
							- i1 * averageWidth + CommonUtils.getDimens(R.dimen.width_15);
					// 画点
					canvas.drawCircle(cx, cy1, circleRadio, paintBloodSuger);
					// Keyed by list position so that getCurrentCircle can report which entry
					// reached the centre.
					hmPositon.put(i, (double) cx);
					if (mLastCx != -1) {
						canvas.drawLine(mLastCx, mLastCy, cx, cy1, paintBloodSuger);
					}
					mLastCx = cx;
					mLastCy = cy1;

				}
			}
	}

	
	/**
	 * Counts the days from create_date back to today by adding the lengths of the months in
	 * between. For example, today being month 5 day 3 and a record on month 4 day 28 give 3 - 28 +
	 * 30 = 5. Within the same year it reaches up to three months back. When the years differ, it
	 * handles only records in months 10 to 12 and only for the listed current months; every other
	 * case, including later months, returns -1.
	 */
	private int getI1Dimen(PeeDTO healthAddition) {
		int i1 = -1;
		String check_date = healthAddition.getCreate_date();
		LogUtil.e("check_date = ",check_date);
		// Expects create_date to start with "yyyy-MM-dd"; the day is the two digits after the
		// month, so any trailing time text is ignored.
		String year = check_date.substring(0,4);
		String substring = check_date.substring(5,7);
		String substring2 = check_date.substring(8, 10);
		int dataMonth = formatDayAndMonth(substring);
		int dataDay = formatDayAndMonth(substring2);
		int currentMonth = getCurrentMonth();
		int currentDay = getCurrentDay();
		String currentYear = getCurrentTime().substring(0,4);
		if (TextUtils.equals(year, currentYear)) {
			if (dataMonth == currentMonth) {
				i1 = currentDay - dataDay;
			}else if (dataMonth == currentMonth -1 ) {
				int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth -1);
				i1 = currentDay - dataDay + monthLastDay1;
			}else if (dataMonth == currentMonth -2) {
				int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth -1);
				int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth -2);
				i1 = currentDay - dataDay +monthLastDay1+monthLastDay2;
			}else if (dataMonth == currentMonth -3) {
				int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth -1);
				int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth -2);
				int monthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth -3);
				i1 = currentDay - dataDay +monthLastDay1+monthLastDay2+monthLastDay3;
			}
		}else {//跨年
			if (dataMonth == 10 && currentMonth == 1) {//跨年 3个月
				int monthLastDay10 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)) -1, 10);
				int monthLastDay11 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)) -1, 11);
				int monthLastDay12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)) -1, 12);
				i1 = currentDay - dataDay+monthLastDay10+monthLastDay11+monthLastDay12;
				
			}else if (dataMonth == 11) {
				if (currentMonth == 1) {
					int monthLastDay11 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)) -1, 11);
					int monthLastDay12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)) -1, 12);
					i1 = currentDay - dataDay+monthLastDay11+monthLastDay12;
				}else if (currentMonth == 2) {
					int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth -1);
					int monthLastDay11 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)) -1, 11);
					int monthLastDay12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)) -1, 12);
					i1 = currentDay - dataDay+monthLastDay1+monthLastDay11+monthLastDay12;
				}
			}else if (dataMonth == 12) {
				// A record on month 12 day 30 with today being month 1 day 2 gives 2 - 30 + 31 =
				// 3.
				if (currentMonth == 1) {
					int monthLastDay12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)) -1, 12);
					i1 = currentDay - dataDay+monthLastDay12;
				}else if (currentMonth == 2) {
					int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth -1);
					int monthLastDay12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)) -1, 12);
					i1 = currentDay - dataDay+monthLastDay1+monthLastDay12;
				}else if (currentMonth == 3) {
					int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth -1);
					int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth -2);
					int monthLastDay12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)) -1, 12);
					i1 = currentDay - dataDay+monthLastDay1+monthLastDay2+monthLastDay12;
				}
			}
		}
		return i1;
	}
	
	/**
	 * Parses a two-digit field, dropping a leading zero first: "08" becomes 8 and "12" stays 12. A
	 * non-digit character throws NumberFormatException.
	 */
	private int formatDayAndMonth(String substring) {
		int dataMonth;
		String substring3 = substring.substring(0,1);
		if (Integer.parseInt(substring3) == 0) {
			dataMonth = Integer.parseInt(substring.substring(1));
		}else {
			dataMonth = Integer.parseInt(substring);
		}
		return dataMonth;
	}


	/*****
	 * 获取Y坐标的方法
	 * 
	 * @param checkValue
	 * @return
	 */
	private float getCy(double checkValue) {
		float cy = measureHeigth
				- CommonUtils.getDimens(R.dimen.dialog_item_height);
		if (checkValue <= 4) {
			cy = (float) (cy - averageHeight * ((checkValue - 2) / 2));
		} else if (checkValue <= 6) {
			cy = (float) (cy - averageHeight * ((checkValue - 4) / 2) - 1
					* averageHeight);
		} else if (checkValue <= 8) {
			cy = (float) (cy - averageHeight * ((checkValue - 6) / 2) - 2
					* averageHeight);
		} else if (checkValue <= 10) {
			cy = (float) (cy - averageHeight * ((checkValue - 8) / 2) - 3
					* averageHeight);
		} else if (checkValue <= 12) {
			cy = (float) (cy - averageHeight * ((checkValue - 10) / 2) - 4
					* averageHeight);
		} else if (checkValue <= 14) {
			cy = (float) (cy - averageHeight * ((checkValue - 12) / 2) - 5
					* averageHeight);
		} else if (checkValue <= 16) {
			cy = (float) (cy - averageHeight * ((checkValue - 14) / 2) - 6
					* averageHeight);
		}
		return cy;
	}

	/******
	 * 当前时间数据在abscissaData中的位置
	 * 
	 * @param month
	 * @param day
	 * @return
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
	 * Formats the clock with the default locale and time zone. Callers read only the yyyy-MM-dd
	 * prefix at offsets 0–4, 5–7 and 8–10, so the time part has no effect. Each call reads the
	 * clock again.
	 */
	private String getCurrentTime() {
		long currentTimeMillis = System.currentTimeMillis();
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd    hh:mm:ss");
		String date = sDateFormat.format(new Date(
				currentTimeMillis));
		return date;
	}

	/*****
	 * 画横坐标
	 * 
	 * @param canvas
	 */
	private void drawRow(Canvas canvas) {
		// Lines run from padding_30dp, leaving the left strip for the labels drawn at x 0, to the
		// right edge. Row i sits i*averageHeight above bottomLine, so the top row, row 6, lies one
		// averageHeight below the view's top.
		paint.setColor(Color.parseColor("#39C8FF"));
		paint.setStrokeWidth(1);
		float startX = CommonUtils.getDimens(R.dimen.padding_30dp);// 起点的x坐标
		float stopX = measureWidth;
		for (int i = 0; i < rowCharactor.length; i++) {
			paint.setColor(Color.parseColor("#cccccc"));
			paint.setStrokeWidth(1);
			float startY = measureHeigth
					- CommonUtils.getDimens(R.dimen.dialog_item_height)
					- averageHeight * i;
			float stopY = startY;
			canvas.drawLine(startX, startY, stopX, stopY, paint);
			drawCharactor(canvas, averageHeight, i, startY);// 画坐标文字
		}
	}

	/*****
	 * @param canvas
	 * @param averageHeight
	 * @param i
	 * @param startY
	 */
	private void drawCharactor(Canvas canvas, float averageHeight, int i,
			float startY) {
		paint.setColor(Color.parseColor("#333333"));
		paint.setStrokeWidth(1);
		paint.setTextSize(CommonUtils
				.getDimens(R.dimen.view_test_text_size));
		float x = 0;
		// The baseline is the line's y shifted down by margin_7 less a tenth of a row.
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

	/*****
	 * 绘制背景
	 * 
	 * @return: void
	 */
	private void drawBackground(Canvas canvas) {
		float left = 0;
		float top = 0;
		float right = measureWidth;
		// Computed on every draw from the measured height. With height 800 and dialog_item_height
		// 100, bottomLine is 700 and each of the seven rows is 100 tall.
		bottomLine = measureHeigth
				- CommonUtils.getDimens(R.dimen.dialog_item_height);
		averageHeight = bottomLine / (rowCharactor.length);
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, top, right, bottomLine, paint);
		paint.setColor(Color.parseColor("#ffffff"));
		// A strip measureHeigth/20 tall below the chart is also filled; onTouchEvent treats
		// touches below this strip as outside the chart.
		canvas.drawRect(left, bottomLine, right, bottomLine + measureHeigth / 20,
				paint);
		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeWidth(3);
		// Vertical line at the centre, the same x that getCurrentCircle matches dots against.
		canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);

		// Labels are rebuilt from the clock on every draw, newest first, so index i is i days
		// before today, the same count getI1Dimen gives.
		ArrayList<abscissaTime> abscissaData2 = getAbscissaData2();
		paint.setColor(Color.parseColor("#333333"));
		paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
		for (int i = 0; i < abscissaData2.size(); i++) {
			float y = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
			if (i == 0) {
				xPosition  = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
			} else {
				// Label i sits i day widths left of today's label; the i == 0 branch gives the
				// same value.
				xPosition  = baseX - i * averageWidth
						- CommonUtils.getDimens(R.dimen.padding_20dp);
			}
			// After the loop this holds the oldest label's x, whether or not that label was drawn.
			lastPosition = xPosition;
			// Labels are drawn only right of padding_30dp, where the grid lines start.
			if (xPosition  > CommonUtils
					.getDimens(R.dimen.padding_30dp)) {
				int month = abscissaData2.get(i).getMonth();
				int dayOfMonth = abscissaData2.get(i).getDayOfMonth();
				String mm
				,dd;
				// Zero-pads to MM/dd, so month 3 day 7 becomes 03/07.
				if (month < 10) {
					mm ="0"+month;
				}else {
					mm=""+month;
				}
				if (dayOfMonth  < 10) {
					dd="0"+dayOfMonth ;
				}else {
					dd=""+dayOfMonth ;
				}
				String text = mm + "/" + dd;
				canvas.drawText(text,
						xPosition , y, paint);
			}

		}
	}

	/**
	 * month is 1-based, hence month-1 for Calendar. Rolling day 1 back by one wraps to the last
	 * day of the same month without changing the month, so month 4 gives 30 and month 2 of a leap
	 * year gives 29.
	 */
	public static int getMonthLastDay(int year, int month) {
		Calendar cal = Calendar.getInstance();
		
		cal.set(Calendar.YEAR, year);

		cal.set(Calendar.MONTH, month-1);

		cal.set(Calendar.DAY_OF_MONTH, 1);

		cal.roll(Calendar.DAY_OF_MONTH, -1);

		return cal.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Builds one entry per day from today back to the first day of the month three months earlier.
	 * It lists today's month from today down to day 1, then each of the three previous months from
	 * its last day down to 1, moving into the previous year when the count passes January. With
	 * today being month 1 day 5, the list holds 5 days of month 1 and then months 12, 11 and 10 of
	 * the previous year, 5 + 31 + 30 + 31 = 97 entries.
	 */
	private ArrayList<abscissaTime> getAbscissaData2() {
		ArrayList<abscissaTime> abscissaData = new ArrayList<>();
		
		String currentTime = getCurrentTime();
		int year1 = Integer.parseInt(currentTime.substring(0,4));
		int month = Integer.parseInt(currentTime.substring(5,7));
		int day = Integer.parseInt(currentTime.substring(8,10));
		int i2 = -1;
		int i3 = -1;
		int i4 = -1;
		// i2, i3 and i4 are the lengths of the first, second and third month back, with the year
		// lowered when that month falls before January.
		if (month > 1) {
			i2 = getMonthLastDay(year1, month -1);
		}else {
			i2 = getMonthLastDay(year1-1,12);
		}
		if (month > 2) {
			i3 = getMonthLastDay(year1, month -2);
		}else if (month == 2){
			i3 = getMonthLastDay(year1-1,12);
		}else if (month == 1) {
			i3 = getMonthLastDay(year1-1,11);
		}
		
		if (month > 3) {
			i4 = getMonthLastDay(year1, month -3);
		}else if (month == 3){
			i4 = getMonthLastDay(year1-1,12);
		}else if (month == 2) {
			i4 = getMonthLastDay(year1-1,11);
		}else if (month == 1) {
			i4 = getMonthLastDay(year1-1,10);
		}
		for (int i = day; i >= 1; i--) {
			abscissaTime abscissaTime2 = new abscissaTime();
			abscissaTime2.setYear(year1);
			abscissaTime2.setMonth(month);
			abscissaTime2.setDayOfMonth(i);;
			abscissaData.add(abscissaTime2);
		}
		for (int i = i2; i >= 1; i--) {
			abscissaTime abscissaTime2 = new abscissaTime();
			if (month > 1) {
				abscissaTime2.setMonth(month -1);
				abscissaTime2.setYear(year1);
			}else {
				abscissaTime2.setMonth(12);
				abscissaTime2.setYear(year1 -1);
			}
			abscissaTime2.setDayOfMonth(i);;
			abscissaData.add(abscissaTime2);
		}
		for (int i = i3; i >= 1; i--) {
			abscissaTime abscissaTime2 = new abscissaTime();
			if (month > 2) {
				abscissaTime2.setMonth(month -2);
				abscissaTime2.setYear(year1);
			}else if (month == 2){
				abscissaTime2.setMonth(12);
				abscissaTime2.setYear(year1 -1);
			}else if (month == 1) {
				abscissaTime2.setMonth(11);
				abscissaTime2.setYear(year1 -1);
			}
			abscissaTime2.setDayOfMonth(i);;
			abscissaData.add(abscissaTime2);
		}for (int i = i4; i >= 1; i--) {
			abscissaTime abscissaTime2 = new abscissaTime();
			if (month > 3) {
				abscissaTime2.setMonth(month -3);
				abscissaTime2.setYear(year1);
			}else if (month == 3){
				abscissaTime2.setMonth(12);
				abscissaTime2.setYear(year1 -1);
			}else if (month == 2) {
				abscissaTime2.setMonth(11);
				abscissaTime2.setYear(year1 -1);
			}else if (month == 1) {
				abscissaTime2.setMonth(10);
				abscissaTime2.setYear(year1 -1);
			}
			abscissaTime2.setDayOfMonth(i);;
			abscissaData.add(abscissaTime2);
		}
		return abscissaData;
		
	}

	/*****
	 * 更新界面数据的方法
	 * 
	 * @param data
	 */
	public void setData(ArrayList<PeeDTO> data) {
		// Stores the list and requests a redraw; positions reported to the listener index into
		// this list. null shows no dots.
		this.bloodGlucoseList = data;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returns true and keeps the parent from intercepting, unless a drag hits an edge; in that
		// case handled becomes false and the parent is allowed to take over.
		boolean handled = true;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			// Touches below the date strip go to the default View handling instead of starting a
			// drag.
			if (downY > (bottomLine + (measureHeigth / 20))) {
				return super.onTouchEvent(event);
			}
			break;
		case MotionEvent.ACTION_UP:
			// On lift, report any dot that now sits at the centre line; getCurrentCircle needs a
			// non-null listener.
			if (mListener != null) {
				getCurrentCircle();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float moveX = event.getX();
			// downX moves to the current x after each applied step, so dix is the movement since
			// the last event, not since the press.
			float dix = moveX - downX;
			totalDix += dix;

			// Dragging left stops once baseX is one day width or more left of the centre: baseX
			// snaps to midLine and the parent may take over. With width 1000 and averageWidth 80,
			// midLine is 500, so a left drag stops at baseX 420 or less.
			if (dix < 0 && baseX <= midLine - 1 * averageWidth) {
				baseX = midLine;
				this.getParent().requestDisallowInterceptTouchEvent(handled = false);
				return super.onTouchEvent(event);
			}
			// lastPosition is the x of the oldest date label, set in drawBackground.
			if (lastPosition >= 1 * averageWidth
					+ CommonUtils.getDimens(R.dimen.padding_10)
					&& dix > 0) {
				// Dragging right stops while the oldest label is at least one day width plus
				// padding_10 from the left edge.
				this.getParent().requestDisallowInterceptTouchEvent(handled = false);
				return super.onTouchEvent(event);
			}

			// Content follows the finger: baseX moves by the same delta, and the redraw below
			// repositions the labels and dots.
			baseX += (dix);
			downX = moveX;
			break;
		}
		// Reached for down, up and applied moves; keeps the parent from taking the gesture and
		// redraws.
		this.getParent().requestDisallowInterceptTouchEvent(true);
		invalidate();
		return handled;
	}

	/**
	 * 界面滑动到 x
	 */
	public void scrollTo(int x) {
		// Negates x, so a positive value shifts the content to the right; computeScroll routes
		// Scroller positions through here.
		super.scrollTo(-x, 0);
	}

	private int MygetScollX() {
		return -getScrollX();
	}

	// 这个方法就是用来处理弹滑效果。
	@Override
	public void computeScroll() {
		// While the Scroller is still running, apply its current x and request another frame;
		// computeScroll runs again during that draw.
		if (scroller.computeScrollOffset()) {// 判断是否已经结束了。
			int currX = scroller.getCurrX(); // 获取滑动过程中的经过的点坐标
			scrollTo(currX); // 使view滚动
			invalidate(); // 刷新ondraw。
		}
	}

	/*****
	 * 获取底部view的数据
	 * 
	 * @param year
	 * @return
	 */
	private ArrayList<abscissaTime> getAbscissaData(int year) {
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		Calendar cal = Calendar.getInstance();
		for (int i = 0; i <= 11; i++) {
			cal.set(year, i, 1);
			int actualMaximum = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
			for (int j = 1; j < actualMaximum + 1; j++) {
				abscissaTime abscissaTime = new abscissaTime(year, i + 1, j);
				abscissaData.add(abscissaTime);
			}

		}
		return abscissaData;
	}

	/*****
	 * 抬起手指时，通知位于中心线附近的数据位置
	 */
	private void getCurrentCircle() {
		// Matches the x positions from the last draw. Every dot within 5 pixels either side of
		// midLine triggers a callback, so a lift can report none, one or several positions, in
		// HashMap iteration order.
		if (hmPositon.size() > 0) {
			Iterator<Map.Entry<Integer, Double>> iterator = hmPositon.entrySet()
					.iterator();
			while (iterator.hasNext()) {
				Map.Entry<Integer, Double> next = iterator.next();

				if (midLine >= next.getValue() - 5
						&& midLine <= next.getValue() + 5) {
					mListener.onPositionChanged(next.getKey());
				}
			}
		}
	}

	/*****
	 * 获取当前天
	 * 
	 * @return
	 */
	private int getCurrentDay() {
		// Reads the two-digit day from the clock string, dropping a leading zero, so "05" gives 5.
		String currentTime = getCurrentTime();
		String substring = currentTime.substring(8,10);
		String substring2 = substring.substring(0,1);
		int day;
		if (Integer.parseInt(substring2) == 0) {
			day = Integer.parseInt(substring.substring(1));
		}else {
			day = Integer.parseInt(substring);
		}
		return day;
	}
	/*****
	 * 获取当前月
	 * 
	 * @return
	 */
	private int getCurrentMonth() {
		// Same parsing as getCurrentDay, applied to the month digits at offsets 5–7.
		String currentTime = getCurrentTime();
		String substring = currentTime.substring(5,7);
		String substring2 = substring.substring(0,1);
		int month;
		if (Integer.parseInt(substring2) == 0) {
			month = Integer.parseInt(substring.substring(1));
		}else {
			month = Integer.parseInt(substring);
		}
		return month;
	}

	/**
	 * Without a listener, lifting the finger reports nothing.
	 */
	public void setOnPositionChangedListener(PositionChangedListener listener) {
		this.mListener = listener;
	}

	/*****
	 * 接口获取中心控件的信息，该控件需要是当前动画图表的中心控件
	 * 
	 */
	public interface PositionChangedListener {
		/**
		 * position is the index in the list passed to setData.
		 */
		public void onPositionChanged(int position);
	}
}
