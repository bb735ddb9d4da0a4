/*
 * Draws a scrollable line chart of health readings, mostly blood pressure, with one column per
 * entry laid out from right to left and six columns per view width. Callers pass series through
 * setBloodPressureData or setData, which also works out the vertical scale (mMin,
 * mAverageDistance) and the grid labels whose count sets the row spacing. onMeasure fixes the
 * column width, and onDraw then paints background bands, grid lines and each series in turn. While
 * drawing, blood pressure points outside the banded ranges are stored with their screen positions
 * in mAbnormalList, and onTouchEvent tests taps against that list to notify an
 * AbnormalPointClickedListener.
 */
package com.elvano.healthyarchives.com.jklc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Scroller;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BloodPressurePg;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BloodPressurePgData;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 检测页面的“折线统计曲线”
 */
public class MonitorViewBloodPressure extends View {

	/**
	 * Default labels. Until setData replaces them, their count (nine) is what onDraw divides the
	 * chart height by.
	 */
	private String rowCharactor[] = new String[] { "40", "60", "80", "120",
			"140", "180", "7", "0", "0", };// 横着的数字
	/**
	 * Used whenever the type is temperature. It has eight entries, so the grid gets eight rows.
	 */
	private String rowCharactorTemperature[] = new String[] { "35", "36", "37",
			"38", "39", "40", "41", "42" };// 横着的数字
	/**
	 * This and the next three arrays are fallbacks that setData picks when the series is empty.
	 * Each has seven entries, so the grid then has seven rows.
	 */
	private String rowCharactorBloodPressure[] = new String[] { "60", "70",
			"80", "90", "100", "110", "120" };// 横着的数字
	private String rowCharactorBloodGlu[] = new String[] { "0", "1", "2", "3",
			"4", "5", "6" };// 横着的数字
	private String rowCharactorHeight[] = new String[] { "150", "155", "160",
			"165", "170", "175", "180" };
	private String rowCharactorWeight[] = new String[] { "50", "55", "60",
			"65", "70", "75", "80" };

	/**
	 * paint is shared by the grid, dates and points, so every step sets its own colour and stroke
	 * before drawing. The background paints carry the band colours.
	 */
	private Paint paint, paint1, paint2, paint3, paint4, paintBackground1,
			paintBackground2, paintBackground3;// 画笔
	private Scroller scroller;// 滑动

	/**
	 * Taken from the width spec size even when the mode is not EXACTLY, unlike the measured
	 * dimension.
	 */
	private int measureWidth;// 得到视图的宽
	private int measureHeigth;// 得到视图的高

	/**
	 * Pixel gap between grid rows, recomputed on each draw from bottomLine and the current label
	 * count.
	 */
	private float averageHeight;// 竖直方向平均间距
	/**
	 * Y pixel of the value mMin. Values plot upward from here.
	 */
	private float bottomLine;// 底部的高度

	private float midLine;// 中线
	/**
	 * Width of one column in pixels. Point offsets inside a column treat this width as a 24-hour
	 * day.
	 */
	private float averageWidth;// 普通横向间距
	private float baseX;// 底线x的坐标 x轴的baseX

	private int mSize;// 集合size
	private float downX;
	private float downY;
	/**
	 * mMin and mAverageDistance (value units per grid row) give the mapping y = bottomLine -
	 * (value - mMin) * averageHeight / mAverageDistance, which both the bands and the points use.
	 */
	private int mMax;
	private int mMin;
	private float mAverageDistance;
	private float mDensity;
	private int mType;// 折线图的类型

	/**
	 * Set through setData. When true, columns shift one averageWidth to the left and the first
	 * column's hour spread is reduced to three quarters.
	 */
	private boolean mIsFirst = true;// 是不是第一个
	private boolean mIsLast;// 是不是最后一个

	/**
	 * mLastX and mLastY hold the previous point of the series being drawn. mLastX == 0 means there
	 * is no previous point, so no connecting line is drawn.
	 */
	private float mLastX, mLastX1, mLastX2, mLastX3, mLastX4;// 画线的辅助变量
	private float mLastY, mLastY1, mLastY2, mLastY3, mLastY4;// 画线的辅助变量
	private ArrayList<BloodPressurePgData> mMonitorData = new ArrayList<BloodPressurePgData>();// 有血压数据
	private ArrayList<BloodPressurePgData> mMonitorData1 = new ArrayList<BloodPressurePgData>();
	private ArrayList<BloodPressurePgData> mMonitorData2 = new ArrayList<BloodPressurePgData>();
	private ArrayList<BloodPressurePgData> mMonitorData3 = new ArrayList<BloodPressurePgData>();
	private ArrayList<BloodPressurePgData> mMonitorData4 = new ArrayList<BloodPressurePgData>();
	/**
	 * Rebuilt on every blood pressure draw with copies of out-of-range points and their pixel
	 * positions. onTouchEvent reads it to hit-test taps.
	 */
	private ArrayList<Object> mAbnormalList = new ArrayList<Object>();// 异常数据集合
	private PositionChangedListener mListener;// 位置改变监听
	private AbnormalPointClickedListener mAbnormalListener;// 异常点被点击监听
	private float xPosition;// 位置值
	float totalDix = 0;// 总长度
	float lastPosition = 0;
	/**
	 * 3 draws every series, 2 only right-side series and heart rate, and 1 only left-side series
	 * and heart rate. Any other value plots no blood pressure points.
	 */
	private int mRightOrLeft = 3;
	private boolean mShowLeftHigh = true;
	private boolean mShowLeftLow = true;
	private boolean mShowRightHigh = true;
	private boolean mShowRightLow = true;

