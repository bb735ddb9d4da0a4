/*
 * A day-by-day blood pressure chart that slides horizontally under a fixed centre line. setData
 * supplies one list of readings per day. onDraw paints a band with five labelled reference lines
 * and a date strip, then for each day draws a date and two circles placed by getCy from the first
 * reading's high and low pressure. onTouchEvent shifts baseX by each drag step and redraws; on
 * finger lift, the index of any day whose circles lie within 5 px of the centre line goes to the
 * listener. Sizes come from the screen height, and bottomLine is only set during drawing.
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
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.BloodPressureAndHeartRate;
import com.elvano.healthyarchives.com.jklc.entity.abscissaTime;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 
 * 血压图表 圆点随手指移动
 * 
 */
public class BloodPressure extends View {

	/**
	 * The last entry is drawn nearest baseX and each earlier one a day-width further left; only
	 * each day's first reading is shown.
	 */
	private ArrayList<ArrayList<BloodPressureAndHeartRate>> dayRecords;// 有数据的天数集合
	private ArrayList<abscissaTime> abscissaData;// 横坐标日期集合

	private float xPosition;
	private Paint paint;
	/**
	 * midLine is the fixed centre x and baseX the moving anchor for the last day. bottomLine and
	 * averageHeight, one sixth of bottomLine per pressure band, are set in drawBackground.
	 * averageWidth is the gap between days.
	 */
	private float midLine, bottomLine, averageHeight, averageWidth, baseX;
	/**
	 * measureHeigth holds the screen height in pixels, taken in onMeasure, not the height given to
	 * this view.
	 */
	private int measureWidth, measureHeigth;
	/**
	 * Labels for the reference lines from bottom to top; row k sits where getCy places
	 * rowCharactor[k].
	 */
	private String[] rowCharactor = new String[] { "60", "80", "120", "140", "180" };
	/**
	 * Summed on every move, including moves refused at the limits.
	 */
	float totalDix = 0;
	/**
	 * x of the day at index 1 from the last draw, used to stop rightward drags; it stays 0 until
	 * such a day has been drawn.
	 */
	float lastPosition = 0;
	private Scroller scroller;
	private float downX, downY;
	private PositionChangedListener mListener;
	/**
	 * Day index to circle centre x from the last draw; cleared in setData and read on finger lift.
	 */
	private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();// 记录每个圆的对应位置

	public BloodPressure(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initePaint();
	}

	public BloodPressure(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public BloodPressure(Context context) {
		this(context, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		WindowManager mManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		mManager.getDefaultDisplay().getMetrics(dm);
		int mScreenWidth = dm.widthPixels;
		measureHeigth = dm.heightPixels;
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);

		midLine = measureWidth / 2;
		averageWidth = measureWidth / 8;
		// Makes the last day's centre, xPosition + averageWidth / 7 + measureHeigth / 80, land
		// exactly on midLine; it is recomputed on each measure, which drops any drag.
		baseX = midLine - measureHeigth / 80;

	}

	private void initePaint() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.parseColor("#1698CC"));
		scroller = new Scroller(getContext());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawBackground(canvas);
		drawRow(canvas);// 画有小数值的5条线
		drawAbscissa(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			// Presses below the date strip, which ends at bottomLine + measureHeigth / 20, go to
			// default handling.
			if (downY > (bottomLine + measureHeigth / 20)) {
				return super.onTouchEvent(event);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (mListener != null) {// 当手指抬起的时候，表明有可能有一个圆触发点选事件
				getCurrentCircle();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float moveX = event.getX();
			float dix = moveX - downX;// 每次move产生的距离
			totalDix += dix;// 累计移动距离
			// Leftward drag is refused once baseX is a full day-width left of centre, and baseX
			// snaps back to midLine.
			if (dix < 0 && baseX <= midLine - averageWidth) {// 从右向左移动到头
				baseX = midLine;
				ToastUtil.showToast("右边没有数据了");
				return super.onTouchEvent(event);
			}
			// Rightward drag is refused once the day at index 1 sits a day-width right of centre,
			// which leaves index 0 near the line.
			if (lastPosition >= midLine + averageWidth && dix > 0) {// 从左向右移动
				ToastUtil.showToast("这边没有数据了");
				return super.onTouchEvent(event);
			}
			baseX += dix;// 移动中心线位置
			downX = moveX;

			break;
		}
		invalidate();
		return true;// 捕获到事件
	}

	/**
	 * Negates x before the view scroll; MygetScollX reverses the same sign.
	 */
	public void scrollTo(int x) {
		super.scrollTo(-x, 0);
	}

	private int MygetScollX() {
		return -getScrollX();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			int x = scroller.getCurrX();
			scrollTo(x);
			invalidate();
		}
	}

