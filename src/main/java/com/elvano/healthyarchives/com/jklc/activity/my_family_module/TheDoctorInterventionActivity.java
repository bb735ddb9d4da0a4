/*
 * Shows a doctor-intervention menu for one family member and opens an information page for the
 * chosen intervention. The member id is read from the launching intent in onCreate and is reused
 * by every request. Tapping one of five intervention images calls urlGet with a type code, which
 * runs a JsonBean request on a new background thread. The JsonBean callbacks switch back to the UI
 * thread before parsing the reply, then either start ShowUrlMessageActivity with the returned URL
 * and a title or show a toast.
 */
package com.elvano.healthyarchives.com.jklc.activity.my_family_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.BaseActivity;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.UrlGetRes;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class TheDoctorInterventionActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.iv_drug)
    ImageView ivDrug;
    @BindView(R.id.iv_eat)
    ImageView ivEat;
    @BindView(R.id.iv_smoke)
    ImageView ivSmoke;
    @BindView(R.id.iv_drink)
    ImageView ivDrink;
    @BindView(R.id.iv_fat)
    ImageView ivFat;
    /**
     * Family member id taken from the "fam_user_id" extra; it is -2 when the extra is absent and
     * is sent to the server unchanged.
     */
    private int fam_user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_the_doctor_intervention);
        ButterKnife.bind(this);
        titleText.setText("医生干预");
        fam_user_id = getIntent().getIntExtra("fam_user_id", -2);
    }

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

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * 1用药干预，2饮食干预，3戒烟指导，4过量饮酒干预，5肥胖干预指导
     * @param view
     */
    @OnClick({R.id.title_img_back, R.id.title_text, R.id.title_entry, R.id.iv_drug, R.id.iv_eat, R.id.iv_smoke, R.id.iv_drink, R.id.iv_fat})
    public void onViewClicked(View view) {
        // Each image maps to a type code following the Javadoc above (1 medication through 5
        // obesity), and rank is always 2; tapping iv_smoke, for example, calls urlGet(fam_user_id,
        // 2, 3). title_text and title_entry are bound here but have no case, so tapping them does
        // nothing.
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.iv_drug:
                urlGet(fam_user_id , 2 , 1);
                break;
            case R.id.iv_eat:
                urlGet(fam_user_id , 2 , 2);
                break;
            case R.id.iv_smoke:
                urlGet(fam_user_id , 2 , 3);
                break;
            case R.id.iv_drink:
                urlGet(fam_user_id , 2 , 4);
                break;
            case R.id.iv_fat:
                urlGet(fam_user_id , 2 , 5);
                break;
        }
    }
    /**
     * 用药干预、饮食干预、肥胖干预、戒烟指导、过量饮酒干预
     *
     * @param  fam_user_id  家人的id
     */
    private void urlGet(int fam_user_id, int rank,int type) {
        // The request runs off the main thread; its callbacks touch views and start activities, so
        // each one goes back through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply that parses to null produces neither a toast nor
                                // navigation.
                                UrlGetRes urlGetRes = GsonUtil.parseJsonToBean(response, UrlGetRes.class);
                                if (urlGetRes != null) {
                                    // Error code 0 means success; any other code shows the
                                    // server's own error message instead of opening a page.
                                    if (urlGetRes.getErrorCode() == 0) {
                                        Intent goShowUrlMessage = new Intent(TheDoctorInterventionActivity.this, ShowUrlMessageActivity.class);
                                        // The type only chooses the title label for the next
                                        // screen; every branch passes the same URL extra.
                                        if (type == 1){
                                            goShowUrlMessage.putExtra("url",urlGetRes.getUrl());
                                            goShowUrlMessage.putExtra("itemName","用药干预");
                                        }else if (type == 2){
                                            goShowUrlMessage.putExtra("url",urlGetRes.getUrl());
                                            goShowUrlMessage.putExtra("itemName","饮食干预");
                                        }else if (type == 3){
                                            goShowUrlMessage.putExtra("url",urlGetRes.getUrl());
                                            goShowUrlMessage.putExtra("itemName","戒烟指导");
                                        }else if (type == 4){
                                            goShowUrlMessage.putExtra("url",urlGetRes.getUrl());
                                            goShowUrlMessage.putExtra("itemName","过量饮酒干预");
                                        }else if (type == 5){
                                            goShowUrlMessage.putExtra("url",urlGetRes.getUrl());
                                            goShowUrlMessage.putExtra("itemName","肥胖干预指导");
                                        }
                                        startActivity(goShowUrlMessage);
                                    } else {
                                        ToastUtil.showToast(urlGetRes.getErrorMessage());
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void isFailure(String error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A transport failure always shows a fixed server-error toast, and
                                // the error text is discarded.
                                ToastUtil.showToast("服务器异常,请求错误");
                            }
                        });
                    }
                });
                // The listener is registered before this call so it is in place when this request
                // reports its result.
                jsonBean.urlGet(fam_user_id,rank,type);
            }
        }).start();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so the analytics agent records time spent on this page under the
        // literal page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("TheDoctorInterventionActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("TheDoctorInterventionActivity");
    }
}