	/**
	 * The flags take effect on the next draw. This method does not request one itself.
	 */
	public void setShowLines(boolean leftHigh, boolean leftLow, boolean rightHigh, boolean rightLow) {
		mShowLeftHigh = leftHigh;
		mShowLeftLow = leftLow;
		mShowRightHigh = rightHigh;
		mShowRightLow = rightLow;
	}

	public MonitorViewBloodPressure(Context context, AttributeSet attrs,
			int defStyle) {
		// Every constructor ends here, so paints, the scroller and the density are always ready
		// before measuring or drawing.
		super(context, attrs, defStyle);
		initePaint();
	}

	public MonitorViewBloodPressure(Context context, AttributeSet attrs) {
		// Passes -1 as defStyle. The two-argument constructor is the one used when inflating from
		// XML.
		this(context, attrs, -1);
	}

	public MonitorViewBloodPressure(Context context) {
		this(context, null);
	}

	/**
	 * 测量
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		// Each dimension stays 0 unless its mode is EXACTLY, so the view needs fixed or
		// match_parent sizes to show anything.
		int width = 0;
		int height = 0;
		if (widthMode == MeasureSpec.EXACTLY) {
			// 填屏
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
		int widthPixels = dm.widthPixels;
		int heightPixels = dm.heightPixels;
		measureHeigth = height;
		// measureWidth comes from the spec size rather than from width, so columns still get laid
		// out when the measured width is 0.
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);
		midLine = measureWidth / 2;
		// measureWidth / 6 is integer division before the float conversion. For example, 1080
		// gives 180 and 1000 gives 166.
		averageWidth = measureWidth / 6;
		baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);

	}

	private void initePaint() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintBackground1 = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintBackground2 = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintBackground3 = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.parseColor("#1698CC"));
		scroller = new Scroller(getContext());
		// Density converts the dp offsets used for the date rows and the bottom margin into
		// pixels.
		mDensity = getContext().getResources().getDisplayMetrics().density;

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Leaves 60dp under the chart for the day, month and year rows, which are drawn 20, 35 and
		// 50dp below bottomLine.
		bottomLine = measureHeigth - 60 * mDensity;
		// For example, bottomLine 400 with eight labels gives 50px per row. Because setData
		// changes the label count, the spacing depends on the last data set.
		averageHeight = bottomLine / rowCharactor.length;

		// Order matters: bands go first so the grid lines and series lines paint over them.
		drawBackground(canvas);// 画背景颜色
		drawRow(canvas);// 画横线
		drawAbscissa(canvas);// 画折线

	}

	/**
	 * 事件处理
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Only ACTION_DOWN is handled. Returning true claims every event, including moves and ups,
		// for this view.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			if (mAbnormalList.size() > 0) {
				LogUtil.e("mAbnormalList = ", mAbnormalList.toString());
				// Every abnormal point within a 40 by 40 pixel square around the tap notifies the
				// listener, so overlapping points give several callbacks for one tap.
				for (int i = 0; i < mAbnormalList.size(); i++) {
					Object o = mAbnormalList.get(i);
					BloodPressurePg bloodpressure = (BloodPressurePg) o;
					float viewPositionX = bloodpressure.getViewPositionX();
					float viewPositionY = bloodpressure.getViewPositionY();
					LogUtil.e("downX ", downX + "");
					LogUtil.e("downY ", downY + "");
					LogUtil.e("bloodpressure ", bloodpressure.toString() + "");
					// Compares raw view coordinates with positions stored at draw time. These are
					// the same pixel space that canvas drawing used.
					if (downX < viewPositionX + 20 && downX > viewPositionX - 20) {// 如果点击的位置在异常点的范围内
						if (downY < viewPositionY + 20 && downY > viewPositionY - 20) {
							if (mAbnormalListener != null) {
								mAbnormalListener.onAbnormalPointClicked(bloodpressure);
							}
						}
					}
				}
			}
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * 用来移动，一直滑动的
	 * 
	 * @param x
	 */
	public void scrollTo(int x) {
		// Overloads View.scrollTo(int, int) with the sign flipped, so a positive x moves the
		// content right.
		super.scrollTo(-x, 0);// 应该是负数
	}

	private int MygetScollX() {
		// Inverts the sign that scrollTo(int) applied, so callers get back the positive offset
		// they set.
		return -getScrollX();// 系统得出的该值是负数，因此此方法将用来处理转为正数
	}

	@Override
	public void computeScroll() {
		// Called during drawing. While the scroller animation runs, each step applies its x
		// through the negating overload and requests another frame until computeScrollOffset
		// returns false.
		if (scroller.computeScrollOffset()) {
			int currX = scroller.getCurrX();
			scrollTo(currX);
			invalidate();
		}

	}

