/*
 * Draws a horizontally draggable chart of blood pressure and heart rate readings, one column per
 * day, with today near the right edge and older days further left. setData stores the readings and
 * builds a scale in steps of 10 from the given maximum and minimum. Each onDraw then paints the
 * background with day labels, then the grid with scale labels, then the points and connecting
 * lines. A drag shifts baseX, and the day labels and points are placed relative to it, so the
 * whole chart redraws offset. The x of each drawn reading is kept by list index, and when the
 * finger lifts, any reading near the vertical centre line is reported to the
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
import java.util.Map;

public class BloodPressureWeek2Land extends View {

	private ArrayList<abscissaTime> abscissaData;
	/**
	 * Horizontal centre of the view, set in onMeasure. It is the x of the white centre line and
	 * the point that the drag limits and getCurrentCircle compare against.
	 */
	private float midLine;
	private int measureWidth;
	/**
	 * y of the chart's baseline, recomputed on every draw as the measured height minus
	 * dialog_item_height. Scale values map upward from here.
	 */
	private float bottomLine;
	/**
	 * Pixel height of one 10-unit band, which is one grid row. It equals bottomLine divided by the
	 * number of scale labels.
	 */
	private float averageHeight;
	/**
	 * Pixel distance between neighbouring day columns.
	 */
	private float averageWidth;
	/**
	 * Today's label and points sit at baseX minus padding_20dp, and each older day sits one
	 * averageWidth further left.
	 */
	private float baseX;

	// 坐标点数据源
	private ArrayList<HealthAddition> bloodGlucoseList;
	private Paint paint;
	/**
	 * x of the label computed last in drawBackground. After that loop it holds the oldest day's x.
	 */
	private float xPosition;

	private Scroller scroller;

	/**
	 * Height saved in onMeasure. It is 0 unless the height spec is EXACTLY.
	 */
	private int measureHeigth;

	/*
	 * 纵轴数据数组
	 */
	private String[] rowCharactor = { "40", "60", "80", "120", "140", "180" };

	/*
	 * 触屏事件******************************
	 */
	private float downX;// 按下的时候的横坐标
	private float downY;// 按下的时候的纵坐标
	float totalDix = 0;// 手指移动的总的距离---为正则向右移动，为负，则向左移动
	/**
	 * Set each draw to the oldest day label's x, and used to stop rightward drags.
	 */
	float lastPosition = 0;// 移动的最后一个位置

	/**
	 * Maps a reading's index in bloodGlucoseList to the x its points were drawn at in the last
	 * draw. drawAbscissa refills it, and finger up reads it.
	 */
	private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();
	/**
	 * Number of 10-unit bands on the scale. setData makes mSize + 1 labels running from mMin to
	 * mMax.
	 */
	private int mSize;
	private int mMax;
	private int mMin;

	// 定义低血压、高血压、心率的画笔
	private Paint paintLeftHigh;
	private Paint paintLeftLow;
	private Paint paintRightHigh;
	private Paint paintRightLow;
	private Paint paintHeartRate;

	/**
	 * y of the previous point in each series, or -1 when none has been drawn yet in the current
	 * pass. Consecutive points are joined with a line only when this is set.
	 */
	private float mLastCyHeart = -1;
	private float mLastCyLeftLow = -1;
	private float mLastCyLeftHigh = -1;
	private float mLastCyRightHigh = -1;
	private float mLastCyRightLow = -1;

	/**
	 * The left-arm and right-arm x trackers are separate, so each arm's lines join only that arm's
	 * readings.
	 */
	private float mLastCxLeft = -1;
	private float mLastCxRight = -1;
	private float mLastCx;

	/**
	 * May be null. In that case a finger lift does no lookup.
	 */
	private PositionChangedListener mListener;

	/**
	 * Only this constructor creates the paints and the scroller. The other two chain into it,
	 * passing null attributes and -1 as defStyle.
	 */
	public BloodPressureWeek2Land(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initePaint();
	}

	public BloodPressureWeek2Land(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public BloodPressureWeek2Land(Context context) {
		this(context, null);
	}

	/**
	 * Only EXACTLY specs give a size. With AT_MOST or UNSPECIFIED, the measured width or height is
	 * 0, so the layout has to give this view fixed dimensions.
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
		WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(dm);
		int width1 = dm.widthPixels;
		int height1 = dm.heightPixels;

		// The baseline and the date strip are both derived from this height, during drawing and
		// touch handling.
		measureHeigth = height;

		// ----------------
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);
		midLine = measureWidth / 2;
		averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils.getDimens(R.dimen.margin_5) + CommonUtils.getDimens(R.dimen.dialog_item_height);
		// Every measure pass resets baseX, so a relayout drops any drag offset and puts today's
		// column back near the right edge.
		baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
	}

	/**
	 * paint is shared by the background, grid and text, and its colour and size are reset before
	 * each use. Each data series has its own fixed-colour paint.
	 */
	private void initePaint() {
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

	/**
	 * The order matters: drawBackground recomputes bottomLine, averageHeight and lastPosition,
	 * which drawRow, drawAbscissa and the next touch all read.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		drawBackground(canvas);

		drawRow(canvas);

		drawAbscissa(canvas);

	}

	/*
	 * 处理事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// downX moves to each new position, so dix is the step since the previous event and baseX
		// follows the finger in increments.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			// A press below the date strip (bottomLine plus one twentieth of the height) goes to
			// the default handler. That skips the parent-intercept request and the redraw below.
			if (downY > bottomLine + measureHeigth / 20)
				return super.onTouchEvent(event);
			break;
		case MotionEvent.ACTION_UP:
			// Finger up reports a centred reading only when a listener is set.
			if (mListener != null)
				getCurrentCircle();
			break;
		case MotionEvent.ACTION_MOVE:
			float moveX = event.getX();
			float dix = moveX - downX;

			totalDix += dix;// 手指移动的总的距离

			// Left drags stop once baseX is at least one column left of centre. For example, with
			// midLine 500 and averageWidth 100, any left step at baseX 400 or less snaps baseX
			// back to 500 and lets the parent take the gesture.
			if (dix < 0 && baseX <= midLine - averageWidth) {// 向左移动
				baseX = midLine;
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			}

			// Dragging right stops when lastPosition reaches the limit, and the gesture goes back
			// to the parent.
			if ((lastPosition >= (averageWidth + CommonUtils.getDimens(R.dimen.padding_10))) && dix > 0) {// 向右移动
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			}

			// downX is moved here so the next dix is measured from this event.
			baseX += dix;
			downX = moveX;
			break;
		default:
			break;
		}
		// While a drag stays within its limits, the parent is kept from intercepting, and each
		// event redraws with the new baseX.
		getParent().requestDisallowInterceptTouchEvent(true);
		invalidate();
		return true;

	}

	/**
	 * Negates the offset, so a positive destX moves the content right. computeScroll sends the
	 * scroller's x through this overload.
	 */
	public void scrollTo(int destX) {
		super.scrollTo(-destX, 0);
	}

	// 这里取X的负值
	private int MygetScollX() {
		// Returns the offset with the same sign that scrollTo takes, undoing that method's
		// negation.
		return -getScrollX();
	}

	/*
	 * 滚动效果，具体是调用startScroll()方法，计算出每次移动的距离，然后cmputeScrollOffset()，返回true，则继续移动
	 */
	@Override
	public void computeScroll() {
		// On each frame while the scroller is running, this moves to the scroller's current x and
		// invalidates, which leads to another computeScroll until the scroller finishes.
		if (scroller.computeScrollOffset()) {
			int currX = scroller.getCurrX();
			scrollTo(currX);
			invalidate();
		}
	}

	/*
	 * 坐标点数据
	 */
	private ArrayList<abscissaTime> getAbscissaData(int year) {

		// Builds one entry for each day of the given year, with months numbered 1 to 12.
		// getActualMaximum gives 28 or 29 days for February depending on the year.
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		Calendar a = Calendar.getInstance();
		for (int i = 0; i <= 11; i++) {
			a.set(year, i, 1);
			int maxDate = a.getActualMaximum(Calendar.DATE);
			for (int j = 1; j < maxDate + 1; j++) {
				abscissaTime abscissaTime = new abscissaTime(year, i + 1, j);
				abscissaData.add(abscissaTime);
			}
		}
		return abscissaData;
	}

	// 画坐标数据
	private void drawAbscissa(Canvas canvas) {
		// Every last-point tracker and the position map are reset first. This keeps lines from
		// joining points of an earlier frame and means finger up sees only this frame's x values.
		mLastCyLeftLow = -1;
		mLastCyLeftHigh = -1;
		mLastCyRightHigh = -1;
		mLastCyRightLow = -1;
		mLastCyHeart = -1;

		mLastCx = -1;
		mLastCxLeft = -1;
		mLastCxRight = -1;
		hmPositon.clear();

		if (bloodGlucoseList != null) {

			float y = bottomLine + measureHeigth / 40;

			// Points are joined in list order, so the caller's ordering decides which readings get
			// connected.
			for (int i = 0; i <= bloodGlucoseList.size() - 1; i++) {

				paint.setColor(Color.parseColor("#3A3A3A"));
				paint.setStrokeWidth(1);
				paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
				int i1 = 0;
				HealthAddition healthAddition = bloodGlucoseList.get(i);
				String check_time = healthAddition.getCheck_time();

				if (!TextUtils.isEmpty(check_time)) {

					// check_time must hold the hour at characters 11 to 13. The hour shifts the
					// point right within its day, for example hour 12 adds a quarter of margin_72.
					int hour = Integer.parseInt(check_time.substring(11, 13));
					float x1 = (float) (((double) hour) / 24 * (CommonUtils.getDimens(R.dimen.margin_72) / 2));
					// i1 is how many days before today the reading was created. getI1Dimen returns
					// -1 for dates it does not handle, and those readings are neither drawn nor
					// stored.
					i1 = getI1Dimen(healthAddition);
					if (i1 < 0) {
						continue;
					}
					float cx = 0;
					// Both branches give baseX - padding_20dp - i1 * averageWidth + x1, which
					// matches the x of day label i1 in drawBackground.
					if (i1 == 0) {
						cx = (baseX - CommonUtils.getDimens(R.dimen.padding_20dp) + x1);
					} else {
						cx = (baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - i1 * averageWidth + x1);
					}
					// Keyed by list index rather than by i1, so the listener receives the
					// reading's position in the list.
					hmPositon.put(i, (double) cx);

					int heart_rate = healthAddition.getHeart_rate();
					int diastolic_pressure = healthAddition.getDiastolic_pressure();
					int systolic_pressure = healthAddition.getSystolic_pressure();
					int arm = healthAddition.getArm();

					float radio = 8;
					// arm 1 and arm 2 each use their own pair of paints and trackers. Any other
					// arm value draws only the heart rate.
					if (arm == 1) {
						float cyLeftLow = getCyBySize(diastolic_pressure);
						float cyLeftHigh = getCyBySize(systolic_pressure);
						canvas.drawCircle(cx, cyLeftLow, radio, paintLeftLow);// 舒张压
						canvas.drawCircle(cx, cyLeftHigh, radio, paintLeftHigh);// 收缩压
						// Draws a line only when this arm already has a point in this pass,
						// joining it to that arm's previous reading even if readings of the other
						// arm came in between.
						if (i > 0 && mLastCyLeftHigh != -1 && mLastCyLeftLow != -1) {
							canvas.drawLine(mLastCxLeft, mLastCyLeftLow, cx, cyLeftLow, paintLeftLow);
							canvas.drawLine(mLastCxLeft, mLastCyLeftHigh, cx, cyLeftHigh, paintLeftHigh);
						}
						mLastCyLeftLow = cyLeftLow;
						mLastCyLeftHigh = cyLeftHigh;
						mLastCxLeft = cx;
					} else if (arm == 2) {
						float cyRightLow = getCyBySize(diastolic_pressure);
						float cyRightHigh = getCyBySize(systolic_pressure);
						canvas.drawCircle(cx, cyRightLow, radio, paintRightLow);// 舒张压
						canvas.drawCircle(cx, cyRightHigh, radio, paintRightHigh);// 收缩压
						if (i > 0 && mLastCyRightHigh != -1) {
							canvas.drawLine(mLastCxRight, mLastCyRightLow, cx, cyRightLow, paintRightLow);
							canvas.drawLine(mLastCxRight, mLastCyRightHigh, cx, cyRightHigh, paintRightHigh);
						}
						mLastCyRightLow = cyRightLow;
						mLastCyRightHigh = cyRightHigh;
						mLastCxRight = cx;
					}

					// Heart rate is drawn for every placed reading whatever the arm, and is joined
					// to the previously placed reading.
					float cyHeartRate = getCyBySize(heart_rate);
					canvas.drawCircle(cx, cyHeartRate, radio, paintHeartRate);// 心率
					if (i > 0 && mLastCyHeart != -1) {
						canvas.drawLine(mLastCx, mLastCyHeart, cx, cyHeartRate, paintHeartRate);
					}
					mLastCx = cx;
					mLastCyHeart = cyHeartRate;

					if (ExitApplication.isDebug) {
					}
				}
			}

		}
	}

	/**
	 * create_date is read with the year at 0 to 4, the month at 5 to 7 and the day from index 8 to
	 * the end. The result counts days back from today for the same year up to three months back,
	 * or for last year's months 10 to 12 with only some current months; anything else gives -1.
	 */
	private int getI1Dimen(HealthAddition healthAddition) {
		int i1;
		String check_date = healthAddition.getCreate_date();
		String year = check_date.substring(0, 4);
		String month = check_date.substring(5, 7);
		String day = check_date.substring(8);

		int dataMonth = formatDayAndMonth(month);
		int dataDay = formatDayAndMonth(day);
		int currentMonth = getCurrentMonth();
		int currentDay = getCurrentDay();

		// Only the year is taken from this call. The month and day come from getCurrentMonth and
		// getCurrentDay, which each read the clock again.
		String approximatelyUseTime = getCurrentTime().substring(0, 4);

		if (TextUtils.equals(year, approximatelyUseTime)) {// 应该与最新的那个时间在同一年

			if (dataMonth == currentMonth) {// 用户今年身体使用时间和当前时间的月份相同
				i1 = currentDay - dataDay;
			} else if (dataMonth == currentMonth - 1) {// 用户今年身体使用时间和当前时间的月份只差一个月
				int k = getMonthLastDay(Integer.parseInt(this.getCurrentTime().substring(0, 4)), currentMonth - 1);// 距离当前时间，到最近的下一个月需要的天数
				i1 = k - dataDay + currentDay;
				/**
				 * 假如2014年10月8号用户操作日，当前时间是2014年11月8号，那么可以通过下面的方法算出能显示的数据点个数 知道十月份有多少天，
				 * 然后算出从10月8号到11月8号之间有多少天，就是要加上的个数
				 */
			} else if (dataMonth == currentMonth - 2) {// 用户今年身体使用时间和当前时间的月份只好两个月

				int p = getMonthLastDay(Integer.parseInt(this.getCurrentTime().substring(0, 4)), currentMonth - 1);// 距离当前时间，到最近的下一个月需要的天数
				int k = getMonthLastDay(Integer.parseInt(this.getCurrentTime().substring(0, 4)), currentMonth - 2);

				// Example: dataMonth 1, dataDay 20, currentMonth 3, currentDay 5, with a 28-day
				// month 2. Then k = 31 and p = 28, so i1 = 31 - 20 + 5 + 28 = 44.
				i1 = k - dataDay + currentDay + p;

			} else if (dataMonth == currentMonth - 3) {// 用户今年身体使用时间和当前时间的月份只好三个月

				int p = getMonthLastDay(Integer.parseInt(this.getCurrentTime().substring(0, 4)), currentMonth - 1);// 距离当前时间，到最近的下一个月需要的天数
				int k = getMonthLastDay(Integer.parseInt(this.getCurrentTime().substring(0, 4)), currentMonth - 2);

				int j = getMonthLastDay(Integer.parseInt(this.getCurrentTime().substring(0, 4)), currentMonth - 3);

				i1 = j - dataDay + currentDay + p + k;

			} else {
				i1 = -1;
			}

		} else if (Integer.parseInt(year) == Integer.parseInt(approximatelyUseTime) - 1) { // 换年了。。

			// Month 10 of last year is handled in any current month: the rest of month 10, all of
			// months 11 and 12, then every full month of this year. Example: dataDay 30,
			// currentMonth 1, currentDay 2 gives 31 - 30 + 2 + 30 + 31 = 34.
			if (dataMonth == 10) {

				int x = getMonthLastDay(Integer.parseInt(this.getCurrentTime().substring(0, 4)) - 1, 10);
				int y = getMonthLastDay(Integer.parseInt(this.getCurrentTime().substring(0, 4)) - 1, 11);
				int z = getMonthLastDay(Integer.parseInt(this.getCurrentTime().substring(0, 4)) - 1, 12);

				i1 = x - dataDay + currentDay + y + z;
				for (int m = 1; m < currentMonth; m++) {
					i1 += getMonthLastDay(Integer.parseInt(this.getCurrentTime().substring(0, 4)), m);
				}

			} else if (dataMonth == 11) {
				// Month 11 of last year is placed only when the current month is 1 or 2.
				if (currentMonth == 1) {
					int y = getMonthLastDay(Integer.parseInt(this.getCurrentTime().substring(0, 4)) - 1, 11);
					int z = getMonthLastDay(Integer.parseInt(this.getCurrentTime().substring(0, 4)) - 1, 12);
					i1 = y - dataDay + currentDay + z;

				} else if (currentMonth == 2) {
					int p = getMonthLastDay(Integer.parseInt(this.getCurrentTime().substring(0, 4)), currentMonth - 1);
					int y = getMonthLastDay(Integer.parseInt(this.getCurrentTime().substring(0, 4)) - 1, 11);
					int z = getMonthLastDay(Integer.parseInt(this.getCurrentTime().substring(0, 4)) - 1, 12);
					i1 = y - dataDay + currentDay + p + z;
				} else {
					i1 = -1;
				}

			} else if (dataMonth == 12) {

				// Month 12 of last year is placed only when the current month is 1 to 3, adding
				// the full months of this year that came before.
				if (currentMonth == 1) {
					int x = getMonthLastDay(Integer.parseInt(this.getCurrentTime().substring(0, 4)) - 1, 12);
					i1 = x - dataDay + currentDay;
				} else if (currentMonth == 2) {
					int p = getMonthLastDay(Integer.parseInt(this.getCurrentTime().substring(0, 4)), currentMonth - 1);
					int x = getMonthLastDay(Integer.parseInt(this.getCurrentTime().substring(0, 4)) - 1, 12);
					i1 = x - dataDay + currentDay + p;
				} else if (currentMonth == 3) {
					int p = getMonthLastDay(Integer.parseInt(this.getCurrentTime().substring(0, 4)), currentMonth - 1);
					int k = getMonthLastDay(Integer.parseInt(this.getCurrentTime().substring(0, 4)), currentMonth - 2);
					int x = getMonthLastDay(Integer.parseInt(this.getCurrentTime().substring(0, 4)) - 1, 12);
					i1 = x - dataDay + currentDay + p + k;
				} else {
					i1 = -1;
				}

			} else { // 用户身体在使用的时间 已经早于12月--count为-1，返回-1
				i1 = -1;
			}
		} else {
			i1 = -1;
		}
		return i1;
	}

	/**
	 * Strips one leading zero, so "05" gives 5 and "12" gives 12. A non-digit first character
	 * makes parseInt throw NumberFormatException.
	 */
	private int formatDayAndMonth(String dayOrMonth) {
		int day;
		if (Integer.parseInt(dayOrMonth.substring(0, 1)) == 0) {
			day = Integer.parseInt(dayOrMonth.substring(1));
		} else {
			day = Integer.parseInt(dayOrMonth);
		}
		return day;
	}

	/**
	 * Maps a value onto fixed bands bounded by 40, 60, 80, 120, 140 and 180, each one
	 * averageHeight tall whether it spans 20 or 40 units. Example: 100 falls in 80 to 120 and
	 * gives bottomLine - 2.5 * averageHeight.
	 */
	private float getCy(double checkValue) {
		float cy = bottomLine;
		if (checkValue <= 60) {
			cy = (float) (cy - averageHeight * ((checkValue - 40) / 20));
		} else if (checkValue <= 80) {
			cy = (float) (cy - averageHeight * ((checkValue - 60) / 20) - averageHeight);
		} else if (checkValue <= 120) {
			cy = (float) (cy - averageHeight * ((checkValue - 80) / 40) - 2 * averageHeight);
		} else if (checkValue <= 140) {
			cy = (float) (cy - averageHeight * ((checkValue - 120) / 20) - 3 * averageHeight);
		} else if (checkValue <= 180) {
			cy = (float) (cy - averageHeight * ((checkValue - 140) / 40) - 4 * averageHeight);
		} else {
			cy = (float) (cy - averageHeight * ((checkValue - 180) / 20) - 5 * averageHeight);
		}
		return cy;
	}

	/**
	 * In band i, from mMin + 10i (exclusive) to mMin + 10(i + 1), a value lies (value - mMin) / 10
	 * rows above bottomLine. Example: mMin 50 and value 73 give i = 2 and cy = bottomLine - 2.3 *
	 * averageHeight. A value that falls in no band stays at bottomLine.
	 */
	private float getCyBySize(double checkValue) {
		float cy = bottomLine;

		for (int i = 0; i <= mSize; i++) {
			if (checkValue <= mMin + (i + 1) * 10 && checkValue > mMin + i * 10) {
				cy = (float) (cy - averageHeight * ((checkValue - mMin - i * 10) / 10) - i * averageHeight);
				break;
			}
		}
		return cy;
	}

	/**
	 * 根据月日确定position
	 * */
	private int getCurrentPosition(int month, int day) {
		// Returns the first index in abscissaData whose month and day match, ignoring the year, or
		// -1 if none does.
		int position = -1;
		for (int i = 0; i < abscissaData.size(); i++) {
			if (abscissaData.get(i).month == month && abscissaData.get(i).dayOfMonth == day) {
				position = i;
				break;
			}
		}
		return position;
	}

	/**
	 * Callers slice this string by position: the year at 0 to 4, the month at 5 to 7 and the day
	 * at 8 to 10. The hh field is a 12-hour clock.
	 */
	private String getCurrentTime() {
		long currentTimeMillis = System.currentTimeMillis();
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
		return sDateFormat.format(new Date(currentTimeMillis));
	}

	/**
	 * Row i is drawn at bottomLine - i * averageHeight, which is the y that getCyBySize gives for
	 * mMin + 10i. Each row runs from padding_30dp to the right edge, with its label beside it.
	 */
	private void drawRow(Canvas canvas) {

		paint.setColor(Color.parseColor("#39C8FF"));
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
	 * Each label sits at the left margin, raised a tenth of a row and lowered by margin_8 from its
	 * line. The switch covers indexes 0 to 18, and higher indexes draw no text.
	 */
	private void drawCharactor(Canvas canvas, float averageHeight, int i, float startY) {
		paint.setColor(Color.parseColor("#333333"));
		paint.setStrokeWidth(2);
		paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
		float x = 0;
		float y = 0;
		x = CommonUtils.getDimens(R.dimen.padding_10);

		y = startY - (averageHeight / 10) + CommonUtils.getDimens(R.dimen.margin_8);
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
		}

	}

	/*
	 * 显示各区域的
	 */
	private void drawBackground(Canvas canvas) {
		// Example: bottomLine 600 with 11 labels gives averageHeight of about 54.5, so the top
		// grid row sits one band below the top edge.
		float left = 0;
		float top = 0;
		float right = measureWidth;
		bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);

		averageHeight = (bottomLine) / (rowCharactor.length);

		paint.setColor(Color.parseColor("#ffffff"));// 背景色
		canvas.drawRect(left, top, right, bottomLine, paint);

		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, bottomLine, right, bottomLine + measureHeigth / 20, paint);

		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeWidth(3);
		canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);

		// Label i is i days before today and sits at baseX - padding_20dp - i * averageWidth.
		// Labels at or left of padding_30dp are not drawn.
		ArrayList<abscissaTime> abscissaData2 = getAbscissaData2();

		paint.setColor(Color.parseColor("#333333"));
		paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));

		for (int i = 0; i < abscissaData2.size(); i++) {
			float y = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
			if (i == 0) {
				xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
			} else {
				xPosition = baseX - i * averageWidth - CommonUtils.getDimens(R.dimen.padding_20dp);
			}

			if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
				int month = abscissaData2.get(i).getMonth();
				int dayOfMonth = abscissaData2.get(i).getDayOfMonth();
				String text = "";
				// Month and day are zero-padded, giving labels such as 03/07.
				if (month < 10) {
					text = "0" + month;
				} else {
					text = "" + month;
				}
				if (dayOfMonth < 10) {
					text = text + "/" + "0" + dayOfMonth;
				} else {
					text = text + "/" + dayOfMonth;
				}
				canvas.drawText(text, xPosition, y, paint);
			}
		}
		// xPosition is computed for every label, including ones not drawn, so this stores the
		// oldest day's x.
		lastPosition = xPosition;
	}

	/**
	 * 方法描述：获取指定年月有多少天
	 * 
	 * @param year
	 *            指定年
	 * @param month
	 *            指定月
	 * @return int
	 */
	public static int getMonthLastDay(int year, int month) {
		Calendar a = Calendar.getInstance();
		a.set(Calendar.YEAR, year);
		// month is 1-based here, while Calendar months start at 0.
		a.set(Calendar.MONTH, month - 1);
		a.set(Calendar.DATE, 1);// 把日期设置为当月第一天
		// roll wraps within the month instead of moving to the previous one, so rolling back from
		// day 1 lands on the last day. Month 2 of a leap year gives 29.
		a.roll(Calendar.DATE, -1);// 日期回滚一天，也就是最后一天
		return a.get(Calendar.DATE);
	}

	/**
	 * Index i is i days before today: this month from today down to day 1, then the previous month
	 * from its last day down to 1. Example: on the 5th after a 30-day month there are 35 entries,
	 * and index 5 is day 30. In month 1, the previous month is 12 of last year.
	 */
	private ArrayList<abscissaTime> getAbscissaData2() {
		ArrayList<abscissaTime> abscissaData2 = new ArrayList<abscissaTime>();
		String currentTime = this.getCurrentTime();
		int currentYear = Integer.parseInt(currentTime.substring(0, 4));
		int currentMonth = Integer.parseInt(currentTime.substring(5, 7));
		int currentDay = Integer.parseInt(currentTime.substring(8, 10));
		int max;
		if (currentMonth > 1) {
			max = getMonthLastDay(currentYear, currentMonth - 1);
		} else {
			max = getMonthLastDay(currentYear - 1, 12);
		}
		for (int i = currentDay; i >= 1; i--) {
			abscissaTime abscissaTime = new abscissaTime();
			abscissaTime.setYear(currentYear);
			abscissaTime.setMonth(currentMonth);
			abscissaTime.setDayOfMonth(i);
			abscissaData2.add(abscissaTime);
		}
		for (int i = max; i >= 1; i--) {
			abscissaTime abscissaTime = new abscissaTime();
			if (currentMonth > 1) {
				abscissaTime.setMonth(currentMonth - 1);
				abscissaTime.setYear(currentYear);
			} else {
				abscissaTime.setMonth(12);
				abscissaTime.setYear(currentYear - 1);
			}

			abscissaTime.setDayOfMonth(i);
			abscissaData2.add(abscissaTime);
		}
		return abscissaData2;
	}

	/**
	 * Rounds out to whole tens with a spare band at each end. Max 148 and min 62 give mMax 150,
	 * mMin 50, mSize 10 and labels 50 to 150, while a max of exactly 150 still gives 160. The list
	 * is kept by reference, and values under 100 get two leading spaces.
	 */
	public void setData(ArrayList<HealthAddition> data, double maxNumber, double minNumber) {
		bloodGlucoseList = data;
		mMax = (int) ((Math.floor(maxNumber / 10) + 1) * 10);
		mMin = (int) ((Math.floor(minNumber / 10) - 1) * 10);
		mSize = (mMax - mMin) / 10;
		String[] arr = new String[mSize + 1];
		for (int i = 0; i <= mSize; i++) {
			int num = (mMin + 10 * i);
			arr[i] = num < 100 ? "  " + num : "" + num;
		}
		// A new label count changes averageHeight at the next draw.
		rowCharactor = arr;
		for (int i = 0; i < rowCharactor.length; i++) {

		}
		invalidate();
	}

	/**
	 * Uses the x values from the last draw. HashMap gives no ordering guarantee, so several
	 * matches reach the listener in no fixed order.
	 */
	private void getCurrentCircle() {
		if (hmPositon.size() > 0) {
			Iterator<Map.Entry<Integer, Double>> iterator = hmPositon.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<Integer, Double> next = iterator.next();
				// Fires the listener for every stored point within 5 px of the center line.
				if (midLine >= next.getValue() - 5 && midLine <= next.getValue() + 5) {
					mListener.onPositionChanged(next.getKey());
				}
			}
		}
	}

	/**
	 * Reads the clock on each call and strips a leading zero from the day, as getCurrentMonth does
	 * for the month.
	 */
	private int getCurrentDay() {
		String currentDay = this.getCurrentTime().substring(8, 10);
		if (Integer.parseInt(currentDay.substring(0, 1)) == 0) {
			return Integer.parseInt(currentDay.substring(1));
		}
		return Integer.parseInt(currentDay);
	}

	private int getCurrentMonth() {
		String currentMonth = this.getCurrentTime().substring(5, 7);
		if (Integer.parseInt(currentMonth.substring(0, 1)) == 0) {
			return Integer.parseInt(currentMonth.substring(1));
		}
		return Integer.parseInt(currentMonth);
	}

	public void setOnPositionChangedListener(PositionChangedListener listener) {
		mListener = listener;
	}

	/**
	 * Receives the matching reading's index in the list passed to setData.
	 */
	public interface PositionChangedListener {
		public void onPositionChanged(int key);
	}

}
