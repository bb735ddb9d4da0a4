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
import com.elvano.healthyarchives.com.jklc.entity.CommunityCare;
import com.elvano.healthyarchives.com.jklc.entity.HospitalDto;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.OtherTreatment;
import com.elvano.healthyarchives.com.jklc.entity.PhysicalCheck;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.SelfCheckEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import java.util.ArrayList;

public class CreateCommunityClinicActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    private CommunityCare mCommunityCare;
    private String mStringType;
    private OtherTreatment mOtherTreament;
    private int mID = -1;
    private BiochemicalShowAdapter mAdapterChemistryCheck;
    private ArrayList<BiochemistryAuditing> mAllChemistryCheck = new ArrayList<>();


    private boolean mIsFromAllClinic;
    private boolean mCanBack = true;
    String area = "";
    private AreaEntity areaEntity;
    private int mProvinceId;
    private int mCityId;
    private int mCountyId;

    private ArrayList<SelfCheckOther> mDatasCheckOther = new ArrayList<>();
    private ListRecyclerAdapterMonitorOtherShow mAdapterSelfCheckOther;
    private ArrayList<ImagingExam> mAllImagingExam = new ArrayList<>();
    private PhysicalCheck mPhysicalCheck = new PhysicalCheck();
    // 表头viewholder
    private HeaderViewHolder mHeaderViewHolder;

    private void setChemistryCheckAdapter() {
        // The section header and list are shown only when there are items. imCheck is hidden in
        // the non-empty case and is not shown again when the list empties.
        if (mAllChemistryCheck.size() > 0) {
            mHeaderViewHolder.imCheck.setVisibility(View.GONE);
            mHeaderViewHolder.rcCheckChemistry.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvCheckName2.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvCheckName2.setText("生化检查");
        } else {
            mHeaderViewHolder.tvCheckName2.setVisibility(View.GONE);
            mHeaderViewHolder.rcCheckChemistry.setVisibility(View.GONE);
        }
        // The adapter is built and its listeners are attached only once. Later calls just refresh
        // it, because it wraps the same mAllChemistryCheck list instance, which must be changed in
        // place and never replaced.
        if (mAdapterChemistryCheck == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            mHeaderViewHolder.rcCheckChemistry.setLayoutManager(linearLayoutManager);
            mAdapterChemistryCheck = new BiochemicalShowAdapter(mAllChemistryCheck, this, getResources());
            mHeaderViewHolder.rcCheckChemistry.setAdapter(mAdapterChemistryCheck);
            mAdapterChemistryCheck.setOnItemClickListener(new BiochemicalShowAdapter.OnItemClickListener() {
                @Override
                public void ItemClick(int position, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
                    // Editing opens only when canDoNext allows it and the screen was not opened
                    // from the all-clinic list, which keeps that entry point read-only.
                    if (canDoNext()) {
                        if (!mIsFromAllClinic) {
                            goChangeCheck();
                        }

                    }
                }


            });
            mAdapterChemistryCheck.setMyViewHolderOneListener(new BiochemicalShowAdapter.MyViewHolderOneListener() {
                @Override
                public void cankaoListenner(int position, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
                    // This body is repeated for all four view-holder listeners, so a change to one
                    // should be copied to the others.
                    if (biochemistryAuditingList != null) {
                        BiochemistryAuditing biochemistryAuditing1 = biochemistryAuditingList.get(position);
                        String name = biochemistryAuditing1.getName();
                        // Names in the form "part—part" are split on the em dash into two
                        // arguments for urlOfAuditing. A name with no dash is passed whole with
                        // null as the second part. Three or more parts match no branch, so the
                        // click does nothing. A null name throws.
                        String s[] = name.split("—");
                        if (s.length == 1) {
                            urlOfAuditing(s[0], null, biochemistryAuditing1.getParameter_value(), biochemistryAuditing1.getParameter_unit(), biochemistryAuditing1.getCheck_method(), biochemistryAuditing1.getDrug_usage());
                        } else if (s.length == 2) {
                            urlOfAuditing(s[0], s[1], biochemistryAuditing1.getParameter_value(), biochemistryAuditing1.getParameter_unit(), biochemistryAuditing1.getCheck_method(), biochemistryAuditing1.getDrug_usage());
                        }
                    }
                }
            });
            mAdapterChemistryCheck.setMyViewHolderTwoListener(new BiochemicalShowAdapter.MyViewHolderTwoListener() {
                @Override
                public void cankaoListenner(int position, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
                    if (biochemistryAuditingList != null) {
                        BiochemistryAuditing biochemistryAuditing1 = biochemistryAuditingList.get(position);
                        String name = biochemistryAuditing1.getName();
                        String s[] = name.split("—");
                        if (s.length == 1) {
                            urlOfAuditing(s[0], null, biochemistryAuditing1.getParameter_value(), biochemistryAuditing1.getParameter_unit(), biochemistryAuditing1.getCheck_method(), biochemistryAuditing1.getDrug_usage());
                        } else if (s.length == 2) {
                            urlOfAuditing(s[0], s[1], biochemistryAuditing1.getParameter_value(), biochemistryAuditing1.getParameter_unit(), biochemistryAuditing1.getCheck_method(), biochemistryAuditing1.getDrug_usage());
                        }
                    }
                }
            });
            mAdapterChemistryCheck.setMyViewHolderThreeListener(new BiochemicalShowAdapter.MyViewHolderThreeListener() {
                @Override
                public void cankaoListenner(int position, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
                    if (biochemistryAuditingList != null) {
                        BiochemistryAuditing biochemistryAuditing1 = biochemistryAuditingList.get(position);
                        String name = biochemistryAuditing1.getName();
                        String s[] = name.split("—");
                        if (s.length == 1) {
                            urlOfAuditing(s[0], null, biochemistryAuditing1.getParameter_value(), biochemistryAuditing1.getParameter_unit(), biochemistryAuditing1.getCheck_method(), biochemistryAuditing1.getDrug_usage());
                        } else if (s.length == 2) {
                            urlOfAuditing(s[0], s[1], biochemistryAuditing1.getParameter_value(), biochemistryAuditing1.getParameter_unit(), biochemistryAuditing1.getCheck_method(), biochemistryAuditing1.getDrug_usage());
                        }
                    }
                }
            });
            mAdapterChemistryCheck.setMyViewHolderFourListener(new BiochemicalShowAdapter.MyViewHolderFourListener() {
                @Override
                public void cankaoListenner(int position, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
                    if (biochemistryAuditingList != null) {
                        BiochemistryAuditing biochemistryAuditing1 = biochemistryAuditingList.get(position);
                        String name = biochemistryAuditing1.getName();
                        String s[] = name.split("—");
                        if (s.length == 1) {
                            urlOfAuditing(s[0], null, biochemistryAuditing1.getParameter_value(), biochemistryAuditing1.getParameter_unit(), biochemistryAuditing1.getCheck_method(), biochemistryAuditing1.getDrug_usage());
                        } else if (s.length == 2) {
                            urlOfAuditing(s[0], s[1], biochemistryAuditing1.getParameter_value(), biochemistryAuditing1.getParameter_unit(), biochemistryAuditing1.getCheck_method(), biochemistryAuditing1.getDrug_usage());
                        }
                    }
                }

            });
        } else {
            mAdapterChemistryCheck.notifyDataSetChanged();
        }
    }

    /**
     * This passes the current checks, images, type and records to the edit screen. The id and
     * records are added only when present, so the receiving screen must allow them to be absent.
     * Physical-check text is sent only when it is non-empty.
     */
    private void goChangeCheck() {
        Intent intentChangeCheck = new Intent(CreateCommunityClinicActivity.this, CheckNewActivity.class);
        intentChangeCheck.putParcelableArrayListExtra("community_chemistry_check_s", mAllChemistryCheck);
        intentChangeCheck.putParcelableArrayListExtra("self_monitor_other", mDatasCheckOther);
        intentChangeCheck.putExtra("is_self_medical", mStringType);
        if (mID != -1) {
            intentChangeCheck.putExtra("self_diagnose_mt_id", mID);
        }
        if (mCommunityCare != null) {
            intentChangeCheck.putExtra("change_communitycare", mCommunityCare);
        }
        if (mOtherTreament != null) {
            intentChangeCheck.putExtra("change_other_treatment", mOtherTreament);
        }

        intentChangeCheck.putParcelableArrayListExtra("hospital_image_check_s", mAllImagingExam);
        if (mPhysicalCheck != null && mPhysicalCheck.getContent() != null && !TextUtils.isEmpty(mPhysicalCheck.getContent())) {
            intentChangeCheck.putExtra("physical_check", mPhysicalCheck.getContent());
        }
        startActivity(intentChangeCheck);
    }

    /**
     * This receives the area chosen on the picker. The area label is rebuilt from scratch each
     * time, so nothing from an earlier pick carries over.
     */
    public void onEventMainThread(AreaEntity event) {
        area="";
        areaEntity = event;
        mCityId = event.getCityId();
        mCountyId = event.getCountyId();
        mProvinceId = event.getProvinceId();
        String mProvinceName = event.getProvinceName();
        String allId = event.getAllId();
        // allId is a dash-separated id path ordered province, city, district, town, community, so
        // "11-1101-110105" yields three parts and sets province, city and district ids. Each part
        // goes through Integer.valueOf, so a non-numeric or empty part throws
        // NumberFormatException and stops the handler.
        String ids[] = allId.split("-");
        // these province ids show the province name only
        if (mProvinceId == 900000) {
            area = mProvinceName;
        } else if (mProvinceId == 8848) {
            area = mProvinceName;
        } else {
            String mCityName = event.getCityName();
            String mCountyName = event.getCountyName();
            // A county name is added only when one is present. Otherwise the label stops at the
            // city, with two spaces between the parts.
            if (!TextUtils.isEmpty(mCountyName)) {

                area = mProvinceName + "  " + mCityName + "  " + mCountyName;
            } else {
                area = mProvinceName + "  " + mCityName;
            }
        }
        // mID stays -1 until an existing record id is known. With no id, the area is only stored
        // locally on the record being built. With an id, the new area is saved to the server
        // first, and the label is updated only after the server accepts it.
        if (mID == -1) {
            setTextData(mHeaderViewHolder.tvArea, area, mHeaderViewHolder.imArea);
            if (TextUtils.equals(mStringType, "is_community_clinic")) {//社区
                // The record is created lazily on the first area pick and marked as created by the
                // patient. A record that already exists keeps its own judge role.
                if (mCommunityCare == null) {
                    mCommunityCare = new CommunityCare();
                    mCommunityCare.setJudge_role("病人创建");
                }
                // Paths with more than five parts match no branch, so no ids are set. Fewer parts
                // leave the deeper ids on the record as they were, including values from an
                // earlier pick.
                if (ids.length == 1) {
                    mCommunityCare.setProvince_id(Integer.valueOf(ids[0]));
                } else if (ids.length == 2) {
                    mCommunityCare.setProvince_id(Integer.valueOf(ids[0]));
                    mCommunityCare.setCity_id(Integer.valueOf(ids[1]));
                } else if (ids.length == 3) {
                    mCommunityCare.setProvince_id(Integer.valueOf(ids[0]));
                    mCommunityCare.setCity_id(Integer.valueOf(ids[1]));
                    mCommunityCare.setDistrict_id(Integer.valueOf(ids[2]));
                } else if (ids.length == 4) {
                    mCommunityCare.setProvince_id(Integer.valueOf(ids[0]));
                    mCommunityCare.setCity_id(Integer.valueOf(ids[1]));
                    mCommunityCare.setDistrict_id(Integer.valueOf(ids[2]));
                    mCommunityCare.setTown_id(Integer.valueOf(ids[3]));
                } else if (ids.length == 5) {
                    mCommunityCare.setProvince_id(Integer.valueOf(ids[0]));
                    mCommunityCare.setCity_id(Integer.valueOf(ids[1]));
                    mCommunityCare.setDistrict_id(Integer.valueOf(ids[2]));
                    mCommunityCare.setTown_id(Integer.valueOf(ids[3]));
                    mCommunityCare.setCommunity_id(Integer.valueOf(ids[4]));
                }
            } else if (TextUtils.equals(mStringType, "is_other_clinic")) {
                if (mOtherTreament == null) {
                    mOtherTreament = new OtherTreatment();
                    mOtherTreament.setJudge_role("病人创建");
                }
                if (ids.length == 1) {
                    mOtherTreament.setProvince_id(Integer.valueOf(ids[0]));
                } else if (ids.length == 2) {
                    mOtherTreament.setProvince_id(Integer.valueOf(ids[0]));
                    mOtherTreament.setCity_id(Integer.valueOf(ids[1]));
                } else if (ids.length == 3) {
                    mOtherTreament.setProvince_id(Integer.valueOf(ids[0]));
                    mOtherTreament.setCity_id(Integer.valueOf(ids[1]));
                    mOtherTreament.setDistrict_id(Integer.valueOf(ids[2]));
                } else if (ids.length == 4) {
                    mOtherTreament.setProvince_id(Integer.valueOf(ids[0]));
                    mOtherTreament.setCity_id(Integer.valueOf(ids[1]));
                    mOtherTreament.setDistrict_id(Integer.valueOf(ids[2]));
                    mOtherTreament.setTown_id(Integer.valueOf(ids[3]));
                } else if (ids.length == 5) {
                    mOtherTreament.setProvince_id(Integer.valueOf(ids[0]));
                    mOtherTreament.setCity_id(Integer.valueOf(ids[1]));
                    mOtherTreament.setDistrict_id(Integer.valueOf(ids[2]));
                    mOtherTreament.setTown_id(Integer.valueOf(ids[3]));
                    mOtherTreament.setCommunity_id(Integer.valueOf(ids[4]));
                }
            }
        } else {
            // A fresh HospitalDto is built on every pick, so only the levels present in this path
            // are sent.
            HospitalDto hospitalDto = new HospitalDto();
            if (ids.length == 1) {
                hospitalDto.setProvince_id(Integer.valueOf(ids[0]));
            } else if (ids.length == 2) {
                hospitalDto.setProvince_id(Integer.valueOf(ids[0]));
                hospitalDto.setCity_id(Integer.valueOf(ids[1]));
            } else if (ids.length == 3) {
                hospitalDto.setProvince_id(Integer.valueOf(ids[0]));
                hospitalDto.setCity_id(Integer.valueOf(ids[1]));
                hospitalDto.setDistrict_id(Integer.valueOf(ids[2]));
            } else if (ids.length == 4) {
                hospitalDto.setProvince_id(Integer.valueOf(ids[0]));
                hospitalDto.setCity_id(Integer.valueOf(ids[1]));
                hospitalDto.setDistrict_id(Integer.valueOf(ids[2]));
                hospitalDto.setTown_id(Integer.valueOf(ids[3]));
            } else if (ids.length == 5) {
                hospitalDto.setProvince_id(Integer.valueOf(ids[0]));
                hospitalDto.setCity_id(Integer.valueOf(ids[1]));
                hospitalDto.setDistrict_id(Integer.valueOf(ids[2]));
                hospitalDto.setTown_id(Integer.valueOf(ids[3]));
                hospitalDto.setCommunity_id(Integer.valueOf(ids[4]));
            }
            JsonBean jsonBean = new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    // The spinner is stopped as soon as any reply arrives, before parsing. The
                    // error branches below stop it again, which does no harm.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivLoading.clearAnimation();
                            ivLoading.setVisibility(View.GONE);
                            titleEntry.setClickable(true);
                        }
                    });
                    CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(result, CommonNetEntity.class);
                    if (commonNetEntity != null) {
                        int errorCode = commonNetEntity.getErrorCode();
                        // An errorCode of 0 is the only accepted reply. A null parse result is
                        // handled the same way as a non-zero code.
                        if (errorCode == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setTextData(mHeaderViewHolder.tvArea, area, mHeaderViewHolder.imArea);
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
                public void isFailure(String anomalyReason) {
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
            // The title entry stays unclickable and the spinner runs until a callback restores
            // them. Every success, error-code, parse-failure and failure branch re-enables it, so
            // no path leaves the screen locked.
            titleEntry.setClickable(false);
            ivLoading.setVisibility(View.VISIBLE);
            CommonUtils.setRotateAnimation(ivLoading);
            // The save runs off the main thread, and each callback posts its view changes through
            // runOnUiThread. When mStringType matches none of the four types, nothing is sent and
            // no callback comes, so the spinner keeps running.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.equals("is_community_clinic", mStringType)) {//社区
                        jsonBean.saveCommunity2(getApplicationContext(), mID, hospitalDto);
                    } else if (TextUtils.equals("is_other_clinic", mStringType)) {//其他
                        jsonBean.saveOtherClinic2(getApplicationContext(), mID, hospitalDto);
                    } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {//门诊
                        jsonBean.saveHospitalClinic2(getApplicationContext(), mID, hospitalDto);
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {//住院
                        jsonBean.saveInHospital3(getApplicationContext(), mID, hospitalDto);
                    }

                }
            }).start();
        }
    }
    /**
     * A non-empty list also shows the shared check container llCheck. An empty list hides only the
     * recycler, so the container stays visible for any other checks it holds.
     */
    private void setSelfMonitorOtherAdapter() {
        if (mDatasCheckOther.size() > 0) {
            mHeaderViewHolder.rcCheckOther.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llCheck.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.rcCheckOther.setVisibility(View.GONE);
        }

        if (mAdapterSelfCheckOther == null) {
            // Vertical scrolling is turned off so the list sits inside the outer scrolling header
            // and does not scroll on its own.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcCheckOther.setLayoutManager(linearLayoutManager);
            // The adapter holds the mDatasCheckOther instance, so the event handler below clears
            // and refills that list rather than replacing it.
            mAdapterSelfCheckOther = new ListRecyclerAdapterMonitorOtherShow(mDatasCheckOther, getResources(), this, 8);
            mHeaderViewHolder.rcCheckOther.setAdapter(mAdapterSelfCheckOther);
            mAdapterSelfCheckOther.setHideTitle(false);
            mAdapterSelfCheckOther.addOnRecyclerItemClickListener(new ListRecyclerAdapterMonitorOtherShow.OnRecyclerItemClickListener() {
                @Override
                public void clickeddPic(int clickedItemPosition, int clickedPhotoPosition) {
                    // The picture tap opens the full-size viewer with every image of that item,
                    // starting at the tapped photo.
                    SelfCheckOther selfCheckOther = mDatasCheckOther.get(clickedItemPosition);
                    String picUrls = selfCheckOther.getImg_urls();
                    ArrayList<String> arrayPath = CommonUtils.dealWithPics(picUrls);
                    Intent intent = new Intent(CreateCommunityClinicActivity.this, ShowBigPicPhoto.class);
                    intent.putStringArrayListExtra("medical_pic_big", arrayPath);
                    intent.putExtra("medical_pic_big_position", clickedPhotoPosition);
                    startActivity(intent);
                }

                @Override
                public void onItemClicked(int position) {
                    if (canDoNext()) {
                        if (!mIsFromAllClinic) {
                            goChangeCheck();
                        }
                    }
                }
            });
        } else {
            mAdapterSelfCheckOther.notifyDataSetChanged();
        }
    }

    /**
     * Any incoming self-check result sets mCanBack to false, marking the screen as having unsaved
     * changes. An empty or null list clears the shown items instead of leaving the old ones.
     */
    public void onEventMainThread(SelfCheckEntity selfCheckEntity) {
        mCanBack = false;
        ArrayList<SelfCheckOther> eventSelfCheckOthers = selfCheckEntity.getList();
        if (eventSelfCheckOthers != null && eventSelfCheckOthers.size() > 0) {
            mDatasCheckOther.clear();
            mDatasCheckOther.addAll(eventSelfCheckOthers);
        } else {
            mDatasCheckOther.clear();
        }
        setSelfMonitorOtherAdapter();
    }
    /**
     * 接收体格检查
     */
    public void onEventMainThread(PhysicalCheck event) {
        // The event object is stored as is, so goChangeCheck later sends this content. Empty
        // content hides the row and clears its text while keeping the label ready for the next
        // non-empty event.
        mPhysicalCheck = event;
        String check = event.getContent();
        if (!TextUtils.isEmpty(check)) {
            mHeaderViewHolder.llCheck.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvCheckName1.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvCheckDetails1.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvCheckName1.setText("物理检查");
            mHeaderViewHolder.tvCheckDetails1.setText(check);
        } else {
            mHeaderViewHolder.tvCheckName1.setVisibility(View.GONE);
            mHeaderViewHolder.tvCheckDetails1.setVisibility(View.GONE);
            mHeaderViewHolder.tvCheckName1.setText("物理检查");
            mHeaderViewHolder.tvCheckDetails1.setText("");
        }
    }
}
