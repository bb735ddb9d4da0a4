/*
 * Draws an appetite chart as a custom Android view: a white panel over the top third of the screen
 * height, a white date strip under it, and four labelled horizontal lines for appetite levels.
 * onMeasure derives the midline, tick spacing and the drag offset baseX from the view width and
 * the display height. Each onDraw rebuilds the current year's day list, then paints background,
 * rows and axis in that order, since drawBackground sets bottomLine for the later steps.
 * Horizontal drags move baseX within limits around the midline. On release, the listener receives
 * the key of any stored tick position within five pixels of the midline.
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
import com.elvano.healthyarchives.com.jklc.entity.DietDTO1;
import com.elvano.healthyarchives.com.jklc.entity.abscissaTime;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 饮食情况自定义视图
 * 所有的数据放在集合中
 */
public class DietView extends View {

    /**
     * Only consulted on ACTION_UP, and only when non-null, so the view works without a listener.
     */
    private PositionChangedListener mListener;
    /**
     * Rebuilt on every onDraw with one entry per day of the current year, so it holds 365 or 366
     * items for getCurrentPosition to scan.
     */
    private ArrayList<abscissaTime> abscissaData;
    
    private Scroller scroller;
    private int measureWidth;
    private int measureHeigth;
    private float xPosition;
    private float downY;
    private float downX;
    private float averageHeight;
    private float midLine;
    private float bottomLine;
    /**
     * Horizontal drag offset: it starts at midLine minus a fraction of the screen height, and each
     * ACTION_MOVE adds its delta to it.
     */
    private float baseX;
    private float averageWidth;
    private Paint paint;
	private ArrayList<DietDTO1> bloodGlucoseList;

    private String[] rowCharactor = { "厌食", "食欲不振", "食欲正常", "食欲亢进" };
    float totalDix = 0;
    float lastPosition = 0;
    // 刻度位置集合
    private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();

