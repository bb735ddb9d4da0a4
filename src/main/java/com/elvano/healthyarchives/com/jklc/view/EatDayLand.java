/*
 * Draws an appetite chart as a custom view: four labelled horizontal rows, the eight most recent
 * dates along the bottom, and one point per diet record, joined by lines in list order. onMeasure
 * must run before drawing, because it sets the width, the centre line, the column spacing and the
 * starting baseX. In onDraw, drawBackground runs first because it computes bottomLine,
 * averageHeight and lastPosition, which drawRow, drawAbscissa and onTouchEvent then read. A
 * horizontal drag shifts baseX, which moves the date labels and the points together. When the
 * finger lifts, any point within 5 px of the centre line is reported to the registered
 * PositionChangedListener by its index in the list passed to setData.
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
import com.elvano.healthyarchives.com.jklc.entity.DietDTO1;
import com.elvano.healthyarchives.com.jklc.entity.abscissaTime;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EatDayLand extends View{
    
    private Paint paint;
    private Paint paintBloodSuger;
    private Paint paintLeftLow;
    private Paint paintRightLow;
    private Paint paintRightHigh;
    private Paint paintHeartRate;
    
    /**
     * measureHeigth is set in onMeasure; bottomLine and averageHeight are recomputed by
     * drawBackground on every draw, so their values lag one draw behind a size change until onDraw
     * runs.
     */
    private int measureHeigth;
    private int measureWidth;
    private float bottomLine;
    private float averageHeight;
    /**
     * The labels are drawn from the bottom line upward, so index 0 sits on bottomLine; the array
     * length (4) divides bottomLine into the row spacing averageHeight.
     */
    private String[]rowCharactor=new String[]{"        厌食","食欲不振","食欲正常","食欲亢进"};
    
    /**
     * During a drag downX is moved to each new X, so every ACTION_MOVE applies only the distance
     * since the previous event.
     */
    private float downX;
    private float downY;
    private Scroller scroller;
    private ArrayList<abscissaTime> abscissaData;
    private ArrayList<DietDTO1> dietRecords;
    private float cx2;
    /**
     * Maps a record's index in dietRecords to the x at which its point was last drawn;
     * drawAbscissa clears and refills it each draw, and getCurrentCircle reads it on finger lift.
     */
    private HashMap<Integer, Double> hmPositon = new HashMap<>();
    /**
     * 横坐标的宽
     */
    private float averageWidth;
    /**
     * 中间基准线
     */
    private float midLine;
    
   
    /**
     * -1 in mLastCx means no point has been drawn yet in this pass, so the first record gets no
     * connecting line.
     */
    private float mLastCy=-1;
    private float mLastCyLeftLow=-1;
    private float mLastCyLeftHigh=-1;
    private float mLastCyRightHigh=-1;
    private float mLastCyRightLow=-1;
    private float mLastCx=-1;
    private float mLastCxRight=-1;
    
    /**
     * 右基准线
     */
    private float baseX;
    
    /**
     * Paints and the Scroller are created here, so every constructor path reaches initePaint
     * through this one.
     */
    public EatDayLand(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initePaint();
        
    }
    public EatDayLand(Context context, AttributeSet attrs) {
        this(context,attrs,-1);
    }
    public EatDayLand(Context context) {
        this(context,null);
    }
    
    /**
     * Sizes come from the measure specs, and baseX is reset here, so a re-measure puts the date
     * axis back at its starting position.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int width=0;
        int height=0;
        // Only an EXACTLY spec sets a size; under AT_MOST or UNSPECIFIED the measured width or
        // height stays 0, so the view needs fixed or match_parent dimensions.
        if(modeWidth==MeasureSpec.EXACTLY){
            width=sizeWidth;
        }
        if (modeHeight==MeasureSpec.EXACTLY) {
        	height= sizeHeight;
		}
        setMeasuredDimension(width, height);
        WindowManager wm = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int deviceWidth = dm.widthPixels;
        int deviceHeight = dm.heightPixels;
        measureHeigth=height;
        // Unlike the measured width, this takes the spec size in any mode.
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a 1080 px width puts the centre line at x 540, the line that getCurrentCircle
        // tests points against.
        midLine=measureWidth/2;
        averageWidth=CommonUtils.getDimens(R.dimen.dialog_item_height)+ 1*CommonUtils.getDimens(R.dimen.margin_5);
        // Today's date label is drawn at baseX minus padding_20dp, so this puts the newest day
        // near the right edge before any drag.
        baseX=measureWidth-CommonUtils.getDimens(R.dimen.dialog_item_height);
   }
	/**
	 * paint is shared and recoloured before each use; paintBloodSuger draws the record points and
	 * their connecting lines.
	 */
	private void initePaint() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#1698CC"));
        paintBloodSuger=new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBloodSuger.setColor(Color.parseColor("#16B742"));
        paintLeftLow=new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLeftLow.setColor(Color.parseColor("#D74A64"));
        paintRightLow=new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRightLow.setColor(Color.parseColor("#DECF22"));
        paintRightHigh=new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRightHigh.setColor(Color.parseColor("#1FC5CD"));
        paintHeartRate=new Paint(Paint.ANTI_ALIAS_FLAG);
        paintHeartRate.setColor(Color.parseColor("#A128D0"));
        // The Scroller feeds computeScroll, which scrolls the view only while a Scroller animation
        // is running.
        scroller = new Scroller(getContext());
	}
    
    /**
     * The order matters: drawBackground sets bottomLine and averageHeight before drawRow and
     * drawAbscissa use them.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawRow(canvas);
        drawAbscissa(canvas);
        
    }
    
    /**
     * Returns true for handled events; in the branches that hand off, it returns whatever the
     * default View handling returns instead.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean scrollFlag=true;
         switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            	
                downX = event.getX();
                downY=event.getY();
               //改标识想过来的点击,一到底部,事件由子控件分发至父控件
                if (downY>bottomLine+measureHeigth/20) {
                	// A press below the date strip (bottomLine plus a twentieth of the height)
                	// goes to default View handling and skips the claim on the gesture at the end.
                	scrollFlag=super.onTouchEvent(event);
                	return scrollFlag;
                }
                
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = event.getX();
                float dix = curX - downX;
                totalDix+=dix;
                
                // Dragging left once baseX is at or below midLine minus one column pins baseX to
                // midLine and lets the parent intercept the rest of the gesture.
                if (dix<0&&baseX<=midLine-averageWidth) {//往左滑
                	baseX=midLine;
					//让父控件去处理滑动事件
					getParent().requestDisallowInterceptTouchEvent(false);
					scrollFlag=super.onTouchEvent(event);
                	//一旦又一次按下,响应事件又会从父控件到子控件
					return scrollFlag;
				}else if (lastPosition>=averageWidth+CommonUtils.getDimens(R.dimen.padding_10)&&dix>0) {//往右滑
					// Dragging right while the oldest date label (lastPosition from the last draw)
					// is still at or right of averageWidth plus padding_10 also passes the gesture
					// to the parent.
					getParent().requestDisallowInterceptTouchEvent(false);
					scrollFlag=super.onTouchEvent(event);
					return scrollFlag;
					
				}
				else {
					// Example: baseX 1000, downX 300, new X 320 gives dix 20, so baseX becomes
					// 1020 and labels and points shift 20 px right on the next draw.
					baseX+=dix;
					downX=curX;
				}
               
                break;
            case MotionEvent.ACTION_UP:
            	// A lift only checks for a centred point when a listener is set, because
            	// getCurrentCircle calls it without a null check.
            	if (mListener!=null) {
            		getCurrentCircle();
				}
            	
                break;
            default:
                break;
        }
         // Any event that reaches here stops the parent from intercepting, then the chart redraws
         // with the new baseX.
         getParent().requestDisallowInterceptTouchEvent(true);
         invalidate();
        return scrollFlag;
    }
    
    /**
     * 以相反方向水平滚动
     */
    public void scrollTo(int xPosition) {
        // The offset is negated, so a positive xPosition moves content right; MygetScollX negates
        // getScrollX back to the same sign.
        super.scrollTo(-xPosition, 0);
    }
    
    private int MygetScollX() {
        return -getScrollX();
    }
    /**
     * The framework calls this while drawing; invalidating after each step keeps it called until
     * computeScrollOffset returns false.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int currX = scroller.getCurrX();
            scrollTo(currX);
            invalidate();
        }
    }
    
    //把指定年份的每一天转化为abscissaTime对象
    private ArrayList<abscissaTime> getAbscissaData(int mYear){
    	
        // Builds one entry per day of mYear with 1-based months, for example 366 entries for a
        // leap year.
        ArrayList<abscissaTime> abscissaData=new ArrayList<abscissaTime>();
        
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
        Calendar cl = Calendar.getInstance();
    
	        for (int i = 0; i <= 11; i++) {
	        	cl.set(mYear,i,1);
        		 // Calendar months are 0-based, so i is passed to set as-is, and i+1 becomes the
        		 // entry's month; getActualMaximum gives 29 for a leap-year February.
        		 int endDay = cl.getActualMaximum(Calendar.DATE);
		            for (int j = 1; j < endDay+1; j++) {
		            	abscissaTime abscissaTime = new abscissaTime(mYear,i+1,j);
		            	 abscissaData.add(abscissaTime);
					}
	        }
        return abscissaData;
    }
    float totalDix=0;
    /**
     * 画饮食记录的点和连线
     * @param canvas
     */
    private void drawAbscissa(Canvas canvas) {
        // Resetting the previous-point state keeps the first record of this pass from joining the
        // last record of the previous one.
        mLastCy=-1;
        mLastCyLeftLow=-1;
        mLastCyLeftHigh=-1;
        mLastCyRightHigh=-1;
        mLastCyRightLow=-1;
        mLastCx=-1;
        mLastCx=-1;
        mLastCxRight=-1;
        hmPositon.clear();
    	
        // With no data set, only the background, rows and date labels are drawn.
        if (dietRecords != null) {
        float margin=bottomLine+measureHeigth/40;
            for (int i = 0; i <= dietRecords.size() - 1; i++) {
                
                paint.setColor(Color.parseColor("#333333"));
                paint.setStrokeWidth(1);
                paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
                DietDTO1 healthAddition = dietRecords.get(i);
                String create_date = healthAddition.getCreate_date();
                // i1 is how many days before today the record was created; 0 is today.
                int i1 = getI1Dimen(healthAddition);
                // Records dated after today, or in a month the index calculation does not cover,
                // get a negative index and are not drawn.
                if (i1 < 0) {
                    continue;
                }
                // 圆的半径
                float radio = 0;
                // A diet value outside 1 to 4 leaves cy at 0, the top edge of the view.
                float cy=0;
                int diet = healthAddition.getDiet();
                radio=8;
                // bottomLine minus k rows: diet 1 sits on the top label's line and diet 4 on
                // bottomLine; with bottomLine 400 and averageHeight 100, diet 2 lands at y 200.
                if (diet==1) {
                	cy= measureHeigth-CommonUtils.getDimens(R.dimen.dialog_item_height)-3*averageHeight;
				}else if (diet==2) {
					cy= measureHeigth-CommonUtils.getDimens(R.dimen.dialog_item_height)-2*averageHeight;
				}else if (diet==3) {
					cy= measureHeigth-CommonUtils.getDimens(R.dimen.dialog_item_height)-1*averageHeight;
				}else if (diet==4) {
					cy= measureHeigth-CommonUtils.getDimens(R.dimen.dialog_item_height)-0*averageHeight;
				}
                float dix=(float) (1*(CommonUtils.getDimens(R.dimen.margin_55)/2)*1d);
                // Today's label is at baseX minus padding_20dp and each day back is one
                // averageWidth further left; with baseX 1000, padding_20dp 40, averageWidth 100,
                // width_15 20 and i1 2, cx is 780.
                float cx=baseX-CommonUtils.getDimens(R.dimen.padding_20dp)-i1*averageWidth+CommonUtils.getDimens(R.dimen.width_15);
                canvas.drawCircle(cx, cy, radio, paintBloodSuger);
                // Points are joined in list order, not date order.
                if (mLastCx != -1) {
                    // 与上一个点连线
                    canvas.drawLine(mLastCx, mLastCy,cx, cy, paintBloodSuger);
                }
                mLastCx=cx;
                mLastCy=cy;
                // The key is the position in dietRecords, not the day index, so the listener
                // receives list indices.
                hmPositon.put(i, (double) cx);
            }
        }
    }
    /**
     * 获取数据对应的横坐标索引下标
     * @param healthAddition
     * @return
     */
    private int getI1Dimen(DietDTO1 healthAddition) {
    	// create_date must be yyyy-MM-dd: the day is everything from index 8 on, so any trailing
    	// text makes parseInt throw.
    	String check_date = healthAddition.getCreate_date();
    	// The year is compared as a string with the current year; months and days are parsed to
    	// int.
    	String substringYear = check_date.substring(0, 4);
        String substringMonth = check_date.substring(5, 7);
        String substringDay = check_date.substring(8);
        int dataMonth = 0;
        int dataDay = 0;
        dataMonth=formatDayAndMonth(substringMonth);
        dataDay=formatDayAndMonth(substringDay);
        int currentMonth=getCurrentMonth();
        int currentDay=getCurrentDay();
        String currentTime = getCurrentTime();
        String substringCurrentYear = currentTime.substring(0, 4);
        // If no branch matches, -1 remains. drawAbscissa then skips that record.
        int i1 = -1;
        // In the current year the result counts back through at most three earlier months, adding
        // each full month length.
        if (TextUtils.equals(substringYear, substringCurrentYear)) {
        	if(dataMonth==currentMonth){
                // Same month: today the 20th and a record on the 14th gives 6.
                i1=currentDay-dataDay;
        	}else if (dataMonth==currentMonth-1) {
        		int lastMonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)),currentMonth-1);
        		// Example: today March 5 and a record on February 27 of a 28-day February gives 5
        		// + (28 - 27) = 6.
        		i1=currentDay+(lastMonthLastDay-dataDay);
			}else if (dataMonth==currentMonth-2) {
				int lastMonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)),currentMonth-1);
				int LastMonthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)),currentMonth-2);
				i1=currentDay+(LastMonthLastDay2-dataDay)+lastMonthLastDay;
			}else if (dataMonth==currentMonth-3) {
				int lastMonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)),currentMonth-1);
				int LastMonthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)),currentMonth-2);
				int LastMonthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)),currentMonth-3);
				i1=currentDay+(LastMonthLastDay3-dataDay)+lastMonthLastDay+LastMonthLastDay2;
			}
		}else if (dataMonth==10&&currentMonth==1) {
			int yearLastday10 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1,10);
			int yearLastday11 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1,11);
			int yearLastday12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1,12);
			i1=currentDay+(yearLastday10-dataDay)+yearLastday11+yearLastday12;
		}else if (dataMonth==11) {
			if (currentMonth==1) {
				int yearLastday11 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1,11);
				int yearLastday12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1,12);
				i1=currentDay+(yearLastday11-dataDay)+yearLastday12;
			}else if (currentMonth==2) {
				int lastMonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)),currentMonth-1);
				int yearLastday11 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1,11);
				int yearLastday12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1,12);
				i1=currentDay+(yearLastday11-dataDay)+lastMonthLastDay+yearLastday12;
			}
		}else if (dataMonth==12) {
			if (currentMonth==1) {
				int yearLastday12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1,12);
				i1=currentDay+(yearLastday12-dataDay);
			}else if (currentMonth==2) {
				int lastMonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)),currentMonth-1);
				int yearLastday12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1,12);
				i1=currentDay+(yearLastday12-dataDay)+lastMonthLastDay;
			}else if (currentMonth==3) {
				int lastMonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)),currentMonth-1);
				int lastMonthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)),currentMonth-2);
				int yearLastday12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1,12);
				i1=currentDay+(yearLastday12-dataDay)+lastMonthLastDay+lastMonthLastDay1;
			}
		}
        return i1;
	}
    /**
     * Turns a two-digit field such as "07" into 7 and "12" into 12.
     */
    private int formatDayAndMonth(String dateString) {
    	int date=0;
    	if (Integer.parseInt(dateString.substring(0, 1))==0) {
    		date=Integer.parseInt(dateString.substring(1));
		}else {
			date=Integer.parseInt(dateString);
		}
    	return date;
	}
    /**
     * 根据reading值获取相应的Y坐标
     * @param reading
     * @return
     */
    private float getCy(double reading) {
    	// Maps a reading linearly, two units per row, with 2 on bottomLine: reading 7 gives
    	// bottomLine minus 2.5 rows; readings above 16 stay on bottomLine.
    	float cy= measureHeigth-CommonUtils.getDimens(R.dimen.dialog_item_height);
    	if (reading<=4) {
    		cy=(float) (cy-averageHeight*((reading-2)/2));
		}else if (reading<=6) {
			cy=(float) (cy-averageHeight*((reading-4)/2)-averageHeight);
		}else if (reading<=8) {
			cy=(float) (cy-averageHeight*((reading-6)/2)-2*averageHeight);
		}else if (reading<=10) {
			cy=(float) (cy-averageHeight*((reading-8)/2)-3*averageHeight);
		}else if (reading<=12) {
			cy=(float) (cy-averageHeight*((reading-10)/2)-4*averageHeight);
		}else if (reading<=14) {
			cy=(float) (cy-averageHeight*((reading-12)/2)-5*averageHeight);
		}else if (reading<=16) {
			cy=(float) (cy-averageHeight*((reading-14)/2)-6*averageHeight);
		}
		return cy;
	}
    /**
     * 获取当前的月日期在日期列表中的位置
     * @param currentMonth
     * @param currentDay
     * @return
     */
    private int getCurrentPosition(int currentMonth, int currentDay) {
    	// Linear search matching month and day only, not year; returns the first match or -1, and
    	// the abscissaData field must be filled before the call.
    	int currentPosition=-1;
    	for (int i = 0; i < abscissaData.size(); i++) {
			if (abscissaData.get(i).getMonth()==currentMonth&&abscissaData.get(i).getDayOfMonth()==currentDay) {
				currentPosition =i;
				break;
			}
		}
		return currentPosition;
	}
    
    /**
     * 获取当前时间(年月日时分秒)
     * @return
     */
    private String getCurrentTime() {
    	// Each call reads the clock again; callers read year, month and day by fixed offsets 0-4,
    	// 5-7 and 8-10.
    	long lcc_time = System.currentTimeMillis ();
    	SimpleDateFormat sDateFormat   =   new   SimpleDateFormat( "yyyy-MM-dd    hh:mm:ss" );
    	return sDateFormat.format(new   java.util.Date(lcc_time));
	}
    /**
     * Draws one grey line per label, spanning from margin_55 to the right edge, and its text.
     */
    private void drawRow(Canvas canvas) {
        paint.setColor(Color.parseColor("#39C8FF"));
        paint.setStrokeWidth(1);
        float startX = CommonUtils.getDimens(R.dimen.margin_55);
        float stopX = measureWidth;
        int charactorSize=rowCharactor.length;
        for (int i = 0; i <charactorSize; i++) {
        	paint.setColor(Color.parseColor("#cccccc"));
        	paint.setStrokeWidth(1);
        	// Example: bottomLine 400 and averageHeight 100 put the lines at y 400, 300, 200 and
        	// 100.
        	float startY=measureHeigth-CommonUtils.getDimens(R.dimen.dialog_item_height)-averageHeight*i;
        	float stopY=startY;
        	canvas.drawLine(startX, startY, stopX, stopY,paint);
        	drawCharactor(canvas, averageHeight, i,startY);
        	
        }
     }
    
    /**
     * 画注释文字
     * @param canvas
     * @param averageHeight
     * @param i
     * @param startY
     */
    private void drawCharactor(Canvas canvas, float averageHeight, int i, float startY) {
    	// Text is drawn at x 0, with its baseline near the row line, offset by a tenth of a row
    	// and margin_7.
    	paint.setColor(Color.parseColor("#333333"));
    	paint.setStrokeWidth(1);
    	paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
    	float text_position = 0;
    	float cy = startY-averageHeight/10+CommonUtils.getDimens(R.dimen.margin_7);
    	// Every case draws the same way, so only the index that drawRow passes decides the label.
    	switch (i) {
    	case 0:
    		canvas.drawText(rowCharactor[i],text_position, cy, paint);
    		break;
    	case 1:
    		canvas.drawText(rowCharactor[i],text_position, cy, paint);
    		break;
    	case 2:
    		canvas.drawText(rowCharactor[i],text_position, cy, paint);
    		break;
    	case 3:
    		canvas.drawText(rowCharactor[i],text_position, cy, paint);
    		break;
    	case 4:
    		canvas.drawText(rowCharactor[i],text_position, cy, paint);
    		break;
    	case 5:
    		canvas.drawText(rowCharactor[i],text_position, cy, paint);
    		break;
    	case 6:
    		canvas.drawText(rowCharactor[i],text_position, cy, paint);
    		break;
    	case 7:
    		canvas.drawText(rowCharactor[i],text_position, cy, paint);
    		break;
    	default:
    		;
    	}
		
	}

	/**
	 * After drawBackground this holds the x of the oldest date label, even one too far left to be
	 * drawn.
	 */
	private float xPosition;
    /**
     * Besides painting, this sets bottomLine, averageHeight and lastPosition, which the other draw
     * steps and onTouchEvent read.
     */
    private void drawBackground(Canvas canvas) {
        float left=0;
        float top=0;
        float right1 = measureWidth;
        // Example: height 500 and dialog_item_height 100 give bottomLine 400 and, with four
        // labels, averageHeight 100.
        bottomLine = measureHeigth-CommonUtils.getDimens(R.dimen.dialog_item_height);
        averageHeight=bottomLine/rowCharactor.length;
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(left, top,right1, bottomLine, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(left, bottomLine, right1, bottomLine+measureHeigth/20, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(3);
        // The centre ruler is painted in the same white as the background fills.
        canvas.drawLine(measureWidth/2,bottomLine, midLine, 0, paint); //中间标尺
        // Index 0 is today and each later index is one day earlier, so labels run right to left.
        ArrayList<abscissaTime> abscissaData2 = getAbscissaData2();
		paint.setColor(Color.parseColor("#333333"));
		paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
		for (int i = 0; i < abscissaData2.size(); i++) {
		        float  yPosition=bottomLine+CommonUtils.getDimens(R.dimen.padding_25dp);
		        if (i==0) {
		            xPosition = baseX-CommonUtils.getDimens(R.dimen.padding_20dp);
				}else {
					// Example: baseX 1000, padding_20dp 40 and averageWidth 100 put index 3 at x
					// 660.
					xPosition =baseX-i*averageWidth-CommonUtils.getDimens(R.dimen.padding_20dp);
				}
		        //超过一定值就不画了
		        if (xPosition>CommonUtils.getDimens(R.dimen.padding_30dp)) {
		            // Labels at or left of padding_30dp are skipped but still update xPosition.
		            int month = abscissaData2.get(i).getMonth();
		            int dayOfMonth = abscissaData2.get(i).getDayOfMonth();
		            String mMonth="";
		            if (month<10) {
		                mMonth="0"+month;
					}else {
						mMonth=month+"";
					}
		            String mDayOfMonth="";
		            if (dayOfMonth<10) {
		                mDayOfMonth="0"+dayOfMonth;
					}else {
						mDayOfMonth=dayOfMonth+"";
					}
		            String text=mMonth+"/"+mDayOfMonth;
		            canvas.drawText(text, xPosition, yPosition, paint);
		        }
		}
		// onTouchEvent uses this oldest-label x to decide when a right drag passes to the parent.
		lastPosition=xPosition;
    }
    /**
     * 获取每个月份的最后一天
     * @param year
     * @param month
     * @return
     */
    public static int getMonthLastDay(int year, int month)  
    {  
        // month is 1-based here; example: (2024, 2) returns 29.
        Calendar a = Calendar.getInstance();  
        a.set(Calendar.YEAR, year);  
        a.set(Calendar.MONTH, month - 1);  
        a.set(Calendar.DATE, 1);//把日期设置为当月第一天  
        // roll wraps the day within the same month without changing the month, so the 1st rolled
        // back by one becomes the month's last day.
        a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天  
        return a.get(Calendar.DATE);  
    }  
	/**
	 * 从最新一天计算最近的8天
	 * 
	 * @return
	 */
	private ArrayList<abscissaTime>getAbscissaData2(){
		// Builds today plus the seven days before it, newest first, crossing into the previous
		// month or year when needed.
		ArrayList<abscissaTime> abscissaData = new ArrayList<>();
		//从最新时间来，当前月份念1-7号的时候，终点月份和起点月份便是两个独立的月份
		String currentTime = getCurrentTime();
		int currentYear = Integer.parseInt(currentTime.substring(0, 4));
		int currentMonth = Integer.parseInt(currentTime.substring(5, 7));
		int currentDate = Integer.parseInt(currentTime.substring(8, 10));
		int endMonthDay =0;

		// From the 8th on all eight days stay in this month, so endMonthDay is only needed, and
		// only set, before the 8th.
		if (currentDate<8) {
			if (currentMonth>1) {
				endMonthDay=getMonthLastDay(currentYear, currentMonth-1);
			}else {
				//如果现在的月份是1月，那么该月的前一个月份便是去年12月
				endMonthDay=getMonthLastDay(currentYear-1, 12);

			}
		}
		//将最近的8天转化为abscissaTime对象
		for (int i = 0; i <8; i++) {
			// Example: on March 3 of a 28-day February, i = 3 gives 0, that is February 28, and i
			// = 7 gives -4, that is February 24.
			abscissaTime abscissaTime = new abscissaTime();
			abscissaTime.setYear(currentYear);
			int monthLastUseDay = currentDate-i;
			if (monthLastUseDay>0) {
				abscissaTime.setDayOfMonth(monthLastUseDay);
				abscissaTime.setMonth(currentMonth);
			}else {
				//如果还没到本月1号,则上月最后一天的数字+当前负数即为上一个月的日期
				int lastUseDay=endMonthDay+monthLastUseDay;
				// Adding the zero or negative offset to the previous month's length steps back
				// past the 1st.
				abscissaTime.setDayOfMonth(lastUseDay);
				if (currentMonth>1) {
					abscissaTime.setMonth(currentMonth-1);
				}else {
					
					// Before January 8 the earlier days belong to December of the previous year,
					// so both month and year change.
					abscissaTime.setMonth(12);
					abscissaTime.setYear(currentYear-1);
				}
			}
			abscissaData.add(abscissaTime);	
		}
		
		return abscissaData;
	}
	/**
	 * Keeps the list reference and redraws; passing null removes all points on the next draw.
	 */
	public void setData(ArrayList<DietDTO1> dietRecords2) {
		this.dietRecords=dietRecords2;
		invalidate();
		
	}
	/**
	 * Written at the end of drawBackground and read by ACTION_MOVE, so it reflects the last
	 * completed draw.
	 */
	float lastPosition=0;
	
	/**
	 * Called only from ACTION_UP via getCurrentCircle; when null, no centring check runs.
	 */
	private PositionChangedListener mListener;

	/**
	 * Positions come from the last draw, so they match what is on screen when the finger lifts;
	 * HashMap order decides the order of several hits.
	 */
	private void getCurrentCircle() {
		// Notifies the listener for every stored x position within 5 px of the centre line.
		if (hmPositon.size()>0) {
			Iterator<Map.Entry<Integer, Double>> iterator = hmPositon.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<Integer, Double> entry = iterator.next();
		        if (midLine>=entry.getValue()-5&&midLine<=entry.getValue()+5) {
					mListener.onPositionChanged(entry.getKey().intValue());
				}
			}
			
		}
		
	}
	
	/*
     * view监听position变化的接口
     */
    public interface PositionChangedListener {
        /*
         * 改变视图的结果
         */
        void onPositionChanged(int index);
    }
    /*
     * view设置监听position改变的方法
     */
    public void setOnPositionChangedListener(PositionChangedListener listener) {
        // Replaces any earlier listener; passing null stops notifications.
        mListener = listener;
    }

    /**
     * 得到当前日子
     * @return
     */
    private int getCurrentDay() {
        // Takes the two day characters of the current time and drops a leading zero, so "05" gives
        // 5.
        String currentDay = getCurrentTime().substring(8, 10);
        int day=-1;
        if (Integer.parseInt(currentDay.substring(0, 1))==0) {
            day=Integer.parseInt(currentDay.substring(1));
        }else {
            day=Integer.parseInt(currentDay);
        }
        return day;
    }
    
    /**
     * 得到现在所在月份
     * @return
     */
    private int getCurrentMonth() {
        // Same parsing as getCurrentDay, applied to the month at offsets 5-7, so "03" gives 3.
        String currentMonth = getCurrentTime().substring(5, 7);
        int month=-1;
        if (Integer.parseInt(currentMonth.substring(0, 1))==0) {
            month=Integer.parseInt(currentMonth.substring(1));
        }else {
            month=Integer.parseInt(currentMonth);
        }
        return month;
        
    }
}
