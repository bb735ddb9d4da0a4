/*
 * Draws a horizontally draggable daily blood-glucose chart: a scaled y axis, eight date labels
 * running from today backwards, post-meal readings and fasting readings as connected dots. onDraw
 * must run drawBackground first, because it computes bottomLine and averageHeight, which drawRow,
 * drawAbscissa and getCy then read. Each record's create_date becomes a count of days before
 * today, and that count times averageWidth is subtracted from baseX to place it. Drags change
 * baseX and trigger a redraw. On release, the record whose day column sits within 5 px of the
 * centre line is reported to the listener by its index in the post-meal list.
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
import com.elvano.healthyarchives.com.jklc.entity.BgDTO;
import com.elvano.healthyarchives.com.jklc.entity.abscissaTime;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps all chart geometry in pixel fields that are recomputed during measure and draw, so any
 * value read during a draw reflects the latest layout and data.
 */
public class BloodGlouseDay extends View {
	/**
	 * Shared by the background, the grid, the labels and the post-meal series; every user sets its
	 * own colour, stroke and text size before drawing.
	 */
	private Paint paint;

	private Paint paintEmpty;



	private Paint paintLeftLow, paintRightHigh, paintRightLow;

	private Paint paintHeartRate;

	// 日期的集合
	private ArrayList<abscissaTime> abscissaData;
	/**
	 * X of today's column plus padding_20dp; every label and dot is placed relative to it, and
	 * each drag moves it. onMeasure resets it.
	 */
	private float baseX;
	/**
	 * Half the measured width; a record is reported as selected only when its day column is within
	 * 5 px of this line.
	 */
	private float secondCenterX;

	private float downX, downY;

	/**
	 * averageHeight is the pixel gap between y grid lines, averageWidth is the gap between day
	 * columns, and xPosition is the x of the last date label drawn.
	 */
	private float averageHeight, averageWidth, xPosition;
	// y轴坐标
	private String[] rowCharactor1 = { "  2", "  4", "  6", "  8", "10", "12",
			"14" };
	private String[] rowCharactor2 = { "  2", "  5", "  8", "11", "14", "17",
			"20" };
	private String[] rowCharactor3 = { "  2", "  6", "10", "14", "18", "22",
			"26", "30" };
	/**
	 * Y labels for the current scale; setData swaps it, and its length sets averageHeight.
	 */
	private String[] rowCharactor = rowCharactor1;
	private float midLine;
	private int measureWidth, measureHeigth;
	// 总的滑动的像素值
	float totalDix = 0;
	/**
	 * X of the oldest (eighth) date label from the last draw, even when that label was not drawn;
	 * right drags stop once it reaches averageWidth plus padding_10.
	 */
	float lastPosition = 0;
	// 血糖的数据集合
	private ArrayList<BgDTO> bloodGlucoseList;
	/**
	 * Fasting records, drawn as a separate series connected only among themselves.
	 */
	private ArrayList<BgDTO> emptyData;
	// 去除x轴后的图的高度
	private float bottomLine;
	/**
	 * Maps an index in bloodGlucoseList to the x of that record's day column. It is rebuilt on
	 * every draw and read on ACTION_UP.
	 */
	private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();

	/**
	 * The previous point of each series, so the next point can be joined to it; -1 means no point
	 * yet in this draw.
	 */
	private float mLastCy = -1;
	private float mLastEmptyCx = -1;
	private float mLastEmptyCy = -1;

	private float mLastCx = -1;

	private Scroller scroller;
	private PositionChangedListener mListener;
	private int mMaxNumber = 14;

	/**
	 * The two shorter constructors chain here, so every instance gets its paints and scroller.
	 */
	public BloodGlouseDay(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initePaint();
	}

