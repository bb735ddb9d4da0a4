/*
 * Shows an editable list of drug-use records for an adverse-reaction report, in one of two modes
 * taken from the "drug_source_type" extra: TYPE4 works on mChoosedDrugs ("怀疑药品", suspected drugs)
 * and TYPE5 on mChoosedDrugs2 ("并用药品", concomitant drugs). Both lists arrive as intent extras and
 * are handed on to ChooseDrugUntowardListActivity to add a record or ChangeDrugActivity to edit
 * one. The resulting record comes back as an EventBus DrugUseInformation event, and
 * mChangePosition decides whether it is appended or replaces a row. Saving without a reaction id
 * posts the active list over EventBus and closes the screen. With an id, the list is first sent
 * through JsonBean.changeAdverseDrug on a worker thread, and it is posted only after the server
 * answers with error code 0.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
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
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterDrugUntowardShow;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.DrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class DrugUntowardShowListActivity extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.rvvvv)
    RelativeLayout rvvvv;
    @BindView(R.id.rv_add)
    RelativeLayout rvAdd;
    @BindView(R.id.rv_bottom)
    RelativeLayout rvBottom;
    @BindView(R.id.rc_data)
    RecyclerView rcData;
    /**
     * Created once by setAdapter over the active list; stays null until that list first holds an
     * item.
     */
    private ListRecyclerAdapterDrugUntowardShow mAdapter;
    /**
     * Mode read from "drug_source_type"; when the extra is missing it is -1, which matches neither
     * mode, so no title is set and no list is shown or edited.
     */
    private int mSourceType;
    /**
     * Cleared once any record arrives through onEventMainThread; backTips then asks for
     * confirmation before leaving.
     */
    private boolean mCanBack = true;
    /**
     * Both lists are forwarded to every follow-up screen, so the list that is not being edited
     * survives the round trip unchanged.
     */
    ArrayList<DrugUseInformation> mChoosedDrugs = new ArrayList<>();
    ArrayList<DrugUseInformation> mChoosedDrugs2 = new ArrayList<>();
    /**
     * Report id from "reaction_id"; -1 means saving only posts the list locally, any other value
     * sends it to the server first.
     */
    private int mId = -1;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;

    /**
     * Row being edited in ChangeDrugActivity; -1 means the next incoming record is appended. Item
     * clicks set it and the add bar resets it.
     */
    private int mChangePosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same extra keys are written by this screen when it opens the chooser and edit
        // screens, so it can be reopened from either one with the full state.
        mSourceType = getIntent().getIntExtra("drug_source_type", -1);
        mId = getIntent().getIntExtra("reaction_id", -1);
        DrugUseInformation infos = getIntent().getParcelableExtra("druguseinformation");
        ArrayList<DrugUseInformation> listExtra = getIntent().getParcelableArrayListExtra("druguseinformation_list");
        ArrayList<DrugUseInformation> listExtra2 = getIntent().getParcelableArrayListExtra("choosed_drugs2");
        setContentView(R.layout.activity_drug_untoward_show_list);
        ButterKnife.bind(this);
        // The lists are copied into the existing field instances rather than replacing them,
        // because the adapter later keeps a reference to these exact objects.
        if (listExtra != null) {
            mChoosedDrugs.addAll(listExtra);
        }
        if (listExtra2 != null) {
            mChoosedDrugs2.addAll(listExtra2);
        }
        // A single passed record is appended after the copied list of the current mode; for
        // example, TYPE5 with two records in "choosed_drugs2" plus infos gives three rows.
        if (infos != null) {
            if (mSourceType == OtherConstants.DRUG_SOURCE_TYPE4) {
                mChoosedDrugs.add(infos);
            } else if (mSourceType == OtherConstants.DRUG_SOURCE_TYPE5) {
                mChoosedDrugs2.add(infos);
            }
        }
        // Called only after ButterKnife.bind, because doBusiness uses titleEntry and rcData.
        doBusiness(getApplicationContext());
        // From here until onDestroy, onEventMainThread receives records posted by the add and edit
        // screens.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        // The layout is set directly by setContentView in onCreate.
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcData.setLayoutManager(linearLayoutManager);
        // The adapter is only built when the active list is non-empty; an empty list leaves rcData
        // without an adapter until the first record arrives through onEventMainThread.
        if (mSourceType == OtherConstants.DRUG_SOURCE_TYPE4) {
            titleText.setText("怀疑药品情况");
            if (mChoosedDrugs.size() > 0) {
                setAdapter();
            }
        } else if (mSourceType == OtherConstants.DRUG_SOURCE_TYPE5) {
            titleText.setText("并用药品情况");
            if (mChoosedDrugs2.size() > 0) {
                setAdapter();
            }
        }
    }

    /**
     * On the first call this builds the adapter over the active list and wires click and
     * long-click handlers. Later calls only run notifyDataSetChanged, which works because the
     * adapter shares the same list instance that callers have just mutated.
     */
    private void setAdapter() {
        if (mAdapter == null) {
            if (mSourceType == OtherConstants.DRUG_SOURCE_TYPE4) {
                mAdapter = new ListRecyclerAdapterDrugUntowardShow(mChoosedDrugs, getResources(), this);
            } else if (mSourceType == OtherConstants.DRUG_SOURCE_TYPE5) {
                mAdapter = new ListRecyclerAdapterDrugUntowardShow(mChoosedDrugs2, getResources(), this);
            }
            rcData.setAdapter(mAdapter);
            mAdapter.addOnItemClickedListener(new ListRecyclerAdapterDrugUntowardShow.onItemClicked() {
                @Override
                public void onItemClicked(int position) {
                    // Remembered so that the record returned from ChangeDrugActivity replaces this
                    // row instead of being appended.
                    mChangePosition = position;
                    DrugUseInformation information = null;
                    if (mSourceType == OtherConstants.DRUG_SOURCE_TYPE4) {
                        information = mChoosedDrugs.get(position);
                    } else if (mSourceType == OtherConstants.DRUG_SOURCE_TYPE5) {
                        information = mChoosedDrugs2.get(position);
                    }
                    // The edit screen gets the chosen record plus both full lists, mode and id,
                    // the same set of extras that onCreate reads.
                    Intent intent4 = new Intent(DrugUntowardShowListActivity.this, ChangeDrugActivity.class);
                    intent4.putExtra("druguseinformation", information);
                    intent4.putExtra("drug_source_type", mSourceType);
                    intent4.putExtra("reaction_id", mId);
                    intent4.putParcelableArrayListExtra("druguseinformation_list", mChoosedDrugs);
                    intent4.putParcelableArrayListExtra("choosed_drugs2", mChoosedDrugs2);
                    startActivity(intent4);
                }
            });
            mAdapter.addOnItemLongClickedListener(new ListRecyclerAdapterDrugUntowardShow.onItemLongClicked() {
                @Override
                public void onItemLongClicked(final int position) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(DrugUntowardShowListActivity.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @RequiresApi(api = Build.VERSION_CODES.N)
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Removes by index from the active list; setAdapter then only
                            // refreshes, since the adapter already exists at this point.
                            if (mSourceType == OtherConstants.DRUG_SOURCE_TYPE4) {
                                mChoosedDrugs.remove(position);
                            } else if (mSourceType == OtherConstants.DRUG_SOURCE_TYPE5) {
                                mChoosedDrugs2.remove(position);
                            }
                            setAdapter();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    dialog.show();
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The back arrow, bottom add bar and save text all arrive here through the generated binding.
     */
    @OnClick({R.id.rv_bottom, R.id.title_entry, R.id.title_img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.rv_bottom:
                // Reset so the record returned by the chooser is appended rather than written over
                // the last edited row.
                mChangePosition = -1;
                Intent intent = new Intent(DrugUntowardShowListActivity.this, ChooseDrugUntowardListActivity.class);
                intent.putParcelableArrayListExtra("druguseinformation_list", mChoosedDrugs);
                intent.putParcelableArrayListExtra("choosed_drugs2", mChoosedDrugs2);
                // The reaction id is forwarded only when this screen has one.
                if (mId != -1)
                    intent.putExtra("reaction_id", mId);
                intent.putExtra("drug_source_type", mSourceType);
                startActivity(intent);
                break;
            case R.id.title_entry:
                // With no reaction id, TYPE4 posts the ArrayList itself while TYPE5 wraps it in a
                // DrugEntity, so the two modes reach EventBus handlers of different event types.
                if (mId == -1) {
                    if (mSourceType == OtherConstants.DRUG_SOURCE_TYPE4) {
                        EventBus.getDefault().post(mChoosedDrugs);
                    } else if (mSourceType == OtherConstants.DRUG_SOURCE_TYPE5) {
                        DrugEntity drugEntity = new DrugEntity();
                        drugEntity.setDrugUseInformations(mChoosedDrugs2);
                        EventBus.getDefault().post(drugEntity);
                    }
                    finish();
                } else {
                    final JsonBean jsonBean = new JsonBean();
                    // Every view change in these callbacks goes through runOnUiThread. Each
                    // outcome hides the loader and re-enables the save text.
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String response) {
                            DrugUntowardShowListActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    rvLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                }
                            });
                            // Only a parsed response with errorCode 0 counts as saved. A null
                            // parse result or a nonzero code both show "保存失败" (save failed), and
                            // the screen stays open.
                            CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                            if (commonNetEntity != null) {
                                int errorCode = commonNetEntity.getErrorCode();
                                if (errorCode == 0) {
                                    DrugUntowardShowListActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showToast("保存成功");
                                            // After a successful save, the same events as the
                                            // offline branch are posted, so listeners see
                                            // identical data in either path.
                                            if (mSourceType == OtherConstants.DRUG_SOURCE_TYPE4) {
                                                EventBus.getDefault().post(mChoosedDrugs);
                                            } else if (mSourceType == OtherConstants.DRUG_SOURCE_TYPE5) {
                                                DrugEntity drugEntity = new DrugEntity();
                                                drugEntity.setDrugUseInformations(mChoosedDrugs2);
                                                EventBus.getDefault().post(drugEntity);
                                            }
                                            finish();
                                        }
                                    });
                                } else {
                                    DrugUntowardShowListActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ivLoading.clearAnimation();
                                            rvLoading.setVisibility(View.GONE);
                                            titleEntry.setClickable(true);
                                            ToastUtil.showToast("保存失败");
                                        }
                                    });
                                }
                            } else {
                                DrugUntowardShowListActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivLoading.clearAnimation();
                                        rvLoading.setVisibility(View.GONE);
                                        titleEntry.setClickable(true);
                                        ToastUtil.showToast("保存失败");
                                    }
                                });
                            }
                        }

                        @Override
                        public void isFailure(String error) {
                            DrugUntowardShowListActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    rvLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                    ToastUtil.showToast("保存失败");
                                }
                            });
                        }
                    });
                    // Blocks repeat saves and shows a spinning loader while the request runs.
                    titleEntry.setClickable(false);
                    rvLoading.setVisibility(View.VISIBLE);
                    CommonUtils.setRotateAnimation(ivLoading);
                    // The request runs on a new thread. TYPE4 refuses an empty list with a toast,
                    // while TYPE5 sends its list even when it is empty.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (mSourceType == OtherConstants.DRUG_SOURCE_TYPE4) {
                                if (mChoosedDrugs.size() <= 0) {
                                    DrugUntowardShowListActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ivLoading.clearAnimation();
                                            rvLoading.setVisibility(View.GONE);
                                            titleEntry.setClickable(true);
                                        }
                                    });
                                    ToastUtil.showToast("怀疑药品不能为空");
                                } else {
                                    // The JsonBean callbacks set above report the result of this
                                    // call.
                                    jsonBean.changeAdverseDrug(getApplicationContext(), mChoosedDrugs);
                                }
                            } else if (mSourceType == OtherConstants.DRUG_SOURCE_TYPE5) {
                                jsonBean.changeAdverseDrug(getApplicationContext(), mChoosedDrugs2);
                            }
                        }
                    }).start();
                }
                break;
        }
    }

    /**
     * While mCanBack is still true, nothing has been received since opening, so the screen closes
     * at once. Otherwise the user must confirm losing unsaved input.
     */
    private void backTips() {
        if (mCanBack == false) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(DrugUntowardShowListActivity.this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            dialog.show();
        } else {
            finish();
        }
    }

    /**
     * The hardware back key follows the same confirmation rule as the title back arrow.
     */
    @Override
    public void onBackPressed() {
        backTips();
    }

    /**
     * greenrobot EventBus delivers this on the main thread, based on the onEventMainThread name.
     * Example in TYPE4 with three rows: mChangePosition 1 replaces row 1 and the count stays at
     * three, while -1 appends and the count becomes four.
     */
    public void onEventMainThread(DrugUseInformation information) {
        mCanBack = false;
        if (mChangePosition == -1) {
            if (mSourceType == OtherConstants.DRUG_SOURCE_TYPE4) {
                mChoosedDrugs.add(information);
            } else if (mSourceType == OtherConstants.DRUG_SOURCE_TYPE5) {
                mChoosedDrugs2.add(information);
            }
        } else {
            if (mSourceType == OtherConstants.DRUG_SOURCE_TYPE4) {
                mChoosedDrugs.set(mChangePosition, information);
            } else if (mSourceType == OtherConstants.DRUG_SOURCE_TYPE5) {
                mChoosedDrugs2.set(mChangePosition, information);
            }
        }
        setAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);          //统计时长
        MobclickAgent.onPageStart("DrugUntowardShowListActivity"); //手动统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the MobclickAgent calls in onResume, which measure time spent on this page.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("DrugUntowardShowListActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the end of onCreate, so no further records reach a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
