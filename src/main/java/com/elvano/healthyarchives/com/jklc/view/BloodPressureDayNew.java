/*
 * Draws a horizontally draggable chart of blood-pressure and heart-rate readings for the days up
 * to today, on a vertical scale of 10-unit bands. setData stores the readings, derives the band
 * range from the given maximum and minimum, and replaces the row labels. onMeasure fixes the width
 * geometry, and each onDraw then runs three steps in order: drawBackground lays out bottomLine,
 * averageHeight and eight date labels; drawRow draws grid rows with labels; drawAbscissa plots
 * each reading. A reading's x comes from its day distance to today and its hour, offset from
 * baseX. Dragging moves baseX, and on release any reading whose x lies within 5 px of the centre
 * line is reported to the registered listener by its list index.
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

public class BloodPressureDayNew extends View {

	/**
	 * Left-arm colours are used for readings with arm 1 and right-arm colours for arm 2, so each
	 * arm gets its own pair of connected low/high series.
	 */
	private Paint paintLeftHigh, paintLeftLow, paintRightLow, paintRightHigh;
	private Paint paintHeartRate;

	/**
	 * Y of the lowest grid row. drawBackground sets it on every draw, so before the first draw it
	 * is 0 and touch handling uses the value from the last frame.
	 */
	private float bottomLine;
	private float midLine;
	private float mLastCx;
	/**
	 * Stays 0 when the height spec is not EXACTLY, because onMeasure only takes the size in that
	 * mode.
	 */
	private int measureHeigth;
	private int measureWidth;
	private float downX;
	private float downY;
	/**
	 * Horizontal distance in pixels between two consecutive days, shared by the date labels and
	 * the reading points.
	 */
	private float averageWidth;
	private Paint paint;
	private ArrayList<HealthAddition> healthAdditions;
	/**
	 * Anchor x for today. onMeasure resets it near the right edge and drags shift it, which moves
	 * every label and point because all of them are computed from it.
	 */
	private float baseX;
	/**
	 * Pixel height of one 10-unit band, recomputed in drawBackground from the current label count.
	 */
	private float averageHeight;
	/**
	 * X of the most recently computed date label. After drawBackground it holds the oldest
	 * (eighth) label's x.
	 */
	private float xPosition;
	private ArrayList<abscissaTime> abscissaData;
	private Scroller scroller;
	private PositionChangedListener mListener;

	/**
	 * Scale bounds set by setData. mMin is the value at bottomLine and mSize is the number of
	 * 10-unit bands between mMin and mMax.
	 */
	private int mMax;
	private int mMin;
	private int mSize;

	// 纵坐标的值
	private String rowCharactor1[] = { "  50", "  60", "  70", "  80", "  90",
			"100", "110", "120", "130", "140", "150", };
	private String rowCharactor2[] = { "  50", "  60", "  70", "  80", "  90",
			"100", "110", "120", "130", "140", "150", "160" };
	private String rowCharactor3[] = { "  50", "  60", "  70", "  80", "90",
			"100", "110", "120", "130", "140", "150", "160", "170", };
	private String rowCharactor4[] = { "  50", "  60", "  70", "80", "90",
			"100", "110", "120", "130", "140", "150", "160", "170", "180", };
	private String rowCharactor5[] = { "  50", "  60", "  70", "80", "90",
			"100", "110", "120", "130", "140", "150", "160", "170", "180",
			"190", };
	private String rowCharactor6[] = { "  50", "  60", "  70", "80", "90",
			"100", "110", "120", "130", "140", "150", "160", "170", "180",
			"190", "200" };

	/**
	 * 记录滑过的像素
	 */
	float totalDix = 0;
	/**
	 * 记录上一个位置
	 */
	float lastPosition = 0;
	/**
	 * 记录原点位置和值
	 */
	private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();

	private float centerX2;

	/**
	 * -1 means there is no previous point to connect to. drawAbscissa resets these at the start of
	 * each frame so lines never join points from different frames.
	 */
	private float mLastCyHeart = -1;
	private float mLastCyLeftLow = -1;
	private float mLastCyLeftHigh = -1;

	private float mLastCyRightHigh = -1;
	private float mLastCyRightLow = -1;

	/**
	 * Separate previous-x values per arm, so a line links a reading only to the last reading of
	 * the same arm even when readings of the other arm lie between them.
	 */
	private float mLastCxLeft = -1;
	private float mLastCxRight = -1;

	/**
	 * Paints and the scroller are created once here and reused by every draw.
	 */
	public BloodPressureDayNew(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// 初始化画笔
		initePaint();
	}

	public BloodPressureDayNew(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public BloodPressureDayNew(Context context) {
		this(context, null);
	}

	/**
	 * Only EXACTLY specs are honoured; other modes measure as 0. Width-derived geometry always
	 * uses the spec size. With a width of 1080, midLine is 540 and baseX is 1080 minus
	 * dialog_item_height.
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
		int w_screen = dm.widthPixels;
		int h_screen = dm.heightPixels;
		 measureHeigth = height;
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);
		// The division happens on the integer width, so an odd width such as 1081 gives 540.
		midLine = measureWidth / (2);
		averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height)
				+ CommonUtils.getDimens(R.dimen.margin_5);
		// Any new measure pass reassigns baseX, which discards a previous drag offset.
		baseX = measureWidth
				- CommonUtils.getDimens(R.dimen.dialog_item_height);

	}

	/**
	 * 初始化画笔
	 */
	private void initePaint() {
		// This single paint is shared by every drawing method, so each method sets its colour,
		// stroke and text size before drawing.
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
	 * The order is required: drawBackground computes bottomLine, averageHeight and lastPosition,
	 * which drawRow, drawAbscissa and the next touch event read.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawBackground(canvas);
		drawRow(canvas);
		drawAbscissa(canvas);
	}

	/**
	 * Horizontal drags move baseX between two limits. Events at those limits go to super and the
	 * parent may intercept again, while handled events keep the parent from intercepting and
	 * trigger a redraw.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean isEvent = true;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			// A press below the date band (bottomLine plus a twentieth of the height) is left to
			// the default View handling. With a height of 800 and a bottomLine of 770 the cutoff
			// is y > 810.
			if (downY > bottomLine + measureHeigth / 20) {
				return super.onTouchEvent(event);
			}

			break;
		case MotionEvent.ACTION_MOVE:

			float moveX = event.getX();
			// downX is updated after every handled move, so dix is the step since the previous
			// move event, not since the press.
			float dix = moveX - downX;
			totalDix = totalDix + dix;

			// Left limit: once baseX has reached midLine - averageWidth and the finger keeps
			// moving left, baseX snaps back to midLine. With midLine 540 and averageWidth 60, that
			// happens at baseX <= 480.
			if (dix < 0 && baseX <= midLine - averageWidth) {
				baseX = midLine;
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			}

			// Right limit: lastPosition is the oldest date label's x. Once it sits at or right of
			// averageWidth + padding_10, further rightward drags are not applied.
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
			// hmPositon holds the x of each reading drawn in the last frame, so the centre hit
			// test uses current positions.
			if (mListener != null) {
				getCurrentCircle();
			}
			break;
		}

		// Prevents a scrolling parent from taking over the horizontal drag while this view handles
		// it.
		getParent().requestDisallowInterceptTouchEvent(isEvent);
		invalidate();
		return isEvent;
	}

	/**
	 * The offset is negated before being passed to View.scrollTo, and computeScroll passes the
	 * scroller's x through this method.
	 */
	public void scrollTo(int x) {
		super.scrollTo(-x, 0);
	}

	private int MygetScollX() {
		return -getScrollX();
	}

	/**
	 * While the scroller animation is running, each frame applies its current x and requests
	 * another frame.
	 */
	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			int currX = scroller.getCurrX();
			scrollTo(currX);
			invalidate();
		}
	}

	/**
	 * 柱状图横坐标
	 * 
	 * @param year
	 * @return
	 */
	private ArrayList<abscissaTime> getAbscissaData(int year) {
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
		Calendar calendar = Calendar.getInstance();
		// Calendar months are zero-based, so the loop sets month m and stores m + 1 as a 1-based
		// month for every day of the year.
		for (int month = 0; month <= 11; month++) {
			calendar.set(year, month, 1);
			int actualMaximum = calendar
					.getActualMaximum(Calendar.DAY_OF_MONTH);
			for (int day = 1; day < actualMaximum + 1; day++) {
				abscissaTime abscissaTime = new abscissaTime(year, month + 1,
						day);
				abscissaData.add(abscissaTime);
			}
		}

		return abscissaData;

	}

	/**
	 * 画血压和心率的点与连线
	 * 
	 * @param canvas
	 */
	private void drawAbscissa(Canvas canvas) {
		// All previous-point sentinels and the position map are rebuilt on each frame.
		mLastCyLeftLow = -1;
		mLastCyLeftHigh = -1;
		mLastCyRightHigh = -1;
		mLastCyRightLow = -1;
		mLastCyHeart = -1;
		mLastCx = -1;
		mLastCxLeft = -1;
		mLastCxRight = -1;
		// Maps the index in healthAdditions to the x drawn for that reading. getCurrentCircle
		// matches these x values against midLine on ACTION_UP.
		hmPositon.clear();
		if (healthAdditions != null) {

			float moveLineDemin = (bottomLine + measureHeigth / 40);
			for (int i = 0; i <= healthAdditions.size() - 1; i++) {
				paint.setColor(Color.parseColor("#3A3A3A"));
				paint.setStrokeWidth(1);
				paint.setTextSize(CommonUtils
						.getDimens(R.dimen.view_test_text_size));

				// This default x is used only when check_time is empty, and such readings are then
				// skipped without being drawn.
				float cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);

				final HealthAddition healthAddition = healthAdditions.get(i);
				float cxHours =0;

				float cyLeftLow;
				float cyLeftHigh;

				float cyRightLow;
				float cyRightHigh;
				String check_time = healthAddition.getCheck_time();
				if(!TextUtils.isEmpty(check_time)){
					// The hour is read from characters 11–13 of check_time, so the value must
					// carry a two-digit hour at that offset, otherwise parseInt throws.
					int hours = Integer.parseInt(check_time.substring(11, 13));
					// Places the reading inside its day: hour 12 gives 12/24 × margin_55/2, a
					// quarter of margin_55 to the right of the day anchor.
					cxHours = (float) (hours / 24.0 * (CommonUtils
							.getDimens(R.dimen.margin_55) / 2));

					// 计算该元素距离当天的天数

					int intervalDemin = getI1Dimen(healthAddition);
					// Readings whose date falls outside the span getI1Dimen can measure return -1.
					// They are neither drawn nor put in hmPositon.
					if (intervalDemin == -1) {
						continue;
					}

					 int cyHeart;
					 int leftLow;
					 int leftHigh;

					// 设置x坐标
					if (intervalDemin == 0) {
						cx = baseX
								- CommonUtils
										.getDimens(R.dimen.padding_20dp)
								+ cxHours;
					} else {
						// Uses the same formula as the date labels, so a reading sits at its day's
						// label x plus the hour offset. Two days back with averageWidth 60 gives
						// 120 px left of today's label.
						cx = baseX
								- CommonUtils
										.getDimens(R.dimen.padding_20dp)
								- intervalDemin * averageWidth + cxHours;

					}
					// The key is the list index, so the listener receives an index into the data
					// passed to setData.
					hmPositon.put(i, (double) cx);

					 cyHeart = healthAddition.getHeart_rate();
					 leftLow = healthAddition
							.getDiastolic_pressure();
					 leftHigh = healthAddition
							.getSystolic_pressure();
					// Readings with an arm value other than 1 or 2 draw only their heart-rate
					// point.
					int arm = healthAddition.getArm();
					if(arm==1){
						cyLeftLow = getCyBySize(leftLow);
						cyLeftHigh = getCyBySize(leftHigh);
						canvas.drawCircle(cx, cyLeftLow, 8, paintLeftLow);
						canvas.drawCircle(cx, cyLeftHigh, 8, paintLeftHigh);
						// Connecting lines need a previous reading of the same arm in this frame.
						// For the first one, only the circles are drawn.
						if (i>0&&mLastCyLeftHigh != -1&&mLastCyLeftLow!=-1) {
							canvas.drawLine(mLastCxLeft, mLastCyLeftLow,cx,cyLeftLow, paintLeftLow);//左侧低压
							canvas.drawLine(mLastCxLeft, mLastCyLeftHigh,cx,cyLeftHigh, paintLeftHigh);//左侧高压
						}
						mLastCyLeftLow = cyLeftLow;
						mLastCyLeftHigh = cyLeftHigh;
						mLastCxLeft = cx;
					}else if(arm==2){
						cyRightLow = getCyBySize(leftLow);
						cyRightHigh = getCyBySize(leftHigh);
						canvas.drawCircle(cx, cyRightLow, 8, paintRightLow);
						canvas.drawCircle(cx, cyRightHigh, 8, paintRightHigh);
						if (i>0&&mLastCyRightHigh != -1) {
							canvas.drawLine(mLastCxRight,mLastCyRightLow, cx, cyRightLow, paintRightLow);//右侧低压
							canvas.drawLine(mLastCxRight,mLastCyRightHigh, cx, cyRightHigh, paintRightHigh);//右侧高压
						}
						mLastCyRightLow = cyRightLow;
						mLastCyRightHigh = cyRightHigh;
						mLastCxRight = cx;
					}

					// Heart rate is placed on the same 10-unit scale as pressure, so mMax and mMin
					// must cover it for the point to leave bottomLine.
					float cy = getCyBySize(cyHeart);
					canvas.drawCircle(cx, cy, 8, paintHeartRate);
					if (i>0&&mLastCyHeart != -1) {
						canvas.drawLine(mLastCx, mLastCyHeart, cx, cy, paintHeartRate);//心率
					}
					mLastCx = cx;
					mLastCyHeart = cy;

					if (ExitApplication.isDebug) {
					}
				}
			}
		}
	}

	/**
	 * 根据创建日期计算距离当天（currentMonth,currentDay）的间隔天数
	 * 
	 * @param healthAddition
	 * @return
	 */
	private int getI1Dimen(HealthAddition healthAddition) {
		// Returns the number of days from create_date back to today, or -1 when the case is not
		// handled. The same year is handled up to three months back. The previous year is handled
		// from October into January, from November into January or February, and from December
		// into January to March. Any earlier date stays -1.
		int intervalDemin = -1;
		String check_date = healthAddition.getCreate_date();
		String dataYear = check_date.substring(0, 4);
		
		String month = check_date.substring(5, 7);
		// The day is everything from index 8 onward, so create_date must end right after the two
		// day digits ("yyyy-MM-dd" form). Any suffix makes the parse throw.
		String day = check_date.substring(8);

		int dataMonth = formatDayAndMonth(month);
		int dataDay = formatDayAndMonth(day);
		int currentMonth = getCurrentMonth();
		int currentDay = getCurrentDay();
		String substring = getCurrentTime().substring(0, 4);
		String dataYear2 = substring;
		boolean equals = TextUtils.equals(dataYear, dataYear2);
		if (equals) {
			if (dataMonth == currentMonth) {// 判断是否当月
				// A date later in the current month gives a negative value, which places the point
				// right of today's anchor.
				intervalDemin = (currentDay - dataDay);
			} else if (dataMonth == currentMonth - 1) {// 判断是否相差一个月
				int monthLastDay = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						(currentMonth - 1));
				// The days left in the previous month plus today's day: on day 5 of a month
				// following a 28-day month, a reading on day 27 gives 28 - 27 + 5 = 6.
				intervalDemin = monthLastDay - dataDay + currentDay;
			} else if (dataMonth == currentMonth - 2) {// 判断是否相差两个月
				int monthLastDay = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						(currentMonth - 1));
				int monthLastDay1 = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						(currentMonth - 2));
				// With current day 5 in the month after a 28-day month, a reading on day 30 of a
				// 31-day month two months back gives 31 - 30 + 5 + 28 = 34.
				intervalDemin = monthLastDay1 - dataDay + currentDay
						+ monthLastDay;
			} else if (dataMonth == currentMonth - 3) {// 判断是否相差三个月
				int monthLastDay = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						(currentMonth - 1));
				int monthLastDay1 = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						(currentMonth - 2));
				int monthLastDay2 = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						(currentMonth - 3));
			
				intervalDemin = monthLastDay2 - dataDay + currentDay
						+ monthLastDay + monthLastDay1;
			}
		} else if (Integer.parseInt(dataYear) == Integer.parseInt(dataYear2) - 1) {
			// October of last year is only measured when the current month is January. Other
			// current months leave -1.
			if (dataMonth == 10 && currentMonth == 1) {
				int dayCountOctober = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
						10);
				int dayCountNovember = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
						11);
				int dayCountDecember = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
						12);
				intervalDemin = dayCountOctober - dataDay + currentDay
						+ dayCountNovember + dayCountDecember;
			} else if (dataMonth == 11) {
				if (currentMonth == 1) {
					int dayCountNovember = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
							11);
					int dayCountDecember = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
							12);
					intervalDemin = dayCountNovember - dataDay + currentDay
							+ dayCountDecember;
				} else if (currentMonth == 2) {
					int dayCountJanuary = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)),
							currentMonth - 1);
					int dayCountNovember = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
							11);
					int dayCountDecember = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
							12);
					// November remainder, plus all of December, plus January, plus today's day in
					// February.
					intervalDemin = dayCountNovember - dataDay + currentDay
							+ dayCountJanuary + dayCountDecember;
				}
			} else if (dataMonth == 12) {
				if (currentMonth == 1) {
					int dayCountDecember = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
							12);
					intervalDemin = dayCountDecember - dataDay + currentDay;
				} else if (currentMonth == 2) {
					int dayCountJanuary = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)),
							currentMonth - 1);
					int dayCountDecember = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
							12);
					intervalDemin = dayCountDecember - dataDay + currentDay
							+ dayCountJanuary;
				} else if (currentMonth == 3) {
					int dayCountJanuary = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)),
							currentMonth - 1);
					int dayCountFebruary = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)),
							currentMonth - 2);
					int dayCountDecember = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
							12);
					// December remainder, plus January and February of this year, plus today's day
					// in March.
					intervalDemin = dayCountDecember - dataDay + currentDay
							+ dayCountJanuary + dayCountFebruary;
				}
			}
		}

		return intervalDemin;
	}



	/**
	 * 去掉月份和日期前面的0
	 * 
	 * @param value
	 * @return
	 */
	private int formatDayAndMonth(String value) {
		// Gives the numeric value of a two-digit field, for example "08" gives 8. A non-digit
		// first character makes parseInt throw NumberFormatException.
		int intDay = 0;
		if (Integer.parseInt(value.substring(0, 1)) == 0) {
			intDay = Integer.parseInt(value.substring(1));
		} else {
			intDay = Integer.parseInt(value);
		}
		return intDay;
	}

	/**
	 * Piecewise scale whose bands hold 20 or 40 units each. For a value of 100 (80–120 band):
	 * bottomLine - averageHeight × 0.5 - 2 × averageHeight.
	 */
	private float getCy(double checkValue) {
		float cy = bottomLine;
		if (checkValue <= 60) {
			cy = (float) (cy - averageHeight * ((checkValue - 40) / 20));
		} else if (checkValue <= 80) {
			cy = (float) (cy - averageHeight * ((checkValue - 60) / 20) - averageHeight);
		} else if (checkValue <= 120) {
			cy = (float) (cy - averageHeight * ((checkValue - 80) / 40) - 2
					* averageHeight);
		} else if (checkValue <= 140) {
			cy = (float) (cy - averageHeight * ((checkValue - 120) / 20) - 3
					* averageHeight);
		} else if (checkValue <= 180) {
			cy = (float) (cy - averageHeight * ((checkValue - 140) / 40) - 4
					* averageHeight);
		} else {
			cy = (float) (cy - averageHeight * ((checkValue - 180) / 20) - 5
					* averageHeight);
		}
		return cy;

	}

	/**
	 * 根据当前最大值（mMax）和最小值（mMin）计算当前值得y坐标
	 * @param checkValue
	 * @return
	 */
	private float getCyBySize(double checkValue) {
		
		// Finds band i with mMin + 10i < value <= mMin + 10(i+1) and interpolates inside it. With
		// mMin 50 and value 73: i = 2, so cy = bottomLine - 0.3 × averageHeight - 2 ×
		// averageHeight. Values at or below mMin, or beyond the last band checked, stay at
		// bottomLine.
		float cy = bottomLine;
		for (int i = 0; i <= mSize; i++) {
			if (checkValue <= mMin +(i+1)*10 && checkValue > mMin +i*10) {
				cy = (float) (cy - averageHeight * ((checkValue - mMin -i*10) / 10)
						- i* averageHeight);
				break;
			}
		}
		
		return cy;

	}

	/**
	 * Linear search over abscissaData for the first entry with the given month and day. Returns -1
	 * if none matches.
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
	 * 获得当前时间
	 * 
	 * @return
	 */
	private String getCurrentTime() {
		long currentTimeMillis = System.currentTimeMillis();
		// Callers read only the date part (year at 0–4, month at 5–7, day at 8–10), so the 12-hour
		// clock and the four spaces after the date do not affect them.
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd    hh:mm:ss");
		String date = sDateFormat.format(new Date(
				currentTimeMillis));

		return date;
	}

	/**
	 * 画行
	 * 
	 * @param canvas
	 */
	private void drawRow(Canvas canvas) {

		paint.setColor(Color.parseColor("#39C8FF"));
		paint.setStrokeWidth(1);

		// Grid lines start at padding_30dp to leave room for the value labels on the left.
		float startX = CommonUtils.getDimens(R.dimen.padding_30dp);
		float stopX = measureWidth;
		for (int i = 0; i < rowCharactor1.length; i++) {
		
			paint.setColor(Color.parseColor("#cccccc"));
			paint.setStrokeWidth(1);
			// Row i sits i bands above bottomLine; row 0 is at the same y as bottomLine because
			// both subtract padding_30dp from the height.
			float startY =  measureHeigth - CommonUtils.getDimens(R.dimen.padding_30dp) - averageHeight * i;
			float stopY = startY;
			canvas.drawLine(startX, startY, stopX, stopY, paint);
			drawCharactor(canvas, averageHeight, i, startY);
		}
	}

	/**
	 * 画纵坐标
	 * 
	 * @param canvas
	 * @param averageHeight
	 * @param i
	 * @param getHeight
	 *            当前行的y坐标
	 */
	private void drawCharactor(Canvas canvas, float averageHeight, int i,
			float getHeight) {
		// Every case draws rowCharactor1[i], so a row index of 19 or more gets its grid line but
		// no label.
		paint.setColor(Color.parseColor("#333333"));
		paint.setStrokeWidth(1);
		paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));

		float x = CommonUtils.getDimens(R.dimen.margin_5);
		// Moves the label a tenth of a band up and margin_7 down relative to its grid line.
		float y = getHeight - averageHeight / (10)
				+ CommonUtils.getDimens(R.dimen.margin_7);

				switch (i) {
				case 0:
					canvas.drawText(rowCharactor1[i], x, y, paint);
					break;
				case 1:
					canvas.drawText(rowCharactor1[i], x, y, paint);
					break;
				case 2:
					canvas.drawText(rowCharactor1[i], x, y, paint);
					break;
				case 3:
					canvas.drawText(rowCharactor1[i], x, y, paint);
					break;
				case 4:
					canvas.drawText(rowCharactor1[i], x, y, paint);
					break;
				case 5:
					canvas.drawText(rowCharactor1[i], x, y, paint);
					break;
				case 6:
					canvas.drawText(rowCharactor1[i], x, y, paint);
					break;
				case 7:
					canvas.drawText(rowCharactor1[i], x, y, paint);
					break;
				case 8:
					canvas.drawText(rowCharactor1[i], x, y, paint);
					break;
				case 9:
					canvas.drawText(rowCharactor1[i], x, y, paint);
					break;
				case 10:
					canvas.drawText(rowCharactor1[i], x, y, paint);
					break;
				case 11:
					canvas.drawText(rowCharactor1[i], x, y, paint);
					break;
				case 12:
					canvas.drawText(rowCharactor1[i], x, y, paint);
					break;
				case 13:
					canvas.drawText(rowCharactor1[i], x, y, paint);
					break;
				case 14:
					canvas.drawText(rowCharactor1[i], x, y, paint);
					break;
				case 15:
					canvas.drawText(rowCharactor1[i], x, y, paint);
					break;
				case 16:
					canvas.drawText(rowCharactor1[i], x, y, paint);
					break;
				case 17:
					canvas.drawText(rowCharactor1[i], x, y, paint);
					break;
				case 18:
					canvas.drawText(rowCharactor1[i], x, y, paint);
					break;
				}

	}

	/**
	 * 画背景
	 * 
	 * @param canvas
	 */
	private void drawBackground(Canvas canvas) {
		// Computes the geometry that the later drawing steps and touch handling share.
		float left = 0;
		float top = 0;
		float right = measureWidth;
		bottomLine = measureHeigth- CommonUtils.getDimens(R.dimen.padding_30dp);
		// The band height is bottomLine divided by the label count, so the top label row lies one
		// band below the top edge. With bottomLine 600 and 11 labels, each band is about 54.5 px.
		averageHeight = (bottomLine) / (rowCharactor1.length);

		// 填充背景颜色
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, top, right, bottomLine, paint);

		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, bottomLine, right, (bottomLine + measureHeigth
				/ (20)), paint);

		// 画中间的竖线
		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeWidth(3);
		// midLine is also the x that getCurrentCircle uses to select a reading on release.
		canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);

		// Eight dates, newest first, are drawn leftward from today's anchor.
		ArrayList<abscissaTime> abscissaData2 = getAbscissaData2();
		// 画横坐标(时间轴)
		paint.setColor(Color.parseColor("#333333"));
		paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));

		for (int i = 0; i < abscissaData2.size(); i++) {
			// 判断坐标点位置
			float y = bottomLine
					+ CommonUtils.getDimens(R.dimen.padding_25dp);
			if (i == 0) {
				xPosition = baseX
						- CommonUtils
								.getDimens(R.dimen.padding_20dp);
			} else {
				xPosition = baseX - i * averageWidth
						- CommonUtils
								.getDimens(R.dimen.padding_20dp);
			}
			// Labels that would fall into the value-label column left of padding_30dp are skipped.
			if (xPosition > CommonUtils
					.getDimens(R.dimen.padding_30dp)) {
				int month = abscissaData2.get(i).getMonth();
				int dayOfMonth = abscissaData2.get(i).getDayOfMonth();

				// 添加月份和日期前面的0
				String referenceTime = month >= 10 ? month + "" : "0" + month
						+ "";
				referenceTime = referenceTime
						+ "/"
						+ (dayOfMonth >= 10 ? dayOfMonth + "" : "0"
								+ dayOfMonth + "");
				canvas.drawText(referenceTime, xPosition, y, paint);
			}

		}
		// Holds the oldest label's x even when that label was skipped, and onTouchEvent uses it as
		// the right drag limit.
		lastPosition = xPosition;

	}

	/**
	 * 获取月份的最后一天
	 * 
	 * @param year
	 *            年份
	 * @param month
	 *            月份
	 * @return 月份最后一天
	 */
	public static int getMonthLastDay(int year, int month) {
		// 得到一个Calendar的实例
		Calendar calendar = Calendar.getInstance();
		// 设置年月日
		calendar.set(Calendar.YEAR, year);
		// Calendar months are zero-based. Rolling DATE back from 1 wraps to the last day of the
		// same month without changing the month, so February of a leap year gives 29.
		calendar.set(Calendar.MONTH, month - 1);
		calendar.set(Calendar.DATE, 1);
		// 在本月内将日期回滚一天，即得到本月最后一天
		calendar.roll(Calendar.DATE, -1);
		// 获取一个月最大的某一天
		return calendar.get(Calendar.DATE);
	}

	/**
	 * 获取从今天开始往前推8天的日期
	 * 
	 * @return
	 */
	private ArrayList<abscissaTime> getAbscissaData2() {
		// Returns today and the seven days before it. The previous month's length is only looked
		// up when day < 8, the only case where the range crosses a month boundary.
		int monthLastDay = 0;
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		String currentTime = getCurrentTime();

		int year = Integer.parseInt(currentTime.substring(0, 4));
		int month = Integer.parseInt(currentTime.substring(5, 7));
		int day = Integer.parseInt(currentTime.substring(8, 10));

		if (day < 8) {
			if (month > 1) {
				monthLastDay = getMonthLastDay(year, (month - 1));
			} else {
				monthLastDay = getMonthLastDay((year - 1), 12);
			}
		}

		for (int i = 0; i < 8; i++) {
			abscissaTime abscissaTime = new abscissaTime();
			abscissaTime.setYear(year);
			int referenceDay = day - i;
			if (referenceDay > 0) {
				abscissaTime.setDayOfMonth(referenceDay);
				abscissaTime.setMonth((month));

			} else {
				// A non-positive day counts back from the previous month's end: on the 3rd, after
				// a 28-day month, i = 3 gives 28 + 0 = 28 and i = 7 gives 28 - 4 = 24.
				referenceDay = monthLastDay + referenceDay;
				abscissaTime.setDayOfMonth(referenceDay);
				if (month > 1) {
					abscissaTime.setMonth((month - 1));
				} else {
					abscissaTime.setMonth((12));
					abscissaTime.setYear(year - 1);
				}
			}

			abscissaData.add(abscissaTime);
		}

		return abscissaData;
	}

	/**
	 * Called on release with the data-list index of a reading lying at the centre line.
	 */
	public static interface PositionChangedListener {
		void onPositionChanged(int nPosition);

	}

	/**
	 * Rounds the range outward to whole tens with a margin: a maximum of 148 and a minimum of 62
	 * give mMax 150, mMin 50, mSize 10, and labels 50–150. Labels under 100 get two leading spaces
	 * for alignment. The next draw recomputes the band height from the new label count.
	 */
	public void setData(final ArrayList<HealthAddition> data, double maxNumber, double minNumber) {
		healthAdditions = data;
		mMax = (int) ((Math.floor(maxNumber/10)+1)*10);
		mMin = (int) ((Math.floor(minNumber/10)-1)*10);
		mSize = (mMax - mMin) / 10;
		String[] aaa = new String[mSize+1];
		for (int i = 0; i <=mSize; i++) {
			final int left = mMin +i*10;
			if (left<100) {
				aaa[i] = "  "+left;
			} else {
				aaa[i] = left+"";
			}
		}
		rowCharactor1 = aaa;
		invalidate();
	}

	/**
	 * Any reading whose x lies within ±5 px of midLine is reported. Several matches each trigger
	 * the listener, in HashMap iteration order.
	 */
	private void getCurrentCircle() {
		if (hmPositon.size() > 0) {
			Iterator<Map.Entry<Integer, Double>> iterator = hmPositon.entrySet()
					.iterator();
			Map.Entry<Integer, Double> next;
			while (iterator.hasNext()) {
				next = iterator.next();
				if (midLine >= next.getValue() - 5
						&& midLine <= next.getValue() + 5) {
					mListener.onPositionChanged(next.getKey());
				}

			}

		}
	}

	/**
	 * Reads characters 8–10 of the current time and drops a leading zero before parsing.
	 */
	private int getCurrentDay() {
		// 获得当前时间中的日
		String day = getCurrentTime().substring(8, 10);
		String intDay = day.substring(0, 1);
		return Integer.parseInt(intDay) == 0 ? Integer.parseInt(day
				.substring(1)) : Integer.parseInt(day);
	}

	/**
	 * Same parsing as getCurrentDay, applied to the month characters 5–7.
	 */
	private int getCurrentMonth() {
		// 获得当前时间中的月
		String day = getCurrentTime().substring(5, 7);
		String intDay = day.substring(0, 1);
		return Integer.parseInt(intDay) == 0 ? Integer.parseInt(day
				.substring(1)) : Integer.parseInt(day);
	}

	/**
	 * The listener is only consulted on ACTION_UP. With no listener, the centre hit test is
	 * skipped.
	 */
	public void setOnPositionChangedListener(PositionChangedListener listener) {
		mListener = listener;
	}

}