	/**
	 * 画折线
	 * 
	 * @param canvas
	 */
	private void drawAbscissa(Canvas canvas) {
		// The line state is reset before each series so the first point of one series is not
		// joined to the last point of the one before.
		mLastY = 0;
		mLastX = 0;
		if (mMonitorData != null) {
			if (mType == OtherConstants.LIPIDSDTO) {
				paintLineAndCircle(canvas, mMonitorData, "总胆固醇", true);
				mLastY = 0;
				mLastX = 0;
				paintLineAndCircle(canvas, mMonitorData1, "甘油三酯", false);
				mLastY = 0;
				mLastX = 0;
				paintLineAndCircle(canvas, mMonitorData2, "高密度脂蛋白", false);
				mLastY = 0;
				mLastX = 0;
				paintLineAndCircle(canvas, mMonitorData3, "低密度脂蛋白", false);
			} else if (mType == OtherConstants.BLOODGLUCOSE) {
				paintLineAndCircle(canvas, mMonitorData, "monitor_bloodglucose_before_meal", true);
				mLastY = 0;
				mLastX = 0;
				paintLineAndCircle(canvas, mMonitorData1, "monitor_bloodglucose_after_meal", false);
			} else if (mType == OtherConstants.BLOODPRESSURE) {
				// Only the blood pressure path clears the list. Positions recorded by this draw
				// then replace those from the previous draw before any tap is checked.
				mAbnormalList.clear();// 清空异常点数据集合
				// Each series is drawn only when its show flag is set. The line state is still
				// reset after each one either way.
				if (mShowLeftHigh)
					paintLineAndCircle(canvas, mMonitorData, "monitor_left_high", true);// 左压高
				mLastY = 0;
				mLastX = 0;
				if (mShowLeftLow)
					paintLineAndCircle(canvas, mMonitorData1, "monitor_left_low", true);// 左压低
				mLastY = 0;
				mLastX = 0;
				if (mShowRightHigh)
					paintLineAndCircle(canvas, mMonitorData2, "monitor_right_high", true);// 右压高
				mLastY = 0;
				mLastX = 0;
				if (mShowRightLow)
					paintLineAndCircle(canvas, mMonitorData3, "monitor_right_low", true);// 右压低
				mLastY = 0;
				mLastX = 0;
			} else {
				// Other chart types use a single series with an empty type name.
				paintLineAndCircle(canvas, mMonitorData, "", true);
			}
		}
	}

