/*
 * Shows a screen of on/off switches that decide which parts of the user's health record are
 * displayed, and keeps each switch in step with the server. On start it binds the views, attaches
 * change listeners, and loads the saved states from the server onto the switches behind a spinning
 * loading overlay. When the user flips a switch, its listener moves it to the new position at once
 * and sends a numeric set_type code with 1 for on or 0 for off. If the server rejects the change
 * or the request fails, the switch is put back. Network calls run on a worker thread, and views
 * are changed only through runOnUiThread.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.ContentDisplaySettingsResponse;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.ShowSettingsResponse;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * Activity built on BaseActivity that does its own setup in onCreate and leaves the BaseActivity
 * hooks empty. State lives only in the switch views: nothing else records the last known server
 * value, so each revert is worked out from the requested value alone.
 */
public class ContentSettingsActivity extends BaseActivity {


    /**
     * Back arrow in the title bar; onViewClicked closes the screen when it is tapped.
     */
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    /**
     * Right-hand title-bar entry, made invisible in onCreate because this screen has no action for
     * it.
     */
    @BindView(R.id.title_entry)
    TextView titleEntry;
    /**
     * Container bound from the layout. It and the rl_consult rows below are bound by ButterKnife
     * but never read by the code shown here.
     */
    @BindView(R.id.ll_all_list)
    LinearLayout llAllList;
    @BindView(R.id.rl_consult_jkjc)
    RelativeLayout rlConsultJkjc;
    @BindView(R.id.rl_consult_mqyy)
    RelativeLayout rlConsultMqyy;
    @BindView(R.id.rl_consult_jbxx)
    RelativeLayout rlConsultJbxx;
    @BindView(R.id.rl_consult_bsxx)
    RelativeLayout rlConsultBsxx;
    @BindView(R.id.rl_consult_zlxx)
    RelativeLayout rlConsultZlxx;
    @BindView(R.id.rl_consult_wdty)
    RelativeLayout rlConsultWdty;
    @BindView(R.id.rl_consult_blfy)
    RelativeLayout rlConsultBlfy;
    @BindView(R.id.rl_consult_zwzl)
    RelativeLayout rlConsultZwzl;
    @BindView(R.id.rl_consult_sqzl)
    RelativeLayout rlConsultSqzl;
    @BindView(R.id.rl_consult_yymz)
    RelativeLayout rlConsultYymz;
    @BindView(R.id.rl_consult_yyzy)
    RelativeLayout rlConsultYyzy;
    @BindView(R.id.rl_consult_qtzl)
    RelativeLayout rlConsultQtzl;
    @BindView(R.id.rl_consult_bjp)
    RelativeLayout rlConsultBjp;
    @BindView(R.id.rl_consult_lbpg)
    RelativeLayout rlConsultLbpg;
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Each switch bound below stands for one display setting. The ones given a listener in
     * allButtonSwitchListener send a fixed set_type code: jkjc 6, mqyy 4, jbxx 1, zlxx 3, bsxx 2,
     * blfy 14, zwzl 8, sqzl 9, yymz 10, yyzy 11, qtzl 12, bjp 13, jkpg 21 and wdtj 5.
     */
    @BindView(R.id.switchButton_jkjc)
    SwitchView switchButtonJkjc;
    @BindView(R.id.switchButton_mqyy)
    SwitchView switchButtonMqyy;
    @BindView(R.id.switchButton_jbxx)
    SwitchView switchButtonJbxx;
    @BindView(R.id.switchButton_zlxx)
    SwitchView switchButtonZlxx;
    @BindView(R.id.switchButton_bsxx)
    SwitchView switchButtonBsxx;
    @BindView(R.id.switchButton_wdty)
    SwitchView switchButtonWdty;
    @BindView(R.id.switchButton_blfy)
    SwitchView switchButtonBlfy;
    @BindView(R.id.switchButton_zwzl)
    SwitchView switchButtonZwzl;
    @BindView(R.id.switchButton_sqzl)
    SwitchView switchButtonSqzl;
    @BindView(R.id.switchButton_yymz)
    SwitchView switchButtonYymz;
    @BindView(R.id.switchButton_yyzy)
    SwitchView switchButtonYyzy;
    @BindView(R.id.switchButton_qtzl)
    SwitchView switchButtonQtzl;
    @BindView(R.id.switchButton_bjp)
    SwitchView switchButtonBjp;
    @BindView(R.id.switchButton_lbpg)
    SwitchView switchButtonLbpg;
    /**
     * Sends set_type 21 when toggled. showSettings sets its starting state from
     * setting_health_assessment.
     */
    @BindView(R.id.switchButton_jkpg)
    SwitchView switchButtonJkpg;
    /**
     * Sends set_type 5 when toggled. showSettings sets its starting state from
     * setting_physical_exam.
     */
    @BindView(R.id.switchButton_wdtj)
    SwitchView switchButtonWdtj;
    /**
     * Spinner image inside the loading overlay. showSettings starts its rotation animation and
     * clears it on every result path.
     */
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    /**
     * Loading overlay that covers the switches while showSettings waits for the server. It is
     * hidden again in the success, error-code, unparsable-response and failure branches.
     */
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;