	/**
	 * One entry per calendar day of the year; Calendar months are 0-based, hence monthNum + 1, and
	 * getActualMaximum supplies each month's length, leap years included.
	 */
	private ArrayList<abscissaTime> getAbscissaData(int year) {
		ArrayList<abscissaTime> data = new ArrayList<abscissaTime>();
		@SuppressWarnings("unused")
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");// 设置日期格式
		Calendar calandar = Calendar.getInstance();// 获得一个日历
		for (int monthNum = 0; monthNum <= 11; monthNum++) {
			calandar.set(year, monthNum, 1);// 设置年份和月份，month+1
			int no = calandar.getActualMaximum(Calendar.DAY_OF_MONTH);
			for (int num = 1; num < no + 1; num++) {
				abscissaTime time = new abscissaTime(year, monthNum + 1, num);
				data.add(time);
			}
		}
		return data;
	}

	private void drawAbscissa(Canvas canvas) {
		if (dayRecords != null) {
			float start = bottomLine + measureHeigth / 40;
			// Walking backwards gives the last day offset 0, and index 0 ends furthest left.
			for (int i = dayRecords.size() - 1; i >= 0; i--) {
				paint.setColor(Color.parseColor("#3A3A3A"));
				paint.setStrokeWidth(1);
				paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
				ArrayList<BloodPressureAndHeartRate> day = dayRecords.get(i);// 每天有数据的集合
				// An empty day list ends the whole pass, so lower-indexed days are not drawn in
				// that frame.
				if (day.size() == 0)
					return;
				BloodPressureAndHeartRate vo = day.get(0);
				String date = vo.getCheck_date();
				// Expects check_date laid out like yyyy-MM-dd: characters 5-6 are the month and
				// everything from 8 on is the day, shown as MM/dd.
				String year = date.substring(0, 4);
				String month = date.substring(5, 7);
				String day1 = date.substring(8);
				String realDate = month + "/" + day1;
				// With averageWidth 135, the day two before the last is drawn 270 px left of the
				// last.
				xPosition = baseX - averageWidth / 7 - (dayRecords.size() - 1 - i) * averageWidth;
				if (i == 1) {
					lastPosition = xPosition;
				}
				canvas.drawText(realDate, xPosition, start, paint);
				float cx = xPosition + averageWidth / 7 + measureHeigth / 80;// 圆心的x位置
				String highBloodPressureStr = vo.getHighBloodPressure();
				double highBloodPressure = 0;
				// A missing reading becomes 0, which getCy places on bottomLine.
				if (highBloodPressureStr != null) {
					highBloodPressure = Double.parseDouble(highBloodPressureStr);
				}
				String lowBloodPressureStr = vo.getLowBloodPressure();
				double lowBloodPressure = 0;
				if (lowBloodPressureStr != null) {
					lowBloodPressure = Double.parseDouble(lowBloodPressureStr);
				}
				float radio = 10;
				float cy = getCy(highBloodPressure);
				paint.setColor(Color.WHITE);
				// Both circles share this centre x, which getCurrentCircle checks on finger lift.
				hmPositon.put(i, Double.valueOf(cx));

				canvas.drawCircle(cx, cy, radio, paint);

				cy = getCy(lowBloodPressure);

				paint.setColor(Color.RED);
				canvas.drawCircle(cx, cy, radio, paint);
				if (ExitApplication.isDebug) {

				}
			}
		}

	}

	/**
	 * @param value 血压值
	 * @return 对应的y坐标
	 */
	private float getCy(double value) {
		// Piecewise bands of one averageHeight each: up to 60, 60-80, 80-120, 120-140, 140-180,
		// then 20 per band above 180. For 100 this gives bottomLine - averageHeight * 0.5 -
		// averageHeight * 2, halfway between the 80 and 120 lines.
		float cy = bottomLine;// 样本底部位置
		if (value <= 60) {
			cy = (float) (cy - averageHeight * (value / 60));// 60下面一个单位
		} else if (value <= 80) {
			cy = (float) (cy - averageHeight * ((value - 60) / 20) - averageHeight);// 60-80一个单位
		} else if (value <= 120) {
			cy = (float) (cy - averageHeight * ((value - 80) / 40) - averageHeight * 2);// 80-120一个单位
		} else if (value <= 140) {
			cy = (float) (cy - averageHeight * ((value - 120) / 20) - averageHeight * 3);// 120-140一个单位
		} else if (value <= 180) {
			cy = (float) (cy - averageHeight * ((value - 140) / 40) - averageHeight * 4);// 140-180一个单位
		} else {
			cy = (float) (cy - averageHeight * ((value - 180) / 20) - averageHeight * 5);// 180以上
		}
		return cy;

	}

