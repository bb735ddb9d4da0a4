/*
 * Shows a bottom-anchored, full-width dialog with three lists for year, month and day, preset to
 * the system date, and turns the confirmed choice into a year-month-day string. The fields year,
 * month and day hold the current choice. onCreate seeds them with today's date, and each list
 * click overwrites one of them and rewrites the matching label. A year or month click also
 * rebuilds the day list and pulls the day back into range. On confirm, the int given to setStyles
 * picks the action: for BIRTHDAY the string goes into the cached patient record and is sent by
 * setInfoToNet; for each other listed style a BloodChooseDate event carrying the string and the
 * style is posted on the default EventBus. A click on either cancel or confirm ends with dismiss.
 */
package com.elvano.healthyarchives.com.jklc.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.adapter.ChooseDateDayAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.ChooseDateMonthAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.ChooseDateYearAdapter;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.TextIsEmpty;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 选择出生年月日
 */

public class ChooseDateEnd extends Dialog implements
        View.OnClickListener {
    /**
     * Action selector read by onClick on every confirm. It stays 0 until setStyles is called. A
     * value that matches no case leaves confirm with nothing to do but dismiss.
     */
    private int style = 0;
    private OnQuickOptionformClick mListener;
    /**
     * Style codes compared in onClick. The same number is carried as the second argument of the
     * posted BloodChooseDate, so only that number differs between the event cases.
     */
    private static final int TAKE_MEDICAL_START_TIME = 100;
    private static final int TAKE_MEDICAL_END_TIME = 101;
    private final int BIRTHDAY = 7;
    private ImageView mClose;
    private String mHeadIcon;
    private TextView cancer;
    private final TextView confirm;
    private final int BLOOD_TIME = 99;
    private ListView lv_year, lv_month, lv_day;
    private final TextView tv_year, tv_month, tv_day;
    /**
     * Current choice. year is an Integer and month and day are strings. onCreate seeds them, list
     * clicks replace them, and confirm joins them as they stand, so their text format is the
     * format of the result.
     */
    private String month;
    private Integer year;
    private String day;
    private TextIsEmpty textIsEmpty;
    /**
     * Filled only on a BIRTHDAY confirm. setInfoToNet and its callbacks read these fields again,
     * so they must be set before that call.
     */
    private GetPatientInfo getPatientInfo;
    private Patient patientInfo;

    public void setTextIsEmpty(TextIsEmpty textIsEmpty) {
        this.textIsEmpty = textIsEmpty;
    }


    /**
     * Private and reached only through the public constructor. It inflates the layout with no
     * parent (hence the lint suppression), sends both buttons to onClick, labels and fills the
     * three lists for today's date, and installs the click handlers. requestWindowFeature runs
     * before setContentView because a Dialog rejects feature requests once its content is set.
     */
    @SuppressLint("InflateParams")
    private ChooseDateEnd(Context context, int defStyle) {
        super(context, defStyle);

        View contentView = getLayoutInflater().inflate(
                R.layout.dialog_choose_date, null);

        cancer = (TextView) contentView.findViewById(R.id.tv_cancer);
        confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        cancer.setOnClickListener(this);
        confirm.setOnClickListener(this);
        lv_year = (ListView) contentView.findViewById(R.id.lv_year);
        tv_year = (TextView) contentView.findViewById(R.id.tv_year);
        // The labels show today's date before any list is touched. The day label is zero-padded,
        // so day 5 shows "05日", the same padding onCreate gives the day field.
        tv_year.setText(getCurrentYear() + "年");
        tv_month = (TextView) contentView.findViewById(R.id.tv_month);
        tv_month.setText(getCurrentMonth() + "月");
        tv_day = (TextView) contentView.findViewById(R.id.tv_day);
        int currentDay = getCurrentDay();
        String stringDay = null;
        if (currentDay < 10) {
            stringDay = "0" + currentDay + "日";
        } else {
            stringDay = currentDay + "日";
        }
        tv_day.setText(stringDay);
        lv_month = (ListView) contentView.findViewById(R.id.lv_month);
        lv_day = (ListView) contentView.findViewById(R.id.lv_day);

        // The day adapter is built for the current year and month. A year or month click replaces
        // it with a new one.
        ChooseDateYearAdapter chooseDateYearAdapter = new ChooseDateYearAdapter(getCurrentYear());
        ChooseDateMonthAdapter chooseDateMonthAdapter = new ChooseDateMonthAdapter();
        ChooseDateDayAdapter chooseDateDayAdapter = new ChooseDateDayAdapter(getCurrentYear(), Integer.parseInt(getCurrentMonth()));

        lv_year.setAdapter(chooseDateYearAdapter);
        lv_month.setAdapter(chooseDateMonthAdapter);
        lv_day.setAdapter(chooseDateDayAdapter);


        // The month list is scrolled to the month minus 3, so month 07 scrolls to position 4.
        // January and February are clamped to 0. The day list follows the same rule: day 2 gives
        // -1, which is clamped to 0.
        lv_year.setSelection(118);
        if (Integer.parseInt(getCurrentMonth()) >= 3) {
            lv_month.setSelection(Integer.parseInt(getCurrentMonth()) - 3);
        } else {
            lv_month.setSelection(0);
        }
        if (getCurrentDay() - 3 >= 0) {
            lv_day.setSelection(getCurrentDay() - 3);
        } else {
            lv_day.setSelection(0);
        }

        // Year click: stores the Integer item, relabels, and rebuilds the day list from the new
        // year and the current month string, so the list length follows that year and month.
        // fitDayTo then pulls a chosen day that no longer exists back to the new last day.
        lv_year.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                year = (Integer) parent.getAdapter().getItem(position);
                tv_year.setText(parent.getAdapter().getItem(position) +
                        "年");

                ChooseDateDayAdapter chooseDateDayAdapter = new ChooseDateDayAdapter(year, Integer.parseInt(month));
                lv_day.setAdapter(chooseDateDayAdapter);
                fitDayTo(chooseDateDayAdapter);

            }
        });
        lv_month.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                month = (String) parent.getAdapter().getItem(position);
                tv_month.setText(parent.getAdapter()
                        .getItem(position) + "月");

                // Integer.parseInt needs month to be numeric text. This holds for the onCreate
                // seed, and the adapter's String items are used the same way.
                ChooseDateDayAdapter chooseDateDayAdapter = new ChooseDateDayAdapter(year, Integer.parseInt(month));
                lv_day.setAdapter(chooseDateDayAdapter);
                fitDayTo(chooseDateDayAdapter);

            }
        });
        // Day click only stores the item and relabels. The other lists are left as they are.
        lv_day.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                day = (String) parent.getAdapter().getItem(position);
                tv_day.setText(parent.getAdapter()
                        .getItem(position) + "日");
            }
        });


        mHeadIcon = PreferenceUtils.getString(ExitApplication.context,
                "head_icon", null);
        // 去掉title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 拦截内容区域的触摸事件
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true marks each touch on the content view as handled, so it is not
                // passed on further.
                return true;
            }
        });
        setContentView(contentView);

        // Window attributes are read back after setContentView, widened to the full screen width
        // and written again. The public constructor then adds bottom gravity.
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;

        getWindow().setAttributes(p);  //设置生效
    }

    // 年

    private int getCurrentYear() {
        // getCurrentYear, getCurrentMonth and getCurrentDay slice fixed offsets from the
        // yyyy-MM-dd part of getCurrentTime: characters 0-4 are the year, 5-7 the month and 8-10
        // the day. Changing the date layout of that pattern breaks all three.
        String year = getCurrentTime().substring(0, 4);
        return Integer.parseInt(year);
    }

    // 月

    private String getCurrentMonth() {
        // Kept as text with its leading zero, such as "03". Callers that need a number parse it.
        return getCurrentTime().substring(5, 7);
    }

    // 日

    private int getCurrentDay() {
        String day = getCurrentTime().substring(8, 10);
        return Integer.parseInt(day);
    }




    /**
     * Formats the current instant with the default locale and time zone. Callers use only the date
     * part before the spaces.
     */
    private String getCurrentTime() {
        long currentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat sDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd    hh:mm:ss");
        return sDateFormat.format(new Date(currentTimeMillis));
    }

    /**
     * Takes the last item of the new day adapter as the last valid day. If the chosen day is
     * larger, day and its label are clamped to it: day "31" against a list ending in "30" becomes
     * "30". The list's scroll position is not changed. Both values are parsed, so day must already
     * hold numeric text, which onCreate sets before any click.
     */
    private void fitDayTo(ChooseDateDayAdapter adapter) {
        String lastDay = adapter.getItem(adapter.getCount() - 1);
        if (Integer.parseInt(day) > Integer.parseInt(lastDay)) {
            day = lastDay;
            tv_day.setText(lastDay + "日");
        }
    }

    /**
     * The only public way to create the dialog. It applies the quick_option_dialog style and
     * anchors the window at the bottom of the screen.
     */
    public ChooseDateEnd(Context context) {
        this(context, R.style.quick_option_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Runs when the dialog is first created, after the constructor. It seeds the choice with today
     * so that confirming without touching any list yields today's date. The day is zero-padded the
     * same way as its label, so 9 becomes "09".
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 选中当前系统日期

        year = getCurrentYear();
        month = getCurrentMonth() + "";
        int currentDay = getCurrentDay();
        String stringDay = null;
        if (currentDay < 10) {
            stringDay = "0" + currentDay;
        } else {
            stringDay = currentDay + "";
        }
        day = stringDay;
    }

    public void setOnQuickOptionformClickListener(OnQuickOptionformClick lis) {
        mListener = lis;
    }

    public interface OnQuickOptionformClick {
        public void onQuickOptionClick(int option);
    }

    /**
     * Only tv_confirm does any work. tv_cancer falls through to default, and both buttons reach
     * the dismiss below.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Parts are joined with hyphens exactly as held, so a four-digit year with a
                // two-digit month and day gives yyyy-MM-dd. Every style receives this same string,
                // not just BIRTHDAY.
                String birthday = year + "-" + month + "-" + day;
                switch (style) {

                    case BIRTHDAY:
                        // Loads the cached patient record. If the record or its inner Patient is
                        // absent, a new one is created and linked, so both fields are non-null
                        // when setBirthday and setInfoToNet run.
                        getPatientInfo = (GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context, OtherConstants.PATIENT_INFO);
                        if (getPatientInfo == null) {
                            getPatientInfo = new GetPatientInfo();
                            patientInfo = new Patient();
                            getPatientInfo.setPatientInfo(patientInfo);
                        } else {
                            patientInfo = getPatientInfo.getPatientInfo();
                            if (patientInfo == null) {
                                patientInfo = new Patient();
                                getPatientInfo.setPatientInfo(patientInfo);
                            }
                        }

                        // The parse result is not kept. A ParseException is only printed, and the
                        // birthday string is stored either way.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                        try {
                            sdf.parse(year + month + day);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // This changes only the in-memory record. It is saved back to preferences
                        // only in setInfoToNet's success callback.
                        patientInfo.setBirthday(birthday);
                        setInfoToNet();
                        break;

                    // Every remaining case posts the same event type with the joined string and
                    // its own style number. Each case ends with break, so at most one event is
                    // posted per confirm.
                    case BLOOD_TIME:
                        EventBus.getDefault().post(new BloodChooseDate(birthday, BLOOD_TIME));
                        break;

                    case TAKE_MEDICAL_START_TIME:
                        EventBus.getDefault().post(new BloodChooseDate(birthday, TAKE_MEDICAL_START_TIME));
                        break;

                    case TAKE_MEDICAL_END_TIME:
                        EventBus.getDefault().post(new BloodChooseDate(birthday, TAKE_MEDICAL_END_TIME));
                        break;

                    case OtherConstants.ALLERGY_DRUG:

                        EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.ALLERGY_DRUG));
                        break;

                    case OtherConstants.ALLERGY_FLOWER:
                        EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.ALLERGY_FLOWER));
                        break;

                    case OtherConstants.ALLERGY_FOOD:
                        EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.ALLERGY_FOOD));
                        break;

                    case OtherConstants.ALLERGY_OTHER:
                        EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.ALLERGY_OTHER));
                        break;

                    case OtherConstants.GAOXUEYA:
                        EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.GAOXUEYA));
                        break;

                    case OtherConstants.TANGNIAOBING:
                        EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.TANGNIAOBING));
                        break;

                    case OtherConstants.GUANXINBING:
                        EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.GUANXINBING));
                        break;

                    case OtherConstants.FEIYAN:
                        EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.FEIYAN));
                        break;

                    case OtherConstants.FEIJIEHE:
                        EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.FEIJIEHE));
                        break;

                    case OtherConstants.ZHONGLIU:
                        EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.ZHONGLIU));
                        break;

                    case OtherConstants.NAOZUZHONG:
                        EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.NAOZUZHONG));
                        break;

                    case OtherConstants.PIFUBING:
                        EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.PIFUBING));
                        break;

                    case OtherConstants.CHUANRANBING:
                        EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.CHUANRANBING));
                        break;

                    case OtherConstants.JINGSHEN:
                        EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.JINGSHEN));
                        break;


                    case OtherConstants.QITA:
                        EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.QITA));
                        break;


                    case OtherConstants.ZHIYEBING:
                        EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.ZHIYEBING));
                        break;


                    case OtherConstants.GANYAN:
                        EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.GANYAN));
                        break;


                    case OtherConstants.SIGHT:
                        EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.SIGHT));
                        break;


                    case OtherConstants.HEARING:
                        EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.HEARING));
                        break;


                    case OtherConstants.BODY:
                        EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.BODY));
                        break;

                    case OtherConstants.SPEAK:
                        EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.SPEAK));
                        break;


                    case OtherConstants.INTELIGENCE:
                        EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.INTELIGENCE));
                        break;


                    case OtherConstants.SPIRIT:
                        EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.SPIRIT));
                        break;

                    case OtherConstants.DISABLE_OTHER:
                        EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.DISABLE_OTHER));
                        break;

                    case OtherConstants.JOB_FIRST:
                        EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.JOB_FIRST));
                        break;

                    case OtherConstants.JOB_LAST:
                        EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.JOB_LAST));
                        break;
                    default:
                        break;
                }


                break;

            default:
                break;
        }
        // Reached after every click. The network callbacks started by setInfoToNet use the fields,
        // not this dialog's views.
        dismiss();


    }

    /**
     * Must be called before the user confirms. onClick reads the value on each click, so a shown
     * dialog can be given a new style.
     */
    public void setStyles(int style) {
        this.style = style;

    }

    /**
     * Sends the updated Patient through JsonBean.setMyselfInfo, along with the other profile
     * fields copied from the cached record. On success the record is posted on the default
     * EventBus and saved under PATIENT_INFO. On failure a toast is shown and nothing is saved.
     */
    private void setInfoToNet() {
        JsonBean js = new JsonBean();
        js.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String msg) {
                EventBus.getDefault().post(getPatientInfo);
                PreferenceUtils.saveObject(ExitApplication.context, OtherConstants.PATIENT_INFO, getPatientInfo);
            }

            @Override
            public void isFailure(String msg) {
                ToastUtil.showToast("保存失败!!!");
            }
        });
        js.setMyselfInfo(patientInfo, getPatientInfo.getNick_name(), getPatientInfo.getImage(), getPatientInfo.getPhone_number(),
                getPatientInfo.getProvince_id(), getPatientInfo.getCity_id(), getPatientInfo.getDistrict_id(), getPatientInfo.getTown_id(),
                getPatientInfo.getCommunity_id(), getPatientInfo.getHome_address(), 6, 0, "");
    }
}
