/*
 * Shows a full-width dialog anchored at the bottom with up to seven check boxes, and posts the
 * ticked options on confirm; a style code chooses the title, the labels and which boxes show.
 * Callers construct it, call setStyle with an OtherConstants code, can preselect boxes with
 * setSate using a comma-separated string such as "1,3", then show it. On confirm, onClick joins
 * the indices of the checked boxes into a string like "1,3". It wraps that string and the style
 * code in a DomesticInstallation and posts it on the default EventBus; either button then
 * dismisses the dialog. The styles field is shared by setStyle, setSate and onClick, so setStyle
 * should be called before the other two.
 */
package com.elvano.healthyarchives.com.jklc.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.DomesticInstallation;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 多选
 */
public class SetLifeMulty extends Dialog implements View.OnClickListener {

    /**
     * Title text; setStyle replaces it for the styles it knows, and any other style keeps the text
     * from the layout.
     */
    private TextView mTvTitle;
    /**
     * Option boxes 1 to 7; box n stands for the value "n" in the string onClick builds and in the
     * key setSate reads.
     */
    private CheckBox mCb1;
    private final CheckBox mCb2;
    private final CheckBox mCb3;
    private final CheckBox mCb4;
    private final CheckBox mCb5;
    private final CheckBox mCb6;
    private final CheckBox mCb7;
    /**
     * Confirm builds and posts the selection; cancel only closes the dialog.
     */
    private final Button mConfirm;
    private final Button mCancel;
    /**
     * Style code set by setStyle. It picks the labels, the type posted on confirm and the extra
     * parsing pass in setSate.
     */
    private int styles = 0;