    /**
     * Sets up the screen in an order the code depends on. The layout is inflated before
     * ButterKnife.bind, because binding looks the views up in the inflated content. Binding comes
     * before any field is used, and the listeners are attached before the initial load begins.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_settings);
        // Fills every @BindView field. Any use of a field before this line would hit a null
        // reference.
        ButterKnife.bind(this);
        titleText.setText("内容显示设置");
        allButtonSwitchListener();
        // INVISIBLE hides the entry but keeps its space in the title bar, so the centered title
        // does not move. GONE would remove that space.
        titleEntry.setVisibility(View.INVISIBLE);
        // Starts the asynchronous load of saved states. The method returns at once, and the
        // switches keep their layout defaults until the response arrives on the UI thread.
        showSettings();
    }

    /**
     * BaseActivity hook for launch parameters. This screen takes none, so the body is empty.
     */
    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Reports the same layout resource that onCreate passes to setContentView.
     */
    @Override
    public int bindLayout() {
        return R.layout.activity_content_settings;
    }

    /**
     * BaseActivity hook left empty, because view setup happens in onCreate after ButterKnife.bind.
     */
    @Override
    public void initView(final View view) {

    }

    /**
     * BaseActivity hook left empty. The only work at start-up is the showSettings call made from
     * onCreate.
     */
    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Attaches a listener to fourteen of the switches. Every listener follows one pattern: move
     * the switch to the requested position with toggleSwitch, then call contentDisplaySettings
     * with that switch's fixed code and 1 for on or 0 for off. Because the switch already shows
     * the new state before the server answers, contentDisplaySettings must flip it back when the
     * change is not accepted. The codes used here must match the set_type branches in both revert
     * chains of contentDisplaySettings. A switch wired here but left out of those chains would
     * stay in its new position after a failure.
     */
    private void allButtonSwitchListener() {
        switchButtonJkpg.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // Moves the switch before the request is sent, so the user sees the change at once
                // and does not wait for the network.
                view.toggleSwitch(true);
                // Code 21 with 1 asks the server to turn this setting on. A failure sends the
                // switch back to off through the set_type 21 branch.
                contentDisplaySettings(21, 1);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                contentDisplaySettings(21, 0);
            }
        });

        switchButtonJbxx.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                // Example: turning this switch on sends (1, 1). If the server answers with a
                // non-zero errorCode, the set_type 1 branch sees set_content 1 and closes
                // switchButtonJbxx again.
                contentDisplaySettings(1, 1);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                contentDisplaySettings(1, 0);

            }
        });
        switchButtonBsxx.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                contentDisplaySettings(2, 1);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                contentDisplaySettings(2, 0);
            }
        });
        switchButtonZlxx.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                contentDisplaySettings(3, 1);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                contentDisplaySettings(3, 0);
            }
        });
        // Wired to code 5, the same setting that showSettings reads from setting_physical_exam for
        // this switch.
        switchButtonWdtj.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                contentDisplaySettings(5, 1);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                contentDisplaySettings(5, 0);
            }
        });
        switchButtonMqyy.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                contentDisplaySettings(4, 1);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                contentDisplaySettings(4, 0);
            }
        });
        switchButtonJkjc.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                contentDisplaySettings(6, 1);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                contentDisplaySettings(6, 0);
            }
        });
        switchButtonZwzl.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                contentDisplaySettings(8, 1);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                contentDisplaySettings(8, 0);
            }
        });
        switchButtonSqzl.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                contentDisplaySettings(9, 1);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                contentDisplaySettings(9, 0);
            }
        });
        switchButtonYymz.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                contentDisplaySettings(10, 1);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                contentDisplaySettings(10, 0);
            }
        });
        switchButtonYyzy.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                contentDisplaySettings(11, 1);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                contentDisplaySettings(11, 0);
            }
        });
        switchButtonQtzl.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                contentDisplaySettings(12, 1);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                contentDisplaySettings(12, 0);
            }
        });
        switchButtonBjp.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                contentDisplaySettings(13, 1);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                contentDisplaySettings(13, 0);
            }
        });
        switchButtonBlfy.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                contentDisplaySettings(14, 1);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                contentDisplaySettings(14, 0);
            }
        });
    }

    /**
     * Sends one display setting to the server for the stored user and handles the answer. set_type
     * picks the setting and set_content is 1 for on or 0 for off. The request runs on a new
     * thread. The two JsonBean callbacks switch to the UI thread before touching views, since
     * Android views may only be changed on the main thread. On a success response with errorCode 0
     * it only shows a toast. On a non-zero errorCode, or on isFailure, it shows a toast and
     * reopens or closes the matching switch to the opposite of set_content. If the response cannot
     * be parsed into a bean, nothing is shown and the switch keeps its new position.
     */
    private void contentDisplaySettings(final int set_type, final int set_content) {
        // A new thread is started for each flip, so rapid toggles can send requests that finish in
        // any order. Each callback reverts only using its own captured set_type and set_content.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reads the logged-in user's id from preferences. When no id is stored, the
                // default of -1 is what gets sent.
                final int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
                JsonBean jsonBean = new JsonBean();
                // The listener is registered before the request call at the end of run, so the
                // result callbacks are in place when contentDisplaySettings on JsonBean completes.
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String response) {
                        // Parsing happens on the calling thread, and only the parsed bean is
                        // passed to the UI runnable. A null result is handled by the null check
                        // inside it.
                        final ContentDisplaySettingsResponse contentDisplaySettingsResponse =
                                GsonUtil.parseJsonToBean(response, ContentDisplaySettingsResponse.class);
                        // Needed because the toast and the setOpened calls below change views,
                        // which Android allows only on the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (contentDisplaySettingsResponse != null) {
                                    // errorCode 0 is the only value treated as success. Any other
                                    // code counts as a rejection and triggers the revert.
                                    if (contentDisplaySettingsResponse.getErrorCode() == 0) {
                                        ToastUtil.showToast("设置成功");
                                    } else {
                                        ToastUtil.showToast("设置失败");

                                        // Revert the switch to its state before the toggle
                                        if (set_type==1) {
                                            // Revert rule shared by every branch: set_content 1
                                            // means the user had just turned the switch on, so it
                                            // is closed; 0 means it had been turned off, so it is
                                            // reopened. setOpened changes the view directly
                                            // without calling toggleSwitch.
                                            if (set_content == 1) {
                                                switchButtonJbxx.setOpened(false);
                                            }else {
                                                switchButtonJbxx.setOpened(true);
                                            }
                                        }else if (set_type==2){
                                            if (set_content == 1) {
                                                switchButtonBsxx.setOpened(false);
                                            }else {
                                                switchButtonBsxx.setOpened(true);
                                            }
                                        }else if (set_type==3){
                                            if (set_content == 1) {
                                                switchButtonZlxx.setOpened(false);
                                            }else {
                                                switchButtonZlxx.setOpened(true);
                                            }
                                        }
                                        else if (set_type==4){
                                            if (set_content == 1) {
                                                switchButtonMqyy.setOpened(false);
                                            }else {
                                                switchButtonMqyy.setOpened(true);
                                            }
                                        }
                                        else if (set_type==5){
                                            if (set_content == 1) {
                                                switchButtonWdtj.setOpened(false);
                                            }else {
                                                switchButtonWdtj.setOpened(true);
                                            }
                                        }
                                        else if (set_type==6){
                                            if (set_content == 1) {
                                                switchButtonJkjc.setOpened(false);
                                            }else {
                                                switchButtonJkjc.setOpened(true);
                                            }
                                        }else if (set_type==8){
                                            if (set_content == 1) {
                                                switchButtonZwzl.setOpened(false);
                                            }else {
                                                switchButtonZwzl.setOpened(true);
                                            }
                                        }else if (set_type==9){
                                            if (set_content == 1) {
                                                switchButtonSqzl.setOpened(false);
                                            }else {
                                                switchButtonSqzl.setOpened(true);
                                            }
                                        } else if (set_type==10){
                                            if (set_content == 1) {
                                                switchButtonYymz.setOpened(false);
                                            }else {
                                                switchButtonYymz.setOpened(true);
                                            }
                                        } else if (set_type==11){
                                            if (set_content == 1) {
                                                switchButtonYyzy.setOpened(false);
                                            }else {
                                                switchButtonYyzy.setOpened(true);
                                            }
                                        }else if (set_type==12){
                                            if (set_content == 1) {
                                                switchButtonQtzl.setOpened(false);
                                            }else {
                                                switchButtonQtzl.setOpened(true);
                                            }
                                        }
                                        else if (set_type==13){
                                            if (set_content == 1) {
                                                switchButtonBjp.setOpened(false);
                                            }else {
                                                switchButtonBjp.setOpened(true);
                                            }
                                        }
                                        else if (set_type==14){
                                            if (set_content == 1) {
                                                switchButtonBlfy.setOpened(false);
                                            }else {
                                                switchButtonBlfy.setOpened(true);
                                            }
                                        }
                                        else if (set_type==21){
                                            if (set_content == 1) {
                                                switchButtonJkpg.setOpened(false);
                                            }else {
                                                switchButtonJkpg.setOpened(true);
                                            }
                                        }
                                    }

                                }
                            }
                        });
                    }

                    @Override
                    public void isFailure(final String error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Example: turning the switchButtonYymz switch off sends (10, 0).
                                // If that request fails, the set_type 10 branch below sees
                                // set_content 0 and reopens the switch.
                                ToastUtil.showToast("服务器异常,请求错误");

                                // Revert the switch to its state before the toggle
                                if (set_type==1) {
                                    // Same revert rule as the error-code branch: the switch is set
                                    // to the opposite of the requested set_content. This chain
                                    // lists its branches in a different order, but each code maps
                                    // to the same switch.
                                    if (set_content == 1) {
                                        switchButtonJbxx.setOpened(false);
                                    }else {
                                        switchButtonJbxx.setOpened(true);
                                    }
                                }else if (set_type==2){
                                    if (set_content == 1) {
                                        switchButtonBsxx.setOpened(false);
                                    }else {
                                        switchButtonBsxx.setOpened(true);
                                    }
                                }else if (set_type==3){
                                    if (set_content == 1) {
                                        switchButtonZlxx.setOpened(false);
                                    }else {
                                        switchButtonZlxx.setOpened(true);
                                    }
                                } else if (set_type==5){
                                    if (set_content == 1) {
                                        switchButtonWdtj.setOpened(false);
                                    }else {
                                        switchButtonWdtj.setOpened(true);
                                    }
                                }
                                else if (set_type==4){
                                    if (set_content == 1) {
                                        switchButtonMqyy.setOpened(false);
                                    }else {
                                        switchButtonMqyy.setOpened(true);
                                    }
                                }
                                else if (set_type==6){
                                    if (set_content == 1) {
                                        switchButtonJkjc.setOpened(false);
                                    }else {
                                        switchButtonJkjc.setOpened(true);
                                    }
                                }else if (set_type==8){
                                    if (set_content == 1) {
                                        switchButtonZwzl.setOpened(false);
                                    }else {
                                        switchButtonZwzl.setOpened(true);
                                    }
                                }else if (set_type==9){
                                    if (set_content == 1) {
                                        switchButtonSqzl.setOpened(false);
                                    }else {
                                        switchButtonSqzl.setOpened(true);
                                    }
                                } else if (set_type==10){
                                    if (set_content == 1) {
                                        switchButtonYymz.setOpened(false);
                                    }else {
                                        switchButtonYymz.setOpened(true);
                                    }
                                } else if (set_type==11){
                                    if (set_content == 1) {
                                        switchButtonYyzy.setOpened(false);
                                    }else {
                                        switchButtonYyzy.setOpened(true);
                                    }
                                }else if (set_type==12){
                                    if (set_content == 1) {
                                        switchButtonQtzl.setOpened(false);
                                    }else {
                                        switchButtonQtzl.setOpened(true);
                                    }
                                } else if (set_type==13){
                                    if (set_content == 1) {
                                        switchButtonBjp.setOpened(false);
                                    }else {
                                        switchButtonBjp.setOpened(true);
                                    }
                                }else if (set_type==14){
                                    if (set_content == 1) {
                                        switchButtonBlfy.setOpened(false);
                                    }else {
                                        switchButtonBlfy.setOpened(true);
                                    }
                                }else if (set_type==21){
                                    if (set_content == 1) {
                                        switchButtonJkpg.setOpened(false);
                                    }else {
                                        switchButtonJkpg.setOpened(true);
                                    }
                                }
                            }
                        });
                    }
                });
                // Sends the request with the captured code and value. The outcome arrives only
                // through isSuccess or isFailure registered above.
                jsonBean.contentDisplaySettings(user_id, set_type, set_content);
            }
        }).start();
    }

    /**
     * Loads the saved switch states for the current user and applies them to the switches. The
     * loading overlay and its rotation are started on the UI thread before the request and cleared
     * in the error-code branches, when the response cannot be parsed, and in isFailure.
     */
    private void showSettings() {
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading, getApplicationContext());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Same stored-user lookup as contentDisplaySettings. When no id is saved, -1 is
                // requested.
                final int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
                JsonBean jsonBean = new JsonBean();
                // Success and failure both end on the UI thread, where the overlay is hidden and
                // the spinner's animation cleared before or alongside any toast.
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String response) {
                        // A null result from parsing leads to the final else branch, which hides
                        // the overlay and shows a load-failure toast.
                        final ShowSettingsResponse showSettingsResponse =
                                GsonUtil.parseJsonToBean(response, ShowSettingsResponse.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (showSettingsResponse != null) {
                                    // Only errorCode 0 applies switch states. Any other code hides
                                    // the overlay and reports that the states could not be loaded,
                                    // leaving the switches at their layout defaults.
                                    if (showSettingsResponse.getErrorCode() == 0) {
                                        // Each setting field is read as 1 for open and 0 for
                                        // closed. Any other value leaves that switch as it was, so
                                        // an unexpected number does not force a state. For
                                        // example, setting_basic_info 1 opens switchButtonJbxx,
                                        // while 2 leaves it unchanged.
                                        ShowSettingsResponse.ContentDtoBean contentDto = showSettingsResponse.getContentDto();
                                        if (contentDto.getSetting_basic_info() == 1) {
                                            switchButtonJbxx.setOpened(true);
                                        } else if (contentDto.getSetting_basic_info() == 0) {
                                            switchButtonJbxx.setOpened(false);
                                        }
                                        if (contentDto.getSetting_ill_history() == 1) {
                                            switchButtonBsxx.setOpened(true);
                                        } else if (contentDto.getSetting_ill_history() == 0) {
                                            switchButtonBsxx.setOpened(false);
                                        }
                                        if (contentDto.getSetting_diag_info() == 1) {
                                            switchButtonZlxx.setOpened(true);
                                        } else if (contentDto.getSetting_diag_info() == 0) {
                                            switchButtonZlxx.setOpened(false);
                                        }
                                        if (contentDto.getSetting_physical_exam() == 1) {
                                            switchButtonWdtj.setOpened(true);
                                        } else if (contentDto.getSetting_physical_exam() == 0) {
                                            switchButtonWdtj.setOpened(false);
                                        }
                                        if (contentDto.getSetting_current_drug() == 1) {
                                            switchButtonMqyy.setOpened(true);
                                        } else if (contentDto.getSetting_current_drug() == 0) {
                                            switchButtonMqyy.setOpened(false);
                                        }
                                        if (contentDto.getSetting_health_monitor() == 1) {
                                            switchButtonJkjc.setOpened(true);
                                        } else if (contentDto.getSetting_health_monitor() == 0) {
                                            switchButtonJkjc.setOpened(false);
                                        }

                                        if (contentDto.getSetting_self_diag() == 1) {
                                            switchButtonZwzl.setOpened(true);
                                        } else if (contentDto.getSetting_self_diag() == 0) {
                                            switchButtonZwzl.setOpened(false);
                                        }
                                        if (contentDto.getSetting_community_diag() == 1) {
                                            switchButtonSqzl.setOpened(true);
                                        } else if (contentDto.getSetting_community_diag() == 0) {
                                            switchButtonSqzl.setOpened(false);
                                        }
                                        if (contentDto.getSetting_hospital_diag() == 1) {
                                            switchButtonYymz.setOpened(true);
                                        } else if (contentDto.getSetting_hospital_diag() == 0) {
                                            switchButtonYymz.setOpened(false);
                                        }
                                        if (contentDto.getSetting_in_hospital() == 1) {
                                            switchButtonYyzy.setOpened(true);
                                        } else if (contentDto.getSetting_in_hospital() == 0) {
                                            switchButtonYyzy.setOpened(false);
                                        }
                                        if (contentDto.getSetting_other_diag() == 1) {
                                            switchButtonQtzl.setOpened(true);
                                        } else if (contentDto.getSetting_other_diag() == 0) {
                                            switchButtonQtzl.setOpened(false);
                                        }
                                        if (contentDto.getSetting_health_product() == 1) {
                                            switchButtonBjp.setOpened(true);
                                        } else if (contentDto.getSetting_health_product() == 0) {
                                            switchButtonBjp.setOpened(false);
                                        }
                                        if (contentDto.getSetting_health_assessment() == 1) {
                                            switchButtonJkpg.setOpened(true);
                                        } else if (contentDto.getSetting_health_assessment() == 0) {
                                            switchButtonJkpg.setOpened(false);

                                        }
                                        if (contentDto.getSetting_physical_exam() == 1) {
                                            switchButtonWdtj.setOpened(true);
                                        } else if (contentDto.getSetting_physical_exam() == 0) {
                                            switchButtonWdtj.setOpened(false);

                                        }
                                        if (contentDto.getSetting_adverse_reaction() == 1) {
                                            switchButtonBlfy.setOpened(true);
                                        } else if (contentDto.getSetting_adverse_reaction() == 0) {
                                            switchButtonBlfy.setOpened(false);

                                        }
                                        // The overlay is removed only after every switch has been
                                        // set, so the user cannot see or touch half-applied
                                        // states.
                                        rvLoading.setVisibility(View.GONE);
                                        ivLoading.clearAnimation();
                                    } else {
                                        rvLoading.setVisibility(View.GONE);
                                        ivLoading.clearAnimation();
                                        ToastUtil.showToast("获取开关状态失败");
                                    }
                                } else {
                                    rvLoading.setVisibility(View.GONE);
                                    ivLoading.clearAnimation();
                                    ToastUtil.showToast("获取开关状态失败");
                                }
                            }
                        });

                    }

                    @Override
                    public void isFailure(final String error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rvLoading.setVisibility(View.GONE);
                                ivLoading.clearAnimation();
                                ToastUtil.showToast("服务器异常,请求错误");
                            }
                        });
                    }
                });
                // Requests the saved settings for this user. The second argument is passed as a
                // fixed 1 with no other meaning visible here.
                jsonBean.showSettings(user_id, 1);
            }
        }).start();
    }

    /**
     * ButterKnife routes clicks on the title-bar back arrow here, and the screen is simply closed.
     * Any request still running can still post its UI runnable after this.
     */
    @OnClick(R.id.title_img_back)
    public void onViewClicked() {
        ContentSettingsActivity.this.finish();
    }

    /**
     * Reports the screen to Umeng analytics. onPageStart uses the same page name as onPageEnd in
     * onPause, so the two calls pair up to time the visit.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ContentSettingsActivity");
    }

    /**
     * Closes the analytics session and page opened in onResume. The page name must stay identical
     * to the one passed to onPageStart.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ContentSettingsActivity");
    }
}
