/*
 * Draws a sleep chart that can be dragged sideways. It has a date axis counting back from today
 * across the current and previous month, four horizontal levels labelled 0–3, and one point per
 * sleep record joined by lines. onMeasure sets the column width, the center line and the starting
 * baseX. Each onDraw then lays out labels and points from baseX, so a drag shifts baseX and
 * redraws instead of scrolling the canvas. A record's column is its day count before today from
 * getI1Dimen, which matches that day's index in the label list from getAbscissaData2. When a drag
 * ends, getCurrentCircle reports to the listener any point within 5 px of the center line.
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

public class SleepWeekLand extends View {
	private Paint paint;
	private Paint paintBloodSuger;
	private Paint paintHeartRate;
	private Paint paintLeftLow;
	private Paint paintRightHigh;
	private Paint paintRightLow;
	/**
	 * Row labels drawn beside the horizontal grid lines; its length (4) also divides the plot
	 * height into equal rows in drawBackground.
	 */
	private String[] rowCharactor = { "0", "1", "2", "3" };
	private int measureWidth;
	private int measureHeigth;
	/**
	 * Height of one row, set in drawBackground as bottomLine / 4, so it is 0 until the first draw.
	 */
	private float averageHeight;
	private float averageWidth;
	/**
	 * Y of the lowest grid line, recomputed in drawBackground on every draw and read by the touch
	 * handler to find the label band.
	 */
	private float bottomLine;
	private float midLine;
	/**
	 * X of the most recently drawn date label, reused across the label loop.
	 */
	private float xPosition;
	/**
	 * Right-hand anchor from which every label and point is placed leftwards; column i sits at
	 * baseX minus i column widths. Dragging changes only this value.
	 */
	private float baseX;
	private Scroller scroller;
	private ArrayList<abscissaTime> abscissaData;
	private float downX;

	private PositionChangedListener mListener;
	float totalDix = 0;
	/**
	 * X of the oldest (last) date label after a draw; the touch handler stops rightward drags once
	 * it has moved far enough in from the left edge.
	 */
	float lastPosition = 0;
	private float cx2;
	/**
	 * Maps a sleepList index to the x of its drawn point, rebuilt on each draw so release
	 * hit-testing uses the latest layout.
	 */
	private HashMap<Integer, Double> hmPositon = new HashMap<>();
	/**
	 * Previous point's y, paired with mLastCx so consecutive points can be joined; -1 means no
	 * earlier point in this draw.
	 */
	private float mLastCy = -1;
	private float mLastCyLeftLow = -1;
	private float mLastCyLeftHigh = -1;
	private float mLastCyRightHigh = -1;
	private float mLastCyRightLow = -1;
	private float mLastCx = -1;
	private float mLastCxRight = -1;
	private ArrayList<SleepDTO11> sleepList;
	private float downY;

	/**
	 * Receives the sleepList index of a point left under the center line when a drag ends.
	 */
	public interface PositionChangedListener {
		public void onPositionChanged(int position);
	}

	/**
	 * Every constructor ends here, so the paints and scroller exist before any measure or draw.
	 */
	public SleepWeekLand(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initePaint();
	}

	public SleepWeekLand(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public SleepWeekLand(Context context) {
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
		// Only an EXACTLY spec gives a size; with AT_MOST or UNSPECIFIED that dimension is
		// measured as 0.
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
		int screenWidth = dm.widthPixels;
		int screenHeigth = dm.heightPixels;

		measureHeigth = height;
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);

		// Center line used both as the selection marker and as the drag limit; integer division,
		// so 1081 px gives 540.
		midLine = measureWidth / 2;
		// Width of one day column; used for both the labels and the points so they line up.
		averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils.getDimens(R.dimen.margin_5);
		// Resets the anchor on every measure, so a re-measure puts today's column back near the
		// right edge.
		baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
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
		scroller = new Scroller(getContext());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// drawBackground must run first because it sets bottomLine and averageHeight, which
		// drawRow and drawAbscissa read.
		drawBackground(canvas);
		drawRow(canvas);
		drawAbscissa(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			// Touches in the date label band below the plot go to the default View handling
			// instead of starting a drag.
			if (downY > bottomLine + measureHeigth / 20) {
				return super.onTouchEvent(event);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float moveX = event.getX();
			float dix = moveX - downX;
			totalDix += dix;
			// Dragging left after the anchor has passed one column left of center snaps baseX back
			// to the center and lets the parent take the gesture. For example, with a center of
			// 540 and a column of 60, the snap happens at 480 or less.
			if (dix < 0 && baseX <= midLine - averageWidth) {
				baseX = midLine;
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			}
			// Dragging right stops once the oldest label sits at least a column plus padding from
			// the left edge, and the gesture is handed to the parent.
			if (lastPosition >= (averageWidth + CommonUtils.getDimens(R.dimen.padding_10)) && dix > 0) {
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			}
			// The anchor moves by the finger delta, and downX is advanced so the next move adds
			// only the new distance.
			baseX += dix;
			downX = moveX;
			break;
		case MotionEvent.ACTION_UP:
			// Position callbacks fire only on release.
			if (mListener != null) {
				getCurrentCircle();
			}
			break;
		default:
			break;
		}
		// Keeps the parent from intercepting while this view handles the drag, then redraws at the
		// new baseX.
		getParent().requestDisallowInterceptTouchEvent(true);
		invalidate();
		return true;
	}

	/**
	 * Negates the offset, so a positive dX shifts the content right.
	 */
	public void scrollTo(int dX) {
		super.scrollTo(-dX, 0);
	}

	private int MygetScollX() {
		return -this.getScrollX();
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
	 * 取得该年的所有月+日
	 */
	private ArrayList<abscissaTime> getAbscissaData(int year) {
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		new SimpleDateFormat("yyyyMMdd");
		Calendar a = Calendar.getInstance();
		for (int i = 0; i <= 11; i++) {
			a.set(year, i, 1);// 把日期设置为当月第一天，使用i作为month数
			int maxDate = a.getActualMaximum(Calendar.DATE);// 返回月份中的最大值
			for (int j = 1; j < maxDate + 1; j++) {
				abscissaTime abscissaTime = new abscissaTime(year, i + 1, j);
				abscissaData.add(abscissaTime);
			}
		}
		return abscissaData;
	}

	/**
	 * Clearing the previous-point state first keeps the polyline from joining the first point of
	 * this frame to the last point of the previous one.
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
		if (sleepList != null) {
			float cy;
			float radio = (float) 8.0;
			float heightChange = bottomLine + measureHeigth / 40;
			// Points are joined in list order, so sleepList is expected to be ordered by date for
			// the line to read correctly.
			for (int i = 0; i <= sleepList.size() - 1; i++) {
				paint.setColor(Color.parseColor("#333333"));
				paint.setStrokeWidth(1);
				paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
				SleepDTO11 healthAddition = sleepList.get(i);
				String create_date = healthAddition.getCreate_date();
				// Column index = days before today; records outside the handled date range return
				// -1 and are skipped, leaving no point or line segment.
				int i1 = getI1Dimen(healthAddition);
				if (i1 == -1) {
					continue;
				}

				cy = 0;
				if (healthAddition.getSleep_num() == 2) {
					cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 1 * averageHeight;
				} else if (healthAddition.getSleep_num() == 3) {
					cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 2 * averageHeight;
				} else if (healthAddition.getSleep_num() == 4) {
					cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 3 * averageHeight;
				} else if (healthAddition.getSleep_num() == 1) {
					cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 0 * averageHeight;
				}
				float margin_55 = (float) (1.0 * (CommonUtils.getDimens(R.dimen.margin_55) / 2));
				// Same x as the day's label, which starts at baseX - padding_20dp - averageWidth *
				// i1, shifted right by width_15.
				float cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - averageWidth * i1 + CommonUtils.getDimens(R.dimen.width_15);
				canvas.drawCircle(cx, cy, radio, paintBloodSuger);
				// Keyed by list position, not by column, so the listener gets an index into the
				// list given to setData.
				hmPositon.put(i, (double) cx);
				if (mLastCx != -1) {
					canvas.drawLine(mLastCx, mLastCy, cx, cy, paintBloodSuger);
				}
				mLastCx = cx;
				mLastCy = cy;
			}
		}
	}

	/**
	 * Returns how many days before today the record's create_date falls, used as the column offset
	 * left of baseX; 0 means today. Expects create_date shaped "yyyy-MM-dd…" (year at 0-3, month
	 * at 5-6, day at 8-9). A date outside the handled ranges keeps -1, and the point is not drawn.
	 */
	private int getI1Dimen(SleepDTO11 healthAddition) {
		int i1 = -1;
		String create_date = healthAddition.getCreate_date();
		String substring = create_date.substring(0, 4);
		String substring2 = create_date.substring(5, 7);
		String substring3 = create_date.substring(8, 10);
		int dataMonth = formatDayAndMonth(substring2);
		int dataDay = formatDayAndMonth(substring3);
		int currentMonth = getCurrentMonth();
		int currentDay = getCurrentDay();
		// 判断是否是今年
		String currentYear0 = getCurrentTime().substring(0, 4);
		if (TextUtils.equals(substring, currentYear0)) {
			// 判断是不是当月
			if (dataMonth == currentMonth) {
				// Same month: a record from the 2nd when today is the 5th gives 3.
				i1 = currentDay - dataDay;
			} else if (dataMonth == currentMonth - 1) {
				// Previous month: days left in that month plus today's day; today 5 March and a
				// record on 27 February in a 28-day year give 28 - 27 + 5 = 6.
				int lastMonthDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
				i1 = lastMonthDay - dataDay + currentDay;
			} else if (dataMonth == currentMonth - 2) {
				int lastMonthDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
				int lastMonthDayPre = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
				// Two months back adds the whole month in between; today 5 March and a record on
				// 30 January in a non-leap year give 31 - 30 + 5 + 28 = 34.
				i1 = lastMonthDayPre - dataDay + currentDay + lastMonthDay;
			} else if (dataMonth == currentMonth - 3) {
				int lastMonthDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
				int lastMonthDayPre = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
				int lastMonthDayPrePre = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 3);
				i1 = lastMonthDayPrePre - dataDay + currentDay + lastMonthDay + lastMonthDayPre;
			}
		} else { // 不是今年，判断数据的月份是不是10 11 12
			// Across the year boundary, December of last year is counted in full here, so the
			// result assumes today is in January.
			if (dataMonth == 10 && currentMonth == 1) {
				// For a data year other than the current one, the months are looked up in the year
				// before today's.
				int lastMonthDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 10);
				int lastMonthDayPre = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
				int lastMonthDayPrePre = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
				i1 = lastMonthDay - dataDay + currentDay  + lastMonthDayPre + lastMonthDayPrePre;
			} else if (dataMonth == 11) {
				if (currentMonth == 1) {
					// November data in January counts the rest of November, all of December and
					// today's day.
					int lastMonthDayPre = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
					int lastMonthDayPrePre = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					i1 = lastMonthDayPre - dataDay + currentDay + lastMonthDayPrePre;
				} else if (currentMonth == 2) {
					int lastMonthDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
					int lastMonthDayPre = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
					int lastMonthDayPrePre = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					i1 = lastMonthDayPre - dataDay + currentDay + lastMonthDay + lastMonthDayPrePre;
				}
			} else if (dataMonth == 12) {
				if (currentMonth == 1) {
					// December data in January: today 3 January and a record on 30 December give
					// 31 - 30 + 3 = 4.
					int lastMonthDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					i1 = lastMonthDay - dataDay + currentDay;
				} else if (currentMonth == 2) {
					int lastMonthDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
					// Today 3 February and a record on 30 December give 31 - 30 + 3 + 31 = 35.
					int lastMonthPreDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					i1 = lastMonthPreDay - dataDay + currentDay + lastMonthDay;
				} else if (currentMonth == 3) {
					int lastMonthDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
					int lastMonthPreDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
					int lastMonthPrePreDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					i1 = lastMonthPrePreDay - dataDay + currentDay + lastMonthDay + lastMonthPreDay;
				}
			}
		}
		return i1;
	}

	/**
	 * Turns two-digit text into a number, dropping a leading zero: "07" gives 7 and "12" gives 12.
	 */
	private int formatDayAndMonth(String subMonth) {
		int dataMonth;
		if (Integer.parseInt(subMonth.substring(0, 1)) == 0) {
			dataMonth = Integer.parseInt(subMonth.substring(1));
		} else {
			dataMonth = Integer.parseInt(subMonth);
		}
		return dataMonth;
	}

	private float getCy(double check) {
		float cy;
		cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
		if (check <= 4) {
			cy = (float) (cy - averageHeight * (check - 2) / 2);
		} else if (check <= 6) {
			cy = (float) (cy - averageHeight * (check - 4) / 2 - averageHeight);
		} else if (check <= 8) {
			cy = (float) (cy - averageHeight * (check - 6) / 2 - 2 * averageHeight);
		} else if (check <= 10) {
			cy = (float) (cy - averageHeight * (check - 8) / 2 - 3 * averageHeight);
		} else if (check <= 12) {
			cy = (float) (cy - averageHeight * (check - 10) / 2 - 4 * averageHeight);
		} else if (check <= 14) {
			cy = (float) (cy - averageHeight * (check - 12) / 2 - 5 * averageHeight);
		} else if (check <= 16) {
			cy = (float) (cy - averageHeight * (check - 14) / 2 - 6 * averageHeight);
		}
		return cy;
	}

	private int getCurrentPosition(int month, int day) {
		int current = -1;
		for (int i = 0; i < abscissaData.size(); i++) {
			if (abscissaData.get(i).month 	== month && abscissaData.get(i).dayOfMonth == day) {
				current = i;
				break;
			}
		}
		return current;
	}

	/**
	 * Callers take the year from characters 0–3, the month from 5–6 and the day from 8–9 of this
	 * string; the time part is not read.
	 */
	private String getCurrentTime() {
		long mTimeStamp = System.currentTimeMillis();
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
		return sDateFormat.format(new Date(mTimeStamp));
	}

	/**
	 * Draws the grid lines and their labels; needs averageHeight from drawBackground in the same
	 * frame.
	 */
	private void drawRow(Canvas canvas) {
		float startX;
		float stopX;
		float stopY;
		float startY;

		paint.setColor(Color.parseColor("#39C8FF"));
		paint.setStrokeWidth(1);
		startX = CommonUtils.getDimens(R.dimen.width_15);
		stopX = measureWidth;
		// 绘制横向的线
		for (int i = 0; i < rowCharactor.length; i++) {
			paint.setColor(Color.parseColor("#cccccc"));
			paint.setStrokeWidth(1);

			startY = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - i * averageHeight;
			stopY = startY;
			canvas.drawLine(startX, startY, stopX, stopY, paint);
			drawCharactor(canvas, averageHeight, i, startY);
		}
	}

	/**
	 * Draws rowCharactor[i] at the left edge for i from 0 to 7, slightly below its grid line.
	 */
	private void drawCharactor(Canvas canvas, float averageHeight, int i, float startY) {
		paint.setColor(Color.parseColor("#333333"));
		paint.setStrokeWidth(1);
		paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
		float x = 0;
		// Shifts the text by a tenth of a row upward and margin_7 downward so it sits near its
		// line.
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

	private void drawBackground(Canvas canvas) {
		float left;
		float top;
		float right;
		left = 0;
		top = 0;
		right = measureWidth;
		// The plot area ends dialog_item_height above the bottom; the band below it holds the date
		// labels.
		bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
		averageHeight = bottomLine / rowCharactor.length;

		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, top, right, bottomLine, paint);
		paint.setColor(Color.parseColor("#ffffff"));
		// Label band, 1/20 of the view height tall; onTouchEvent uses the same band to leave
		// touches there to the default handling.
		canvas.drawRect(left, bottomLine, right, bottomLine + measureHeigth / 20, paint);
		// 画垂直的分割线
		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeWidth(3);
		canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);
		// 写月份和日期
		ArrayList<abscissaTime> abscissaData = getAbscissaData2();
		paint.setColor(Color.parseColor("#333333"));
		paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
		for (int i = 0; i < abscissaData.size(); i++) {
			String pressure = "";
			float ymax = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
			if (i == 0) {
				xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
			} else {
				// Label i is i columns left of baseX, so index 0 (today) is rightmost.
				xPosition = baseX - i * averageWidth - CommonUtils.getDimens(R.dimen.padding_20dp);
			}

			// After the loop this holds the oldest label's x, which bounds rightward drags.
			lastPosition = xPosition;
			// Labels that would fall into the left margin where the row labels sit are skipped.
			if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
				int month = abscissaData.get(i).getMonth();
				int day = abscissaData.get(i).getDayOfMonth();
				String monthStr = "";
				String dayStr = "";
				if (month < 10) {
					monthStr = "0" + month;
				} else {
					monthStr = month + "";
				}
				if (day < 10) {
					dayStr = "0" + day;
				} else {
					dayStr = day + "";
				}
				pressure = monthStr + "/" + dayStr;
				canvas.drawText(pressure, xPosition, ymax, paint);
			}
		}
	}

	/**
	 * 获取一个月的最后一天
	 */
	public static int getMonthLastDay(int year, int month) {
		Calendar a = Calendar.getInstance();
		a.set(Calendar.YEAR, year);
		// Calendar months start at 0, so the 1-based month is reduced by one.
		a.set(Calendar.MONTH, month - 1);
		a.set(Calendar.DATE, 1);// 把日期设置为当月第一天
		// Rolling the date back from the 1st wraps to the month's last day without changing the
		// month: year 2024, month 2 gives 29.
		a.roll(Calendar.DATE, -1);// 日期回滚一天，也就是最后一天
		return a.get(Calendar.DATE);
	}

	/**
	 * Builds the labels from today back to the first day of the previous month; index equals days
	 * before today, the same numbering getI1Dimen returns.
	 */
	private ArrayList<abscissaTime> getAbscissaData2() {
		ArrayList<abscissaTime> abscissaData = new ArrayList<>();
		abscissaTime abscissaTime;
		String currentTime = getCurrentTime();
		int year = Integer.parseInt(currentTime.substring(0, 4));
		int month = Integer.parseInt(currentTime.substring(5, 7));
		int day = Integer.parseInt(currentTime.substring(8, 10));
		int lastMonthLastDay;
		// In January the previous month is December of the year before.
		if (month > 1) {
			lastMonthLastDay = getMonthLastDay(year, month - 1);
		} else {
			lastMonthLastDay = getMonthLastDay(year - 1, 12);
		}
		// Today 5 March gives indexes 0–4 for 5 to 1 March, then index 5 for 28 February in a
		// non-leap year.
		for (int i = day; i >= 1; i--) {
			abscissaTime = new abscissaTime();
			abscissaTime.setYear(year);
			abscissaTime.setMonth(month);
			abscissaTime.setDayOfMonth(i);
			abscissaData.add(abscissaTime);
		}
		for (int i = lastMonthLastDay; i >= 1; i--) {
			abscissaTime = new abscissaTime();
			if (month > 1) {
				abscissaTime.setMonth(month - 1);
				abscissaTime.setYear(year);
			} else {
				abscissaTime.setMonth(12);
				abscissaTime.setYear(year - 1);
			}
			abscissaTime.setDayOfMonth(i);
			abscissaData.add(abscissaTime);
		}
		return abscissaData;
	}

	/**
	 * Keeps the given list and redraws; points are rebuilt from it on the next draw.
	 */
	public void setData(ArrayList<SleepDTO11> arrayList) {
		this.sleepList = arrayList;
		invalidate();
	}

	/**
	 * Runs on release with positions from the last draw. Each point within 5 px of the center line
	 * is reported, so more than one callback can fire or none.
	 */
	private void getCurrentCircle() {
		if (hmPositon.size() > 0) {
			Iterator<Map.Entry<Integer, Double>> iterator = hmPositon.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<Integer, Double> next2 = iterator.next();
				if (midLine >= next2.getValue() - 5 && midLine <= next2.getValue() + 5) {
					mListener.onPositionChanged(next2.getKey());
				}
			}
		}
	}

	/**
	 * Today's day of month as a number, e.g. "09" gives 9.
	 */
	private int getCurrentDay() {
		String day = getCurrentTime().substring(8, 10);
		String substring = day.substring(0, 1);
		if (Integer.parseInt(substring) == 0) {
			return Integer.parseInt(day.substring(1));
		} else {
			return Integer.parseInt(day);
		}
	}

	/**
	 * Today's month as a number, 1 to 12.
	 */
	private int getCurrentMonth() {
		String month = getCurrentTime().substring(5, 7);
		String substring = month.substring(0, 1);
		if (Integer.parseInt(substring) == 0) {
			return Integer.parseInt(month.substring(1));
		} else {
			return Integer.parseInt(month);
		}
	}

	/**
	 * Without a listener, releases do no hit-testing.
	 */
	public void setOnPositionChangedListener(PositionChangedListener mListener) {
		this.mListener = mListener;
	}

}