	/**
	 * 画日期、数据点以及点之间的连线
	 * 
	 * @param canvas
	 * @param datas
	 * @param type
	 * @param isDrawDate
	 */
	private void paintLineAndCircle(Canvas canvas, ArrayList<BloodPressurePgData> datas, String type, boolean isDrawDate) {
		// One column per entry. The x position depends on mIsFirst, mIsLast and, for blood
		// pressure, the gap in original list positions between neighbouring entries.
		for (int i = 0; i <= datas.size() - 1; i++) {
			paint.setColor(getResources().getColor(R.color.black333));
			paint.setStrokeWidth(1);// 折线的宽度
			paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
			BloodPressurePgData bloodPressurePgData = datas.get(i);
			String date = bloodPressurePgData.getCreateDate();
			if (ExitApplication.isDebug) {
			}
			// Three fixed rows under bottomLine, so the date stacks as day, month, year beneath
			// each column.
			float startDayY = bottomLine + 20 * mDensity;// 画时间 日 的基准高度
			float startMonthY = bottomLine + 35 * mDensity;// 画时间 月 的基准高度
			float startYearY = bottomLine + 50 * mDensity;// 画时间 年 的基准高度

			float startX;
			if (mIsFirst) {
				// On the first page columns start one width in from the right edge. With width
				// 1080 and column 180, i = 0 sits at 900 and i = 5 at 0.
				startX = measureWidth - (i + 1) * averageWidth;
				if (mType == OtherConstants.BLOODPRESSURE) {
					if (i == datas.size() - 1) {
						// When a seventh entry ends the first page, it is placed left of x = 0
						// according to how many original positions separate it from the previous
						// entry. For example, a gap of 2 gives -360 with 180px columns.
						if (i == 6) {
							int originalListPosition1 = (bloodPressurePgData.getList().get(0)).getOriginalListPosition();// 第i个的原始位置
							BloodPressurePgData bloodPressurePgData1 = datas.get(i - 1);
							List<BloodPressurePg> listBloodpressure2 = bloodPressurePgData1.getList();
							int originalListPosition2 = listBloodpressure2.get(0).getOriginalListPosition();// 第i-1个的原始位置
							int gap = originalListPosition1 - originalListPosition2;
							startX = 0 - gap * averageWidth;
						}
					}
				}
			} else {// 不是第一个
				if (mType == OtherConstants.BLOODPRESSURE) {
					if (i == 0) {// 第一个时,i的位置
						// Reads datas.get(1) and the first item of both lists, so this path
						// expects at least two entries with non-empty lists.
						int originalListPosition1 = (bloodPressurePgData.getList().get(0)).getOriginalListPosition();// 第i个的原始位置
						BloodPressurePgData bloodPressurePgData1 = datas.get(1);
						List<BloodPressurePg> listBloodpressure2 = bloodPressurePgData1.getList();
						int originalListPosition2 = listBloodpressure2.get(0).getOriginalListPosition();// 第i+1个的原始位置
						// Counts the skipped original positions between the first two entries. For
						// example, positions 5 and 8 give gap 2, so with width 1080 and column 180
						// the first column goes to 1440, off the right edge.
						int gap = originalListPosition2 - originalListPosition1 - 1;// 这是指多出的值
						startX = measureWidth + gap * averageWidth;
					} else if (mIsLast) {
						// On the last page columns start at the right edge: i = 1 at 900 for width
						// 1080.
						startX = measureWidth - i * averageWidth;
					} else {
						if (i == datas.size() - 1) {
							// An eighth entry at the end of a middle page is pushed left of x = 0
							// by its original-position gap, the same way as the seventh entry on
							// the first page.
							if (i == 7) {
								int originalListPosition1 = (bloodPressurePgData.getList().get(0)).getOriginalListPosition();// 第i个的原始位置
								BloodPressurePgData bloodPressurePgData1 = datas.get(i - 1);
								List<BloodPressurePg> listBloodpressure2 = bloodPressurePgData1.getList();
								int originalListPosition2 = listBloodpressure2.get(0).getOriginalListPosition();// 第i-1个的原始位置
								int gap = originalListPosition1 - originalListPosition2;
								startX = 0 - gap * averageWidth;
							} else {
								startX = measureWidth - i * averageWidth;
							}
						} else {
							startX = measureWidth - i * averageWidth;
						}

					}
				} else {

					startX = measureWidth - i * averageWidth;
				}

			}

			// Expects a date with the year in characters 0 to 3, the month in 5 to 6 and the day
			// from 8 on. A shorter string would make substring throw.
			if (!TextUtils.isEmpty(date) && isDrawDate) {
				String year = date.substring(0, 4);
				String month = date.substring(5, 7);
				String day = date.substring(8);

				canvas.drawText(day + "日", startX, startDayY, paint);// 画底部时间
				canvas.drawText(month + "月", startX, startMonthY, paint);
				canvas.drawText(year + "年", startX, startYearY, paint);
			}

			// Pixels per value unit. For example, 50px rows with mAverageDistance 14 give about
			// 3.57px per mmHg.
			float average1 = averageHeight / mAverageDistance;
			List<BloodPressurePg> list = bloodPressurePgData.getList();
			// Points and lines are drawn only for the blood pressure type. For other types this
			// loop only draws the dates.
			if (mType == OtherConstants.BLOODPRESSURE) {// 血压检测
				if (list != null) {

					for (int j = 0; j <= list.size() - 1; j++) {
						BloodPressurePg bloodpressure = list.get(j);
						String check_time = bloodpressure.getCheckTimeBp();
						String diastolic_pressure = bloodpressure.getDiastolicPressure();
						String systolic_pressure = bloodpressure.getSystolicPressure();
						String heart_rate = bloodpressure.getHeartRate();
						int pose = bloodpressure.getPose();

						// Skips a reading that can't be plotted on this series. Left series drop
						// pose 2 readings, right series drop pose 1, and a pressure series also
						// drops an empty or "0" value. The heart-rate series skips only on an
						// empty or "0" rate, and an unmatched series name skips nothing.
						if (TextUtils.equals(type, "monitor_left_high") ? (
								pose == 2 || TextUtils.equals("0", systolic_pressure) || TextUtils.isEmpty(systolic_pressure)) :
								TextUtils.equals(type, "monitor_left_low") ? (
										pose == 2 || TextUtils.equals("0", diastolic_pressure) || TextUtils
												.isEmpty(diastolic_pressure)) :
										TextUtils.equals(type, "monitor_right_high") ? (
												pose == 1 || TextUtils.equals("0", systolic_pressure) ||
														TextUtils.isEmpty(systolic_pressure)) :
												TextUtils.equals(type, "monitor_right_low") ? (
														pose == 1 || TextUtils.equals("0", diastolic_pressure) ||
																TextUtils.isEmpty(diastolic_pressure)) :
														TextUtils.equals(type, "monitor_heartrate") &&
																(
																TextUtils.equals("0", heart_rate) ||
																		TextUtils.isEmpty(heart_rate))) {
							continue;
						}

						// Reads "hour:minute". A leading zero is removed before parsing each part.
						// A time without a colon would fail at split[1].
						String[] split = check_time.split(":");
						int hour = 0;
						int minute = 0;
						if (split[0].startsWith("0") && split[0].length() > 1) {
							hour = Integer.parseInt(split[0].substring(1));
						} else {
							hour = Integer.parseInt(split[0]);// 这是小时
						}
						if (split[1].startsWith("0")) {
							minute = Integer.parseInt(split[1].substring(1));// 这是分钟
						} else {
							minute = Integer.parseInt(split[1]);// 这是分钟
						}

						// Offsets the point inside its column by the time of day. For example,
						// with column 180, 12:30 gives 90 + 3.75 + 8, so the point sits at startX
						// + 101.75.
						float pointStartX = (hour * averageWidth / 24 + startX) + (minute * averageWidth / 1440) + 8;
						if (mIsFirst && i == 0) {

							// The first column of the first page uses three quarters of the width
							// for hours, which keeps late readings clear of the next column.
							pointStartX = (hour * (averageWidth * 3 / 4) / 24 + startX) + (minute * averageWidth / 1440) + 8;
						}

						// Picks the field and colour for this series. v stays 0 for an unmatched
						// type, which places the point on bottomLine.
						float v = 0;
						float pressureF = 0;
						if (TextUtils.equals(type, "monitor_left_high")) {
							pressureF = Float.parseFloat(systolic_pressure);
							v = pressureF - mMin;
							paint.setColor(getResources().getColor(R.color.view_pressure_left_high));
						} else if (TextUtils.equals(type, "monitor_left_low")) {
							pressureF = Float.parseFloat(diastolic_pressure);
							v = pressureF - mMin;
							paint.setColor(getResources().getColor(R.color.view_pressure_left_low));
						} else if (TextUtils.equals(type, "monitor_right_high")) {
							pressureF = Float.parseFloat(systolic_pressure);
							v = pressureF - mMin;
							paint.setColor(getResources().getColor(R.color.view_pressure_right_high));
						} else if (TextUtils.equals(type, "monitor_right_low")) {
							pressureF = Float.parseFloat(diastolic_pressure);
							v = pressureF - mMin;
							paint.setColor(getResources().getColor(R.color.view_pressure_right_low));
						} else if (TextUtils.equals(type, "monitor_heartrate")) {
							pressureF = Float.parseFloat(heart_rate);
							v = pressureF - mMin;
							paint.setColor(getResources().getColor(R.color.view_pressure_heart_rate));
						}

						// For example, 120 mmHg with mMin 61 and 3.57px per unit plots about 211px
						// above bottomLine.
						float pointStartY = bottomLine - v * average1;
						// All-series mode. High series use the systolic limits and low series the
						// diastolic limits, and heart-rate points get the plain radius.
						if (mRightOrLeft == 3) {
							if (TextUtils.equals(type, "monitor_left_high") || TextUtils
									.equals(type, "monitor_right_high")) {
								// A systolic value above 140 or below 90 is drawn at radius 12
								// instead of 8. Its position and index j are written onto the
								// reading, and a copy goes into mAbnormalList for tap tests.
								if (pressureF > 140 || pressureF < 90) {// 如果大于140或者小于90，那么点会变大。
									bloodpressure.setViewPositionX(pointStartX);
									bloodpressure.setViewPositionY(pointStartY);
									bloodpressure.setSonListPosition(j);
									BloodPressurePg bg = getANewPressure(
											bloodpressure, pointStartX, pointStartY);
									mAbnormalList.add(bg);
									canvas.drawCircle(pointStartX, pointStartY, 12, paint);
								} else {
									canvas.drawCircle(pointStartX, pointStartY, 8, paint);
								}
							}
							if (TextUtils.equals(type, "monitor_right_low") || TextUtils
									.equals(type, "monitor_left_low")) {
								// A diastolic value above 90 or below 60 is enlarged and recorded
								// the same way.
								if (pressureF > 90 || pressureF < 60) {// 如果大于90或者小于60，那么点会变大。
									bloodpressure.setViewPositionX(pointStartX);
									bloodpressure.setViewPositionY(pointStartY);
									bloodpressure.setSonListPosition(j);
									BloodPressurePg bg = getANewPressure(
											bloodpressure, pointStartX, pointStartY);
									mAbnormalList.add(bg);
									canvas.drawCircle(pointStartX, pointStartY, 12, paint);
								} else {
									canvas.drawCircle(pointStartX, pointStartY, 8, paint);
								}
							} else {
								canvas.drawCircle(pointStartX, pointStartY, 8, paint);
							}

							// Joins this point to the previous one in the same series, then makes
							// this point the previous one.
							if (mLastX != 0) {
								canvas.drawLine(pointStartX, pointStartY, mLastX, mLastY, paint);// 画一个点和上一个点的连线
							}
							mLastX = pointStartX;
							mLastY = pointStartY;
						} else if (mRightOrLeft == 2) {
							if (TextUtils.equals(type, "monitor_right_high") || TextUtils
									.equals(type, "monitor_right_low") || TextUtils
									.equals(type, "monitor_heartrate")) {
								if (TextUtils.equals(type, "monitor_left_high") || TextUtils
										.equals(type, "monitor_right_high")) {
									if (pressureF > 140 || pressureF < 90) {// 如果大于140或者小于90，那么点会变大。
										bloodpressure.setViewPositionX(pointStartX);
										bloodpressure.setViewPositionY(pointStartY);
										bloodpressure.setSonListPosition(j);
										BloodPressurePg bg = getANewPressure(
												bloodpressure, pointStartX, pointStartY);
										mAbnormalList.add(bg);
										canvas.drawCircle(pointStartX, pointStartY, 12, paint);
									} else {
										canvas.drawCircle(pointStartX, pointStartY, 8, paint);
									}
								}
								if (TextUtils.equals(type, "monitor_right_low") || TextUtils
										.equals(type, "monitor_left_low")) {
									if (pressureF > 90 || pressureF < 60) {// 如果大于90或者小于60，那么点会变大。
										bloodpressure.setViewPositionX(pointStartX);
										bloodpressure.setViewPositionY(pointStartY);
										bloodpressure.setSonListPosition(j);
										BloodPressurePg bg = getANewPressure(
												bloodpressure, pointStartX, pointStartY);
										mAbnormalList.add(bg);
										canvas.drawCircle(pointStartX, pointStartY, 12, paint);
									} else {
										canvas.drawCircle(pointStartX, pointStartY, 8, paint);
									}
								} else {
									canvas.drawCircle(pointStartX, pointStartY, 8, paint);
								}

								if (mLastX != 0) {
									canvas.drawLine(pointStartX, pointStartY, mLastX, mLastY, paint);// 画一个点和上一个点的连线
								}
								mLastX = pointStartX;
								mLastY = pointStartY;
							}
						} else if (mRightOrLeft == 1) {
							if (TextUtils.equals(type, "monitor_left_high") || TextUtils
									.equals(type, "monitor_left_low") || TextUtils
									.equals(type, "monitor_heartrate")) {
								if (TextUtils.equals(type, "monitor_left_high") || TextUtils
										.equals(type, "monitor_right_high")) {
									if (pressureF > 140 || pressureF < 90) {// 如果大于140或者小于90，那么点会变大。
										bloodpressure.setViewPositionX(pointStartX);
										bloodpressure.setViewPositionY(pointStartY);
										bloodpressure.setSonListPosition(j);
										BloodPressurePg bg = getANewPressure(
												bloodpressure, pointStartX, pointStartY);
										mAbnormalList.add(bg);
										canvas.drawCircle(pointStartX, pointStartY, 12, paint);
									} else {
										canvas.drawCircle(pointStartX, pointStartY, 8, paint);
									}
								}
								if (TextUtils.equals(type, "monitor_right_low") || TextUtils
										.equals(type, "monitor_left_low")) {
									if (pressureF > 90 || pressureF < 60) {// 如果大于90或者小于60，那么点会变大。
										bloodpressure.setViewPositionX(pointStartX);
										bloodpressure.setViewPositionY(pointStartY);
										bloodpressure.setSonListPosition(j);
										BloodPressurePg bg = getANewPressure(
												bloodpressure, pointStartX, pointStartY);
										mAbnormalList.add(bg);
										canvas.drawCircle(pointStartX, pointStartY, 12, paint);
									} else {
										canvas.drawCircle(pointStartX, pointStartY, 8, paint);

									}
								} else {
									canvas.drawCircle(pointStartX, pointStartY, 8, paint);
								}

								if (mLastX != 0) {
									canvas.drawLine(pointStartX, pointStartY, mLastX, mLastY, paint);// 画一个点和上一个点的连线
								}
								mLastX = pointStartX;
								mLastY = pointStartY;

							}
						}
					}
				}

			}

		}
	}

