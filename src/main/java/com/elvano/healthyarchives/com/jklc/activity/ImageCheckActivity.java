/*
 * Shows the imaging exams of one medical record and lets the user open an editor for each exam
 * type or delete it. onCreate reads the exam list from the intent and sorts it into one entry for
 * each of types 1 to 4 and a list for type 5. doBusiness then draws each section through
 * setCommonData or setImageCheckAdapter. mImageCheckListAll holds every exam and is passed to each
 * editor. Edits come back as EventBus events handled by the two onEventMainThread methods. A
 * delete changes either the local lists alone or the server record, then postImageCheckList hides
 * the section and posts an empty-marker event.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.GrideRecyclerAdapterLoad;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSelfDiagnose;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.MyMedicalEntity.ImagingExaminationV2;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.ImageCheckOtherEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Each of the five sections has the same parts: a header row, a delete icon, a content block with
 * a date and a result, and an image grid. The "other" section is a plain list instead. The delete
 * icon's visibility is the section's only "has data" flag, and onViewClicked reads it.
 */
public class ImageCheckActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.ns)
    NestedScrollView ns;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;

    @BindView(R.id.rv_x)
    RelativeLayout rvX;
    @BindView(R.id.rc_x)
    RecyclerView rcX;
    @BindView(R.id.tv_date_x)
    TextView tvDateX;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_result_x)
    TextView tvResultX;
    @BindView(R.id.iv_x)
    ImageView ivX;
    @BindView(R.id.ll_x)
    LinearLayout llX;
    @BindView(R.id.rv_date)
    RelativeLayout rvDate;

    @BindView(R.id.rv_CT)
    RelativeLayout rvCT;
    @BindView(R.id.rc_CT)
    RecyclerView rcCT;
    @BindView(R.id.tv_date_CT)
    TextView tvDateCT;
    @BindView(R.id.tv_name1_CT)
    TextView tvName1CT;
    @BindView(R.id.tv_result_CT)
    TextView tvResultCT;
    @BindView(R.id.iv_CT)
    ImageView ivCT;
    @BindView(R.id.ll_CT)
    LinearLayout llCT;
    @BindView(R.id.rv_date_CT)
    RelativeLayout rvDateCT;

    @BindView(R.id.rv_NMR)
    RelativeLayout rvNMR;
    @BindView(R.id.rc_NMR)
    RecyclerView rcNMR;
    @BindView(R.id.tv_date_NMR)
    TextView tvDateNMR;
    @BindView(R.id.tv_name1_NMR)
    TextView tvName1NMR;
    @BindView(R.id.tv_result_NMR)
    TextView tvResultNMR;
    @BindView(R.id.iv_NMR)
    ImageView ivNMR;
    @BindView(R.id.ll_NMR)
    LinearLayout llNMR;
    @BindView(R.id.rv_date_NMR)
    RelativeLayout rvDateNMR;

    @BindView(R.id.rv_B_ultrasound)
    RelativeLayout rvBUltrasound;
    @BindView(R.id.rc_B_ultrasound)
    RecyclerView rcBUltrasound;
    @BindView(R.id.tv_date_B)
    TextView tvDateB;
    @BindView(R.id.tv_name1_B)
    TextView tvName1B;
    @BindView(R.id.tv_result_B)
    TextView tvResultB;
    @BindView(R.id.iv_B_ultrasound)
    ImageView ivBUltrasound;
    @BindView(R.id.ll_B)
    LinearLayout llB;
    @BindView(R.id.rv_date_B)
    RelativeLayout rvDateB;

    @BindView(R.id.rv_other)
    RelativeLayout rvOther;
    @BindView(R.id.rc_other)
    RecyclerView rcOther;
    @BindView(R.id.iv_other)
    ImageView ivOther;

    private ImagingExaminationV2 mImagingExaminationV2;
    /**
     * Each grid adapter is created lazily the first time its type has images, and it is bound to
     * the matching mImageList* list. Those lists are only ever cleared and refilled in place, so
     * notifyDataSetChanged is enough to refresh the grid.
     */
    private GrideRecyclerAdapterLoad mXAdapter,mCTAdapter,mNMRAdapter,mBAdapter;
    /**
     * Holds every exam of the record, in any order and of any type. It is given to every editor,
     * and deleteImageListFromNet filters it to build the list saved to the server. It is replaced
     * by the intent's list in onCreate, so code that needs it must run after that.
     */
    private ArrayList<ImagingExam> mImageCheckListAll=new ArrayList<>();
    private ArrayList<ImagingExam> mImageCheckListX=new ArrayList<>();
    private ArrayList<ImagingExam> mImageCheckListCT=new ArrayList<>();
    private ArrayList<ImagingExam> mImageCheckListNMR=new ArrayList<>();
    private ArrayList<ImagingExam> mImageCheckListB=new ArrayList<>();
    /**
     * Holds the type-5 entries. mAdapterImageCheck keeps this same instance, so it is always
     * cleared and refilled rather than reassigned.
     */
    private ArrayList<ImagingExam> mImageCheckListOther=new ArrayList<>();
    private ArrayList<String> mImageListX=new ArrayList<>();
    private ArrayList<String> mImageListCT=new ArrayList<>();
    private ArrayList<String> mImageListNMR=new ArrayList<>();
    private ArrayList<String> mImageListB=new ArrayList<>();
    /**
     * mMtId is -1 when no server record id was passed. In that case deletes only touch the local
     * lists, and editors get no id extra. Any other value makes deletes save to the server under
     * that id.
     */
    private int mType,mMtId;
    private boolean uploadMedicalExaminationReportActivityMark;
    /**
     * Decides which server save call deleteImageListFromNet makes, and is passed on unchanged to
     * every editor.
     */
    private String mStringType;
    private ListRecyclerAdapterSelfDiagnose mAdapterImageCheck;
    /**
     * Holds the current entry for types 1 to 4, or null when that type has none. setCommonData
     * replaces them as edits arrive, and the goChange* methods hand them to the editor.
     */
    private ImagingExam mImageX=null,mImageCT=null,mImageNMR=null,mImageB=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All inputs are read from intent extras before the layout is inflated. A missing int
        // extra falls back to -1.
        mImagingExaminationV2 = (ImagingExaminationV2) getIntent().getParcelableExtra("qc_biochemical_test");
        uploadMedicalExaminationReportActivityMark = getIntent().getBooleanExtra("UploadMedicalExaminationReportActivityMark", false);
        mType = getIntent().getIntExtra("monitor_type", -1);
        mMtId = getIntent().getIntExtra("self_diagnose_mt_id", -1);
        mStringType = getIntent().getStringExtra("is_self_medical");
        // A null or empty list is replaced by a new empty list, so that later add, remove and set
        // calls always have a list to work on.
        mImageCheckListAll=getIntent().getParcelableArrayListExtra("hospital_image_check_s");
        if(mImageCheckListAll==null||mImageCheckListAll.size()<=0){
            mImageCheckListAll=new ArrayList<>();
        }else{
            // exam types: 1 X-ray, 2 CT, 3 NMR, 4 B-ultrasound, 5 other
            for(ImagingExam imagingExam:mImageCheckListAll){
                // If several entries share a type from 1 to 4, the last one in the list wins. Any
                // type outside 1 to 5 is kept in mImageCheckListAll only and shown nowhere.
                int exam_type=imagingExam.getExam_type();
                if(exam_type==1){
                    mImageX=imagingExam;
                }else if(exam_type==2){
                    mImageCT=imagingExam;
                }else if(exam_type==3){
                    mImageNMR=imagingExam;
                }else if(exam_type==4){
                    mImageB=imagingExam;
                }else if(exam_type==5){
                    mImageCheckListOther.add(imagingExam);
                }
            }
        }
        // The layout must be inflated and bound before doBusiness, because doBusiness writes to
        // the bound views right away.
        setContentView(R.layout.activity_image_check);
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
        // Registration comes after the first render. Events posted while this activity is alive
        // reach the onEventMainThread methods, and onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        // The layout is set directly in onCreate through setContentView, not through this hook.
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

        titleText.setText("影像学检查");

        // Each present entry goes through setCommonData. That call finds the entry's own slot in
        // mImageCheckListAll and writes it back there, so the list is unchanged. It also shows the
        // section and builds the grid if the entry has images.
        if(mImageB!=null){
            setCommonData(mImageB);
        }
        if(mImageNMR!=null){
            setCommonData(mImageNMR);
        }
        if(mImageCT!=null){
            setCommonData(mImageCT);
        }
        if(mImageX!=null){
            setCommonData(mImageX);
        }
        // The "other" section is built only when at least one type-5 entry arrived. Otherwise it
        // stays in its layout state.
        if(mImageCheckListOther!=null&&mImageCheckListOther.size()>0){
            setImageCheckAdapter();
        }

    }

    @OnClick({R.id.rv_other, R.id.title_img_back, R.id.rv_x, R.id.ll_x, R.id.rv_CT, R.id.ll_CT, R.id.rv_NMR, R.id.ll_NMR, R.id.rv_B_ultrasound, R.id.ll_B})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.rv_other:
                // A visible delete icon means the section has data, so tapping the header asks to
                // delete everything in it. A hidden icon means it is empty, so tapping opens the
                // list editor for adding.
                if(ivOther.getVisibility()==View.VISIBLE){
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除所有其他检查吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // With no server record, removes every type-5 entry from the full list
                            // here. The "other" list is then cleared in place, because the adapter
                            // holds this same list instance.
                            if(mMtId==-1){
                                for (ImagingExam imagingExam1:mImageCheckListOther){
                                    int exam_type=imagingExam1.getExam_type();
                                    if(exam_type==5){
                                        mImageCheckListAll.remove(imagingExam1);
                                    }
                                }
                                mImageCheckListOther.clear();
                            }
                            // Both branches finish with the section hidden. In the local branch
                            // postImageCheckList runs at once. In the server branch it runs from
                            // deleteImageListFromNet only once the save succeeds.
                            if(mMtId==-1){
                                postImageCheckList(5);
                            }else{
                                deleteImageListFromNet(5);
                            }
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                }else{
                    goChangeOther();
                }

                break;
            case R.id.rv_x:
                // A visible X-ray delete icon means an entry exists, so confirm and delete it.
                // Otherwise the header opens the editor with no entry to change.
                if(ivX.getVisibility()==View.VISIBLE){
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除"+"X光"+"吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // Removes only the first type-1 entry. The break ends the loop right
                            // after the removal. For example, [t2, t1, t5] becomes [t2, t5].
                            if(mMtId==-1){
                                for (ImagingExam imagingExam1:mImageCheckListAll){
                                    int exam_type=imagingExam1.getExam_type();
                                    if(exam_type==1){
                                        mImageCheckListAll.remove(imagingExam1);
                                        break;
                                    }
                                }
                            }

                            if(mMtId==-1){
                                postImageCheckList(1);
                            }else{
                                deleteImageListFromNet(1);
                            }
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                }else{
                    goChangeX();
                }
                break;
            // Tapping the content block always opens the editor, whether or not there is data.
            case R.id.ll_x:
                goChangeX();
                break;
            case R.id.rv_CT:
                if(ivCT.getVisibility()==View.VISIBLE){
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除CT吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // Same local removal for the first type-2 entry. The server path
                            // filters its own copy of the list instead.
                            if(mMtId==-1){
                                for (ImagingExam imagingExam1:mImageCheckListAll){
                                    int exam_type=imagingExam1.getExam_type();
                                    if(exam_type==2){
                                        mImageCheckListAll.remove(imagingExam1);
                                        break;
                                    }
                                }
                            }

                            if(mMtId==-1){
                                postImageCheckList(2);
                            }else{
                                deleteImageListFromNet(2);
                            }

                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                }else{
                    goChangeCT();
                }
                break;
            case R.id.ll_CT:
                goChangeCT();
                break;
            case R.id.rv_NMR:
                if(ivNMR.getVisibility()==View.VISIBLE){
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除核磁吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // Removes the first type-3 entry when there is no server record.
                            // Otherwise the list stays as it is until the server confirms.
                            if(mMtId==-1){
                                for (ImagingExam imagingExam1:mImageCheckListAll){
                                    int exam_type=imagingExam1.getExam_type();
                                    if(exam_type==3){
                                        mImageCheckListAll.remove(imagingExam1);
                                        break;
                                    }
                                }
                            }
                            if(mMtId==-1){
                                postImageCheckList(3);
                            }else{
                                deleteImageListFromNet(3);
                            }

                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                }else{
                    goChangeNMR();
                }
                break;
            case R.id.ll_NMR:
                goChangeNMR();
                break;
            case R.id.rv_B_ultrasound:
                if(ivBUltrasound.getVisibility()==View.VISIBLE){
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除B超吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // Removes the first type-4 entry locally. The break ends the loop
                            // right after the removal.
                            if(mMtId==-1){
                                for (ImagingExam imagingExam1:mImageCheckListAll){
                                    int exam_type=imagingExam1.getExam_type();
                                    if(exam_type==4){
                                        mImageCheckListAll.remove(imagingExam1);
                                        break;
                                    }
                                }
                            }
                            if(mMtId==-1){
                                postImageCheckList(4);

                            }else{
                                deleteImageListFromNet(4);
                            }

                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                }else{
                    goChangeB();
                }
                break;
            case R.id.ll_B:
                goChangeB();
                break;
        }
    }

    /**
     * Deletes by saving mImageCheckListAll without the entries of this type to the record mMtId.
     * The local lists drop those entries, and the hidden section and the posted event follow, only
     * after the server replies with errorCode 0.
     */
    private void deleteImageListFromNet(final int type) {
        // remainingList is built before the request and is what gets saved. For example, with type
        // 2 and [t1, t2, t5, t5] it becomes [t1, t5, t5]. All type-5 entries go at once, because
        // the filter matches every entry of the type.
        final ArrayList<ImagingExam> remainingList = new ArrayList<>();
        for (ImagingExam imagingExam : mImageCheckListAll) {
            if (imagingExam.getExam_type() != type) {
                remainingList.add(imagingExam);
            }
        }
        final JsonBean jsonBean = new JsonBean();
        // The callbacks may arrive off the main thread, since the request is made on the thread
        // started below. Every view change and list change is therefore wrapped in runOnUiThread.
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The loading overlay is hidden and the save button enabled as soon as any
                        // response arrives, before the body is parsed.
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                    }
                });
                // A body that parses to null, or that has a non-zero errorCode, counts as a
                // failure. It leaves every list and view unchanged and only shows a toast.
                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                if (commonNetEntity != null) {
                    int errorCode = commonNetEntity.getErrorCode();
                    if (errorCode == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // mImageCheckListAll is refilled in place from the saved list, so
                                // it matches what the server now holds. The "other" list is
                                // cleared only for type 5, because other types have no entries in
                                // it.
                                mImageCheckListAll.clear();
                                mImageCheckListAll.addAll(remainingList);
                                if(type==5){
                                    mImageCheckListOther.clear();
                                }
                                postImageCheckList(type);
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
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
                    runOnUiThread(new Runnable() {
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
                runOnUiThread(new Runnable() {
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
        // The save button is disabled and a spinning overlay shown while the request runs. Every
        // callback path above restores them.
        titleEntry.setClickable(false);
        ivLoading.setVisibility(View.VISIBLE);
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        new Thread(new Runnable() {
            public void run() {
                // mStringType picks the save call. A clinic record and an in-hospital record use
                // different requests, but both get the same id and remaining list.
                if(TextUtils.equals("is_hospital_clinic",mStringType)){
                    jsonBean.saveHospitalClinic13(getApplicationContext(),mMtId,remainingList);
                }else if(TextUtils.equals("is_in_hospital",mStringType)){
                    jsonBean.saveInHospital19(getApplicationContext(),mMtId,remainingList);
                }
            }
        }).start();
    }

    /**
     * Hides the delete icon and content block for the type, or the list for type 5. It then posts
     * an empty-marker event. This activity is also registered, so it receives the marker itself.
     * setCommonData skips a marker because isEmpty is true. The type-5 post carries the list just
     * cleared, and the handler below ignores an empty list.
     */
    private void postImageCheckList(int type) {
        if(type==1){
            ivX.setVisibility(View.GONE);
            llX.setVisibility(View.GONE);
            // A new ImagingExam with only the type set and isEmpty true tells subscribers that
            // this type was removed.
            ImagingExam imagingExam=new ImagingExam();
            imagingExam.setExam_type(1);
            imagingExam.setEmpty(true);
            EventBus.getDefault().post(imagingExam);
        }else if(type==2){
            ivCT.setVisibility(View.GONE);
            llCT.setVisibility(View.GONE);
            ImagingExam imagingExam=new ImagingExam();
            imagingExam.setExam_type(2);
            imagingExam.setEmpty(true);
            EventBus.getDefault().post(imagingExam);
        }else if(type==3){
            ivNMR.setVisibility(View.GONE);
            llNMR.setVisibility(View.GONE);
            ImagingExam imagingExam=new ImagingExam();
            imagingExam.setExam_type(3);
            imagingExam.setEmpty(true);
            EventBus.getDefault().post(imagingExam);
        }else if(type==4){
            ivBUltrasound.setVisibility(View.GONE);
            llB.setVisibility(View.GONE);
            ImagingExam imagingExam=new ImagingExam();
            imagingExam.setExam_type(4);
            imagingExam.setEmpty(true);
            EventBus.getDefault().post(imagingExam);
        }else if(type==5){
            ivOther.setVisibility(View.GONE);
            rcOther.setVisibility(View.GONE);
            // The event carries the live mImageCheckListOther instance, which every delete path
            // has already cleared.
            ImageCheckOtherEntity nutritionListEntity=new ImageCheckOtherEntity();
            nutritionListEntity.setList(mImageCheckListOther);
            EventBus.getDefault().post(nutritionListEntity);
        }

    }


    /**
     * Opens AddXCheckActivity in X-ray mode. It passes the record kind, the record id only when
     * one exists, the current X-ray entry only when present, and the full exam list.
     */
    private void goChangeX(){
        Intent intent123 = new Intent(this, AddXCheckActivity.class);
        intent123.putExtra("monitor_type", OtherConstants.HOSPITAL_IMAGE_CHECK_X);
        intent123.putExtra("is_self_medical", mStringType);
        if (mMtId != -1) {
            intent123.putExtra("self_diagnose_mt_id", mMtId);
        }
        if(mImageX!=null){
            intent123.putExtra("change_monitor",mImageX);
        }
        intent123.putParcelableArrayListExtra("hospital_image_check_s_all",mImageCheckListAll);
        startActivity(intent123);
    }
    /**
     * The same editor opened in CT mode, with the current CT entry when there is one.
     */
    private void goChangeCT(){
        Intent intent123 = new Intent(this, AddXCheckActivity.class);
            intent123.putExtra("monitor_type", OtherConstants.HOSPITAL_IMAGE_CHECK_CT);
        intent123.putExtra("is_self_medical", mStringType);
        if (mMtId != -1) {
            intent123.putExtra("self_diagnose_mt_id", mMtId);
        }
        if(mImageCT!=null){
            intent123.putExtra("change_monitor",mImageCT);
        }
        intent123.putParcelableArrayListExtra("hospital_image_check_s_all",mImageCheckListAll);
        startActivity(intent123);
    }
    /**
     * The same editor opened in NMR mode, with the current NMR entry when there is one.
     */
    private void goChangeNMR(){
        Intent intent123 = new Intent(this, AddXCheckActivity.class);
        intent123.putExtra("monitor_type", OtherConstants.HOSPITAL_IMAGE_CHECK_NMR);
        intent123.putExtra("is_self_medical", mStringType);
        if (mMtId != -1) {
            intent123.putExtra("self_diagnose_mt_id", mMtId);
        }
        if(mImageNMR!=null){
            intent123.putExtra("change_monitor",mImageNMR);
        }
        intent123.putParcelableArrayListExtra("hospital_image_check_s_all",mImageCheckListAll);
        startActivity(intent123);
    }
    /**
     * The same editor opened in B-ultrasound mode, with the current B-ultrasound entry when there
     * is one.
     */
    private void goChangeB(){
        Intent intent123 = new Intent(this, AddXCheckActivity.class);
        intent123.putExtra("monitor_type", OtherConstants.HOSPITAL_IMAGE_CHECK_B_ULTRASONIC);
        intent123.putExtra("is_self_medical", mStringType);
        if (mMtId != -1) {
            intent123.putExtra("self_diagnose_mt_id", mMtId);
        }
        if(mImageB!=null){
            intent123.putExtra("change_monitor",mImageB);
        }
        intent123.putParcelableArrayListExtra("hospital_image_check_s_all",mImageCheckListAll);
        startActivity(intent123);
    }

    /**
     * Opens the list editor for type-5 exams. The current list is attached only when it is
     * non-empty, so the editor sees no extra at all rather than an empty list.
     */
    private void goChangeOther(){
        Intent intent = new Intent(this, DiagnoseListActivity.class);
        intent.putExtra("monitor_type",OtherConstants.HOSPITAL_IMAGE_CHECK_OTHER);
        intent.putExtra("is_self_medical", mStringType);
        if (mMtId != -1) {
            intent.putExtra("self_diagnose_mt_id", mMtId);
        }
        if(mImageCheckListOther.size()>0){
            intent.putParcelableArrayListExtra("hospital_image_check_s",mImageCheckListOther);
        }
        intent.putParcelableArrayListExtra("hospital_image_check_s_all",mImageCheckListAll);
        startActivity(intent);
    }

    /**
     * Receives the full new set of type-5 entries. A null or empty list changes nothing. Otherwise
     * every type-5 entry in mImageCheckListAll is replaced by the new list. For example, All [t1,
     * t5a, t5b] with new list [t5c] becomes [t1, t5c], and Other becomes [t5c].
     */
    public void onEventMainThread(ImageCheckOtherEntity entity) {
        ArrayList<ImagingExam> list=entity.getList();
        if(list!=null&&list.size()>0){
            mImageCheckListOther.clear();
            mImageCheckListOther.addAll(list);
            // An Iterator is used so entries can be removed while the list is being walked.
            Iterator<ImagingExam> iterator=mImageCheckListAll.iterator();
            while (iterator.hasNext()){
                if(iterator.next().getExam_type()==5){
                    iterator.remove();
                }
            }
            mImageCheckListAll.addAll(list);
        }
        if(mImageCheckListOther.size()>0){
            setImageCheckAdapter();
        }
    }

    /**
     * Shows the list and its delete icon. The adapter is created on the first call and holds
     * mImageCheckListOther itself, so later calls only need notifyDataSetChanged after that list
     * has been refilled.
     */
    private void setImageCheckAdapter(){
        rcOther.setVisibility(View.VISIBLE);
        ivOther.setVisibility(View.VISIBLE);
        if(mAdapterImageCheck ==null){
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getApplicationContext());
            rcOther.setLayoutManager(linearLayoutManager);
            mAdapterImageCheck =new ListRecyclerAdapterSelfDiagnose(mImageCheckListOther,OtherConstants.HOSPITAL_IMAGE_CHECK_OTHER,getResources(),getApplicationContext());
            rcOther.setAdapter(mAdapterImageCheck);
            mAdapterImageCheck.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, int position) {
                    // A tap on any row opens the whole list editor. The position is not used.
                    goChangeOther();
                }

                @Override
                public void onItemLongClicked(Object object, int position) {

                }
            });
        }else{
            mAdapterImageCheck.notifyDataSetChanged();
        }
    }

    /**
     * Handles both edited entries and the empty markers that postImageCheckList posts.
     */
    public void onEventMainThread(ImagingExam entity) {
       setCommonData(entity);
    }

    /**
     * Writes a non-empty entry of types 1 to 4 into mImageCheckListAll and shows it. The first
     * entry of the same type is replaced in place, and if there is none the entry is appended. For
     * example, [t2, t5] with a type-1 entry becomes [t2, t5, t1], while a type-2 entry replaces
     * index 0.
     */
    private void setCommonData(ImagingExam entity){
        int exam_type=entity.getExam_type();
        int positon=-1;
        // Type-5 entries and empty markers are ignored here. The "other" list is managed only
        // through ImageCheckOtherEntity.
        if(exam_type!=5){
            boolean isEmpty=entity.isEmpty();
            if(!isEmpty){
                for(int i = 0; i < mImageCheckListAll.size(); i++){
                    int exam_type1 =mImageCheckListAll.get(i).getExam_type();
                    if(exam_type==exam_type1){
                        positon=i;
                        mImageCheckListAll.set(i,entity);
                        break;
                    }
                }
                if(positon==-1){
                    mImageCheckListAll.add(entity);
                }
                String exam_date=entity.getExam_date();
                String exam_result=entity.getExam_result();
                String exam_image=entity.getExam_image();
                // Each branch shows the delete icon and content block, stores the entry as the
                // current one for its type, and sets date and result text. The grid is touched
                // only when exam_image is non-empty. Otherwise the grid and its image list keep
                // what they held before.
                if(exam_type==1){
                    setX(entity, exam_date, exam_result, exam_image);
                } else if(exam_type==2){
                    ivCT.setVisibility(View.VISIBLE);
                    mImageCT=entity;
                    llCT.setVisibility(View.VISIBLE);
                    tvResultCT.setText(exam_result);
                    tvDateCT.setText(exam_date);
                    if(!TextUtils.isEmpty(exam_image)){
                        // The image string is turned into the list the grid shows. The list is
                        // refilled in place because the adapter holds that same instance.
                        ArrayList<String> strings=CommonUtils.dealWithPics(exam_image);
                        mImageListCT.clear();
                        mImageListCT.addAll(strings);
                        if(mCTAdapter==null){
                            // A three-column grid. The layout manager and the visibility are set
                            // only when the adapter is first created.
                            GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
                            rcCT.setLayoutManager(gridLayoutManager);
                            rcCT.setVisibility(View.VISIBLE);
                            mCTAdapter=new GrideRecyclerAdapterLoad(mImageListCT,getResources(),OtherConstants.HOSPITAL_IMAGE_CHECK_PIC);
                            rcCT.setAdapter(mCTAdapter);
                            mCTAdapter.addOnRecyclerItemClickListener(new GrideRecyclerAdapterLoad.OnRecyclerItemClickListener() {
                                @Override
                                public void onClicked(View v, int position) {
                                    // Tapping any picture opens the CT editor. onDeleteClicked
                                    // does nothing here, so pictures cannot be removed from this
                                    // screen.
                                    goChangeCT();
                                }

                                @Override
                                public void onDeleteClicked(View v, int position) {

                                }
                            });
                        }else{
                            mCTAdapter.notifyDataSetChanged();
                        }
                    }
                }else if(exam_type==3){
                    ivNMR.setVisibility(View.VISIBLE);
                    // Stores the entry so that a later goChangeNMR passes this latest version to
                    // the editor.
                    mImageNMR=entity;
                    llNMR.setVisibility(View.VISIBLE);
                    tvResultNMR.setText(exam_result);
                    tvDateNMR.setText(exam_date);
                    if(!TextUtils.isEmpty(exam_image)){
                        ArrayList<String> strings=CommonUtils.dealWithPics(exam_image);
                        mImageListNMR.clear();
                        mImageListNMR.addAll(strings);
                        if(mNMRAdapter==null){
                            GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
                            rcNMR.setLayoutManager(gridLayoutManager);
                            rcNMR.setVisibility(View.VISIBLE);
                            mNMRAdapter=new GrideRecyclerAdapterLoad(mImageListNMR,getResources(),OtherConstants.HOSPITAL_IMAGE_CHECK_PIC);
                            rcNMR.setAdapter(mNMRAdapter);
                            mNMRAdapter.addOnRecyclerItemClickListener(new GrideRecyclerAdapterLoad.OnRecyclerItemClickListener() {
                                @Override
                                public void onClicked(View v, int position) {
                                    goChangeNMR();
                                }

                                @Override
                                public void onDeleteClicked(View v, int position) {

                                }
                            });
                        }else{
                            mNMRAdapter.notifyDataSetChanged();
                        }
                    }
                }else if(exam_type==4){
                    ivBUltrasound.setVisibility(View.VISIBLE);
                    // Stores the entry so that a later goChangeB passes this latest version to the
                    // editor.
                    mImageB=entity;
                    llB.setVisibility(View.VISIBLE);
                    tvResultB.setText(exam_result);
                    tvDateB.setText(exam_date);
                    if(!TextUtils.isEmpty(exam_image)){
                        ArrayList<String> strings=CommonUtils.dealWithPics(exam_image);
                        mImageListB.clear();
                        mImageListB.addAll(strings);
                        if(mBAdapter==null){
                            GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
                            rcBUltrasound.setLayoutManager(gridLayoutManager);
                            rcBUltrasound.setVisibility(View.VISIBLE);
                            mBAdapter=new GrideRecyclerAdapterLoad(mImageListB,getResources(),OtherConstants.HOSPITAL_IMAGE_CHECK_PIC);
                            rcBUltrasound.setAdapter(mBAdapter);
                            mBAdapter.addOnRecyclerItemClickListener(new GrideRecyclerAdapterLoad.OnRecyclerItemClickListener() {
                                @Override
                                public void onClicked(View v, int position) {
                                    goChangeB();
                                }

                                @Override
                                public void onDeleteClicked(View v, int position) {

                                }
                            });
                        }else{
                            mBAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a type-1 entry in the same way the CT, NMR and B-ultrasound branches do, with its own
     * three-column grid bound to mImageListX.
     */
    private void setX(ImagingExam entity, String exam_date, String exam_result, String exam_image) {
        ivX.setVisibility(View.VISIBLE);
        mImageX =entity;
        llX.setVisibility(View.VISIBLE);
        tvResultX.setText(exam_result);
        tvDateX.setText(exam_date);
        if(!TextUtils.isEmpty(exam_image)){
            ArrayList<String> strings=CommonUtils.dealWithPics(exam_image);
            mImageListX.clear();
            mImageListX.addAll(strings);
            if(mXAdapter ==null){
                GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
                rcX.setLayoutManager(gridLayoutManager);
                rcX.setVisibility(View.VISIBLE);
                mXAdapter =new GrideRecyclerAdapterLoad(mImageListX,getResources(),OtherConstants.HOSPITAL_IMAGE_CHECK_PIC);
                rcX.setAdapter(mXAdapter);
                mXAdapter.addOnRecyclerItemClickListener(new GrideRecyclerAdapterLoad.OnRecyclerItemClickListener() {
                    @Override
                    public void onClicked(View v, int position) {
                        goChangeX();
                    }

                    @Override
                    public void onDeleteClicked(View v, int position) {

                    }
                });
            }else{
                mXAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. After this no more events reach the handlers.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics session and page timing for this screen. onPause ends them under
        // the same page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ImageCheckActivity");

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ImageCheckActivity");
    }
}
