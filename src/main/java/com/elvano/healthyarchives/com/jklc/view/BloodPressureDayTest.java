/*
 * Draws a horizontally draggable chart of blood-pressure and heart-rate readings: value grid lines
 * with labels, an eight-day date strip along the bottom, and dots joined by lines for each arm's
 * diastolic and systolic values plus heart rate. setData stores the readings and rebuilds the
 * label range (mMin, mSize) that getCyBySize maps values through. onMeasure fixes the width,
 * midLine, the column step averageWidth and the starting baseX. onDraw must run drawBackground
 * first, because it sets bottomLine and averageHeight for the other two draw steps. Drags in
 * onTouchEvent shift baseX, which moves every column; on release, dot x positions saved during the
 * last draw are matched against midLine and reported to the listener.
 */
package com.elvano.healthyarchives.com.jklc.view;

import android.annotation.SuppressLint;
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

/**
 * 血压图
 */
public class BloodPressureDayTest extends View
{
	/**
	 * 血压数据
	 */
	private ArrayList<HealthAddition> bloodGlucoseList;
	/**
	 * 上一次按下时的X坐标
	 */
	private float downX;
	/**
	 * Y of the last press; presses below the date strip are handed to super without starting a
	 * drag.
	 */
	private float downY;
	/*
	 * 测量得到的高度和宽度
	 */
	private int measureHeigth;
	private int measureWidth;
	/**
	 * 正中间分割线
	 */
	private float midLine;
	/*
	 * 行线与base距离
	 */
	private float averageHeight;
	/*
	 * 行列线平均宽度
	 */
	private float averageWidth;
	/*
	 * 最右侧刻度的基准X坐标
	 */
	private float baseX;

	private float cx2;

	/*
	 * 滑动总距离
	 */
	float totalDix = 0;

	/**
	 * x坐标数组
	 */
	private ArrayList<abscissaTime> abscissaData;
	/*
	 * 刻度的x坐标
	 */
	private float xPosition;

	/**
	 * 画笔
	 */
	private Paint paint;

	/**
	 * 滚动
	 */
	private Scroller scroller;
	/**
	 * 血压竖坐标
	 */
	private String[] rowCharactor1 = new String[] { "  50", "  60", "  70", "  80", "  90", "100", "110", "120", "130", "140",
			"150" };
	private String[] rowCharactor2 = new String[] { "  50", "  60", "  70", "  80", "  90", "100", "110", "120", "130", "140",
			"150", "160" };
	private String[] rowCharactor3 = new String[] { "  50", "  60", "  70", "  80", "90", "100", "110", "120", "130", "140",
			"150", "160", "170" };
	private String[] rowCharactor4 = new String[] { "  50", "  60", "  70", "80", "90", "100", "110", "120", "130", "140",
			"150", "160", "170", "180" };
	private String[] rowCharactor5 = new String[] { "  50", "  60", "  70", "80", "90", "100", "110", "120", "130", "140",
			"150", "160", "170", "180", "190" };
	private String[] rowCharactor6 = new String[] { "  50", "  60", "  70", "80", "90", "100", "110", "120", "130", "140",
			"150", "160", "170", "180", "190", "200" };

	/**
	 * X of the oldest (last) date label from the latest drawBackground, used by onTouchEvent to
	 * stop rightward drags.
	 */
	float lastPosition = 0;
	/**
	 * Y of the lowest grid line, recomputed on every draw from the measured height.
	 */
	private float bottomLine;

	/**
	 * 圆点位置与对应的 position
	 */
	private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();

	/**
	 * 纵坐标范围
	 */
	private int mMin;
	/**
	 * Value range rounded outward to multiples of 10 by setData; zero until setData is called.
	 */
	private int mMax;
	/**
	 * Number of 10-unit bands between mMin and mMax, which is also the index of the top label.
	 */
	private int mSize;