    /**
     * Inflates the layout with a null parent, which is the lint warning suppressed here. It sends
     * both buttons to this dialog's onClick and sets up the window before any show().
     */
    @SuppressLint("InflateParams")
    private SetLifeMulty(Context context, int defStyle) {
        super(context, defStyle);
        View view = getLayoutInflater().inflate(
                R.layout.dialog_set_life_multy, null);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mCb1 = (CheckBox) view.findViewById(R.id.cb_1);
        mCb2 = (CheckBox) view.findViewById(R.id.cb_2);
        mCb3 = (CheckBox) view.findViewById(R.id.cb_3);
        mCb4 = (CheckBox) view.findViewById(R.id.cb_4);
        mCb5 = (CheckBox) view.findViewById(R.id.cb_5);
        mCb6 = (CheckBox) view.findViewById(R.id.cb_6);
        mCb7 = (CheckBox) view.findViewById(R.id.cb_7);
        mConfirm = (Button) view.findViewById(R.id.bt_confirm);
        mCancel = (Button) view.findViewById(R.id.bt_cancel);
        mConfirm.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        // Must run before setContentView below, because Android rejects window feature requests
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置window布局
        // 防止点空白位置消失
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes touches that no child handled, so they stop at the root
                // view; the check boxes and buttons still get their own touches first.
                return true;
            }
        });

        setContentView(view);
        // 设置window属性
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Full width together with the bottom gravity set in the public constructor lays the
        // dialog along the bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

    }

    /**
     * Public entry point. It fixes the theme to quick_option_dialog and sets bottom gravity once
     * the private constructor has built and attached the view.
     */
    public SetLifeMulty(Context context) {
        this(context, R.style.quick_option_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Adds nothing to the base class; all setup happens in the constructor, so the views exist
     * before show() is called.
     */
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

    /**
     * Handles both buttons: only confirm builds and posts a result, and the dialog is dismissed
     * whichever button was pressed.
     */
    @Override
    public void onClick(View view) {
        // Stays -1 for any style not listed below (such as 0), and that -1 is still posted.
        int type = -1;
        String data = "";
        ArrayList<String> datas = new ArrayList<String>();
        switch (view.getId()) {
            case R.id.bt_confirm:
                // Only the eight listed codes are copied into type, and the value posted is the
                // style code itself.
                switch (styles) {
                    case OtherConstants.MOUTH_CONDITION:
                        type = OtherConstants.MOUTH_CONDITION;
                        break;
                    case OtherConstants.SLEPP_INSOMNIA_CONDITION:
                        type = OtherConstants.SLEPP_INSOMNIA_CONDITION;
                        break;
                    case OtherConstants.SLEPP_DREAM_CONDITION:
                        type = OtherConstants.SLEPP_DREAM_CONDITION;
                        break;
                    case OtherConstants.SLEPP_GETUP_CONDITION:
                        type = OtherConstants.SLEPP_GETUP_CONDITION;
                        break;
                    case OtherConstants.SLEEP_CONDITION:
                        type = OtherConstants.SLEEP_CONDITION;
                        break;
                    case OtherConstants.SWEAT:
                        type = OtherConstants.SWEAT;
                        break;
                    case OtherConstants.LIFE_DRINK:
                        type = OtherConstants.LIFE_DRINK;
                        break;
                    case OtherConstants.LIFE_FUEL:
                        type = OtherConstants.LIFE_FUEL;
                        break;
                }
                // Boxes are read in the fixed order 1 to 7, so the string is always ascending:
                // ticking 5 and then 2 gives "2,5". With nothing ticked, data stays "" and is
                // still posted. A box hidden by setStyle is still read if it is checked, for
                // example one that setSate ticked.
                if (mCb1.isChecked()) {
                    datas.add("1");
                    data = "1";
                }
                if (mCb2.isChecked()) {
                    datas.add("2");
                    // The empty check decides whether a comma is needed: the first checked value
                    // starts the string, and each later one appends ",n".
                    if (TextUtils.isEmpty(data))
                        data = "2";
                    else
                        data += ",2";
                }
                if (mCb3.isChecked()) {
                    datas.add("3");
                    if (TextUtils.isEmpty(data))
                        data = "3";
                    else
                        data += ",3";
                }
                if (mCb4.isChecked()) {
                    datas.add("4");
                    if (TextUtils.isEmpty(data))
                        data = "4";
                    else
                        data += ",4";
                }
                if (mCb5.isChecked()) {
                    datas.add("5");
                    if (TextUtils.isEmpty(data))
                        data = "5";
                    else
                        data += ",5";
                }
                if (mCb6.isChecked()) {
                    datas.add("6");
                    if (TextUtils.isEmpty(data))
                        data = "6";
                    else
                        data += ",6";
                }
                if (mCb7.isChecked()) {
                    datas.add("7");
                    if (TextUtils.isEmpty(data))
                        data = "7";
                    else
                        data += ",7";
                }
                // Every style uses the same carrier object, so the type code is what tells one
                // question's answer apart from another's in what is posted.
                DomesticInstallation domesticInstallation = new DomesticInstallation();

                // The joined string goes to setFuel_type and the style code to setKitchen_exauhst,
                // whatever the style is.
                domesticInstallation.setFuel_type(data);
                domesticInstallation.setKitchen_exauhst(type);


                // Goes to the default EventBus; the dialog keeps no reference to whoever receives
                // it.
                EventBus.getDefault().post(domesticInstallation);

                break;
            // Cancel posts nothing, and the checked state stays in this dialog instance.
            case R.id.bt_cancel:

                break;
        }
        dismiss();
    }

    /**
     * 127 失眠情况, 128 做梦情况, 129 晨起情况, 130 嗜睡情况,
     * 140 汗出情况, 1217 口感情况, 11137 饮水
     */
    public void setStyle(int whichStyle) {
        // Visibility and label changes last across calls on the same instance, and only the SWEAT
        // case sets any box back to VISIBLE. Reusing one dialog for a second style can therefore
        // keep boxes hidden or labels from the earlier style. No case here hides box 7, and
        // LIFE_FUEL has no case, so its title and labels come from the layout.
        this.styles = whichStyle;
        switch (styles) {
            case OtherConstants.MOUTH_CONDITION:
                mTvTitle.setText("口感情况");
                mCb6.setVisibility(View.GONE);
                mCb5.setVisibility(View.GONE);
                mCb4.setVisibility(View.GONE);
                mCb1.setText("口粘腻");
                mCb2.setText("口干");
                mCb3.setText("夜半时咽干");
                break;
            // Insomnia keeps five boxes visible and hides only box 6; box 7 keeps whatever
            // visibility it already has.
            case OtherConstants.SLEPP_INSOMNIA_CONDITION:
                mTvTitle.setText("失眠情况");
                mCb6.setVisibility(View.GONE);
                mCb1.setText("不易入睡");
                mCb2.setText("睡后易醒，醒后再难入睡");
                mCb3.setText("醒后能迅速再次入睡");
                mCb4.setText("时时惊醒");
                mCb5.setText("噩梦（有时会从梦中惊醒）");
                break;
            case OtherConstants.SLEPP_DREAM_CONDITION:
                mTvTitle.setText("做梦情况");
                mCb6.setVisibility(View.GONE);
                mCb5.setVisibility(View.GONE);
                mCb4.setVisibility(View.GONE);
                mCb1.setText("无梦");
                mCb2.setText("少梦(偶而做梦、醒后记不清楚)");
                mCb3.setText("多梦(梦寐纷纭)");
                break;
            // The morning style is the only one that hides box 3, leaving just two labelled
            // options.
            case OtherConstants.SLEPP_GETUP_CONDITION:
                mTvTitle.setText("晨起情况");
                mCb6.setVisibility(View.GONE);
                mCb5.setVisibility(View.GONE);
                mCb4.setVisibility(View.GONE);
                mCb3.setVisibility(View.GONE);
                mCb1.setText("精力充沛");
                mCb2.setText("早晨醒后意犹未尽还想多躺一会儿");
                break;
            case OtherConstants.SLEEP_CONDITION:
                mTvTitle.setText("嗜睡情况");
                mCb6.setVisibility(View.GONE);
                mCb5.setVisibility(View.GONE);
                mCb4.setVisibility(View.GONE);
                mCb1.setText("困倦易睡");
                mCb2.setText("朦胧不清醒");
                mCb3.setText("饭后神疲困倦易睡");
                break;
            // Sets boxes 4 to 7 visible but leaves box 3 alone, so box 3 stays hidden if the
            // morning style was applied earlier on this instance.
            case OtherConstants.SWEAT:
                mTvTitle.setText("汗出情况");
                mCb6.setVisibility(View.VISIBLE);
                mCb5.setVisibility(View.VISIBLE);
                mCb4.setVisibility(View.VISIBLE);
                mCb7.setVisibility(View.VISIBLE);
                mCb1.setText("平时易汗出，活动后尤甚");
                mCb2.setText("平时不出汗");
                mCb3.setText("睡时汗出");
                mCb4.setText("醒后汗出");
                mCb5.setText("单头汗出");
                mCb6.setText("手足心汗出");
                mCb7.setText("半身出汗");
                break;
            // Sets six labels and changes no visibility, so box 7 and any box hidden earlier keep
            // their current state.
            case OtherConstants.LIFE_DRINK:
                mTvTitle.setText("饮水");
                mCb1.setText("自来水");
                mCb2.setText("经净化过的水");
                mCb3.setText("井水");
                mCb4.setText("河水或湖水");
                mCb5.setText("塘水");
                mCb6.setText("其他");
                break;

        }
    }

    /**
     * Ticks the box for each number in a comma-separated key, so "1, 3" ticks boxes 1 and 3 after
     * trimming. Numbers outside 1 to 7 are ignored, and a non-numeric token makes Integer.parseInt
     * throw NumberFormatException. Boxes are only ever set checked here, never cleared, so earlier
     * ticks remain.
     */
    public void setSate(String key) {
        if (!TextUtils.isEmpty(key)) {
            String[] strings = key.split(",");
            if (strings != null && strings.length > 0) {
                for (int i = 0; i < strings.length; i++) {
                    String value = strings[i].trim();
                    // Empty or blank tokens, as in "1,,3" or "1, ,3", are skipped rather than
                    // parsed.
                    if (!TextUtils.isEmpty(value)) {
                        int i2 = Integer.parseInt(value);

                        if (i2 == 1) {
                            mCb1.setChecked(true);
                        } else if (i2 == 2) {
                            mCb2.setChecked(true);
                        } else if (i2 == 3) {
                            mCb3.setChecked(true);
                        } else if (i2 == 4) {
                            mCb4.setChecked(true);
                        } else if (i2 == 5) {
                            mCb5.setChecked(true);
                        } else if (i2 == 6) {
                            mCb6.setChecked(true);
                        } else if (i2 == 7) {
                            mCb7.setChecked(true);
                        }
                    }
                }
            }
            // This branch reads styles, so it takes effect only if setStyle ran first. For the
            // drinking-water and fuel codes it parses the key again and ticks boxes 1 to 6, which
            // the loop above has already handled.
            switch (styles) {
                case OtherConstants.LIFE_DRINK:
                    String[] strings1 = key.split(",");
                    if (strings1 != null && strings1.length > 0) {
                        for (int i = 0; i < strings1.length; i++) {
                            String value = strings1[i].trim();
                            if (!TextUtils.isEmpty(value)) {
                                int i2 = Integer.parseInt(value);
                                if (i2 == 1) {
                                    mCb1.setChecked(true);
                                } else if (i2 == 2) {
                                    mCb2.setChecked(true);
                                } else if (i2 == 3) {
                                    mCb3.setChecked(true);
                                } else if (i2 == 4) {
                                    mCb4.setChecked(true);
                                } else if (i2 == 5) {
                                    mCb5.setChecked(true);
                                } else if (i2 == 6) {
                                    mCb6.setChecked(true);
                                }
                            }
                        }
                    }
                    break;
                case OtherConstants.LIFE_FUEL:
                    String[] strings2 = key.split(",");
                    if (strings2 != null && strings2.length > 0) {
                        for (int i = 0; i < strings2.length; i++) {
                            String value = strings2[i].trim();
                            if (!TextUtils.isEmpty(value)) {
                                int i2 = Integer.parseInt(value);
                                if (i2 == 1) {
                                    mCb1.setChecked(true);
                                } else if (i2 == 2) {
                                    mCb2.setChecked(true);
                                } else if (i2 == 3) {
                                    mCb3.setChecked(true);
                                } else if (i2 == 4) {
                                    mCb4.setChecked(true);
                                } else if (i2 == 5) {
                                    mCb5.setChecked(true);
                                } else if (i2 == 6) {
                                    mCb6.setChecked(true);
                                }
                            }
                        }
                    }

                    break;
            }
        }
    }
}