	@NonNull
	private BloodPressurePg getANewPressure(BloodPressurePg bloodpressure, float pointStartX, float pointStartY) {
		BloodPressurePg bg = new BloodPressurePg();
		bg.setCheckTimeBp(bloodpressure.getCheckTimeBp());
		bg.setDiastolicPressure(bloodpressure.getDiastolicPressure());
		bg.setDiet(bloodpressure.getDiet());
		bg.setDrugDtoList(bloodpressure.getDrugDtoList());
		bg.setEmotionList(bloodpressure.getEmotionList());
		bg.setHeartRate(bloodpressure.getHeartRate());
		bg.setOriginalListPosition(bloodpressure.getOriginalListPosition());
		bg.setPose(bloodpressure.getPose());
		bg.setSonListPosition(bloodpressure.getSonListPosition());
		bg.setSportsDto(bloodpressure.getSportsDto());
		bg.setType(bloodpressure.getType());
		bg.setSystolicPressure(bloodpressure.getSystolicPressure());
		bg.setViewPositionX(pointStartX);
		bg.setViewPositionY(pointStartY);
		return bg;
	}

	@Nullable
	private ArrayList<Bloodglucose> parseToListBloodglucose(Map<String, Object> map, ArrayList<Bloodglucose> listBloodglucose2) {
		Set<Map.Entry<String, Object>> entries1 = map.entrySet();
		Iterator<Map.Entry<String, Object>> iterator1 = entries1.iterator();
		while (iterator1.hasNext()) {
			Map.Entry<String, Object> next = iterator1.next();
			Object value = next.getValue();
			Gson gson1 = new Gson();
			String s1 = gson1.toJson(value);
			listBloodglucose2 = gson1.fromJson(s1, new TypeToken<ArrayList<Bloodglucose>>() {
			}.getType());
		}
		return listBloodglucose2;
	}

