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
import com.elvano.healthyarchives.com.jklc.entity.HospitalDto;
import com.elvano.healthyarchives.com.jklc.entity.HospitalInpatient;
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
import java.util.ArrayList;

public class CreateInHospitalActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.title_entry)
    TextView titleEntry;

    private HeaderViewHolder mHeaderViewHolder;
    private HospitalInpatient mHospitalInpatient;
    private ListRecyclerAdapterMonitorOtherShow mAdapterSelfCheckOther;
    private ArrayList<SelfCheckOther> mAllSelfCheckOther = new ArrayList<>();

    private ArrayList<ImagingExam> mAllImagingExam = new ArrayList<>();
    private ArrayList<BiochemistryAuditing> mAllBiochemistryAuditing = new ArrayList<>();
    private BiochemicalShowAdapter mAdapterChemistryCheck;
    /**
     * Starts true and is set false by each edit event; reset nowhere here.
     */
    private boolean mCanBack = true;

    private int mID;
    private boolean mIsFromAllClinic;
    private String mStringType;

    private int mProvinceId;
    private int mCountyId;
    private int mCityId;
    private String area = "";

    public void onEventMainThread(ImagingExam entity) {
        // Any incoming edit marks the screen as changed, so leaving it is no longer free.
        mCanBack = false;
        int exam_type = entity.getExam_type();
        // Exam type 5 is ignored entirely: no list change and no header refresh, although the back
        // flag is still cleared above.
        if (exam_type != 5) {
            // An empty entity means the user cleared that exam type, so the one stored entry with
            // the same type is dropped; the list holds at most one entry per exam type.
            if (entity.isEmpty()) {
                for (ImagingExam imagingExam : mAllImagingExam) {
                    int exam_type1 = imagingExam.getExam_type();
                    if (exam_type == exam_type1) {
                        // Removing inside the for-each is tolerated only because the loop breaks
                        // straight after; dropping the break would throw
                        // ConcurrentModificationException on the next iteration.
                        mAllImagingExam.remove(imagingExam);
                        break;
                    }
                }
            } else {
                // Replace the entry of the same exam type in place, keeping its position in the
                // list; append only when no entry of that type exists yet.
                int positon = -1;
                for (int i = 0; i < mAllImagingExam.size(); i++) {
                    ImagingExam imagingExam = mAllImagingExam.get(i);
                    int exam_type1 = imagingExam.getExam_type();
                    if (exam_type == exam_type1) {
                        positon = i;
                        mAllImagingExam.set(i, entity);
                        break;
                    }
                }
                if (positon == -1) {
                    mAllImagingExam.add(entity);
                }
            }

            // When the last imaging exam is removed, the list is hidden and the empty-state prompt
            // and icon are shown again.
            if (mAllImagingExam.size() > 0) {
                setImageCheckAdapter();
            } else {
                mHeaderViewHolder.rcImageCheck.setVisibility(View.GONE);
                mHeaderViewHolder.tvCheck.setVisibility(View.VISIBLE);
                mHeaderViewHolder.imCheck.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onEventMainThread(ChemistryCheckEntity entity) {
        mCanBack = false;
        ArrayList<BiochemistryAuditing> list = entity.getList();
        if (list != null && list.size() > 0) {
            mAllBiochemistryAuditing.clear();
            mAllBiochemistryAuditing.addAll(list);
        } else {
            mAllBiochemistryAuditing.clear();
        }
        setChemistryCheckAdapter();
    }

    private void setChemistryCheckAdapter() {
        if (mAllBiochemistryAuditing.size() > 0) {
            mHeaderViewHolder.imCheck.setVisibility(View.GONE);
            mHeaderViewHolder.rcChemistryCheck.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvCheckName2.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvCheckName2.setText("生化检查");
        } else {
            mHeaderViewHolder.tvCheckName2.setVisibility(View.GONE);
            mHeaderViewHolder.rcChemistryCheck.setVisibility(View.GONE);
        }
        // These two lines run after the if/else, so the biochemical list stays visible and the add
        // icon stays hidden even when the list is empty; only the section title follows the
        // emptiness check.
        mHeaderViewHolder.rcChemistryCheck.setVisibility(View.VISIBLE);
        mHeaderViewHolder.imCheck.setVisibility(View.GONE);

        // The adapter wraps mAllBiochemistryAuditing itself, so later events must mutate that same
        // list (clear and addAll) rather than reassign it, and then only notifyDataSetChanged is
        // needed.
        if (mAdapterChemistryCheck == null) {
            // Vertical scrolling is turned off so this list lays out at full height inside the
            // outer scrolling page instead of scrolling on its own.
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
                    goChangeCheck();
                }
            });

            // The four view-holder listeners below share one body; a change to how an item opens
            // its reference lookup must be made in all four.
            mAdapterChemistryCheck.setMyViewHolderOneListener(new BiochemicalShowAdapter.MyViewHolderOneListener() {
                @Override
                public void cankaoListenner(int position, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
                    if (biochemistryAuditingList != null) {
                        BiochemistryAuditing biochemistryAuditing = biochemistryAuditingList.get(position);
                        String name = biochemistryAuditing.getName();
                        // Names may hold a sub-name after an em dash: "A—B" gives "A" and "B", "A"
                        // gives "A" with a null second part. Names with two or more dashes produce
                        // three or more parts and are silently ignored.
                        String[] split = name.split("—");
                        if (split.length == 1) {
                            urlOfAuditing(split[0], null, biochemistryAuditing.getParameter_value(),
                                    biochemistryAuditing.getParameter_unit(),
                                    biochemistryAuditing.getCheck_method(),
                                    biochemistryAuditing.getDrug_usage());
                        } else if (split.length == 2) {
                            urlOfAuditing(split[0], split[1], biochemistryAuditing.getParameter_value(),
                                    biochemistryAuditing.getParameter_unit(), biochemistryAuditing.getCheck_method(),
                                    biochemistryAuditing.getDrug_usage());
                        }
                    }
                }
            });
            mAdapterChemistryCheck.setMyViewHolderTwoListener(new BiochemicalShowAdapter.MyViewHolderTwoListener() {
                @Override
                public void cankaoListenner(int position, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
                    if (biochemistryAuditingList != null) {
                        BiochemistryAuditing biochemistryAuditing = biochemistryAuditingList.get(position);
                        String name = biochemistryAuditing.getName();
                        String[] split = name.split("—");
                        if (split.length == 1) {
                            urlOfAuditing(split[0], null, biochemistryAuditing.getParameter_value(),
                                    biochemistryAuditing.getParameter_unit(),
                                    biochemistryAuditing.getCheck_method(),
                                    biochemistryAuditing.getDrug_usage());
                        } else if (split.length == 2) {
                            urlOfAuditing(split[0], split[1], biochemistryAuditing.getParameter_value(),
                                    biochemistryAuditing.getParameter_unit(), biochemistryAuditing.getCheck_method(),
                                    biochemistryAuditing.getDrug_usage());
                        }
                    }
                }
            });
            mAdapterChemistryCheck.setMyViewHolderThreeListener(new BiochemicalShowAdapter.MyViewHolderThreeListener() {
                @Override
                public void cankaoListenner(int position, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
                    if (biochemistryAuditingList != null) {
                        BiochemistryAuditing biochemistryAuditing = biochemistryAuditingList.get(position);
                        String name = biochemistryAuditing.getName();
                        String[] split = name.split("—");
                        if (split.length == 1) {
                            urlOfAuditing(split[0], null, biochemistryAuditing.getParameter_value(),
                                    biochemistryAuditing.getParameter_unit(),
                                    biochemistryAuditing.getCheck_method(),
                                    biochemistryAuditing.getDrug_usage());
                        } else if (split.length == 2) {
                            urlOfAuditing(split[0], split[1], biochemistryAuditing.getParameter_value(),
                                    biochemistryAuditing.getParameter_unit(), biochemistryAuditing.getCheck_method(),
                                    biochemistryAuditing.getDrug_usage());
                        }
                    }
                }
            });
            mAdapterChemistryCheck.setMyViewHolderFourListener(new BiochemicalShowAdapter.MyViewHolderFourListener() {
                @Override
                public void cankaoListenner(int position, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
                    if (biochemistryAuditingList != null) {
                        BiochemistryAuditing biochemistryAuditing = biochemistryAuditingList.get(position);
                        String name = biochemistryAuditing.getName();
                        String[] split = name.split("—");
                        if (split.length == 1) {
                            urlOfAuditing(split[0], null, biochemistryAuditing.getParameter_value(),
                                    biochemistryAuditing.getParameter_unit(),
                                    biochemistryAuditing.getCheck_method(),
                                    biochemistryAuditing.getDrug_usage());
                        } else if (split.length == 2) {
                            urlOfAuditing(split[0], split[1], biochemistryAuditing.getParameter_value(),
                                    biochemistryAuditing.getParameter_unit(),
                                    biochemistryAuditing.getCheck_method(),
                                    biochemistryAuditing.getDrug_usage());
                        }
                    }
                }
            });
        } else {
            mAdapterChemistryCheck.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(SelfCheckEntity entity) {
        mCanBack = false;
        ArrayList<SelfCheckOther> list = entity.getList();
        // Cleared before the null check, so a null or empty list from the event empties this
        // section.
        mAllSelfCheckOther.clear();
        if (list != null && list.size() > 0) {
            mAllSelfCheckOther.addAll(list);
        }
        setSelfMonitorOtherAdapter();
    }

    private void setSelfMonitorOtherAdapter() {
        if (mAllSelfCheckOther.size() > 0) {
            mHeaderViewHolder.imCheck.setVisibility(View.GONE);
            mHeaderViewHolder.rcCheckOther.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.rcCheckOther.setVisibility(View.GONE);
        }

        if (mAdapterSelfCheckOther == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcCheckOther.setLayoutManager(linearLayoutManager);
            // Like the biochemical adapter, this one holds mAllSelfCheckOther directly, so the
            // list must only be changed in place.
            mAdapterSelfCheckOther = new ListRecyclerAdapterMonitorOtherShow(mAllSelfCheckOther, getResources(), this, 8);
            mHeaderViewHolder.rcCheckOther.setAdapter(mAdapterSelfCheckOther);
            mAdapterSelfCheckOther.setHideTitle(false);
            mAdapterSelfCheckOther.addOnRecyclerItemClickListener(new ListRecyclerAdapterMonitorOtherShow.OnRecyclerItemClickListener() {
                @Override
                public void clickeddPic(int fatherPosition, int sonPosition) {
                    // fatherPosition picks the record and sonPosition the picture within that
                    // record's image URLs, which become the full-size viewer's list and start
                    // index.
                    SelfCheckOther selfCheckOther = mAllSelfCheckOther.get(fatherPosition);
                    String img_urls = selfCheckOther.getImg_urls();
                    ArrayList<String> strings = CommonUtils.dealWithPics(img_urls);

                    Intent intent3 = new Intent(CreateInHospitalActivity.this, ShowBigPicPhoto.class);
                    intent3.putStringArrayListExtra("medical_pic_big", strings);
                    intent3.putExtra("medical_pic_big_position", sonPosition);
                    startActivity(intent3);
                }

                @Override
                public void onItemClicked(int fatherPosition) {
                    // Editing is not opened from this screen when it was reached from the
                    // all-clinic entry.
                    if (!mIsFromAllClinic) {
                        goChangeCheck();
                    }
                }
            });
        } else {
            mAdapterSelfCheckOther.notifyDataSetChanged();
        }
    }

    private void goChangeCheck() {
        Intent intent = new Intent(CreateInHospitalActivity.this, CheckNewActivity.class);
        // -1 marks a record not yet saved; the id is only passed for an existing record.
        if (mID != -1) {
            intent.putExtra("self_diagnose_mt_id", mID);
        }
        intent.putExtra("is_self_medical", mStringType);

        // The imaging list is only passed when non-empty, while the biochemical and self-check
        // lists are always passed, possibly empty.
        if (mAllImagingExam.size() > 0) {
            intent.putParcelableArrayListExtra("hospital_image_check_s", mAllImagingExam);
        }
        intent.putParcelableArrayListExtra("community_chemistry_check_s", mAllBiochemistryAuditing);
        intent.putParcelableArrayListExtra("self_monitor_other", mAllSelfCheckOther);
        if (mHospitalInpatient != null) {
            intent.putExtra("change_hospital_inpatient", mHospitalInpatient);
        }
        startActivity(intent);
    }

    /**
     * For a new record (mID == -1) the chosen area is only kept on the local HospitalInpatient and
     * shown at once; for an existing record it is sent to the server and shown only after a
     * success reply.
     */
    public void onEventMainThread(AreaEntity entity) {
        // Reset first so nothing from an earlier selection remains in the label.
        area = "";
        mCityId = entity.getCityId();
        mCountyId = entity.getCountyId();
        mProvinceId = entity.getProvinceId();
        String provinceName = entity.getProvinceName();
        String allId = entity.getAllId();
        // ids joined by "-": province, city, district, town, community
        String[] split = allId.split("-");

        // For these two province ids only the province name is shown; city and county names are
        // not appended.
        if (mProvinceId == 900000) {
            area = provinceName;
        } else if (mProvinceId == 8848) {
            area = provinceName;
        } else {
            String cityName = entity.getCityName();
            String countyName = entity.getCountyName();
            // County name is optional: "P  C  D" with it, "P  C" without, parts joined by two
            // spaces.
            if (!TextUtils.isEmpty(countyName)) {
                area = provinceName + "  " + cityName + "  " + countyName;
            } else {
                area = provinceName + "  " + cityName;
            }
        }
        if (mID == -1) {
            CommonUtils.setTextData(mHeaderViewHolder.tvArea, area, mHeaderViewHolder.imArea);
            // Created lazily so an area picked before anything else still has a record to hold the
            // ids.
            if (mHospitalInpatient == null) {
                mHospitalInpatient = new HospitalInpatient();
            }
            if (split.length == 1) {
                mHospitalInpatient.setProvince_id(Integer.valueOf(split[0]));
            } else if (split.length == 2) {
                mHospitalInpatient.setProvince_id(Integer.valueOf(split[0]));
                mHospitalInpatient.setCity_id(Integer.valueOf(split[1]));
            } else if (split.length == 3) {
                mHospitalInpatient.setProvince_id(Integer.valueOf(split[0]));
                mHospitalInpatient.setCity_id(Integer.valueOf(split[1]));
                mHospitalInpatient.setDistrict_id(Integer.valueOf(split[2]));
            } else if (split.length == 4) {
                mHospitalInpatient.setProvince_id(Integer.valueOf(split[0]));
                mHospitalInpatient.setCity_id(Integer.valueOf(split[1]));
                mHospitalInpatient.setDistrict_id(Integer.valueOf(split[2]));
                mHospitalInpatient.setTown_id(Integer.valueOf(split[3]));
            } else if (split.length == 5) {
                mHospitalInpatient.setProvince_id(Integer.valueOf(split[0]));
                mHospitalInpatient.setCity_id(Integer.valueOf(split[1]));
                mHospitalInpatient.setDistrict_id(Integer.valueOf(split[2]));
                mHospitalInpatient.setTown_id(Integer.valueOf(split[3]));
                mHospitalInpatient.setCommunity_id(Integer.valueOf(split[4]));
            }
        } else {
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
                public void isSuccess(String response) {
                    // The loading spinner is stopped and the save button re-enabled before the
                    // reply is parsed, whatever the result.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivLoading.clearAnimation();
                            ivLoading.setVisibility(View.GONE);
                            titleEntry.setClickable(true);
                        }
                    });
                    // The callback may run off the UI thread, so every view change below goes
                    // through runOnUiThread.
                    CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                    if (commonNetEntity != null) {
                        int errorCode = commonNetEntity.getErrorCode();
                        // Error code 0 is success; only then is the new area label shown, so a
                        // failed save leaves the old label.
                        if (errorCode == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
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
            // The save button is disabled while the request runs so it cannot be sent twice; every
            // callback path turns it back on.
            titleEntry.setClickable(false);
            ivLoading.setVisibility(View.VISIBLE);
            CommonUtils.setRotateAnimation(ivLoading);

            // The request runs on a plain background thread. mStringType selects the save call;
            // any other value sends nothing, so the spinner would never stop and the button would
            // stay disabled.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.equals("is_community_clinic", mStringType)) {
                        jsonBean.saveCommunity2(getApplicationContext(), mID, hospitalDto);
                    } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                        jsonBean.saveOtherClinic2(getApplicationContext(), mID, hospitalDto);
                    } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                        jsonBean.saveHospitalClinic2(getApplicationContext(), mID, hospitalDto);
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                        jsonBean.saveInHospital3(getApplicationContext(), mID, hospitalDto);
                    }
                }
            }).start();
        }
    }

    private ArrayList<Surgery> mAllSurgery = new ArrayList<>();

    public void onEventMainThread(OperationEntity entity) {
        ArrayList<Surgery> list = entity.getList();
        // Both branches clear the list, so a null or empty event removes all stored surgeries
        // before the adapter refreshes.
        if (list != null && list.size() > 0) {
            mAllSurgery.clear();
            mAllSurgery.addAll(list);
        } else {
            mAllSurgery.clear();
        }
        setOperationAdapter();
    }

}
