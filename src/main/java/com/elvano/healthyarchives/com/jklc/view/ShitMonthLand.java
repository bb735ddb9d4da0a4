/*
 * A scrollable Android chart of daily counts, drawn in three passes: four labelled grid rows, a
 * date strip running back from today through the previous three months, then each record from
 * setData as a dot joined to the previous one. drawBackground must run first because it sets
 * bottomLine, averageHeight and lastPosition, which the later passes and onTouchEvent read.
 * Horizontal drags shift baseX, which places every date label and dot. On release, records whose
 * dot lies within 5 pixels of the centre line are reported to the PositionChangedListener via the
 * positions saved in hmPositon.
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
import com.elvano.healthyarchives.com.jklc.entity.StoolsDTO;
import com.elvano.healthyarchives.com.jklc.entity.abscissaTime;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** 排便记录 自定义View */
public class ShitMonthLand extends View {
	/**
	 * paint is shared by the background, grid, label and date passes, so each sets its own color,
	 * stroke width and text size before drawing.
	 */
	private Paint paint,paintLeftLow,paintRightLow,paintRightHigh;
	/**
	 * Grid row labels. The array length fixes how many rows drawRow draws and the divisor for
	 * averageHeight (bottomLine / 4).
	 */
	private String[] rowCharactor = { "0", "1", "2", "3" };
	private ArrayList<abscissaTime> abscissaData;
	private int measureHeigth, measureWidth;
	/**
	 * averageHeight is the vertical gap between grid rows and is recomputed on every
	 * drawBackground. averageWidth is the horizontal gap between consecutive days.
	 */
	private float averageHeight, averageWidth;
	private float xPosition;
	/**
	 * Half the measured width. After a drag, a dot within 5 pixels of this x is reported as
	 * selected.
	 */
	private float midLine;
	/**
	 * X anchor for today's column. Day i back from today is labelled at baseX - i * averageWidth -
	 * padding_20dp, so adding a drag delta here moves every label and dot together.
	 */
	private float baseX;
	/**
	 * Holds the x of the last applied move, not the initial press, so each move adds only the
	 * increment since the previous one.
	 */
	private float downX, downY;
	/**
	 * Y of the lowest grid row, set in drawBackground. Presses starting below the date strip under
	 * it are left to the superclass.
	 */
	private float bottomLine;
	private Scroller scroller;
	private PositionChangedListener mListener;
	

	private ArrayList<StoolsDTO> bloodGlucoseList;
	float totalDix = 0;
	/**
	 * X of the oldest date label from the last draw. Once it reaches averageWidth + padding_10,
	 * rightward drags are refused, so the oldest day stops near the left edge.
	 */
	float lastPosition = 0;
	/**
	 * Record index in bloodGlucoseList mapped to its dot's x in the last draw. It is cleared at
	 * the start of every drawAbscissa, so skipped records have no entry.
	 */
	private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();

	/**
	 * -1 means "no previous point". The first plotted record therefore draws only a dot and no
	 * connecting line.
	 */
	private float mLastCy = -1,mLastCyLeftLow = -1,mLastCyLeftHigh = -1,mLastCyRightHigh = -1,mLastCyRightLow = -1,mLastCx = -1,mLastCxRight=-1;// 上一个点的坐标
	private Paint paintBloodSuger,paintHeartRate;

	public ShitMonthLand(Context context) {
		this(context, null);
	}

	public ShitMonthLand(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	/**
	 * All constructors funnel here, so the paints and the Scroller exist before the first measure
	 * or draw.
	 */
	public ShitMonthLand(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initePaint();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Width and height are only taken from EXACTLY specs. With wrap_content or an unspecified
		// spec the measured dimension stays 0.
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
		int width = 0, height = 0;

		if (widthMode == MeasureSpec.EXACTLY) {
			width = widthSpecSize;
		}
		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSpecSize;
		}
		this.setMeasuredDimension(width, height);
		WindowManager wm = (WindowManager) this.getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm); // 得到手机屏幕信息
		int x = dm.widthPixels;
		int y = dm.heightPixels;