	/**
	 * 查找指定月日在横坐标中的位置
	 * 
	 * @param month
	 * @param day
	 */
	private int getCurrentPosition(int month, int day) {
		// Linear search that returns the first index matching month and day, or -1; the year is
		// not compared.
		int position = -1;// 起始位置
		for (int i = 0; i < abscissaData.size(); i++) {
			if (abscissaData.get(i).month == month && abscissaData.get(i).dayOfMonth == day) {
				position = i;
				break;
			}
		}
		return position;
	}

	private String getCurrentTime() {
		long time = System.currentTimeMillis();
		// hh is a 12-hour field and the pattern has no AM/PM marker.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
		return format.format(new Date(time));
	}

	private void drawRow(Canvas canvas) {
		paint.setColor(Color.parseColor("#39C8FF"));
		paint.setStrokeWidth(2);
		// Equals averageHeight, measureHeigth / 3 / 6, up to integer rounding, so line num sits at
		// the height getCy gives for rowCharactor[num].
		float average = measureHeigth / 18;
		float startX = 0;
		float stopX = measureWidth;
		for (int num = 0; num < 5; num++) {
			paint.setColor(Color.parseColor("#39C8FF"));
			paint.setStrokeWidth(2);

			float startY = measureHeigth / 3 - (num + 1) * average;
			float stopY = startY;
			canvas.drawLine(startX, startY, stopX, stopY, paint);
			drawCharactor(canvas, average, num, startY);
		}

	}

	private void drawCharactor(Canvas canvas, float average, int num, float startY) {
		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeWidth(2);
		paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
		// Labels sit at nine tenths of the width, a tenth of the line spacing above their line.
		float startX = measureWidth - measureWidth / 10;
		startY -= average / 10;
		switch (num) {
		case 0:
			canvas.drawText(rowCharactor[num], startX, startY, paint);
			break;
		case 1:
			canvas.drawText(rowCharactor[num], startX, startY, paint);
			break;
		case 2:
			canvas.drawText(rowCharactor[num], startX, startY, paint);
			break;
		case 3:
			canvas.drawText(rowCharactor[num], startX, startY, paint);
			break;
		case 4:
			canvas.drawText(rowCharactor[num], startX, startY, paint);
			break;
		default:
			break;
		}

	}

	private void drawBackground(Canvas canvas) {
		float left = 0;
		float top = 0;
		float right = measureWidth;
		// Computed here during drawing, so this must precede drawRow and drawAbscissa, and touch
		// bounds depend on a draw having run.
		bottomLine = measureHeigth / 3;
		averageHeight = bottomLine / 6f;// 每个单位的高度
		paint.setColor(Color.parseColor("#1698CC"));
		canvas.drawRect(left, top, right, bottomLine, paint);
		// 绘制底部的月 日 时间的灰色方框
		paint.setColor(Color.parseColor("#EAEAEA"));
		canvas.drawRect(left, bottomLine, right, bottomLine + measureHeigth / 20, paint);

		// 绘制中划线标尺
		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeWidth(3);
		// Fixed vertical marker from bottomLine up to measureHeigth / 25; it does not move with
		// baseX.
		canvas.drawLine(measureWidth / 2, bottomLine, midLine, measureHeigth / 25, paint);
	}

	public void setData(ArrayList<ArrayList<BloodPressureAndHeartRate>> values) {
		this.dayRecords = values;
		// Drops centres of days that may no longer exist before the next draw refills the map.
		hmPositon.clear();
		invalidate();
	}

	private void getCurrentCircle() {
		if (hmPositon.size() > 0) {
			Iterator<Map.Entry<Integer, Double>> iterator = hmPositon.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<Integer, Double> entry = iterator.next();
				// Every stored centre within 5 px of midLine is reported to the listener by its
				// day index.
				if (midLine >= (entry.getValue() - 5) && midLine <= (entry.getValue() + 5)) {
					mListener.onPositionChanged(entry.getKey());
				}
			}
		}
	}

	public void setOnPositionChangedListener(PositionChangedListener listener) {
		mListener = listener;
	}

	public interface PositionChangedListener {
		public void onPositionChanged(int position);
	}

}
