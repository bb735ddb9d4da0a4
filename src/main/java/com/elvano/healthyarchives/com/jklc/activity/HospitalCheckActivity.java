/*
 * Shows three sections of check records on one screen: other checks, imaging exams and chemistry
 * (lab) tests. The starting lists come from parcelable intent extras. Each non-empty list gets a
 * RecyclerView whose ListRecyclerAdapterSelfDiagnose is created once and refreshed afterwards.
 * Tapping a section or a row opens DiagnoseListActivity or ImageCheckActivity with the current
 * list. The edits made there come back as EventBus events, which the onEventMainThread overloads
 * apply to the lists in place before refreshing the matching section. The activity registers with
 * the bus after its views are bound and unregisters in onDestroy.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSelfDiagnose;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.GetChemistryCheckUrl;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.ChemistryCheckEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.ImageCheckOtherEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.SelfCheckEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 医院检查：其他检查、影像检查、化验检查
 */
public class HospitalCheckActivity extends BaseActivity {
    /**
     * The three lists are filled and changed only in place (addAll, clear, set, remove), because
     * each adapter keeps a reference to its list. Assigning a new list would leave the adapter
     * showing stale data.
     */
    private ArrayList<BiochemistryAuditing> mChemistryCheckList = new ArrayList<>();//化验检查
    private ArrayList<SelfCheckOther> mDatasCheckOther = new ArrayList<>();//其他检查
    private ArrayList<ImagingExam> mImageCheckList = new ArrayList<>();//影像检查
    private ListRecyclerAdapterSelfDiagnose mAdapterImageCheck;
    private ListRecyclerAdapterSelfDiagnose mAdapterChemistryCheck;
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfCheckOther;
    private int mType;
    /**
     * Value of the "self_diagnose_mt_id" extra. The -1 default marks it absent, and it is
     * forwarded to the editing screens only when set.
     */
    private int mMtId;
    /**
     * Value of the "is_self_medical" extra, passed unchanged to every editing screen.
     */
    private String mStringType;
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.im_check_other)
    ImageView imCheckOther;
    @BindView(R.id.rc_check_other)
    RecyclerView rcCheckOther;
    @BindView(R.id.rv_check_other)
    RelativeLayout rvCheckOther;
    @BindView(R.id.im_image_check)
    ImageView imImageCheck;
    @BindView(R.id.rc_image_check)
    RecyclerView rcImageCheck;
    @BindView(R.id.rv_image_check)
    RelativeLayout rvImageCheck;
    @BindView(R.id.im_chemistry_check)
    ImageView imChemistryCheck;
    @BindView(R.id.rc_chemistry_check)
    RecyclerView rcChemistryCheck;
    @BindView(R.id.rv_chemistry_check)
    RelativeLayout rvChemistryCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any of these extras may be missing and come back null, so each one is copied only after
        // a null check.
        ArrayList<SelfCheckOther> checkOther = getIntent().getParcelableArrayListExtra("self_monitor_other");
        ArrayList<ImagingExam> checkImage = getIntent().getParcelableArrayListExtra("hospital_image_check_s");
        ArrayList<BiochemistryAuditing> checkChemistry = getIntent().getParcelableArrayListExtra("community_chemistry_check_s");

        if (checkOther != null) {
            mDatasCheckOther.addAll(checkOther);
        }
        if (checkImage != null) {
            mImageCheckList.addAll(checkImage);
        }
        if (checkChemistry != null) {
            mChemistryCheckList.addAll(checkChemistry);
        }
        mType = getIntent().getIntExtra("monitor_type", -1);
        mMtId = getIntent().getIntExtra("self_diagnose_mt_id", -1);
        mStringType = getIntent().getStringExtra("is_self_medical");
        // The layout is set here directly because bindLayout returns 0. ButterKnife.bind must
        // follow it, and doBusiness must follow the binding, since it touches the bound views.
        setContentView(R.layout.activity_hospital_check);
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
        // Registering after the views are bound means an event handler never runs against unbound
        // views.
        EventBus.getDefault().register(this);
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
        titleText.setText("检查、检验");
        // An empty section gets no adapter here. Its adapter is created later, when an event first
        // fills the list.
        if (mDatasCheckOther != null && mDatasCheckOther.size() > 0) {
            setSelfMonitorOtherAdapter();
        }
        if (mImageCheckList != null && mImageCheckList.size() > 0) {
            setImageCheckAdapter();
        }
        if (mChemistryCheckList != null && mChemistryCheckList.size() > 0) {
            setChemistryCheckAdapter();
        }
    }

    @OnClick({R.id.rv_chemistry_check, R.id.rv_image_check, R.id.title_img_back, R.id.rv_check_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.rv_check_other:
                goChangeOther();
                break;
            case R.id.rv_image_check:
                goChangeImage();
                break;
            case R.id.rv_chemistry_check:
                goChangeChemistry();
                break;
        }
    }

    private void goChangeOther() {
        Intent intent = new Intent(this, DiagnoseListActivity.class);
        if (mMtId != -1) {
            intent.putExtra("self_diagnose_mt_id", mMtId);
        }
        // The list is sent even when empty, so the target always receives the extra.
        intent.putParcelableArrayListExtra("self_monitor_other", mDatasCheckOther);
        intent.putExtra("monitor_type", OtherConstants.SELF_MONITOR_OTHER);
        intent.putExtra("is_self_medical", mStringType);
        startActivity(intent);
    }

    private void goChangeChemistry() {
        Intent intent2 = new Intent(this, DiagnoseListActivity.class);
        intent2.putParcelableArrayListExtra("community_chemistry_check_s", mChemistryCheckList);
        intent2.putExtra("monitor_type", OtherConstants.COMMUNITY_CHEMISTRY_CHECK);
        intent2.putExtra("is_self_medical", mStringType);
        if (mMtId != -1) {
            intent2.putExtra("self_diagnose_mt_id", mMtId);
        }
        startActivity(intent2);
    }

    private void goChangeImage() {
        Intent imageIntent = new Intent(this, ImageCheckActivity.class);
        // Unlike the other two launchers, this one adds the list extra only when the list is
        // non-empty. The monitor type is a literal 2 rather than a constant.
        imageIntent.putExtra("monitor_type", 2);
        imageIntent.putExtra("is_self_medical", mStringType);
        if (mMtId != -1) {
            imageIntent.putExtra("self_diagnose_mt_id", mMtId);
        }
        if (mImageCheckList.size() > 0) {
            imageIntent.putParcelableArrayListExtra("hospital_image_check_s", mImageCheckList);
        }
        startActivity(imageIntent);
    }

    /**
     * 影像检查 医院 病历存档 其他检查  点击保存的过程中   直接传list
     *
     * @param entity list
     */
    public void onEventMainThread(ImageCheckOtherEntity entity) {
        // This handler replaces every exam_type 5 entry with the incoming list. For example, with
        // [type1, type5, type5] and two incoming items, both type5 entries are removed and the two
        // items appended, giving [type1, a, b]. A null list changes nothing but still refreshes
        // the section.
        ArrayList<ImagingExam> list = entity.getList();
        if (list != null && list.size() > 0) {
            // The loop runs backwards so that removing an element does not shift the indexes still
            // to be visited.
            for (int i = mImageCheckList.size() - 1; i >= 0; i--) {
                if (mImageCheckList.get(i).getExam_type() == 5) {
                    mImageCheckList.remove(i);
                }
            }
            mImageCheckList.addAll(list);
        } else if (list != null && list.size() == 0) {
            for (int i = mImageCheckList.size() - 1; i >= 0; i--) {
                if (mImageCheckList.get(i).getExam_type() == 5) {
                    mImageCheckList.remove(i);
                }
            }
        }
        if (mImageCheckList.size() > 0) {
            setImageCheckAdapter();
        } else {
            rcImageCheck.setVisibility(View.GONE);
        }

    }

    private void setImageCheckAdapter() {
        rcImageCheck.setVisibility(View.VISIBLE);
        // The adapter and its listeners are built on the first call only. Later calls just notify
        // the adapter, which works because it holds mImageCheckList itself.
        if (mAdapterImageCheck == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            rcImageCheck.setLayoutManager(linearLayoutManager);
            mAdapterImageCheck = new ListRecyclerAdapterSelfDiagnose(mImageCheckList, OtherConstants.HOSPITAL_IMAGE_CHECK_OTHER, this.getResources(), getApplicationContext());
            rcImageCheck.setAdapter(mAdapterImageCheck);
            mAdapterImageCheck.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, int position) {
                    goChangeImage();
                }

                @Override
                public void onItemLongClicked(Object object, int position) {

                }
            });
            mAdapterImageCheck.addOnImageClickedListener(new ListRecyclerAdapterSelfDiagnose.onImageClickedListener() {
                @Override
                public void onImageClicked(Object object, int position) {
                    ImagingExam imagingExam = (ImagingExam) object;
                    String exam_image = imagingExam.getExam_image();
                    // The exam_image string is turned into the picture list for ShowBigPicPhoto,
                    // together with the tapped position.
                    ArrayList<String> strings = CommonUtils.dealWithPics(exam_image);
                    Intent picintent = new Intent(HospitalCheckActivity.this, ShowBigPicPhoto.class);
                    picintent.putStringArrayListExtra("medical_pic_big", strings);
                    picintent.putExtra("medical_pic_big_position", position);
                    startActivity(picintent);
                }
            });
        } else {
            mAdapterImageCheck.notifyDataSetChanged();
        }
    }

    /**
     * 影像列表内操作   单个数据更新
     *
     * @param entity imagingExam
     */
    public void onEventMainThread(ImagingExam entity) {
        // Updates a single imaging entry, keyed by exam_type. Events for exam_type 5 are ignored
        // here, because those entries come as a list through ImageCheckOtherEntity.
        int exam_type = entity.getExam_type();
        int positon = -1;
        if (exam_type != 5) {
            // An empty entity deletes the first entry with the same exam_type. The break right
            // after the removal is required, because continuing the for-each loop after a remove
            // would throw ConcurrentModificationException.
            if (entity.isEmpty()) {//添加的过程中为空时需要 删除原数据
                for (ImagingExam imagingExam : mImageCheckList) {
                    int exam_type1 = imagingExam.getExam_type();
                    if (exam_type == exam_type1) {//找到了要删除的数据
                        mImageCheckList.remove(imagingExam);
                        break;
                    }
                }
            } else {//非空时  data 传回的是修改和添加的值
                // A non-empty entity replaces the first entry of the same exam_type at its index,
                // or is appended if there is none. For example, with [type1, type3], a type3
                // entity replaces index 1, while a type4 entity becomes index 2.
                for (int i = 0; i < mImageCheckList.size(); i++) {
                    int exam_type1 = mImageCheckList.get(i).getExam_type();
                    if (exam_type == exam_type1) {//找到了替换数据
                        positon = i;
                        mImageCheckList.set(i, entity);
                        break;
                    }
                }
                if (positon == -1) {//没有找到
                    mImageCheckList.add(entity);
                }
            }
            if (mImageCheckList.size() > 0) {
                setImageCheckAdapter();
            } else {
                rcImageCheck.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 化验检查的保存
     *
     * @param entity 包含list
     */
    public void onEventMainThread(ChemistryCheckEntity entity) {
        // Chemistry results are replaced as a whole. A null or empty list clears the section and
        // hides it.
        ArrayList<BiochemistryAuditing> list = entity.getList();
        if (list != null && list.size() > 0) {
            mChemistryCheckList.clear();
            mChemistryCheckList.addAll(list);
            setChemistryCheckAdapter();
        } else {
            mChemistryCheckList.clear();
            rcChemistryCheck.setVisibility(View.GONE);
        }
    }

    private void setChemistryCheckAdapter() {
        rcChemistryCheck.setVisibility(View.VISIBLE);
        // As with the image section, the adapter is created once and later only notified. Its
        // listeners are attached only at creation.
        if (mAdapterChemistryCheck == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            rcChemistryCheck.setLayoutManager(linearLayoutManager);
            mAdapterChemistryCheck = new ListRecyclerAdapterSelfDiagnose(mChemistryCheckList, OtherConstants.COMMUNITY_CHEMISTRY_CHECK, this.getResources(), getApplicationContext());
            rcChemistryCheck.setAdapter(mAdapterChemistryCheck);
            mAdapterChemistryCheck.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, int position) {
                    goChangeChemistry();
                }

                @Override
                public void onItemLongClicked(Object object, int position) {
                }
            });
            // Each tap on a row's check control sends that row's name, value and unit to
            // checkChemistryCheckResult, with a fresh JsonBean for every tap. The second argument
            // is passed as null.
            mAdapterChemistryCheck.addCheckChemistryCheckListener((object, position) -> {//数据的判定
                BiochemistryAuditing biochemistryAuditing = (BiochemistryAuditing) object;
                String name = biochemistryAuditing.getName();
                String unit = biochemistryAuditing.getUnit();
                String value = biochemistryAuditing.getValue();
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        // A reply that parses to null is treated as having no URL.
                        GetChemistryCheckUrl checkUrl = GsonUtil.parseJsonToBean(response, GetChemistryCheckUrl.class);
                        // A popup opens only when the reply yields a non-empty URL. Failures are
                        // ignored.
                        String url = checkUrl == null ? null : checkUrl.getUrl();
                        if (!TextUtils.isEmpty(url)) {
                            CommonUtils.showPopWindow(url, HospitalCheckActivity.this, R.layout.activity_hospital_check);
                        }
                    }

                    @Override
                    public void isFailure(String error) {
                    }
                });
                jsonBean.checkChemistryCheckResult(getApplicationContext(), name, null, value, unit);

            });
        } else {
            mAdapterChemistryCheck.notifyDataSetChanged();
        }
    }

    /**
     * A null list leaves the existing other-check entries as they are; an empty list clears them.
     */
    public void onEventMainThread(SelfCheckEntity entity) {
        ArrayList<SelfCheckOther> list = entity.getList();
        if (list != null) {
            mDatasCheckOther.clear();
            mDatasCheckOther.addAll(list);
            setSelfMonitorOtherAdapter();
        }
    }

    private void setSelfMonitorOtherAdapter() {
        // Unlike the other two setters, this one also hides its section when the list is empty,
        // since SelfCheckEntity can deliver an empty list.
        if (mDatasCheckOther.size() > 0) {
            rcCheckOther.setVisibility(View.VISIBLE);
        } else {
            rcCheckOther.setVisibility(View.GONE);
        }
        if (mAdapterSelfCheckOther == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            rcCheckOther.setLayoutManager(linearLayoutManager);
            mAdapterSelfCheckOther = new ListRecyclerAdapterSelfDiagnose(mDatasCheckOther, OtherConstants.SELF_MONITOR_OTHER, this.getResources(), getApplicationContext());
            rcCheckOther.setAdapter(mAdapterSelfCheckOther);
            mAdapterSelfCheckOther.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, int position) {
                    goChangeOther();
                }

                @Override
                public void onItemLongClicked(Object object, int position) {

                }
            });
        } else {
            mAdapterSelfCheckOther.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate, so the bus stops delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported under the same name on resume and pause, so each visit
        // is recorded as one page view.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("HospitalCheckActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("HospitalCheckActivity");
    }
}