		// measureHeigth is 0 unless the height was exact, while measureWidth takes the spec size
		// in any mode.
		measureHeigth = height;
		measureWidth = MeasureSpec.getSize(widthMeasureSpec);
		midLine = measureWidth / 2;
		averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height)+CommonUtils.getDimens(R.dimen.margin_5);
		// Each measure pass puts baseX back here, so a re-measure undoes any drag.
		baseX = measureWidth-CommonUtils.getDimens(R.dimen.dialog_item_height);

	}

	private void initePaint() {

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.parseColor("#1698CC"));

		paintBloodSuger = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintBloodSuger.setColor(Color.parseColor("#EE690D"));
		
		paintLeftLow = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintLeftLow.setColor(Color.parseColor("#D74A64"));

		paintRightLow = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintRightLow.setColor(Color.parseColor("#DECF22"));

		paintRightHigh = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintRightHigh.setColor(Color.parseColor("#1FC5CD"));

		paintHeartRate = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintHeartRate.setColor(Color.parseColor("#A128D0"));

		// Advanced by computeScroll, which reads its current x while it is still running.
		scroller = new Scroller(getContext());

	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Order matters. drawBackground computes bottomLine and averageHeight for the two later
		// passes, and dots drawn last sit on top of the grid.
		super.onDraw(canvas);
		//画背景
		drawBackground(canvas);
		//画坐标轴
		drawRow(canvas);
		//画数据点
		drawAbscissa(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
		// A press below the date strip (bottomLine + measureHeigth / 20) is handed to the
		// superclass. If that returns false, the rest of the gesture is not delivered here.
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			if (downY > bottomLine + measureHeigth / 20) {
				return super.onTouchEvent(event);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float moveX = event.getX();
			float dix = moveX - downX;
			totalDix += dix;
			
			// A leftward drag when baseX is already at or left of midLine - averageWidth snaps
			// baseX back to midLine. For example, with midLine 540 and averageWidth 100, that
			// happens once baseX ≤ 440. Returning early skips invalidate, so the snap shows on the
			// next draw.
			if (dix < 0 && baseX <= midLine - averageWidth) {// 最后一天居中
				baseX = midLine;
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			} else if (lastPosition >= averageWidth
					+ CommonUtils.getDimens(R.dimen.padding_10) && dix > 0) {
				getParent().requestDisallowInterceptTouchEvent(false);
				return super.onTouchEvent(event);
			} else {
				// Normal move: shift the chart by the increment and rebase downX so the next delta
				// starts from here.
				baseX += dix;
				downX = moveX;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (mListener != null) {
				getCurrentCircle();
			}
			break;
		}
		// For every event handled here, the parent is told not to intercept, so horizontal drags
		// stay with this view. Returning true keeps the rest of the gesture coming here.
		getParent().requestDisallowInterceptTouchEvent(true);
		invalidate();
		return true;
	}

	public void scrollTo(int newScollX) {
		// Scroll offsets are negated, so a positive argument moves content to the right.
		// MygetScollX applies the inverse.
		super.scrollTo(-newScollX, 0);
	}

	private int MygetScollX() {
		return -getScrollX();
	}

	@Override
	public void computeScroll() {
		// While the Scroller runs, each frame applies its current x and invalidates again to
		// request the next frame.
		if (scroller.computeScrollOffset()) { // 判断Scroller是否执行完毕
			int newScollX = scroller.getCurrX();

			scrollTo(newScollX); // scrollTo会调用invalidate方法使View重绘
			invalidate();
		}
	}

	// 获取指定年份全年的所有日期
	private ArrayList<abscissaTime> getAbscissaData(int currentYear) {
		// One entry per calendar day of the year, in order. Calendar takes the 0-based month i,
		// while the entry stores i + 1. Setting day 1 first means getActualMaximum reads that
		// month and not an overflowed one. A leap year yields 366 entries.
		ArrayList<abscissaTime> list = new ArrayList<abscissaTime>();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");// 设置时间格式
		Calendar calendar = Calendar.getInstance();
		for (int i = 0; i <= 11; i++) {
			calendar.set(currentYear, i, 1);

			int maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			for (int j = 1; j < maxDate + 1; j++) {
				abscissaTime abscissaTime = new abscissaTime(currentYear, (i + 1), j);
				list.add(abscissaTime);
			}
		}
		return list;
	}
	
	private void drawAbscissa(Canvas canvas) {
		// Previous-point state is reset each frame so the first dot is not joined to the last dot
		// of the previous frame.
		mLastCyLeftLow = -1;
		mLastCyLeftHigh = -1;
		mLastCyRightHigh = -1;
		mLastCyRightLow = -1;
		mLastCy=-1;
		mLastCx=-1;
		hmPositon.clear();
		mLastCx=-1;
		mLastCxRight=-1;
		
		if (bloodGlucoseList != null) {
			float lineLength = measureHeigth/40;
			for (int i = 0; i <= bloodGlucoseList.size()-1; i++) {
	
				paint.setColor(Color.parseColor("#333333"));
				paint.setStrokeWidth(1);
				paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
				float cxBG = 0,dimenIBG = 0,cxItem =0;
				StoolsDTO healthAddition =  bloodGlucoseList.get(i);
				String testDate = healthAddition.getCreate_date();
				// Days between the record and today, which is also its index in getAbscissaData2.
				// It is -1 when the date falls outside the cases getI1Dimen handles, and the
				// record is skipped.
				dimenIBG = getI1Dimen(healthAddition);
				if (dimenIBG < 0) {
					continue;
				}
				
				float cyBG = 0;
				// Counts 1 to 4 map to grid rows 0 to 3 upward from bottomLine; count n uses row n
				// - 1. Any other value leaves cyBG at 0, the top edge of the view.
				int eatLocation = healthAddition.getStools_num();
				// 按排便次数确定纵坐标
				if(eatLocation ==2) {
					cyBG = measureHeigth -CommonUtils.getDimens(R.dimen.dialog_item_height)-1*averageHeight;
				}else if (eatLocation ==3) {
					cyBG = measureHeigth -CommonUtils.getDimens(R.dimen.dialog_item_height)-2*averageHeight;
				}else if (eatLocation ==4) {
					cyBG = measureHeigth -CommonUtils.getDimens(R.dimen.dialog_item_height)-3*averageHeight;
				}else if (eatLocation ==1) {
					cyBG = measureHeigth -CommonUtils.getDimens(R.dimen.dialog_item_height)-0*averageHeight;
				}
				float radio = 8;
				
					float dimenBG = (float) (1.0 * (CommonUtils.getDimens(R.dimen.margin_55) /2));
					// Same x formula as the date labels in drawBackground, shifted right by
					// width_15. For example, baseX 1000, averageWidth 100 and a record 2 days old
					// give 1000 - padding_20dp - 200 + width_15.
					cxBG = baseX
							- CommonUtils.getDimens(R.dimen.padding_20dp)
							- dimenIBG * averageWidth
							+ CommonUtils.getDimens(R.dimen.width_15);
					cxItem =cxBG;
					canvas.drawCircle(cxBG, cyBG, radio, paintBloodSuger);
					hmPositon.put(i, (double) cxBG);
				// Lines join records in list order, not date order. The list must be sorted by
				// date for the line to run left to right.
				if (mLastCx != -1) {
					canvas.drawLine(mLastCx, mLastCy, cxItem, cyBG, paintBloodSuger);
				}
					mLastCx = cxItem;
					mLastCy = cyBG;
			}
		}
	}
	
	/**
	 * Counts days from the record's create_date up to today, which is the record's index in
	 * getAbscissaData2. Year, month and day are read at fixed offsets 0-4, 5-7 and 8 to the end.
	 * Nothing may follow the day, or parsing throws NumberFormatException. Same-year records up to
	 * three months back are handled. For example, today the 5th of March and a record on the 20th
	 * of January give 31 - 20 + 5 + 28 = 44 in a non-leap year. Unmatched cases return -1.
	 */
	private int getI1Dimen(StoolsDTO healthAddition) {
		String strCheckData =  healthAddition
				.getCreate_date();
		String yearTest = strCheckData.substring(0, 4);
		String tempMonth =  strCheckData.substring(5, 7);
		String tempDay =  strCheckData.substring(8);
		int dataMonth = formatDayAndMonth(tempMonth);
		int dataDay = formatDayAndMonth(tempDay);
		int dateMonth = getCurrentMonth();
		int dateDay = getCurrentDay();
		int i1 = -1;
		String yearCurrentstr = getCurrentTime().substring(0, 4);
		
		if(TextUtils.equals(yearTest, yearCurrentstr)) {
			if (dataMonth == dateMonth) {
				// A record dated later in the current month gives a negative count, and
				// drawAbscissa skips it.
				i1 = dateDay - dataDay;
			} else if (dataMonth == (dateMonth - 1)) {
				int maxDateLast1 = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						dateMonth - 1);
				i1 = maxDateLast1 - dataDay + dateDay;
	
			} else if (dataMonth == dateMonth - 2) {
	
				int maxDateLast = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						dateMonth - 1);
				int maxDateLast2 = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						dateMonth - 2);
				i1 = maxDateLast2 - dataDay + dateDay + maxDateLast;
	
			} else if (dataMonth == dateMonth - 3) {
				int maxDateLast = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						dateMonth - 1);
				int maxDateLast2 = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						dateMonth - 2);
				int maxDateLast3 = getMonthLastDay(
						Integer.parseInt(getCurrentTime().substring(0, 4)),
						dateMonth - 3);
				i1 = maxDateLast3 - dataDay + dateDay + maxDateLast + maxDateLast2;
	
			} 
	
			}else if (Integer.parseInt(yearTest) == Integer.parseInt(yearCurrentstr) - 1) {
				// Previous-year records are handled only for these pairs: October when today is
				// January, November when today is January or February, December when today is
				// January to March. For example, the 30th of December with today the 3rd of
				// February gives 31 - 30 + 3 + 31 = 35.
				if (dataMonth == 10 && dateMonth == 1) {
					int maxDateLast = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4))-1,
							10);
					int maxDateLast_1 = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4))-1,
							11);
					int maxDateLast_2 = getMonthLastDay(
							Integer.parseInt(getCurrentTime().substring(0, 4))-1,
							12);
					i1 = maxDateLast - dataDay + dateDay + maxDateLast_1 + maxDateLast_2;
					
				} else if (dataMonth == 11) {
					if (dateMonth == 1) {
						int maxDateLast_1 = getMonthLastDay(
								Integer.parseInt(getCurrentTime().substring(0, 4))-1,
								11);
						int maxDateLast_2 = getMonthLastDay(
								Integer.parseInt(getCurrentTime().substring(0, 4))-1,
								12);
						i1 = maxDateLast_1 - dataDay + dateDay +  maxDateLast_2;
						
					} else if (dateMonth == 2) {
						int maxDateLast = getMonthLastDay(
								Integer.parseInt(getCurrentTime().substring(0, 4)),
								dateMonth-1);
						int maxDateLast_1 = getMonthLastDay(
								Integer.parseInt(getCurrentTime().substring(0, 4))-1,
								11);
						int maxDateLast_2 = getMonthLastDay(
								Integer.parseInt(getCurrentTime().substring(0, 4))-1,
								12);
						i1 = maxDateLast_1 - dataDay + dateDay + maxDateLast + maxDateLast_2;
					}
				} else if (dataMonth == 12) {
					if (dateMonth == 1) {
						int maxDateLast_2 = getMonthLastDay(
								Integer.parseInt(getCurrentTime().substring(0, 4))-1,
								12);
						i1 = maxDateLast_2 - dataDay + dateDay;
						
					} else if (dateMonth == 2) {
						int maxDateLast = getMonthLastDay(
								Integer.parseInt(getCurrentTime().substring(0, 4)),
								dateMonth-1);
						int maxDateLast_2 = getMonthLastDay(
								Integer.parseInt(getCurrentTime().substring(0, 4))-1,
								12);
						i1 = maxDateLast_2 - dataDay + dateDay + maxDateLast;
					} else if (dateMonth == 3) {
						int maxDateLast = getMonthLastDay(
								Integer.parseInt(getCurrentTime().substring(0, 4)),
								dateMonth-1);
						int maxDateLast_1 = getMonthLastDay(
								Integer.parseInt(getCurrentTime().substring(0, 4)),
								dateMonth-2);
						int maxDateLast_2 = getMonthLastDay(
								Integer.parseInt(getCurrentTime().substring(0, 4))-1,
								12);
						i1 = maxDateLast_2 - dataDay + dateDay + maxDateLast + maxDateLast_1;
						
					}
				}
			}
		
			return i1;
	}
	
	/**
	 * Turns a two-digit field into an int, so "02" gives 2 and "12" gives 12. A non-digit first
	 * character throws NumberFormatException.
	 */
	private int formatDayAndMonth(String tempData) {
		int temp;
		if (Integer.parseInt(tempData.substring(0, 1)) == 0) {
			temp = Integer.parseInt(tempData.substring(1));
		} else {
			temp = Integer.parseInt(tempData);
		}
		return temp;
	}

	/**
	 * Maps a value to a y with two units per grid row, measured up from bottomLine. A value of 2
	 * sits on bottomLine, and 6 gives bottomLine - 2 * averageHeight. Values above 16 fall through
	 * to bottomLine, and values below 2 land under it.
	 */
	private float getCy(double checkDataIBG) {
		float cy1 = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
		if (checkDataIBG <= 4) {
			cy1 = (float) (cy1 - averageHeight * ((checkDataIBG - 2)/2) );
		} else if (checkDataIBG <= 6) {
			cy1 = (float) (cy1 - averageHeight * ((checkDataIBG - 4)/2) -averageHeight);
		} else if (checkDataIBG <= 8) {
			cy1 = (float) (cy1 - averageHeight * ((checkDataIBG - 6)/2) -2*averageHeight);
		} else if (checkDataIBG <= 10) {
			cy1 = (float) (cy1 - averageHeight * ((checkDataIBG - 8)/2) -3*averageHeight);
		} else if (checkDataIBG <= 12) {
			cy1 = (float) (cy1 - averageHeight * ((checkDataIBG - 10)/2) -4*averageHeight);
		} else if (checkDataIBG <= 14) {
			cy1 = (float) (cy1 - averageHeight * ((checkDataIBG - 12)/2) -5*averageHeight);
		} else if (checkDataIBG <= 16) {
			cy1 = (float) (cy1 - averageHeight * ((checkDataIBG - 14)/2) -6*averageHeight);
		}
		return cy1;
	}

	/**
	 * Linear scan that returns the first index matching month and day while ignoring year, or -1
	 * when none matches.
	 */
	private int getCurrentPosition(int month, int day) {
		int currentPosition = -1;
		for (int i = 0; i < abscissaData.size(); i++) {
			if (abscissaData.get(i).getMonth() == month
					&& abscissaData.get(i).getDayOfMonth() == day) {
				currentPosition = i;
				break;
			}
		}
		return currentPosition;
	}

	// 获取当前时间字符串
	private String getCurrentTime() {
		// Callers read only the fixed-position date fields (0-4, 5-7, 8-10) of this
		// default-time-zone string. The 12-hour time part is never parsed.
		long time = System.currentTimeMillis();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
		return format.format(new Date(time));
	}

	private void drawRow(Canvas canvas) {

		paint.setColor(Color.parseColor("#39C8FF"));
		paint.setStrokeWidth(1);

		float startX, startY, stopX, stopY;

		// Rows start at width_15, leaving the strip at x = 0 free for the labels drawCharactor
		// writes.
		startX = CommonUtils.getDimens(R.dimen.width_15);
		stopX = measureWidth;
		for (int i = 0; i < rowCharactor.length; i++) {
			paint.setColor(Color.parseColor("#cccccc"));
			paint.setStrokeWidth(1);
			
			// Row 0 lies on bottomLine and each further row is averageHeight higher.
			startY = measureHeigth-  CommonUtils.getDimens(R.dimen.dialog_item_height) -averageHeight*i;
			stopY = startY;
			canvas.drawLine(startX, startY, stopX, stopY, paint);
			
			drawCharactor(canvas, averageHeight, i, startY);
		}
	}

	private void drawCharactor(Canvas canvas, float averageHeight, int i, float startY) {
		paint.setColor(Color.parseColor("#333333"));
		paint.setStrokeWidth(1);
		paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
		float  x = 0, y = 0;
		// The label baseline is nudged by margin_7 minus a tenth of a row so the text sits level
		// with its grid row.
		y = startY - averageHeight/10 + CommonUtils.getDimens(R.dimen.margin_7);
		switch (i) {
		case 0:
			canvas.drawText(rowCharactor[i],x, y, paint);
			break;
		case 1:
			canvas.drawText(rowCharactor[i],x, y, paint);
			break;
		case 2:
			canvas.drawText(rowCharactor[i],x, y, paint);
			break;
		case 3:
			canvas.drawText(rowCharactor[i],x, y, paint);
			break;
		case 4:
			canvas.drawText(rowCharactor[i],x, y, paint);
			break;
		case 5:
			canvas.drawText(rowCharactor[i],x, y, paint);
			break;
		case 6:
			canvas.drawText(rowCharactor[i],x, y, paint);
			break;
		case 7:
			canvas.drawText(rowCharactor[i],x, y, paint);
			break;
		}
		
	}

	// 画背景及横轴日期
	private void drawBackground(Canvas canvas) {
		float left = 0, right = 0, top = 0, bottom = 0;

		left = (float) 0;
		top = (float) 0;
		right = measureWidth;
		// Computed here on each draw because onTouchEvent and the later passes depend on it. The
		// area below this line, up to dialog_item_height, holds the date strip.
		bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
		
		averageHeight = bottomLine/rowCharactor.length;
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, top, right, bottomLine, paint);

		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(left, bottomLine, right, bottomLine + measureHeigth
				/ 20, paint);

		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeWidth(3);
		// Vertical line along midLine, the x used by getCurrentCircle to pick the selected dot.
		canvas.drawLine(measureWidth/2, bottomLine, midLine, 0, paint);

		ArrayList<abscissaTime> abscissaData = getAbscissaData2();
		paint.setColor(Color.parseColor("#333333"));
		paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
		for (int i = 0; i < abscissaData.size(); i++) {
			float translateY = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
			if (i == 0) {
				// Both branches give baseX - i * averageWidth - padding_20dp. For example, baseX
				// 1000, averageWidth 100 and padding_20dp 40 place index 3 at 660.
				xPosition = baseX
						- CommonUtils.getDimens(R.dimen.padding_20dp);
			} else {
				xPosition = baseX
						- i
						* averageWidth
						- CommonUtils.getDimens(R.dimen.padding_20dp);
			}
			// Labels at or left of padding_30dp are not drawn, which keeps them clear of the row
			// labels at x = 0.
			if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
				int month = abscissaData.get(i).getMonth();
				int day = abscissaData.get(i).getDayOfMonth();
				String monthS = month < 10 ? "0" + month : "" + month;
				String dayS = day < 10 ? "0" + day : "" + day;
				String data =  monthS  + "/" + dayS;
				canvas.drawText(data, xPosition, translateY, paint);
			}
		}
		// Saved even when that oldest label was not drawn, so the drag limit in onTouchEvent still
		// works once it scrolls past the left edge.
		lastPosition = xPosition;

	}

	/**
	 * Month is 1-based. The calendar is set to day 1 and then rolled back one day, which wraps to
	 * the month's last day without changing the month. February of a leap year gives 29.
	 */
	public static int getMonthLastDay(int year, int month) {
		Calendar a = Calendar.getInstance();
		a.set(Calendar.YEAR, year);
		a.set(Calendar.MONTH, month - 1);
		a.set(Calendar.DATE, 1);// 把日期设置为当月第一天
		a.roll(Calendar.DATE, -1);// 日期回滚一天，也就是最后一天
		return a.get(Calendar.DATE);
	}

	// 获取横坐标：从今天起倒序，包括本月及之前三个月的所有日期
	private ArrayList<abscissaTime> getAbscissaData2() {
		// Builds the axis newest first: today down to the 1st, then each of the three previous
		// months from its last day down to 1. Months before January switch to the previous year.
		// For example, on the 5th of March in a non-leap year, indices 0-4 are March, 5-32
		// February, 33-63 January and 64-94 the previous December. So an index is the number of
		// days before today, matching getI1Dimen.
		ArrayList<abscissaTime> list = new ArrayList<abscissaTime>();
		String currentTime = getCurrentTime();
		int currentYear = Integer.parseInt(currentTime.substring(0, 4));
		int currentMonth = Integer.parseInt(currentTime.substring(5, 7));
		int currentDay = Integer.parseInt(currentTime.substring(8, 10));
		int currentMonthDay = 0, month1Day = 0, month2Day = 0, month3Day = 0;
		// 1.本月取到今天
		currentMonthDay = currentDay;
		// 2.求前3个月的最后一天
		if (currentMonth > 1) {
			month1Day = getMonthLastDay(currentYear, currentMonth - 1);
		} else {
			month1Day = getMonthLastDay(currentYear - 1, 12);
		}
		month2Day = -1;
		if (currentMonth > 2) {
			month2Day = getMonthLastDay(currentYear, currentMonth - 2);
		} else if (currentMonth == 2) {
			month2Day = getMonthLastDay(currentYear - 1, 12);
		} else if (currentMonth == 1) {
			month2Day = getMonthLastDay(currentYear - 1, 11);
		}
		month3Day = -1;
		if (currentMonth > 3) {
			month3Day = getMonthLastDay(currentYear, currentMonth - 3);
		} else if (currentMonth == 3) {
			month3Day = getMonthLastDay(currentYear - 1, 12);
		} else if (currentMonth == 2) {
			month3Day = getMonthLastDay(currentYear - 1, 11);
		} else if (currentMonth == 1) {
			month3Day = getMonthLastDay(currentYear - 1, 10);
		}
		// 3.存数据 abscissaTime
		for (int i = currentMonthDay; i >= 1; i--) {
			abscissaTime tempData = new abscissaTime();
			tempData.setYear(currentYear);
			tempData.setMonth(currentMonth);
			tempData.setDayOfMonth(i);
			list.add(tempData);
		}
		for (int i = month1Day; i >= 1; i--) {
			abscissaTime tempData = new abscissaTime();
			if (currentMonth > 1) {
				tempData.setMonth(currentMonth - 1);
				tempData.setYear(currentYear);
			} else {
				tempData.setMonth(12);
				tempData.setYear(currentYear - 1);
			}
			tempData.setDayOfMonth(i);
			list.add(tempData);
		}
		for (int i = month2Day; i >= 1; i--) {
			abscissaTime tempData = new abscissaTime();
			if (currentMonth > 2) {
				tempData.setMonth(currentMonth - 2);
				tempData.setYear(currentYear);
			} else if (currentMonth == 2) {
				tempData.setMonth(12);
				tempData.setYear(currentYear - 1);
			} else if (currentMonth == 1) {
				tempData.setMonth(11);
				tempData.setYear(currentYear - 1);
			}
			tempData.setDayOfMonth(i);
			list.add(tempData);
		}
		for (int i = month3Day; i >= 1; i--) {
			abscissaTime tempData = new abscissaTime();
			if (currentMonth > 3) {
				tempData.setMonth(currentMonth - 3);
				tempData.setYear(currentYear);
			} else if (currentMonth == 3) {
				tempData.setMonth(12);
				tempData.setYear(currentYear - 1);
			} else if (currentMonth == 2) {
				tempData.setMonth(11);
				tempData.setYear(currentYear - 1);
			} else if (currentMonth == 1) {
				tempData.setMonth(10);
				tempData.setYear(currentYear - 1);
			}
			tempData.setDayOfMonth(i);
			list.add(tempData);
		}

		return list;
	}

	public void setData(ArrayList<StoolsDTO> bloodGlucoseList) {
		// Passing null removes all dots. invalidate schedules a redraw with the new records.
		this.bloodGlucoseList = bloodGlucoseList;
		invalidate();
	}

	private void getCurrentCircle() {
		// Walks the dot positions from the last draw and reports every record whose dot is within
		// 5 pixels of midLine. Zero, one or several callbacks can fire, in HashMap order. For
		// example, midLine 540 and a dot at 543 is reported. The caller ensures mListener is not
		// null.
		Iterator<Map.Entry<Integer, Double>> iterator;
		Map.Entry<Integer, Double> next;
		if (hmPositon.size()>0) {
			iterator = hmPositon.entrySet().iterator();
			while (iterator.hasNext()) {
				next = iterator.next();
				 if (midLine >= next.getValue() - 5 && midLine <= next.getValue() +5) {
					mListener.onPositionChanged(next.getKey());
		            }
			}
		}
	}
	
	private int getCurrentDay() {
		// Day field of the current time with any leading zero dropped, so "07" gives 7.
		// getCurrentMonth below does the same for the month field.
		String tempData = getCurrentTime().substring(8, 10);
		String temp = tempData.substring(0, 1);
		int tempInt = Integer.parseInt(temp);
		return tempInt == 0 ? Integer.parseInt(tempData.substring(1))
				: Integer.parseInt(tempData);
	}

	private int getCurrentMonth() {
		String tempData = getCurrentTime().substring(5, 7);
		String temp = tempData.substring(0, 1);
		int tempInt = Integer.parseInt(temp);
		return tempInt == 0 ? Integer.parseInt(tempData.substring(1))
				: Integer.parseInt(tempData);
	}

	/**
	 * The position is the record's index in the list given to setData.
	 */
	public interface PositionChangedListener {
		public void onPositionChanged(int position);
	}

	/**
	 * Passing null stops selection callbacks on release.
	 */
	public void setOnPositionChangedListener(PositionChangedListener listener) {
		this.mListener = listener;
	}
}