    public DietView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initePaint();
    }

    public DietView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DietView(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height comes from the whole display rather than the measure spec, so row positions scale
        // with screen height; the width comes from the spec. With width 1080 and height 1920,
        // midLine is 540, averageWidth 135 and baseX 540 - 24 = 516.
        WindowManager manager = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        measureHeigth = height;
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        // 获取绘图区域中线的 点
        midLine = measureWidth / 2;
        // 两个小刻度之间的距离
        averageWidth = measureWidth / 8;
        baseX=midLine-measureHeigth/80;
    }

    private void initePaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#1698CC"));
        // The Scroller is only read in computeScroll, which applies its current x while an
        // animation runs.
        scroller = new Scroller(getContext());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The year is parsed from the first four characters of getCurrentTime's "yyyy-MM-dd"
        // prefix.
        abscissaData = getAbscissaData(Integer.parseInt(getCurrentTime()
                .substring(0, 4)));
        // Order matters: drawBackground sets bottomLine, which the touch bounds and the date
        // position rely on.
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
            // 如果触摸点在滑动条以下中止继续拖动
            if (downY > bottomLine + measureHeigth / 20) {
                return super.onTouchEvent(event);
            }
            break;
        case MotionEvent.ACTION_MOVE:
            float moveX = event.getX();
            // downX is moved to moveX after each step, so dix is the change since the previous
            // event, not since the press.
            float dix = (moveX - downX);
            // 总体滑动距离
            totalDix += dix;
            // 如果 滑动到了所有数据的最右边
            if (dix < 0 && baseX <= midLine-averageWidth) {
            	baseX=midLine;
                ToastUtil.showToast("右边没有数据了");
                return super.onTouchEvent(event);
            } else if (lastPosition >= midLine+averageWidth && dix > 0) {
                // 如果 滑动到了所有数据的最左边
                ToastUtil.showToast("这边没有数据了");
                return super.onTouchEvent(event);
            }
            baseX+=dix;
            downX = moveX;
            break;
        case MotionEvent.ACTION_UP:
            if (mListener != null) {
                getCurrentCircle();
            }
            break;
        default:
            break;
        }
        // Every event that reaches here is consumed and forces a redraw from the updated baseX.
        invalidate();
        return true;
    }

    /**
     * 
     *          判断中线所在的刻度  接口回调该刻度的序号
     */
    private void getCurrentCircle() {
        // Each entry within ±5 px of the midline fires the callback, so ticks closer together than
        // 10 px can report more than once. HashMap iteration order decides the call order.
        if (hmPositon.size() > 0) {
            for (Map.Entry<Integer, Double> entry : hmPositon.entrySet()) {
                if (midLine >= entry.getValue() - 5
                        && midLine <= entry.getValue() + 5) {
                    mListener.onPositionChanged(entry.getKey());
                }
            }
        }
    }

    /**
     * Negates the offset, so a positive mx sets scrollX to -mx and shifts the content right.
     */
    public void scrollTo(int mx) {
        super.scrollTo(-mx, 0);
    }

    @SuppressWarnings("unused")
    private int MygetScollX() {
        return -getScrollX();
    }

    @Override
    public void computeScroll() {
        // The framework calls this while drawing; as long as the Scroller is still running, it
        // applies the new x and requests another frame.
        if (scroller.computeScrollOffset()) {
            int curX = scroller.getCurrX();
            scrollTo(curX);
            invalidate();
        }
    }

    /**
     * 
     *          获取一个 存放月 年 日 的集合 （主要处理小刻度）
     * @param currentYear
     * @return
     */
    private ArrayList<abscissaTime> getAbscissaData(int currentYear) {
        ArrayList<abscissaTime> data1 = new ArrayList<abscissaTime>();
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd");
        Calendar cal = Calendar.getInstance();
        int start = 0;
        // 月
        for (int i = start; i <= 11; i++) {
            // 一个月 有多少天
            cal.set(currentYear, i, 1);
            // Calendar months are zero-based, so i runs 0..11 and i + 1 is stored.
            // getActualMaximum accounts for leap years, giving 29 for a leap February.
            int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            // 天
            for (int j = 1; j < days + 1; j++) {
                // 存日期
                abscissaTime dailyInfo = new abscissaTime(currentYear, i + 1,
                        j);
                data1.add(dailyInfo);
            }
        }
        return data1;
    }

    /**
     * 
     *          准备横轴的日期和画笔（目前不画任何内容）
     * @param canvas
     */
    private void drawAbscissa(Canvas canvas) {
    	//如果没有数据 就不做处理
        if (bloodGlucoseList != null) {
        	//月  并获取当前的序号
	        String currentTime = getCurrentTime();
	        // Indices follow the "yyyy-MM-dd" prefix: characters 5–6 hold the month and 8–9 the
	        // day, so "03" and "07" become 3 and 7.
	        int currentMonth = Integer.parseInt(currentTime.substring(5, 7));
	        int currentDay = Integer.parseInt(currentTime.substring(8, 10));
	        int currentDayofSetData = getCurrentPosition(currentMonth, currentDay);
	
	        // -1 means today was not found in abscissaData, and nothing further is prepared.
	        if (currentDayofSetData == -1) {
	            return;
	        }
	        String dateContent = currentMonth + "/" + currentDay;
	        float dateY = bottomLine + measureHeigth / 40;
	        for (int i = bloodGlucoseList.size() - 1; i >= 0; i--) {
	            // 小刻度
	            paint.setColor(Color.parseColor("#3A3A3A"));
	            paint.setStrokeWidth(1);
	            paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
	            DietDTO1 firstData = bloodGlucoseList.get(0);
	        }
        }
    }

    /**
     * 
     *          根据 月 日 转换成集合中的 第几个元素坐标
     *          没有找到时返回 -1
     * @param month
     * @param day
     * @return
     */
    private int getCurrentPosition(int month, int day) {
        // A linear scan that returns the first match; the year is not compared because the list
        // only holds the current year.
        int currentDayofSetData = -1;
        for (int i = 0; i < abscissaData.size(); i++) {
            if (abscissaData.get(i).month == month
                    && abscissaData.get(i).dayOfMonth == day) {
                currentDayofSetData = i;
                break;
            }
        }
        return currentDayofSetData;
    }
    
    // 获取当前的 年 月 日
	private String getCurrentTime() {
		long time = System.currentTimeMillis();
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd    hh:mm:ss");
		return sDateFormat.format(new Date(time));
	}

    /**
     * 
     *          画出每行间的画线 以及文字描述
     * @param canvas
     */
    private void drawRow(Canvas canvas) {
        paint.setColor(Color.parseColor("#39C8FF"));
        paint.setStrokeWidth(1);
        // This replaces the bottomLine / 6 value drawBackground stored. With height 1920, rows are
        // 120 apart below a base of 640, so lines fall at y 520, 400, 280 and 160.
        averageHeight = measureHeigth / 16;
        float startX = 0;
        float stopX = measureWidth;

        for (int i = 0; i < rowCharactor.length; i++) {
        	 paint.setColor(Color.parseColor("#333333"));
             paint.setStrokeWidth(2);
             // i = 0 gives the lowest line, so the first label sits at the bottom and the last at
             // the top.
             float startY = measureHeigth / 3 - averageHeight * (i + 1);
             float stopY = startY;
             canvas.drawLine(startX, startY, stopX, stopY, paint);
            drawCharactor(canvas, averageHeight, i, startY);
        }
    }

    /**
     * 
     *          画出每行的文字描述
     * @param canvas
     * @param averageHeight
     * @param i
     * @param startY
     */
    private void drawCharactor(Canvas canvas, float averageHeight, int i,
            float startY) {
        paint.setColor(Color.parseColor("#333333"));
        paint.setStrokeWidth(2);
        paint.setTextSize(CommonUtils.getDimens(R.dimen.text_14));
        // Labels start a tenth of the width in from the left (108 px at 1080) and sit a tenth of a
        // row height above their line (12 px in the 1920 example).
        float x = measureWidth / 10;
        float y = startY - averageHeight/10;
        switch (i) {
        case 0:
            // 描述一行话
            canvas.drawText(rowCharactor[i], x, y, paint);
            break;
        case 1:
            // 描述一行话
            canvas.drawText(rowCharactor[i], x, y, paint);
            break;
        case 2:
            canvas.drawText(rowCharactor[i], x, y, paint);
            break;
        case 3:
            // 描述一行话
            canvas.drawText(rowCharactor[i], x, y, paint);
            break;
        }
    }

    /**
     * 	画出白色背景和底部显示日期的白色背景
     * @param canvas
     */
    private void drawBackground(Canvas canvas) {
        // 给默认的背景填充白色
        float left = 0;
        float top = 0;
        float right = measureWidth;
        // Integer division: a 1920 px screen gives bottomLine 640 and a date strip 96 px tall
        // below it.
        bottomLine = measureHeigth / 3;
        averageHeight = bottomLine / 6f;
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(left, top, right, bottomLine, paint);
        // 画最下面显示日期的白色背景矩形
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(left, bottomLine, right, bottomLine + measureHeigth / 20,
                paint);
    }

    /**
     * 
     *          传递数据集合
     * @param data
     */
    public void setData(ArrayList<DietDTO1> data) {
        // Keeps the caller's list reference; drawAbscissa does nothing while it is null.
        this.bloodGlucoseList = data;
        invalidate();
    }

    public void setOnPositionChangedListener(final PositionChangedListener listener) {
        this.mListener = listener;
    }

    public interface PositionChangedListener {
        /**
         * Receives the hmPositon key of a tick found within five pixels of the midline when a drag
         * ends.
         */
        void onPositionChanged(int position);
    }
}
