/*
 * A confirm dialog with a title, a message and yes/no buttons whose text and handlers can be set
 * before or after it is shown. Text handed to the setters is held in fields and applied in
 * onCreate, because the views exist only after the layout is inflated. The buttons only call their
 * handlers; they never dismiss the dialog, so a handler must call dismiss itself.
 */
package com.elvano.healthyarchives.com.jklc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elvano.healthyarchives.R;

/**
 * 带标题、内容和确定/取消按钮的提示框
 */
public class SelfDialog extends Dialog {

    private Button yes;
    private Button no;
    private TextView titleTv;
    private TextView messageTv;
    /**
     * Held so that text set before onCreate can be applied once the views exist; null means keep
     * the text from the layout.
     */
    private String titleStr;
    private String messageStr;
    private String yesStr;
    private String noStr;

    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;

    public SelfDialog(Context context) {
        super(context, R.style.CoreDialog);
    }

    /**
     * 设置取消按钮的文字和监听
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        // A null string keeps the button's current text; the text is applied only in onCreate, so
        // setting it after the dialog is shown changes the handler but not the button label.
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    /**
     * 设置确定按钮的文字和监听
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_self_dialog);
        // Touching outside does not close the dialog, so the user has to choose one of the buttons
        // (the back key is still handled by Dialog).
        setCanceledOnTouchOutside(false);
        yes = (Button) findViewById(R.id.core_dialog_yes);
        no = (Button) findViewById(R.id.core_dialog_no);
        titleTv = (TextView) findViewById(R.id.core_dialog_title);
        messageTv = (TextView) findViewById(R.id.core_dialog_message);
        if (titleStr != null) {
            titleTv.setText(titleStr);
        }
        if (messageStr != null) {
            messageTv.setText(messageStr);
        }
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
        // The handler field is read at click time, not when the listener is set, so a handler set
        // after onCreate still takes effect.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    /**
     * 标题
     */
    public void setTitle(String title) {
        titleStr = title;
        // Before onCreate the view is null, so the text is only stored and applied when the dialog
        // is created.
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    /**
     * 内容
     */
    public void setMessage(String message) {
        messageStr = message;
        if (messageTv != null) {
            messageTv.setText(message);
        }
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