	public BloodGlouseDay(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public BloodGlouseDay(Context context) {
		this(context, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width and height stay 0 unless the spec is EXACTLY, so the view needs fixed dimensions
		// to show anything.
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
		WindowManager wm = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);

		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		measureHeigth = height;
		// Taken from the spec size whatever the mode, while the measured width above may be 0.
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);
		midLine = measureWidth / 2;

		// One day column is a dialog_item_height plus margin_5 wide.
		averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height)
				+ CommonUtils.getDimens(R.dimen.margin_5);
		// Measuring again moves the chart back so that today's column is at the right edge.
		baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);

	}

	private void initePaint() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.parseColor("#D0686F"));

		paintEmpty = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintEmpty.setColor(Color.parseColor("#FCB445"));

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

		// Order matters: drawBackground sets bottomLine and averageHeight before the grid and the
		// data use them.
		drawBackground(canvas);
		drawRow(canvas);
		drawAbscissa(canvas);

	}

	private static final int TYPE_ONE = 1;
	private static final int TYPE_TWO = 2;
	private static final int TYPE_THREE = 3;
	/**
	 * Selects both the label set and the value-to-pixel bands in getCy; setData sets it from the
	 * maximum value.
	 */
	private int mType = TYPE_ONE;

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Only horizontal movement is used; vertical movement is ignored once a gesture is
		// consumed.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();// 获取横坐标
			downY = event.getY();// 获取纵坐标
			// A touch in the date band below the plot is passed to the default handling and is not
			// consumed, so that gesture gets no drag.
			if (downY > bottomLine + measureHeigth / 20) {
				return super.onTouchEvent(event);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float moveX = event.getX();// 获取移动后的横坐标

			// downX is updated after every applied move, so dix is the step since the last event,
			// not since the press.
			float dix = moveX - downX;// 获取横坐标的改变量

			totalDix += dix;
			// dix小于0为向左滑动;
			if (dix < 0 && baseX <= (midLine - averageWidth)) {
				// Once today's column has been dragged one column past the centre, further left
				// drags snap it back to the centre and hand the gesture to the parent.
				baseX = midLine;
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			}
			// Stops right drags once the oldest label has reached the left margin, so the chart
			// cannot be pulled past its first day.
			if (lastPosition >= averageWidth + CommonUtils.getDimens(R.dimen.padding_10)
					&& dix > 0) {
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);

			}

			// For example, moving from x=300 to x=280 gives dix=-20, which shifts every label and
			// dot 20 px left.
			baseX += dix;

			downX = moveX;// 记录移动后的横坐标

			break;
		case MotionEvent.ACTION_UP:
			// Selection is looked up only when a listener is set, because getCurrentCircle calls
			// it without checking.
			if (mListener != null) {
				getCurrentCircle();
			}
			break;
		default:
			break;
		}
		// While this view handles the gesture, the parent may not intercept it, so a scrolling
		// container does not take over the drag.
		getParent().requestDisallowInterceptTouchEvent(true);

		invalidate();
		return true;
	}

	/**
	 * Negates x before delegating, so a positive x shifts content right; MygetScollX undoes the
	 * sign.
	 */
	public void scrollTo(int x) {
		super.scrollTo(-x, 0);
	}

	private int MygetScollX() {
		return -getScrollX();
	}

	/**
	 * While the scroller is animating, each frame applies its current x through the negating
	 * scrollTo and requests another frame.
	 */
	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {

			int x = scroller.getCurrX();
			scrollTo(x);
			invalidate();
		}

	}

	/**
	 * Builds one entry for every day of the given year. Calendar months are 0-based, so entry
	 * months are stored as i + 1, and getActualMaximum supplies 28 or 29 for February.
	 */
	private ArrayList<abscissaTime> getAbscissaData(int year) {
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		Calendar calendar = Calendar.getInstance();

		// In a leap year this yields 366 entries, otherwise 365.
		for (int i = 0; i <= 11; i++) {
			calendar.set(year, i, 1);
			int dayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH); // 获取某月最大天数
			for (int j = 1; j < dayOfMonth + 1; j++) {
				abscissaTime abscissaTime = new abscissaTime(year, i + 1, j);
				abscissaData.add(abscissaTime);

			}
		}
		return abscissaData;
	}

	/**
	 * 画血糖数据；测量时间从右到左排列；
	 * 
	 * @param canvas
	 */

	private void drawAbscissa(Canvas canvas) {
		// Dot radius in pixels; the last-point fields are reset so that lines never join points
		// from a previous frame.
		float r = 8;
		mLastCy = -1;
		mLastCx = -1;

		mLastCx = -1;
		mLastEmptyCx = -1;

		mLastEmptyCy = -1;
		// Positions are rebuilt from scratch, so a record skipped below leaves no stale entry.
		hmPositon.clear();

		if (bloodGlucoseList != null) {
			float y = bottomLine + measureHeigth / 40;
			double checkValue = 0;
			boolean firstDraw = true;
			for (int i = 0; i <= bloodGlucoseList.size() - 1; i++) {
				// The colour, stroke and size are reset on every record because drawRow and
				// drawCharactor leave the shared paint in other states.
				paint.setColor(Color.parseColor("#D0686F"));
				paint.setStrokeWidth(1);
				paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
				BgDTO healthAddition = bloodGlucoseList.get(i);
				healthAddition.getCreate_date();
				int leftDimenTime = getI1Dimen(healthAddition);
				// Records that are not dated within the handled range of recent months have no
				// column and are skipped.
				if (leftDimenTime == -1) {
					continue;
				}
				// Stores the day column's x without any meal offset; getCurrentCircle compares
				// this value with midLine.
				hmPositon.put(i, (double) (baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - leftDimenTime * averageWidth));

				double breakfast = healthAddition.getBreakfast_2h_bg();
				double lunch = healthAddition.getLunch_2h_bg();
				double dinner = healthAddition.getSupper_2h_bg();

				float cx, cy;

				// Values of -1.0 and 0 both mean "not measured". Dinner is drawn first and
				// breakfast last, so the line runs right to left within a day.
				if (dinner != -1.0 && dinner != 0) {
					checkValue = dinner;
					cy = getCy(checkValue);
					// Dinner sits half a margin_55 right of the day column. With margin_55 = 110
					// px it is 55 px right, lunch is 2/3 of that (about 36.7 px) and breakfast is
					// 1/3 (about 18.3 px).
					float hourDimen = (float) ((1.00000) * (CommonUtils.getDimens(R.dimen.margin_55) / 2));
					cx = baseX
							- CommonUtils.getDimens(R.dimen.padding_20dp)
							- leftDimenTime * averageWidth
							+ hourDimen;
					canvas.drawCircle(cx, cy, r, paint);
					if (i >= 0 || mLastCx != -1) {
						// The first plotted point of the frame has no predecessor, so it only gets
						// a circle; every later point is joined to the previous one, across days
						// as well.
						if (firstDraw) {
							canvas.drawCircle(cx, cy, r, paint);
							firstDraw = false;
						} else {
							canvas.drawLine(mLastCx, mLastCy, cx, cy, paint);

						}

					}
					mLastCx = cx;
					mLastCy = cy;

				}
				if (lunch != -1.0 && lunch != 0) {
					checkValue = lunch;
					cy = getCy(checkValue);
					float hourDimen = (float) ((1.000 * 2.00000 / 3.0000000) * (CommonUtils.getDimens(R.dimen.margin_55) / 2));
					cx = baseX
							- CommonUtils.getDimens(R.dimen.padding_20dp)
							- leftDimenTime * averageWidth
							+ hourDimen;
					canvas.drawCircle(cx, cy, r, paint);
					if (i >= 0 || mLastCx != -1) {
						if (firstDraw) {
							canvas.drawCircle(cx, cy, r, paint);
							firstDraw = false;
						} else {
							canvas.drawLine(mLastCx, mLastCy, cx, cy, paint);

						}

					}
					mLastCx = cx;
					mLastCy = cy;

				}

				if (breakfast != -1.0 && breakfast != 0) {
					checkValue = breakfast;
					cy = getCy(checkValue);
					float hourDimen = (float) ((1.00000000 / 3.0000000) * (CommonUtils.getDimens(R.dimen.margin_55) / 2));
					cx = baseX
							- CommonUtils.getDimens(R.dimen.padding_20dp)
							- leftDimenTime * averageWidth
							+ hourDimen;
					canvas.drawCircle(cx, cy, r, paint);
					if (i >= 0 || mLastCx != -1) {
						if (firstDraw) {
							canvas.drawCircle(cx, cy, r, paint);
							firstDraw = false;
						} else {
							canvas.drawLine(mLastCx, mLastCy, cx, cy, paint);

						}

					}
					mLastCx = cx;
					mLastCy = cy;

				}
			}

		}
		// 空腹血糖
		if (emptyData != null) {
			double checkValue = 0;
			for (int i = 0; i <= emptyData.size() - 1; i++) {
				// The fasting colour is set here on every record, replacing the colour given in
				// initePaint.
				paintEmpty.setColor(Color.parseColor("#436DD8"));
				paintEmpty.setStrokeWidth(1);
				paintEmpty.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
				BgDTO healthAddition = emptyData.get(i);
				int leftDimenTime = getI1Dimen(healthAddition);
				if (leftDimenTime == -1) {
					continue;
				}
				double glu = healthAddition.getGlu();

				float cx = 0, cy;

				// Only -1.0 is treated as missing here, so a fasting value of 0 is still plotted.
				if (glu != -1.0) {
					checkValue = glu;
					cy = getCy(checkValue);
					cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - leftDimenTime * averageWidth;

					canvas.drawCircle(cx, cy, r, paintEmpty);
					// Fasting dots sit exactly on the day column, with no meal offset, and are
					// joined only to the previous fasting dot.
					if (mLastEmptyCx != -1) {
						canvas.drawLine(mLastEmptyCx, mLastEmptyCy, cx, cy,
								paintEmpty);
					}
					mLastEmptyCx = cx;
					mLastEmptyCy = cy;
				}
			}
		}

	}

	/**
	 * Returns how many days before today the record's date falls, or -1 if the date is not
	 * covered. create_date must be exactly "yyyy-MM-dd", because the day is taken as everything
	 * after index 8 and must parse as an integer.
	 */
	private int getI1Dimen(BgDTO healthAddition) {
		int leftDimenTime = -1;
		String check_date = healthAddition.getCreate_date();
		// The year is kept as text and compared with the current year as text below.
		String farther = check_date.substring(0, 4);
		int currentYear = 0;
		String month = check_date.substring(5, 7);
		String day = check_date.substring(8);
		int dayMonth = formatDayAndMonth(month);
		int dayDay = formatDayAndMonth(day);
		int systemMonth = getCurrentMonth();
		int systemDay = getCurrentDay();
		int monthOfLastDays = 0;
		int monthOfLastLastDays = 0;
		int monthOfLastLastLastDays = 0;
		String date = getCurrentTime();
		currentYear = Integer.parseInt(date.substring(0, 4));
		// In the current year, dates up to three months back are handled by adding the lengths of
		// the months in between. For example, today 2 March 2023 and a record on 27 February give
		// 2 + 28 - 27 = 3.
		if (TextUtils.equals(farther, currentYear + "")) {
			if (dayMonth == systemMonth) {
				leftDimenTime = systemDay - dayDay;
			} else if (dayMonth == systemMonth - 1) {
				monthOfLastDays = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), systemMonth - 1);
				leftDimenTime = systemDay + monthOfLastDays - dayDay;
			} else if (dayMonth == systemMonth - 2) {
				monthOfLastDays = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), systemMonth - 1);
				monthOfLastLastDays = getMonthLastDay(Integer
						.parseInt(getCurrentTime().substring(0, 4)),
						systemMonth - 2);
				leftDimenTime = systemDay + monthOfLastDays + monthOfLastLastDays - dayDay;
			} else if (dayMonth == systemMonth - 3) {
				monthOfLastDays = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), systemMonth - 1);
				monthOfLastLastDays = getMonthLastDay(Integer
						.parseInt(getCurrentTime().substring(0, 4)),
						systemMonth - 2);
				monthOfLastLastLastDays = getMonthLastDay(Integer
						.parseInt(getCurrentTime().substring(0, 4)),
						systemMonth - 3);
				leftDimenTime = systemDay + monthOfLastDays + monthOfLastLastDays + monthOfLastLastLastDays - dayDay;
			}

		} else {
			// When the years differ, only October, November and December records seen in January
			// to March are placed. For example, today 1 January and a record on 30 November give 1
			// + 30 + 31 - 30 = 32.
			if (dayMonth == 10 && systemMonth == 1) {
				monthOfLastDays = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 10);
				monthOfLastLastDays = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
				monthOfLastLastLastDays = getMonthLastDay(Integer
						.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
				leftDimenTime = systemDay + monthOfLastDays + monthOfLastLastDays + monthOfLastLastLastDays - dayDay;
			} else if (dayMonth == 11) {
				if (systemMonth == 1) {
					monthOfLastDays = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
					monthOfLastLastDays = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					leftDimenTime = systemDay + monthOfLastDays + monthOfLastLastDays - dayDay;
				} else if (systemMonth == 2) {
					monthOfLastDays = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), systemMonth - 1);
					monthOfLastLastDays = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
					monthOfLastLastLastDays = getMonthLastDay(Integer
							.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					leftDimenTime = systemDay + monthOfLastDays + monthOfLastLastDays + monthOfLastLastLastDays - dayDay;
				}

			} else if (dayMonth == 12) {
				if (systemMonth == 1) {
					monthOfLastDays = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					leftDimenTime = systemDay + monthOfLastDays - dayDay;
				} else if (systemMonth == 2) {
					monthOfLastDays = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), systemMonth - 1);
					monthOfLastLastDays = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					leftDimenTime = systemDay + monthOfLastDays + monthOfLastLastDays - dayDay;
				} else if (systemMonth == 3) {
					monthOfLastDays = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), systemMonth - 1);
					monthOfLastLastDays = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), systemMonth - 2);
					monthOfLastLastLastDays = getMonthLastDay(Integer
							.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					leftDimenTime = systemDay + monthOfLastDays + monthOfLastLastDays + monthOfLastLastLastDays - dayDay;
				}

			}

		}
		return leftDimenTime;
	}

	/**
	 * Parses a two-digit field such as "07" to 7 by dropping a leading zero; "12" is parsed as it
	 * stands. A non-digit first character throws NumberFormatException.
	 */
	private int formatDayAndMonth(String day) {
		int dayMonth;
		if (Integer.parseInt(day.substring(0, 1)) == 0) {
			dayMonth = Integer.parseInt(day.substring(1));
		} else {
			dayMonth = Integer.parseInt(day);
		}
		return dayMonth;
	}

	/**
	 * Maps a glucose value to a y pixel. Each label band of rowCharactor is averageHeight tall, so
	 * within a band the offset is linear. For TYPE_ONE, value 5 gives baseline - 0.5*averageHeight
	 * - 1*averageHeight, halfway between the "4" and "6" lines. A value above 30 is drawn on the
	 * top line of the largest scale.
	 */
	private float getCy(double checkValue) {
		// Same baseline as bottomLine. In the first two scales, values above the top label fall
		// through every branch and stay on this line, and values below 2 land below it.
		float cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
		switch (mType) {
		case TYPE_ONE:
			if (checkValue <= 4) {
				cy = (float) (cy - averageHeight * ((checkValue - 2) / 2));

			} else if (checkValue <= 6) {
				cy = (float) (cy - averageHeight * ((checkValue - 4) / 2)
						- averageHeight * 1);

			} else if (checkValue <= 8) {
				cy = (float) (cy - averageHeight * ((checkValue - 6) / 2)
						- averageHeight * 2);

			} else if (checkValue <= 10) {
				cy = (float) (cy - averageHeight * ((checkValue - 8) / 2)
						- averageHeight * 3);

			} else if (checkValue <= 12) {
				cy = (float) (cy - averageHeight * ((checkValue - 10) / 2)
						- averageHeight * 4);

			} else if (checkValue <= 14) {
				cy = (float) (cy - averageHeight * ((checkValue - 12) / 2)
						- averageHeight * 5);

			}
			break;
		case TYPE_TWO:
			if (checkValue <= 5) {
				cy = (float) (cy - averageHeight * ((checkValue - 2) / 3));

			} else if (checkValue <= 8) {
				cy = (float) (cy - averageHeight * ((checkValue - 5) / 3)
						- averageHeight * 1);

			} else if (checkValue <= 11) {
				cy = (float) (cy - averageHeight * ((checkValue - 8) / 3)
						- averageHeight * 2);

			} else if (checkValue <= 14) {
				cy = (float) (cy - averageHeight * ((checkValue - 11) / 3)
						- averageHeight * 3);
			} else if (checkValue <= 17) {
				cy = (float) (cy - averageHeight * ((checkValue - 14) / 3)
						- averageHeight * 4);

			} else if (checkValue <= 20) {
				cy = (float) (cy - averageHeight * ((checkValue - 17) / 3)
						- averageHeight * 5);

			}
			break;
		case TYPE_THREE:
			if (checkValue <= 6) {
				cy = (float) (cy - averageHeight * ((checkValue - 2) / 4));

			} else if (checkValue <= 10) {
				cy = (float) (cy - averageHeight * ((checkValue - 6) / 4)
						- averageHeight * 1);

			} else if (checkValue <= 14) {
				cy = (float) (cy - averageHeight * ((checkValue - 10) / 4)
						- averageHeight * 2);

			} else if (checkValue <= 18) {
				cy = (float) (cy - averageHeight * ((checkValue - 14) / 4)
						- averageHeight * 3);
			} else if (checkValue <= 22) {
				cy = (float) (cy - averageHeight * ((checkValue - 18) / 4)
						- averageHeight * 4);

			} else if (checkValue <= 26) {
				cy = (float) (cy - averageHeight * ((checkValue - 22) / 4)
						- averageHeight * 5);
			} else {
				cy = (float) (cy - averageHeight * ((Math.min(checkValue, 30) - 26) / 4)
						- averageHeight * 6);

			}
			break;

		default:
			break;
		}
		return cy;
	}

	/**
	 * Linear search of the abscissaData field for the first entry with this month and day; returns
	 * its index, or -1 when none matches.
	 */
	private int getCurrentPosition(int month, int day) {
		int mapValue = -1;
		for (int i = 0; i < abscissaData.size(); i++) {

			if (abscissaData.get(i).month == month
					&& abscissaData.get(i).dayOfMonth == day) {
				mapValue = i;
				break;
			}
		}
		return mapValue;

	}

	/**
	 * Callers read year, month and day by fixed positions (0-4, 5-7, 8-10), so the date part of
	 * this pattern must keep its layout.
	 */
	private String getCurrentTime() {

		long systemTime = System.currentTimeMillis();
		// hh is the 12-hour clock, but no caller reads the time part.
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd    hh:mm:ss");
		return sDateFormat.format(new Date(systemTime));
	}

	/**
	 * 画显示横行的坐标；
	 * 
	 * @param canvas
	 */
	private void drawRow(Canvas canvas) {
		paint.setColor(Color.parseColor("#39C8FF"));
		paint.setStrokeWidth(1);

		// Grid lines start at padding_30dp, which leaves the left column free for the labels.
		float startX = CommonUtils.getDimens(R.dimen.padding_30dp), stopX = measureWidth;
		for (int i = 0; i < rowCharactor.length; i++) {
			paint.setColor(Color.parseColor("#cccccc"));
			paint.setStrokeWidth(1);
			// Line i is i * averageHeight above the baseline. With 7 labels, the top line is 6/7
			// of the plot height up.
			float startY = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)
					- averageHeight * i;
			float stopY = startY;
			canvas.drawLine(startX, startY, stopX, stopY, paint);
			drawCharactor(canvas, averageHeight, i, startY);
		}

	}

	/**
	 * Draws label i a little below its grid line. Indices 0 to 7 cover the longest label set (8
	 * entries); any other index draws nothing.
	 */
	private void drawCharactor(Canvas canvas, float averageHeight, int i,
			float startY) {

		paint.setColor(Color.parseColor("#333333"));
		paint.setStrokeWidth(2);
		paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
		float x = CommonUtils.getDimens(R.dimen.padding_10);
		// Shifts the text down by margin_7 and up by a tenth of the row height, which roughly
		// centres it on the line.
		float y = startY - averageHeight / 10 + CommonUtils.getDimens(R.dimen.margin_7);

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
		default:
			break;
		}

	}

	/**
	 * 画背景
	 * 
	 * @param canvas
	 */

	private void drawBackground(Canvas canvas) {
		// 背景
		float left = 0;
		float top = 0;
		float right = measureWidth;
		// The plot height and the row gap are computed here on every draw, so a new label count
		// from setData takes effect on the next frame.
		bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
		averageHeight = bottomLine / rowCharactor.length;
		float bottom = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);

		paint.setColor(Color.parseColor("#ffffff"));

		canvas.drawRect(left, top, right, bottom, paint);
		paint.setColor(Color.parseColor("#ffffff"));

		// The date band is measureHeigth/20 tall; onTouchEvent treats touches below it as outside
		// the chart.
		canvas.drawRect(left, bottom, right, bottom + measureHeigth / 20, paint);

		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeWidth(3);
		canvas.drawLine(measureWidth / 2, bottom, midLine, 0, paint);

		// Eight days, today first and then going back, so label i sits i columns left of today.
		ArrayList<abscissaTime> abscissaData = getAbscissaData2();
		paint.setColor(Color.parseColor("#333333"));
		paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));

		for (int i = 0; i < abscissaData.size(); i++) {
			float y = bottom + CommonUtils.getDimens(R.dimen.padding_25dp);

			if (i == 0) {
				// Both branches give the same x; label 0 (today) is at baseX minus padding_20dp.
				xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
			} else {
				xPosition = baseX - i * averageWidth - CommonUtils.getDimens(R.dimen.padding_20dp);
			}

			// Labels that would overlap the y-axis column are skipped, but xPosition is still
			// updated.
			if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
				int monthOfYear = abscissaData.get(i).getMonth();
				int dayOfMonth = abscissaData.get(i).getDayOfMonth();
				String month = monthOfYear <10? "0"+monthOfYear:monthOfYear + "";
				String day = dayOfMonth < 10 ? "0" +dayOfMonth : dayOfMonth + "";
				String text =month + "/" + day;
				canvas.drawText(text, xPosition, y, paint);
			}

		}
		// After the loop this holds the x of the eighth, oldest label, which drives the right-drag
		// limit.
		lastPosition = xPosition;
	}

	/**
	 * Month is 1-based. Setting the date to 1 and rolling back one day wraps within the month to
	 * its last day without changing the month, so (2024, 2) gives 29.
	 */
	public static int getMonthLastDay(int year, int month) {
		Calendar a = Calendar.getInstance();
		a.set(Calendar.YEAR, year);
		a.set(Calendar.MONTH, month - 1);
		a.set(Calendar.DATE, 1);// 把日期设置为当月第一天
		a.roll(Calendar.DATE, -1);// 日期回滚一天，也就是最后一天
		return a.get(Calendar.DATE);
	}

	/**
	 * Builds the eight dates from today back. When today is before the 8th, the earlier days come
	 * from the previous month, which is December of the previous year in January.
	 */
	private ArrayList<abscissaTime> getAbscissaData2() {
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();

		String currentTime = getCurrentTime();
		
		int mCurrentYear = Integer.parseInt(currentTime.substring(0, 4));
		int mCurrentMonth =Integer.parseInt( currentTime.substring(5, 7));
		
		int mCurrentDay = Integer.parseInt(currentTime.substring(8, 10));
		
		int lasLastDays = 0;
		// The previous month's length is only needed when the eight days cross a month boundary.
		if (mCurrentDay < 8) {
			if (mCurrentMonth > 1) {
				lasLastDays = getMonthLastDay(mCurrentYear, mCurrentMonth - 1);
			} else {
				lasLastDays = getMonthLastDay(mCurrentYear - 1, 12);
			}
		}

		for (int i = 0; i < 8; i++) {
			abscissaTime abscissa = new abscissaTime();
			abscissa.setYear(mCurrentYear);
			int day = mCurrentDay - i;
			if (day > 0) {
				abscissa.setDayOfMonth(day);
				abscissa.setMonth(mCurrentMonth);
			} else {

				// Day 0 maps to the last day of the previous month. On 3 March 2024, i = 3 gives 0
				// + 29 = 29 February and i = 7 gives -4 + 29 = 25 February.
				abscissa.setDayOfMonth(day + lasLastDays);
				if (mCurrentMonth > 1) {
					abscissa.setMonth(mCurrentMonth - 1);
				} else {
					abscissa.setMonth(12);
					abscissa.setYear(mCurrentYear - 1);
				}
			}
			abscissaData.add(abscissa);
		}
		return abscissaData;

	}

	/**
	 * Stores the two lists by reference and picks the scale from maxNumber: up to 14 uses steps of
	 * 2, up to 20 steps of 3, and anything higher steps of 4 up to 30.
	 */
	public void setData(ArrayList<BgDTO> bloodGlucoseList,
			ArrayList<BgDTO> emptyData, double maxNumber, double minNumber) {
		this.bloodGlucoseList = bloodGlucoseList;
		this.emptyData = emptyData;

		if (maxNumber <= 14) {
			mType = TYPE_ONE;
		} else if (maxNumber <= 20) {
			mType = TYPE_TWO;
		} else {
			mType = TYPE_THREE;
		}
		switch (mType) {
		case TYPE_ONE:
			rowCharactor = rowCharactor1;
			break;
		case TYPE_TWO:
			rowCharactor = rowCharactor2;
			break;
		case TYPE_THREE:
			rowCharactor = rowCharactor3;
			break;

		default:
			break;
		}

		// The redraw recomputes averageHeight for the new label count before any dots are placed.
		invalidate();
	}

	/**
	 * Checks positions from the last draw; every record whose day column is within ±5 px of the
	 * centre is reported, so several records on one day each notify, in HashMap order.
	 */
	private void getCurrentCircle() {
		if (hmPositon.size() > 0) {
			Iterator<Map.Entry<Integer, Double>> iterator = hmPositon.entrySet()
					.iterator();
			while (iterator.hasNext()) {
				Map.Entry<Integer, Double> next = iterator.next();
				// The 5 px tolerance is narrow next to averageWidth, so a release between columns
				// selects nothing.
				if (midLine >= (next.getValue() - 5)
						&& midLine <= (next.getValue() + 5)) {
					mListener.onPositionChanged(next.getKey());

				}
			}

		}
	}

	/**
	 * Reads the day from positions 8-10 of the formatted time and drops a leading zero before
	 * parsing.
	 */
	private int getCurrentDay() {
		String currentTime = getCurrentTime();
		String day = currentTime.substring(8, 10);
		String dayOfIndex = day.substring(0, 1);
		if (Integer.parseInt(dayOfIndex) == 0) {
			return Integer.parseInt(day.substring(1));
		} else {
			return Integer.parseInt(day);
		}

	}

	/**
	 * Reads the month from positions 5-7 the same way, giving 1 to 12.
	 */
	private int getCurrentMonth() {
		String currentTime = getCurrentTime();
		String month = currentTime.substring(5, 7);
		String monthOfIndex = month.substring(0, 1);
		if (Integer.parseInt(monthOfIndex) == 0) {
			return Integer.parseInt(month.substring(1));
		} else {
			return Integer.parseInt(month);
		}

	}

	/**
	 * With a null listener, releasing the finger performs no selection lookup.
	 */
	public void setOnPositionChangedListener(PositionChangedListener listener) {
		mListener = listener;
	}

	/**
	 * Receives the index in the post-meal list given to setData, not a date or a column number.
	 */
	public interface PositionChangedListener {
		public void onPositionChanged(int position);
	}

}
