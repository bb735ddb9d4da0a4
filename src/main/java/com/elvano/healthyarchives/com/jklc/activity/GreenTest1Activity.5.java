package com.elvano.healthyarchives.com.jklc.activity;

import android.content.DialogInterface;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import com.elvano.healthyarchives.com.jklc.entity.TestResult;

public class GreenTest1Activity extends BaseActivity {

    private String mSex;
    private TestResult mChangeInfo;
    private int mId;

    /**
     * 返回提示
     */
    private void backTip() {
        // A null Q1 means no answer has been recorded yet, so the activity closes at once without
        // asking; any non-null value, even an empty string, triggers the confirmation dialog.
        String Q1 = mChangeInfo.getQ1();
        if (Q1 != null) {
            //判断是浏览还是新建
            if (mId == 0 || mId == -1) {
                AlertDialog.Builder normalDialog =
                        new AlertDialog.Builder(this);
                normalDialog.setMessage("您的测试还未完成，返回会导致录入信息丢失，确认返回吗？");
                normalDialog.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                normalDialog.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            // The negative button does nothing except let the dialog dismiss, so
                            // the user stays on the current page.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                normalDialog.show();
            } else {
                AlertDialog.Builder normalDialog =
                        new AlertDialog.Builder(this);
                normalDialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
                normalDialog.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                normalDialog.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                normalDialog.show();
            }
        } else {
            finish();
        }

    }

    private int which;

    /**
     * The adapter reads which and mSex from the enclosing activity, so getCount changes as soon as
     * either field changes.
     */
    public class VpAdapter extends PagerAdapter {
        private TextView tvLast;
        private TextView tvNext;
        private TextView tvCount;
        private TextView tvAllCount;

        private RadioButton rb1;
        private RadioButton rb2;

        private LinearLayout LayoutPurple13;
        private LinearLayout LayoutPurple16;
        private LinearLayout LayoutPurple18;

        private TextView tvProblem;
        private int n;

        @Override
        public int getCount() {
            // 页数取决于所选试卷，部分试卷还区分性别
            int count = 1;
            // Every value of which outside 1 to 11 falls through to the default of one page.
            if (which == 1) {
                // For tests 1 and 5 an mSex other than "1" or "2", including null, also leaves a
                // single page. TextUtils.equals accepts null without throwing.
                if (TextUtils.equals("1", mSex)) {
                    count = TITLE_GREEN_MAN.length;
                } else if (TextUtils.equals("2", mSex)) {
                    count = TITLE_GREEN_WOMAN.length;
                }
            }
            else if (which == 2) {
                count = TITLE_GREEN1.length;
            }
            else if (which == 3) {
                count = TITLE_GREEN2.length;
            }

            else if (which == 4) {
                count = TITLE_RED.length;
            }

            else if (which == 5) {
                if (TextUtils.equals("1", mSex)) {
                    count = TITLE_RED_MAN.length;
                } else if (TextUtils.equals("2", mSex)) {
                    count = TITLE_RED_WOMAN.length;
                }
            }

            else if (which == 6) {
                count = TITLE_BLUE.length;
            }

            else if (which == 7) {
                count = TITLE_YELLOW.length;
            }

            else if (which == 8) {
                count = TITLE_PURPLE.length;
            }

            else if (which == 9) {
                count = TITLE_CYAN.length;
            }

            else if (which == 10) {
                count = TITLE_CYAN1.length;
            }

            else if (which == 11) {
                count = TITLE_GRAY.length;
            }
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's view is the key object itself, so the pager matches a page only when the
            // same instance is returned.
            return view == object;
        }
    }
}
