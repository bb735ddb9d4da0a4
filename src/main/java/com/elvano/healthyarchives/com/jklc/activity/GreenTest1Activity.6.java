package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.TestResult;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.NoPreloadViewPager;

/**
 * This screen walks through one yes/no questionnaire, one question per page. The value of which
 * chooses the question array, the colour scheme and the index of the last page. mSex chooses
 * between the "1" and "2" variants where they exist.
 */
public class GreenTest1Activity extends BaseActivity {
    /*-----------------------------数据--------------------------------*/
    @BindView(R.id.vp)
    NoPreloadViewPager vp;

    /**
     * This holds the answers for the whole questionnaire, one field per question. Q1 corresponds
     * to page index 0. A value of "1" means the first button was chosen, "0" means the second, and
     * any other value means the question is unanswered.
     */
    private TestResult mChangeInfo;
    private String mSex;
    private int mType;
    private String mTime;
    private int mTestId;
    private int mFrontId;
    private int mId;
    /**
     * The value of which selects the questionnaire. Values 1 to 11 are handled. Any other value
     * leaves the colours, the total and the question text unset.
     */
    private int which;
    /**
     * This is the running score. The first button adds one point and the second button removes one
     * point, but the score never goes below zero. It is sent to the result screen as "score".
     */
    private int mGrade = 0;//分数
    /**
     * This is one flag shared by every page, not stored per page. It is cleared whenever a page is
     * built and set again when that page gets an answer. Because of this, the "next" check
     * reflects the most recently built or answered page.
     */
    private boolean mCanNext = false;

    /**
     * This adapter builds each page from a layout file and binds it to the question at its
     * position. The view fields are reassigned on every call, so they always point at the most
     * recently built page. The listeners use the captured final position instead of these fields.
     */
    public class VpAdapter extends PagerAdapter {
        private LinearLayout LayoutPurple18;
        private RadioButton rb1;
        private int pageNumber;
        private TextView tvNext;
        private TextView tvLast;
        private TextView tvProblem;
        private TextView tvCount;
        private TextView tvAllCount;
        private LinearLayout LayoutPurple16;
        private LinearLayout LayoutPurple13;
        private RadioButton rb2;

