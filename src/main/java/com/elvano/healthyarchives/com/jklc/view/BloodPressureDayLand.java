/*
 * Draws a horizontally scrollable chart of blood pressure and heart rate readings for the last
 * eight days, with today at the right and a white vertical center line used to pick a reading.
 * setData supplies the records and a value range, and from that range it builds y-axis labels in
 * steps of 10. onMeasure fixes the width, the center line and the starting anchor baseX. Each
 * onDraw runs drawBackground, which derives bottomLine and averageHeight, and then drawRow and
 * drawAbscissa, which both read those values. Horizontal drags move baseX, and on release any
 * point near the center line is reported to the PositionChangedListener by its record index.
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
import java.util.Map.Entry;
import java.util.Set;

public class BloodPressureDayLand extends View {
	/**
	 * x轴数据
	 */
	private ArrayList<abscissaTime> abscissaData;
	/**
	 * 健康数据记录
	 */
	private ArrayList<HealthAddition> healthRecords;
	private Scroller scroller;
	/**
	 * Horizontal spacing in pixels between adjacent day columns, set in onMeasure from two
	 * dimension resources; both the date labels and the plotted points step left by this much per
	 * day.
	 */
	private float averageWidth;
	/**
	 * Vertical spacing between y-axis grid lines, recomputed in every drawBackground as bottomLine
	 * divided by the label count; after setData, one step equals 10 units.
	 */
	private float averageHeight;
	/**
	 * y轴初始刻度
	 */
	private String[] rowCharactor = new String[] { "40", "60", "80", "120",
			"140", "180" };// 40,60,80,120,140,180
	/**
	 * Running sum of every horizontal drag delta; it is only added to here.
	 */
	float totalDix = 0;
	/**
	 * x of the oldest date label from the last drawBackground pass, kept even when that label was
	 * skipped for lying left of the y-axis; onTouchEvent uses it to stop right drags.
	 */
	float lastPosition = 0;
	private Paint paintHeartRate;// 心率
	private Paint paintLeftLow; // 左低压
	private Paint paintLeftHigh;// 左高压
	private Paint paintRightLow; // 右压低
	private Paint paintRightHigh; // 右压高
	private float centerX2;
	/**
	 * x of the vertical center line, half the measured width (integer division); on ACTION_UP,
	 * points within 5 px of it are reported.
	 */
	private float midLine; // 中线
	/**
	 * y of the x-axis, set in drawBackground to the view height minus one dialog_item_height;
	 * values at or below mMin are drawn on it.
	 */
	private float bottomLine; // 底线

	private Paint paint;
	/**
	 * x轴下坐标,最左边的坐标
	 */
	private float xPosition;
	private int measureWidth;
	private int measureHeigth;
	/**
	 * 最大坐标值
	 */
	private int mMax;
	/**
	 * 最小坐标值
	 */
	private int mMin;

	/**
	 * Number of 10-unit steps between mMin and mMax, so there are mSize + 1 labels and grid lines.
	 */
	private int mSize;
	/**
	 * x of the previous touch event; it moves to each ACTION_MOVE x, so every delta is incremental
	 * rather than measured from the press point.
	 */
	private float downX;
	/**
	 * x anchor of today's column; every label and point is placed at an offset left of it, so
	 * changing it scrolls the whole chart together.
	 */
	private float baseX;
	/**
	 * Rebuilt in each drawAbscissa: the key is the index of a drawn record in healthRecords and
	 * the value is its circle x; skipped records have no entry.
	 */
	private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();// 存储列表与对应坐标位置值
	private float downY;

	public BloodPressureDayLand(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initePaint();
	}

	public BloodPressureDayLand(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public BloodPressureDayLand(Context context) {
		this(context, null);

	}

	/**
	 * Previous point of each series in the current draw pass; -1 means there is no earlier point
	 * yet, so no connecting line is drawn. drawAbscissa resets them all at its start.
	 */
	private float mLastCyHeart = -1;
	private float mLastCx;
	private float mLastCyLeftLow = -1;
	private float mLastCyLeftHigh = -1;
	private float mLastCyRightHigh = -1;
	private float mLastCyRightLow = -1;
	private float mLastCxLeft = -1;
	private float mLastCxRight = -1;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		int width = 0;
		int heigth = 0;

		// Only an exact spec gives a size; any other mode measures as 0 in that direction.
		if (widthMode == MeasureSpec.EXACTLY) {
			width = widthSize;

		}

		if (heightMode == MeasureSpec.EXACTLY) {
			heigth = heightSize;

		}
		setMeasuredDimension(width, heigth);
		WindowManager wm = (WindowManager) this.getContext().getSystemService(
				Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		int width2 = dm.widthPixels;
		int height = dm.heightPixels;
		measureHeigth = heigth;
		// The width is read from the spec whatever its mode, unlike measureHeigth, which stays 0
		// unless the height was exact.
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);

		midLine = measureWidth / 2;
		averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height)
				+ CommonUtils.getDimens(R.dimen.margin_5);
		// Each measure pass puts today's column back near the right edge, so a re-layout drops any
		// drag offset.
		baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
	}

	private void initePaint() {
		// One anti-aliased paint per series with a fixed color; the shared paint is recolored
		// before each use.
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
		// Order matters: drawBackground sets bottomLine and averageHeight, which drawRow and
		// drawAbscissa read in the same pass.
		drawBackground(canvas);
		drawRow(canvas);
		drawAbscissa(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		action: switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// x轴
			downX = event.getX();
			downY = event.getY();
			// A press below the white strip under the axis (measureHeigth / 20 tall, integer
			// division) goes to the default View handling, and the parent is not asked to stop
			// intercepting.
			if (downY > bottomLine + measureHeigth / 20) {
				return super.onTouchEvent(event);
			}
			break;

		case MotionEvent.ACTION_MOVE:
			float moveX = event.getX();
			float dix = moveX - downX;
			totalDix += dix;
			// Dragging left once today's anchor is at or left of one column before the center line
			// snaps baseX back to the center line and lets the parent take over the gesture.
			if (dix < 0 && baseX <= midLine - averageWidth) {
				baseX = midLine;
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			}
			// Dragging right once the oldest label has moved past one column plus padding_10 from
			// the left edge is handed to the parent, which bounds scrolling toward older days.
			if (lastPosition >= averageWidth
					+ CommonUtils.getDimens(R.dimen.padding_10) && dix > 0) {
				getParent().requestDisallowInterceptTouchEvent(false);// 不再拦截
				return super.onTouchEvent(event);
			}
			baseX += dix;
			downX = moveX;

			break;
		case MotionEvent.ACTION_UP:
			// getCurrentCircle calls the listener without a null check, so it must only run when
			// one is set.
			if(mListener!=null){
				getCurrentCircle();
			}
			break;
		}
		// Every event reaching here claims the gesture from the parent and redraws with the new
		// baseX.
		getParent().requestDisallowInterceptTouchEvent(true);
		invalidate();
		return true;
	}

	/**
	 * Negates the offset, so a positive x moves the content right; computeScroll feeds scroller
	 * positions through it.
	 */
	public void scrollTo(int x) {
		super.scrollTo(-x, 0);
	}

	private int MygetScollX() {
		return -getScrollX();
	}

	@Override
	public void computeScroll() {
		// computeScrollOffset is true while the scroller still has an animation step; each step
		// scrolls and invalidates to get the next frame.
		if (scroller.computeScrollOffset()) {
			int x = scroller.getCurrX();
			scrollTo(x);
			invalidate();
		}
	}

	/**
	 * 获取x轴1年所有数据
	 * 
	 * @return x轴所有数据
	 */
	private ArrayList<abscissaTime> getAbscissaData(int year) {
		// Builds one entry per calendar day of the given year; Calendar months are 0-based, so i
		// is passed as is and stored as i + 1. For example, February 2024 adds 29 entries.
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		Calendar calendar = Calendar.getInstance();
		for (int i = 0; i <= 11; i++) {
			calendar.set(year, i, 1);
			int actualMaximum = calendar.getActualMaximum(Calendar.DATE);
			for (int j = 1; j < actualMaximum + 1; j++) {

				abscissaTime abscissaTime = new abscissaTime(year, i + 1, j);

				abscissaData.add(abscissaTime);
			}

		}
		return abscissaData;
	}

	/**
	 * Plots each record as circles for its pressure pair and its heart rate, and joins each series
	 * to its previous point in list order. A record skipped for an empty check_time or an
	 * unplaceable date does not reset the chain, so the next point joins the one before it.
	 */
	private void drawAbscissa(Canvas canvas) {
		mLastCyLeftLow = -1;
		mLastCyLeftHigh = -1;
		mLastCyRightHigh = -1;
		mLastCyRightLow = -1;
		mLastCyHeart = -1;
		mLastCx = -1;
		mLastCxLeft = -1;
		mLastCxRight = -1;
		hmPositon.clear();
		// With no data set yet, only the background and grid are drawn.
		if (healthRecords != null) {
			float f = bottomLine + measureHeigth / 40 ;
			for (int i = 0; i <= healthRecords.size() - 1; i++) {
				paint.setColor(Color.parseColor("#3A3A3A"));
				paint.setStrokeWidth(1);
				paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
				// 圆心
				float cx;
				float radio = 8;
				HealthAddition healthRecord = healthRecords.get(i);
				String check_time = healthRecord.getCheck_time();
				if (!TextUtils.isEmpty(check_time)) {
					// check_time must hold a two-digit hour at characters 11–12, otherwise
					// substring or parseInt throws.
					int int1 = Integer.parseInt(check_time.substring(11, 13));
					// Shifts the point right within its day column by the hour's share of half of
					// margin_72: hour 0 adds nothing, and hour 12 adds a quarter of margin_72.
					float s =(float) ((int1 / 24.0) * (CommonUtils.getDimens(R.dimen.margin_72)/2));
					int i1 = getI1Dimen(healthRecord);
					if (i1 == -1) {
						continue;
					}
					// Both branches give baseX − i1 × averageWidth − padding_20dp + s, which is
					// the x of that day's label in drawBackground plus the hour offset.
					if (i1 == 0) {
						cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp)+s;
					} else {
						cx = baseX - i1 * averageWidth
								- CommonUtils.getDimens(R.dimen.padding_20dp)+s;
					}
					hmPositon.put(i, (double) cx);

					int heart_rate = healthRecord.getHeart_rate();
					int diastolic_pressure = healthRecord.getDiastolic_pressure();
					int systolic_pressure = healthRecord.getSystolic_pressure();
					
					// 坐标圆心
					float cy;
					int arm = healthRecord.getArm();
					// arm 1 and arm 2 feed separate low/high series; any other value draws only
					// the heart rate point.
					if (arm == 1) {
						cy = getCyBySize(diastolic_pressure);

						float cyLeftHigh = getCyBySize(systolic_pressure);
						canvas.drawCircle(cx, cy, radio, paintLeftLow);
						canvas.drawCircle(cx, cyLeftHigh, radio,
								paintLeftHigh);
						if (i > 0) {
							// Lines join only points of the same arm, so left and right readings
							// each form their own polyline even when they are interleaved in the
							// list.
							if (mLastCyLeftHigh != -1 && mLastCyLeftLow != -1) {
								canvas.drawLine(mLastCxLeft, mLastCyLeftLow, cx,
										cy, paintLeftLow);
								canvas.drawLine(mLastCxLeft, mLastCyLeftHigh, cx,
										cyLeftHigh, paintLeftHigh);
							}
						}
						mLastCyLeftLow = cy;
						mLastCyLeftHigh = cyLeftHigh;
						mLastCxLeft = cx;
					} else if (arm == 2) {
						cy = getCyBySize(diastolic_pressure);
						float cyRightHigh = getCyBySize(systolic_pressure);
						canvas.drawCircle(cx, cy, radio, paintRightLow);
						canvas.drawCircle(cx, cyRightHigh, radio,
								paintRightHigh);
						if (i > 0) {
							if (mLastCyRightHigh != -1) {
								canvas.drawLine(mLastCxRight, mLastCyRightLow, cx,
										cy, paintRightLow);
								canvas.drawLine(mLastCxRight, mLastCyRightHigh,
										cx, cyRightHigh, paintRightHigh);
							}
						}
						mLastCyRightLow = cy;
						mLastCyRightHigh = cyRightHigh;
						mLastCxRight = cx;
					}

					// The heart rate point is drawn for every placed record, whatever its arm, on
					// the same y scale as the pressures.
					float cyHeart  =  getCyBySize (heart_rate);

					canvas.drawCircle(cx, cyHeart, radio, paintHeartRate);
					if (i > 0) {
						if (mLastCyHeart != -1) {
							canvas.drawLine(mLastCx, mLastCyHeart, cx, cyHeart,
									paintHeartRate);
						}
					}
					mLastCx = cx;
					mLastCyHeart = cyHeart;
					if (ExitApplication.isDebug) {

					}
				}
			}
		}
	}

	/**
	 * 获取记录日期距今天的天数
	 * 
	 * @param healthAddition
	 * @return 天数，无法计算时为-1
	 */
	private int getI1Dimen(HealthAddition healthAddition) {
		// create_date is read as yyyy-MM-dd: the year at 0–4, the month at 5–7, and the day as
		// everything from index 8, so any trailing text makes parsing throw.
		String create_date = healthAddition.getCreate_date();
		String year = create_date.substring(0, 4);
		String substring = create_date.substring(5, 7);
		String substringEnd = create_date.substring(8);
		int monthData = formatDayAndMonth(substring);
		int dayData = formatDayAndMonth(substringEnd);
		int currentMonth = getCurrentMonth();
		int currentDay = getCurrentDay();
		String substring2 = getCurrentTime().substring(0, 4);
		// Stays -1, so the record is skipped, unless the date falls in a covered case: this year
		// up to three months back, or last October to December when the current month is early
		// enough.
		int i1 = -1;
		if (TextUtils.equals(year, substring2)) {
			if (monthData == currentMonth) {
				// Same month: a plain day difference, e.g. the 3rd minus the 1st gives 2.
				i1 = currentDay - dayData;
			} else if (monthData == currentMonth - 1) {
				int monthLastDay2 = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-1);
				// Previous month: the days left in that month plus today's day. Record 28 March,
				// today 3 April: 31 − 28 + 3 = 6.
				i1 = monthLastDay2 - dayData + currentDay;
			} else if (monthData == currentMonth - 2) {
				int monthLastDay2 = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-1);
				int monthLastDay3 = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-2);
				// Two months back adds the whole month in between. Record 20 February 2024, today
				// 3 April: 29 − 20 + 3 + 31 = 43.
				i1 = monthLastDay3 - dayData + currentDay+monthLastDay2;

			} else if (monthData == currentMonth - 3) {
				int monthLastDay2 = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-1);
				int monthLastDay3 = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-2);
				int monthLastDay1 = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-3);
				i1 = monthLastDay1 - dayData + currentDay+monthLastDay2+monthLastDay3;

			}
		} else if (Integer.parseInt(year) == Integer.parseInt(substring2) - 1) {
			if (monthData == 10 && currentMonth == 1) {
				int monthLastDay = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4))-1, 10);
				int monthLastDay2 = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4))-1, 11);
				int monthLastDay3 = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4))-1, 12);
				// Record 30 October, today 2 January: 31 − 30 + 2 + 30 + 31 = 64.
				i1 = monthLastDay - dayData + currentDay+monthLastDay2+monthLastDay3;

			} else if (monthData == 11) {
				if (currentMonth == 1) {
					
					int monthLastDay2 = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4))-1, 11);
					int monthLastDay3 = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4))-1, 12);
					i1 = monthLastDay2 - dayData + currentDay+monthLastDay3;

				}else if (currentMonth == 2) {
					int monthLastDay2 = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-1);
					int monthLastDay = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4))-1, 11);
					int monthLastDay3 = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4))-1, 12);
					i1 = monthLastDay - dayData + currentDay+monthLastDay2+monthLastDay3;

				}
			} else if (monthData == 12) {
				if (currentMonth == 1) {
					int monthLastDay = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4))-1, 12);
					// Record 30 December, today 2 January: 31 − 30 + 2 = 3.
					i1 = monthLastDay - dayData + currentDay;

				}else if (currentMonth == 2) {
					int monthLastDay2 = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-1);
					int monthLastDay = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4))-1, 12);
					i1 = monthLastDay - dayData + currentDay+monthLastDay2;

				}else if (currentMonth == 3) {
					int monthLastDay2 = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-1);
					int monthLastDay3 = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth-2);
					int monthLastDay = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4))-1, 12);
					i1 = monthLastDay - dayData + currentDay+monthLastDay2+monthLastDay3;

				}
			}
		}

		return i1;
	}

	/**
	 * Turns a two-digit month or day into an int, dropping a leading zero first, e.g. "07" → 7 and
	 * "12" → 12; a non-digit first character throws.
	 */
	private int formatDayAndMonth(String dayData) {
		int dType =  0;
		String substring = dayData.substring(0, 1);
		if (Integer.parseInt(substring) == 0) {
			dType = Integer.parseInt(dayData.substring(1));
		}else{
			dType = Integer.parseInt(dayData);
		}
		return dType;
	}

	/**
	 * Maps a value onto the fixed scale 40, 60, 80, 120, 140, 180, where each gap takes one
	 * averageHeight whether it spans 20 or 40 units. For example, 100 lies in the 80–120 gap: base
	 * − 0.5 × averageHeight − 2 × averageHeight. Values under 40 land below the base, and values
	 * over 180 continue at 20 units per step.
	 */
	private float getCy(double checkValue) {
		float cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
		if (checkValue <= 60) {
			cy = (float) (cy - averageHeight * ((checkValue - 40) / 20.0));
		} else if (checkValue <= 80) {
			cy = (float) (cy - averageHeight * ((checkValue - 60) / 20.0) - averageHeight);
		} else if (checkValue <= 120) {
			cy = (float) (cy - averageHeight * ((checkValue - 80) / 40.0) - 2
					* averageHeight);
		} else if (checkValue <= 140) {
			cy = (float) (cy - averageHeight * ((checkValue - 120) / 20.0) - 3
					* averageHeight);
		} else if (checkValue <= 180) {
			cy = (float) (cy - averageHeight * ((checkValue - 140) / 40.0) - 4
					* averageHeight);
		} else {
			cy = (float) (cy - averageHeight * ((checkValue - 180) / 20.0) - 5
					* averageHeight);
		}

		return cy;
	}

	/**
	 * Maps a value linearly, with 10 units per averageHeight above mMin, i.e. bottomLine −
	 * averageHeight × (value − mMin) / 10, matching the grid line drawRow puts at label mMin +
	 * 10i. With mMin 60, the value 75 falls in band i = 1 and sits 1.5 steps up. Values at or
	 * below mMin, or above mMin + (mSize + 1) × 10, stay on bottomLine.
	 */
	private float getCyBySize(double checkValue) {
		float cy = bottomLine;
		for (int i = 0; i <= mSize; i++) {
			if (checkValue <= mMin + (i + 1) * 10 && checkValue > mMin + i * 10) {
				cy = (float) (cy - averageHeight
						* ((checkValue - mMin - i * 10) / 10.0) - i
						* averageHeight);
				 
				break;
			}
		}
		return cy;
	}

	/**
	 * Returns the index of the first entry in abscissaData with the given month and day, ignoring
	 * the year, or -1 when none matches.
	 */
	private int getCurrentPosition(int month, int dayOfMonth) {
		int position = -1;
		for (int i = 0; i < abscissaData.size(); i++) {
			if (abscissaData.get(i).getMonth() == (month)
					&& abscissaData.get(i).getDayOfMonth() == (dayOfMonth)) {
				position = i;
				break;
			}
		}
		return position;
	}

	/**
	 * Callers read only the date, by fixed offsets: year at 0–4, month at 5–7, day at 8–10; the
	 * time part after the four-space gap is never parsed.
	 */
	private String getCurrentTime() {
		long time = System.currentTimeMillis();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
		return format.format(new Date(time));
	}

	private void drawRow(Canvas canvas) {
		paint.setColor(Color.parseColor("#39C8FF"));
		// 画基准线
		paint.setStrokeWidth(2);
		float startX = CommonUtils.getDimens(R.dimen.padding_30dp);
		float stopX = measureWidth;

		for (int i = 0; i < rowCharactor.length; i++) {
			paint.setColor(Color.parseColor("#cccccc"));
			paint.setStrokeWidth(2);

			float startY = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - averageHeight * i;
			float stopY = startY;
			canvas.drawLine(startX, startY, stopX, stopY, paint);
			drawCharactor(canvas, averageHeight, i, startY);
		}

	}

	/**
	 * Draws label i at the left margin, shifted slightly from its grid line. Indices 0 to 18 all
	 * draw the same way; labels past index 18 fall to default and are not drawn, so at most 19
	 * labels appear.
	 */
	private void drawCharactor(Canvas canvas, float averageHeight, int i,
			float startY) {

		paint.setColor(Color.parseColor("#333333"));
		paint.setStrokeWidth(2);
		paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
		float x = CommonUtils.getDimens(R.dimen.padding_10);
		float y = startY - averageHeight / 10 + CommonUtils.getDimens(R.dimen.margin_8);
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
	 * Derives bottomLine and averageHeight = bottomLine / label count, so the top label's line
	 * sits one step below the top edge. It then paints the white plot area, a white strip
	 * measureHeigth / 20 tall under it, the center line, and the date labels.
	 */
	private void drawBackground(Canvas canvas) {
		// 画矩形
		float left = 0;
		float top = 0;
		float right = measureWidth;
		bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
		averageHeight = bottomLine / rowCharactor.length;// 每个刻度文本占一个区间
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, top, right, bottomLine, paint);

		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, bottomLine, right, bottomLine+measureHeigth/20, paint);

		// 画中线
		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeWidth(3);

		float startX2 = measureWidth / 2;
		float stopX2 = midLine;
		float startY2 = bottomLine;
		float stopY2 = top;
		canvas.drawLine(startX2, startY2, stopX2, stopY2, paint);

		// 画x轴文字
		ArrayList<abscissaTime> abscissaTimes = getAbscissaData2();
		paint.setColor(Color.parseColor("#333333"));
		paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
		for (int i = 0; i < abscissaTimes.size(); i++) {
			float y = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
			if (i == 0) {

				// Label i, which is i days before today, sits i columns left of today's anchor;
				// both branches give the same value.
				xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
			} else {
				xPosition = baseX - i * averageWidth - CommonUtils.getDimens(R.dimen.padding_20dp);
			}

			/** 左临界点，超过左边y轴的不画 */
			if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
				// Month and day are zero-padded to MM/dd, e.g. 3 and 5 give 03/05.
				int month = abscissaTimes.get(i).getMonth();
				int dayOfMonth = abscissaTimes.get(i).getDayOfMonth();
				String m;
				if (month<10) {
					m = "0"+month;
				}else{
					m = ""+month;
				}
				String dae;
				if (dayOfMonth<10) {
					dae = "0"+dayOfMonth;
				}else{
					dae = ""+dayOfMonth;
				}
				String string =  m + "/" + dae;
						canvas.drawText(string, xPosition, y, paint);

			} else {
				continue;
			}

		}
		// Keeps the oldest label's x even if that label was not drawn, so right drags stop where
		// that label is, not where the last visible one is.
		lastPosition = xPosition;

	}

	/**
	 * month is 1-based. The day is set to 1 and then DATE is rolled back, which wraps within the
	 * month to its last day without changing the month or year, e.g. (2024, 2) gives 29.
	 */
	public static int getMonthLastDay(int year, int month)
	{
		Calendar a = Calendar.getInstance();
		a.set(Calendar.YEAR, year);
		a.set(Calendar.MONTH, month - 1);
		a.set(Calendar.DATE, 1);// 把日期设置为当月第一天
		a.roll(Calendar.DATE, -1);// 日期回滚一天，也就是最后一天
		return a.get(Calendar.DATE);
	}

	/**
	 * Builds eight dates, today first and then each of the seven days before it. Only when today
	 * is before the 8th can the range cross into the previous month, so only then is that month's
	 * length looked up.
	 */
	private ArrayList<abscissaTime> getAbscissaData2() {
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		String timeStamp = getCurrentTime();
		int year = Integer.parseInt(timeStamp.substring(0, 4));
		int month = Integer.parseInt(timeStamp.substring(5, 7));
		int day = Integer.parseInt(timeStamp.substring(8, 10));
		int monthLastDay = 0;
		if (day < 8) {
			if (month > 1) {
				monthLastDay = getMonthLastDay(year, month - 1);
			} else {
				monthLastDay = getMonthLastDay(year - 1, 12);

			}
		}

		for (int i = 0; i < 6 + 1 + 1; i++) {
			abscissaTime abscissaTime = new abscissaTime();

			abscissaTime.setYear(year);
			if (day - i > 0) {

				abscissaTime.setDayOfMonth(day - i);
				abscissaTime.setMonth(month);
			} else {
				// Days at or below 0 wrap into the previous month: with today 3 March 2024, i = 3
				// gives 29 + 0 = 29 February, and i = 7 gives 25 February.
				abscissaTime.setDayOfMonth(monthLastDay + (day - i));
				if (month > 1) {
					abscissaTime.setMonth(month - 1);
				} else {
					abscissaTime.setMonth(12);
					// Only a January start crosses the year, so only then does the year drop by
					// one.
					abscissaTime.setYear(year - 1);
				}

			}
			abscissaData.add(abscissaTime);
		}
		return abscissaData;
	}

	/**
	 * Replaces the records and rescales the y-axis from the given extremes, then redraws.
	 */
	public void setData(ArrayList<HealthAddition> todoList, double maxNumber,
			double minNumber) {
		healthRecords = todoList;
		// 计算y轴的最大取值，和最小取值
		double max = (Math.floor(maxNumber / 10.0) + 1) * 10;
		mMax = (int)max;
		double min = (Math.floor(minNumber / 10.0) - 1) * 10;
		mMin = (int)min;
		// mMax 140 and mMin 50 give mSize 9 and the ten labels 50 to 140.
		mSize = (mMax - mMin) / 10;

		String[] newRowCharactor = new String[mSize + 1];
		for (int i = 0; i <= mSize; i++) {
			int newMin = mMin + (i) * 10;
			// Values below 100 get two leading spaces so that two- and three-digit labels line up
			// at the left margin.
			if (newMin < 100) {
				newRowCharactor[i] = "  " + newMin;
			}else{
				newRowCharactor[i] = "" +newMin;
			}
			
		}
		rowCharactor = newRowCharactor;
		invalidate();
	}

	public void setOnPositionChangedListener(
			PositionChangedListener listener) {
		mListener = listener;

	}

	private PositionChangedListener mListener;
	/**
	 * Receives the index, in the setData list, of a reading that lies under the center line when a
	 * drag ends.
	 */
	public static interface PositionChangedListener{
		public void onPositionChanged(int position);
	}
	/**
	 * Reports every drawn record whose x is within 5 px of midLine, so zero, one or several
	 * callbacks can fire, in HashMap iteration order. It uses the positions from the last draw.
	 */
	private void getCurrentCircle() {
		if (hmPositon.size() > 0) {
			Set<Entry<Integer, Double>> values2 = hmPositon.entrySet();
			Iterator<Entry<Integer, Double>> iterator2 = values2.iterator();
			while (iterator2.hasNext()) {
				 
				Entry<Integer, Double> next = iterator2.next();
				if (midLine >= next.getValue() - 5
						&& midLine <= next.getValue() + 5) {
					mListener.onPositionChanged(next.getKey());
				}
			}
		}
	}

	/**
	 * Today's day of the month from getCurrentTime, with any leading zero dropped, e.g. "09" → 9.
	 */
	private int getCurrentDay() {
		String substring = getCurrentTime().substring(8, 10);
		int currentDay = 0;
		String substring2 = substring.substring(0, 1);
		if (Integer.parseInt(substring2) == 0) {
			currentDay = Integer.parseInt(substring.substring(1));
		}else {
			currentDay = Integer.parseInt(substring);
		}
	
		return currentDay;
	}

	/**
	 * Today's month, 1-based, parsed the same way.
	 */
	private int getCurrentMonth() {
		String substring = getCurrentTime().substring(5, 7);
		int dType =0;
		String substring2 = substring.substring(0, 1);
		if (Integer.parseInt(substring2) == 0) {
			dType = Integer.parseInt(substring.substring(1));
		}else{
			dType =Integer.parseInt(substring);
		}
		return dType;
	}
	
	

}
