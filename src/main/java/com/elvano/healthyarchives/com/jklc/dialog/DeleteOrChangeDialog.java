/*
 * Two-button dialog that reports the user's choice through the default EventBus. In the change
 * style the delete button is relabeled 修改. A click posts a BloodChooseDate tagged
 * OtherConstants.DELETE_OR_SAVE with the text 保存 or 删除, then calls hideKeyBoard and closes.
 * onTouchEvent detects presses outside the window, allowing the touch slop as a margin, and calls
 * hideKeyBoard before the default handling.
 */
package com.elvano.healthyarchives.com.jklc.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.TextIsEmpty;

import de.greenrobot.event.EventBus;

public class DeleteOrChangeDialog extends Dialog implements View.OnClickListener {

    private OnQuickOptionformClick mListener;
    private ImageView mClose;
    private TextView mTvDelete;
    private int styles = 0;
    private TextView mTvSave;
    private String mHeadIcon;
    private Patient patientInfo;
    private GetPatientInfo getPatientInfo;
    private TextView tv_title;
    private InputMethodManager imm;
    private TextIsEmpty textIsEmpty;

    @SuppressLint("InflateParams")
    public DeleteOrChangeDialog(Context context, int defStyle) {
        super(context, defStyle);
    }

    public DeleteOrChangeDialog(Context context) {
        // Uses the dialogDelete style rather than the bottom-sheet style of the picker dialogs.
        this(context, R.style.dialogDelete);
    }

    /**
     * The views are built here, not in the constructor; a style set before the first show is
     * applied once they exist.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_delete_or_change, null);
        mTvSave = (TextView) contentView.findViewById(R.id.save);
        mTvDelete = (TextView) contentView.findViewById(R.id.delete);

        mTvSave.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);
        setStyle(styles);

        setContentView(contentView);
    }

    public void setOnQuickOptionformClickListener(OnQuickOptionformClick lis) {
        mListener = lis;
    }

    @Override
    public void onClick(View v) {
        // Stays empty for views other than the two buttons, and the event is still posted with
        // that empty text.
        String saveOrDelete = "";
        switch (v.getId()) {
            case R.id.save:
                saveOrDelete = "保存";

                break;
            case R.id.delete:
                // The text stays 删除 even when the button reads 修改, so subscribers cannot tell
                // change from delete by this text alone.
                saveOrDelete = "删除";
                break;

            default:
                break;
        }
        EventBus.getDefault().post(new BloodChooseDate(saveOrDelete, OtherConstants.DELETE_OR_SAVE));
        hideKeyBoard();
        dismiss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isShowing()) {
            if (shouldCloseOnTouch(getContext(), event)) {
                hideKeyBoard();
            }
        }
        // The event is always passed on to Dialog's default handling, whether or not the press was
        // outside.
        return super.onTouchEvent(event);
    }

    public boolean shouldCloseOnTouch(Context context, MotionEvent event) {
        // Only the initial press counts, and only once the window has a decor view to measure
        // against.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && isOutOfBounds(context, event)
                && getWindow().peekDecorView() != null) {
            return true;
        }
        return false;
    }

    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        // The slop widens the window by a margin on each side: with a slop of 8 and a width of
        // 1080, x = 1088 still counts as inside and x = 1089 as outside.
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    public void hideKeyBoard() {
    }

    public interface OnQuickOptionformClick {
        void onQuickOptionClick(int option);
    }

    public void setStyle(int whichStyle) {
        this.styles = whichStyle;
        // The null check lets this run before onCreate, which calls it again with the stored
        // value; any other style leaves the button's layout text unchanged.
        if (whichStyle == OtherConstants.CHANGE_DRUG && mTvDelete != null) {
            mTvDelete.setText("修改");
        }
    }

    public void setTextIsEmpty(TextIsEmpty textIsEmpty) {
        this.textIsEmpty = textIsEmpty;
    }
}