        @Override
        public Object instantiateItem(ViewGroup container, final int pos) {
            // A fresh view is inflated for every page, and the page is added to the container
            // before it is filled in.
            final View inflate = View.inflate(getApplicationContext(), R.layout.item_answer_sheet, null);
            container.addView(inflate);

            // The answer object is created lazily, on the first page built, if none has been set
            // already. All later pages write into that same object.
            if (mChangeInfo == null) {
                mChangeInfo = new TestResult();
            }
            // Each new page starts as unanswered. If this page has a stored answer, the switch
            // below sets the flag again.
            mCanNext = false;
            // This final copy lets the anonymous listeners use the page index after this method
            // returns.
            final int position = pos;
            tvNext = (TextView) inflate.findViewById(R.id.tv_next);//下一题
            tvLast = (TextView) inflate.findViewById(R.id.tv_last);//上一题
            tvProblem = (TextView) inflate.findViewById(R.id.tv_problem);//题目
            tvCount = (TextView) inflate.findViewById(R.id.tv_count);//第几题
            tvAllCount = (TextView) inflate.findViewById(R.id.tv_all_count);//总题数
            LayoutPurple13 = (LinearLayout) inflate.findViewById(R.id.layout_purple13);
            LayoutPurple16 = (LinearLayout) inflate.findViewById(R.id.layout_purple16);
            LayoutPurple18 = (LinearLayout) inflate.findViewById(R.id.layout_purple18);
            rb1 = (RadioButton) inflate.findViewById(R.id.rb_1);//是，否
            rb2 = (RadioButton) inflate.findViewById(R.id.rb_2);
            //设置是/否radiobutton背景色调
            if (which == 1 || which == 2 || which == 3) {
                tvCount.setBackground(getResources().getDrawable(R.drawable.bg_oval_green));
                rb1.setBackground(getResources().getDrawable(R.drawable.selector_yes_no_green));
                rb2.setBackground(getResources().getDrawable(R.drawable.selector_yes_no_green));
            } else if (which == 4 || which == 5) {
                tvCount.setBackground(getResources().getDrawable(R.drawable.bg_oval_red));
                rb1.setBackground(getResources().getDrawable(R.drawable.selector_yes_no_red));
                rb2.setBackground(getResources().getDrawable(R.drawable.selector_yes_no_red));
            } else if (which == 6) {
                tvCount.setBackground(getResources().getDrawable(R.drawable.bg_oval_blue));
                rb1.setBackground(getResources().getDrawable(R.drawable.selector_yes_no_blue));
                rb2.setBackground(getResources().getDrawable(R.drawable.selector_yes_no_blue));
            } else if (which == 7) {
                tvCount.setBackground(getResources().getDrawable(R.drawable.bg_oval_yellow));
                rb1.setBackground(getResources().getDrawable(R.drawable.selector_yes_no_yellow));
                rb2.setBackground(getResources().getDrawable(R.drawable.selector_yes_no_yellow));
            } else if (which == 8) {
                // For which 8, the extra layouts appear only on index 15, 18 or 20, at most one at
                // a time. Every other index hides all three.
                if (position == 15) {
                    LayoutPurple13.setVisibility(View.VISIBLE);
                    LayoutPurple16.setVisibility(View.GONE);
                    LayoutPurple18.setVisibility(View.GONE);
                } else if (position == 18) {
                    LayoutPurple13.setVisibility(View.GONE);
                    LayoutPurple18.setVisibility(View.GONE);
                    LayoutPurple16.setVisibility(View.VISIBLE);
                } else if (position == 20) {
                    LayoutPurple13.setVisibility(View.GONE);
                    LayoutPurple16.setVisibility(View.GONE);
                    LayoutPurple18.setVisibility(View.VISIBLE);
                } else {
                    LayoutPurple13.setVisibility(View.GONE);
                    LayoutPurple16.setVisibility(View.GONE);
                    LayoutPurple18.setVisibility(View.GONE);
                }
                tvCount.setBackground(getResources().getDrawable(R.drawable.bg_oval_purple));
                rb1.setBackground(getResources().getDrawable(R.drawable.selector_yes_no_purple));
                rb2.setBackground(getResources().getDrawable(R.drawable.selector_yes_no_purple));
            } else if (which == 9 || which == 10) {
                tvCount.setBackground(getResources().getDrawable(R.drawable.bg_oval_cyan));
                rb1.setBackground(getResources().getDrawable(R.drawable.selector_yes_no_cyan));
                rb2.setBackground(getResources().getDrawable(R.drawable.selector_yes_no_cyan));
            } else if (which == 11) {
                tvCount.setBackground(getResources().getDrawable(R.drawable.bg_oval_gray));
                rb1.setBackground(getResources().getDrawable(R.drawable.selector_yes_no_gray));
                rb2.setBackground(getResources().getDrawable(R.drawable.selector_yes_no_gray));
            }
            //设置总题数
            if (which == 1) {
                // The sex-dependent questionnaires accept only "1" or "2". Any other value leaves
                // the total and the question text blank.
                if (TextUtils.equals("1", mSex)) {
                    // The total is shown as "/" followed by the array length. For example, with a
                    // 23-entry array and page number 5, the page shows "5" and "/23".
                    tvAllCount.setText("/" + TITLE_GREEN_MAN.length);
                } else if (TextUtils.equals("2", mSex)) {
                    tvAllCount.setText("/" + TITLE_GREEN_WOMAN.length);
                }
            } else if (which == 2) {
                tvAllCount.setText("/" + TITLE_GREEN1.length);
            } else if (which == 3) {
                tvAllCount.setText("/" + TITLE_GREEN2.length);
            } else if (which == 4) {
                tvAllCount.setText("/" + TITLE_RED.length);
            } else if (which == 5) {
                if (TextUtils.equals("1", mSex)) {
                    tvAllCount.setText("/" + TITLE_RED_MAN.length);
                } else if (TextUtils.equals("2", mSex)) {
                    tvAllCount.setText("/" + TITLE_RED_WOMAN.length);
                }
            } else if (which == 6) {
                tvAllCount.setText("/" + TITLE_BLUE.length);
            } else if (which == 7) {
                tvAllCount.setText("/" + TITLE_YELLOW.length);
            } else if (which == 8) {
                tvAllCount.setText("/" + TITLE_PURPLE.length);
            } else if (which == 9) {
                tvAllCount.setText("/" + TITLE_CYAN.length);
            } else if (which == 10) {
                tvAllCount.setText("/" + TITLE_CYAN1.length);
            } else if (which == 11) {
                tvAllCount.setText("/" + TITLE_GRAY.length);
            }
            tvNext.setOnClickListener(new View.OnClickListener() {//下一题
                @Override
                public void onClick(View view) {
                    // These seven indices are the only pages that can be the last question of some
                    // questionnaire. The branches below decide, from which and mSex, whether this
                    // page really is the last one. Any other index always moves on to the next
                    // page.
                    if (position == 12 || position == 14 || position == 19 || position == 22 || position == 23 || position == 28 || position == 35) {
                        // When which is 5 and mSex is "1", the questionnaire ends at index 12, so
                        // it has 13 questions. The "next" button here opens the result screen
                        // instead of moving to page 13.
                        if (TextUtils.equals("1", mSex) && position == 12 && which == 5) {
                            if (mCanNext) {
                                // The result screen receives the answer object, which, the running
                                // score and the identifiers given to this activity. The same set
                                // of extras is sent from every terminal branch, so a new key must
                                // be added to all of them.
                                Intent intent = new Intent(GreenTest1Activity.this, TestResultActivity.class);
                                intent.putExtra("druguseinformation", mChangeInfo);
                                intent.putExtra("which", which);
                                intent.putExtra("score", mGrade);
                                intent.putExtra("mType", mType);
                                intent.putExtra("mTime", mTime);
                                intent.putExtra("mTestId", mTestId);
                                intent.putExtra("mFrontId", mFrontId);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToastCenter("请完成此题");
                            }
                        } else if (TextUtils.equals("2", mSex) && position == 28 && which == 5) {
                            if (mCanNext) {
                                Intent intent = new Intent(GreenTest1Activity.this, TestResultActivity.class);
                                intent.putExtra("druguseinformation", mChangeInfo);
                                intent.putExtra("which", which);
                                intent.putExtra("score", mGrade);
                                intent.putExtra("mType", mType);
                                intent.putExtra("mTime", mTime);
                                intent.putExtra("mTestId", mTestId);
                                intent.putExtra("mFrontId", mFrontId);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToastCenter("请完成此题");
                            }
                        } else if (position == 12 && which == 3) {
                            if (mCanNext) {
                                Intent intent = new Intent(GreenTest1Activity.this, TestResultActivity.class);
                                intent.putExtra("druguseinformation", mChangeInfo);
                                intent.putExtra("which", which);
                                intent.putExtra("score", mGrade);
                                intent.putExtra("mType", mType);
                                intent.putExtra("mTime", mTime);
                                intent.putExtra("mTestId", mTestId);
                                intent.putExtra("mFrontId", mFrontId);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToastCenter("请完成此题");
                            }
                        } else if (position == 14 && which == 2) {
                            if (mCanNext) {
                                Intent intent = new Intent(GreenTest1Activity.this, TestResultActivity.class);
                                intent.putExtra("druguseinformation", mChangeInfo);
                                intent.putExtra("which", which);
                                intent.putExtra("score", mGrade);
                                intent.putExtra("mType", mType);
                                intent.putExtra("mTime", mTime);
                                intent.putExtra("mTestId", mTestId);
                                intent.putExtra("mFrontId", mFrontId);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToastCenter("请完成此题");
                            }
                        } else if (position == 19 && (which == 6 || which == 9 || which == 10)) {
                            if (mCanNext) {
                                Intent intent = new Intent(GreenTest1Activity.this, TestResultActivity.class);
                                intent.putExtra("druguseinformation", mChangeInfo);
                                intent.putExtra("which", which);
                                intent.putExtra("score", mGrade);
                                intent.putExtra("mType", mType);
                                intent.putExtra("mTime", mTime);
                                intent.putExtra("mTestId", mTestId);
                                intent.putExtra("mFrontId", mFrontId);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToastCenter("请完成此题");
                            }
                        } else if (position == 22 && ((TextUtils.equals("1", mSex) && which == 1) || which == 4 || which == 11)) {
                            if (mCanNext) {
                                Intent intent = new Intent(GreenTest1Activity.this, TestResultActivity.class);
                                intent.putExtra("druguseinformation", mChangeInfo);
                                intent.putExtra("which", which);
                                intent.putExtra("score", mGrade);
                                intent.putExtra("mType", mType);
                                intent.putExtra("mTime", mTime);
                                intent.putExtra("mTestId", mTestId);
                                intent.putExtra("mFrontId", mFrontId);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToastCenter("请完成此题");
                            }
                        } else if (position == 23 && ((TextUtils.equals("2", mSex) && which == 1) || which == 8)) {
                            if (mCanNext) {
                                Intent intent = new Intent(GreenTest1Activity.this, TestResultActivity.class);
                                intent.putExtra("druguseinformation", mChangeInfo);
                                intent.putExtra("which", which);
                                intent.putExtra("score", mGrade);
                                intent.putExtra("mType", mType);
                                intent.putExtra("mTime", mTime);
                                intent.putExtra("mTestId", mTestId);
                                intent.putExtra("mFrontId", mFrontId);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToastCenter("请完成此题");
                            }
                        } else if (position == 35 && which == 7) {
                            if (mCanNext) {
                                Intent intent = new Intent(GreenTest1Activity.this, TestResultActivity.class);
                                intent.putExtra("druguseinformation", mChangeInfo);
                                intent.putExtra("which", which);
                                intent.putExtra("score", mGrade);
                                intent.putExtra("mType", mType);
                                intent.putExtra("mTime", mTime);
                                intent.putExtra("mTestId", mTestId);
                                intent.putExtra("mFrontId", mFrontId);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToastCenter("请完成此题");
                            }
                        } else {
                            // This only advances once the current page has an answer. mCanNext is
                            // set by either radio button, or when a stored answer is restored.
                            if (mCanNext) {
                                vp.setCurrentItem(position + 1);
                            } else {
                                ToastUtil.showToastCenter("请完成此题");
                            }
                        }
                    } else {
                        // On a non-terminal index the only rule is that the page must be answered.
                        // Moving past the last page is prevented only by the terminal branches
                        // above.
                        if (mCanNext) {
                            vp.setCurrentItem(position + 1);
                        } else {
                            ToastUtil.showToastCenter("请完成此题");
                        }
                    }
                }
            });
            tvLast.setOnClickListener(new View.OnClickListener() {//上一题
                @Override
                public void onClick(View view) {
                    // There is no bound check here. Index 0 hides this button, so index −1 is
                    // never requested from the first page.
                    vp.setCurrentItem(position - 1);
                }
            });
            //记录是/否答案并计分
            rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // This reacts only to the button becoming checked. Unchecking, which happens
                    // when the other button is chosen, changes nothing.
                    if (b) {
                        mCanNext = true;
                        // Each index k writes field Q(k+1). Indices above 35 record nothing, but
                        // the answer still counts as given.
                        switch (position) {
                            case 0:
                                // Every "yes" adds one point, including re-selecting after a "no".
                                // For example, choosing yes, then no, then yes on the same page
                                // moves the score 0→1→0→1.
                                mGrade++;
                                mChangeInfo.setQ1("1");
                                break;
                            case 1:
                                mGrade++;
                                mChangeInfo.setQ2("1");
                                break;
                            case 2:
                                mGrade++;
                                mChangeInfo.setQ3("1");
                                break;
                            case 3:
                                mGrade++;
                                mChangeInfo.setQ4("1");
                                break;
                            case 4:
                                mGrade++;
                                mChangeInfo.setQ5("1");
                                break;
                            case 5:
                                mGrade++;
                                mChangeInfo.setQ6("1");
                                break;
                            case 6:
                                mGrade++;
                                mChangeInfo.setQ7("1");
                                break;
                            case 7:
                                mGrade++;
                                mChangeInfo.setQ8("1");
                                break;
                            case 8:
                                mGrade++;
                                mChangeInfo.setQ9("1");
                                break;
                            case 9:
                                mGrade++;
                                mChangeInfo.setQ10("1");
                                break;
                            case 10:
                                mGrade++;
                                mChangeInfo.setQ11("1");
                                break;
                            case 11:
                                mGrade++;
                                mChangeInfo.setQ12("1");
                                break;
                            case 12:
                                mGrade++;
                                mChangeInfo.setQ13("1");
                                break;
                            case 13:
                                mGrade++;
                                mChangeInfo.setQ14("1");
                                break;
                            case 14:
                                mGrade++;
                                mChangeInfo.setQ15("1");
                                break;
                            case 15:
                                mGrade++;
                                mChangeInfo.setQ16("1");
                                break;
                            case 16:
                                mGrade++;
                                mChangeInfo.setQ17("1");
                                break;
                            case 17:
                                mGrade++;
                                mChangeInfo.setQ18("1");
                                break;
                            case 18:
                                mGrade++;
                                mChangeInfo.setQ19("1");
                                break;
                            case 19:
                                mGrade++;
                                mChangeInfo.setQ20("1");
                                break;
                            case 20:
                                mGrade++;
                                mChangeInfo.setQ21("1");
                                break;
                            case 21:
                                mGrade++;
                                mChangeInfo.setQ22("1");
                                break;
                            case 22:
                                mGrade++;
                                mChangeInfo.setQ23("1");
                                break;
                            case 23:
                                mGrade++;
                                mChangeInfo.setQ24("1");
                                break;
                            case 24:
                                mGrade++;
                                mChangeInfo.setQ25("1");
                                break;
                            case 25:
                                mGrade++;
                                mChangeInfo.setQ26("1");
                                break;
                            case 26:
                                mGrade++;
                                mChangeInfo.setQ27("1");
                                break;
                            case 27:
                                mGrade++;
                                mChangeInfo.setQ28("1");
                                break;
                            case 28:
                                mGrade++;
                                mChangeInfo.setQ29("1");
                                break;
                            case 29:
                                mGrade++;
                                mChangeInfo.setQ30("1");
                                break;
                            case 30:
                                mGrade++;
                                mChangeInfo.setQ31("1");
                                break;
                            case 31:
                                mGrade++;
                                mChangeInfo.setQ32("1");
                                break;
                            case 32:
                                mGrade++;
                                mChangeInfo.setQ33("1");
                                break;
                            case 33:
                                mGrade++;
                                mChangeInfo.setQ34("1");
                                break;
                            case 34:
                                mGrade++;
                                mChangeInfo.setQ35("1");
                                break;
                            case 35:
                                mGrade++;
                                mChangeInfo.setQ36("1");
                                break;
                        }
                    }
                }
            });
            rb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        mCanNext = true;
                        switch (position) {
                            case 0:
                                // The score is floored at zero. For example, if the score is 0 and
                                // "no" is chosen, it stays at 0 and Q1 is still set to "0".
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ1("0");
                                break;
                            case 1:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ2("0");
                                break;
                            case 2:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ3("0");
                                break;
                            case 3:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ4("0");
                                break;
                            case 4:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ5("0");
                                break;
                            case 5:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ6("0");
                                break;
                            case 6:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ7("0");
                                break;
                            case 7:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ8("0");
                                break;
                            case 8:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ9("0");
                                break;
                            case 9:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ10("0");
                                break;
                            case 10:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ11("0");
                                break;
                            case 11:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ12("0");
                                break;
                            case 12:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ13("0");
                                break;
                            case 13:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ14("0");
                                break;
                            case 14:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ15("0");
                                break;
                            case 15:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ16("0");
                                break;
                            case 16:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ17("0");
                                break;
                            case 17:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ18("0");
                                break;
                            case 18:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ19("0");
                                break;
                            case 19:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ20("0");
                                break;
                            case 20:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ21("0");
                                break;
                            case 21:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ22("0");
                                break;
                            case 22:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ23("0");
                                break;
                            case 23:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ24("0");
                                break;
                            case 24:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ25("0");
                                break;
                            case 25:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ26("0");
                                break;
                            case 26:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ27("0");
                                break;
                            case 27:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ28("0");
                                break;
                            case 28:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ29("0");
                                break;
                            case 29:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ30("0");
                                break;
                            case 30:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ31("0");
                                break;
                            case 31:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ32("0");
                                break;
                            case 32:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ33("0");
                                break;
                            case 33:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ34("0");
                                break;
                            case 34:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ35("0");
                                break;
                            case 35:
                                if (mGrade > 0) {
                                    mGrade--;
                                }
                                mChangeInfo.setQ36("0");
                                break;
                        }
                    }
                }
            });
            // The page number shown to the user is one-based. Index 0 appears as "1".
            pageNumber = position + 1;
            // Each case sets the question text from the array chosen by which and mSex, indexed by
            // position. It also restores any stored answer. The selected array needs more than
            // position entries, otherwise the lookup fails.
            switch (position) {
                /*-----------------------------1--------------------------------*/
                case 0:
                    // The first page has no previous page, so that button is hidden. Every other
                    // case makes it visible again.
                    tvLast.setVisibility(View.GONE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    // When a stored answer is restored, its button is re-checked and the page is
                    // marked as answered, so returning to an earlier page does not block "next".
                    String Q1 = mChangeInfo.getQ1();
                    if (TextUtils.equals("1", Q1)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q1)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------2--------------------------------*/
                case 1:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q2 = mChangeInfo.getQ2();
                    if (TextUtils.equals("1", Q2)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q2)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------3--------------------------------*/
                case 2:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q3 = mChangeInfo.getQ3();
                    if (TextUtils.equals("1", Q3)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q3)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------4--------------------------------*/
                case 3:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q4 = mChangeInfo.getQ4();
                    if (TextUtils.equals("1", Q4)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q4)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------5--------------------------------*/
                case 4:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q5 = mChangeInfo.getQ5();
                    if (TextUtils.equals("1", Q5)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q5)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------6--------------------------------*/
                case 5:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q6 = mChangeInfo.getQ6();
                    if (TextUtils.equals("1", Q6)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q6)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------7--------------------------------*/
                case 6:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q7 = mChangeInfo.getQ7();
                    if (TextUtils.equals("1", Q7)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q7)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------8--------------------------------*/
                case 7:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q8 = mChangeInfo.getQ8();
                    if (TextUtils.equals("1", Q8)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q8)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------9--------------------------------*/
                case 8:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q9 = mChangeInfo.getQ9();
                    if (TextUtils.equals("1", Q9)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q9)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------10--------------------------------*/
                case 9:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q10 = mChangeInfo.getQ10();
                    if (TextUtils.equals("1", Q10)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q10)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------11--------------------------------*/
                case 10:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q11 = mChangeInfo.getQ11();
                    if (TextUtils.equals("1", Q11)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q11)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------12--------------------------------*/
                case 11:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q12 = mChangeInfo.getQ12();
                    if (TextUtils.equals("1", Q12)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q12)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------13--------------------------------*/
                case 12:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q13 = mChangeInfo.getQ13();
                    if (TextUtils.equals("1", Q13)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q13)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    // Index 12 is the last page for which 3, and for which 5 only when mSex is
                    // "1". On that last page the "next" button is relabelled to open the results.
                    if (which == 3 || which == 5) {
                        if (which == 3) {
                            // If mId is 0 or −1, or mTestId is 0, the results button is shown.
                            // Otherwise the button is hidden, and "previous" is restyled with dark
                            // text on a white background.
                            if (mId == 0 || mId == -1) {
                                tvNext.setVisibility(View.VISIBLE);
                                tvNext.setText("查看结果");
                                tvNext.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                if (mTestId == 0) {
                                    tvNext.setVisibility(View.VISIBLE);
                                    tvNext.setText("查看结果");
                                    tvNext.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                    tvLast.setTextColor(getResources().getColor(R.color.black333));
                                    tvLast.setBackground(getResources().getDrawable(R.drawable.shape_coner_22_white));
                                    tvNext.setVisibility(View.GONE);
                                }
                            }
                            // Only the colour for the current which takes effect. The other
                            // branches keep the same colour mapping used for the round counter
                            // above.
                            if (which == 1 || which == 2 || which == 3) {
                                tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_green));
                            } else if (which == 4 || which == 5) {
                                tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_red));
                            } else if (which == 6) {
                                tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_blue));
                            } else if (which == 7) {
                                tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_yellow));
                            } else if (which == 8) {
                                tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_purple));
                            } else if (which == 9 || which == 10) {
                                tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_cyan));
                            } else if (which == 11) {
                                tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_gray));
                            }
                        } else if (which == 5) {
                            // When which is 5 and mSex is "2", index 12 is not the last page, so
                            // the button keeps its ordinary look.
                            if (TextUtils.equals("1", mSex)) {
                                if (mId == 0 || mId == -1) {
                                    tvNext.setVisibility(View.VISIBLE);
                                    tvNext.setText("查看结果");
                                    tvNext.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                    if (mTestId == 0) {
                                        tvNext.setVisibility(View.VISIBLE);
                                        tvNext.setText("查看结果");
                                        tvNext.setTextColor(getResources().getColor(R.color.white));
                                    } else {
                                        tvLast.setTextColor(getResources().getColor(R.color.black333));
                                        tvLast.setBackground(getResources().getDrawable(R.drawable.shape_coner_22_white));
                                        tvNext.setVisibility(View.GONE);
                                    }
                                }
                                if (which == 1 || which == 2 || which == 3) {
                                    tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_green));
                                } else if (which == 4 || which == 5) {
                                    tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_red));
                                } else if (which == 6) {
                                    tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_blue));
                                } else if (which == 7) {
                                    tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_yellow));
                                } else if (which == 8) {
                                    tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_purple));
                                } else if (which == 9 || which == 10) {
                                    tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_cyan));
                                } else if (which == 11) {
                                    tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_gray));
                                }
                            }
                        }
                    }
                    break;
                /*-----------------------------14--------------------------------*/
                case 13:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q14 = mChangeInfo.getQ14();
                    if (TextUtils.equals("1", Q14)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q14)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------15--------------------------------*/
                case 14:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q15 = mChangeInfo.getQ15();
                    if (TextUtils.equals("1", Q15)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q15)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    // Index 14 is the last page for which 2.
                    if (which == 2) {//绿1
                        if (mId == 0 || mId == -1) {
                            tvNext.setVisibility(View.VISIBLE);
                            tvNext.setText("查看结果");
                            tvNext.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            if (mTestId == 0) {
                                tvNext.setVisibility(View.VISIBLE);
                                tvNext.setText("查看结果");
                                tvNext.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                tvLast.setTextColor(getResources().getColor(R.color.black333));
                                tvLast.setBackground(getResources().getDrawable(R.drawable.shape_coner_22_white));
                                tvNext.setVisibility(View.GONE);
                            }
                        }
                        if (which == 1 || which == 2 || which == 3) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_green));
                        } else if (which == 4 || which == 5) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_red));
                        } else if (which == 6) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_blue));
                        } else if (which == 7) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_yellow));
                        } else if (which == 8) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_purple));
                        } else if (which == 9 || which == 10) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_cyan));
                        } else if (which == 11) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_gray));
                        }
                    }
                    break;
                /*-----------------------------16--------------------------------*/
                case 15:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q16 = mChangeInfo.getQ16();
                    if (TextUtils.equals("1", Q16)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q16)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------17--------------------------------*/
                case 16:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q17 = mChangeInfo.getQ17();
                    if (TextUtils.equals("1", Q17)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q17)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------18--------------------------------*/
                case 17:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q18 = mChangeInfo.getQ18();
                    if (TextUtils.equals("1", Q18)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q18)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------19--------------------------------*/
                case 18:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q19 = mChangeInfo.getQ19();
                    if (TextUtils.equals("1", Q19)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q19)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------20--------------------------------*/
                case 19:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q20 = mChangeInfo.getQ20();
                    if (TextUtils.equals("1", Q20)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q20)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    // Index 19 is the last page for which 6, 9 and 10.
                    if (which == 6 || which == 9 || which == 10) {
                        if (mId == 0 || mId == -1) {
                            tvNext.setVisibility(View.VISIBLE);
                            tvNext.setText("查看结果");
                            tvNext.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            if (mTestId == 0) {
                                tvNext.setVisibility(View.VISIBLE);
                                tvNext.setText("查看结果");
                                tvNext.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                tvLast.setTextColor(getResources().getColor(R.color.black333));
                                tvLast.setBackground(getResources().getDrawable(R.drawable.shape_coner_22_white));
                                tvNext.setVisibility(View.GONE);
                            }
                        }
                        if (which == 1 || which == 2 || which == 3) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_green));
                        } else if (which == 4 || which == 5) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_red));
                        } else if (which == 6) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_blue));
                        } else if (which == 7) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_yellow));
                        } else if (which == 8) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_purple));
                        } else if (which == 9 || which == 10) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_cyan));
                        } else if (which == 11) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_gray));
                        }
                    }
                    break;
                /*-----------------------------21--------------------------------*/
                case 20:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q21 = mChangeInfo.getQ21();
                    if (TextUtils.equals("1", Q21)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q21)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------22--------------------------------*/
                case 21:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q22 = mChangeInfo.getQ22();
                    if (TextUtils.equals("1", Q22)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q22)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------23--------------------------------*/
                case 22:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q23 = mChangeInfo.getQ23();
                    if (TextUtils.equals("1", Q23)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q23)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    // This test relabels index 22 for every which 1, regardless of mSex. The click
                    // handler, however, ends the questionnaire here for which 1 only when mSex is
                    // "1".
                    if (which == 1 || which == 4 || which == 11) {
                        if (mId == 0 || mId == -1) {
                            tvNext.setVisibility(View.VISIBLE);
                            tvNext.setText("查看结果");
                            tvNext.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            if (mTestId == 0) {
                                tvNext.setVisibility(View.VISIBLE);
                                tvNext.setText("查看结果");
                                tvNext.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                tvLast.setTextColor(getResources().getColor(R.color.black333));
                                tvLast.setBackground(getResources().getDrawable(R.drawable.shape_coner_22_white));
                                tvNext.setVisibility(View.GONE);
                            }
                        }
                        if (which == 1 || which == 2 || which == 3) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_green));
                        } else if (which == 4 || which == 5) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_red));
                        } else if (which == 6) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_blue));
                        } else if (which == 7) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_yellow));
                        } else if (which == 8) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_purple));
                        } else if (which == 9 || which == 10) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_cyan));
                        } else if (which == 11) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_gray));
                        }
                    }
                    break;
                /*-----------------------------24--------------------------------*/
                case 23:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q24 = mChangeInfo.getQ24();
                    if (TextUtils.equals("1", Q24)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q24)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    // This test relabels index 23 for every which 1 and for which 8. The click
                    // handler ends the questionnaire here for which 1 only when mSex is "2".
                    if (which == 1 || which == 8) {
                        if (mId == 0 || mId == -1) {
                            tvNext.setVisibility(View.VISIBLE);
                            tvNext.setText("查看结果");
                            tvNext.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            if (mTestId == 0) {
                                tvNext.setVisibility(View.VISIBLE);
                                tvNext.setText("查看结果");
                                tvNext.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                tvLast.setTextColor(getResources().getColor(R.color.black333));
                                tvLast.setBackground(getResources().getDrawable(R.drawable.shape_coner_22_white));
                                tvNext.setVisibility(View.GONE);
                            }
                        }
                        if (which == 1 || which == 2 || which == 3) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_green));
                        } else if (which == 4 || which == 5) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_red));
                        } else if (which == 6) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_blue));
                        } else if (which == 7) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_yellow));
                        } else if (which == 8) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_purple));
                        } else if (which == 9 || which == 10) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_cyan));
                        } else if (which == 11) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_gray));
                        }
                    }
                    break;
                /*-----------------------------25--------------------------------*/
                case 24:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q25 = mChangeInfo.getQ25();
                    if (TextUtils.equals("1", Q25)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q25)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------26--------------------------------*/
                case 25:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q26 = mChangeInfo.getQ26();
                    if (TextUtils.equals("1", Q26)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q26)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------27--------------------------------*/
                case 26:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q27 = mChangeInfo.getQ27();
                    if (TextUtils.equals("1", Q27)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q27)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------28--------------------------------*/
                case 27:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q28 = mChangeInfo.getQ28();
                    if (TextUtils.equals("1", Q28)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q28)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------29--------------------------------*/
                case 28:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q29 = mChangeInfo.getQ29();
                    if (TextUtils.equals("1", Q29)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q29)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    // Index 28 is the last page for which 5 only when mSex is "2".
                    if (which == 5) {
                        if (TextUtils.equals("2", mSex)) {
                            if (mId == 0 || mId == -1) {
                                tvNext.setVisibility(View.VISIBLE);
                                tvNext.setText("查看结果");
                                tvNext.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                if (mTestId == 0) {
                                    tvNext.setVisibility(View.VISIBLE);
                                    tvNext.setText("查看结果");
                                    tvNext.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                    tvLast.setTextColor(getResources().getColor(R.color.black333));
                                    tvLast.setBackground(getResources().getDrawable(R.drawable.shape_coner_22_white));
                                    tvNext.setVisibility(View.GONE);
                                }
                            }
                            if (which == 1 || which == 2 || which == 3) {
                                tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_green));
                            } else if (which == 4 || which == 5) {
                                tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_red));
                            } else if (which == 6) {
                                tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_blue));
                            } else if (which == 7) {
                                tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_yellow));
                            } else if (which == 8) {
                                tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_purple));
                            } else if (which == 9 || which == 10) {
                                tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_cyan));
                            } else if (which == 11) {
                                tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_gray));
                            }
                        }
                    }
                    break;
                /*-----------------------------30--------------------------------*/
                case 29:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q30 = mChangeInfo.getQ30();
                    if (TextUtils.equals("1", Q30)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q30)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------31--------------------------------*/
                case 30:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q31 = mChangeInfo.getQ31();
                    if (TextUtils.equals("1", Q31)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q31)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------32--------------------------------*/
                case 31:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q32 = mChangeInfo.getQ32();
                    if (TextUtils.equals("1", Q32)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q32)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------33--------------------------------*/
                case 32:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q33 = mChangeInfo.getQ33();
                    if (TextUtils.equals("1", Q33)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q33)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------34--------------------------------*/
                case 33:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q34 = mChangeInfo.getQ34();
                    if (TextUtils.equals("1", Q34)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q34)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------35--------------------------------*/
                case 34:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q35 = mChangeInfo.getQ35();
                    if (TextUtils.equals("1", Q35)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q35)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                /*-----------------------------36--------------------------------*/
                case 35:
                    tvLast.setVisibility(View.VISIBLE);
                    tvCount.setText("" + pageNumber);
                    if (which == 1) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_GREEN_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_GREEN_WOMAN[position]);
                        }
                    } else if (which == 2) {
                        tvProblem.setText(TITLE_GREEN1[position]);
                    } else if (which == 3) {
                        tvProblem.setText(TITLE_GREEN2[position]);
                    } else if (which == 4) {
                        tvProblem.setText(TITLE_RED[position]);
                    } else if (which == 5) {
                        if (TextUtils.equals("1", mSex)) {
                            tvProblem.setText(TITLE_RED_MAN[position]);
                        } else if (TextUtils.equals("2", mSex)) {
                            tvProblem.setText(TITLE_RED_WOMAN[position]);
                        }
                    } else if (which == 6) {
                        tvProblem.setText(TITLE_BLUE[position]);
                    } else if (which == 7) {
                        tvProblem.setText(TITLE_YELLOW[position]);
                    } else if (which == 8) {
                        tvProblem.setText(TITLE_PURPLE[position]);
                    } else if (which == 9) {
                        tvProblem.setText(TITLE_CYAN[position]);
                    } else if (which == 10) {
                        tvProblem.setText(TITLE_CYAN1[position]);
                    } else if (which == 11) {
                        tvProblem.setText(TITLE_GRAY[position]);
                    }
                    String Q36 = mChangeInfo.getQ36();
                    if (TextUtils.equals("1", Q36)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("0", Q36)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    // Index 35 is the last page for which 7. It is also the highest index this
                    // switch handles.
                    if (which == 7) {
                        if (mId == 0 || mId == -1) {
                            tvNext.setVisibility(View.VISIBLE);
                            tvNext.setText("查看结果");
                            tvNext.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            if (mTestId == 0) {
                                tvNext.setVisibility(View.VISIBLE);
                                tvNext.setText("查看结果");
                                tvNext.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                tvLast.setTextColor(getResources().getColor(R.color.black333));
                                tvLast.setBackground(getResources().getDrawable(R.drawable.shape_coner_22_white));
                                tvNext.setVisibility(View.GONE);
                            }
                        }
                        if (which == 1 || which == 2 || which == 3) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_green));
                        } else if (which == 4 || which == 5) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_red));
                        } else if (which == 6) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_blue));
                        } else if (which == 7) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_yellow));
                        } else if (which == 8) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_purple));
                        } else if (which == 9 || which == 10) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_cyan));
                        } else if (which == 11) {
                            tvNext.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_gray));
                        }
                    }
                    break;
            }
            // The returned view is also the key object, so destroyItem can remove it directly.
            return inflate;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key object is the page view itself, as returned by instantiateItem.
            container.removeView((View) object);
        }
    }
}
