/*
 * Shows the user's signed or pending contacts of one kind (doctor, pharmacist, nurse,
 * rehabilitation therapist, institution staff), optionally for a family member, and lets pending
 * applications be accepted. onCreate reads the "doctor_type" extra, initView maps it to a title
 * and server type, and onResume runs getDataFromNet until one response parses. A loaded list is
 * counted by friend_state 2; for types 1–4 the count is saved to preferences and posted on
 * EventBus, and the adapter's accept callback updates that count, the list and the RongIM user
 * cache. Tapping the empty view or receiving a "refresh_sign_doctor" event reloads the list.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.NewDoctorListAdapter;
import com.elvano.healthyarchives.com.jklc.entity.GetNewDoctorListEntity;
import com.elvano.healthyarchives.com.jklc.entity.NetCommonEntity;
import com.elvano.healthyarchives.com.jklc.entity.SignFriendDTO;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

/**
 * 已签约的医生
 */
public class SignDoctorActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvAdd;
    private ListView mLvDoctor;
    private NewDoctorListAdapter mNewDoctorListAdapter;
    // 是否是第一次进入,只有第一次进入时才在onResume中从网络获取数据
    private boolean mIsFirstIn = true;
    /**
     * Type from the "doctor_type" extra, -1 when absent. initView rewrites 11–14 and 16 to the
     * server types 1–4 and 8, so requests, preference keys and detail screens all see the
     * rewritten value; 15 is kept as is.
     */
    private int mDoctorType = -1;
    private View mTvNone;
    private ImageView mIvLoad;
    private RelativeLayout mRvLoad;
    /**
     * Count of entries with friend_state 2 from the last non-empty load, -1 until then. The accept
     * handler increments it, and it is passed to detail screens as "monitor_type".
     */
    private int mNumbers = -1;
    /**
     * Family member id from the "fam_user_id" extra, -1 when absent; sent with every list request.
     */
    private int fam_user_id;
    /**
     * Set to "myFamily" only for types 11–14 and 16, otherwise null; handed unchanged to the
     * adapter and both detail screens.
     */
    private String style;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before initView because initView's switch on this value picks the title and may
        // rewrite it.
        mDoctorType = getIntent().getIntExtra("doctor_type", -1);
        setContentView(R.layout.activity_sign_doctor);
        // Registration lets onEventMainThread receive BloodChooseDate events; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        initView();
        // Read after initView, which is enough because the first request is only sent from
        // onResume, after onCreate returns.
        fam_user_id = getIntent().getIntExtra("fam_user_id", -1);
    }

    private void initView() {
        mTvTitle = (TextView) findViewById(R.id.title_text);
        mTvAdd = (TextView) findViewById(R.id.title_entry);
        mIvBack = (ImageView) findViewById(R.id.title_img_back);
        mTvNone = findViewById(R.id.tv_none);

        // Cases 1–4, 6 and 8 show the add entry; for 11–16 its visibility stays as the layout sets
        // it, and any other value leaves the title unset.
        switch (mDoctorType) {
            case 1:
                mTvTitle.setText("签约医生");
                mTvAdd.setText("添加签约");
                mTvAdd.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTvTitle.setText("签约药师");
                mTvAdd.setText("添加签约");
                mTvAdd.setVisibility(View.VISIBLE);
                break;
            case 3:
                mTvTitle.setText("签约护师");
                mTvAdd.setText("添加签约");
                mTvAdd.setVisibility(View.VISIBLE);
                break;
            case 4:
                mTvTitle.setText("签约康复师");
                mTvAdd.setText("添加签约");
                mTvAdd.setVisibility(View.VISIBLE);
                break;
            case 6:
                mTvTitle.setText("我的签约");
                mTvAdd.setText("添加签约");
                mTvAdd.setVisibility(View.VISIBLE);
                break;
            case 8:
                mTvTitle.setText("签约机构人员");
                mTvAdd.setText("添加签约");
                mTvAdd.setVisibility(View.VISIBLE);
                break;

            // Family-member variants: e.g. type 12 sets the pharmacist title, mDoctorType 2 and
            // style "myFamily", so the request becomes getSignDoctor(2, fam_user_id).
            case 11://签约医生
                mTvTitle.setText("签约医生");
                mDoctorType=1;
                style="myFamily";
                break;
            case 12://签约药师
                mTvTitle.setText("签约药师");
                style="myFamily";
                mDoctorType=2;
                break;
            case 13://签约护师
                mTvTitle.setText("签约护师");
                style="myFamily";
                mDoctorType=3;
                break;


            case 14://签约康复师
                mTvTitle.setText("签约康复师");
                style="myFamily";
                mDoctorType=4;
                break;

            case 16:
                mTvTitle.setText("签约机构人员");
                style="myFamily";
                mDoctorType=8;
                break;


            // Type 15 keeps mDoctorType 15 and style null, so it matches no counting branch after
            // a load.
            case 15:
                mTvTitle.setText("我的互动");

                break;


        }
        mLvDoctor = (ListView) findViewById(R.id.lv_doctor);
        mRvLoad = (RelativeLayout) findViewById(R.id.rv_load);
        mIvLoad = (ImageView) findViewById(R.id.iv_loading);

        mIvBack.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
        mTvNone.setOnClickListener(this);
        mLvDoctor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from whatever adapter the list holds at tap time, cast to
                // SignFriendDTO.
                SignFriendDTO getDoctList = (SignFriendDTO) mLvDoctor.getAdapter().getItem(position);
                int friendState = getDoctList.getFriend_state();
                int friendId = getDoctList.getFriend_id();
                int friendType = getDoctList.getFriend_type();
                // Entries with state 2 open DoctorInfoActivity2 and also carry the current count
                // and type; all other states open DoctorInfoActivity with only the item and style.
                if (friendState == 2) {

                    Intent intent = new Intent(SignDoctorActivity.this, DoctorInfoActivity2.class);

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("doctor_information_item", getDoctList);
                    bundle.putString("style",style);
                    bundle.putInt("monitor_type", mNumbers);
                    bundle.putInt("doctor_type", mDoctorType);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {

                    Intent intent = new Intent(SignDoctorActivity.this, DoctorInfoActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("doctor_information_item", getDoctList);
                    bundle.putString("style",style);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }


            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("SignDoctorActivity");
        // mIsFirstIn is cleared only when a response parses, so returning from a detail screen
        // does not reload, while a network failure or unparsable response makes the next onResume
        // try again.
        if (mIsFirstIn) {
            getDataFromNet();
        }
    }

    /**
     * Shows the spinner and hides the list, installs the result callback, then sends the request
     * on a new thread; every view change inside the callback goes through runOnUiThread.
     */
    private void getDataFromNet() {

        mRvLoad.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(mIvLoad);
        mLvDoctor.setVisibility(View.GONE);

        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The spinner is stopped before parsing, so it disappears on every success
                        // callback whatever the content turns out to be.
                        mIvLoad.clearAnimation();
                        mRvLoad.setVisibility(View.GONE);
                    }
                });

                // A null result here means the body did not parse and leads to the last else
                // branch with a generic failure toast.
                final GetNewDoctorListEntity getNewDoctorListEntity = GsonUtil.parseJsonToBean(result, GetNewDoctorListEntity.class);
                if (getNewDoctorListEntity != null) {

                    // Cleared for any parsed response, including one with a non-zero error code.
                    mIsFirstIn = false;

                    int errorCode = getNewDoctorListEntity.getErrorCode();
                    if (errorCode == 0) {
                        final ArrayList<SignFriendDTO> applyFriendList = getNewDoctorListEntity.getApplyFriendList();
                        if (applyFriendList != null && applyFriendList.size() > 0) {

                            // Counts accepted entries: states [2, 1, 2] give 2.
                            int numbers = 0;
                            for (int i = 0; i < applyFriendList.size(); i++) {
                                int friendState = applyFriendList.get(i).getFriend_state();
                                if (friendState == 2) {
                                    numbers++;
                                }
                            }
                            mNumbers = numbers;
                            // Only types 1–4 persist and broadcast the count, each under its own
                            // key; the key travels in BloodChooseDate's time field, which
                            // onEventMainThread below ignores because it only reacts to
                            // "refresh_sign_doctor".
                            if (mDoctorType == 1) {   //签约医生
                                PreferenceUtils.putInt(SignDoctorActivity.this, "doctor_numbers", numbers);
                                EventBus.getDefault().post(new BloodChooseDate("doctor_numbers", numbers));
                            } else if (mDoctorType == 2) {// 签约药师
                                PreferenceUtils.putInt(SignDoctorActivity.this, "apothecary_numbers", numbers);
                                EventBus.getDefault().post(new BloodChooseDate("apothecary_numbers", numbers));
                            } else if (mDoctorType == 3) {//签约护师
                                PreferenceUtils.putInt(SignDoctorActivity.this, "nurse_numbers", numbers);
                                EventBus.getDefault().post(new BloodChooseDate("nurse_numbers", numbers));
                            } else if (mDoctorType == 4) {//签约康复师
                                PreferenceUtils.putInt(SignDoctorActivity.this, "recover_numbers", numbers);
                                EventBus.getDefault().post(new BloodChooseDate("recover_numbers", numbers));
                            }
                            // The adapter is rebuilt on every load, and the accept handler below
                            // edits the same applyFriendList object that is passed to it.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mTvNone.setVisibility(View.GONE);
                                    mLvDoctor.setVisibility(View.VISIBLE);
                                    mNewDoctorListAdapter = new NewDoctorListAdapter(applyFriendList, getApplicationContext(),style);
                                    // Dividers are removed by setting their height to 0.
                                    mLvDoctor.setDividerHeight(0);
                                    mLvDoctor.setAdapter(mNewDoctorListAdapter);

                                    mNewDoctorListAdapter.addOnClickListener(new NewDoctorListAdapter.OnClickListener() {
                                        @Override
                                        public void onAcceptBtClicked(final SignFriendDTO signFriendDTO, final TextView tvAccept, final TextView tvAccepted, final int position) {
                                            // Each accept uses its own JsonBean; the listener is
                                            // attached before acceptApplication at the end is
                                            // called.
                                            final JsonBean jsonBean = new JsonBean();
                                            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                                                @Override
                                                public void isSuccess(String result) {
                                                    // 解析服务器响应数据
                                                    NetCommonEntity entity = GsonUtil.parseJsonToBean(result, NetCommonEntity.class);
                                                    // An unparsable reply is dropped quietly, leaving
                                                    // the accept button visible.
                                                    if (entity == null) {
                                                        return;
                                                    }
                                                    // 获取错误码
                                                    int errorCode = entity.getErrorCode();
                                                    // 判断错误码值
                                                    if (errorCode == 0) {
                                                        // 成功同意好友申请
                                                        ToastUtil.showToast(getApplicationContext(), "成功通过好友申请");
                                                        // The buttons are swapped directly on the row views
                                                        // passed in, and the entry is marked state 2 and
                                                        // written back at its position so a later redraw
                                                        // shows it as accepted.
                                                        tvAccept.setVisibility(View.GONE);
                                                        tvAccepted.setVisibility(View.VISIBLE);
                                                        signFriendDTO.setFriend_state(2);

                                                        applyFriendList.set(position, signFriendDTO);
                                                        mNewDoctorListAdapter.notifyDataSetChanged();

                                                        // One more accepted contact: a count of 2 becomes 3
                                                        // and is then saved under the key for the current
                                                        // type.
                                                        mNumbers++;
                                                        // Repeats the title and add entry for the type and
                                                        // saves the new count; types 8 and 15 match no case,
                                                        // so their count is not stored.
                                                        switch (mDoctorType) {
                                                            case 1:
                                                                mTvTitle.setText("签约医生");
                                                                mTvAdd.setText("添加签约");
                                                                mTvAdd.setVisibility(View.VISIBLE);
                                                                PreferenceUtils.putInt(getApplicationContext(), "doctor_numbers", mNumbers);
                                                                // For doctors only, the first entry with friend_type
                                                                // 2 whose friend_id differs from the accepted one is
                                                                // removed; e.g. accepting A in [A, B(type 2), C(type
                                                                // 2)] removes B and keeps C. The break ends the loop
                                                                // right after the removal.
                                                                for (SignFriendDTO friend : applyFriendList) {
                                                                    int friend_type = friend.getFriend_type();
                                                                    if (friend_type == 2) {
                                                                        if (signFriendDTO.getFriend_id() != friend.getFriend_id()) {
                                                                            applyFriendList.remove(friend);
                                                                            mNewDoctorListAdapter.notifyDataSetChanged();
                                                                            break;
                                                                        }
                                                                    }
                                                                }
                                                                break;
                                                            case 2:
                                                                mTvTitle.setText("签约药师");
                                                                mTvAdd.setText("添加签约");
                                                                mTvAdd.setVisibility(View.VISIBLE);
                                                                PreferenceUtils.putInt(getApplicationContext(), "apothecary_numbers", mNumbers);
                                                                break;
                                                            case 3:
                                                                mTvTitle.setText("签约护师");
                                                                mTvAdd.setText("添加签约");
                                                                mTvAdd.setVisibility(View.VISIBLE);
                                                                PreferenceUtils.putInt(getApplicationContext(), "nurse_numbers", mNumbers);
                                                                break;
                                                            case 4:
                                                                mTvTitle.setText("签约康复师");
                                                                mTvAdd.setText("添加签约");
                                                                mTvAdd.setVisibility(View.VISIBLE);
                                                                PreferenceUtils.putInt(getApplicationContext(), "recover_numbers", mNumbers);
                                                                break;
                                                            case 5:
                                                                mTvTitle.setText("签约机构人员");
                                                                mTvAdd.setText("添加签约");
                                                                mTvAdd.setVisibility(View.VISIBLE);
                                                                break;
                                                        }

                                                        // The accepted contact is put into RongIM's user
                                                        // cache under its id as a string, with its name and
                                                        // image URL passed through
                                                        // CommonUtils.replaceImageUrl.
                                                        int friendId = signFriendDTO.getFriend_id();
                                                        String friendImage = signFriendDTO.getFriend_image();
                                                        String friendName = signFriendDTO.getFriend_name();
                                                        Uri uri = Uri.parse(CommonUtils.replaceImageUrl(friendImage));
                                                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(friendId + "", friendName, uri));
                                                    }

                                                }

                                                // A failed accept request changes nothing on screen.
                                                @Override
                                                public void isFailure(String error) {

                                                }
                                            });
                                            jsonBean.acceptApplication(signFriendDTO.getFriend_id());

                                        }
                                    });
                                }
                            });


                        } else {
                            // A null or empty list shows the empty view; mNumbers and the stored
                            // counts are left as they were.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mTvNone.setVisibility(View.VISIBLE);
                                    mLvDoctor.setVisibility(View.GONE);
                                }
                            });
                        }
                    } else {
                        // A parsed response with a non-zero error code shows the empty view and
                        // the server's error message.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mTvNone.setVisibility(View.VISIBLE);
                                mLvDoctor.setVisibility(View.GONE);
                                ToastUtil.showToast("网络请求失败 : " + getNewDoctorListEntity.getErrorMessage());
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mLvDoctor.setVisibility(View.GONE);
                            mTvNone.setVisibility(View.VISIBLE);
                            ToastUtil.showToast("网络请求失败");
                        }
                    });

                }
            }

            @Override
            public void isFailure(String error) {
                // The success path never ran, so the spinner is stopped here too; mIsFirstIn stays
                // true, so the next onResume retries.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mLvDoctor.setVisibility(View.GONE);
                        mIvLoad.clearAnimation();
                        mRvLoad.setVisibility(View.GONE);
                        ToastUtil.showToast("网络请求失败 : " + error);
                        mTvNone.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        // The request is sent off the main thread; mDoctorType and fam_user_id are read when this
        // thread runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.getSignDoctor(mDoctorType,fam_user_id);
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                // Returning from this screen does not reload, since onResume fetches only while
                // mIsFirstIn is true; a reload needs the refresh event or a tap on the empty view.
                startActivity(new Intent(this, AddSignDoctorActivity.class));
                break;
            case R.id.tv_none:
                // Tapping the empty view reloads regardless of mIsFirstIn.
                getDataFromNet();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With this EventBus the method name makes delivery happen on the main thread, so
     * getDataFromNet can touch views directly here.
     */
    public void onEventMainThread(BloodChooseDate bcd) {
        String time = bcd.getTime();
        if (TextUtils.equals("refresh_sign_doctor", time)) {
            getDataFromNet();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Ends the analytics page started in onResume under the same name.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("SignDoctorActivity");
    }

    /**
     * The BaseActivity hooks are left empty and bindLayout returns 0; the layout and views are set
     * up in onCreate and the private initView() instead.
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
}
