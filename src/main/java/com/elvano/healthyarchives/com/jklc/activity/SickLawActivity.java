/*
 * Lets the user record how an illness behaves through paired choices and returns the result as a
 * SickLaw posted on the default EventBus. onCreate reads an optional SickLaw from the intent extra
 * "change_monitor_sick_law", binds the layout views and calls doBusiness. doBusiness installs
 * change listeners and then checks the buttons that match the incoming codes, where each pair uses
 * "1" for one button and "2" for the other. On save, onViewClicked turns the checked buttons back
 * into those codes, posts a new SickLaw and finishes. The mCanBack flag is cleared by any
 * selection change and decides whether leaving through the back arrow or the system back key first
 * asks for confirmation.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.SickLaw;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * Extends BaseActivity but sets its layout itself in onCreate; bindLayout returns 0 and is not
 * relied on here.
 */
public class SickLawActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    /**
     * rb1 and rb2 form the regularity pair, and rb3 to rb16 form seven further pairs. In those
     * seven pairs the odd-numbered button is saved as "1" and the even-numbered one as "2".
     */
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.rb_4)
    RadioButton rb4;
    @BindView(R.id.rb_5)
    RadioButton rb5;
    @BindView(R.id.rb_6)
    RadioButton rb6;
    @BindView(R.id.rb_7)
    RadioButton rb7;
    @BindView(R.id.rb_8)
    RadioButton rb8;
    @BindView(R.id.rb_9)
    RadioButton rb9;
    @BindView(R.id.rb_10)
    RadioButton rb10;
    @BindView(R.id.rb_11)
    RadioButton rb11;
    @BindView(R.id.rb_12)
    RadioButton rb12;
    @BindView(R.id.rb_13)
    RadioButton rb13;
    @BindView(R.id.rb_14)
    RadioButton rb14;
    @BindView(R.id.rb_15)
    RadioButton rb15;
    @BindView(R.id.rb_16)
    RadioButton rb16;
    /**
     * rb17 is a CheckBox rather than a RadioButton, so it toggles on its own; its state alone sets
     * disease_emotion to "1" when checked and "2" otherwise.
     */
    @BindView(R.id.rb_17)
    CheckBox rb17;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    /**
     * Shown when rb2 is checked and hidden when rb1 is checked; hiding it does not change what is
     * saved, because onViewClicked reads isChecked on each button directly.
     */
    @BindView(R.id.ll_sick)
    LinearLayout llSick;

    /**
     * SickLaw used to pre-fill the screen; null when the extra is absent, in which case every
     * button keeps its layout default.
     */
    private SickLaw mChangeInfosSickLaw;
    /**
     * True until a listener sees a selection change; once false, backTips asks before closing.
     * Nothing in this class sets it back to true.
     */
    private boolean mCanBack = true;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    /**
     * The extra is read first, and ButterKnife.bind must run after setContentView and before
     * doBusiness, because doBusiness dereferences the bound views; doBusiness does not read the
     * context it is given.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mChangeInfosSickLaw = getIntent().getParcelableExtra("change_monitor_sick_law");
        setContentView(R.layout.activity_sick_law);
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
    }

    /**
     * Sets up the title bar, registers the listeners, then pre-fills from mChangeInfosSickLaw.
     * Because the listeners are registered first, they also run for any state change caused by the
     * pre-fill.
     */
    @Override
    public void doBusiness(Context mContext) {
        // The right-hand title entry is made visible because it acts as the save control handled
        // in onViewClicked.
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        titleText.setText("发病规律");

        // Checking rb1 hides llSick and clears rb3 to rb17, so choosing this option wipes every
        // detailed choice, including the emotion checkbox. Each cleared button that was checked
        // fires its own listener, which sets mCanBack to false.
        rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llSick.setVisibility(View.GONE);
                    rb3.setChecked(false);
                    rb4.setChecked(false);
                    rb5.setChecked(false);
                    rb6.setChecked(false);
                    rb7.setChecked(false);
                    rb8.setChecked(false);
                    rb9.setChecked(false);
                    rb10.setChecked(false);
                    rb11.setChecked(false);
                    rb12.setChecked(false);
                    rb13.setChecked(false);
                    rb14.setChecked(false);
                    rb15.setChecked(false);
                    rb16.setChecked(false);
                    rb17.setChecked(false);
                }
            }
        });

        // Checking rb2 only reveals llSick; it restores none of the choices that rb1 cleared, and
        // unchecking does nothing here.
        rb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llSick.setVisibility(View.VISIBLE);
                }
            }
        });
        // Any change of the checked button inside rgGroup marks the form as edited.
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mCanBack = false;
            }
        });
        // These per-button listeners mark the form edited on either checking or unchecking, since
        // they ignore isChecked.
        rb17.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCanBack = false;
            }
        });
        rb16.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCanBack = false;
            }
        });
        rb15.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCanBack = false;
            }
        });
        rb14.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCanBack = false;
            }
        });
        rb13.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCanBack = false;
            }
        });
        rb12.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCanBack = false;
            }
        });
        rb11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCanBack = false;
            }
        });
        rb17.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCanBack = false;
            }
        });
        rb10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCanBack = false;
            }
        });
        rb9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCanBack = false;
            }
        });
        rb8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCanBack = false;
            }
        });
        rb7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCanBack = false;
            }
        });
        rb6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCanBack = false;
            }
        });
        rb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCanBack = false;
            }
        });
        rb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCanBack = false;
            }
        });
        rb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCanBack = false;
            }
        });

        // For each field, "1" checks the first button of its pair and "2" the second; any other
        // value, including null, leaves both buttons unchanged. rb1 is checked before the later
        // fields, so its clearing of rb3 to rb17 runs first and does not undo them. Example:
        // regularity "2" and winter "1" check rb1, which hides llSick, and then rb3.
        if (mChangeInfosSickLaw != null) {
            String disease_regularity = mChangeInfosSickLaw.getDisease_regularity();
            String datas = "";
            if (TextUtils.equals("1", disease_regularity)) {
                rb2.setChecked(true);
                datas = "病情有规律";
                llSick.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("2", disease_regularity)) {
                rb1.setChecked(true);
                datas = "病情无规律";
                llSick.setVisibility(View.GONE);
            }

            String disease_winter = mChangeInfosSickLaw.getDisease_winter();
            if (TextUtils.equals("1", disease_winter)) {
                rb3.setChecked(true);
                if (TextUtils.isEmpty(datas)) {
                    datas = "病情冬季加重";
                } else {
                    datas = datas + " / " + "病情冬季加重";
                }
            } else if (TextUtils.equals("2", disease_winter)) {
                rb4.setChecked(true);
                if (TextUtils.isEmpty(datas)) {
                    datas = "病情冬季减轻";
                } else {
                    datas = datas + " / " + "病情冬季减轻";
                }
            }

            String disease_summer = mChangeInfosSickLaw.getDisease_summer();
            if (TextUtils.equals("1", disease_summer)) {
                rb5.setChecked(true);
                if (TextUtils.isEmpty(datas)) {
                    datas = "病情夏季加重";
                } else {
                    datas = datas + " / " + "病情夏季加重";
                }
            } else if (TextUtils.equals("2", disease_summer)) {
                rb6.setChecked(true);
                if (TextUtils.isEmpty(datas)) {
                    datas = "病情夏季减轻";
                } else {
                    datas = datas + " / " + "病情夏季减轻";
                }
            }

            String disease_daily = mChangeInfosSickLaw.getDisease_daily();
            if (TextUtils.equals("1", disease_daily)) {
                rb7.setChecked(true);
                if (TextUtils.isEmpty(datas)) {
                    datas = "病情下午加重";
                } else {
                    datas = datas + " / " + "病情下午加重";
                }
            } else if (TextUtils.equals("2", disease_daily)) {
                rb8.setChecked(true);
                if (TextUtils.isEmpty(datas)) {
                    datas = "病情夜晚加重";
                } else {
                    datas = datas + " / " + "病情夜晚加重";
                }
            }

            String disease_hc = mChangeInfosSickLaw.getDisease_hc();
            if (TextUtils.equals("1", disease_hc)) {
                rb9.setChecked(true);
                if (TextUtils.isEmpty(datas)) {
                    datas = "病情遇热加重";
                } else {
                    datas = datas + " / " + "病情遇热加重";
                }
            } else if (TextUtils.equals("2", disease_hc)) {
                rb10.setChecked(true);
                if (TextUtils.isEmpty(datas)) {
                    datas = "病情遇冷加重";
                } else {
                    datas = datas + " / " + "病情遇冷加重";
                }
            }

            String disease_move = mChangeInfosSickLaw.getDisease_move();
            if (TextUtils.equals("1", disease_move)) {
                rb11.setChecked(true);
                if (TextUtils.isEmpty(datas)) {
                    datas = "病情运动后加重";
                } else {
                    datas = datas + " / " + "病情运动后加重";
                }
            } else if (TextUtils.equals("2", disease_move)) {
                rb12.setChecked(true);
                if (TextUtils.isEmpty(datas)) {
                    datas = "病情运动后减轻";
                } else {
                    datas = datas + " / " + "病情运动后减轻";
                }
            }

            String disease_rest = mChangeInfosSickLaw.getDisease_rest();
            if (TextUtils.equals("1", disease_rest)) {
                rb13.setChecked(true);
                if (TextUtils.isEmpty(datas)) {
                    datas = "病情休息后加重";
                } else {
                    datas = datas + " / " + "病情休息后加重";
                }
            } else if (TextUtils.equals("2", disease_rest)) {
                rb14.setChecked(true);
                if (TextUtils.isEmpty(datas)) {
                    datas = "病情休息后减轻";
                } else {
                    datas = datas + " / " + "病情休息后减轻";
                }
            }

            String disease_drink = mChangeInfosSickLaw.getDisease_drink();
            if (TextUtils.equals("1", disease_drink)) {
                rb15.setChecked(true);
                if (TextUtils.isEmpty(datas)) {
                    datas = "病情饮酒后加重";
                } else {
                    datas = datas + " / " + "病情饮酒后加重";
                }
            } else if (TextUtils.equals("2", disease_drink)) {
                rb16.setChecked(true);
                if (TextUtils.isEmpty(datas)) {
                    datas = "病情饮酒后减轻";
                } else {
                    datas = datas + " / " + "病情饮酒后减轻";
                }
            }

            // Emotion is a single checkbox: "1" checks it, "2" unchecks it and any other value
            // leaves it as it is.
            String disease_emotion = mChangeInfosSickLaw.getDisease_emotion();
            if (TextUtils.equals("1", disease_emotion)) {
                rb17.setChecked(true);
                if (!TextUtils.isEmpty(datas)) {
                    datas = datas + " / " + "病情与情绪有明显关系";
                }
            } else if (TextUtils.equals("2", disease_emotion)) {
                rb17.setChecked(false);
            }


        }

    }


    /**
     * Handles clicks on the back arrow and on the save entry; the binding class routes both here.
     */
    @OnClick({R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.title_entry:

                // A fresh SickLaw is built instead of editing mChangeInfosSickLaw, so a pair with
                // neither button checked keeps whatever value a new SickLaw starts with. If both
                // buttons of a pair were checked, the second setter runs later and its code wins.
                // Example: with rb2, rb3 and rb8 checked and rb17 unchecked, the result has
                // regularity "1", winter "1", daily "2" and emotion "2".
                SickLaw mLaw = new SickLaw();
                // Regularity is reversed against the other pairs: rb1 saves "2" and rb2 saves "1",
                // which matches the pre-fill mapping.
                if (rb1.isChecked()) {
                    mLaw.setDisease_regularity("2");
                }
                if (rb2.isChecked()) {
                    mLaw.setDisease_regularity("1");
                }
                if (rb3.isChecked()) {
                    mLaw.setDisease_winter("1");
                }
                if (rb4.isChecked()) {
                    mLaw.setDisease_winter("2");
                }
                if (rb5.isChecked()) {
                    mLaw.setDisease_summer("1");
                }
                if (rb6.isChecked()) {
                    mLaw.setDisease_summer("2");
                }
                if (rb7.isChecked()) {
                    mLaw.setDisease_daily("1");
                }
                if (rb8.isChecked()) {
                    mLaw.setDisease_daily("2");
                }
                if (rb9.isChecked()) {
                    mLaw.setDisease_hc("1");
                }
                if (rb10.isChecked()) {
                    mLaw.setDisease_hc("2");
                }
                if (rb11.isChecked()) {
                    mLaw.setDisease_move("1");
                }
                if (rb12.isChecked()) {
                    mLaw.setDisease_move("2");
                }
                if (rb13.isChecked()) {
                    mLaw.setDisease_rest("1");
                }
                if (rb14.isChecked()) {
                    mLaw.setDisease_rest("2");
                }
                if (rb15.isChecked()) {
                    mLaw.setDisease_drink("1");
                }
                if (rb16.isChecked()) {
                    mLaw.setDisease_drink("2");
                }
                // Unlike the pairs, emotion is always written, so an unchecked box records "2"
                // even when no value was loaded.
                if (rb17.isChecked()) {
                    mLaw.setDisease_emotion("1");
                } else {
                    mLaw.setDisease_emotion("2");
                }
                // The result goes to whatever subscribers for SickLaw are registered on the
                // default EventBus. finish follows at once, with no confirmation, because the data
                // has already been handed on.
                EventBus.getDefault().post(mLaw);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Closes the screen directly while mCanBack is true. Otherwise it shows a dialog whose
     * positive button finishes and whose negative button only dismisses it, keeping the entered
     * choices.
     */
    private void backTips() {
        if (!mCanBack) {
            AlertDialog.Builder mDialog = new AlertDialog.Builder(SickLawActivity.this);
            mDialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            mDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            mDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            mDialog.show();
        } else {
            finish();
        }

    }

    /**
     * Reports the resume and the start of the page named "SickLawActivity" to Umeng analytics;
     * onPause ends the same page name, so the two strings must match for the page to be paired.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("SickLawActivity");
    }

    ;

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("SickLawActivity");
    }

    ;

    /**
     * Does not call super, so the system back key goes through the same unsaved-changes check as
     * the title-bar arrow.
     */
    @Override
    public void onBackPressed() {
        backTips();
    }
}
