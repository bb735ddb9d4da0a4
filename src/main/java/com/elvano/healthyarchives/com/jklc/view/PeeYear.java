/*
 * Draws a horizontally scrollable chart of PeeDTO records. The chart has one column per month,
 * from the current month back through January of last year, and a y-axis labelled 0 to 12 in steps
 * of 2. onMeasure fixes the sizes and the starting baseX. onDraw then runs drawBackground, drawRow
 * and drawAbscissa in that order, because the first one sets averageHeight and bottomLine, which
 * the other two read. Horizontal drags move baseX within limits and redraw the chart. On release,
 * the index of any plotted point within 5 px of the centre line goes to the
 * PositionChangedListener.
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
import com.elvano.healthyarchives.com.jklc.entity.PeeDTO;
import com.elvano.healthyarchives.com.jklc.entity.abscissaTime;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PeeYear extends View {

	private Paint paint;

	/**
	 * X position of the newest month column; every label and point is laid out leftwards from it,
	 * and drags shift it.
	 */
	private float baseX;
	private int measureHeigth;
	/**
	 * Y-axis labels, one per grid row from the baseline upwards; its length (7) also divides the
	 * plot height into rows.
	 */
	private String[] rowCharactor = { "  0", "  2", "  4", "  6", "  8", "10", "12" };
	private Scroller scroller;
	private float cx2;
	// 用来记住按下时的位置
	private float downX;
	/**
	 * Recorded on ACTION_DOWN only to decide whether the touch started below the date label strip.
	 */
	private float downY;
	/**
	 * Y of the plot's baseline, set in drawBackground and read by onTouchEvent, so it is 0 until
	 * the first draw.
	 */
	private float bottomLine;
	/**
	 * Height of one grid row (plot height / 7), set in drawBackground before drawRow and
	 * drawAbscissa use it.
	 */
	private float averageHeight;
	/**
	 * Horizontal spacing between month columns: two dialog_item_height dimensions plus margin_5.
	 */
	private float averageWidth;
	/**
	 * Day-by-day axis data searched by getCurrentPosition.
	 */
	private ArrayList<abscissaTime> abscissaData;
	private Paint paintBloodSuger;
	private float xPosition;
	/**
	 * X of the vertical centre line; a point released on it is reported to the listener.
	 */
	private float midLine;
	private int measureWidth;
	/**
	 * Records to plot, in the order they are joined by lines; null leaves the plot empty.
	 */
	private ArrayList<PeeDTO> peeRecords;
	private Paint paintLeftLow;
	private Paint paintRightHigh;
	private Paint paintHeartRate;
	private Paint paintRightLow;
	// 位置变化监听
	private PositionChangedListener mListener;
	// 内部接口，用于传递position数据
	public interface PositionChangedListener {
		/**
		 * Receives the index in the list passed to setData of the point that lies on the centre
		 * line after a drag ends.
		 */
		public void onPositionChanged(int mPosition);
	}
	/**
	 * 设置监听
	 * 
	 * @param listener
	 */
	public void setOnPositionChangedListener(PositionChangedListener listener) {
		mListener = listener;
	}
	/**
	 * Each constructor ends up here, so the paints and the Scroller are created exactly once per
	 * view.
	 */
	public PeeYear(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initePaint();
	}

	public PeeYear(Context context, AttributeSet attrs) {

		this(context, attrs, -1);

	}

	public PeeYear(Context context) {
		this(context, null);

	}

	/**
	 * A width or height is kept only when its mode is EXACTLY; in any other mode it becomes 0.
	 * measureWidth still takes the spec size, so layout math can use a width that differs from the
	 * measured one. Each measure pass also resets baseX to one dialog_item_height from the right
	 * edge, which puts the chart back at its starting scroll position.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 测量宽度
		// 获得宽度的MODE和大小
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		// 获得高度的MODE和大小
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
		WindowManager wm = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);

		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		int widthPixels = dm.widthPixels;
		int heightPixels = dm.heightPixels;
		// 测量宽高
		measureHeigth = height;
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);
		midLine = measureWidth / 2;
		averageWidth = (CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils
				.getDimens(R.dimen.margin_5))
				+ CommonUtils.getDimens(R.dimen.dialog_item_height);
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

	/**
	 * Draws the background, the rows and the points in this order; the first step computes the row
	 * height and the baseline that the other two read.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		/**
		 * 1、先画背景 2.画最上面的一行线 3.画图形
		 */
		drawBackground(canvas);
		drawRow(canvas);
		drawAbscissa(canvas);

	}

	/**
	 * On down, a touch below the date strip (baseline + height/20) is left to default View
	 * handling. On move, each step adds the delta since the previous event to baseX, within two
	 * limits. On up, the listener is told which point sits on the centre line. Every handled event
	 * stops the parent from intercepting, so horizontal drags stay with this view, then triggers a
	 * redraw.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			float y=bottomLine+measureHeigth/20;
			if(downY>y){
				return super.onTouchEvent(event);
				
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float moveX = event.getX();
			float dix = moveX - downX;
			totalDix = totalDix + dix;
			// Left-drag limit: once baseX reaches midLine − averageWidth, it snaps back to midLine
			// and the parent may take the gesture. For example, with midLine 540 and averageWidth
			// 250, this happens at baseX ≤ 290.
			if(dix<0&&baseX<=(midLine-averageWidth)){
				baseX=midLine;
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			}
			// 当超过边界的时候
			if (lastPosition >= (CommonUtils.getDimens(R.dimen.padding_10)+averageWidth)
					&& dix > 0) {
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);

			}

			baseX += dix;
			// Moving the reference point makes the next delta incremental, not cumulative from the
			// initial press.
			downX = moveX;


			break;
		case MotionEvent.ACTION_UP:
			if(mListener!=null){
				getCurrentCircle();
			}
			break;
		}

		getParent().requestDisallowInterceptTouchEvent(true);
		invalidate();
		return true;
	}

	/**
	 * Negates x, so a positive value moves the content right, the same direction in which baseX
	 * grows.
	 */
	public void scrollTo(int x) {
		super.scrollTo(-x, 0);

	}

	private int MygetScollX() {
		return -getScrollX();
	}

	/**
	 * While the Scroller reports an animation in progress, each frame applies its current x
	 * through the negated scrollTo and requests another frame.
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
	 * Builds one entry per day of initYear, from January 1 to December 31. Calendar months are
	 * 0-based, so i is stored as i + 1. getActualMaximum gives February 29 days in leap years, for
	 * 366 entries in all.
	 */
	private ArrayList<abscissaTime> getAbscissaData(int initYear) {
		int year = initYear;
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		Calendar cal = Calendar.getInstance();
		for (int i = 0; i <= 11; i++) {
			cal.set(year, i, 1);
			int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
			for (int j = 1; j < days + 1; j++) {
				abscissaTime abscissaTime = new abscissaTime(year, i + 1, j);
				abscissaData.add(abscissaTime);

			}
		}

		return abscissaData;
	}

	/**
	 * Previous point's coordinates, so each new point can be joined to it; all are reset at the
	 * start of every draw.
	 */
	private float mLastCy=-1;//尿液类型的cy
	private float mLastCyLeftLow = -1;
	private float mLastCyLeftHigh = -1;
	private float mLastCyRightHigh = -1;
	private float mLastCyRightLow = -1;

	private float mLastCx = -1;// 上一个点的cx
	private float mLastCxRight = -1;

	/**
	 * For each record, x comes from its month offset to the current month and y from its getPee()
	 * value. Each record is drawn as a circle and joined to the previous record. Every x is stored
	 * in hmPositon against the record's index for getCurrentCircle.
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
		// Cleared each frame so that only positions from the latest layout can match the centre
		// line.
		hmPositon.clear();
		if (peeRecords != null) {
			float cx2 = bottomLine + measureHeigth / 40;
			for (int i = 0; i <= peeRecords.size() - 1; i++) {

				/**
				 * 画出点并且连成折线图
				 */
				paint.setColor(Color.parseColor("#333333"));
				paint.setStrokeWidth(1f);
				paint.setTextSize(CommonUtils
						.getDimens(R.dimen.view_test_text_size));
				PeeDTO healthAddition = peeRecords.get(i);
				String check_date = healthAddition.getCreate_date();
				// 获得月份的偏移量
				int offSet = getMonthOffset(healthAddition);
				float cy = 0;
				int diet = healthAddition.getPee();
				float radio = 8;
				// Each unit of getPee() lifts the point half a row. A value of 4 sits two rows up,
				// on the row labelled 4. Values outside 0 to 12 match no branch and leave cy at 0,
				// the top edge.
				if (diet == 1) {
					cy = (float) (measureHeigth
							- CommonUtils
									.getDimens(R.dimen.dialog_item_height) 
							- (0.5 * averageHeight));

				} else if (diet ==2) {
					cy = (measureHeigth
							- CommonUtils
									.getDimens(R.dimen.dialog_item_height) 
							- (1 * averageHeight));

				} else if (diet == 3) {
					cy = (float) (measureHeigth
							- CommonUtils
									.getDimens(R.dimen.dialog_item_height) 
							- (1.5 * averageHeight));

				} else if (diet == 4) {
					cy = (measureHeigth
							- CommonUtils
									.getDimens(R.dimen.dialog_item_height) 
							- (2 * averageHeight));

				} else if (diet == 5) {
					cy = (float) (measureHeigth
							- CommonUtils
									.getDimens(R.dimen.dialog_item_height) 
							- (2.5 * averageHeight));

				} else if (diet == 6) {
					cy = (measureHeigth
							- CommonUtils
									.getDimens(R.dimen.dialog_item_height) 
							- (3 * averageHeight));
				}else if (diet == 7) {
					cy = (float) (measureHeigth
							- CommonUtils
									.getDimens(R.dimen.dialog_item_height) 
							- (3.5 * averageHeight));
				}else if (diet == 8) {
					cy = (measureHeigth
							- CommonUtils
									.getDimens(R.dimen.dialog_item_height) 
							- (4 * averageHeight));
				}else if (diet == 9) {
					cy = (float) (measureHeigth
							- CommonUtils
									.getDimens(R.dimen.dialog_item_height)
							- (4.5 * averageHeight));
				}else if (diet == 10) {
					cy = (measureHeigth
							- CommonUtils
									.getDimens(R.dimen.dialog_item_height)
							- (5 * averageHeight));
				}else if (diet == 11) {
					cy = (float) (measureHeigth
							- CommonUtils
									.getDimens(R.dimen.dialog_item_height)
							- (5.5 * averageHeight));
				}else if (diet == 12) {
					cy = (measureHeigth
							- CommonUtils
									.getDimens(R.dimen.dialog_item_height)
							- (6 * averageHeight));
				}else if (diet ==0) {
					cy = (measureHeigth
							- CommonUtils
									.getDimens(R.dimen.dialog_item_height) 
									-0*averageHeight);
				}

				float halfMargin = (float) ((1.0) * (CommonUtils
						.getDimens(R.dimen.margin_55) / 2));
				// The point sits padding_30dp to the right of its month label's x. For example,
				// with baseX 1000, padding_20dp 40, offset 2, averageWidth 250 and padding_30dp
				// 60, the point is at 520 and the label at 460.
				cx2 = baseX -CommonUtils.getDimens(R.dimen.padding_20dp)-offSet
						* averageWidth+CommonUtils.getDimens(R.dimen.padding_30dp);
				canvas.drawCircle(cx2, cy, radio, paintBloodSuger);
				hmPositon.put(i, (double) cx2);
				// Lines join records in list order, not in date order, so the caller's ordering
				// shapes the polyline.
				if (i > 0) {
					canvas.drawLine(mLastCx, mLastCy, cx2, cy,
							paintBloodSuger);
				}
				mLastCx = cx2;
				mLastCy = cy;
			}
		}

	}

	/**
	 * Reads the year from characters 0–3 and the month from 5–6 of create_date. Any year other
	 * than the current one is treated as last year. For example, in March a record from November
	 * of last year gives 3 + 12 − 11 = 4, which is label index 4 in getAbscissaData2 (Mar, Feb,
	 * Jan, Dec, Nov).
	 */
	private int getMonthOffset(PeeDTO healthAddition) {
		String check_date = healthAddition.getCreate_date();
		String year = check_date.substring(0, 4);
		String subDate = check_date.substring(5, 7);
		int dataMonth = formatDayAndMonth(subDate);
		
		// 获取当前月
		int currentMonth = getCurrentMonth();
		int yearCuttent = Integer.parseInt(getCurrentTime().substring(0, 4));
		int offSet=0;
		if (yearCuttent==(Integer.parseInt(year))) {
			offSet = currentMonth - dataMonth;
		} else {
			offSet = (currentMonth + 12) - dataMonth;
		}

		return offSet;
	}

	/**
	 * Strips a leading zero from a two-digit month: "07" gives 7 and "11" gives 11. Non-digit
	 * input throws NumberFormatException.
	 */
	private int formatDayAndMonth(String subDate) {
		int dataMonth;
		String day2 = subDate.substring(0, 1);
		if (Integer.parseInt(day2) == 0) {
			dataMonth = Integer.parseInt(subDate.substring(1));
		} else {
			dataMonth = Integer.parseInt(subDate);
		}
		return dataMonth;
	}

	/**
	 * Maps a value to a y position at (value − 2) / 2 rows above the baseline. For example, 7
	 * falls in the ≤ 8 branch: (7 − 6) / 2 + 2 = 2.5 rows up. Values above 16 stay on the
	 * baseline.
	 */
	private float getCy(double checkValue) {

		float cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
		if (checkValue <= 4) {
			cy = (float) (cy - (averageHeight * ((checkValue - 2) / 2)));

		} else if (checkValue <= 6) {
			cy = (float) (cy - (averageHeight * ((checkValue - 4) / 2))
					- averageHeight);

		} else if (checkValue <= 8) {
			cy = (float) (cy - (averageHeight * ((checkValue - 6) / 2)) - 2
					* averageHeight);

		} else if (checkValue <= 10) {
			cy = (float) (cy - (averageHeight * ((checkValue - 8) / 2)) - 3
					* averageHeight);

		} else if (checkValue <= 12) {
			cy = (float) (cy - (averageHeight * ((checkValue - 10) / 2)) - 4
					* averageHeight);

		} else if (checkValue <= 14) {
			cy = (float) (cy - (averageHeight * ((checkValue - 12) / 2)) - 5
					* averageHeight);

		} else if (checkValue <= 16) {
			cy = (float) (cy - (averageHeight * ((checkValue - 14) / 2)) - 6
					* averageHeight);
		}

		return cy;

	}

	/**
	 * Linear search for the first entry with the given month and day; returns -1 when none
	 * matches.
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
	 * 获取当前时间字符串
	 */

	private String getCurrentTime() {
		// Callers read only the date part: year from characters 0–3, month from 5–6 and day from
		// 8–9.
		long currentTimeMillis = System.currentTimeMillis();
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd    hh:mm:ss");

		return sDateFormat.format(new Date(currentTimeMillis));
	}

	/**
	 * 画出横向的行线
	 * 
	 * @param canvas
	 */
	private void drawRow(Canvas canvas) {
		paint.setColor(Color.parseColor("#39C8FF"));
		paint.setStrokeWidth(1f);
		float bilou = (float) (CommonUtils.getDimens(R.dimen.padding_30dp));// 离左边的距离
		float ltline = measureWidth;// 行的结束位置
		// Lines rise from the baseline by one row height each. With a baseline at 700 and a row
		// height of 100, they sit at 700, 600, down to 100. They start after the label column at
		// padding_30dp.
		for (int i = 0; i < rowCharactor.length; i++) {

			paint.setColor(Color.parseColor("#cccccc"));
			paint.setStrokeWidth(1f);
			float line = measureHeigth
					- CommonUtils.getDimens(R.dimen.dialog_item_height) - averageHeight
					* i;
			canvas.drawLine(bilou, line, ltline, line, paint);
			drawCharactor(canvas, averageHeight, i, line);
		}
	}

	/**
	 * 画出纵坐标的字符
	 * 
	 * @param canvas
	 * @param averageHeight
	 * @param i
	 * @param line
	 */
	private void drawCharactor(Canvas canvas, float averageHeight, int i,
			float line) {
		paint.setColor(Color.parseColor("#333333"));
		paint.setStrokeWidth(1f);
		paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
		float bilou = (float) (0);
		// Labels are drawn at the left edge, nudged from their grid line by a tenth of a row and
		// margin_7.
		float line2 = line - averageHeight / 10 + CommonUtils.getDimens(R.dimen.margin_7);
		switch (i) {
		case 0:
			canvas.drawText(rowCharactor[i], bilou, line2, paint);
			break;
		case 1:
			canvas.drawText(rowCharactor[i], bilou, line2, paint);
			break;
		case 2:
			canvas.drawText(rowCharactor[i], bilou, line2, paint);
			break;
		case 3:
			canvas.drawText(rowCharactor[i], bilou, line2, paint);
			break;
		case 4:
			canvas.drawText(rowCharactor[i], bilou, line2, paint);
			break;
		case 5:
			canvas.drawText(rowCharactor[i], bilou, line2, paint);

			break;
		case 6:
			canvas.drawText(rowCharactor[i], bilou, line2, paint);
			break;
		case 7:
			canvas.drawText(rowCharactor[i], bilou, line2, paint);
			break;
		}

	}

	/**
	 * 画出来图形的背景
	 * 
	 * @param canvas
	 */
	private void drawBackground(Canvas canvas) {
		float top = 0;
		float bottom = 0;
		float left = 0;
		float right = 0;
		top = 0;
		bottom = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
		// Stored for onTouchEvent, which uses it to find the date strip below the plot.
		bottomLine = bottom;
		right = measureWidth;
		averageHeight = bottom / rowCharactor.length;
		paint.setColor(Color.parseColor("#ffffff"));

		canvas.drawRect(left, top, right, bottom, paint);
		paint.setColor(Color.parseColor("#ffffff"));

		// White strip height/20 tall under the plot, where the date labels go; touches below it
		// are not treated as drags.
		canvas.drawRect(left, bottom, right, bottom + measureHeigth / 20, paint);
		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeWidth(3f);
		canvas.drawLine((float) (measureWidth / 2), bottom, midLine, 0, paint);
		ArrayList<abscissaTime> abscissaData2 = getAbscissaData2();
		paint.setColor(Color.parseColor("#333333"));
		paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));

		for (int i = 0; i < abscissaData2.size(); i++) {
			float line = bottom + CommonUtils.getDimens(R.dimen.padding_25dp);
			if (i == 0) {
				xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
			} else {
				xPosition = baseX - i
						* averageWidth - CommonUtils.getDimens(R.dimen.padding_20dp);

			}
			// After the loop this holds the x of the oldest label, even when that label is hidden;
			// onTouchEvent uses it for the right-drag limit.
			lastPosition = xPosition;
			// Labels that would overlap the y-axis column are skipped, but their positions still
			// count.
			if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
				int month = abscissaData2.get(i).getMonth();
				int day = abscissaData2.get(i).getDayOfMonth();
				String monStr;
				String dayStr;
				if (month < 10) {
					monStr = "0" + month;
				} else {
					monStr = "" + month;
				}
				if (day < 10) {
					dayStr = "0" + day;
				} else {
					dayStr = "" + day;
				}
				String text = monStr + "/" + dayStr;
				/**
				 * 画出横坐标时间的字符
				 */

				canvas.drawText(text, xPosition, line, paint);
			}

		}

	}

	/**
	 * 
	 * 取月的默认日
	 * 
	 * @param year
	 * @param month
	 * @return 月的最后一天
	 */
	public static int getMonthLastDay(int year, int month) {
		Calendar a = Calendar.getInstance();
		a.set(Calendar.YEAR, year);
		a.set(Calendar.MONTH, month - 1);
		a.set(Calendar.DATE, 1);// 把日期设置为当月第一天
		// roll wraps within the month, so rolling day 1 back by one gives the month's last day
		// without changing the month. For example, month 2 of a leap year gives 29.
		a.roll(Calendar.DATE, -1);// 日期回滚一天，也就是最后一天
		return a.get(Calendar.DATE);
	}

	private ArrayList<abscissaTime> getAbscissaData2() {
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		String currentTime = getCurrentTime();
		int currentYear = Integer.parseInt(currentTime.substring(0, 4));
		int cuMonth = Integer.parseInt(currentTime.substring(5, 7));
		int day = Integer.parseInt(currentTime.substring(8, 10));
		// One label is built per month, from the current month back through January of last year,
		// for getCurrentMonth() + 12 entries. In March that is 15 labels: Mar through Jan of this
		// year, then Dec through Jan of last year. Every entry's day is the first of its month.
		for (int i = 0; i < getCurrentMonth() + 12; i++) {
			abscissaTime abscissaTime = new abscissaTime();
			int monnStack = getCurrentMonth() - i;
			if (monnStack > 0) {
				abscissaTime.setDayOfMonth(1);
				abscissaTime.setMonth(monnStack);
				abscissaTime.setYear(currentYear);

			} else {
				abscissaTime.setDayOfMonth(1);
				// For example, with current month 3 and i = 3, this gives 12, the December that
				// starts last year's labels.
				abscissaTime.setMonth(getCurrentMonth() + 12 - i);
				abscissaTime.setYear(currentYear - 1);
			}
			abscissaData.add(abscissaTime);

		}

		return abscissaData;

	}

	/**
	 * Keeps the list reference itself and redraws.
	 */
	public void setData(ArrayList<PeeDTO> list) {
		peeRecords = list;
		invalidate();

	}

	/**
	 * 获取位于中线上的圆的位置并通知监听
	 */
	private void getCurrentCircle(){
		// Uses positions from the most recent draw. HashMap order is undefined, and every point
		// within ±5 px of midLine is reported, so the listener may fire more than once. Callers
		// check that mListener is non-null before calling this.
		Iterator<Map.Entry<Integer, Double>> iterator;

		if(hmPositon.size()>0){
			iterator = hmPositon.entrySet().iterator();
			while(iterator.hasNext()){
			Map.Entry<Integer, Double> next = iterator.next();
				//如果在该范围内就通知监听
				if (midLine>=(next.getValue()-5)&&midLine<=(next.getValue()+5)) {
					mListener.onPositionChanged(next.getKey());
				}
		}
		}
	}	 
	/**
	 * Sum of all move deltas since the view was created.
	 */
	float totalDix=0;
	float lastPosition = 0;
	/**
	 * Maps a record's index to its x from the latest drawAbscissa.
	 */
	private HashMap<Integer, Double> hmPositon=new HashMap<Integer, Double>();
	/**
	 * 获取当前的日子
	 * @return
	 */
	private int getCurrentDay(){
		// Reads characters 8–9 of the current time and strips a leading zero: "05" gives 5.
		String currentTime = getCurrentTime();
		String day = currentTime.substring(8, 10);
		String day2 = day.substring(0, 1);
		if (Integer.parseInt(day2) == 0) {
			return Integer.parseInt(day.substring(1));
		} else {
			return Integer.parseInt(day);
		}
	}
	/**
	 * 获取当前月份
	 * @return
	 */
	private int getCurrentMonth(){
		// Reads characters 5–6 of the current time and strips a leading zero. Many other methods
		// call it, so its 1–12 range sets the number of label columns.
		String currentTime = getCurrentTime();
		String month = currentTime.substring(5, 7);
		String day2 = month.substring(0, 1);
		if (Integer.parseInt(day2) == 0) {
			return Integer.parseInt(month.substring(1));
		} else {
			return Integer.parseInt(month);
		}
	}

}