	/**
	 * 心率值
	 */
	private Paint paintHeartRate;
	/**
	 * 画线
	 */
	private Paint paintLeftLow;
	private Paint paintLeftHigh;
	private Paint paintRightLow;
	private Paint paintRightHigh;
	/**
	 * 位置变化回调
	 */
	private PositionChangedListener mListener;

	/**
	 * 记录x上一个点的坐标
	 */
	private float mLastCx;
	/**
	 * -1 marks "no previous point yet", so the first dot of each series draws no connecting line.
	 */
	private float mLastCyHeart = -1;

	private float mLastCxLeft = -1, mLastCxRight = -1;
	private float mLastCyLeftLow = -1;
	private float mLastCyLeftHigh = -1;
	private float mLastCyRightLow = -1, mLastCyRightHigh = -1;

	/**
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public BloodPressureDayTest(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initePaint();
	}

	public BloodPressureDayTest(Context context, AttributeSet attrs)
	{
		// Passes -1 as the default style attribute.
		this(context, attrs, -1);
	}

	public BloodPressureDayTest(Context context)
	{
		this(context, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		int width = 0, height = 0;
		// Only an EXACTLY spec sets a size; under any other mode the measured width or height
		// stays 0.
		if (widthMode == MeasureSpec.EXACTLY)
		{// 指定了父布局的宽度大小
			width = widthSize;
		}
		if (heightMode == MeasureSpec.EXACTLY)
		{
			height = heightSize;
		}
		setMeasuredDimension(width, height);
		WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(dm);
		int widthPixel = dm.widthPixels;
		int heightPixel = dm.heightPixels;
		measureHeigth = height;
		// Taken from the spec size whatever its mode, so the drawing width can differ from the
		// measured width set above.
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);
		midLine = measureWidth / 2;
		// Horizontal step between neighbouring columns, shared by the date labels and the data
		// dots.
		averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils.getDimens(R.dimen.margin_5);
		// Resets the right-hand anchor on every measure, which also drops any drag offset made so
		// far.
		baseX = (measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height));
	}

	/**
	 * 初始化画笔
	 */
	private void initePaint()
	{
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
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		drawBackground(canvas);
		drawRow(canvas);
		drawAbscissa(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			// 按下时，保留X坐标
			downX = event.getX();
			downY = event.getY();
			// The band below bottomLine, measureHeigth / 20 tall, is the date strip; touches there
			// are not treated as drags.
			if (downY > bottomLine + measureHeigth / 20)
			{
				return super.onTouchEvent(event);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float moveX = (event.getX());
			// Incremental delta, because downX is moved to the current x after each handled move.
			float dix = (moveX - downX);
			totalDix = totalDix + dix;
			// A leftward drag stops once baseX is at or left of midLine - averageWidth; baseX then
			// snaps back to midLine. For example, with width 1000 and averageWidth 60, the limit
			// is 440 and baseX becomes 500.
			if (dix < 0 && baseX <= (midLine - averageWidth))
			{
				// 当最左边超过中间时
				baseX = midLine;
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			}
			else if (!(lastPosition < (averageWidth + CommonUtils.getDimens(R.dimen.padding_10))) && dix > 0)
			{
				// 列与最左边正好相差一个单位
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			}
			else
			{
				// 若在滑动时
				baseX += dix;
			}
			downX = moveX;
			break;
		case MotionEvent.ACTION_UP:
			if (mListener != null)
			{
				// Only called with a listener set, because getCurrentCircle calls mListener
				// without checking it.
				getCurrentCircle();
			}
			break;
		default:
			break;
		}
		// Keeps the parent from taking over the gesture while this view handles it.
		getParent().requestDisallowInterceptTouchEvent(true);
		invalidate();
		return true;
	}

	public void scrollTo(int x)
	{
		// The offset is negated, so a positive x shifts the content to the right.
		super.scrollTo(-x, 0);
	}

	private int MygetScollX()
	{
		return -getScrollX();
	}

	@Override
	public void computeScroll()
	{
		// While the Scroller is still animating, its current x is applied through the negated
		// scrollTo and another frame is requested.
		if (scroller.computeScrollOffset())
		{
			int currX = scroller.getCurrX();
			// 设置图标偏移的位置
			scrollTo(currX);
			// 重绘
			invalidate();
		}
	}

	/**
	 * 生成日数据
	 */
	@SuppressLint("SimpleDateFormat")
	private ArrayList<abscissaTime> getAbscissaData(int year)
	{
		// Builds one entry per calendar day of the given year, with 1-based months; a leap year
		// gives 366 entries.
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		Calendar mycal = Calendar.getInstance(); // 创建一个日历引用
		int days = -1;
		for (int i = 0; i <= 11; i++)
		{
			// 批量将日历也传统造表一样翻到某年某月，再查看这个月看到底有多少天。
			mycal.set(year, i, 1);
			// Calendar months are 0-based here, which is why the entry stores i + 1.
			days = mycal.getActualMaximum(Calendar.DATE);
			for (int j = 1; j < days + 1; j++)
			{
				abscissaTime abscissaTime = new abscissaTime(year, i + 1, j);
				abscissaData.add(abscissaTime);
			}
		}
		return abscissaData;
	}

	/**
	 * 画数据点和连线
	 * 
	 * @param canvas
	 */
	private void drawAbscissa(Canvas canvas)
	{
		// Resets all previous-point markers on each draw, so lines never join points from an
		// earlier frame.
		mLastCyLeftLow = -1;
		mLastCyLeftHigh = -1;
		mLastCyRightHigh = -1;
		mLastCyRightLow = -1;
		mLastCyHeart = -1;

		mLastCx = -1;
		mLastCxLeft = -1;
		mLastCxRight = -1;
		hmPositon.clear();

		if (bloodGlucoseList != null)
		{
			float baseLine = bottomLine + measureHeigth / 40;
			for (int i = 0; i <= (bloodGlucoseList.size() - 1); i++)
			{
				paint.setColor(Color.parseColor("#3A3A3A"));
				paint.setStrokeWidth(1);
				paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
				HealthAddition healthAdditionempBean = bloodGlucoseList.get(i);
				String check_time = healthAdditionempBean.getCheck_time();// yyyy-MM-dd HH:mm
				if (TextUtils.isEmpty(check_time))
				{
					continue;
				}
				// check_time must be at least 13 characters with the hour digits at positions
				// 11–12, or substring or parseInt throws.
				int hour = Integer.parseInt(check_time.substring(11, 13));// HH
				float cyHour = (float) ((hour / 24.0) * (CommonUtils.getDimens(R.dimen.margin_55) / 2));
				// Record 0 sits 20dp left of baseX and each later record one averageWidth further
				// left. This is the same x as date label i in drawBackground. For example, with
				// baseX 940, padding 40 and step 60, record 2 is at 780.
				float cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - i * averageWidth;
				// Each value goes through its string form and is parsed, so any value whose text
				// is not an integer throws NumberFormatException.
				int heartRate = Integer.parseInt(healthAdditionempBean.getHeart_rate() + "");// 心率
				int diastolic = Integer.parseInt(healthAdditionempBean.getDiastolic_pressure() + "");// 低压
				int systolic = Integer.parseInt(healthAdditionempBean.getSystolic_pressure() + "");// 高压
				int arm = healthAdditionempBean.getArm();// 1为左手，2则为右手

				// Arm 1 and arm 2 each have their own pair of series; for any other arm value only
				// the heart-rate dot is drawn.
				if (arm == 1)
				{
					float cyLeftLow = getCyBySize(diastolic);
					float cyLeftHigh = getCyBySize(systolic);
					canvas.drawCircle(cx, cyLeftLow, 8, paintLeftLow);
					canvas.drawCircle(cx, cyLeftHigh, 8, paintLeftHigh);
					// Lines join to the previous record of the same arm, skipping records of the
					// other arm in between.
					if (i > 0 && mLastCyLeftHigh != -1 && mLastCyLeftLow != -1)
					{
						canvas.drawLine(mLastCxLeft, mLastCyLeftLow, cx, cyLeftLow, paintLeftLow);
						canvas.drawLine(mLastCxLeft, mLastCyLeftHigh, cx, cyLeftHigh, paintLeftHigh);
					}
					mLastCyLeftLow = cyLeftLow;
					mLastCyLeftHigh = cyLeftHigh;
					mLastCxLeft = cx;
				}
				else if (arm == 2)
				{
					float cyRightLow = getCyBySize(diastolic);
					float cyRightHigh = getCyBySize(systolic);
					canvas.drawCircle(cx, cyRightLow, 8, paintRightLow);
					canvas.drawCircle(cx, cyRightHigh, 8, paintRightHigh);
					// Low and high markers are always set together, so checking the high one is
					// enough.
					if (i > 0 && mLastCyRightHigh != -1)
					{
						canvas.drawLine(mLastCxRight, mLastCyRightLow, cx, cyRightLow, paintRightLow);
						canvas.drawLine(mLastCxRight, mLastCyRightHigh, cx, cyRightHigh, paintRightHigh);
					}
					mLastCyRightLow = cyRightLow;
					mLastCyRightHigh = cyRightHigh;
					mLastCxRight = cx;
				}

				float cyHeartRate = getCyBySize(heartRate);
				canvas.drawCircle(cx, cyHeartRate, 8, paintHeartRate);
				if (i > 0 && mLastCyHeart != -1)
				{
					canvas.drawLine(mLastCx, mLastCyHeart, cx, cyHeartRate, paintHeartRate);
				}
				mLastCx = cx;
				mLastCyHeart = cyHeartRate;
				// Keyed by list index; records skipped for an empty check_time get no entry.
				hmPositon.put(i, (double) cx);

				if (ExitApplication.isDebug)
				{
				}
			}
		}
	}

	/**
	 * 获取记录日期与现在的差距（以天为单位）
	 * 
	 * @param healthAdditionempBean
	 * @return
	 */
	private int getI1Dimen(HealthAddition healthAdditionempBean)
	{
		// Returns the number of days from the record's create_date to today. Same-year dates up to
		// three months back are handled, and across a year change only October to December records
		// are. Any other case returns -1.
		String check_date = healthAdditionempBean.getCreate_date();// yyyy-MM-dd HH:mm
		String strYear = check_date.substring(0, 4);
		String strMonth = check_date.substring(5, 7);
		// Takes everything after the second dash, so create_date must end right after the day
		// digits or parsing the day fails.
		String strDay = check_date.substring(8);
		int iMonth = formatDayAndMonth(strMonth);
		int iDay = formatDayAndMonth(strDay);
		int nowMonth = getCurrentMonth();
		int nowDay = getCurrentDay();
		String nowYear = getCurrentTime().substring(0, 4);
		int dayNums = -1;
		if (TextUtils.equals(strYear, nowYear))
		{
			if (iMonth == nowMonth)
			{
				dayNums = (nowDay - iDay);
			}
			else if (iMonth == nowMonth - 1)
			{
				// Previous month: days left in that month plus today's day. For example, on Mar 5,
				// 2023, a record from Feb 25 gives 28 - 25 + 5 = 8.
				int monthday2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), nowMonth - 1);
				dayNums = (monthday2 - iDay + nowDay);
			}
			else if (iMonth == nowMonth - 2)
			{
				int monthday1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), nowMonth - 1);
				int monthday2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), nowMonth - 2);
				// Rest of the older month, plus all of the month in between, plus today's day. For
				// example, on Mar 5, 2023, Jan 20 gives 31 - 20 + 5 + 28 = 44.
				dayNums = (monthday2 - iDay + nowDay + monthday1);
			}
			else if (iMonth == nowMonth - 3)
			{
				int monthday1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), nowMonth - 1);
				int monthday2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), nowMonth - 2);
				int monthday3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), nowMonth - 3);
				dayNums = (monthday3 - iDay + nowDay + monthday1 + monthday2);
			}
		}
		else
		{
			if (iMonth == 10)
			{
				int monthday1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 10);
				int monthday2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
				int monthday3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
				// Adds the rest of October of last year, all of November and December, then
				// today's day.
				dayNums = (monthday1 - iDay + nowDay + monthday2 + monthday3);
			}
			else if (iMonth == 11)
			{
				if (nowMonth == 1)
				{
					int monthday1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
					int monthday2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					dayNums = (monthday1 - iDay + nowDay + monthday2);
				}
				else if (nowMonth == 2)
				{
					int monthday1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), nowMonth - 1);
					int monthday2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
					int monthday3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					dayNums = (monthday2 - iDay + nowDay + monthday1 + monthday3);
				}
			}
			else if (iMonth == 12)
			{
				if (nowMonth == 1)
				{
					int monthday2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					dayNums = (monthday2 - iDay + nowDay);
				}
				else if (nowMonth == 2)
				{
					int monthday1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), nowMonth - 1);
					int monthday2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					dayNums = (monthday2 - iDay + nowDay + monthday1);
				}
				else if (nowMonth == 3)
				{
					int monthday1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), nowMonth - 1);
					int monthday2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), nowMonth - 2);
					int monthday3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
					dayNums = (monthday3 - iDay + nowDay + monthday1 + monthday2);
				}
			}
		}
		return dayNums;
	}

	/**
	 * 将日期中的月份或者天由01变成1 02变成2 30 变成 30
	 * 
	 * @param text
	 * @return
	 */
	private int formatDayAndMonth(String text)
	{
		int iMonth = 0;
		// The first character must be a digit. Examples: "07" gives 7 and "30" gives 30.
		String sMonth = text.substring(0, 1);
		if (Integer.parseInt(sMonth) == 0)
		{
			text = text.substring(1);
			iMonth = Integer.parseInt(text);
		}
		else
		{
			iMonth = Integer.parseInt(text);
		}
		return iMonth;
	}

	/**
	 * 根据数值获取基于左下角的Y轴坐标(旧方法获取cy的方法，已舍弃，使用getCyBySize）
	 * 
	 * @param checkValue
	 * @return
	 */
	@SuppressWarnings("unused")
	private float getCy(double checkValue)
	{
		// Maps six value bands onto one averageHeight each, though the bands span 20 or 40 units.
		// For example, 100 falls in 80–120 at 0.5, so y = bottomLine - 2.5 * averageHeight.
		float cy = bottomLine;
		if (checkValue <= 60)
		{
			// 40~60
			cy -= averageHeight * ((checkValue - 40) / 20);
		}
		else if (checkValue <= 80)
		{
			// 60~80
			cy = (float) (cy - averageHeight * ((checkValue - 60) / 20) - averageHeight);
		}
		else if (checkValue <= 120)
		{
			// 80~120
			cy = (float) (cy - averageHeight * ((checkValue - 80) / 40) - averageHeight * 2);
		}
		else if (checkValue <= 140)
		{
			// 120~140
			cy = (float) (cy - averageHeight * ((checkValue - 120) / 20) - averageHeight * 3);
		}
		else if (checkValue <= 180)
		{
			// 140~180
			cy = (float) (cy - averageHeight * ((checkValue - 140) / 40) - averageHeight * 4);
		}
		else
		{
			// 180以上
			cy = (float) (cy - averageHeight * ((checkValue - 180) / 20) - averageHeight * 5);
		}
		return cy;
	}

	/**
	 * 根据数值大小获取基于左下角的Y坐标
	 * 
	 * @param checkValue
	 * @return
	 */
	private float getCyBySize(double checkValue)
	{
		// Band i covers (mMin + 10i, mMin + 10(i+1)] and is one averageHeight tall, so value mMin
		// + 10i lands exactly on grid line i.
		float cy = bottomLine;
		for (int i = 0; i <= mSize; i++)
		{
			if (checkValue <= mMin + (i + 1) * 10 && checkValue > mMin + i * 10)
			{
				// For example, with mMin 50 a value of 125 falls in band 7, so y = bottomLine -
				// 0.5 * averageHeight - 7 * averageHeight.
				cy = (float) (cy - averageHeight * ((checkValue - mMin - i * 10) / 10) - (i * averageHeight));
				break;
			}
		}
		// Values at or below mMin, or above mMin + 10(mSize + 1), match no band and stay on
		// bottomLine.
		return cy;
	}

	/**
	 * 找到指定日期所在的位置
	 * 
	 * @param month
	 * @param day
	 * @return
	 */
	private int getCurrentPosition(int month, int day)
	{
		// Linear search that returns the first index with a matching month and day, or -1; the
		// year is not compared.
		int dayOfMonth = -1;
		for (int i = 0; i < abscissaData.size(); i++)
		{
			if (abscissaData.get(i).month == month && abscissaData.get(i).dayOfMonth == day)
			{
				dayOfMonth = i;
				break;
			}
		}
		return dayOfMonth;
	}

	/**
	 * 获取现在的时间
	 * 
	 * @return yyyy-MM-dd    hh:mm:ss
	 */
	@SuppressLint("SimpleDateFormat")
	private String getCurrentTime()
	{
		long time = System.currentTimeMillis();
		// Callers read only the date part (positions 0–4, 5–7 and 8–10); the time uses the 12-hour
		// hh field, and the default time zone applies.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
		return sDateFormat.format(new Date(time));
	}

	/**
	 * 画Y轴(行线与base距离)
	 * 
	 * @param canvas
	 */
	private void drawRow(Canvas canvas)
	{
		// 画Y轴
		paint.setColor(Color.parseColor("#39C8FF"));
		paint.setStrokeWidth(1);

		// Grid lines start right of the label column at padding_30dp and run to the right edge.
		float startX = CommonUtils.getDimens(R.dimen.padding_30dp);
		float stopX = measureWidth;
		for (int i = 0; i < rowCharactor1.length; i++)
		{
			// Set again on each pass because drawCharactor leaves the paint in its label color.
			paint.setColor(Color.parseColor("#cccccc"));
			paint.setStrokeWidth(1);
			// Same as bottomLine - averageHeight * i, so line i matches label value mMin + 10i.
			float startY = measureHeigth - CommonUtils.getDimens(R.dimen.padding_30dp) - averageHeight * i;
			float stopY = startY;
			canvas.drawLine(startX, startY, stopX, stopY, paint);
			drawCharactor(canvas, averageHeight, i, startY);
		}
	}

	/**
	 * 画线旁边的字
	 * 
	 * @param canvas
	 * @param averageHeight
	 * @param i
	 * @param startY
	 */
	private void drawCharactor(Canvas canvas, float averageHeight, int i, float startY)
	{
		paint.setColor(Color.parseColor("#333333"));
		paint.setStrokeWidth(1);

		paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));

		float x = CommonUtils.getDimens(R.dimen.margin_5);
		// Moves the text down by margin_7, less a tenth of a band, so it sits near its line.
		float y = startY - averageHeight / 10 + CommonUtils.getDimens(R.dimen.margin_7);
		// Each case from 0 to 18 draws rowCharactor1[i]; labels at index 19 or above are not
		// drawn.
		switch (i)
		{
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
		default:
			break;
		}

	}

	/**
	 * 画背景
	 * 
	 * @param canvas
	 */
	private void drawBackground(Canvas canvas)
	{

		float left = 0;
		float top = 0;
		float right = measureWidth;
		// Must run before drawRow and drawAbscissa, which both read bottomLine and averageHeight.
		bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.padding_30dp);
		// Divides by the label count, so the top label line sits one band below the top. For
		// example, height 600 with padding 60 gives bottomLine 540; 11 labels give about 49.1 per
		// band.
		averageHeight = bottomLine / (rowCharactor1.length);
		// 背景颜色
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, top, right, bottomLine, paint);

		// 时间刻度线背景
		paint.setColor(Color.parseColor("#ffffff"));
		// Date strip, measureHeigth / 20 tall, directly under the grid.
		canvas.drawRect(left, bottomLine, right, bottomLine + measureHeigth / 20, paint);

		// 分割线
		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeWidth(3);
		canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);

		ArrayList<abscissaTime> abscissaData2 = getAbscissaData2();
		paint.setColor(Color.parseColor("#333333"));
		paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
		// Label i uses the same x as data record i, so dots line up under their column.
		for (int i = 0; i < abscissaData2.size(); i++)
		{
			float y = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
			if (i == 0)
			{
				xPosition = (baseX - CommonUtils.getDimens(R.dimen.padding_20dp));
			}
			else
			{
				xPosition = (baseX - i * averageWidth - CommonUtils.getDimens(R.dimen.padding_20dp));
			}
			// Labels that would overlap the value-label column on the left are not drawn, but
			// their x is still kept.
			if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp))
			{
				int month = abscissaData2.get(i).getMonth();
				int day = abscissaData2.get(i).getDayOfMonth();
				String strMonth, strDay;
				if (month < 10)
				{
					strMonth = "0" + month;
				}
				else
				{
					strMonth = month + "";
				}
				if (day < 10)
				{
					strDay = "0" + day;
				}
				else
				{
					strDay = day + "";
				}
				String text = strMonth + "/" + strDay;
				canvas.drawText(text, xPosition, y, paint);
			}
		}
		// Holds the x of the eighth, oldest label even when it was off-screen; onTouchEvent's
		// right-drag limit depends on this.
		lastPosition = xPosition;

	}

	/**
	 * 获取月份的天数
	 * 
	 * @param year
	 * @param month
	 * @return
	 */
	public static int getMonthLastDay(int year, int month)
	{
		// month is 1-based. Setting day 1 and rolling DATE by -1 wraps inside the same month to
		// its last day. For example, (2024, 2) returns 29.
		Calendar a = Calendar.getInstance();
		a.set(Calendar.YEAR, year);
		a.set(Calendar.MONTH, month - 1);
		a.set(Calendar.DATE, 1);
		a.roll(Calendar.DATE, -1);
		return a.get(Calendar.DATE);
	}

	@SuppressLint("SimpleDateFormat")
	private ArrayList<abscissaTime> getAbscissaData2()
	{
		ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
		String currentTime = getCurrentTime();
		int currentY = Integer.parseInt(currentTime.substring(0, 4));
		int currentM = Integer.parseInt(currentTime.substring(5, 7));
		int currentD = Integer.parseInt(currentTime.substring(8, 10));
		int lastDays = 0;
		// Earlier-month lengths are needed only when the eight days reach back past day 1, which
		// happens when today is before the 8th.
		if (currentD < 8)
		{
			if (currentM > 1)
			{
				lastDays = getMonthLastDay(currentY, currentM - 1);
			}
			else
			{
				lastDays = getMonthLastDay((currentY - 1), 12);
			}
		}
		for (int i = 0; i < 8; i++)
		{
			abscissaTime abscissaTime = new abscissaTime();
			abscissaTime.setYear(currentY);
			// Index 0 is today and index 7 is seven days earlier. For example, on Mar 3, 2023,
			// index 3 gives dayX 0, which becomes Feb 28, and index 7 becomes Feb 24.
			int dayX = currentD - i;
			if (dayX > 0)
			{
				abscissaTime.setDayOfMonth(dayX);
				abscissaTime.setMonth(currentM);
			}
			else
			{
				int currentDay = lastDays + dayX;
				abscissaTime.setDayOfMonth(currentDay);
				if (currentM > 1)
				{
					abscissaTime.setMonth(currentM - 1);
				}
				else
				{
					// Going back from January moves to December of the previous year.
					abscissaTime.setMonth(12);
					abscissaTime.setYear(currentY - 1);
				}
			}

			abscissaData.add(abscissaTime);
		}
		return abscissaData;
	}

	/**
	 * @param data
	 * @param maxNumber
	 * @param minNumber
	 */

	public void setData(ArrayList<HealthAddition> data, double maxNumber, double minNumber)
	{
		// Keeps the caller's list; later changes to it show up on the next draw.
		this.bloodGlucoseList = data;

		// Rounds outward with one extra step on each side. For example, max 148 and min 62 give
		// mMax 150, mMin 50 and mSize 10, which is 11 labels. A max of exactly 150 gives 160.
		mMax = (int) ((Math.floor(maxNumber / 10) + 1.0) * 10);
		mMin = (int) ((Math.floor(minNumber / 10) - 1.0) * 10);
		mSize = (mMax - mMin) / 10;
		String[] aaa = new String[mSize + 1];
		for (int i = 0; i <= mSize; i++)
		{
			int value = mMin + i * 10;
			if (value < 100)
			{
				// Values below 100 are padded with two spaces so they line up with three-digit
				// labels.
				aaa[i] = "  " + value;
			}
			else
			{
				aaa[i] = value + "";
			}
		}
		// Replacing the labels also changes how many grid lines drawRow draws and the band height
		// in drawBackground.
		rowCharactor1 = aaa;

		invalidate();
	}

	/**
	 * 获得当前距离中间最近的原点
	 */
	private void getCurrentCircle()
	{
		// Uses x positions from the most recent draw. Every dot within 5 px of midLine reports its
		// index, so more than one callback can fire, in the map's unspecified order.
		if (hmPositon.size() > 0)
		{
			Iterator<Map.Entry<Integer, Double>> iterator = hmPositon.entrySet().iterator();
			while (iterator.hasNext())
			{
				Map.Entry<Integer, Double> next = iterator.next();
				if (midLine >= (next.getValue() - 5) && midLine <= (next.getValue() + 5))
				{
					mListener.onPositionChanged(next.getKey());
				}
			}
		}
	}

	/**
	 * 获取当前的 day
	 * 
	 * @return
	 */
	private int getCurrentDay()
	{
		// Today's day of month, parsed the same way as formatDayAndMonth.
		String currentDay = getCurrentTime().substring(8, 10);
		String strDay = currentDay.substring(0, 1);
		int iDay = 0;
		if (Integer.parseInt(strDay) == 0)
		{
			iDay = Integer.parseInt(currentDay.substring(1));
		}
		else
		{
			iDay = Integer.parseInt(currentDay);
		}
		return iDay;
	}

	/**
	 * 获取当前的 month
	 * 
	 * @return
	 */
	private int getCurrentMonth()
	{
		// Today's month, 1-based, parsed from positions 5–7 of getCurrentTime.
		String currentMonth = getCurrentTime().substring(5, 7);
		String strMonth = currentMonth.substring(0, 1);
		int iMonth = 0;
		if (Integer.parseInt(strMonth) == 0)
		{
			iMonth = Integer.parseInt(currentMonth.substring(1));
		}
		else
		{
			iMonth = Integer.parseInt(currentMonth);
		}
		return iMonth;
	}

	public void setOnPositionChangedListener(PositionChangedListener listener)
	{
		mListener = listener;
	}

	/**
	 * 这个接口用来回调position，当血压圆点正好移动到中间时回调
	 */

	public interface PositionChangedListener
	{
		/**
		 * position is the index, in the list passed to setData, of a dot lying within 5 px of the
		 * centre line.
		 */
		void onPositionChanged(int position);
	};

}