	@Nullable
	private ArrayList<Bloodpressure> parseToListBloodpressure(Map<String, Object> map, ArrayList<Bloodpressure> listBloodprssure) {
		Set<Map.Entry<String, Object>> entries1 = map.entrySet();
		Iterator<Map.Entry<String, Object>> iterator1 = entries1.iterator();
		while (iterator1.hasNext()) {
			Map.Entry<String, Object> next = iterator1.next();
			Object value = next.getValue();
			Gson gson1 = new Gson();
			String s1 = gson1.toJson(value);
			listBloodprssure = gson1.fromJson(s1, new TypeToken<ArrayList<Bloodpressure>>() {
			}.getType());
		}
		return listBloodprssure;
	}

	/**
	 * 画横线
	 * 
	 */
	private void drawRow(Canvas canvas) {

		float startX = 0;
		float stopX = measureWidth;

		// One horizontal line per label, from bottomLine upward. Eight labels give lines at
		// bottomLine through bottomLine - 7 * averageHeight.
		for (int i = 0; i < rowCharactor.length; i++) {
			paint.setColor(getResources().getColor(R.color.blackCC));
			paint.setStrokeWidth(1);// 横线
			float startY = bottomLine - (averageHeight * i);
			float stopY = startY;
			canvas.drawLine(startX, startY, stopX, stopY, paint);

		}

	}

