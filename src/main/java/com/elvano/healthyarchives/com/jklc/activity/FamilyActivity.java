/*
 * Shows a family-history form with father, mother, brother and child groups, each holding
 * seventeen numbered toggle options plus a free-text box tied to option 17. A record passed in the
 * intent can prefill the form, and tapping save sends the current choices to the server. Each
 * option keeps its on/off state in an int flag (0 off, 1 on). The flag is passed to setState
 * before it is flipped, so setState always gets the old value and paints the new look. Option 1 in
 * a group excludes every other option in that group. Saving joins the selected numbers into comma
 * lists on a FamilyHistory and posts it through JsonBean, closing the screen when the reply
 * carries error code 0.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.CheckDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.FamilyHistory;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 家族史
 */
public class FamilyActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Mother option views for numbers 1 to 13, found by id in initView. Options 14 to 17 of every
     * group are bound by ButterKnife further down. Each view's position in the list matches the
     * number written to the saved comma list, so mTvFirstMother stands for "1".
     */
    private TextView mTvFirstMother;
    private TextView mTvSecondMother;
    private TextView mTvThirdMother;
    private TextView mTvForthMother;
    private TextView mTvFifthMother;
    private TextView mTvSixthMother;
    private TextView mTvSeventhMother;
    private TextView mTvEighthMother;
    private TextView mTvNinethMother;
    private TextView mTvTenMother;
    private TextView mTvElevenMother;
    private TextView mTvTwelveMother;
    private TextView mTvThirteenthMother;
    /**
     * Father option views for numbers 1 to 13, found in initView. Their backgrounds and text
     * colours are switched by setState to show whether each option is selected.
     */
    private TextView mTvFirstFather;
    private TextView mTvSecondFather;
    private TextView mTvThirdFather;
    private TextView mTvForthFather;
    private TextView mTvFifthFather;
    private TextView mTvSixthFather;
    private TextView mTvSeventhFather;
    private TextView mTvEighthFather;
    private TextView mTvNinethFather;
    private TextView mTvTenFather;
    private TextView mTvElevenFather;
    private TextView mTvTwelveFather;
    private TextView mTvThirteenthFather;
    /**
     * Brother option views for numbers 1 to 13. They follow the same numbering and selection rules
     * as the father and mother groups.
     */
    private TextView mTvFirstBrother;
    private TextView mTvSecondBrother;
    private TextView mTvThirdBrother;
    private TextView mTvForthBrother;
    private TextView mTvFifthBrother;
    private TextView mTvSixthBrother;
    private TextView mTvSeventhBrother;
    private TextView mTvEighthBrother;
    private TextView mTvNinethBrother;
    private TextView mTvTenBrother;
    private TextView mTvElevenBrother;
    private TextView mTvTwelveBrother;
    private TextView mTvThirteenthBrother;
    /**
     * Child option views for numbers 1 to 13. They follow the same numbering and selection rules
     * as the other three groups.
     */
    private TextView mTvFirstChild;
    private TextView mTvSecondChild;
    private TextView mTvThirdChild;
    private TextView mTvForthChild;
    private TextView mTvFifthChild;
    private TextView mTvSixthChild;
    private TextView mTvSeventhChild;
    private TextView mTvEighthChild;
    private TextView mTvNinethChild;
    private TextView mTvTenChild;
    private TextView mTvElevenChild;
    private TextView mTvTwelveChild;
    private TextView mTvThirteenthChild;
    /**
     * Free-text boxes for the father, mother, brother and child groups. setState shows a box when
     * option 17 of its group is painted selected. It hides and empties the box when that option is
     * painted unselected. Saving reads a box only while its option 17 flag is 1.
     */
    private EditText mEtFather;
    private EditText mEtMother;
    private EditText mEtBrother;
    private EditText mEtChild;
    /**
     * Back arrow in the title bar. Its clicks go through onClick to backTips, which may ask the
     * user to confirm before leaving.
     */
    private ImageView mIvBack;
    /**
     * The title bar's right-hand entry view, made visible in initView and used as the save button.
     * Its id, title_entry, is the case that builds and sends the FamilyHistory.
     */
    private TextView mTvSave;
    private TextView mTvTitle;
    /**
     * Selection flags for father options 1 to 17, where flag n belongs to option n. Only 0
     * (unselected) and 1 (selected) are ever written. For example, mFather3 = 1 and mFather10 = 1
     * with the rest 0 saves as "3,10".
     */
    private int mFather1;
    private int mFather2;
    private int mFather3;
    private int mFather4;
    private int mFather5;
    private int mFather6;
    private int mFather7;
    private int mFather8;
    private int mFather9;
    private int mFather10;
    private int mFather11;
    private int mFather12;
    private int mFather13;
    private int mFather14;
    private int mFather15;
    private int mFather16;
    private int mFather17;
    /**
     * Selection flags for mother options 1 to 17, with the same 0/1 meaning and number mapping as
     * the father flags.
     */
    private int mMother1;
    private int mMother2;
    private int mMother3;
    private int mMother4;
    private int mMother5;
    private int mMother6;
    private int mMother7;
    private int mMother8;
    private int mMother9;
    private int mMother10;
    private int mMother11;
    private int mMother12;
    private int mMother13;
    private int mMother14;
    private int mMother15;
    private int mMother16;
    private int mMother17;
    /**
     * Selection flags for brother options 1 to 17, with the same 0/1 meaning and number mapping as
     * the father flags.
     */
    private int mBrother1;
    private int mBrother2;
    private int mBrother3;
    private int mBrother4;
    private int mBrother5;
    private int mBrother6;
    private int mBrother7;
    private int mBrother8;
    private int mBrother9;
    private int mBrother10;
    private int mBrother11;
    private int mBrother12;
    private int mBrother13;
    private int mBrother14;
    private int mBrother15;
    private int mBrother16;
    private int mBrother17;
    /**
     * Selection flags for child options 1 to 17, with the same 0/1 meaning and number mapping as
     * the father flags.
     */
    private int mChild1;
    private int mChild2;
    private int mChild3;
    private int mChild4;
    private int mChild5;
    private int mChild6;
    private int mChild7;
    private int mChild8;
    private int mChild9;
    private int mChild10;
    private int mChild11;
    private int mChild12;
    private int mChild13;
    private int mChild14;
    private int mChild15;
    private int mChild16;
    private int mChild17;
    /**
     * Record read from the intent extra "disease_history_info". It is null when the extra is
     * missing, and then the form opens with nothing selected. It is only read, never written back;
     * saving builds a fresh FamilyHistory.
     */
    private FamilyHistory mChangeInfos;
    /**
     * Views for options 14 to 17 of each group, filled by ButterKnife.bind in onCreate rather than
     * by findViewById. They stay null until bind runs, which is why bind comes before initView.
     */
    @BindView(R.id.tv_sexteen_mother)
    TextView tvSexteenMother;
    @BindView(R.id.tv_fifteen_mother)
    TextView tvFifteenMother;
    @BindView(R.id.tv_fourteen_mother)
    TextView tvFourteenMother;
    @BindView(R.id.tv_seventeenth_mother)
    TextView tvSeventeenthMother;
    @BindView(R.id.tv_seventeenth_child)
    TextView tvSeventeenthChild;
    @BindView(R.id.tv_seventeenth_brother)
    TextView tvSeventeenthBrother;
    @BindView(R.id.tv_seventeenth_father)
    TextView tvSeventeenthFather;
    @BindView(R.id.tv_sexteen_child)
    TextView tvSexteenChild;
    @BindView(R.id.tv_sexteen_brother)
    TextView tvSexteenBrother;
    @BindView(R.id.tv_sexteen_father)
    TextView tvSexteenFather;
    @BindView(R.id.tv_fifteen_child)
    TextView tvFifteenChild;
    @BindView(R.id.tv_fifteen_brother)
    TextView tvFifteenBrother;
    @BindView(R.id.tv_fifteen_father)
    TextView tvFifteenFather;
    @BindView(R.id.tv_fourteen_child)
    TextView tvFourteenChild;
    @BindView(R.id.tv_fourteen_brother)
    TextView tvFourteenBrother;
    @BindView(R.id.tv_fourteen_father)
    TextView tvFourteenFather;

    /**
     * True until the user taps any option, after which backTips shows a confirmation dialog
     * instead of closing at once. Prefilling from the intent does not clear it, so a screen that
     * was only loaded can be left without a prompt.
     */
    private boolean mCanBack = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and initView, because both look up views
        // in it by id.
        setContentView(R.layout.activity_family);
        // Binding has to come before initView. initView calls setOnClickListener on the
        // ButterKnife fields for options 14 to 17, and those fields are still null before bind
        // runs.
        ButterKnife.bind(this);
        // getParcelableExtra returns null when the extra is absent. initView checks for that
        // before restoring anything.
        mChangeInfos = getIntent().getParcelableExtra("disease_history_info");
        // Finds the views, attaches click listeners, resets flags and, if a record arrived, paints
        // its saved selections.
        initView();
        // Colours the status bar white to match this screen. The helper also asks for dark status
        // icons on newer systems so they stay visible.
        setWindowStatusBarColor(this, R.color.white);
    }

    /**
     * Sets the status bar colour from a colour resource id on API 21 and above. On API 23 and
     * above it also switches to dark status icons. Older systems are left unchanged, and any
     * exception is caught and printed instead of stopping the activity from starting.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            // setStatusBarColor only exists from Lollipop (API 21), so the call is guarded by the
            // SDK version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // The window must draw the system bar backgrounds itself, otherwise the colour set
                // on the next line has no effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Resolves the resource id to a colour value; with R.color.white from onCreate
                // that gives a white bar.
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }

            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23. It switches the status icons to
            // a dark tint, which keeps them visible on the white bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void initView() {
        // The three title-bar views come from an included title layout and are looked up by id,
        // not bound by ButterKnife.
        mTvSave = (TextView) findViewById(R.id.title_entry);
        mTvTitle = (TextView) findViewById(R.id.title_text);
        mIvBack = (ImageView) findViewById(R.id.title_img_back);
        // The save entry is hidden unless made visible here; its text is set in code rather than
        // in the layout.
        mTvSave.setVisibility(View.VISIBLE);
        mTvSave.setText("保存");
        mTvTitle.setText("家族史");
        // Father options 1 to 13. Note the ids use words such as tv_three_father for option 3,
        // while the fields use ordinals.
        mTvFirstFather = (TextView) findViewById(R.id.tv_first_father);
        mTvSecondFather = (TextView) findViewById(R.id.tv_second_father);
        mTvThirdFather = (TextView) findViewById(R.id.tv_three_father);
        mTvForthFather = (TextView) findViewById(R.id.tv_four_father);
        mTvFifthFather = (TextView) findViewById(R.id.tv_five_father);
        mTvSixthFather = (TextView) findViewById(R.id.tv_six_father);
        mTvSeventhFather = (TextView) findViewById(R.id.tv_seven_father);
        mTvEighthFather = (TextView) findViewById(R.id.tv_eight_father);
        mTvNinethFather = (TextView) findViewById(R.id.tv_nine_father);
        mTvTenFather = (TextView) findViewById(R.id.tv_ten_father);
        mTvElevenFather = (TextView) findViewById(R.id.tv_eleven_father);
        mTvTwelveFather = (TextView) findViewById(R.id.tv_twelve_father);
        mTvThirteenthFather = (TextView) findViewById(R.id.tv_thirteenth_father);

        // Mother options 1 to 13, found with the same id pattern as the father group.
        mTvFirstMother = (TextView) findViewById(R.id.tv_first_mother);
        mTvSecondMother = (TextView) findViewById(R.id.tv_second_mother);
        mTvThirdMother = (TextView) findViewById(R.id.tv_three_mother);
        mTvForthMother = (TextView) findViewById(R.id.tv_four_mother);
        mTvFifthMother = (TextView) findViewById(R.id.tv_five_mother);
        mTvSixthMother = (TextView) findViewById(R.id.tv_six_mother);
        mTvSeventhMother = (TextView) findViewById(R.id.tv_seven_mother);
        mTvEighthMother = (TextView) findViewById(R.id.tv_eight_mother);
        mTvNinethMother = (TextView) findViewById(R.id.tv_nine_mother);
        mTvTenMother = (TextView) findViewById(R.id.tv_ten_mother);
        mTvElevenMother = (TextView) findViewById(R.id.tv_eleven_mother);
        mTvTwelveMother = (TextView) findViewById(R.id.tv_twelve_mother);
        mTvThirteenthMother = (TextView) findViewById(R.id.tv_thirteenth_mother);

        // Brother options 1 to 13, found with the same id pattern.
        mTvFirstBrother = (TextView) findViewById(R.id.tv_first_brother);
        mTvSecondBrother = (TextView) findViewById(R.id.tv_second_brother);
        mTvThirdBrother = (TextView) findViewById(R.id.tv_three_brother);
        mTvForthBrother = (TextView) findViewById(R.id.tv_four_brother);
        mTvFifthBrother = (TextView) findViewById(R.id.tv_five_brother);
        mTvSixthBrother = (TextView) findViewById(R.id.tv_six_brother);
        mTvSeventhBrother = (TextView) findViewById(R.id.tv_seven_brother);
        mTvEighthBrother = (TextView) findViewById(R.id.tv_eight_brother);
        mTvNinethBrother = (TextView) findViewById(R.id.tv_nine_brother);
        mTvTenBrother = (TextView) findViewById(R.id.tv_ten_brother);
        mTvElevenBrother = (TextView) findViewById(R.id.tv_eleven_brother);
        mTvTwelveBrother = (TextView) findViewById(R.id.tv_twelve_brother);
        mTvThirteenthBrother = (TextView) findViewById(R.id.tv_thirteenth_brother);

        // Child options 1 to 13, found with the same id pattern.
        mTvFirstChild = (TextView) findViewById(R.id.tv_first_child);
        mTvSecondChild = (TextView) findViewById(R.id.tv_second_child);
        mTvThirdChild = (TextView) findViewById(R.id.tv_three_child);
        mTvForthChild = (TextView) findViewById(R.id.tv_four_child);
        mTvFifthChild = (TextView) findViewById(R.id.tv_five_child);
        mTvSixthChild = (TextView) findViewById(R.id.tv_six_child);
        mTvSeventhChild = (TextView) findViewById(R.id.tv_seven_child);
        mTvEighthChild = (TextView) findViewById(R.id.tv_eight_child);
        mTvNinethChild = (TextView) findViewById(R.id.tv_nine_child);
        mTvTenChild = (TextView) findViewById(R.id.tv_ten_child);
        mTvElevenChild = (TextView) findViewById(R.id.tv_eleven_child);
        mTvTwelveChild = (TextView) findViewById(R.id.tv_twelve_child);
        mTvThirteenthChild = (TextView) findViewById(R.id.tv_thirteenth_child);

        // The four free-text boxes. setState and hideKeyBoard use them, so they must be found
        // before setChangeInfo or any click can reach setState.
        mEtFather = (EditText) findViewById(R.id.et_father);
        mEtMother = (EditText) findViewById(R.id.et_mother);
        mEtBrother = (EditText) findViewById(R.id.et_brother);
        mEtChild = (EditText) findViewById(R.id.et_child);


        // Every option view in all four groups, plus the back arrow and save entry, uses this
        // activity as its click listener. onClick then tells them apart by view id, so an option
        // without a listener here would never toggle.
        mTvFirstChild.setOnClickListener(this);
        mTvSecondChild.setOnClickListener(this);
        mTvThirdChild.setOnClickListener(this);
        mTvForthChild.setOnClickListener(this);
        mTvFifthChild.setOnClickListener(this);
        mTvSixthChild.setOnClickListener(this);
        mTvSeventhChild.setOnClickListener(this);
        mTvEighthChild.setOnClickListener(this);
        mTvNinethChild.setOnClickListener(this);
        mTvTenChild.setOnClickListener(this);
        mTvElevenChild.setOnClickListener(this);
        mTvTwelveChild.setOnClickListener(this);
        mTvThirteenthChild.setOnClickListener(this);
        // Options 14 to 17 use the ButterKnife fields, which are already filled because bind ran
        // in onCreate.
        tvFourteenChild.setOnClickListener(this);
        tvFifteenChild.setOnClickListener(this);
        tvSexteenChild.setOnClickListener(this);
        tvSeventeenthChild.setOnClickListener(this);

        mTvFirstBrother.setOnClickListener(this);
        mTvSecondBrother.setOnClickListener(this);
        mTvThirdBrother.setOnClickListener(this);
        mTvForthBrother.setOnClickListener(this);
        mTvFifthBrother.setOnClickListener(this);
        mTvSixthBrother.setOnClickListener(this);
        mTvSeventhBrother.setOnClickListener(this);
        mTvEighthBrother.setOnClickListener(this);
        mTvNinethBrother.setOnClickListener(this);
        mTvTenBrother.setOnClickListener(this);
        mTvElevenBrother.setOnClickListener(this);
        mTvTwelveBrother.setOnClickListener(this);
        mTvThirteenthBrother.setOnClickListener(this);
        tvFourteenBrother.setOnClickListener(this);
        tvFifteenBrother.setOnClickListener(this);
        tvSexteenBrother.setOnClickListener(this);
        tvSeventeenthBrother.setOnClickListener(this);

        mTvFirstFather.setOnClickListener(this);
        mTvSecondFather.setOnClickListener(this);
        mTvThirdFather.setOnClickListener(this);
        mTvForthFather.setOnClickListener(this);
        mTvFifthFather.setOnClickListener(this);
        mTvSixthFather.setOnClickListener(this);
        mTvSeventhFather.setOnClickListener(this);
        mTvEighthFather.setOnClickListener(this);
        mTvNinethFather.setOnClickListener(this);
        mTvTenFather.setOnClickListener(this);
        mTvElevenFather.setOnClickListener(this);
        mTvTwelveFather.setOnClickListener(this);
        mTvThirteenthFather.setOnClickListener(this);
        // The father group's listeners for 14 to 17 are attached in a different order from the
        // other groups. Order does not matter because each view gets its own listener.
        tvFourteenFather.setOnClickListener(this);
        tvSexteenFather.setOnClickListener(this);
        tvSeventeenthFather.setOnClickListener(this);
        tvFifteenFather.setOnClickListener(this);

        mTvFirstMother.setOnClickListener(this);
        mTvSecondMother.setOnClickListener(this);
        mTvThirdMother.setOnClickListener(this);
        mTvForthMother.setOnClickListener(this);
        mTvFifthMother.setOnClickListener(this);
        mTvSixthMother.setOnClickListener(this);
        mTvSeventhMother.setOnClickListener(this);
        mTvEighthMother.setOnClickListener(this);
        mTvNinethMother.setOnClickListener(this);
        mTvTenMother.setOnClickListener(this);
        mTvElevenMother.setOnClickListener(this);
        mTvTwelveMother.setOnClickListener(this);
        mTvThirteenthMother.setOnClickListener(this);
        tvFourteenMother.setOnClickListener(this);
        tvFifteenMother.setOnClickListener(this);
        tvSexteenMother.setOnClickListener(this);
        tvSeventeenthMother.setOnClickListener(this);
        // The back arrow and save entry share the same onClick switch as the options.
        mIvBack.setOnClickListener(this);
        mTvSave.setOnClickListener(this);

        // Sets flags 1 to 13 of every group to 0 before any restore. Flags 14 to 17 are not listed
        // but hold Java's default 0, because initView runs once from onCreate. So every flag
        // starts at 0, which setChangeInfo depends on: the first toggle of each listed option
        // turns it on.
        mFather1 = 0;
        mFather2 = 0;
        mFather3 = 0;
        mFather4 = 0;
        mFather5 = 0;
        mFather6 = 0;
        mFather7 = 0;
        mFather8 = 0;
        mFather9 = 0;
        mFather10 = 0;
        mFather11 = 0;
        mFather12 = 0;
        mFather13 = 0;

        mBrother1 = 0;
        mBrother2 = 0;
        mBrother3 = 0;
        mBrother4 = 0;
        mBrother5 = 0;
        mBrother6 = 0;
        mBrother7 = 0;
        mBrother8 = 0;
        mBrother9 = 0;
        mBrother10 = 0;
        mBrother11 = 0;
        mBrother12 = 0;
        mBrother13 = 0;

        mMother1 = 0;
        mMother2 = 0;
        mMother3 = 0;
        mMother4 = 0;
        mMother5 = 0;
        mMother6 = 0;
        mMother7 = 0;
        mMother8 = 0;
        mMother9 = 0;
        mMother10 = 0;
        mMother11 = 0;
        mMother12 = 0;
        mMother13 = 0;

        mChild1 = 0;
        mChild2 = 0;
        mChild3 = 0;
        mChild4 = 0;
        mChild5 = 0;
        mChild6 = 0;
        mChild7 = 0;
        mChild8 = 0;
        mChild9 = 0;
        mChild10 = 0;
        mChild11 = 0;
        mChild12 = 0;
        mChild13 = 0;

        // Restores saved choices only when the intent carried a record. Otherwise all options stay
        // unselected and every free-text box keeps the state given by the layout.
        if (mChangeInfos != null) {
            setChangeInfo(mChangeInfos);
        }
    }

    /**
     * Paints a saved record onto the form. For each group it splits the stored comma list into
     * numbers and toggles the matching option as if it had been tapped, but without the option-1
     * exclusivity or the mCanBack change from onClick. Because it toggles, a number listed twice
     * ends up unselected. Example: "3,3" paints option 3 selected and sets its flag to 1, then
     * paints it unselected and sets the flag back to 0. The parameter hides the field of the same
     * name, and the two hold the same object.
     */
    private void setChangeInfo(FamilyHistory mChangeInfos) {
        // The four "other" strings are free text for option 17 of each group. They are only
        // applied when 17 appears in that group's list.
        String other_father_family_history = mChangeInfos.getOther_father_family_history();
        String other_mother_family_history = mChangeInfos.getOther_mother_family_history();
        String other_bro_family_history = mChangeInfos.getOther_bro_family_history();
        String other_children_family_history = mChangeInfos.getOther_children_family_history();
        String mother_family_history = mChangeInfos.getMother_family_history();
        String father_family_history = mChangeInfos.getFather_family_history();
        String children_family_history = mChangeInfos.getChildren_family_history();
        String bro_family_history = mChangeInfos.getBro_family_history();

        // An empty or null father list skips the whole group, leaving every father option at its
        // initial unselected state.
        if (!TextUtils.isEmpty(father_family_history)) {
            // split drops trailing empty strings, so "2,5," yields ["2","5"]. Empty pieces in the
            // middle, as in "2,,5", remain and are skipped by the check below.
            String[] split = father_family_history.split(",");
            for (int i = 0; i < split.length; i++) {
                if (!TextUtils.isEmpty(split[i])) {
                    // parseInt does not trim, so a token such as " 5" or "a" throws
                    // NumberFormatException. Nothing in this method catches it, so a token like
                    // that stops setChangeInfo.
                    int i1 = Integer.parseInt(split[i]);
                    // The switch has no default, so numbers outside 1 to 17, for example 0 or 18,
                    // are parsed and then ignored.
                    switch (i1) {
                        case 1:
                            // setState gets the flag before it is flipped. With mFather1 at 0 it
                            // paints option 1 selected, and then the flag becomes 1. The same
                            // happens in every case below.
                            setState(mFather1, mTvFirstFather);
                            if (mFather1 == 0) {
                                mFather1 = 1;
                            } else if (mFather1 == 1) {
                                mFather1 = 0;
                            }

                            break;
                        case 2:
                            setState(mFather2, mTvSecondFather);
                            if (mFather2 == 0) {
                                mFather2 = 1;
                            } else if (mFather2 == 1) {
                                mFather2 = 0;
                            }
                            break;
                        case 3:
                            setState(mFather3, mTvThirdFather);
                            if (mFather3 == 0) {
                                mFather3 = 1;
                            } else if (mFather3 == 1) {
                                mFather3 = 0;
                            }
                            break;
                        case 4:
                            setState(mFather4, mTvForthFather);
                            if (mFather4 == 0) {
                                mFather4 = 1;
                            } else if (mFather4 == 1) {
                                mFather4 = 0;
                            }
                            break;
                        case 5:
                            setState(mFather5, mTvFifthFather);
                            if (mFather5 == 0) {
                                mFather5 = 1;
                            } else if (mFather5 == 1) {
                                mFather5 = 0;
                            }
                            break;
                        case 6:
                            setState(mFather6, mTvSixthFather);
                            if (mFather6 == 0) {
                                mFather6 = 1;
                            } else if (mFather6 == 1) {
                                mFather6 = 0;
                            }
                            break;
                        case 7:
                            setState(mFather7, mTvSeventhFather);
                            if (mFather7 == 0) {
                                mFather7 = 1;
                            } else if (mFather7 == 1) {
                                mFather7 = 0;
                            }
                            break;
                        case 8:
                            setState(mFather8, mTvEighthFather);
                            if (mFather8 == 0) {
                                mFather8 = 1;
                            } else if (mFather8 == 1) {
                                mFather8 = 0;
                            }
                            break;
                        case 9:
                            setState(mFather9, mTvNinethFather);
                            if (mFather9 == 0) {
                                mFather9 = 1;
                            } else if (mFather9 == 1) {
                                mFather9 = 0;
                            }
                            break;
                        case 10:
                            setState(mFather10, mTvTenFather);
                            if (mFather10 == 0) {
                                mFather10 = 1;
                            } else if (mFather10 == 1) {
                                mFather10 = 0;
                            }
                            break;
                        case 11:
                            setState(mFather11, mTvElevenFather);
                            if (mFather11 == 0) {
                                mFather11 = 1;
                            } else if (mFather11 == 1) {
                                mFather11 = 0;
                            }
                            break;
                        case 12:
                            setState(mFather12, mTvTwelveFather);
                            if (mFather12 == 0) {
                                mFather12 = 1;
                            } else if (mFather12 == 1) {
                                mFather12 = 0;
                            }
                            break;
                        case 13:
                            setState(mFather13, mTvThirteenthFather);
                            if (mFather13 == 0) {
                                mFather13 = 1;
                            } else if (mFather13 == 1) {
                                mFather13 = 0;
                            }
                            break;
                        case 14:
                            setState(mFather14, tvFourteenFather);
                            if (mFather14 == 0) {
                                mFather14 = 1;
                            } else if (mFather14 == 1) {
                                mFather14 = 0;
                            }
                            break;
                        case 15:
                            setState(mFather15, tvFifteenFather);
                            if (mFather15 == 0) {
                                mFather15 = 1;
                            } else if (mFather15 == 1) {
                                mFather15 = 0;
                            }
                            break;
                        case 16:
                            setState(mFather16, tvSexteenFather);
                            if (mFather16 == 0) {
                                mFather16 = 1;
                            } else if (mFather16 == 1) {
                                mFather16 = 0;
                            }
                            break;
                        // Option 17 is the free-text choice. setState(0) makes mEtFather visible
                        // before the saved text is written into it.
                        case 17:
                            setState(mFather17, tvSeventeenthFather);
                            if (mFather17 == 0) {
                                mFather17 = 1;
                            } else if (mFather17 == 1) {
                                mFather17 = 0;
                            }
                            // The saved "other" text is written only if it is non-empty. Otherwise
                            // the box keeps whatever it held.
                            if (!TextUtils.isEmpty(other_father_family_history)) {
                                mEtFather.setText(other_father_family_history);
                            }
                            break;
                    }
                }
            }
        }
        // The mother list is restored the same way as the father list: comma split, empty tokens
        // skipped, numbers outside 1 to 17 ignored, and repeats toggled back off.
        if (!TextUtils.isEmpty(mother_family_history)) {
            String[] split = mother_family_history.split(",");
            for (int i = 0; i < split.length; i++) {
                if (!TextUtils.isEmpty(split[i])) {
                    int i1 = Integer.parseInt(split[i]);
                    switch (i1) {
                        case 1:
                            setState(mMother1, mTvFirstMother);
                            if (mMother1 == 0) {
                                mMother1 = 1;
                            } else if (mMother1 == 1) {
                                mMother1 = 0;
                            }

                            break;
                        case 2:
                            setState(mMother2, mTvSecondMother);
                            if (mMother2 == 0) {
                                mMother2 = 1;
                            } else if (mMother2 == 1) {
                                mMother2 = 0;
                            }
                            break;
                        case 3:
                            setState(mMother3, mTvThirdMother);
                            if (mMother3 == 0) {
                                mMother3 = 1;
                            } else if (mMother3 == 1) {
                                mMother3 = 0;
                            }
                            break;
                        case 4:
                            setState(mMother4, mTvForthMother);
                            if (mMother4 == 0) {
                                mMother4 = 1;
                            } else if (mMother4 == 1) {
                                mMother4 = 0;
                            }
                            break;
                        case 5:
                            setState(mMother5, mTvFifthMother);
                            if (mMother5 == 0) {
                                mMother5 = 1;
                            } else if (mMother5 == 1) {
                                mMother5 = 0;
                            }
                            break;
                        case 6:
                            setState(mMother6, mTvSixthMother);
                            if (mMother6 == 0) {
                                mMother6 = 1;
                            } else if (mMother6 == 1) {
                                mMother6 = 0;
                            }
                            break;
                        case 7:
                            setState(mMother7, mTvSeventhMother);
                            if (mMother7 == 0) {
                                mMother7 = 1;
                            } else if (mMother7 == 1) {
                                mMother7 = 0;
                            }
                            break;
                        case 8:
                            setState(mMother8, mTvEighthMother);
                            if (mMother8 == 0) {
                                mMother8 = 1;
                            } else if (mMother8 == 1) {
                                mMother8 = 0;
                            }
                            break;
                        case 9:
                            setState(mMother9, mTvNinethMother);
                            if (mMother9 == 0) {
                                mMother9 = 1;
                            } else if (mMother9 == 1) {
                                mMother9 = 0;
                            }
                            break;
                        case 10:
                            setState(mMother10, mTvTenMother);
                            if (mMother10 == 0) {
                                mMother10 = 1;
                            } else if (mMother10 == 1) {
                                mMother10 = 0;
                            }
                            break;
                        case 11:
                            setState(mMother11, mTvElevenMother);
                            if (mMother11 == 0) {
                                mMother11 = 1;
                            } else if (mMother11 == 1) {
                                mMother11 = 0;
                            }
                            break;
                        case 12:
                            setState(mMother12, mTvTwelveMother);
                            if (mMother12 == 0) {
                                mMother12 = 1;
                            } else if (mMother12 == 1) {
                                mMother12 = 0;
                            }
                            break;
                        case 13:
                            setState(mMother13, mTvThirteenthMother);
                            if (mMother13 == 0) {
                                mMother13 = 1;
                            } else if (mMother13 == 1) {
                                mMother13 = 0;
                            }
                            break;
                        case 14:
                            setState(mMother14, tvFourteenMother);
                            if (mMother14 == 0) {
                                mMother14 = 1;
                            } else if (mMother14 == 1) {
                                mMother14 = 0;
                            }
                            break;
                        case 15:
                            setState(mMother15, tvFifteenMother);
                            if (mMother15 == 0) {
                                mMother15 = 1;
                            } else if (mMother15 == 1) {
                                mMother15 = 0;
                            }
                            break;
                        case 16:
                            setState(mMother16, tvSexteenMother);
                            if (mMother16 == 0) {
                                mMother16 = 1;
                            } else if (mMother16 == 1) {
                                mMother16 = 0;
                            }
                            break;
                        // Mother option 17 shows mEtMother through setState(0) and then fills it
                        // with the saved text, if there is any.
                        case 17:
                            setState(mMother17, tvSeventeenthMother);
                            if (mMother17 == 0) {
                                mMother17 = 1;
                            } else if (mMother17 == 1) {
                                mMother17 = 0;
                            }
                            if (!TextUtils.isEmpty(other_mother_family_history)) {
                                mEtMother.setText(other_mother_family_history);
                            }
                            break;
                    }
                }
            }
        }
            // The brother list goes through the same split, parse and toggle steps as the father
            // and mother lists.
            if (!TextUtils.isEmpty(bro_family_history)) {
                String[] split = bro_family_history.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (!TextUtils.isEmpty(split[i])) {
                        int i1 = Integer.parseInt(split[i]);
                        switch (i1) {
                            case 1:
                                setState(mBrother1, mTvFirstBrother);
                                if (mBrother1 == 0) {
                                    mBrother1 = 1;
                                } else if (mBrother1 == 1) {
                                    mBrother1 = 0;
                                }

                                break;
                            case 2:
                                setState(mBrother2, mTvSecondBrother);
                                if (mBrother2 == 0) {
                                    mBrother2 = 1;
                                } else if (mBrother2 == 1) {
                                    mBrother2 = 0;
                                }
                                break;
                            case 3:
                                setState(mBrother3, mTvThirdBrother);
                                if (mBrother3 == 0) {
                                    mBrother3 = 1;
                                } else if (mBrother3 == 1) {
                                    mBrother3 = 0;
                                }
                                break;
                            case 4:
                                setState(mBrother4, mTvForthBrother);
                                if (mBrother4 == 0) {
                                    mBrother4 = 1;
                                } else if (mBrother4 == 1) {
                                    mBrother4 = 0;
                                }
                                break;
                            case 5:
                                setState(mBrother5, mTvFifthBrother);
                                if (mBrother5 == 0) {
                                    mBrother5 = 1;
                                } else if (mBrother5 == 1) {
                                    mBrother5 = 0;
                                }
                                break;
                            case 6:
                                setState(mBrother6, mTvSixthBrother);
                                if (mBrother6 == 0) {
                                    mBrother6 = 1;
                                } else if (mBrother6 == 1) {
                                    mBrother6 = 0;
                                }
                                break;
                            case 7:
                                setState(mBrother7, mTvSeventhBrother);
                                if (mBrother7 == 0) {
                                    mBrother7 = 1;
                                } else if (mBrother7 == 1) {
                                    mBrother7 = 0;
                                }
                                break;
                            case 8:
                                setState(mBrother8, mTvEighthBrother);
                                if (mBrother8 == 0) {
                                    mBrother8 = 1;
                                } else if (mBrother8 == 1) {
                                    mBrother8 = 0;
                                }
                                break;
                            case 9:
                                setState(mBrother9, mTvNinethBrother);
                                if (mBrother9 == 0) {
                                    mBrother9 = 1;
                                } else if (mBrother9 == 1) {
                                    mBrother9 = 0;
                                }
                                break;
                            case 10:
                                setState(mBrother10, mTvTenBrother);
                                if (mBrother10 == 0) {
                                    mBrother10 = 1;
                                } else if (mBrother10 == 1) {
                                    mBrother10 = 0;
                                }
                                break;
                            case 11:
                                setState(mBrother11, mTvElevenBrother);
                                if (mBrother11 == 0) {
                                    mBrother11 = 1;
                                } else if (mBrother11 == 1) {
                                    mBrother11 = 0;
                                }
                                break;
                            case 12:
                                setState(mBrother12, mTvTwelveBrother);
                                if (mBrother12 == 0) {
                                    mBrother12 = 1;
                                } else if (mBrother12 == 1) {
                                    mBrother12 = 0;
                                }
                                break;
                            case 13:
                                setState(mBrother13, mTvThirteenthBrother);
                                if (mBrother13 == 0) {
                                    mBrother13 = 1;
                                } else if (mBrother13 == 1) {
                                    mBrother13 = 0;
                                }
                                break;
                            case 14:
                                setState(mBrother14, tvFourteenBrother);
                                if (mBrother14 == 0) {
                                    mBrother14 = 1;
                                } else if (mBrother14 == 1) {
                                    mBrother14 = 0;
                                }
                                break;
                            case 15:
                                setState(mBrother15, tvFifteenBrother);
                                if (mBrother15 == 0) {
                                    mBrother15 = 1;
                                } else if (mBrother15 == 1) {
                                    mBrother15 = 0;
                                }
                                break;
                            case 16:
                                setState(mBrother16, tvSexteenBrother);
                                if (mBrother16 == 0) {
                                    mBrother16 = 1;
                                } else if (mBrother16 == 1) {
                                    mBrother16 = 0;
                                }
                                break;
                            // Brother option 17 shows mEtBrother and fills it from
                            // other_bro_family_history when that string is non-empty.
                            case 17:
                                setState(mBrother17, tvSeventeenthBrother);
                                if (mBrother17 == 0) {
                                    mBrother17 = 1;
                                } else if (mBrother17 == 1) {
                                    mBrother17 = 0;
                                }
                                if (!TextUtils.isEmpty(other_bro_family_history)) {
                                    mEtBrother.setText(other_bro_family_history);
                                }
                                break;
                        }
                    }
                }
            }
            // The child list goes through the same split, parse and toggle steps as the other
            // groups.
            if (!TextUtils.isEmpty(children_family_history)) {
                String[] split = children_family_history.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (!TextUtils.isEmpty(split[i])) {
                        int i1 = Integer.parseInt(split[i]);
                        switch (i1) {
                            case 1:
                                setState(mChild1, mTvFirstChild);
                                if (mChild1 == 0) {
                                    mChild1 = 1;
                                } else if (mChild1 == 1) {
                                    mChild1 = 0;
                                }

                                break;
                            case 2:
                                setState(mChild2, mTvSecondChild);
                                if (mChild2 == 0) {
                                    mChild2 = 1;
                                } else if (mChild2 == 1) {
                                    mChild2 = 0;
                                }
                                break;
                            case 3:
                                setState(mChild3, mTvThirdChild);
                                if (mChild3 == 0) {
                                    mChild3 = 1;
                                } else if (mChild3 == 1) {
                                    mChild3 = 0;
                                }
                                break;
                            case 4:
                                setState(mChild4, mTvForthChild);
                                if (mChild4 == 0) {
                                    mChild4 = 1;
                                } else if (mChild4 == 1) {
                                    mChild4 = 0;
                                }
                                break;
                            case 5:
                                setState(mChild5, mTvFifthChild);
                                if (mChild5 == 0) {
                                    mChild5 = 1;
                                } else if (mChild5 == 1) {
                                    mChild5 = 0;
                                }
                                break;
                            case 6:
                                setState(mChild6, mTvSixthChild);
                                if (mChild6 == 0) {
                                    mChild6 = 1;
                                } else if (mChild6 == 1) {
                                    mChild6 = 0;
                                }
                                break;
                            case 7:
                                setState(mChild7, mTvSeventhChild);
                                if (mChild7 == 0) {
                                    mChild7 = 1;
                                } else if (mChild7 == 1) {
                                    mChild7 = 0;
                                }
                                break;
                            case 8:
                                setState(mChild8, mTvEighthChild);
                                if (mChild8 == 0) {
                                    mChild8 = 1;
                                } else if (mChild8 == 1) {
                                    mChild8 = 0;
                                }
                                break;
                            case 9:
                                setState(mChild9, mTvNinethChild);
                                if (mChild9 == 0) {
                                    mChild9 = 1;
                                } else if (mChild9 == 1) {
                                    mChild9 = 0;
                                }
                                break;
                            case 10:
                                setState(mChild10, mTvTenChild);
                                if (mChild10 == 0) {
                                    mChild10 = 1;
                                } else if (mChild10 == 1) {
                                    mChild10 = 0;
                                }
                                break;
                            case 11:
                                setState(mChild11, mTvElevenChild);
                                if (mChild11 == 0) {
                                    mChild11 = 1;
                                } else if (mChild11 == 1) {
                                    mChild11 = 0;
                                }
                                break;
                            case 12:
                                setState(mChild12, mTvTwelveChild);
                                if (mChild12 == 0) {
                                    mChild12 = 1;
                                } else if (mChild12 == 1) {
                                    mChild12 = 0;
                                }
                                break;
                            case 13:
                                setState(mChild13, mTvThirteenthChild);
                                if (mChild13 == 0) {
                                    mChild13 = 1;
                                } else if (mChild13 == 1) {
                                    mChild13 = 0;
                                }
                                break;
                            case 14:
                                setState(mChild14, tvFourteenChild);
                                if (mChild14 == 0) {
                                    mChild14 = 1;
                                } else if (mChild14 == 1) {
                                    mChild14 = 0;
                                }
                                break;
                            case 15:
                                setState(mChild15, tvFifteenChild);
                                if (mChild15 == 0) {
                                    mChild15 = 1;
                                } else if (mChild15 == 1) {
                                    mChild15 = 0;
                                }
                                break;
                            case 16:
                                setState(mChild16, tvSexteenChild);
                                if (mChild16 == 0) {
                                    mChild16 = 1;
                                } else if (mChild16 == 1) {
                                    mChild16 = 0;
                                }
                                break;
                            // Child option 17 shows mEtChild and fills it from
                            // other_children_family_history when that string is non-empty.
                            case 17:
                                setState(mChild17, tvSeventeenthChild);
                                if (mChild17 == 0) {
                                    mChild17 = 1;
                                } else if (mChild17 == 1) {
                                    mChild17 = 0;
                                }
                                if (!TextUtils.isEmpty(other_children_family_history)) {
                                    mEtChild.setText(other_children_family_history);
                                }
                                break;
                        }
                    }
                }
            }

    }


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id: back, save, or one of the 68 option views. Ids not
        // listed here fall to the empty default.
        switch (v.getId()) {
            case R.id.title_img_back:
                // Back goes through backTips, which asks for confirmation once any option has been
                // tapped.
                backTips();
                break;
            case R.id.title_entry:
                // Closes any open soft keyboard before the request is built and sent.
                hideKeyBoard();
                // A fresh object is filled only with non-empty lists and texts, so fields for
                // empty groups are never set on it.
                FamilyHistory family_history = new FamilyHistory();
                // Each group's list starts empty and gains numbers in ascending order. The first
                // number is assigned alone, and every later one is added after a comma.
                String father = "";
                String mother = "";
                String child = "";
                String brother = "";
                // Option 1 is checked first, so when it is selected its number always heads the
                // list. Since selecting option 1 clears the rest from onClick, a tapped-only form
                // gives just "1" here.
                if (mFather1 == 1) {
                    father = "1";
                }
                // The isEmpty check decides between starting the list and adding a comma. Example:
                // with only options 2 and 4 selected, "2" starts the list and "4" makes it "2,4".
                if (mFather2 == 1) {
                    if (TextUtils.isEmpty(father)) {
                        father = "2";
                    } else {
                        father = father + "," + "2";
                    }
                }
                if (mFather3 == 1) {
                    if (TextUtils.isEmpty(father)) {
                        father = "3";
                    } else {
                        father = father + "," + "3";
                    }
                }
                if (mFather4 == 1) {
                    if (TextUtils.isEmpty(father)) {
                        father = "4";
                    } else {
                        father = father + "," + "4";
                    }
                }
                if (mFather5 == 1) {
                    if (TextUtils.isEmpty(father)) {
                        father = "5";
                    } else {
                        father = father + "," + "5";
                    }
                }
                if (mFather6 == 1) {
                    if (TextUtils.isEmpty(father)) {
                        father = "6";
                    } else {
                        father = father + "," + "6";
                    }
                }
                if (mFather7 == 1) {
                    if (TextUtils.isEmpty(father)) {
                        father = "7";
                    } else {
                        father = father + "," + "7";
                    }
                }
                if (mFather8 == 1) {
                    if (TextUtils.isEmpty(father)) {
                        father = "8";
                    } else {
                        father = father + "," + "8";
                    }
                }
                if (mFather9 == 1) {
                    if (TextUtils.isEmpty(father)) {
                        father = "9";
                    } else {
                        father = father + "," + "9";
                    }
                }
                // Two-digit numbers are added as whole strings, so options 3 and 10 give "3,10".
                if (mFather10 == 1) {
                    if (TextUtils.isEmpty(father)) {
                        father = "10";
                    } else {
                        father = father + "," + "10";
                    }
                }
                if (mFather11 == 1) {
                    if (TextUtils.isEmpty(father)) {
                        father = "11";
                    } else {
                        father = father + "," + "11";
                    }
                }
                if (mFather12 == 1) {
                    if (TextUtils.isEmpty(father)) {
                        father = "12";
                    } else {
                        father = father + "," + "12";
                    }
                }
                if (mFather13 == 1) {
                    if (TextUtils.isEmpty(father)) {
                        father = "13";
                    } else {
                        father = father + "," + "13";
                    }
                }
                if (mFather14 == 1) {
                    if (TextUtils.isEmpty(father)) {
                        father = "14";
                    } else {
                        father = father + "," + "14";
                    }
                }
                if (mFather15 == 1) {
                    if (TextUtils.isEmpty(father)) {
                        father = "15";
                    } else {
                        father = father + "," + "15";
                    }
                }
                if (mFather16 == 1) {
                    if (TextUtils.isEmpty(father)) {
                        father = "16";
                    } else {
                        father = father + "," + "16";
                    }
                }
                // Option 17 adds its number and also reads the father free-text box. The box text
                // is saved only while this flag is 1.
                if (mFather17 == 1) {
                    if (TextUtils.isEmpty(father)) {
                        father = "17";
                    } else {
                        father = father + "," + "17";
                    }
                    // trim removes surrounding spaces, so a box holding only spaces counts as
                    // empty and is not saved.
                    String otherFa = mEtFather.getText().toString().trim();
                    if (!TextUtils.isEmpty(otherFa)) {
                        family_history.setOther_father_family_history(otherFa);//其它父亲疾病家族史
                    }
                }

                // The mother list is built the same way, in ascending order from option 1 to 17.
                if (mMother1 == 1) {
                    mother = "1";
                }
                if (mMother2 == 1) {
                    if (TextUtils.isEmpty(mother)) {
                        mother = "2";
                    } else {
                        mother = mother + "," + "2";
                    }
                }
                if (mMother3 == 1) {
                    if (TextUtils.isEmpty(mother)) {
                        mother = "3";
                    } else {
                        mother = mother + "," + "3";
                    }
                }
                if (mMother4 == 1) {
                    if (TextUtils.isEmpty(mother)) {
                        mother = "4";
                    } else {
                        mother = mother + "," + "4";
                    }
                }
                if (mMother5 == 1) {
                    if (TextUtils.isEmpty(mother)) {
                        mother = "5";
                    } else {
                        mother = mother + "," + "5";
                    }
                }
                if (mMother6 == 1) {
                    if (TextUtils.isEmpty(mother)) {
                        mother = "6";
                    } else {
                        mother = mother + "," + "6";
                    }
                }
                if (mMother7 == 1) {
                    if (TextUtils.isEmpty(mother)) {
                        mother = "7";
                    } else {
                        mother = mother + "," + "7";
                    }
                }
                if (mMother8 == 1) {
                    if (TextUtils.isEmpty(mother)) {
                        mother = "8";
                    } else {
                        mother = mother + "," + "8";
                    }
                }
                if (mMother9 == 1) {
                    if (TextUtils.isEmpty(mother)) {
                        mother = "9";
                    } else {
                        mother = mother + "," + "9";
                    }
                }
                if (mMother10 == 1) {
                    if (TextUtils.isEmpty(mother)) {
                        mother = "10";
                    } else {
                        mother = mother + "," + "10";
                    }
                }
                if (mMother11 == 1) {
                    if (TextUtils.isEmpty(mother)) {
                        mother = "11";
                    } else {
                        mother = mother + "," + "11";
                    }
                }
                if (mMother12 == 1) {
                    if (TextUtils.isEmpty(mother)) {
                        mother = "12";
                    } else {
                        mother = mother + "," + "12";
                    }
                }
                if (mMother13 == 1) {
                    if (TextUtils.isEmpty(mother)) {
                        mother = "13";
                    } else {
                        mother = mother + "," + "13";
                    }
                }
                if (mMother14 == 1) {
                    if (TextUtils.isEmpty(mother)) {
                        mother = "14";
                    } else {
                        mother = mother + "," + "14";
                    }
                }
                if (mMother15 == 1) {
                    if (TextUtils.isEmpty(mother)) {
                        mother = "15";
                    } else {
                        mother = mother + "," + "15";
                    }
                }
                if (mMother16 == 1) {
                    if (TextUtils.isEmpty(mother)) {
                        mother = "16";
                    } else {
                        mother = mother + "," + "16";
                    }
                }
                // Mother option 17 adds "17" and saves the trimmed mother box text when it is
                // non-empty.
                if (mMother17 == 1) {
                    if (TextUtils.isEmpty(mother)) {
                        mother = "17";
                    } else {
                        mother = mother + "," + "17";
                    }
                    String otherMo = mEtMother.getText().toString().trim();
                    if (!TextUtils.isEmpty(otherMo)) {
                        family_history.setOther_mother_family_history(otherMo);//其它母亲疾病家族史
                    }
                }

                // The brother list is built the same way, in ascending order.
                if (mBrother1 == 1) {
                    brother = "1";
                }
                if (mBrother2 == 1) {
                    if (TextUtils.isEmpty(brother)) {
                        brother = "2";
                    } else {
                        brother = brother + "," + "2";
                    }
                }
                if (mBrother3 == 1) {
                    if (TextUtils.isEmpty(brother)) {
                        brother = "3";
                    } else {
                        brother = brother + "," + "3";
                    }
                }
                if (mBrother4 == 1) {
                    if (TextUtils.isEmpty(brother)) {
                        brother = "4";
                    } else {
                        brother = brother + "," + "4";
                    }
                }
                if (mBrother5 == 1) {
                    if (TextUtils.isEmpty(brother)) {
                        brother = "5";
                    } else {
                        brother = brother + "," + "5";
                    }
                }
                if (mBrother6 == 1) {
                    if (TextUtils.isEmpty(brother)) {
                        brother = "6";
                    } else {
                        brother = brother + "," + "6";
                    }
                }
                if (mBrother7 == 1) {
                    if (TextUtils.isEmpty(brother)) {
                        brother = "7";
                    } else {
                        brother = brother + "," + "7";
                    }
                }
                if (mBrother8 == 1) {
                    if (TextUtils.isEmpty(brother)) {
                        brother = "8";
                    } else {
                        brother = brother + "," + "8";
                    }
                }
                if (mBrother9 == 1) {
                    if (TextUtils.isEmpty(brother)) {
                        brother = "9";
                    } else {
                        brother = brother + "," + "9";
                    }
                }
                if (mBrother10 == 1) {
                    if (TextUtils.isEmpty(brother)) {
                        brother = "10";
                    } else {
                        brother = brother + "," + "10";
                    }
                }
                if (mBrother11 == 1) {
                    if (TextUtils.isEmpty(brother)) {
                        brother = "11";
                    } else {
                        brother = brother + "," + "11";
                    }
                }
                if (mBrother12 == 1) {
                    if (TextUtils.isEmpty(brother)) {
                        brother = "12";
                    } else {
                        brother = brother + "," + "12";
                    }
                }
                if (mBrother13 == 1) {
                    if (TextUtils.isEmpty(brother)) {
                        brother = "13";
                    } else {
                        brother = brother + "," + "13";
                    }
                }
                if (mBrother14 == 1) {
                    if (TextUtils.isEmpty(brother)) {
                        brother = "14";
                    } else {
                        brother = brother + "," + "14";
                    }
                }

                if (mBrother15 == 1) {
                    if (TextUtils.isEmpty(brother)) {
                        brother = "15";
                    } else {
                        brother = brother + "," + "15";
                    }
                }
                if (mBrother16 == 1) {
                    if (TextUtils.isEmpty(brother)) {
                        brother = "16";
                    } else {
                        brother = brother + "," + "16";
                    }
                }
                // Brother option 17 adds "17" and saves the trimmed brother box text when it is
                // non-empty.
                if (mBrother17 == 1) {
                    if (TextUtils.isEmpty(brother)) {
                        brother = "17";
                    } else {
                        brother = brother + "," + "17";
                    }
                    String otherBro = mEtBrother.getText().toString().trim();
                    if (!TextUtils.isEmpty(otherBro)) {
                        family_history.setOther_bro_family_history(otherBro);//其它兄弟姐妹疾病家族史
                    }
                }


                // The child list is built the same way, in ascending order.
                if (mChild1 == 1) {
                    child = "1";
                }
                if (mChild2 == 1) {
                    if (TextUtils.isEmpty(child)) {
                        child = "2";
                    } else {
                        child = child + "," + "2";
                    }
                }
                if (mChild3 == 1) {
                    if (TextUtils.isEmpty(child)) {
                        child = "3";
                    } else {
                        child = child + "," + "3";
                    }
                }
                if (mChild4 == 1) {
                    if (TextUtils.isEmpty(child)) {
                        child = "4";
                    } else {
                        child = child + "," + "4";
                    }
                }
                if (mChild5 == 1) {
                    if (TextUtils.isEmpty(child)) {
                        child = "5";
                    } else {
                        child = child + "," + "5";
                    }
                }
                if (mChild6 == 1) {
                    if (TextUtils.isEmpty(child)) {
                        child = "6";
                    } else {
                        child = child + "," + "6";
                    }
                }
                if (mChild7 == 1) {
                    if (TextUtils.isEmpty(child)) {
                        child = "7";
                    } else {
                        child = child + "," + "7";
                    }
                }
                if (mChild8 == 1) {
                    if (TextUtils.isEmpty(child)) {
                        child = "8";
                    } else {
                        child = child + "," + "8";
                    }
                }
                if (mChild9 == 1) {
                    if (TextUtils.isEmpty(child)) {
                        child = "9";
                    } else {
                        child = child + "," + "9";
                    }
                }
                if (mChild10 == 1) {
                    if (TextUtils.isEmpty(child)) {
                        child = "10";
                    } else {
                        child = child + "," + "10";
                    }
                }
                if (mChild11 == 1) {
                    if (TextUtils.isEmpty(child)) {
                        child = "11";
                    } else {
                        child = child + "," + "11";
                    }
                }
                if (mChild12 == 1) {
                    if (TextUtils.isEmpty(child)) {
                        child = "12";
                    } else {
                        child = child + "," + "12";
                    }
                }
                if (mChild13 == 1) {
                    if (TextUtils.isEmpty(child)) {
                        child = "13";
                    } else {
                        child = child + "," + "13";
                    }
                }
                if (mChild14 == 1) {
                    if (TextUtils.isEmpty(child)) {
                        child = "14";
                    } else {
                        child = child + "," + "14";
                    }
                }
                if (mChild15 == 1) {
                    if (TextUtils.isEmpty(child)) {
                        child = "15";
                    } else {
                        child = child + "," + "15";
                    }
                }
                if (mChild16 == 1) {
                    if (TextUtils.isEmpty(child)) {
                        child = "16";
                    } else {
                        child = child + "," + "16";
                    }
                }
                // Child option 17 adds "17" and saves the trimmed child box text when it is
                // non-empty.
                if (mChild17 == 1) {
                    if (TextUtils.isEmpty(child)) {
                        child = "17";
                    } else {
                        child = child + "," + "17";
                    }
                    String otherChi = mEtChild.getText().toString().trim();
                    if (!TextUtils.isEmpty(otherChi)) {
                        family_history.setOther_children_family_history(otherChi);//其它孩子疾病家族史
                    }
                }
                // A group with nothing selected leaves its list field unset on family_history
                // rather than setting it to an empty string. Example: only mother options 2 and 6
                // selected gives mother "2,6" and leaves the other three lists unset.
                if (!TextUtils.isEmpty(father)) {
                    family_history.setFather_family_history(father);
                }
                if (!TextUtils.isEmpty(mother)) {
                    family_history.setMother_family_history(mother);
                }
                if (!TextUtils.isEmpty(brother)) {
                    family_history.setBro_family_history(brother);
                }
                if (!TextUtils.isEmpty(child)) {
                    family_history.setChildren_family_history(child);
                }

                // The reply handler is attached before saveFamilyHistory is called, so it is
                // already in place when the request is started.
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        // The reply string is parsed into CheckDrugEntity, and only its error code
                        // and message are used.
                        CheckDrugEntity checkDrugEntity = GsonUtil.parseJsonToBean(response, CheckDrugEntity.class);
                        int errorCode = checkDrugEntity.getErrorCode();
                        // Error code 0 means success. Any other code shows the server's message
                        // and keeps the screen open, so the user's choices remain for another try.
                        if (errorCode == 0) {
                            ToastUtil.showToast("保存成功");
                            // Posts the String "7" on the default EventBus, so any subscriber
                            // listening for String events gets it before this screen closes.
                            EventBus.getDefault().post("7");
                            // Finishing here skips backTips, so no unsaved-changes dialog appears
                            // after a successful save.
                            finish();
                        } else {
                            // On a non-zero code mCanBack is left as it was, so leaving afterwards
                            // still asks for confirmation if options were tapped.
                            ToastUtil.showToast(checkDrugEntity.getErrorMessage());
                        }
                    }

                    @Override
                    public void isFailure(String error) {
                        // Request failure only shows a toast; choices and flags are untouched.
                        ToastUtil.showToast("请求失败");
                    }
                });
                // Sends the built object; the reply arrives through the handler above.
                jsonBean.saveFamilyHistory(family_history);
                break;
            // Father option 1 excludes every other father option. Selecting it clears flags 2 to
            // 17 and paints them unselected. Unselecting it just flips its own flag.
            case R.id.tv_first_father:
                // Any option tap marks the form as changed, so backTips will ask before leaving.
                mCanBack = false;
                // Paints from the old flag. Flag 0 means option 1 turns selected, and flag 1 means
                // it turns unselected.
                setState(mFather1, mTvFirstFather);
                // Example: father options 3 and 17 are on and option 1 is tapped. Option 1 becomes
                // selected, flags 3 and 17 become 0, and the setState(1) calls below gray out 2 to
                // 17. Option 17's call also hides and empties mEtFather, so its typed text is
                // lost.
                if (mFather1 == 0) {
                    mFather1 = 1;
                    mFather2 = 0;
                    mFather3 = 0;
                    mFather4 = 0;
                    mFather5 = 0;
                    mFather6 = 0;
                    mFather7 = 0;
                    mFather8 = 0;
                    mFather9 = 0;
                    mFather10 = 0;
                    mFather11 = 0;
                    mFather12 = 0;
                    mFather13 = 0;
                    mFather14 = 0;
                    mFather15 = 0;
                    mFather16 = 0;
                    mFather17 = 0;
                    // State 1 always paints unselected, whatever each option showed before, so
                    // repainting options that were already off has no visible effect.
                    setState(1, mTvSecondFather);
                    setState(1, mTvThirdFather);
                    setState(1, mTvForthFather);
                    setState(1, mTvFifthFather);
                    setState(1, mTvSixthFather);
                    setState(1, mTvSeventhFather);
                    setState(1, mTvEighthFather);
                    setState(1, mTvNinethFather);
                    setState(1, mTvTenFather);
                    setState(1, mTvElevenFather);
                    setState(1, mTvTwelveFather);
                    setState(1, mTvThirteenthFather);
                    setState(1, tvFourteenFather);
                    setState(1, tvFifteenFather);
                    setState(1, tvSexteenFather);
                    setState(1, tvSeventeenthFather);
                } else if (mFather1 == 1) {
                    // Turning option 1 off leaves the other options unselected, because they were
                    // cleared when option 1 was turned on.
                    mFather1 = 0;
                }
                break;
            // Options 2 to 16 of the father group toggle independently of each other. Turning one
            // on also turns option 1 off.
            case R.id.tv_second_father:
                mCanBack = false;
                // Paints option 2 from its old flag before the flag is flipped below.
                setState(mFather2, mTvSecondFather);
                if (mFather2 == 0) {
                    mFather2 = 1;
                    // Example: option 1 is on and option 2 is tapped. Option 2 becomes selected,
                    // mFather1 becomes 0 and option 1 is grayed. Turning option 2 off again leaves
                    // option 1 off.
                    mFather1 = 0;
                    // Grays option 1 even if it was already unselected; setState(1) for option 1
                    // does not touch any free-text box.
                    setState(1, mTvFirstFather);
                } else if (mFather2 == 1) {
                    mFather2 = 0;
                }
                break;
            case R.id.tv_three_father:
                mCanBack = false;
                setState(mFather3, mTvThirdFather);
                if (mFather3 == 0) {
                    mFather3 = 1;
                    mFather1 = 0;
                    setState(1, mTvFirstFather);
                } else if (mFather3 == 1) {
                    mFather3 = 0;
                }
                break;
            case R.id.tv_four_father:
                mCanBack = false;
                setState(mFather4, mTvForthFather);
                if (mFather4 == 0) {
                    mFather4 = 1;
                    mFather1 = 0;
                    setState(1, mTvFirstFather);
                } else if (mFather4 == 1) {
                    mFather4 = 0;
                }
                break;
            case R.id.tv_five_father:
                mCanBack = false;
                setState(mFather5, mTvFifthFather);
                if (mFather5 == 0) {
                    mFather5 = 1;
                    mFather1 = 0;
                    setState(1, mTvFirstFather);
                } else if (mFather5 == 1) {
                    mFather5 = 0;
                }
                break;
            case R.id.tv_six_father:
                mCanBack = false;
                setState(mFather6, mTvSixthFather);
                if (mFather6 == 0) {
                    mFather6 = 1;
                    mFather1 = 0;
                    setState(1, mTvFirstFather);
                } else if (mFather6 == 1) {
                    mFather6 = 0;
                }
                break;
            case R.id.tv_seven_father:
                mCanBack = false;
                setState(mFather7, mTvSeventhFather);
                if (mFather7 == 0) {
                    mFather7 = 1;
                    mFather1 = 0;
                    setState(1, mTvFirstFather);
                } else if (mFather7 == 1) {
                    mFather7 = 0;
                }
                break;
            case R.id.tv_eight_father:
                mCanBack = false;
                setState(mFather8, mTvEighthFather);
                if (mFather8 == 0) {
                    mFather8 = 1;
                    mFather1 = 0;
                    setState(1, mTvFirstFather);
                } else if (mFather8 == 1) {
                    mFather8 = 0;
                }
                break;
            case R.id.tv_nine_father:
                mCanBack = false;
                setState(mFather9, mTvNinethFather);
                if (mFather9 == 0) {
                    mFather9 = 1;
                    mFather1 = 0;
                    setState(1, mTvFirstFather);
                } else if (mFather9 == 1) {
                    mFather9 = 0;
                }
                break;
            case R.id.tv_ten_father:
                mCanBack = false;
                setState(mFather10, mTvTenFather);
                if (mFather10 == 0) {
                    mFather10 = 1;
                    mFather1 = 0;
                    setState(1, mTvFirstFather);
                } else if (mFather10 == 1) {
                    mFather10 = 0;
                }
                break;
            case R.id.tv_eleven_father:
                mCanBack = false;
                setState(mFather11, mTvElevenFather);
                if (mFather11 == 0) {
                    mFather11 = 1;
                    mFather1 = 0;
                    setState(1, mTvFirstFather);
                } else if (mFather11 == 1) {
                    mFather11 = 0;
                }
                break;
            case R.id.tv_twelve_father:
                mCanBack = false;
                setState(mFather12, mTvTwelveFather);
                if (mFather12 == 0) {
                    mFather12 = 1;
                    mFather1 = 0;
                    setState(1, mTvFirstFather);
                } else if (mFather12 == 1) {
                    mFather12 = 0;
                }
                break;
            case R.id.tv_thirteenth_father:
                mCanBack = false;
                setState(mFather13, mTvThirteenthFather);
                if (mFather13 == 0) {
                    mFather13 = 1;
                    mFather1 = 0;
                    setState(1, mTvFirstFather);
                } else if (mFather13 == 1) {
                    mFather13 = 0;
                }
                break;
            case R.id.tv_fourteen_father:
                mCanBack = false;
                setState(mFather14, tvFourteenFather);
                if (mFather14 == 0) {
                    mFather14 = 1;
                    mFather1 = 0;
                    setState(1, mTvFirstFather);
                } else if (mFather14 == 1) {
                    mFather14 = 0;
                }
                break;
            case R.id.tv_fifteen_father:
                mCanBack = false;
                setState(mFather15, tvFifteenFather);
                if (mFather15 == 0) {
                    mFather15 = 1;
                    mFather1 = 0;
                    setState(1, mTvFirstFather);
                } else if (mFather15 == 1) {
                    mFather15 = 0;
                }
                break;
            case R.id.tv_sexteen_father:
                mCanBack = false;
                setState(mFather16, tvSexteenFather);
                if (mFather16 == 0) {
                    mFather16 = 1;
                    mFather1 = 0;
                    setState(1, mTvFirstFather);
                } else if (mFather16 == 1) {
                    mFather16 = 0;
                }
                break;
            // Father option 17 is the free-text choice. setState(0) here shows mEtFather, and
            // setState(1) hides it and clears what was typed.
            case R.id.tv_seventeenth_father:
                mCanBack = false;
                setState(mFather17, tvSeventeenthFather);
                if (mFather17 == 0) {
                    mFather17 = 1;
                    // Selecting 17 turns off option 1, just like options 2 to 16.
                    mFather1 = 0;
                    setState(1, mTvFirstFather);
                } else if (mFather17 == 1) {
                    // Turning 17 off has already emptied mEtFather in setState, so no father text
                    // is saved.
                    mFather17 = 0;
                }
                break;


            // Mother option 1 excludes every other mother option, in the same way as father option
            // 1.
            case R.id.tv_first_mother:
                mCanBack = false;
                // Paints from the old mMother1 value before the flag is flipped.
                setState(mMother1, mTvFirstMother);
                if (mMother1 == 0) {
                    // Turning option 1 on resets mother flags 2 to 17 to 0. The setState(1) calls
                    // below gray those views and empty mEtMother.
                    mMother1 = 1;
                    mMother2 = 0;
                    mMother3 = 0;
                    mMother4 = 0;
                    mMother5 = 0;
                    mMother6 = 0;
                    mMother7 = 0;
                    mMother8 = 0;
                    mMother9 = 0;
                    mMother10 = 0;
                    mMother11 = 0;
                    mMother12 = 0;
                    mMother13 = 0;
                    mMother14 = 0;
                    mMother15 = 0;
                    mMother16 = 0;
                    mMother17 = 0;
                    setState(1, mTvSecondMother);
                    setState(1, mTvThirdMother);
                    setState(1, mTvForthMother);
                    setState(1, mTvFifthMother);
                    setState(1, mTvSixthMother);
                    setState(1, mTvSeventhMother);
                    setState(1, mTvEighthMother);
                    setState(1, mTvNinethMother);
                    setState(1, mTvTenMother);
                    setState(1, mTvElevenMother);
                    setState(1, mTvTwelveMother);
                    setState(1, mTvThirteenthMother);
                    setState(1, tvFourteenMother);
                    setState(1, tvFifteenMother);
                    setState(1, tvSexteenMother);
                    setState(1, tvSeventeenthMother);
                } else if (mMother1 == 1) {
                    // Turning option 1 off leaves the rest unselected.
                    mMother1 = 0;
                }
                break;
            // Mother options 2 to 17 toggle independently. Turning one on clears option 1.
            case R.id.tv_second_mother:
                mCanBack = false;
                setState(mMother2, mTvSecondMother);
                if (mMother2 == 0) {
                    mMother2 = 1;
                    // Example: mother option 1 on, then option 5 tapped. Option 5 becomes selected
                    // and option 1 is cleared and grayed.
                    mMother1 = 0;
                    setState(1, mTvFirstMother);
                } else if (mMother2 == 1) {
                    mMother2 = 0;
                }
                break;
            case R.id.tv_three_mother:
                mCanBack = false;
                setState(mMother3, mTvThirdMother);
                if (mMother3 == 0) {
                    mMother3 = 1;
                    mMother1 = 0;
                    setState(1, mTvFirstMother);
                } else if (mMother3 == 1) {
                    mMother3 = 0;
                }
                break;
            case R.id.tv_four_mother:
                mCanBack = false;
                setState(mMother4, mTvForthMother);
                if (mMother4 == 0) {
                    mMother4 = 1;
                    mMother1 = 0;
                    setState(1, mTvFirstMother);
                } else if (mMother4 == 1) {
                    mMother4 = 0;
                }
                break;
            case R.id.tv_five_mother:
                mCanBack = false;
                setState(mMother5, mTvFifthMother);
                if (mMother5 == 0) {
                    mMother5 = 1;
                    mMother1 = 0;
                    setState(1, mTvFirstMother);
                } else if (mMother5 == 1) {
                    mMother5 = 0;
                }
                break;
            case R.id.tv_six_mother:
                mCanBack = false;
                setState(mMother6, mTvSixthMother);
                if (mMother6 == 0) {
                    mMother6 = 1;
                    mMother1 = 0;
                    setState(1, mTvFirstMother);
                } else if (mMother6 == 1) {
                    mMother6 = 0;
                }
                break;
            case R.id.tv_seven_mother:
                mCanBack = false;
                setState(mMother7, mTvSeventhMother);
                if (mMother7 == 0) {
                    mMother7 = 1;
                    mMother1 = 0;
                    setState(1, mTvFirstMother);
                } else if (mMother7 == 1) {
                    mMother7 = 0;
                }
                break;
            case R.id.tv_eight_mother:
                mCanBack = false;
                setState(mMother8, mTvEighthMother);
                if (mMother8 == 0) {
                    mMother8 = 1;
                    mMother1 = 0;
                    setState(1, mTvFirstMother);
                } else if (mMother8 == 1) {
                    mMother8 = 0;
                }
                break;
            case R.id.tv_nine_mother:
                mCanBack = false;
                setState(mMother9, mTvNinethMother);
                if (mMother9 == 0) {
                    mMother9 = 1;
                    mMother1 = 0;
                    setState(1, mTvFirstMother);
                } else if (mMother9 == 1) {
                    mMother9 = 0;
                }
                break;
            case R.id.tv_ten_mother:
                mCanBack = false;
                setState(mMother10, mTvTenMother);
                if (mMother10 == 0) {
                    mMother10 = 1;
                    mMother1 = 0;
                    setState(1, mTvFirstMother);
                } else if (mMother10 == 1) {
                    mMother10 = 0;
                }
                break;
            case R.id.tv_eleven_mother:
                mCanBack = false;
                setState(mMother11, mTvElevenMother);
                if (mMother11 == 0) {
                    mMother11 = 1;
                    mMother1 = 0;
                    setState(1, mTvFirstMother);
                } else if (mMother11 == 1) {
                    mMother11 = 0;
                }
                break;
            case R.id.tv_twelve_mother:
                mCanBack = false;
                setState(mMother12, mTvTwelveMother);
                if (mMother12 == 0) {
                    mMother12 = 1;
                    mMother1 = 0;
                    setState(1, mTvFirstMother);
                } else if (mMother12 == 1) {
                    mMother12 = 0;
                }
                break;
            case R.id.tv_thirteenth_mother:
                mCanBack = false;
                setState(mMother13, mTvThirteenthMother);
                if (mMother13 == 0) {
                    mMother13 = 1;
                    mMother1 = 0;
                    setState(1, mTvFirstMother);
                } else if (mMother13 == 1) {
                    mMother13 = 0;
                }
                break;
            case R.id.tv_fourteen_mother:
                mCanBack = false;
                setState(mMother14, tvFourteenMother);
                if (mMother14 == 0) {
                    mMother14 = 1;
                    mMother1 = 0;
                    setState(1, mTvFirstMother);
                } else if (mMother14 == 1) {
                    mMother14 = 0;
                }
                break;
            case R.id.tv_fifteen_mother:
                mCanBack = false;
                setState(mMother15, tvFifteenMother);
                if (mMother15 == 0) {
                    mMother15 = 1;
                    mMother1 = 0;
                    setState(1, mTvFirstMother);
                } else if (mMother15 == 1) {
                    mMother15 = 0;
                }
                break;
            case R.id.tv_sexteen_mother:
                mCanBack = false;
                setState(mMother16, tvSexteenMother);
                if (mMother16 == 0) {
                    mMother16 = 1;
                    mMother1 = 0;
                    setState(1, mTvFirstMother);
                } else if (mMother16 == 1) {
                    mMother16 = 0;
                }
                break;
            // Mother option 17 shows or hides mEtMother through setState. Hiding also empties the
            // box.
            case R.id.tv_seventeenth_mother:
                mCanBack = false;
                setState(mMother17, tvSeventeenthMother);
                if (mMother17 == 0) {
                    mMother17 = 1;
                    mMother1 = 0;
                    setState(1, mTvFirstMother);
                } else if (mMother17 == 1) {
                    mMother17 = 0;
                }
                break;

            // Brother option 1 excludes every other brother option, in the same way as the father
            // and mother groups.
            case R.id.tv_first_brother:
                mCanBack = false;
                setState(mBrother1, mTvFirstBrother);
                if (mBrother1 == 0) {

                    // Turning option 1 on resets brother flags 2 to 17 to 0. The setState(1) calls
                    // below gray those views and empty mEtBrother.
                    mBrother1 = 1;
                    mBrother2 = 0;
                    mBrother3 = 0;
                    mBrother4 = 0;
                    mBrother5 = 0;
                    mBrother6 = 0;
                    mBrother7 = 0;
                    mBrother8 = 0;
                    mBrother9 = 0;
                    mBrother10 = 0;
                    mBrother11 = 0;
                    mBrother12 = 0;
                    mBrother13 = 0;
                    mBrother14 = 0;
                    mBrother15 = 0;
                    mBrother16 = 0;
                    mBrother17 = 0;
                    setState(1, mTvSecondBrother);
                    setState(1, mTvThirdBrother);
                    setState(1, mTvForthBrother);
                    setState(1, mTvFifthBrother);
                    setState(1, mTvSixthBrother);
                    setState(1, mTvSeventhBrother);
                    setState(1, mTvEighthBrother);
                    setState(1, mTvNinethBrother);
                    setState(1, mTvTenBrother);
                    setState(1, mTvElevenBrother);
                    setState(1, mTvTwelveBrother);
                    setState(1, mTvThirteenthBrother);
                    setState(1, tvFourteenBrother);
                    setState(1, tvFifteenBrother);
                    setState(1, tvSexteenBrother);
                    setState(1, tvSeventeenthBrother);
                } else if (mBrother1 == 1) {
                    // Turning option 1 off leaves the rest unselected.
                    mBrother1 = 0;
                }
                break;
            // Brother options 2 to 17 toggle independently. Turning one on clears option 1.
            case R.id.tv_second_brother:
                mCanBack = false;
                setState(mBrother2, mTvSecondBrother);
                if (mBrother2 == 0) {
                    mBrother2 = 1;
                    // Clearing option 1 keeps the brother group from holding option 1 together
                    // with any other option.
                    mBrother1 = 0;
                    setState(1, mTvFirstBrother);
                } else if (mBrother2 == 1) {
                    mBrother2 = 0;
                }
                break;
            case R.id.tv_three_brother:
                mCanBack = false;
                setState(mBrother3, mTvThirdBrother);
                if (mBrother3 == 0) {
                    mBrother3 = 1;
                    mBrother1 = 0;
                    setState(1, mTvFirstBrother);
                } else if (mBrother3 == 1) {
                    mBrother3 = 0;
                }
                break;
            case R.id.tv_four_brother:
                mCanBack = false;
                setState(mBrother4, mTvForthBrother);
                if (mBrother4 == 0) {
                    mBrother4 = 1;
                    mBrother1 = 0;
                    setState(1, mTvFirstBrother);
                } else if (mBrother4 == 1) {
                    mBrother4 = 0;
                }
                break;
            case R.id.tv_five_brother:
                mCanBack = false;
                setState(mBrother5, mTvFifthBrother);
                if (mBrother5 == 0) {
                    mBrother5 = 1;
                    mBrother1 = 0;
                    setState(1, mTvFirstBrother);
                } else if (mBrother5 == 1) {
                    mBrother5 = 0;
                }
                break;
            case R.id.tv_six_brother:
                mCanBack = false;
                setState(mBrother6, mTvSixthBrother);
                if (mBrother6 == 0) {
                    mBrother6 = 1;
                    mBrother1 = 0;
                    setState(1, mTvFirstBrother);
                } else if (mBrother6 == 1) {
                    mBrother6 = 0;
                }
                break;
            case R.id.tv_seven_brother:
                mCanBack = false;
                setState(mBrother7, mTvSeventhBrother);
                if (mBrother7 == 0) {
                    mBrother7 = 1;
                    mBrother1 = 0;
                    setState(1, mTvFirstBrother);
                } else if (mBrother7 == 1) {
                    mBrother7 = 0;
                }
                break;
            case R.id.tv_eight_brother:
                mCanBack = false;
                setState(mBrother8, mTvEighthBrother);
                if (mBrother8 == 0) {
                    mBrother8 = 1;
                    mBrother1 = 0;
                    setState(1, mTvFirstBrother);
                } else if (mBrother8 == 1) {
                    mBrother8 = 0;
                }
                break;
            case R.id.tv_nine_brother:
                mCanBack = false;
                setState(mBrother9, mTvNinethBrother);
                if (mBrother9 == 0) {
                    mBrother9 = 1;
                    mBrother1 = 0;
                    setState(1, mTvFirstBrother);
                } else if (mBrother9 == 1) {
                    mBrother9 = 0;
                }
                break;
            case R.id.tv_ten_brother:
                mCanBack = false;
                setState(mBrother10, mTvTenBrother);
                if (mBrother10 == 0) {
                    mBrother10 = 1;
                    mBrother1 = 0;
                    setState(1, mTvFirstBrother);
                } else if (mBrother10 == 1) {
                    mBrother10 = 0;
                }
                break;
            case R.id.tv_eleven_brother:
                mCanBack = false;
                setState(mBrother11, mTvElevenBrother);
                if (mBrother11 == 0) {
                    mBrother11 = 1;
                    mBrother1 = 0;
                    setState(1, mTvFirstBrother);
                } else if (mBrother11 == 1) {
                    mBrother11 = 0;
                }
                break;
            case R.id.tv_twelve_brother:
                mCanBack = false;
                setState(mBrother12, mTvTwelveBrother);
                if (mBrother12 == 0) {
                    mBrother12 = 1;
                    mBrother1 = 0;
                    setState(1, mTvFirstBrother);
                } else if (mBrother12 == 1) {
                    mBrother12 = 0;
                }
                break;
            case R.id.tv_thirteenth_brother:
                mCanBack = false;
                setState(mBrother13, mTvThirteenthBrother);
                if (mBrother13 == 0) {
                    mBrother13 = 1;
                    mBrother1 = 0;
                    setState(1, mTvFirstBrother);
                } else if (mBrother13 == 1) {
                    mBrother13 = 0;
                }
                break;
            case R.id.tv_fourteen_brother:
                mCanBack = false;
                setState(mBrother14, tvFourteenBrother);
                if (mBrother14 == 0) {
                    mBrother14 = 1;
                    mBrother1 = 0;
                    setState(1, mTvFirstBrother);
                } else if (mBrother14 == 1) {
                    mBrother14 = 0;
                }
                break;
            case R.id.tv_fifteen_brother:
                mCanBack = false;
                setState(mBrother15, tvFifteenBrother);
                if (mBrother15 == 0) {
                    mBrother15 = 1;
                    mBrother1 = 0;
                    setState(1, mTvFirstBrother);
                } else if (mBrother15 == 1) {
                    mBrother15 = 0;
                }
                break;
            case R.id.tv_sexteen_brother:
                mCanBack = false;
                setState(mBrother16, tvSexteenBrother);
                if (mBrother16 == 0) {
                    mBrother16 = 1;
                    mBrother1 = 0;
                    setState(1, mTvFirstBrother);
                } else if (mBrother16 == 1) {
                    mBrother16 = 0;
                }
                break;
            // Brother option 17 shows or hides mEtBrother through setState. Hiding also empties
            // the box.
            case R.id.tv_seventeenth_brother:
                mCanBack = false;
                setState(mBrother17, tvSeventeenthBrother);
                if (mBrother17 == 0) {
                    mBrother17 = 1;
                    mBrother1 = 0;
                    setState(1, mTvFirstBrother);
                } else if (mBrother17 == 1) {
                    mBrother17 = 0;
                }
                break;


            // Child option 1 excludes every other child option, in the same way as the other
            // groups.
            case R.id.tv_first_child:
                mCanBack = false;
                setState(mChild1, mTvFirstChild);
                if (mChild1 == 0) {
                    // Turning option 1 on resets child flags 2 to 17 to 0. The setState(1) calls
                    // below gray those views and empty mEtChild.
                    mChild1 = 1;
                    mChild2 = 0;
                    mChild3 = 0;
                    mChild4 = 0;
                    mChild5 = 0;
                    mChild6 = 0;
                    mChild7 = 0;
                    mChild8 = 0;
                    mChild9 = 0;
                    mChild10 = 0;
                    mChild11 = 0;
                    mChild12 = 0;
                    mChild13 = 0;
                    mChild14 = 0;
                    mChild15 = 0;
                    mChild16 = 0;
                    mChild17 = 0;
                    setState(1, mTvSecondChild);
                    setState(1, mTvThirdChild);
                    setState(1, mTvForthChild);
                    setState(1, mTvFifthChild);
                    setState(1, mTvSixthChild);
                    setState(1, mTvSeventhChild);
                    setState(1, mTvEighthChild);
                    setState(1, mTvNinethChild);
                    setState(1, mTvTenChild);
                    setState(1, mTvElevenChild);
                    setState(1, mTvTwelveChild);
                    setState(1, mTvThirteenthChild);
                    setState(1, tvFourteenChild);
                    setState(1, tvFifteenChild);
                    setState(1, tvSexteenChild);
                    setState(1, tvSeventeenthChild);
                } else if (mChild1 == 1) {
                    // Turning option 1 off leaves the rest unselected.
                    mChild1 = 0;
                }
                break;
            // Child options 2 to 17 toggle independently. Turning one on clears option 1.
            case R.id.tv_second_child:
                mCanBack = false;
                setState(mChild2, mTvSecondChild);
                if (mChild2 == 0) {
                    mChild2 = 1;
                    // Example: child options 1 then 12 tapped. The list saved is "12", because
                    // tapping 12 cleared option 1.
                    mChild1 = 0;
                    setState(1, mTvFirstChild);
                } else if (mChild2 == 1) {
                    mChild2 = 0;
                }
                break;
            case R.id.tv_three_child:
                mCanBack = false;
                setState(mChild3, mTvThirdChild);
                if (mChild3 == 0) {
                    mChild3 = 1;
                    mChild1 = 0;
                    setState(1, mTvFirstChild);
                } else if (mChild3 == 1) {
                    mChild3 = 0;
                }
                break;
            case R.id.tv_four_child:
                mCanBack = false;
                setState(mChild4, mTvForthChild);
                if (mChild4 == 0) {
                    mChild4 = 1;
                    mChild1 = 0;
                    setState(1, mTvFirstChild);
                } else if (mChild4 == 1) {
                    mChild4 = 0;
                }
                break;
            case R.id.tv_five_child:
                mCanBack = false;
                setState(mChild5, mTvFifthChild);
                if (mChild5 == 0) {
                    mChild5 = 1;
                    mChild1 = 0;
                    setState(1, mTvFirstChild);
                } else if (mChild5 == 1) {
                    mChild5 = 0;
                }
                break;
            case R.id.tv_six_child:
                mCanBack = false;
                setState(mChild6, mTvSixthChild);
                if (mChild6 == 0) {
                    mChild6 = 1;
                    mChild1 = 0;
                    setState(1, mTvFirstChild);
                } else if (mChild6 == 1) {
                    mChild6 = 0;
                }
                break;
            case R.id.tv_seven_child:
                mCanBack = false;
                setState(mChild7, mTvSeventhChild);
                if (mChild7 == 0) {
                    mChild7 = 1;
                    mChild1 = 0;
                    setState(1, mTvFirstChild);
                } else if (mChild7 == 1) {
                    mChild7 = 0;
                }
                break;
            case R.id.tv_eight_child:
                mCanBack = false;
                setState(mChild8, mTvEighthChild);
                if (mChild8 == 0) {
                    mChild8 = 1;
                    mChild1 = 0;
                    setState(1, mTvFirstChild);
                } else if (mChild8 == 1) {
                    mChild8 = 0;
                }
                break;
            case R.id.tv_nine_child:
                mCanBack = false;
                setState(mChild9, mTvNinethChild);
                if (mChild9 == 0) {
                    mChild9 = 1;
                    mChild1 = 0;
                    setState(1, mTvFirstChild);
                } else if (mChild9 == 1) {
                    mChild9 = 0;
                }
                break;
            case R.id.tv_ten_child:
                mCanBack = false;
                setState(mChild10, mTvTenChild);
                if (mChild10 == 0) {
                    mChild10 = 1;
                    mChild1 = 0;
                    setState(1, mTvFirstChild);
                } else if (mChild10 == 1) {
                    mChild10 = 0;
                }
                break;
            case R.id.tv_eleven_child:
                mCanBack = false;
                setState(mChild11, mTvElevenChild);
                if (mChild11 == 0) {
                    mChild11 = 1;
                    mChild1 = 0;
                    setState(1, mTvFirstChild);
                } else if (mChild11 == 1) {
                    mChild11 = 0;
                }
                break;
            case R.id.tv_twelve_child:
                mCanBack = false;
                setState(mChild12, mTvTwelveChild);
                if (mChild12 == 0) {
                    mChild12 = 1;
                    mChild1 = 0;
                    setState(1, mTvFirstChild);
                } else if (mChild12 == 1) {
                    mChild12 = 0;
                }
                break;
            case R.id.tv_thirteenth_child:
                mCanBack = false;
                setState(mChild13, mTvThirteenthChild);
                if (mChild13 == 0) {
                    mChild13 = 1;
                    mChild1 = 0;
                    setState(1, mTvFirstChild);
                } else if (mChild13 == 1) {
                    mChild13 = 0;
                }
                break;
            case R.id.tv_fourteen_child:
                mCanBack = false;
                setState(mChild14, tvFourteenChild);
                if (mChild14 == 0) {
                    mChild14 = 1;
                    mChild1 = 0;
                    setState(1, mTvFirstChild);
                } else if (mChild14 == 1) {
                    mChild14 = 0;
                }
                break;
            case R.id.tv_fifteen_child:
                mCanBack = false;
                setState(mChild15, tvFifteenChild);
                if (mChild15 == 0) {
                    mChild15 = 1;
                    mChild1 = 0;
                    setState(1, mTvFirstChild);
                } else if (mChild15 == 1) {
                    mChild15 = 0;
                }
                break;
            case R.id.tv_sexteen_child:
                mCanBack = false;
                setState(mChild16, tvSexteenChild);
                if (mChild16 == 0) {
                    mChild16 = 1;
                    mChild1 = 0;
                    setState(1, mTvFirstChild);
                } else if (mChild16 == 1) {
                    mChild16 = 0;
                }
                break;
            // Child option 17 shows or hides mEtChild through setState. Hiding also empties the
            // box.
            case R.id.tv_seventeenth_child:
                mCanBack = false;
                setState(mChild17, tvSeventeenthChild);
                if (mChild17 == 0) {
                    mChild17 = 1;
                    mChild1 = 0;
                    setState(1, mTvFirstChild);
                } else if (mChild17 == 1) {
                    mChild17 = 0;
                }
                break;
            // Views with other ids that share this listener do nothing.
            default:
                break;
        }
    }

    //返回提示
    private void backTips() {
        // Closes any open keyboard first, whether the screen closes at once or the dialog appears.
        hideKeyBoard();
        // The prompt appears only after an option has been tapped. Typing in a free-text box alone
        // does not clear mCanBack.
        if (!mCanBack) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            // Confirming closes the activity and drops the unsaved choices.
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    FamilyActivity.this.finish();
                }
            });
            // The empty handler still closes the dialog, because AlertDialog buttons dismiss it by
            // default. The form stays as it was.
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            // The dialog is built fresh on each back attempt and shown on top of the form.
            dialog.show();
        } else {
            // Nothing was tapped, so the screen closes without asking.
            finish();
        }
    }


    /**
     * Paints an option view for a state and manages the free-text box for option 17. Callers pass
     * the flag before flipping it, so 0 paints selected and 1 paints unselected. Any other value
     * changes nothing, although the flags only ever hold 0 or 1.
     */
    private void setState(int state, TextView tv) {
        // The view's id is what tells the four option-17 views apart from the others.
        int id = tv.getId();
        // State 0 gives a blue background with white text.
        if (state == 0) {
            tv.setBackgroundResource(R.drawable.shape_blue_rectangle_68);
            tv.setTextColor(Color.parseColor("#ffffff"));
            // Only the four option-17 ids control a free-text box. Every other option skips these
            // checks.
            if (id == R.id.tv_seventeenth_father) {
                mEtFather.setVisibility(View.VISIBLE);
            } else if (id == R.id.tv_seventeenth_mother) {
                mEtMother.setVisibility(View.VISIBLE);
            } else if (id == R.id.tv_seventeenth_brother) {
                mEtBrother.setVisibility(View.VISIBLE);
            } else if (id == R.id.tv_seventeenth_child) {
                mEtChild.setVisibility(View.VISIBLE);
            }
        } else if (state == 1) {
            // State 1 gives a gray background with dark text.
            tv.setBackgroundResource(R.drawable.shape_gray_rectangle_family);
            tv.setTextColor(Color.parseColor("#333333"));
            // Hiding uses INVISIBLE rather than GONE, so the box keeps its place in the layout and
            // the views around it do not move.
            if (id == R.id.tv_seventeenth_father) {
                mEtFather.setVisibility(View.INVISIBLE);
                // Emptying the box means text typed for option 17 is lost once it is unselected.
                // That includes the case where option 1 clears it.
                mEtFather.setText("");
                // The hint is set again each time the box is reset, so an empty box always shows
                // its prompt.
                mEtFather.setHint("请输入具体疾病");
            } else if (id == R.id.tv_seventeenth_mother) {
                mEtMother.setVisibility(View.INVISIBLE);
                mEtMother.setText("");
                mEtMother.setHint("请输入具体疾病");
            } else if (id == R.id.tv_seventeenth_brother) {
                mEtBrother.setVisibility(View.INVISIBLE);
                mEtBrother.setText("");
                mEtBrother.setHint("请输入具体疾病");
            } else if (id == R.id.tv_seventeenth_child) {
                mEtChild.setVisibility(View.INVISIBLE);
                mEtChild.setText("");
                mEtChild.setHint("请输入具体疾病");
            }
        }
    }

    //隐藏软键盘
    public void hideKeyBoard() {
        // Uses the system input method service to close the soft keyboard.
        InputMethodManager manager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // Asks the keyboard to close using each free-text box's window token in turn, so it is
        // asked to close whichever box has focus. Flag 0 means no special hide options.
        manager.hideSoftInputFromWindow(mEtChild.getWindowToken(), 0);
        manager.hideSoftInputFromWindow(mEtBrother.getWindowToken(), 0);
        manager.hideSoftInputFromWindow(mEtMother.getWindowToken(), 0);
        manager.hideSoftInputFromWindow(mEtFather.getWindowToken(), 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics needs onResume/onPause in pairs to time how long the activity stays in
        // the foreground.
        MobclickAgent.onResume(this);
        // The page name has to match the one passed to onPageEnd in onPause so the two calls pair
        // up.
        MobclickAgent.onPageStart("FamilyActivity"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the Umeng session and page timing started in onResume, using the same page name.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("FamilyActivity");
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same unsaved-changes check as the title-bar arrow.
        // super is not called, so the screen only closes through finish in backTips.
        backTips();
    }
}
