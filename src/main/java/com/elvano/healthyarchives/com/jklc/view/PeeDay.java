/*
 * Draws a line chart of PeeDTO records that can be dragged sideways. It has one column per day
 * counting back from today at the right, and seven grid rows labeled 0 to 12. onMeasure sets the
 * width, the center line and the day spacing, and resets baseX. In onDraw, drawBackground must run
 * first because it computes bottomLine and averageHeight, which drawRow and drawAbscissa then
 * read. Touch drags shift baseX and redraw, stopping at limits taken from lastPosition and
 * midLine. On lift, the point x values stored during the last draw are compared with the center
 * line, and the index of a matching record goes to the PositionChangedListener.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PeeDay extends View {

	private Paint paint;
	private Paint paintBloodSuger;
	private Paint paintLeftLow;
	private Paint paintRightLow;
	private Paint paintRightHigh;
	private Paint paintHeartRate;

	private int measureHeigth;
	private int measureWidth;

	private Scroller scroller;
	/**
	 * X of the view's horizontal center: the target for the leftward drag clamp and the line that
	 * getCurrentCircle matches points against.
	 */
	private float midLine;
	private float unusedCenterX;

	/**
	 * X anchor of today's column; each earlier day sits averageWidth further left. Drags add the
	 * finger movement to it, and onMeasure resets it, so a new measure pass drops any drag offset.
	 */
	private float baseX;
	/**
	 * Horizontal pixels per day, the sum of two dimension resources.
	 */
	private float averageWidth;
	/**
	 * Vertical pixels per grid row, set in drawBackground as bottomLine divided by the 7 labels;
	 * it is 0 until the first draw.
	 */
	private float averageHeight;
	/**
	 * Y of the chart's bottom edge and the top of the white strip whose presses onTouchEvent hands
	 * to the superclass.
	 */
	private float bottomLine;

	private float xPosition;

	private ArrayList<PeeDTO> records;

	private ArrayList<abscissaTime> abscissaData;

	/**
	 * Y labels from bottom to top; row i stands for the value 2 * i, which matches the pee mapping
	 * in drawAbscissa.
	 */
	private String[] rowCharactor = { "  0", "  2", "  4", "  6", "  8", "10", "12" };

	private float downX;
	private float downY;
	float totalDix = 0;

	// 最后一个的偏移量
	float lastPosition = 0;

	private PositionChangedListener mListener;

	/**
	 * Maps each record index to the x center of its point and is rebuilt on every draw; skipped
	 * records have no entry.
	 */
	private HashMap<Integer, Double> hmPositon = new HashMap<>();

	/**
	 * Each constructor chains to this one, so the paints and the scroller exist before the first
	 * measure or draw.
	 */
	public PeeDay(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initePaint();
	}

	public PeeDay(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public PeeDay(Context context) {
		this(context, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int mWidth = 0;
		int mHeigth = 0;
		// Any mode other than EXACTLY, such as wrap_content, gives a measured size of 0.
		if (widthMode == MeasureSpec.EXACTLY) {
			mWidth = widthSize;
		}
		if (heightMode == MeasureSpec.EXACTLY) {
			mHeigth = heightSize;
		}
		setMeasuredDimension(mWidth, mHeigth);
		final WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		measureHeigth = mHeigth;
		// Uses the spec size whatever the mode, so it can differ from the measured width of 0 set
		// above.
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);

		// Integer division happens before the float store; a width of 1081 gives 540.
		midLine = measureWidth / 2;

		averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils.getDimens(R.dimen.margin_5);

		// Puts today's column one dialog_item_height in from the right edge.
		baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);

	}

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
		paintHeartRate.setColor(Color.parseColor("#A128D0"));

		scroller = new Scroller(getContext());

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Order matters: drawBackground sets bottomLine and averageHeight before the next two
		// calls read them.
		drawBackground(canvas);
		drawRow(canvas);
		drawAbscissa(canvas);
	}

	/***
	 * 
	 * 以下用来进行滑动处理
	 * 
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			// A press in the strip below the chart, measureHeigth / 20 tall, goes to the
			// superclass, so the view neither claims the gesture nor redraws.
			if (downY > bottomLine + measureHeigth / 20) {
				return super.onTouchEvent(ev);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float moveX = ev.getX();
			// downX moves forward after each applied move, so dix is the step since the previous
			// event, not since the press.
			float dix = moveX - downX;
			totalDix += dix;

			// Dragging left while today's column is already one day width left of center snaps
			// baseX back to midLine and lets the parent intercept the rest of the gesture.
			if (dix < 0 && baseX <= midLine - averageWidth) {
				// 滤过数值为负时，向右滑到处理
				baseX = midLine;
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(ev);
			}

			// Dragging right once the oldest label is at least averageWidth plus padding_10 from
			// the left leaves baseX unchanged and lets the parent take over.
			if (lastPosition >= averageWidth + CommonUtils.getDimens(R.dimen.padding_10) && dix > 0) {
				// 向左滑动到极限后继续向左滑动
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(ev);
			}

			baseX += dix;
			downX = moveX;
			break;
		case MotionEvent.ACTION_UP:
			
			// getCurrentCircle calls the listener directly, so it only runs when one is set.
			if(mListener != null){
				getCurrentCircle();
			}
			break;
		}
		// For presses and applied moves, the parent is asked not to intercept, which keeps
		// horizontal drags in this view.
		getParent().requestDisallowInterceptTouchEvent(true);

		invalidate();

		return true;
	}

	/**
	 * Negates x, so a positive value moves content to the right; MygetScollX reverses the same
	 * sign.
	 */
	public void scrollTo(int x) {
		super.scrollTo(-x, 0);
	}

	private int MygetScollX() {
		return -getScrollX();
	}

	@Override
	public void computeScroll() {
		// Runs while the Scroller still has an animation, applying its offset through the negated
		// scrollTo; the redraw asks for the next step.
		if (scroller.computeScrollOffset()) {
			int currX = scroller.getCurrX();
			scrollTo(currX);
			invalidate();
		}
	}

	/**
	 * Lists every day of the given year in order with 1-based months, so February of a leap year
	 * yields 29 entries.
	 */
	private ArrayList<abscissaTime> getAbscissaData(int years) {
		ArrayList<abscissaTime> temp = new ArrayList<>();
		String mDateFormat = "yyyyMMdd";
		SimpleDateFormat dateFormat = new SimpleDateFormat(mDateFormat);
		Calendar calendar = Calendar.getInstance();
		for (int i = 0; i <= 11; i++) {
			// Setting day 1 together with the month keeps the current date from pushing the month
			// over before getActualMaximum reads its length.
			calendar.set(years, i, 1);
			int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

			for (int j = 1; j < days + 1; j++) {
				abscissaTime stime = new abscissaTime(years, i + 1, j);
				temp.add(stime);
			}
		}
		return temp;
	}

	/**
	 * Previous point of the connecting line, with -1 meaning none yet; drawAbscissa resets these
	 * on every draw.
	 */
	private float mLastCy = -1;
	private float mLastCyLeftLow = -1;
	private float mLastCyLeftHigh = -1;
	private float mLastCyRightHigh = -1;
	private float mLastCyRightLow = -1;

	private float mLastCx = -1;

	private float mLastCxRight = -1;

	/**
	 * 绘制数据点及连线
	 * 
	 * **/
	private void drawAbscissa(Canvas canvas) {
		mLastCy = -1;
		mLastCyLeftLow = -1;
		mLastCyLeftHigh = -1;
		mLastCyRightHigh = -1;
		mLastCyRightLow = -1;

		mLastCx = -1;

		mLastCx = -1;
		mLastCxRight = -1;
		// Cleared each draw so that only points from this draw can match on lift.
		hmPositon.clear();

		PeeDTO healthAddition;

		float xOrgin = bottomLine + measureHeigth / 40;// X轴的原点高度坐标

		if (records != null) {

			// Lines join points in list order, not by date, so an unsorted list draws lines that
			// cross back.
			for (int i = 0; i <= records.size() - 1; i++) {

				paint.setColor(Color.parseColor("#333333"));
				paint.setStrokeWidth(1);

				paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));

				healthAddition = records.get(i);

				healthAddition.getCreate_date();

				// This is the number of days between the record and today. It is -1 when the date
				// falls outside the window that getI1Dimen handles, and the record is skipped.
				int i2 = getI1Dimen(healthAddition);
				if (i2 == -1) {
					continue;
				}

				float cyGlu = 0;

				// A pee value v sits v / 2 rows above the bottom; for example, 3 gives 1.5 *
				// averageHeight, halfway between the labels 2 and 4. Values outside 0 to 12 leave
				// cyGlu at 0, the top of the view.
				int diet = healthAddition.getPee();
				if (diet == 1) {
					cyGlu = (float) (measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 0.5 * averageHeight);
				} else if (diet == 2) {
					cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 1 * averageHeight;
				} else if (diet == 3) {
					cyGlu = (float) (measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 1.5 * averageHeight);
				} else if (diet == 4) {
					cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 2 * averageHeight;
				} else if (diet == 5) {
					cyGlu = (float) (measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 2.5 * averageHeight);
				} else if (diet == 6) {
					cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 3 * averageHeight;
				} else if (diet == 7) {
					cyGlu = (float) (measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 3.5 * averageHeight);
				} else if (diet == 8) {
					cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 4 * averageHeight;
				} else if (diet == 9) {
					cyGlu = (float) (measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 4.5 * averageHeight);
				} else if (diet == 10) {
					cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 5 * averageHeight;
				} else if (diet == 11) {
					cyGlu = (float) (measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 5.5 * averageHeight);
				} else if (diet == 12) {
					cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 6 * averageHeight;
				} else if (diet == 0) {
					cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 0.0f * averageHeight;
				}

				// The point's x is i2 day widths left of baseX, at the position of date label i2
				// (baseX - padding_20dp - i2 * averageWidth) shifted width_15 to the right. A
				// negative i2, from a later date in the current month, lands right of today's
				// column.
				float cx;

				float width = (float) 1.0 * (CommonUtils.getDimens(R.dimen.margin_55) / 2);

				// i2个带点的位置
				cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - i2 * averageWidth + CommonUtils.getDimens(R.dimen.width_15);

				// 点

				canvas.drawCircle(cx, cyGlu, 8, paintBloodSuger);
				// Points are circles of radius 8 px; the x is kept under the record's index for
				// getCurrentCircle.
				hmPositon.put(i, (double) cx);

				// 线
				if (mLastCx != -1) {
					// Not reached for the first drawn point, which has no predecessor.
					canvas.drawLine(mLastCx, mLastCy, cx, cyGlu, paintBloodSuger);
				}

				mLastCx = cx;
				mLastCy = cyGlu;
			}

		}

	}

	/**
	 * Returns the number of days from create_date back to today. For example, if today is
	 * 2024-03-05 and the record is 2024-02-20, February has 29 days, so the result is 29 - 20 + 5
	 * = 14. create_date must start with "yyyy-MM-dd"; the day is the two digits after the month,
	 * so a time part after them is ignored. Only the
	 * current month and the three before it are handled in the same year, plus October to December
	 * of last year for the current months shown. Any other date returns -1.
	 */
	private int getI1Dimen(PeeDTO healthAddition) {
		// A string shorter than 10 characters makes substring throw; the year is compared as text.
		String check_date = healthAddition.getCreate_date();// 要画的点的日期

		String year = check_date.substring(0, 4);

		String month = check_date.substring(5, 7);

		String day = check_date.substring(8, 10);

		int dataMonth = formatDayAndMonth(month);

		int dataDay = formatDayAndMonth(day);

		int currentMonth = getCurrentMonth();

		int currentDay = getCurrentDay();

		String currentYear = getCurrentTime().substring(0, 4);

		int i1 = -1;

		// The else branch does not check that the year is the previous one; any other year prefix
		// with a matching month takes its paths.
		if (TextUtils.equals(year, currentYear)) {
			// In the same month, a record dated after today gives a negative count.
			if (dataMonth == currentMonth) {
				// 同年的当前月
				i1 = currentDay - dataDay;
			} else if (dataMonth == currentMonth - 1) {
				// 同年的上个月
				int days = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
				i1 = days - dataDay + currentDay;
			} else if (dataMonth == currentMonth - 2) {
				// 同年上上个月
				int days = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
				int days2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
				// Example: today 2024-05-10 and a record from 2024-03-25 give March 31 - 25 + 10 +
				// April 30 = 46.
				i1 = days2 - dataDay + currentDay + days;
			} else if (dataMonth == currentMonth - 3) {
				// 同年上上上个月
				int days = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
				int days2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
				int days3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 3);
				i1 = days3 - dataDay + currentDay + days + days2;
			}
		} else { // 是去年的
			// October counts only when the current month is January; October with February returns
			// -1.
			if (dataMonth == 10 && currentMonth == 1) {
				// 去年10月
				int days = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 10);
				int days2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
				int days3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
				i1 = days - dataDay + currentDay + days2 + days3;
			} else if (dataMonth == 11) {

				if (currentMonth == 1) {
					// 去年11月
					int days2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
					int days3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					i1 = days2 - dataDay + currentDay + days3;
				} else if (currentMonth == 2) {
					//今年一月份
					int days = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
					int days2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
					int days3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					i1 = days2 - dataDay + currentDay + days + days3;
				}

			} else if (dataMonth == 12) {

				if (currentMonth == 1) {
					// 去年12月
					int days3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					// Example: today 2024-01-03 and a record from 2023-12-30 give 31 - 30 + 3 = 4.
					i1 = days3 - dataDay + currentDay;
				} else if (currentMonth == 2) {

					int days = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
					int days3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					i1 = days3 - dataDay + currentDay + days;
				} else if (currentMonth == 3) {

					// In March, this year's full February and January are added to the rest of
					// December.
					int days = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
					int days2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
					int days3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					i1 = days3 - dataDay + currentDay + days + days2;

				}

			}
		}
		return i1;
	}

	private int formatDayAndMonth(String month) {
		int dataMonth = 0;
		// Drops a leading zero before parsing, so "07" gives 7 and "12" gives 12; a non-digit
		// first character throws NumberFormatException.
		if (Integer.parseInt(month.substring(0, 1)) == 0) {
			dataMonth = Integer.parseInt(month.substring(1));
		} else {
			dataMonth = Integer.parseInt(month);
		}
		return dataMonth;
	}

	/**
	 * Maps a value to y at 2 units per row, with value 2 on the bottom line. For example, 7 takes
	 * the <= 8 branch: (7 - 6) / 2 + 2 = 2.5 rows up. Values above 16 return the bottom line
	 * unchanged, and values below 2 land under it.
	 */
	private float getCy(double checkValue) {

		float cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);

		if (checkValue <= 4.0) {
			cy = (float) (cy - averageHeight * ((checkValue - 2.0) / 2.0));
		} else if (checkValue <= 6.0) {
			cy = (float) (cy - averageHeight * ((checkValue - 4.0) / 2.0) - 1 * averageHeight);
		} else if (checkValue <= 8.0) {
			cy = (float) (cy - averageHeight * ((checkValue - 6.0) / 2.0) - 2 * averageHeight);
		} else if (checkValue <= 10.0) {
			cy = (float) (cy - averageHeight * ((checkValue - 8.0) / 2.0) - 3 * averageHeight);
		} else if (checkValue <= 12.0) {
			cy = (float) (cy - averageHeight * ((checkValue - 10.0) / 2.0) - 4 * averageHeight);
		} else if (checkValue <= 14.0) {
			cy = (float) (cy - averageHeight * ((checkValue - 12.0) / 2.0) - 5 * averageHeight);
		} else if (checkValue <= 16.0) {
			cy = (float) (cy - averageHeight * ((checkValue - 14.0) / 2.0) - 6 * averageHeight);
		}

		return cy;

	}

	/**
	 * Linear search of abscissaData for the first entry with this month and day; the year is not
	 * compared, and -1 means no match.
	 */
	private int getCurrentPosition(int months, int days) {
		int position = -1;
		for (int i = 0; i < abscissaData.size(); i++) {
			if (abscissaData.get(i).getMonth() == months && abscissaData.get(i).getDayOfMonth() == days) {
				position = i;
				break;
			}
		}
		return position;
	}

	private String getCurrentTime() {
		long times = System.currentTimeMillis();
		// hh is the 12-hour field, but every caller reads only the first 10 characters, the date.
		String mDateFormat = "yyyy-MM-dd    hh:mm:ss";
		SimpleDateFormat dateFormat = new SimpleDateFormat(mDateFormat);
		Date date = new Date(times);
		return dateFormat.format(date);
	}

	/**
	 * 画Y轴
	 * 
	 * **/
	private void drawRow(Canvas canvas) {

		paint.setColor(Color.parseColor("#39C8FF"));
		paint.setStrokeWidth(1);

		// Gridlines start at padding_30dp, leaving the left margin for the labels that
		// drawCharactor puts at x = 0.
		float startX = CommonUtils.getDimens(R.dimen.padding_30dp);
		float stopX = measureWidth;
		for (int i = 0; i < rowCharactor.length; i++) {
			paint.setColor(Color.parseColor("#cccccc"));
			paint.setStrokeWidth(1);
			// Row i lies i * averageHeight above the bottom; with a bottomLine of 630,
			// averageHeight is 90, so the rows sit at y 630, 540 and so on up to 90.
			float startY = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - i * averageHeight;
			float stopY = startY;
			canvas.drawLine(startX, startY, stopX, stopY, paint);
			drawCharactor(canvas, averageHeight, i, startY);
		}
	}

	private void drawCharactor(Canvas canvas, float averageHeight, int i, float startY) {

		paint.setColor(Color.parseColor("#333333"));
		paint.setStrokeWidth(1);
		paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
		float posY = 0;
		float posX = 0;

		posX = (float) 0.0;
		// drawText takes the baseline as y; averageHeight / 10 lifts it and margin_7 lowers it
		// relative to the gridline.
		posY = startY - averageHeight / 10 + CommonUtils.getDimens(R.dimen.margin_7);

		// drawRow passes only 0 to 6, and each of those cases draws rowCharactor[i] at the same
		// place.
		switch (i) {
		case 0:
			canvas.drawText(rowCharactor[i], posX, posY, paint);
			break;
		case 1:
			canvas.drawText(rowCharactor[i], posX, posY, paint);
			break;
		case 2:
			canvas.drawText(rowCharactor[i], posX, posY, paint);
			break;
		case 3:
			canvas.drawText(rowCharactor[i], posX, posY, paint);
			break;
		case 4:
			canvas.drawText(rowCharactor[i], posX, posY, paint);
			break;
		case 5:
			canvas.drawText(rowCharactor[i], posX, posY, paint);
			break;
		case 6:
			canvas.drawText(rowCharactor[i], posX, posY, paint);
			break;
		case 7:
			canvas.drawText(rowCharactor[i], posX, posY, paint);
			break;
		}

	}

	/***
	 * 
	 * 绘制整体轮廓（纯色背景）
	 * 
	 * ***/
	private void drawBackground(Canvas canvas) {
		// 绘制中间整体

		float contentLeft = 0;
		float contentTop = 0;
		float contentRight = measureWidth;
		// Computed here on each draw instead of in onMeasure, so the later draw steps depend on
		// this running first.
		bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
		averageHeight = bottomLine / rowCharactor.length;

		paint.setColor(Color.parseColor("#ffffff"));

		canvas.drawRect(contentLeft, contentTop, contentRight, bottomLine, paint);

		// 绘制底部横向滚动条背景

		float barLeft = 0;

		float barTop = bottomLine;
		float barRight = measureWidth;
		// The strip height uses integer division; onTouchEvent tests presses against the same
		// bound.
		float barBottom = bottomLine + measureHeigth / 20;

		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(barLeft, barTop, barRight, barBottom, paint);

		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeWidth(3);
		// Vertical line at the center from the bottom edge to the top, the x that lifted points
		// are matched against.
		canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);

		// 绘制X轴

		ArrayList<abscissaTime> arrTime = getAbscissaData2();

		paint.setColor(Color.parseColor("#333333"));
		paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));

		for (int i = 0; i < arrTime.size(); i++) {

			float posY;
			String posX;

			posY = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);

			// Both branches give baseX - i * averageWidth - padding_20dp, with label i being the
			// date i days before today.
			if (i == 0) {
				xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
			} else {
				xPosition = baseX - i * averageWidth - CommonUtils.getDimens(R.dimen.padding_20dp);
			}

			// Overwritten on each pass, so after the loop it holds the x of the oldest label, i =
			// 7, which onTouchEvent reads.
			lastPosition = xPosition;
			// Labels past the left margin are not drawn, but their position still counts for
			// lastPosition.
			if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
				int month = arrTime.get(i).getMonth();
				int dayOfMonth = arrTime.get(i).getDayOfMonth();

				String month2 = "";
				String day1 = "";

				if (month < 10) {
					month2 = "0" + month;
				} else {
					month2 = month + "";
				}

				if (dayOfMonth < 10) {
					day1 = "0" + dayOfMonth;
				} else {
					day1 = dayOfMonth + "";
				}

				// Zero-padded as MM/dd; month 3 and day 5 give 03/05.
				posX = month2 + "/" + day1;

				canvas.drawText(posX, xPosition, posY, paint);
			}

		}

	}

	public static int getMonthLastDay(int year, int month) {
		Calendar a = Calendar.getInstance();
		a.set(Calendar.YEAR, year);
		// Calendar months are 0-based, hence month - 1.
		a.set(Calendar.MONTH, month - 1);
		// Without this, a current day of 31 with a 30-day month would push the lenient Calendar
		// into the next month.
		a.set(Calendar.DATE, 1);// 把日期设置为当月第一天
		// roll wraps within the month without changing it; for year 2024, month 2, February 1
		// rolls to February 29 and returns 29.
		a.roll(Calendar.DATE, -1);// 日期回滚一天，也就是本月最后一天
		return a.get(Calendar.DATE);
	}

	private ArrayList<abscissaTime> getAbscissaData2() {

		ArrayList<abscissaTime> temp = new ArrayList<>();

		String currentTime = getCurrentTime();

		int year = Integer.parseInt(currentTime.substring(0, 4));

		int month = Integer.parseInt(currentTime.substring(5, 7));

		int day = Integer.parseInt(currentTime.substring(8, 10));

		int days = 0;

		// The previous month's length is needed only when the eight days reach past day 1; for
		// January it is December of the year before.
		if (day < 8) {
			if (month > 1) {
				days = getMonthLastDay(year, month - 1);
			} else {
				days = getMonthLastDay(year - 1, 12);
			}
		}

		for (int i = 0; i < 8; i++) {
			abscissaTime tim = new abscissaTime();
			tim.setYear(year);
			int dayOfMonth = day - i;
			if (dayOfMonth > 0) {
				tim.setDayOfMonth(dayOfMonth);
				tim.setMonth(month);
			} else {
				// Non-positive days count back from the previous month's end: on March 3, 2024,
				// days is 29, and i = 7 gives -4, so February 25.
				int total = days + dayOfMonth;
				tim.setDayOfMonth(total);
				if (month > 1) {
					tim.setMonth(month - 1);
				} else {
					tim.setMonth(12);
					tim.setYear(year - 1);
				}

			}
			temp.add(tim);
		}

		return temp;

	}

	public void setData(ArrayList<PeeDTO> records) {
		// Keeps the list reference itself and schedules a redraw, so positions are computed at
		// draw time.
		this.records = records;
		invalidate();
	}

	/**
	 * Receives the index into the records list of a point within 5 px of the center line when the
	 * finger lifts.
	 */
	public interface PositionChangedListener {
		void onPositionChanged(int position);
	}

	/**
	 * Takes the day from the current date string and drops a leading zero, so "05" gives 5.
	 */
	private int getCurrentDay() {
		String currentTime = getCurrentTime().substring(8, 10);
		String substring = currentTime.substring(0, 1);
		int day = 0;
		if (Integer.parseInt(substring) == 0) {
			day = Integer.parseInt(currentTime.substring(1));
		} else {
			day = Integer.parseInt(currentTime);
		}

		return day;
	}

	private int getCurrentMonth() {
		String currentTime = getCurrentTime().substring(5, 7);
		String substring = currentTime.substring(0, 1);
		int month = 0;
		if (Integer.parseInt(substring) == 0) {
			month = Integer.parseInt(currentTime.substring(1));
		} else {
			month = Integer.parseInt(currentTime);
		}
		return month;
	}

	private void getCurrentCircle() {
		if (hmPositon.size() > 0) {
			for (Map.Entry<Integer, Double> entry : hmPositon.entrySet()) {
				// Matches within 5 px on either side of midLine using positions from the last
				// draw. Every matching entry calls the listener in HashMap order, and nothing
				// fires if no point is that close.
				if (midLine >= (entry.getValue() - 5) && midLine <= (entry.getValue() + 5)) {
					mListener.onPositionChanged(entry.getKey());
				}
			}
		}

	}

	/**
	 * Replaces any previous listener; null turns off the lift check in onTouchEvent.
	 */
	public void setOnPositionChangedListener(PositionChangedListener listener) {
		mListener = listener;
	}
}
