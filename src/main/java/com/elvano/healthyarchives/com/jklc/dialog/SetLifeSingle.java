/*
 * Shows a full-width dialog anchored at the bottom with five radio buttons for single-choice
 * questions, and posts the chosen option; a style code sets the title and labels. Callers
 * construct it, call setStyle, can preselect an option with setSate, then show it. On confirm,
 * onClick turns the first checked button, numbered 1 to 5, into a string. It posts that string
 * with the style code as a BloodChooseDate on the default EventBus, but only for three style
 * codes. Either button then dismisses the dialog.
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;

import de.greenrobot.event.EventBus;

/**
 * 单选
 */
public class SetLifeSingle extends Dialog implements View.OnClickListener {

    private TextView mTvTitle;
    private final RadioButton mCb1;
    private final RadioButton mCb2;
    private final RadioButton mCb3;
    private final RadioButton mCb4;
    private final RadioButton mCb5;
    /**
     * View hidden and shown together with the fifth button by setStyle.
     */
    private final View mVv5;
    private final Button mConfirm;
    private final Button mCancel;
    /**
     * Style code from setStyle; onClick posts only when it is LIFE_POULTRY, LIFE_KITCHEN or
     * LIFE_TOILET.
     */
    private int styles = 0;

    /**
     * Inflates with a null parent and sends both buttons to onClick. It also removes the title bar
     * and makes the window full width before the public constructor adds bottom gravity.
     */
    @SuppressLint("InflateParams")
    private SetLifeSingle(Context context, int defStyle) {
        super(context, defStyle);
        View view = getLayoutInflater().inflate(
                R.layout.dialog_set_life_single, null);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mCb1 = (RadioButton) view.findViewById(R.id.cb_1);
        mCb2 = (RadioButton) view.findViewById(R.id.cb_2);
        mCb3 = (RadioButton) view.findViewById(R.id.cb_3);
        mCb4 = (RadioButton) view.findViewById(R.id.cb_4);
        mCb5 = (RadioButton) view.findViewById(R.id.cb_5);
        mVv5 = view.findViewById(R.id.vv_5);
        mConfirm = (Button) view.findViewById(R.id.bt_confirm);
        mCancel = (Button) view.findViewById(R.id.bt_cancel);
        mConfirm.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        // Has to come before setContentView below, as with any Dialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置window布局
        // 防止点空白位置消失
        view.setOnTouchListener(new View.OnTouchListener() {
            // Consumes touches that no button took, so they stop at the root view.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        setContentView(view);
        // 设置window属性
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    /**
     * Public entry point: sets the quick_option_dialog theme and anchors the window at the bottom.
     */
    public SetLifeSingle(Context context) {
        this(context, R.style.quick_option_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public interface OnQuickOptionformClick {
        void onQuickOptionClick(int option);
    }

    private OnQuickOptionformClick mListener;

    public void setOnQuickOptionformClickListener(OnQuickOptionformClick lis) {
        this.mListener = lis;
    }

    @Override
    public void onClick(View view) {
        // Stays "" when no button is checked, and that empty string is still posted for the three
        // handled styles.
        String data = "";
        switch (view.getId()) {
            case R.id.bt_confirm:
                int typs = -1;
                // Any other style, including one never set, leaves typs at -1 and posts nothing;
                // the dialog still closes.
                switch (styles) {
                    case OtherConstants.LIFE_POULTRY:
                        typs = OtherConstants.LIFE_POULTRY;
                        // The chain takes the lowest-numbered checked button, so if 2 and 4 were
                        // both checked, "2" would be posted.
                        if (mCb1.isChecked())
                            data = "1";
                        else if (mCb2.isChecked())
                            data = "2";
                        else if (mCb3.isChecked())
                            data = "3";
                        else if (mCb4.isChecked())
                            data = "4";
                        else if (mCb5.isChecked())
                            data = "5";
                        // The three branches differ only in the style code they pass with the
                        // option string.
                        BloodChooseDate temperateHeat = new BloodChooseDate(data, typs);
                        EventBus.getDefault().post(temperateHeat);
                        break;
                    case OtherConstants.LIFE_KITCHEN:
                        typs = OtherConstants.LIFE_KITCHEN;
                        if (mCb1.isChecked())
                            data = "1";
                        else if (mCb2.isChecked())
                            data = "2";
                        else if (mCb3.isChecked())
                            data = "3";
                        else if (mCb4.isChecked())
                            data = "4";
                        else if (mCb5.isChecked())
                            data = "5";
                        BloodChooseDate temperateKitchen = new BloodChooseDate(data, typs);
                        EventBus.getDefault().post(temperateKitchen);
                        break;
                    case OtherConstants.LIFE_TOILET:
                        typs = OtherConstants.LIFE_TOILET;
                        if (mCb1.isChecked())
                            data = "1";
                        else if (mCb2.isChecked())
                            data = "2";
                        else if (mCb3.isChecked())
                            data = "3";
                        else if (mCb4.isChecked())
                            data = "4";
                        else if (mCb5.isChecked())
                            data = "5";
                        BloodChooseDate temperateTemp = new BloodChooseDate(data, typs);
                        EventBus.getDefault().post(temperateTemp);
                        break;
                }
                break;
        }
        dismiss();
    }

    public void setStyle(int whichStyle) {
        // Only poultry and kitchen have cases: poultry hides the fifth button and its paired view,
        // and kitchen shows them again. LIFE_TOILET and other codes keep the title and labels from
        // the layout, though onClick still posts for LIFE_TOILET.
        this.styles = whichStyle;
        switch (styles) {
            case OtherConstants.LIFE_POULTRY:
                mTvTitle.setText("禽畜栏");
                mCb1.setText("无");
                mCb2.setText("单设");
                mCb3.setText("室内");
                mCb4.setText("室外");
                mCb5.setVisibility(View.GONE);
                mVv5.setVisibility(View.GONE);
                break;
            case OtherConstants.LIFE_KITCHEN:
                mTvTitle.setText("厨房排风设备");
                mCb1.setText("无");
                mCb2.setText("油烟机");
                mCb3.setText("换气扇");
                mCb4.setText("烟窗");
                mCb5.setText("其他");
                mCb5.setVisibility(View.VISIBLE);
                mVv5.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Checks the button numbered 1 to 5, and any other key changes nothing. Buttons are never
     * unchecked here, so whether an earlier choice is cleared depends on how the layout groups
     * them.
     */
    public void setSate(int key) {
        switch (key) {
            case 1:
                mCb1.setChecked(true);
                break;
            case 2:
                mCb2.setChecked(true);
                break;
            case 3:
                mCb3.setChecked(true);
                break;
            case 4:
                mCb4.setChecked(true);
                break;
            case 5:
                mCb5.setChecked(true);
                break;
        }

    }
}