	/**
	 * 画出背景等区别
	 * 
	 * @param canvas
	 */
	private void drawBackground(Canvas canvas) {
		float left = 0;
		float right = measureWidth;
		// Glucose bands are drawn only when there is data. The rectangles span 11.1 to 7.8, 7.8 to
		// 6.1 and 6.1 to 3.9 on the value axis.
		if (mType == OtherConstants.BLOODGLUCOSE && mMonitorData.size() > 0) {
			paintBackground1.setColor(getResources().getColor(R.color.view_background_glucose1));
			paintBackground2.setColor(getResources().getColor(R.color.view_background_glucose2));
			paintBackground3.setColor(getResources().getColor(R.color.view_background_glucose3));
			float average = averageHeight / mAverageDistance;
			float backgroud1 = 11.1f;
			float backgroud2 = 7.8f;
			float backgroud3 = 6.1f;
			float backgroud4 = 3.9f;
			float backgroudStartY1 = bottomLine - (backgroud1 - mMin) * average;
			float backgroudStartY2 = bottomLine - (backgroud2 - mMin) * average;
			float backgroudStartY3 = bottomLine - (backgroud3 - mMin) * average;
			float backgroudStartY4 = bottomLine - (backgroud4 - mMin) * average;
			canvas.drawRect(left, backgroudStartY1, right, backgroudStartY2,
					paintBackground1);
			canvas.drawRect(left, backgroudStartY2, right, backgroudStartY3,
					paintBackground2);
			canvas.drawRect(left, backgroudStartY3, right, backgroudStartY4,
					paintBackground3);
		} else if (mType == OtherConstants.BLOODPRESSURE) {
			paintBackground1.setColor(getResources().getColor(R.color.view_background_pressure1));
			paintBackground2.setColor(getResources().getColor(R.color.view_background_pressure2));
			float average = averageHeight / mAverageDistance;
			float backgroud1 = 140;
			float backgroud2 = 90;
			float backgroud3 = 60;
			// Pressure bands cover 140 to 90 and 90 to 60. For example, with mMin 60 and 3.57px
			// per unit, 140 maps to about 286px above bottomLine.
			float backgroudStartY1 = bottomLine - (backgroud1 - mMin) * average;
			float backgroudStartY2 = bottomLine - (backgroud2 - mMin) * average;
			float backgroudStartY3 = bottomLine - (backgroud3 - mMin) * average;
			canvas.drawRect(left, backgroudStartY1, right, backgroudStartY2,
					paintBackground1);
			canvas.drawRect(left, backgroudStartY2, right, backgroudStartY3,
					paintBackground2);
		}

	}

