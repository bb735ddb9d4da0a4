/*
 * Edits a list of imaging-examination entries handed in by the calling screen and shows them in a
 * RecyclerView. Tapping an entry opens OperationImageologicalExaminationActivity to edit it, and a
 * long press asks whether to delete it. Adding and editing both go through startActivityForResult
 * with REQUESTCODE, and onActivityResult swaps in the list that comes back. Saving goes to
 * saveByType when a positive record id mt_id was passed; otherwise the list goes back to the
 * caller with result code 2 and the screen closes. Both the back arrow and the system back key run
 * isBack, which may ask before discarding entries.
 */
package com.elvano.healthyarchives.com.jklc.activity.my_medical_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.BaseActivity;
import com.elvano.healthyarchives.com.jklc.adapter.ImageologicalExaminationAdapter;
import com.elvano.healthyarchives.com.jklc.dialog.SelfDialog;
import com.elvano.healthyarchives.com.jklc.entity.MyMedicalEntity.ImagingExaminationV2;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.RefreshMyMedicalEb;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.DeleteRecordReq;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 影像学检查
 */

public class ImageologicalExaminationActivity extends BaseActivity {

    /**
     * Empty BaseActivity hook; this screen does its setup in onCreate instead.
     */
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        // Returns the same layout that onCreate also sets through setContentView.
        return R.layout.activity_imageological_examination;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    //请求码
    private static final int REQUESTCODE = 1;

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.rv_new_add)
    RelativeLayout rvNewAdd;
    @BindView(R.id.rc_pain_imaging)
    RecyclerView rcPainImaging;

    //初始化影像学检查
    private ArrayList<ImagingExaminationV2> ImagingExaminationV2List = new ArrayList<ImagingExaminationV2>();
    //管理影像学检查
    private ArrayList<ImagingExaminationV2> imagingExaminationV2s = new ArrayList<ImagingExaminationV2>();

    /**
     * Holds the most recently built confirmation dialog so its own button listeners can dismiss
     * it. Each long press or back prompt replaces it with a new one.
     */
    private SelfDialog selfDialog;

    /**
     * Spinner that is visible and rotating while saveByType waits for a response.
     */
    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    //档案id
    private int mt_id;

    /**
     * Binds views, reads the record id and the incoming list, and wires the adapter. mt_id stays
     * -1 when the caller sent no id, which selects the no-record branches in onViewClicked and
     * isBack.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageological_examination);
        ButterKnife.bind(this);
        titleText.setText("影像学检查");
        //显示保存按钮
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");

        //获取上一个界面所传递的档案id
        mt_id = getIntent().getIntExtra("mt_id", -1);

        //接收传递过来的对象
        ImagingExaminationV2List = getIntent().getParcelableArrayListExtra("newOtherMedicalExaminationListQc");
        // getParcelableArrayListExtra gives null when the extra is absent. In that case no adapter
        // is attached here, and the working list stays the empty list from its field initializer.
        if (ImagingExaminationV2List != null) {
            // Both fields now refer to the same list object, so edits and deletions through
            // imagingExaminationV2s also show through ImagingExaminationV2List. Their sizes
            // therefore stay equal until onActivityResult replaces imagingExaminationV2s.
            imagingExaminationV2s = ImagingExaminationV2List;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rcPainImaging.setLayoutManager(linearLayoutManager);
            //初始化adapter
            final ImageologicalExaminationAdapter imageologicalExaminationAdapter = new ImageologicalExaminationAdapter(imagingExaminationV2s, getApplicationContext());
            rcPainImaging.setAdapter(imageologicalExaminationAdapter);


            // The adapter reports the clicked row's position, which indexes into the shared list.
            imageologicalExaminationAdapter.setItemOnClickListener(new ImageologicalExaminationAdapter.ItemOnClickListener() {
                @Override
                public void itemOnClickListener(View view, int position) {
                    //当选择子项的时候，让其跳转到添加影像学检查的界面，并刷新
                    Intent intent = new Intent(ImageologicalExaminationActivity.this, OperationImageologicalExaminationActivity.class);
                    //将要修改之前的集合的值传递过去
                    intent.putParcelableArrayListExtra("updateItem", ImagingExaminationV2List);
                    //同时要传递选项的位置，好让更新的对象能够回到特定的位置
                    intent.putExtra("position", position);
                    // Position plus upDateSign true marks this launch as an edit of one entry. The
                    // add path in onViewClicked sends the list under a different key and sets
                    // neither extra.
                    intent.putExtra("upDateSign", true);
                    // The edited list comes back through onActivityResult under result code 1.
                    startActivityForResult(intent, REQUESTCODE);
                }

                @Override
                public void itemOnLongClickListener(View view, final int position) {
                    //长按时，让其删除所选项
                    selfDialog = new SelfDialog(ImageologicalExaminationActivity.this);
                    selfDialog.setTitle("提示");
                    selfDialog.setMessage("删除此条其他检查?");
                    selfDialog.setYesOnclickListener("删除", new SelfDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            //点击确定则删除所选项
                            imagingExaminationV2s.remove(position);
                            // position is the index captured at long-press time. Removing by that
                            // index shifts later rows up, and notifyDataSetChanged redraws every
                            // row.
                            imageologicalExaminationAdapter.notifyDataSetChanged();
                            selfDialog.dismiss();
                        }
                    });
                    selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            selfDialog.dismiss();
                        }
                    });
                    selfDialog.show();
                }
            });

        }

    }

    /**
     * Handles the add row, the back arrow and the save button in the title bar.
     */
    @OnClick({R.id.rv_new_add, R.id.title_img_back,R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_new_add:
                //当点击新增其他检查时，转到影像学检查操作界面
                Intent goOperationOtherInspectionActivity = new Intent(ImageologicalExaminationActivity.this, OperationImageologicalExaminationActivity.class);
                // Passes the current working list so the child screen can return it with the new
                // entry included.
                goOperationOtherInspectionActivity.putParcelableArrayListExtra("newOtherMedicalExaminationList", imagingExaminationV2s);
                startActivityForResult(goOperationOtherInspectionActivity, REQUESTCODE);
                break;
            case R.id.title_img_back:
                isBack();
                break;

            // A positive mt_id means an existing record id came with the intent. The default -1,
            // or zero, sends the list back to the caller instead of saving it here.
            case R.id.title_entry:
                //当点击右上角保存时，调用保存其他检查
                if (mt_id > 0) {
                    saveByType(mt_id, 3, imagingExaminationV2s);
                }else {
                    //声明intent对象
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("newOtherMedicalExaminationListQc", imagingExaminationV2s);
                    // Uses result code 2 and the same key onCreate reads, so the caller can open
                    // this screen again with the returned list.
                    setResult(2, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * 从其他检查跳转过来时直接执行下面的方法
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only resultCode 1 together with REQUESTCODE is handled. Any other result, such as a
        // cancelled child screen, leaves the current list and adapter as they were.
        switch (resultCode) {
            case 1:
                switch (requestCode) {
                    case REQUESTCODE:
                        //获取传递过来的影像学检查集合
                        ArrayList<ImagingExaminationV2> newOtherMedicalExaminationListQc = data.getParcelableArrayListExtra("newOtherMedicalExaminationListQc");
                        // The returned list becomes the working list, while
                        // ImagingExaminationV2List keeps the list received at start. For example,
                        // opened with 2 entries, the child returns 3, and isBack then sees 3 > 2
                        // and prompts.
                        imagingExaminationV2s = newOtherMedicalExaminationListQc;
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                        rcPainImaging.setLayoutManager(linearLayoutManager);
                        //初始化adapter
                        final ImageologicalExaminationAdapter imageologicalExaminationAdapter = new ImageologicalExaminationAdapter(imagingExaminationV2s, getApplicationContext());
                        rcPainImaging.setAdapter(imageologicalExaminationAdapter);
                        imageologicalExaminationAdapter.setItemOnClickListener(new ImageologicalExaminationAdapter.ItemOnClickListener() {
                            @Override
                            public void itemOnClickListener(View view, final int position) {
                                Intent intent = new Intent(ImageologicalExaminationActivity.this, OperationImageologicalExaminationActivity.class);
                                //将要修改的集合的对象传递过去
                                intent.putParcelableArrayListExtra("updateItem", imagingExaminationV2s);
                                //同时要传递选项的位置，让其能修改对应集合中的对象
                                intent.putExtra("position", position);
                                intent.putExtra("upDateSign", true);
                                startActivityForResult(intent, REQUESTCODE);
                            }

                            @Override
                            public void itemOnLongClickListener(View view, final int position) {
                                selfDialog = new SelfDialog(ImageologicalExaminationActivity.this);
                                selfDialog.setTitle("提示");
                                selfDialog.setMessage("删除此条其他检查?");
                                selfDialog.setYesOnclickListener("删除", new SelfDialog.onYesOnclickListener() {
                                    @Override
                                    public void onYesClick() {
                                        //点击确定则删除所选项
                                        imagingExaminationV2s.remove(position);
                                        // Same index-based removal as in onCreate, now applied to
                                        // the list returned by the child screen.
                                        imageologicalExaminationAdapter.notifyDataSetChanged();
                                        selfDialog.dismiss();
                                    }
                                });
                                selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                                    @Override
                                    public void onNoClick() {
                                        selfDialog.dismiss();
                                    }
                                });
                                selfDialog.show();
                            }
                        });

                        break;
                }
                break;

            default:
                break;
        }
    }

    /**
     * 保存影像学检查
     */
    private void saveByType(final int mt_id, final int type, final List<ImagingExaminationV2> imagingExaminationV2s) {
        // Shows the spinner before any work starts, so the user sees progress until a callback
        // hides it.
        ivLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        //开启子线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                // Both callbacks may be called off the main thread, so each one moves to the UI
                // thread with runOnUiThread before touching views.
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String response) {
                        //切换进主线程
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DeleteRecordReq deleteRecordReq = GsonUtil.parseJsonToBean(response, DeleteRecordReq.class);
                                if (deleteRecordReq != null) {
                                    // An error code of 0 is treated as success. Either way, the
                                    // server's message is shown as a toast.
                                    if (deleteRecordReq.getErrorCode() == 0) {
                                        //提示保存状态
                                        ToastUtil.showToast(deleteRecordReq.getErrorMessage());
                                        //回调到另一个界面，刷新
                                        RefreshMyMedicalEb refreshMyMedicalEb = new RefreshMyMedicalEb(10, true);
                                        // Posts a refresh event so other screens listening on
                                        // EventBus can reload, then closes this screen.
                                        EventBus.getDefault().post(refreshMyMedicalEb);
                                        finish();
                                    } else {
                                        ToastUtil.showToast(deleteRecordReq.getErrorMessage());
                                    }
                                    //关闭加载加载
                                    ivLoading.clearAnimation();
                                    // Spinner is stopped and hidden for both success and error
                                    // codes.
                                    ivLoading.setVisibility(View.GONE);
                                }
                            }
                        });
                    }

                    @Override
                    public void isFailure(String error) {
                        //切换进主线程
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On network failure, shows a fixed error toast and stops the
                                // spinner; the screen stays open with the list unchanged.
                                ToastUtil.showToast("服务器异常，请求错误");
                                ivLoading.clearAnimation();
                                ivLoading.setVisibility(View.GONE);
                            }
                        });
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 当存在未保存的数据时，返回是要提示用户
     */
    public void isBack() {
        // With a record id, the prompt appears only when the working list has grown past the list
        // received at start. For example, 2 received and 1 added gives 3 > 2, which prompts; edits
        // or deletions that leave 2 or fewer exit directly.
        if (mt_id > 0) {
            if (ImagingExaminationV2List != null) {
                //当存在上个界面传递过来的数据时
                if (imagingExaminationV2s != null) {
                    if (imagingExaminationV2s.size() > ImagingExaminationV2List.size()) {
                        //提示用户
                        selfDialog = new SelfDialog(ImageologicalExaminationActivity.this);
                        selfDialog.setTitle("提示");
                        selfDialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
                        selfDialog.setYesOnclickListener("继续退出", new SelfDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                //关闭当前界面
                                finish();
                                selfDialog.dismiss();
                            }
                        });
                        selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                selfDialog.dismiss();
                            }
                        });
                        selfDialog.show();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            // Without a record id, any entry at all in the working list triggers the prompt, and
            // an empty list exits directly.
            if (imagingExaminationV2s != null) {
                if (imagingExaminationV2s.size() > 0) {
                    //提示用户
                    selfDialog = new SelfDialog(ImageologicalExaminationActivity.this);
                    selfDialog.setTitle("提示");
                    selfDialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
                    selfDialog.setYesOnclickListener("继续退出", new SelfDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            //关闭当前界面
                            finish();
                            selfDialog.dismiss();
                        }
                    });
                    selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            selfDialog.dismiss();
                        }
                    });
                    selfDialog.show();
                } else {
                    finish();
                }
            }

        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session and page tracking; the page name passed here must match the one passed to
        // onPageEnd in onPause.
        MobclickAgent.onResume(this);

        MobclickAgent.onPageStart("ImageologicalExaminationActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ImageologicalExaminationActivity");
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour with isBack, so the back key closes the screen only
        // through isBack's finish calls.
        isBack();
    }
}
