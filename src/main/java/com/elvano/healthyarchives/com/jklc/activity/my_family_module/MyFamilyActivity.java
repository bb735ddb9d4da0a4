/*
 * Shows the current user's linked family members in a list fetched from the server for the stored
 * user id. onCreate binds the views, registers with EventBus, starts the fetch on a background
 * thread, and builds the colour list and shuffled index list that every adapter receives. The
 * fetch result is posted back to the main thread. There it either fills the RecyclerView, padding
 * with father and mother placeholders when fewer than two members exist, or shows the static
 * father/mother layout. A refresh event reruns the same fetch, and the add button reads the last
 * parsed response to cap links at six. Each resume also connects to Rong IM and registers a
 * provider for the current user's profile.
 */
package com.elvano.healthyarchives.com.jklc.activity.my_family_module;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.BaseActivity;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.adapter.MyFamilyListAdapter;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.RefreshMyFamilyListEb;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.FamilyInformationBean;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.GetMyFamilyListRes;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Random;

/**
 * Extends BaseActivity, but the layout is set and the views are bound directly in onCreate; the
 * BaseActivity hooks below are left empty.
 */
public class MyFamilyActivity extends BaseActivity {



    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.rv_myFamilyList)
    RecyclerView rvMyFamilyList;
    @BindView(R.id.rl_add_one_family)
    RelativeLayout rlAddOneFamily;
    @BindView(R.id.tv_yijiaren)
    TextView tvYijiaren;
    @BindView(R.id.tv_glqj)
    TextView tvGlqj;
    @BindView(R.id.rl_father)
    RelativeLayout rlFather;
    @BindView(R.id.rl_mather)
    RelativeLayout rlMather;
    /**
     * Six hex colour strings and a shuffled order of the indices 0 to 5, both built by
     * getColorList and passed to every adapter created for the list.
     */
    private ArrayList<String> colorsList;
    private ArrayList<Integer> randomList;
    /**
     * Last parsed server response, kept whether its error code is zero or not; the add button
     * reads its member count. It stays null until a response parses and is not changed by a failed
     * request.
     */
    private GetMyFamilyListRes getMyFamilyListRes;
    /**
     * Stored user id read in onCreate, reused when a refresh event asks for the list again.
     */
    private int user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_family);
        ButterKnife.bind(this);
        // Registration lets onEventMainThread receive refresh events; it is undone in onDestroy so
        // a finished activity no longer gets them.
        EventBus.getDefault().register(this);
        //设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Falls back to -11 when no id is stored, and the request is still sent with that value.
        user_id = PreferenceUtils.getInt(getApplicationContext(), "userId", -11);
        // The result is handed over with runOnUiThread while onCreate still holds the main thread,
        // so it cannot be handled before getColorList below has filled the lists the adapter
        // needs.
        getMyFamilyList(user_id);
        //获取颜色数组
        getColorList();
    }

    /**
     * Empty overrides of BaseActivity's hooks; bindLayout returns 0 because onCreate sets the
     * layout itself.
     */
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
     * Receives clicks from the two views the binding class wires to this method.
     */
    @OnClick({R.id.title_img_back,R.id.rl_add_one_family})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;

            // Does nothing until a response has parsed. With 5 members in the last list the add
            // screen opens; at 6 or more a toast is shown instead.
            case R.id.rl_add_one_family:
                if(getMyFamilyListRes!=null){
                    if(getMyFamilyListRes.getMyFamilyList().size()<6){
                        Intent intent = new Intent(this, AddFamilyPhoneActivity.class);
                        startActivity(intent);
                    }else {
                        ToastUtil.showToast("最多关联6位好友!");
                    }
                }
                break;
        }
    }
    /**
     * 获取我的家人
     */
    public void getMyFamilyList(final int user_id) {
        // Each call starts a new thread and a new JsonBean, and the listener is set before the
        // request starts so the outcome reaches it. Both callbacks touch views, so each posts its
        // work with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {

                    @Override
                    public void isSuccess(final String response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //json解析为bean
                                getMyFamilyListRes = GsonUtil.parseJsonToBean(response, GetMyFamilyListRes.class);
                                if(getMyFamilyListRes!=null){
                                    if(getMyFamilyListRes.getErrorCode()==0){
                                        // Final so the click callbacks below can index into it; it
                                        // is the same list handed to the adapter, so adapter
                                        // positions map straight onto it.
                                        final ArrayList<FamilyInformationBean> familyInformationBeans = new ArrayList<>();
                                        // Example: no members gives 2 rows (father and mother
                                        // placeholders), one member gives 2 rows (the member, then
                                        // the mother placeholder), and three members give 3 rows.
                                        // Placeholders carry fam_user_id 0 and false as the last
                                        // argument, while server entries carry true.
                                        if(getMyFamilyListRes.getMyFamilyList().size()==0){
                                            //没有关联用户时，显示老爸老妈
                                             FamilyInformationBean  familyInformationBean_father= new FamilyInformationBean("老爸", 0, null,null, "让老爸每天按时服药", false);
                                             FamilyInformationBean  familyInformationBean_mather= new FamilyInformationBean("老妈", 0, null,null, "让老妈每天按时服药", false);
                                            familyInformationBeans.add(familyInformationBean_father);
                                            familyInformationBeans.add(familyInformationBean_mather);
                                        }else if(getMyFamilyListRes.getMyFamilyList().size()==1){
                                            //只有1个关联用户时，再补上老妈
                                            for (int i = 0; i < getMyFamilyListRes.getMyFamilyList().size(); i++) {
                                                String appellation = getMyFamilyListRes.getMyFamilyList().get(i).getAppellation();
                                                int fam_user_id = getMyFamilyListRes.getMyFamilyList().get(i).getFam_user_id();
                                                String image = getMyFamilyListRes.getMyFamilyList().get(i).getImage();
                                                String nick_name = getMyFamilyListRes.getMyFamilyList().get(i).getNick_name();
                                                // The reminder text puts the member's appellation
                                                // into the same sentence the placeholders use.
                                                FamilyInformationBean familyInformationList = new FamilyInformationBean(appellation, fam_user_id, image,nick_name, "让" + appellation + "每天按时服药", true);
                                                FamilyInformationBean  familyInformationBean_mather= new FamilyInformationBean("老妈", 0, null,null, "让老妈每天按时服药", false);
                                                familyInformationBeans.add(familyInformationList);
                                                familyInformationBeans.add(familyInformationBean_mather);
                                            }
                                        }else {
                                            //有2个或2个以上关联用户时，只显示关联用户
                                            for (int i = 0; i < getMyFamilyListRes.getMyFamilyList().size(); i++) {
                                                String appellation = getMyFamilyListRes.getMyFamilyList().get(i).getAppellation();
                                                int fam_user_id = getMyFamilyListRes.getMyFamilyList().get(i).getFam_user_id();
                                                String image = getMyFamilyListRes.getMyFamilyList().get(i).getImage();
                                                String nick_name = getMyFamilyListRes.getMyFamilyList().get(i).getNick_name();
                                                FamilyInformationBean familyInformationList = new FamilyInformationBean(appellation, fam_user_id, image,nick_name,  "让" + appellation + "每天按时服药", true);
                                                familyInformationBeans.add(familyInformationList);
                                            }
                                        }
                                        // Hides the static fallback layout that an earlier failure
                                        // may have shown.
                                        tvYijiaren.setVisibility(View.GONE);
                                        tvGlqj.setVisibility(View.GONE);
                                        rlFather.setVisibility(View.GONE);
                                        rlMather.setVisibility(View.GONE);
                                        rvMyFamilyList.setVisibility(View.VISIBLE);
                                        // Each success installs a fresh layout manager and
                                        // adapter, so a refresh rebuilds the whole list instead of
                                        // updating the old adapter.
                                        rvMyFamilyList.setLayoutManager(new LinearLayoutManager(MyFamilyActivity.this));
                                        MyFamilyListAdapter myFamilyListAdapter = new MyFamilyListAdapter(familyInformationBeans, MyFamilyActivity.this, randomList, colorsList);
                                        rvMyFamilyList.setAdapter(myFamilyListAdapter);

                                        //adapter的view点击事件回调
                                        myFamilyListAdapter.onViewClickListener(new MyFamilyListAdapter.ViewClickListener() {
                                            @Override
                                            public void onItemTvChakanClick(TextView v, int position) {
                                                // For a placeholder row the extras carry fam_user_id
                                                // 0 and the placeholder's default appellation.
                                                int fam_user_id = familyInformationBeans.get(position).getFam_user_id();
                                                String appellation = familyInformationBeans.get(position).getAppellation();
                                                Intent intent = new Intent(MyFamilyActivity.this, HealthInformationForMembersActivity.class);
                                                intent.putExtra("fam_user_id", fam_user_id);
                                                intent.putExtra("appellation", appellation);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onItemIvAddClick(ImageView v, int position) {
                                                // Opens the same add screen as the header button.
                                                Intent intent = new Intent(MyFamilyActivity.this, AddFamilyPhoneActivity.class);
                                                startActivity(intent);
                                            }
                                        });
                                    }else {
                                        ToastUtil.showToast(getApplicationContext(),"获取关联信息失败");
                                        // On an error code or a request failure, the static
                                        // father/mother layout is shown in place of the
                                        // RecyclerView. A later success hides it and shows the
                                        // RecyclerView again.
                                        tvYijiaren.setVisibility(View.VISIBLE);
                                        tvGlqj.setVisibility(View.VISIBLE);
                                        rlFather.setVisibility(View.VISIBLE);
                                        rlMather.setVisibility(View.VISIBLE);
                                        rvMyFamilyList.setVisibility(View.GONE);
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
                                ToastUtil.showToast(getApplicationContext(),"服务器异常,请求失败");
                                // Same fallback as a nonzero error code; getMyFamilyListRes keeps
                                // its earlier value here, so the add button's limit check still
                                // uses the last parsed list.
                                tvYijiaren.setVisibility(View.VISIBLE);
                                tvGlqj.setVisibility(View.VISIBLE);
                                rlFather.setVisibility(View.VISIBLE);
                                rlMather.setVisibility(View.VISIBLE);
                                rvMyFamilyList.setVisibility(View.GONE);
                            }
                        });
                    }
                });
                jsonBean.getMyFamilyList(user_id);
            }
        }).start();
    }

    /**
     * 准备颜色列表和不重复的随机下标
     */

    public void getColorList() {
        // randomList holds indices 0 to 5, so this list needs at least six entries.
        colorsList = new ArrayList<String>();
        colorsList.add("#0E69FF");
        colorsList.add("#8165FE");
        colorsList.add("#30D87B");
        colorsList.add("#FB6D6D");
        colorsList.add("#F4AD13");
        colorsList.add("#F060FB");

        randomList = new ArrayList<>();
        // Builds a random permutation of 0 to 5 by rejection. Each draw is compared with every
        // index already taken. On a match a new draw is made and the scan restarts, since i = -1
        // becomes 0 after the loop's increment. Example: with [3, 1] taken, a draw of 1 matches at
        // i = 1, a redraw of 4 passes the full rescan, and 4 is appended. The outer count of 6
        // equals the bound of nextInt, so the last pass can only end on the one unused index.
        for (int j = 0; j < 6; j++) {
            Random rand = new Random();//生成随机数
            int index = rand.nextInt(6);
            for (int i = 0; i < randomList.size(); i++) {
                if (randomList.get(i) == index) {
                    index = rand.nextInt(6);
                    i = -1;
                }
            }
            randomList.add(index);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Event Bus订阅函数
     * 收到刷新消息时，再次获取家人之间的关联列表
     */
    public void onEventMainThread(RefreshMyFamilyListEb refreshMyFamilyListEb) {
        if (refreshMyFamilyListEb.isRefresh()){
            getMyFamilyList(user_id);
        }
    }


    /**
     * 融云连接及统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen connects to Rong IM again whenever a
        // token is stored; with no token the connection is skipped.
        String rongToken= PreferenceUtils.getString(getApplicationContext(),"rong_cloud_token",null);
        if(rongToken!=null){
            connect(rongToken);
        }
        //友盟统计
        MobclickAgent.onResume(this);
        // The page name matches the one ended in onPause.
        MobclickAgent.onPageStart("MyFamilyActivity");
    }
    /**
     * 建立与融云服务器的连接
     */
    private void connect(String token) {
        // Connects only when the current process name equals the package name, which is the app's
        // main process; any other process of the app skips the connection.
        String curProcessName =ExitApplication.getCurProcessName(ExitApplication.context);
        if (getApplicationInfo().packageName.equals(curProcessName)) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                }
                @Override
                public void onSuccess(String userid) {
                    // Only a successful connection installs the user info provider.
                    Log.d("我的家人Activity'", "--onSuccess" + userid);
                    setUserInfo();
                }
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("我的家人Activity'", "--error" + errorCode);
                }
            });
        }
    }
    /**
     * 设置融云用户信息提供者
     */
    private void setUserInfo() {

        // The provider answers only for the current user's stored id, with the stored name and
        // avatar. Missing preferences come back as empty strings.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String string) {
                String user_id= PreferenceUtils.getString(getApplicationContext(),"uID","");//获取用户ID
                if (!user_id.equals(string)) {
                    return null;
                }
                String head_url= PreferenceUtils.getString(getApplicationContext(),"qr_image","");//获取用户头像的地址
                String real_name=PreferenceUtils.getString(getApplicationContext(),"real_name","");//获取用户的真实信息
                // String.replace removes every occurrence of "Image/" from the converted URL, and
                // the result is placed between two Constant values to form the avatar address.
                String replace = CommonUtils.replaceImageUrl(head_url).replace("Image/","");
                final Uri parse = Uri.parse(Constant.DOWNLOAD_URL_B +replace + Constant.IMAGE_APP);
                return new UserInfo(user_id,  real_name,parse);
            }
        },true);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the onResume calls so each visit to the page is closed off.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("MyFamilyActivity");
    }
}
