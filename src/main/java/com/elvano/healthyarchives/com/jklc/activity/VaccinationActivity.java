/*
 * Lets the user edit a list of vaccination records (vaccine name, inoculation date, institution)
 * received through the launching Intent, and send the list to the server. The records live in
 * alData, which a RecyclerView adapter displays; the adapter's callbacks write edits back into
 * that same list and clear mCanBack, so leaving afterwards asks for confirmation. Adding a row
 * requires the last row to be complete and is capped at 20 rows. Saving validates the rows, drops
 * a trailing empty row, posts the list, and on success broadcasts "10" over EventBus and finishes.
 * EventBus also delivers VaccineHistory objects to onEventMainThread; registration in onCreate is
 * paired with unregistering in onDestroy.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterVaccination;
import com.elvano.healthyarchives.com.jklc.entity.CheckDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.VaccineHistory;
import com.elvano.healthyarchives.com.jklc.entity.VaccineHistoryDto;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class VaccinationActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Working list behind the adapter. Every edit, add and delete changes it in place, and the
     * save request sends this list as it stands.
     */
    private ArrayList<VaccineHistory> alData = new ArrayList<>();
    private TextView mTvSave, mTvTitle;
    private View mBtAdd;
    private RecyclerView mLvData;
    private ListRecyclerAdapterVaccination mAdapter;
    /**
     * Value from CommonUtils.getCurrentTime(); its first four characters are read as the year in
     * initView.
     */
    private String mCurrentTime;
    /**
     * Earliest date the picker allows: the stored birthday at midnight, or the current time moved
     * back 120 years when no birthday is stored.
     */
    private String mStartYear;
    /**
     * Latest date the picker allows and the date it opens on, formatted "yyyy-MM-dd HH:mm" once,
     * when the view is set up.
     */
    private String mEndDate;
    private CustomDatePicker mCustomDatePicker;
    /**
     * List passed in under "disease_history_list". It is copied into alData and not edited itself.
     */
    private ArrayList<VaccineHistory> mData;
    private ImageView mIvBack;
    /**
     * Index of the row being edited in AddVaccinationActivity. A value of -1 means the next
     * incoming record is appended instead of replacing a row.
     */
    private int mChangePositon = -1;
    /**
     * Stays true until any change is made; backTips reads it to decide whether leaving needs
     * confirmation.
     */
    private boolean mCanBack = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccination);
        // The launching Intent must carry extras, because getExtras() returns null otherwise and
        // this call would throw.
        mData = getIntent().getExtras().getParcelableArrayList("disease_history_list");
        initView();
        // Registration lets onEventMainThread receive VaccineHistory posts. It is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        setWindowStatusBarColor(this, R.color.white);
    }

    /**
     * From API 21 sets the status bar to the given color, and from API 23 switches the status-bar
     * icons to the dark style so they stay visible on a light bar. Exceptions are printed and
     * swallowed, so styling problems never stop the screen from opening.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setSystemUiVisibility replaces the whole flag set, so any visibility flags set
                // earlier on the decor view are cleared.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the title bar and add button, wires their clicks to this activity, works out the
     * picker's date range, and shows any records passed in.
     */
    private void initView() {
        mTvSave = (TextView) findViewById(R.id.title_entry);
        mTvTitle = (TextView) findViewById(R.id.title_text);
        mIvBack = (ImageView) findViewById(R.id.title_img_back);
        mTvSave.setVisibility(View.VISIBLE);
        mTvSave.setText("保存");
        mTvTitle.setText("疫苗接种史");
        mBtAdd = findViewById(R.id.bt_entry_add);
        mLvData = (RecyclerView) findViewById(R.id.lv_data);
        mBtAdd.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        String birhtday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
        mCurrentTime = CommonUtils.getCurrentTime();
        // With no stored birthday, the four-digit year Y is replaced by Y-120 wherever it appears
        // in the current-time string, and "00:00" is appended with no space before it.
        if (TextUtils.isEmpty(birhtday)) {
            String currentYear = mCurrentTime.substring(0, 4);
            String s = "" + (Integer.parseInt(currentYear) - 120);
            mStartYear = mCurrentTime.replace(currentYear, s) + "00:00";
        } else {
            // The stored birthday plus " 00:00" makes the range start at midnight on that day.
            mStartYear = birhtday + " 00:00";
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        mEndDate = sdf.format(new Date());

        // The adapter is built only when initial data exists; otherwise the first press of the add
        // button builds it.
        if (mData != null && mData.size() > 0) {
            alData.addAll(mData);
            setAdapter();
        }
    }

    /**
     * On the first call, builds the adapter over alData and installs the row callbacks. Later
     * calls only refresh the list and scroll to the last row, which is where the add button puts
     * new records.
     */
    private void setAdapter() {
        if (mAdapter == null) {
            mAdapter = new ListRecyclerAdapterVaccination(alData, getResources(), this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            mLvData.setLayoutManager(linearLayoutManager);
            mLvData.setAdapter(mAdapter);
            mAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterVaccination.OnRecyclerItemClickListener() {
                @Override
                public void changeName(int position, String data) {
                    mCanBack = false;
                    VaccineHistory vaccineHistory = alData.get(position);
                    vaccineHistory.setVaccine_name(data);
                    alData.set(position, vaccineHistory);
                }

                @Override
                public void changeResult(int position, String data) {
                    mCanBack = false;
                    VaccineHistory vaccineHistory = alData.get(position);
                    vaccineHistory.setInstitution(data);
                    alData.set(position, vaccineHistory);
                }

                @Override
                public void changeTime(final int position) {
                    mCustomDatePicker = new CustomDatePicker(VaccinationActivity.this, new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            mCanBack = false;
                            String date = time.split(" ")[0];
                            VaccineHistory vaccineHistory = alData.get(position);
                            vaccineHistory.setInoculating_date(date);
                            alData.set(position, vaccineHistory);
                            // Refreshes the rows so the new date appears, then keeps the edited
                            // row in view.
                            mAdapter.notifyDataSetChanged();
                            mLvData.scrollToPosition(position);
                        }
                    }, mStartYear, mEndDate);
                    mCustomDatePicker.showSpecificTime(false);
                    mCustomDatePicker.setIsLoop(true);
                    mCustomDatePicker.show(mEndDate);
                }

                @Override
                public void deletedItem(final int position) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(VaccinationActivity.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mCanBack = false;
                            alData.remove(position);
                            mAdapter.notifyDataSetChanged();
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
            mLvData.scrollToPosition(alData.size() - 1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_entry_add:
                // The first row is added without any checks.
                if (alData.size() == 0) {
                    VaccineHistory vaccineHistory = new VaccineHistory();
                    alData.add(vaccineHistory);
                    setAdapter();
                } else if (alData.size() >= 20) {
                    ToastUtil.showToastCenter("疫苗接种史最多20条");
                } else {
                    // Only the last row is checked before appending. A fully empty row gets its
                    // own message; otherwise the checks run in the order name, date, institution
                    // and stop at the first missing field.
                    VaccineHistory vaccineHistory = alData.get(alData.size() - 1);
                    String date = vaccineHistory.getInoculating_date();
                    String institution = vaccineHistory.getInstitution();
                    String vaccine_name = vaccineHistory.getVaccine_name();
                    if (TextUtils.isEmpty(date) && TextUtils.isEmpty(institution) && TextUtils.isEmpty(vaccine_name)) {
                        ToastUtil.showToast("请补充完最后一条数据再添加");
                        return;
                    }
                    if (TextUtils.isEmpty(vaccine_name)) {
                        ToastUtil.showToast("请填写疫苗名称");
                        return;
                    }
                    if (TextUtils.isEmpty(date)) {
                        ToastUtil.showToast("请选择时间");
                        return;
                    }
                    if (TextUtils.isEmpty(institution)) {
                        ToastUtil.showToast("请填写接种机构");
                        return;
                    }
                    VaccineHistory vaccineHistory2 = new VaccineHistory();
                    alData.add(vaccineHistory2);
                    setAdapter();
                }
                break;
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.title_entry:

                // Checks every row before saving. A fully empty last row is removed and ends the
                // loop. Fully empty rows elsewhere pass and are sent. Any partly filled row stops
                // the save with a toast giving its 1-based number i1 and its first missing field,
                // checked in the order name, date, institution.
                for (int i = 0; i < alData.size(); i++) {
                    VaccineHistory vaccineHistory = alData.get(i);
                    String date = vaccineHistory.getInoculating_date();
                    String institution = vaccineHistory.getInstitution();
                    String vaccine_name = vaccineHistory.getVaccine_name();

                    int i1 = i + 1;
                    if (i == alData.size() - 1) {
                        if (TextUtils.isEmpty(date) && TextUtils.isEmpty(institution) && TextUtils.isEmpty(vaccine_name)) {
                            // Drops the trailing blank row before sending, so three rows with a
                            // blank third send two. The break leaves the for loop, and the save
                            // then goes ahead.
                            alData.remove(alData.size() - 1);
                            setAdapter();
                            break;
                        } else if (TextUtils.isEmpty(vaccine_name)) {
                            ToastUtil.showToast("请填写第" + i1 + "条记录的疫苗名称");
                            return;
                        } else if (TextUtils.isEmpty(date)) {
                            ToastUtil.showToast("请选择第" + i1 + "条记录的时间");
                            return;
                        } else if (TextUtils.isEmpty(institution)) {
                            ToastUtil.showToast("请填写第" + i1 + "条记录的接种机构");
                            return;
                        }
                    } else {
                        if (!TextUtils.isEmpty(date) || !TextUtils.isEmpty(institution) || !TextUtils.isEmpty(vaccine_name)) {
                            if (TextUtils.isEmpty(vaccine_name)) {
                                ToastUtil.showToast("请填写第" + i1 + "条记录的疫苗名称");
                                return;
                            } else if (TextUtils.isEmpty(date)) {
                                ToastUtil.showToast("请选择第" + i1 + "条记录的时间");
                                return;
                            } else if (TextUtils.isEmpty(institution)) {
                                ToastUtil.showToast("请填写第" + i1 + "条记录的接种机构");
                                return;
                            }
                        }
                    }
                }

                JsonBean jsonBean = new JsonBean();
                // On a successful response, an errorCode of 0 means the list was saved: a toast is
                // shown, "10" is posted on EventBus and the screen closes. Any other code shows
                // the server's error message and keeps the edits on screen.
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        CheckDrugEntity entity = GsonUtil.parseJsonToBean(response, CheckDrugEntity.class);
                        int errorCode = entity.getErrorCode();
                        if (errorCode == 0) {
                            ToastUtil.showToast("保存成功");
                            EventBus.getDefault().post("10");
                            finish();
                        } else {
                            ToastUtil.showToast(entity.getErrorMessage());
                        }
                    }

                    @Override
                    public void isFailure(String error) {
                        ToastUtil.showToast("请求失败");
                    }
                });

                VaccineHistoryDto vaccineHistoryDto = new VaccineHistoryDto();
                // alData itself goes into the request, including any fully empty rows that are not
                // last.
                vaccineHistoryDto.setVaccinationHistoryList(alData);
                jsonBean.saveVaccinationHistory(vaccineHistoryDto);

                break;
        }
    }

    /**
     * Closes at once when nothing has changed. Otherwise asks for confirmation, and the cancel
     * button only dismisses the dialog.
     */
    private void backTips() {
        if (!mCanBack) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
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
     * EventBus calls this on the main thread for each posted VaccineHistory. The record replaces
     * the row at mChangePositon, which then resets to -1; with no pending position, the record is
     * appended. Either way the screen is marked as changed.
     */
    public void onEventMainThread(VaccineHistory vaccineHistory) {
        mCanBack = false;
        if (mChangePositon != -1) {
            alData.set(mChangePositon, vaccineHistory);
            mChangePositon = -1;
        } else {
            alData.add(vaccineHistory);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from calling a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page tracking under the name "VaccinationActivity", paired with the end call
        // in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("VaccinationActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("VaccinationActivity");
    }

    /**
     * Caches one row's views for Adapter, so a recycled row does not repeat its findViewById
     * lookups.
     */
    static class ViewHolder {
        TextView tvPosition;
        TextView tvName;
        TextView tvTime;
        TextView tvInstruction;
        LinearLayout llContainer;
    }

    /**
     * List adapter over a given list of records. It labels rows with zero-padded numbers and shows
     * a placeholder for empty fields. A tap opens AddVaccinationActivity with the record and
     * remembers the row in mChangePositon, so the record that comes back replaces that row. A long
     * press deletes the row after confirmation.
     */
    class Adapter extends BaseAdapter {

        private ArrayList<VaccineHistory> bloodGlucoseList;

        private LinearLayout linearLayout;

        public Adapter(ArrayList<VaccineHistory> bloodGlucoseList) {
            this.bloodGlucoseList = bloodGlucoseList;
        }

        @Override
        public int getCount() {
            return bloodGlucoseList.size();
        }

        @Override
        public VaccineHistory getItem(int position) {
            return bloodGlucoseList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;


            // A new row view is inflated only when there is none to reuse; a recycled view gets
            // its holder back from the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(ExitApplication.context, R.layout.item_add_vaccination, null);
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name_detail);
                viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
                viewHolder.tvInstruction = (TextView) convertView.findViewById(R.id.tv_institution);
                viewHolder.tvPosition = (TextView) convertView.findViewById(R.id.tv_position);
                viewHolder.llContainer = (LinearLayout) convertView.findViewById(R.id.ll_container);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final int num = position + 1;
            // Row numbers are 1-based and padded to two digits: position 0 shows "01", position 8
            // shows "09" and position 9 shows "10".
            if (position < 9) {
                viewHolder.tvPosition.setText("0" + num);
            } else {
                viewHolder.tvPosition.setText("" + num);
            }
            final VaccineHistory vaccinationHistory = bloodGlucoseList.get(position);

            String vaccination_name = vaccinationHistory.getVaccine_name();
            if (!TextUtils.isEmpty(vaccination_name)) {
                viewHolder.tvName.setText(vaccination_name);
            } else {
                // Empty fields show the "未填写" placeholder instead of a blank.
                viewHolder.tvName.setText("未填写");
            }

            String time = vaccinationHistory.getInoculating_date();
            if (!TextUtils.isEmpty(time)) {
                viewHolder.tvTime.setText(time);
            } else {
                viewHolder.tvTime.setText("未填写");
            }

            String vaccination_oragnization = vaccinationHistory.getInstitution();
            if (!TextUtils.isEmpty(vaccination_oragnization)) {
                viewHolder.tvInstruction.setText(vaccination_oragnization);
            } else {
                viewHolder.tvInstruction.setText("未填写");
            }
            viewHolder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Storing the position here makes onEventMainThread overwrite this row, not
                    // append, when the edited record comes back.
                    mChangePositon = position;
                    Intent intent = new Intent(VaccinationActivity.this, AddVaccinationActivity.class);
                    Bundle bundle = new Bundle();
                    // The record is passed under the key "druguseinformation".
                    bundle.putParcelable("druguseinformation", vaccinationHistory);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            viewHolder.llContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(VaccinationActivity.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mCanBack = false;
                            // Removes the first element in alData that equals this record, not an
                            // index, then refreshes the recycler adapter mAdapter.
                            alData.remove(vaccinationHistory);
                            mAdapter.notifyDataSetChanged();
                        }
                    });

                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                    // Returning true consumes the long press, so the tap listener does not also
                    // fire.
                    return true;
                }
            });
            return convertView;
        }
    }

    @Override
    public void onBackPressed() {
        backTips();
    }
}
