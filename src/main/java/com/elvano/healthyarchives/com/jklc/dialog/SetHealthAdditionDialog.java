/*
 * Bottom dialog asking for one choice among up to four radio options for a record detail:
 * appetite, blood-pressure meter type, body posture, hand and foot temperature, or measuring arm.
 * setStyle picks the mode, sets the title and labels, and shows only the rows that mode needs. The
 * confirm button posts a BloodChooseDate on EventBus, carrying the checked option's 1-based
 * position as text and the mode constant, then closes the dialog. setStyle must be called before
 * the user confirms, since onClick reads styles.
 */
package com.elvano.healthyarchives.com.jklc.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class SetHealthAdditionDialog extends Dialog implements View.OnClickListener{

    private OnQuickOptionformClick mListener;
    private CheckBox mWalk;
    private CheckBox mCbSalt;
    private TextView mTvOther;
    private ImageView mClose;
    private Button mConfirm;
    private ArrayList<String>          exerciseMethod      = new ArrayList<String>();
    private ArrayList<String>          exercise_method_list;
    private int                        isCreateOrModify    = -1;
    /**
     * Mode constant written by setStyle and read by onClick; it stays -1 until setStyle is called.
     */
    private int                        styles              = -1;
    private RadioButton                mRbFirst;
    private final RadioButton mRbSecond;
    private final RadioButton mRbThird;
    private final RadioButton mRbForth;

    private Patient patientInfo;
    /**
     * Views shown and hidden together with the third and fourth radio buttons in setStyle.
     */
    private View mAboveThird;
    private final View mAboveForth;
    private TextView mTitle;
    private Button mBtConfirm;

    @SuppressLint("InflateParams")
    private SetHealthAdditionDialog(Context context, int defStyle) {
        super(context, defStyle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_health_addition, null);
        mRbFirst = (RadioButton) contentView.findViewById(R.id.rb_first);
        mRbSecond = (RadioButton) contentView.findViewById(R.id.rb_second);
        mRbThird = (RadioButton) contentView.findViewById(R.id.rb_third);
        mRbForth = (RadioButton) contentView.findViewById(R.id.rb_forth);

         mAboveThird = contentView.findViewById(R.id.above_third);
         mAboveForth = contentView.findViewById(R.id.above_forth);
         mTitle = (TextView) contentView.findViewById(R.id.tv_title);

        mBtConfirm = (Button) contentView.findViewById(R.id.bt_eat_confirm);
        mBtConfirm.setOnClickListener(this);

        // Consumes touches on the content so they are not passed on to the dialog's own touch
        // handling.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        setContentView(contentView);

        // Full-width window; the public constructor then anchors it to the bottom edge.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(p);

    }
    @Override
    public void show() {
        super.show();

    }

    /**
     * Public entry point: applies the quick_option_dialog style and places the window at the
     * bottom of the screen.
     */
    public SetHealthAdditionDialog(Context context) {
        this(context, R.style.quick_option_dialog);
        this.getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setOnQuickOptionformClickListener(OnQuickOptionformClick lis) {
        mListener = lis;
    }

    @Override
    public void onClick(View v) {
        // Defaults: if styles matches no case below, the event carries type -1 and empty content;
        // if no option is checked, content stays empty.
        String content = "";
        int type = -1;
        switch (v.getId()) {
            case R.id.bt_eat_confirm:
                switch (styles) {
                    // Content is the 1-based position of the first checked button, tested in
                    // order, so in appetite mode a checked third button posts "3"; two-option
                    // modes test only the first two buttons, and foot temperature tests three.
                    case OtherConstants.HEALTH_ADDITION_EAT:
                        type = OtherConstants.HEALTH_ADDITION_EAT;
                        if (mRbFirst.isChecked()){
                            content = "1";
                        }else if (mRbSecond.isChecked()){
                            content = "2";
                        }else if (mRbThird.isChecked()){
                            content = "3";
                        }else if (mRbForth.isChecked()){
                            content = "4";
                        }
                        break;
                    case OtherConstants.HEALTH_ADDITION_MESSURE_TYPE:
                        type = OtherConstants.HEALTH_ADDITION_MESSURE_TYPE;
                        if (mRbFirst.isChecked()){
                            content = "1";
                        }else if (mRbSecond.isChecked()){
                            content = "2";
                        }
                        break;
                    case OtherConstants.HEALTH_ADDITION_BODY_POSITION:
                        type = OtherConstants.HEALTH_ADDITION_BODY_POSITION;
                        if (mRbFirst.isChecked()){
                            content = "1";
                        }else if (mRbSecond.isChecked()){
                            content = "2";
                        }
                        break;
                    case OtherConstants.HEALTH_ADDITION_FOOT_TEMP:
                        type = OtherConstants.HEALTH_ADDITION_FOOT_TEMP;
                        if (mRbFirst.isChecked()){
                            content = "1";
                        }else if (mRbSecond.isChecked()){
                            content = "2";
                        }else if (mRbThird.isChecked()){
                            content = "3";
                        }
                        break;
                    case OtherConstants.HEALTH_ADDITION_POSITION:
                        type = OtherConstants.HEALTH_ADDITION_POSITION;
                        if (mRbFirst.isChecked()){
                            content = "1";
                        }else if (mRbSecond.isChecked()){
                            content = "2";
                        }
                        break;
                }
                // Posted even when nothing was chosen, so subscribers must handle an empty content
                // string.
                BloodChooseDate dates = new BloodChooseDate(content, type);
                EventBus.getDefault().post(dates);
                break;

        }

        // Dismisses after any click, including one from a view other than the confirm button.
        dismiss();
    }

    public void setStyle(int styles) {
        // Two-option modes hide the third and fourth rows and their divider views. The appetite
        // and foot-temperature modes set the third row back to VISIBLE, so a dialog restyled from
        // a two-option mode shows it again.
        this.styles = styles;
        switch (styles) {
            case OtherConstants.HEALTH_ADDITION_POSITION:
                mTitle.setText("测量位置");
                mRbFirst.setText("左臂");
                mRbSecond.setText("右臂");
                mRbThird.setVisibility(View.GONE);
                mRbForth.setVisibility(View.GONE);
                mAboveThird.setVisibility(View.GONE);
                mAboveForth.setVisibility(View.GONE);
                break;
            case OtherConstants.HEALTH_ADDITION_BODY_POSITION:
                mTitle.setText("测量体位");
                mRbFirst.setText("坐位");
                mRbSecond.setText("躺位");
                mRbThird.setVisibility(View.GONE);
                mRbForth.setVisibility(View.GONE);
                mAboveThird.setVisibility(View.GONE);
                mAboveForth.setVisibility(View.GONE);
                break;
            case OtherConstants.HEALTH_ADDITION_MESSURE_TYPE:// 血压计类型
                mTitle.setText("血压计类型");
                mRbFirst.setText("电子血压计");
                mRbSecond.setText("水银血压计");
                mRbThird.setVisibility(View.GONE);
                mRbForth.setVisibility(View.GONE);
                mAboveThird.setVisibility(View.GONE);
                mAboveForth.setVisibility(View.GONE);
                break;
            case OtherConstants.HEALTH_ADDITION_EAT:
                mTitle.setText("食欲");
                mRbFirst.setText("食欲亢进");
                mRbSecond.setText("食欲正常");
                mRbThird.setText("食欲不振");
                mRbForth.setText("厌食");
                mRbThird.setVisibility(View.VISIBLE);
                mRbForth.setVisibility(View.VISIBLE);
                mAboveThird.setVisibility(View.VISIBLE);
                mAboveForth.setVisibility(View.VISIBLE);
                break;
            // Three options: the third row is shown and the fourth row stays hidden.
            case OtherConstants.HEALTH_ADDITION_FOOT_TEMP:
                mTitle.setText("手脚温度");
                mRbFirst.setText("发热");
                mRbSecond.setText("正常");
                mRbThird.setText("冰凉");
                mRbThird.setVisibility(View.VISIBLE);
                mRbForth.setVisibility(View.GONE);
                mAboveThird.setVisibility(View.VISIBLE);
                mAboveForth.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Callback type for the listener stored by setOnQuickOptionformClickListener.
     */
    public interface OnQuickOptionformClick {
        void onQuickOptionClick(int flag);
    }
}
