/*
 * Bottom-anchored, full-width dialog offering four preset options. A tap on any of them posts a
 * BloodChooseTime on the default EventBus carrying that option's own label text, trimmed, and then
 * closes the dialog. The label shown on screen is therefore exactly the value subscribers receive.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseTime;

import de.greenrobot.event.EventBus;

public class ChooseTime extends Dialog implements View.OnClickListener {

    private OnQuickOptionformClick mListener;
    private ImageView mClose;
    private TextView tv_empty;
    private TextView tv_one_hour;
    private TextView tv_two_hour;
    private TextView tv_three_hour;

    @SuppressLint("InflateParams")
    private ChooseTime(Context context, int defStyle) {
        super(context, defStyle);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_choose_time, null);
        tv_empty = (TextView) contentView.findViewById(R.id.tv_empty);
        tv_one_hour = (TextView) contentView.findViewById(R.id.tv_one_hour);
        tv_two_hour = (TextView) contentView.findViewById(R.id.tv_two_hour);
        tv_three_hour = (TextView) contentView.findViewById(R.id.tv_three_hour);
        tv_empty.setOnClickListener(this);
        tv_one_hour.setOnClickListener(this);
        tv_two_hour.setOnClickListener(this);
        tv_three_hour.setOnClickListener(this);
        // Has to come before setContentView, since window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches on the content view are consumed here so they never reach the dialog's own touch
        // handling.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        setContentView(contentView);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(p);
    }

    public ChooseTime(Context context) {
        this(context, R.style.quick_option_dialog);
        // Gravity is set after the private constructor has widened the window, placing the
        // full-width sheet at the bottom of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public void setOnQuickOptionformClickListener(OnQuickOptionformClick lis) {
        mListener = lis;
    }

    @Override
    public void onClick(View v) {
        // Any click other than the four options posts nothing but still reaches the dismiss below.
        switch (v.getId()) {
            case R.id.tv_empty:
                // The payload is read from the view at click time, so changing the label in the
                // layout changes what subscribers get.
                EventBus.getDefault().post(new BloodChooseTime(tv_empty.getText().toString().trim()));
                break;
            case R.id.tv_one_hour:
                EventBus.getDefault().post(new BloodChooseTime(tv_one_hour.getText().toString().trim()));
                break;
            case R.id.tv_two_hour:
                EventBus.getDefault().post(new BloodChooseTime(tv_two_hour.getText().toString().trim()));
                break;
            case R.id.tv_three_hour:
                EventBus.getDefault().post(new BloodChooseTime(tv_three_hour.getText().toString().trim()));
                break;
            default:
                break;
        }
        dismiss();

    }

    /**
     * @功能: 弹窗监听回调
     */
    public interface OnQuickOptionformClick {
        void onQuickOptionClick(int option);
    }

}
