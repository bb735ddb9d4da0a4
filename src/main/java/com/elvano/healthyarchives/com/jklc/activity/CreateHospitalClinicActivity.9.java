package com.elvano.healthyarchives.com.jklc.activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.BiochemicalShowAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterMonitorOtherShow;
import com.elvano.healthyarchives.com.jklc.entity.AreaEntity;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinicOut;
import com.elvano.healthyarchives.com.jklc.entity.HospitalDto;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.OperationEntity;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.ChemistryCheckEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.SelfCheckEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 创建就诊记录页面(住院)
 */
public class CreateHospitalClinicActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_entry)
    TextView titleEntry;


    private int mProvinceId;
    private int mCityId;
    private int mCountyId;

    private HospitalClinicOut mHospitalClinicOut;
    private String mStringType;
    private int mID;//当前就诊记录的ID


    private ArrayList<ImagingExam> mAllImagingExam = new ArrayList<>();
    private ArrayList<BiochemistryAuditing> mAllBiochemistryAuditing = new ArrayList<>();
    private ArrayList<SelfCheckOther> mAllCheckOther = new ArrayList<>();
    private BiochemicalShowAdapter mAdapterChemistryCheck;
    private ListRecyclerAdapterMonitorOtherShow mAdapterSelfCheckOther;
    private boolean mCanBack = true;
    private boolean mIsFromAllClinic;
    private String area = "";
    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    private ArrayList<Surgery> mAllSurgery = new ArrayList<>();

    private HeaderViewHolder mHeaderViewHolder;

    /**
     * Receives an imaging exam posted over EventBus. Each exam type keeps at most one entry: an
     * empty result removes that type, otherwise the entry is replaced in place or appended. Type 5
     * is ignored here and leaves the list and views unchanged.
     */
    public void onEventMainThread(final ImagingExam imagingExam) {//影像检查页面得到的检查数据
        // Any incoming data marks the record as changed, so the back-press guard can tell the user
        // there are unsaved edits.
        mCanBack = false;
        int positon = -1;
        int exam_type = imagingExam.getExam_type();
        if (exam_type != 5) {
            if (imagingExam.isEmpty()) {//清空时移除同类型的检查
                for (ImagingExam item : mAllImagingExam) {
                    int exam_type1 = item.getExam_type();
                    if (exam_type == exam_type1) {
                        // Removing from the list inside a for-each is only safe because the loop
                        // breaks right after; dropping the break would throw
                        // ConcurrentModificationException on the next iteration. Only the first
                        // entry of the matching exam type is removed, so the list is assumed to
                        // hold at most one entry per type.
                        mAllImagingExam.remove(item);
                        break;
                    }
                }
            } else {//替换同类型的检查,没有则添加
                for (int i = 0; i < mAllImagingExam.size(); i++) {
                    int exam_type1 = mAllImagingExam.get(i).getExam_type();
                    if (exam_type == exam_type1) {
                        positon = i;
                        mAllImagingExam.set(i, imagingExam);
                        break;
                    }
                }
                // The position stays at -1 only when no entry of this type was found, and only
                // then is the exam appended. This keeps the order of existing types stable when
                // one is replaced.
                if (positon == -1) {
                    mAllImagingExam.add(imagingExam);
                }
            }

            if (mAllImagingExam.size() > 0) {
                setImageCheckAdapter();
            } else {
                // With no imaging exams left, the list is hidden and the empty-state text and
                // image are shown again.
                mHeaderViewHolder.rcImageCheck.setVisibility(View.GONE);
                mHeaderViewHolder.tvCheck.setVisibility(View.VISIBLE);
                mHeaderViewHolder.imCheck.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces the whole biochemistry list with the one in the event. A null or empty list clears
     * it, and the adapter still refreshes so the section hides.
     */
    public void onEventMainThread(ChemistryCheckEntity entity) {
        mCanBack = false;
        ArrayList<BiochemistryAuditing> list = entity.getList();
        // Clearing and refilling the same list instance, rather than reassigning the field,
        // matters because the adapter was built around this list object. A new list would leave
        // the adapter showing stale data.
        mAllBiochemistryAuditing.clear();
        if (list != null && list.size() > 0) {
            mAllBiochemistryAuditing.addAll(list);
        }
        setChemistryCheckAdapter();
    }


    /**
     * Builds the biochemistry adapter on first use and only refreshes it on later calls.
     * Visibility is always updated first so an empty list hides the section.
     */
    private void setChemistryCheckAdapter() {
        if (mAllBiochemistryAuditing.size() > 0) {
            // This hides the shared empty-state image even though the imaging handler also toggles
            // it. The two sections share that indicator.
            mHeaderViewHolder.imCheck.setVisibility(View.GONE);
            mHeaderViewHolder.rcChemistryCheck.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvCheckName2.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvCheckName2.setText("生化检查");
        } else {
            mHeaderViewHolder.tvCheckName2.setVisibility(View.GONE);
            mHeaderViewHolder.rcChemistryCheck.setVisibility(View.GONE);
        }

        if (mAdapterChemistryCheck == null) {
            // Vertical scrolling is turned off because the list sits inside the scrolling header
            // and shows every item at full height.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcChemistryCheck.setLayoutManager(linearLayoutManager);
            mAdapterChemistryCheck = new BiochemicalShowAdapter(mAllBiochemistryAuditing, this, getResources());
            mHeaderViewHolder.rcChemistryCheck.setAdapter(mAdapterChemistryCheck);
            mAdapterChemistryCheck.setOnItemClickListener(new BiochemicalShowAdapter.OnItemClickListener() {
                @Override
                public void ItemClick(int position, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
                    // Records opened from the full clinic list are read-only, so tapping an item
                    // does not open the editor.
                    if (!mIsFromAllClinic) {
                        goChangeCheck();
                    }
                }
            });
            mAdapterChemistryCheck.setMyViewHolderOneListener(new BiochemicalShowAdapter.MyViewHolderOneListener() {
                @Override
                public void cankaoListenner(int position, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
                    if (biochemistryAuditingList != null) {
                        BiochemistryAuditing biochemistryAuditing = biochemistryAuditingList.get(position);
                        // The name is split on an em dash, not a hyphen. With one part, only the
                        // main name is sent. With two parts, the second is passed as the sub-name.
                        // Three or more parts do nothing.
                        String[] split = biochemistryAuditing.getName().split("—");
                        if (split.length == 1) {
                            urlOfAuditing(split[0], null, biochemistryAuditing.getParameter_value(), biochemistryAuditing.getParameter_unit(),
                                    biochemistryAuditing.getCheck_method(), biochemistryAuditing.getDrug_usage());
                        } else if (split.length == 2) {
                            urlOfAuditing(split[0], split[1], biochemistryAuditing.getParameter_value(), biochemistryAuditing.getParameter_unit(),
                                    biochemistryAuditing.getCheck_method(), biochemistryAuditing.getDrug_usage());
                        }
                    }


                }
            });
            // The four view-holder listeners behave the same way, one for each row layout in the
            // adapter. Any change to the name handling must be made in all four.
            mAdapterChemistryCheck.setMyViewHolderTwoListener(new BiochemicalShowAdapter.MyViewHolderTwoListener() {
                @Override
                public void cankaoListenner(int position, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
                    if (biochemistryAuditingList != null) {
                        BiochemistryAuditing biochemistryAuditing = biochemistryAuditingList.get(position);
                        String[] split = biochemistryAuditing.getName().split("—");
                        if (split.length == 1) {
                            urlOfAuditing(split[0], null, biochemistryAuditing.getParameter_value(), biochemistryAuditing.getParameter_unit(),
                                    biochemistryAuditing.getCheck_method(), biochemistryAuditing.getDrug_usage());
                        } else if (split.length == 2) {
                            urlOfAuditing(split[0], split[1], biochemistryAuditing.getParameter_value(), biochemistryAuditing.getParameter_unit(),
                                    biochemistryAuditing.getCheck_method(), biochemistryAuditing.getDrug_usage());
                        }
                    }
                }
            });
            mAdapterChemistryCheck.setMyViewHolderThreeListener(new BiochemicalShowAdapter.MyViewHolderThreeListener() {
                @Override
                public void cankaoListenner(int position, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
                    if (biochemistryAuditingList != null) {
                        BiochemistryAuditing biochemistryAuditing = biochemistryAuditingList.get(position);
                        String[] split = biochemistryAuditing.getName().split("—");
                        if (split.length == 1) {
                            urlOfAuditing(split[0], null, biochemistryAuditing.getParameter_value(), biochemistryAuditing.getParameter_unit(),
                                    biochemistryAuditing.getCheck_method(), biochemistryAuditing.getDrug_usage());
                        } else if (split.length == 2) {
                            urlOfAuditing(split[0], split[1], biochemistryAuditing.getParameter_value(), biochemistryAuditing.getParameter_unit(),
                                    biochemistryAuditing.getCheck_method(), biochemistryAuditing.getDrug_usage());
                        }
                    }
                }
            });
            mAdapterChemistryCheck.setMyViewHolderFourListener(new BiochemicalShowAdapter.MyViewHolderFourListener() {
                @Override
                public void cankaoListenner(int position, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
                    if (biochemistryAuditingList != null) {
                        BiochemistryAuditing biochemistryAuditing = biochemistryAuditingList.get(position);
                        String[] split = biochemistryAuditing.getName().split("—");
                        if (split.length == 1) {
                            urlOfAuditing(split[0], null, biochemistryAuditing.getParameter_value(), biochemistryAuditing.getParameter_unit(),
                                    biochemistryAuditing.getCheck_method(), biochemistryAuditing.getDrug_usage());
                        } else if (split.length == 2) {
                            urlOfAuditing(split[0], split[1], biochemistryAuditing.getParameter_value(), biochemistryAuditing.getParameter_unit(),
                                    biochemistryAuditing.getCheck_method(), biochemistryAuditing.getDrug_usage());
                        }
                    }
                }
            });
        } else {
            mAdapterChemistryCheck.notifyDataSetChanged();
        }
    }

    /**
     * Receives the other self-check items. Both branches clear the list first, so an empty or null
     * event empties the section.
     */
    public void onEventMainThread(SelfCheckEntity entity) {
        mCanBack = false;
        ArrayList<SelfCheckOther> list = entity.getList();
        if (list != null && list.size() > 0) {
            mAllCheckOther.clear();
            mAllCheckOther.addAll(list);
            setSelfMonitorOtherAdapter();
        } else {
            mAllCheckOther.clear();
            setSelfMonitorOtherAdapter();
        }
    }


    private void setSelfMonitorOtherAdapter() {
        if (mAllCheckOther.size() > 0) {
            mHeaderViewHolder.rcOtherCheck.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.rcOtherCheck.setVisibility(View.GONE);
        }
        if (mAdapterSelfCheckOther == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcOtherCheck.setLayoutManager(linearLayoutManager);
            // The list is passed by reference, as in the biochemistry adapter, so mAllCheckOther
            // must only ever be mutated and never reassigned.
            mAdapterSelfCheckOther = new ListRecyclerAdapterMonitorOtherShow(mAllCheckOther, getResources(), this, 8);
            mHeaderViewHolder.rcOtherCheck.setAdapter(mAdapterSelfCheckOther);
            mAdapterSelfCheckOther.setHideTitle(false);
            mAdapterSelfCheckOther.addOnRecyclerItemClickListener(new ListRecyclerAdapterMonitorOtherShow.OnRecyclerItemClickListener() {
                @Override
                public void clickeddPic(int fatherPosition, int sonPosition) {
                    // fatherPosition selects the check item, and sonPosition selects the picture
                    // inside that item's image URL string. It becomes the starting index in the
                    // full-screen viewer.
                    String img_urls = mAllCheckOther.get(fatherPosition).getImg_urls();
                    ArrayList<String> strings = CommonUtils.dealWithPics(img_urls);
                    Intent intent3 = new Intent(CreateHospitalClinicActivity.this, ShowBigPicPhoto.class);
                    intent3.putStringArrayListExtra("medical_pic_big", strings);
                    intent3.putExtra("medical_pic_big_position", sonPosition);
                    startActivity(intent3);
                }

                @Override
                public void onItemClicked(int fatherPosition) {
                    if (!mIsFromAllClinic) {
                        goChangeCheck();
                    }
                }
            });
        } else {
            mAdapterSelfCheckOther.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from delivering events to a destroyed activity and
        // from keeping it reachable after destruction.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Receives the area chosen on the area picker. For a record that has not been saved yet, the
     * area is only stored locally. For an existing record, it is saved to the server at once, and
     * the label updates only after the save succeeds.
     */
    public void onEventMainThread(AreaEntity entity) {//其他页面返回的地区坐标
        // The label is reset first because every branch below rebuilds it from scratch.
        area = "";
        mCityId = entity.getCityId();
        mCountyId = entity.getCountyId();
        mProvinceId = entity.getProvinceId();
        String provinceName = entity.getProvinceName();
        String allId = entity.getAllId();
        // allId holds the ids joined by "-", from province down to community, for example
        // "11-1101-110101". One to five parts fill that many levels. Any other count leaves the
        // ids unchanged. A part that is not a number throws NumberFormatException from
        // Integer.valueOf.
        String[] split = allId.split("-");
        // For these two province ids, only the province name is shown, with no city or county.
        if (mProvinceId == 900000) {
            area = provinceName;
        } else if (mProvinceId == 8848) {
            area = provinceName;
        } else {
            String cityName = entity.getCityName();
            String countyName = entity.getCountyName();
            if (!TextUtils.isEmpty(countyName)) {
                area = provinceName + "  " + cityName + "  " + countyName;
            } else {
                area = provinceName + "  " + cityName;
            }
        }
        // An id of -1 means the record has not been created yet. The ids are put into the pending
        // HospitalClinicOut and sent later with the rest of the record.
        if (mID == -1) {
            CommonUtils.setTextData(mHeaderViewHolder.tvArea, area, mHeaderViewHolder.imArea);
            // When no record exists yet, one is created here and its role is set to
            // patient-created, because the area may be chosen before any other field.
            if (mHospitalClinicOut == null) {
                mHospitalClinicOut = new HospitalClinicOut();
                mHospitalClinicOut.setJudge_role("病人创建");
            }
            if (split.length == 1) {
                mHospitalClinicOut.setProvince_id(Integer.valueOf(split[0]));
            } else if (split.length == 2) {
                mHospitalClinicOut.setProvince_id(Integer.valueOf(split[0]));
                mHospitalClinicOut.setCity_id(Integer.valueOf(split[1]));
            } else if (split.length == 3) {
                mHospitalClinicOut.setProvince_id(Integer.valueOf(split[0]));
                mHospitalClinicOut.setCity_id(Integer.valueOf(split[1]));
                mHospitalClinicOut.setDistrict_id(Integer.valueOf(split[2]));
            } else if (split.length == 4) {
                mHospitalClinicOut.setProvince_id(Integer.valueOf(split[0]));
                mHospitalClinicOut.setCity_id(Integer.valueOf(split[1]));
                mHospitalClinicOut.setDistrict_id(Integer.valueOf(split[2]));
                mHospitalClinicOut.setTown_id(Integer.valueOf(split[3]));
            } else if (split.length == 5) {
                mHospitalClinicOut.setProvince_id(Integer.valueOf(split[0]));
                mHospitalClinicOut.setCity_id(Integer.valueOf(split[1]));
                mHospitalClinicOut.setDistrict_id(Integer.valueOf(split[2]));
                mHospitalClinicOut.setTown_id(Integer.valueOf(split[3]));
                mHospitalClinicOut.setCommunity_id(Integer.valueOf(split[4]));
            }
        } else {
            // For a record that already exists, only the area ids are sent. Fields that are not
            // set stay at whatever defaults HospitalDto gives them.
            final HospitalDto hospitalDto = new HospitalDto();
            if (split.length == 1) {
                hospitalDto.setProvince_id(Integer.valueOf(split[0]));
            } else if (split.length == 2) {
                hospitalDto.setProvince_id(Integer.valueOf(split[0]));
                hospitalDto.setCity_id(Integer.valueOf(split[1]));
            } else if (split.length == 3) {
                hospitalDto.setProvince_id(Integer.valueOf(split[0]));
                hospitalDto.setCity_id(Integer.valueOf(split[1]));
                hospitalDto.setDistrict_id(Integer.valueOf(split[2]));
            } else if (split.length == 4) {
                hospitalDto.setProvince_id(Integer.valueOf(split[0]));
                hospitalDto.setCity_id(Integer.valueOf(split[1]));
                hospitalDto.setDistrict_id(Integer.valueOf(split[2]));
                hospitalDto.setTown_id(Integer.valueOf(split[3]));
            } else if (split.length == 5) {
                hospitalDto.setProvince_id(Integer.valueOf(split[0]));
                hospitalDto.setCity_id(Integer.valueOf(split[1]));
                hospitalDto.setDistrict_id(Integer.valueOf(split[2]));
                hospitalDto.setTown_id(Integer.valueOf(split[3]));
                hospitalDto.setCommunity_id(Integer.valueOf(split[4]));
            }
            final JsonBean jsonBean = new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String resJson) {
                    // The network callbacks may arrive off the main thread, so every view change
                    // is posted through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The loading state is cleared before the response is parsed, so it is
                            // gone whether parsing succeeds or not. The failure branches clear it
                            // again, which does no harm.
                            ivLoading.clearAnimation();
                            ivLoading.setVisibility(View.GONE);
                            titleEntry.setClickable(true);
                        }
                    });
                    CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(resJson, CommonNetEntity.class);
                    if (commonNetEntity != null) {
                        int errorCode = commonNetEntity.getErrorCode();
                        if (errorCode == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The label shows the new area only after the server returns
                                    // error code 0. On failure, the old text stays.
                                    CommonUtils.setTextData(mHeaderViewHolder.tvArea, area, mHeaderViewHolder.imArea);
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    ivLoading.setVisibility(View.GONE);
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
                                ivLoading.setVisibility(View.GONE);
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
                            ivLoading.setVisibility(View.GONE);
                            titleEntry.setClickable(true);
                            ToastUtil.showToast("保存失败");
                        }
                    });

                }
            });
            // The title button is disabled while the save runs, so a second save cannot start
            // until a callback turns it back on.
            titleEntry.setClickable(false);
            ivLoading.setVisibility(View.VISIBLE);
            CommonUtils.setRotateAnimation(ivLoading);
            // The save runs on a worker thread. It reads mStringType and mID there, so these must
            // not change while a save is in progress.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The record kind chooses the save endpoint. An unknown kind sends nothing,
                    // and the loading spinner then never stops.
                    if (TextUtils.equals("is_community_clinic", mStringType)) {//社区就诊记录
                        jsonBean.saveCommunity2(getApplicationContext(), mID, hospitalDto);
                    } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                        jsonBean.saveOtherClinic2(getApplicationContext(), mID, hospitalDto);
                    } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                        jsonBean.saveHospitalClinic2(getApplicationContext(), mID, hospitalDto);
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {//住院就诊记录
                        jsonBean.saveInHospital3(getApplicationContext(), mID, hospitalDto);
                    }

                }
            }).start();
        }
    }

    /**
     * Replaces the surgery list with the one in the event. An empty or null list clears it. Unlike
     * the other handlers, this one does not set mCanBack.
     */
    public void onEventMainThread(OperationEntity entity) {//手术数据返回
        ArrayList<Surgery> list = entity.getList();
        if (list != null && list.size() > 0) {
            mAllSurgery.clear();
            mAllSurgery.addAll(list);
        } else {
            mAllSurgery.clear();
        }
        setOperationAdapter();
    }

}
