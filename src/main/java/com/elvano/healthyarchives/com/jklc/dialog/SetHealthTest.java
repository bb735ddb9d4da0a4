/*
 * Shows a full-width dialog anchored to the bottom of the screen, with up to four radio answers
 * for one medication questionnaire item. When the user confirms, it turns the chosen answer into a
 * scored HealthTestEntity and posts it on the default EventBus. Callers construct the dialog with
 * a Context and then call setType with a questionnaire type and the item's full label. setType
 * relabels the radio buttons to match that type and keeps both strings. onClick reads the two
 * strings back, copies the label into the entity, and maps the checked button to an answer text
 * and a score. That score depends on the type and, for belief and dependence, on which item is
 * being answered.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.HealthTestEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.TextIsEmpty;

import de.greenrobot.event.EventBus;

/**
 * The dialog is also the click listener for its own confirm button. The private constructor fills
 * in the view references, and setType and onClick read them later.
 */
public class SetHealthTest extends Dialog implements View.OnClickListener {

    private final int SEX     = 11;
    private final int MARRIAGE= 10;
    private final int PAY_STYLE= 12;
    private final int JOB_STYLE= 4;
    private TextIsEmpty textIsEmpty;

    public void setTextIsEmpty(TextIsEmpty textIsEmpty) {
        this.textIsEmpty = textIsEmpty;
    }