	// 注意设置最大值规则
	public void setData(ArrayList<BloodPressurePgData> data, double maxNumber,
			double minNumber, boolean isFirst, boolean isLast, int type) {
		// Stores the type and page flags, then derives mMin, mMax and mAverageDistance for that
		// type. The labels are rebuilt from the result before a redraw is requested.
		mType = type;
		mIsFirst = isFirst;
		mIsLast = isLast;
		mMonitorData = data;
		// Temperature keeps its fixed labels, and mMin is 35.
		if (type == OtherConstants.TEMPERATURE) {
			rowCharactor = rowCharactorTemperature;
			mMin = 35;
		} else if (type == OtherConstants.LIPIDSDTO) {// 如果是血脂
			// mMax snaps up to 8, 16, 24 or 32. Above 32 it keeps its previous value. The step is
			// an integer: 16 / 8 gives 2.
			if (maxNumber <= 8) {
				mMax = 8;
			} else if (maxNumber <= 16) {
				mMax = 16;
			} else if (maxNumber <= 24) {
				mMax = 24;
			} else if (maxNumber <= 32) {
				mMax = 32;
			}
			mMin = 0;
			mAverageDistance = (mMax - mMin) / 8;
		} else if (type != OtherConstants.BLOODGLUCOSE) {
			if (type == OtherConstants.BLOODPRESSURE) {// 血压
				// Rounds up to the next ten: 163 becomes 170. The adjustment below then sets mMax
				// to maxNumber + 10 truncated, so 163 gives 173.
				mMax = (int) ((Math.floor(maxNumber / 10) + 1) * 10);
				// One ten below the floor: 72 gives (7 - 1) * 10 = 60. A negative result is
				// clamped to 0.
				mMin = (int) ((Math.floor(minNumber / 10) - 1) * 10);
				// 对值的调整
				if (mMax + 10 <= maxNumber || mMax + 10 >= maxNumber) {
					mMax = (int) (maxNumber + 10);
				}
				// A maximum of 140 or less becomes 150, so the 140 band edge stays inside the
				// chart.
				if (mMax <= 140) {
					mMax = 150;
				}
				mAverageDistance = 0;
				// 对值的调整
				if (mMin <= 0) {
					mMin = 0;
				}

				// Raises mMin one step at a time, while still below minNumber, until the range
				// divides by 8. With mMax 173, 60 gives 113 with a remainder, and 61 gives 112, so
				// the step is 14. If no value fits, mMin is left at the last one tried.
				for (int i = mMin; i < minNumber; i++) {
					mMin = i;
					int remainder = (mMax - mMin) % 8;
					int quotient = (mMax - mMin) / 8;
					if (remainder == 0) {
						mAverageDistance = quotient;
						break;
					}
				}

				// Otherwise mMax grows until the range divides evenly by 8. The loop ends within
				// eight steps.
				if (mAverageDistance == 0) {
					for (int i = mMax; ; i++) {
						mMax = i;
						int remainder = (mMax - mMin) % 8;
						int quotient = (mMax - mMin) / 8;
						if (remainder == 0) {
							mAverageDistance = quotient;
							break;
						}
					}
				}

			} else {
				// Other types follow the same scaling without the blood pressure adjustments to
				// mMax.
				mMax = (int) ((Math.floor(maxNumber / 10) + 1) * 10);
				mMin = (int) ((Math.floor(minNumber / 10) - 1) * 10);
				// 对值的调整
				mAverageDistance = 0;
				// 对值的调整
				if (mMin <= 0) {
					mMin = 0;
				}

				for (int i = mMin; i < minNumber; i++) {
					mMin = i;
					int remainder = (mMax - mMin) % 8;
					int quotient = (mMax - mMin) / 8;
					if (remainder == 0) {
						mAverageDistance = quotient;
						break;
					}
				}

				if (mAverageDistance == 0) {
					for (int i = mMax; ; i++) {
						mMax = i;
						int remainder = (mMax - mMin) % 8;
						int quotient = (mMax - mMin) / 8;
						if (remainder == 0) {
							mAverageDistance = quotient;
							break;
						}
					}
				}
			}
		} else {
			// Glucose maximum snaps to 14, 18, 26 or 34 over a fixed minimum of 2. Above 34 it
			// keeps its previous value.
			if (maxNumber <= 13) {
				mMax = 14;
			} else if (maxNumber <= 17) {
				mMax = 18;
			} else if (maxNumber <= 25) {
				mMax = 26;
			} else if (maxNumber <= 34) {
				mMax = 34;
			}
			mMin = 2;
			mAverageDistance = (float) ((double)(mMax - mMin) / 8);
			// Rounds the step to one decimal: 12 / 8 gives 1.5. The US symbols make the output use
			// a dot, so Float.parseFloat accepts it whatever the device locale.
			DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
			mAverageDistance = Float.parseFloat(df.format(mAverageDistance));
		}

		if (type != OtherConstants.TEMPERATURE) {
			// Eight labels mMin + step * i, so the grid has eight rows. Values under 100 get two
			// leading spaces.
			String strs[] = new String[8];// 存储纵轴刻度数字
			for (int i = 0; i < strs.length; i++) {
				float label = mMin + mAverageDistance * i;
				if (label < 100) {
					strs[i] = "  " + label;
				} else {
					strs[i] = "" + label;
				}
			}
			rowCharactor = strs;
		}

		// 下面是在不存在数据的情况下
		if (mMonitorData.size() == 0) {
			if (type == OtherConstants.LIPIDSDTO || type == OtherConstants.BLOODGLUCOSE) {// 表示血糖，血脂
				rowCharactor = rowCharactorBloodGlu;
			} else if (type == OtherConstants.WEIGHTDTO) {
				rowCharactor = rowCharactorWeight;
			} else if (type == OtherConstants.HEIGHTDTO) {// 表示身高
				rowCharactor = rowCharactorHeight;
			} else if (type == OtherConstants.WAISTLINEDTO) {// 体重
				rowCharactor = rowCharactorWeight;
			} else if (type == OtherConstants.BLOODPRESSURE) {
				rowCharactor = rowCharactorBloodPressure;
			}
		}
		// postInvalidate lets this be called off the UI thread. Drawing happens on the next frame.
		postInvalidate();

	}

	public void setBloodPressureData(ArrayList<BloodPressurePgData> monitorData,
									 ArrayList<BloodPressurePgData> monitorData1,
									 ArrayList<BloodPressurePgData> monitorData2,
									 ArrayList<BloodPressurePgData> monitorData3,
									 ArrayList<BloodPressurePgData> monitorData4, double maxNumber, double minNumber,
									 boolean isFirst, boolean isLast, int type, int rightOrLeft) {
		// All series are stored before setData runs, because setData requests the redraw that
		// reads them. mRightOrLeft also has to be set first for the same reason.
		this.mMonitorData = monitorData;
		this.mMonitorData1 = monitorData1;
		this.mMonitorData2 = monitorData2;
		this.mMonitorData3 = monitorData3;
		this.mMonitorData4 = monitorData4;
		this.mRightOrLeft = rightOrLeft;
		paint1.setColor(getResources().getColor(R.color.view_create_glucose1));
		paint2.setColor(getResources().getColor(R.color.view_create_glucose2));
		paintBackground1.setColor(getResources().getColor(R.color.view_background_pressure1));
		paintBackground2.setColor(getResources().getColor(R.color.view_background_pressure2));
		// Scaling and labels come from the maxNumber and minNumber given by the caller, not from
		// the series contents.
		setData(monitorData, maxNumber, minNumber, isFirst, isLast, type);
	}

	/**
	 * 设置位置监听
	 * 
	 * @param listener
	 */
	public void setOnPositionChangedListener(PositionChangedListener listener) {
		mListener = listener;
	}

	/**
	 * 设置血压异常点的监听器
	 * 
	 * @param listener
	 */
	public void setOnAbnormalPointClickedListener(
			AbnormalPointClickedListener listener) {
		mAbnormalListener = listener;

	}

	/**
	 * Only stored by setOnPositionChangedListener.
	 */
	public interface PositionChangedListener {
		public abstract void onPositionChanged(int position);
	}

	/**
	 * Receives the BloodPressurePg copy recorded for each abnormal point hit by a tap.
	 */
	public interface AbnormalPointClickedListener {
		public abstract void onAbnormalPointClicked(Object point);
	}

}