    /**
     * Holds the full item label, question text included, which onClick both matches against and
     * copies into the entity.
     */
    private String itemNumber;
    /**
     * Relabels the radio buttons to fit the questionnaire type and stores the type and item label.
     * onClick switches on both strings, so this must be called before the confirm button can be
     * pressed. An unrecognised type stores the strings but leaves the labels from the layout
     * untouched.
     */
    public void setType(String type,String itemNumber) {
        this.mType = type;
        this.itemNumber = itemNumber;
        if (mType != null) {
            switch (mType){
                case "health_test_knowledge":
                    mEveryday.setText("不了解");
                    mMoreThanOnce.setText("了解一点");
                    mSeldom.setText("了解部分");
                    mNever.setText("完全了解");
                    break;
                case "health_test_belief":
                    mEveryday.setText("同意");
                    mMoreThanOnce.setText("不同意");
                    mSeldom.setText("不确定");
                    // The belief and dependence scales have only three answers. Setting GONE
                    // removes the fourth button from the layout instead of leaving an empty gap
                    // where it was.
                    mNever.setVisibility(View.GONE);
                    break;
                case "health_test_dependence":
                    mEveryday.setText("很少");
                    mMoreThanOnce.setText("有时");
                    mSeldom.setText("经常");
                    mNever.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private String mType;

    private int styles=0;

    private TextView mTvTitle;
    private TextView mTvMan;
    private RadioButton mCbMan;
    private Button mConfirm;
    private RadioButton mEveryday, mMoreThanOnce, mSeldom,mNever;



    private ImageView mClose;

    private OnQuickOptionformClick mListener;

    public interface OnQuickOptionformClick{
        abstract void onQuickOptionClick(int option);
    }

    @SuppressLint("InflateParams")
    private SetHealthTest(Context context, int defStyle) {
        super(context, defStyle);
        View view        = getLayoutInflater().inflate(R.layout.dialog_exercise_frequency, null);
        mTvTitle         = view.findViewById(R.id.tv_title);
        mConfirm         = view.findViewById(R.id.bt_confirm);
        mEveryday        = view.findViewById(R.id.rb_everyday);
        mMoreThanOnce    = view.findViewById(R.id.rb_more_than_once);
        mSeldom          = view.findViewById(R.id.rb_seldom);
        mNever           = view.findViewById(R.id.rb_never);
        mConfirm.setOnClickListener(this);

        // Android requires window features to be requested before any content is added, so this
        // call has to stay ahead of setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Returning true marks every touch that reaches the content view itself as handled. Child
        // views such as the buttons still receive their own touches first.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        setContentView(view);
        // The width is changed after setContentView. The window attributes are read, modified and
        // written back as a single object.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(p);
    }

    public SetHealthTest(Context context) {
        // Bottom gravity, together with the full width set in the private constructor, makes the
        // dialog a panel along the bottom edge of the screen.
        this(context, R.style.quick_option_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    public void setOnQuickOptionformClickListener(OnQuickOptionformClick listener){
        this.mListener = listener;
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                    // 数据处理
         HealthTestEntity healthTestEntity = new HealthTestEntity();
        // Copies the label into the entity only when it matches one of the six known A1–A6 labels.
        // Any other label leaves the entity's item number as HealthTestEntity initialises it.
        switch (itemNumber) {
            case "A1 您是否知道所服用药物的名称、功能主治和用法用量":
                healthTestEntity.setItemNumber("A1 您是否知道所服用药物的名称、功能主治和用法用量");
                break;
            case "A2 您是否了解所服用药物的副作用":
                healthTestEntity.setItemNumber("A2 您是否了解所服用药物的副作用");
                break;
            case "A3 您是否了解所服用药物之间的相互作用":
                healthTestEntity.setItemNumber("A3 您是否了解所服用药物之间的相互作用");
                break;
            case "A4 忘服、漏服药物后,您是否知道如何处理":
                healthTestEntity.setItemNumber("A4 忘服、漏服药物后,您是否知道如何处理");
                break;
            case "A5 您是否了解老年人的生理特点及用药特殊性":
                healthTestEntity.setItemNumber("A5 您是否了解老年人的生理特点及用药特殊性");
                break;
            case "A6 您是否了解一日三次或一日俩次服药的具体时间":
                healthTestEntity.setItemNumber("A6 您是否了解一日三次或一日俩次服药的具体时间");
                break;
        }
                        // Maps the checked button to an answer text and a score. If no button is
                        // checked, neither value is set, but the entity is still posted below.
                        switch (mType) {
                            // For knowledge, the score rises with the button's position: the first
                            // button scores 0, the second 1, the third 2 and the fourth 3.
                            case "health_test_knowledge":
                                healthTestEntity.setType("health_test_knowledge");
                                if (mEveryday.isChecked()) {
                                    healthTestEntity.setScore(0);
                                    healthTestEntity.setItemInfo("不了解");
                                } else if (mMoreThanOnce.isChecked()) {
                                    healthTestEntity.setScore(1);
                                    healthTestEntity.setItemInfo("了解一点");
                                } else if (mSeldom.isChecked()) {
                                    healthTestEntity.setScore(2);
                                    healthTestEntity.setItemInfo("了解部分");
                                } else if (mNever.isChecked()) {
                                    healthTestEntity.setScore(3);
                                    healthTestEntity.setItemInfo("完全了解");
                                }
                                break;
                            case "health_test_belief":
                                healthTestEntity.setType("health_test_belief");
                                // For belief, agree scores 0 and disagree scores 1 on every item
                                // except A3, where the pair is reversed. For example, A3 answered
                                // with agree scores 1. Unsure always scores 0.
                                if (mEveryday.isChecked()) {
                                    if (healthTestEntity.getItemNumber().equals("A3 您是否了解所服用药物之间的相互作用")){
                                        healthTestEntity.setScore(1);
                                    }else {
                                        healthTestEntity.setScore(0);
                                    }
                                    healthTestEntity.setItemInfo("同意");
                                } else if (mMoreThanOnce.isChecked()) {
                                    if (healthTestEntity.getItemNumber().equals("A3 您是否了解所服用药物之间的相互作用")){
                                        healthTestEntity.setScore(0);
                                    }else {
                                        healthTestEntity.setScore(1);
                                    }
                                    healthTestEntity.setItemInfo("不同意");
                                } else if (mSeldom.isChecked()) {
                                    healthTestEntity.setScore(0);
                                    healthTestEntity.setItemInfo("不确定");
                                }
                                break;
                            case "health_test_dependence":
                                healthTestEntity.setType("health_test_dependence");
                                // For dependence, the first and third answers are scored by item
                                // group. A1–A3 score 3 for the first answer and 1 for the third;
                                // A4–A6 score 1 and 3. The middle answer always scores 2. For
                                // example, A5 answered with the first button gets itemIndex 4 and
                                // scores 1.
                                if (mEveryday.isChecked()) {
                                    healthTestEntity.setItemInfo("很少");

                                    // -1 leaves the score unset for unknown items
                                    int itemIndex = -1;
                                    // Reduces the long label to an index so that the switch below
                                    // can group the items with fall-through cases.
                                    switch (healthTestEntity.getItemNumber()){
                                        case "A1 您是否知道所服用药物的名称、功能主治和用法用量":
                                            itemIndex = 0;
                                            break;
                                        case "A2 您是否了解所服用药物的副作用":
                                            itemIndex = 1;
                                            break;
                                        case "A3 您是否了解所服用药物之间的相互作用":
                                            itemIndex = 2;
                                            break;
                                        case "A4 忘服、漏服药物后,您是否知道如何处理":
                                            itemIndex = 3;
                                            break;
                                        case "A5 您是否了解老年人的生理特点及用药特殊性":
                                            itemIndex = 4;
                                            break;
                                        case "A6 您是否了解一日三次或一日俩次服药的具体时间":
                                            itemIndex = 5;
                                            break;
                                    }
                                    switch (itemIndex){
                                        case 0:
                                        case 1:
                                        case 2:
                                            healthTestEntity.setScore(3);
                                            break;
                                        case 3:
                                        case 4:
                                        case 5:
                                            healthTestEntity.setScore(1);
                                            break;
                                    }


                                } else if (mMoreThanOnce.isChecked()) {
                                    healthTestEntity.setItemInfo("有时");
                                    // The middle answer scores 2 on every item, so no item lookup
                                    // is needed here.
                                    healthTestEntity.setScore(2);
                                } else if (mSeldom.isChecked()) {
                                    healthTestEntity.setItemInfo("经常");

                                    // -1 leaves the score unset for unknown items
                                    int itemIndex = -1;
                                    // Same label lookup as for the first answer. The scores below
                                    // mirror that branch, so A1–A3 score 1 and A4–A6 score 3.
                                    switch (healthTestEntity.getItemNumber()){
                                        case "A1 您是否知道所服用药物的名称、功能主治和用法用量":
                                            itemIndex = 0;
                                            break;
                                        case "A2 您是否了解所服用药物的副作用":
                                            itemIndex = 1;
                                            break;
                                        case "A3 您是否了解所服用药物之间的相互作用":
                                            itemIndex = 2;
                                            break;
                                        case "A4 忘服、漏服药物后,您是否知道如何处理":
                                            itemIndex = 3;
                                            break;
                                        case "A5 您是否了解老年人的生理特点及用药特殊性":
                                            itemIndex = 4;
                                            break;
                                        case "A6 您是否了解一日三次或一日俩次服药的具体时间":
                                            itemIndex = 5;
                                            break;
                                    }
                                    switch (itemIndex){
                                        case 0:
                                        case 1:
                                        case 2:
                                            healthTestEntity.setScore(1);
                                            break;
                                        case 3:
                                        case 4:
                                        case 5:
                                            healthTestEntity.setScore(3);
                                            break;
                                    }

                                }
                                break;
                        }

                // The entity goes to the subscribers registered for HealthTestEntity on the
                // default bus. Nothing is handed back to the code that opened the dialog.
                EventBus.getDefault().post(healthTestEntity);
                break;
        }
        // Dismisses the dialog after any click this method receives, so on confirm the entity has
        // already been posted before the dialog closes.
        dismiss();

    }




}
