/*
 * Lets the user pick sport types from eight check boxes and keep up to five free-text "other"
 * sports, then saves the choice as a SportsDto. onCreate reads any existing SportsDto from the
 * intent, binds the views and calls doBusiness, which pre-checks the boxes and refills the others
 * list from the stored codes and JSON. The add button, the list's click and long-click handlers
 * and onEventMainThread all edit the shared others list and refresh the ListView through
 * setOtherAdapter. Saving joins the checked codes and labels into comma strings, serializes others
 * to JSON, posts the DTO on the default EventBus and finishes. mCanBack tracks unsaved edits so
 * that both back paths ask for confirmation.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.SportEventsOtherAdapter;
import com.elvano.healthyarchives.com.jklc.entity.SportsDto;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SportEventsActivity extends BaseActivity {

    @BindView(R.id.sc)
    ScrollView sc;
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.cb_1)
    CheckBox cb1;
    @BindView(R.id.cb_2)
    CheckBox cb2;
    @BindView(R.id.cb_3)
    CheckBox cb3;
    @BindView(R.id.cb_4)
    CheckBox cb4;
    @BindView(R.id.cb_5)
    CheckBox cb5;
    @BindView(R.id.cb_6)
    CheckBox cb6;
    @BindView(R.id.cb_7)
    CheckBox cb7;
    @BindView(R.id.cb_8)
    CheckBox cb8;
    @BindView(R.id.et_other)
    EditText etOther;
    @BindView(R.id.rv_add)
    RelativeLayout rvAdd;
    @BindView(R.id.rv_other)
    ListView lvOther;
    /**
     * Free-text sport names shown in lvOther, capped at five by the add button; the same list
     * instance is handed to the adapter and is serialized on save.
     */
    private ArrayList<String> others = new ArrayList<>();
    /**
     * Created lazily by the first setOtherAdapter call; stays null until at least one other sport
     * exists.
     */
    private SportEventsOtherAdapter mOthersAdapter;
    /**
     * True only while nothing has been edited; any check-box change, add, delete or rename sets it
     * false, and backTips then asks before leaving.
     */
    private boolean mCanBack = true;
    /**
     * Existing record passed in through the intent, or null for a new entry; on save it is filled
     * in (or created) and posted as the result.
     */
    private SportsDto mChangeData;

    /**
     * Comma-separated code string such as "1,3,8", where each code is the number of the matching
     * check box.
     */
    private String mSports;
    /**
     * JSON object whose values are the other sport names, written on save with keys "s0", "s1",
     * and so on.
     */
    private String mSportsElse;


    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    /**
     * Must run after ButterKnife.bind, since it touches the bound views; onCreate keeps that
     * order.
     */
    @Override
    public void doBusiness(Context mContext) {
        // Shows the title bar's save entry, which is hidden by default, and sets the screen title.
        titleEntry.setText("保存");
        titleEntry.setVisibility(View.VISIBLE);
        titleText.setText("运动项目");
        // Box 8 stands for "other": checking it reveals the text field, and unchecking it clears
        // the field, empties others and hides the list, so unchecked "other" never keeps stale
        // entries.
        cb8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mCanBack = false;
                boolean checked = cb8.isChecked();
                if (!checked) {
                    etOther.setText("");
                    etOther.setVisibility(View.GONE);
                    others.clear();
                    // The adapter exists only once an entry has been added, so the refresh is
                    // skipped when none was.
                    if (mOthersAdapter != null) {
                        mOthersAdapter.notifyDataSetChanged();
                        CommonUtils.setListViewHeightBasedOnChildren(lvOther);
                    }
                    lvOther.setVisibility(View.GONE);
                } else {
                    etOther.setVisibility(View.VISIBLE);
                }
            }
        });
        // The remaining boxes only mark the screen as edited. Because these listeners are attached
        // before the pre-fill below, each setChecked(true) there also sets mCanBack to false.
        cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mCanBack = false;
            }
        });
        cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mCanBack = false;
            }
        });
        cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mCanBack = false;
            }
        });
        cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mCanBack = false;
            }
        });
        cb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mCanBack = false;
            }
        });
        cb6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mCanBack = false;
            }
        });
        cb7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mCanBack = false;
            }
        });

        // Pre-fills the screen from the passed record. Each comma-separated token must parse as an
        // integer, or parseInt throws; values outside 1 to 8 match no case and are ignored. For
        // example, "2,8" checks cb2 and cb8.
        if (mChangeData != null) {
            mSports = mChangeData.getSports();
            mSportsElse = mChangeData.getSports_else();


            if (!TextUtils.isEmpty(mSports)) {
                String[] split = mSports.split(",");
                if (split != null && split.length > 0) {
                    for (int i = 0; i < split.length; i++) {
                        int i1 = Integer.parseInt(split[i]);
                        switch (i1) {
                            case 1:
                                cb1.setChecked(true);
                                break;
                            case 2:
                                cb2.setChecked(true);
                                break;
                            case 3:
                                cb3.setChecked(true);
                                break;
                            case 4:
                                cb4.setChecked(true);
                                break;
                            case 5:
                                cb5.setChecked(true);
                                break;
                            case 6:
                                cb6.setChecked(true);
                                break;
                            case 7:
                                cb7.setChecked(true);
                                break;
                            case 8:
                                // Checking cb8 here fires its listener, which makes etOther
                                // visible before the stored others are loaded.
                                cb8.setChecked(true);
                                if (!TextUtils.isEmpty(mSportsElse)) {
                                    // Only non-empty values are kept, and the keys are ignored.
                                    // Entries come back in whatever order the parsed map iterates.
                                    Map<String, String> map = GsonUtil.parseJsonToMap(mSportsElse);
                                    for (Map.Entry<String, String> entry : map.entrySet()) {
                                        String value = entry.getValue();
                                        if (!TextUtils.isEmpty(value)) {
                                            others.add(value);
                                        }
                                    }
                                    // The list and its adapter are only set up when at least one
                                    // saved name survived the filter.
                                    if (others.size() > 0) {
                                        setOtherAdapter();
                                    }
                                }
                                break;
                        }
                    }
                }
            }

        }
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The record is read before doBusiness runs so the pre-fill can see it. Registration comes
        // last, so rename events are handled only after the views are bound.
        mChangeData = getIntent().getParcelableExtra("druguseinformation");
        setContentView(R.layout.activity_sport_events);
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.rv_add, R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_add:
                // Adds the typed name to others. At four entries one more is accepted, and the
                // field is then hidden because the count reaches five. Blank input gets a limit
                // toast when five exist, otherwise a toast asking for a name.
                String data = etOther.getText().toString().trim();
                if (!TextUtils.isEmpty(data)) {

                    if (others.size() < 5) {
                        others.add(data);
                        setOtherAdapter();
                        etOther.setText("");
                        etOther.setHint("请输入其他运动项目");
                        // Hiding the field at five stops further typing; the long-click delete
                        // makes it visible again.
                        if (others.size() == 5) {
                            etOther.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.showToast("最多只能添加5项运动");
                    }
                    mCanBack = false;
                } else {
                    if (others.size() == 5) {
                        ToastUtil.showToast("最多只能添加5项运动");
                    } else {
                        ToastUtil.showToast("请填写项目名称");
                    }
                }
                break;
            case R.id.title_img_back:
                // Closes the soft keyboard first, but only when the window already has a decor
                // view, then applies the same unsaved-changes check as the system back key.
                if (this.getWindow().peekDecorView() != null) {
                    InputMethodManager inputmanger = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                backTips();
                break;
            case R.id.title_entry:
                // Builds two parallel comma strings in fixed box order: codes in sportEvents and
                // display labels in sportEventsShow. The first checked box starts each string and
                // later ones append ",code". For example, cb1 and cb3 give "1,3" plus their two
                // labels. Box 8 adds only its code, because its labels come from others.
                String sportEvents = "";
                String sportEventsShow = "";

                if (cb1.isChecked()) {
                    sportEvents = "1";
                    sportEventsShow = "步行";
                }
                if (cb2.isChecked()) {
                    if (TextUtils.isEmpty(sportEvents)) {
                        sportEvents = "2";
                        sportEventsShow = "跑步";
                    } else {
                        sportEvents += ",2";
                        sportEventsShow += ",跑步";
                    }
                }
                if (cb3.isChecked()) {
                    if (TextUtils.isEmpty(sportEvents)) {
                        sportEvents = "3";
                        sportEventsShow = "骑行";
                    } else {
                        sportEvents += ",3";
                        sportEventsShow += ",骑行";
                    }
                }
                if (cb4.isChecked()) {
                    if (TextUtils.isEmpty(sportEvents)) {
                        sportEvents = "4";
                        sportEventsShow = "游泳";
                    } else {
                        sportEvents += ",4";
                        sportEventsShow += ",游泳";
                    }
                }
                if (cb5.isChecked()) {
                    if (TextUtils.isEmpty(sportEvents)) {
                        sportEvents = "5";
                        sportEventsShow = "爬山";
                    } else {
                        sportEvents += ",5";
                        sportEventsShow += ",爬山";
                    }
                }
                if (cb6.isChecked()) {
                    if (TextUtils.isEmpty(sportEvents)) {
                        sportEvents = "6";
                        sportEventsShow = "打球";
                    } else {
                        sportEvents += ",6";
                        sportEventsShow += ",打球";
                    }
                }
                if (cb7.isChecked()) {
                    if (TextUtils.isEmpty(sportEvents)) {
                        sportEvents = "7";
                        sportEventsShow = "瑜伽";
                    } else {
                        sportEvents += ",7";
                        sportEventsShow += ",瑜伽";
                    }
                }
                if (cb8.isChecked()) {
                    if (TextUtils.isEmpty(sportEvents)) {
                        sportEvents = "8";
                    } else {
                        sportEvents += ",8";
                    }
                }
                // An empty code string means no box is checked. Saving then needs at least one
                // other entry, or it stops with a toast and stays open. Both branches below build
                // the same result.
                if (TextUtils.isEmpty(sportEvents)) {
                    if (others.size() == 0) {
                        ToastUtil.showToast("请选择项目");
                        return;
                    }
                    // Text still in the field but never added with the add button is appended
                    // before serializing.
                    String data1 = etOther.getText().toString().trim();
                    if (!TextUtils.isEmpty(data1)) {
                        others.add(data1);
                    }


                    String otherjson = "";
                    String otherjsonshow = "";
                    HashMap<String, String> maps = new HashMap<>();
                    if (others.size() > 0) {


                        // Each entry i is stored under key "s" + i and joined into the display
                        // string. For example, ["tennis","golf"] gives {s0:tennis, s1:golf} and
                        // the string "tennis,golf".
                        for (int i = 0; i < others.size(); i++) {
                            maps.put("s" + i, others.get(i));
                            if (TextUtils.isEmpty(otherjsonshow)) {
                                otherjsonshow = others.get(i);
                            } else {
                                otherjsonshow = otherjsonshow + "," + others.get(i);
                            }
                        }
                        otherjson = GsonUtil.parseToJson(maps);
                    }

                    // The incoming record is updated in place if present; otherwise a new one is
                    // created.
                    if (mChangeData == null)
                        mChangeData = new SportsDto();

                    mChangeData.setSports(sportEvents);
                    // The combined display string lists box labels first, then other names, with a
                    // comma between the two parts only when both are non-empty.
                    if (TextUtils.isEmpty(sportEventsShow)) {
                        mChangeData.setAll_sports_show(otherjsonshow);
                    } else {
                        if (TextUtils.isEmpty(otherjsonshow)) {
                            mChangeData.setAll_sports_show(sportEventsShow);
                        } else {
                            mChangeData.setAll_sports_show(sportEventsShow + "," + otherjsonshow);
                        }
                    }

                    mChangeData.setSports_else(otherjson);

                    // The updated record is the result of this screen; it is delivered to every
                    // subscriber on the default bus before the activity finishes.
                    EventBus.getDefault().post(mChangeData);

                } else {
                    // Same steps as the branch above, used when at least one box is checked; here
                    // others may be empty, and otherjson then stays an empty string.
                    String data1 = etOther.getText().toString().trim();
                    if (!TextUtils.isEmpty(data1)) {
                        others.add(data1);
                    }


                    String otherjson = "";
                    String otherjsonshow = "";
                    HashMap<String, String> maps = new HashMap<>();
                    if (others.size() > 0) {

                        for (int i = 0; i < others.size(); i++) {
                            maps.put("s" + i, others.get(i));
                            if (TextUtils.isEmpty(otherjsonshow)) {
                                otherjsonshow = others.get(i);
                            } else {
                                otherjsonshow = otherjsonshow + "," + others.get(i);
                            }
                        }
                        otherjson = GsonUtil.parseToJson(maps);
                    }

                    if (mChangeData == null)
                        mChangeData = new SportsDto();

                    mChangeData.setSports(sportEvents);
                    if (TextUtils.isEmpty(sportEventsShow)) {
                        mChangeData.setAll_sports_show(otherjsonshow);
                    } else {
                        if (TextUtils.isEmpty(otherjsonshow)) {
                            mChangeData.setAll_sports_show(sportEventsShow);
                        } else {
                            mChangeData.setAll_sports_show(sportEventsShow + "," + otherjsonshow);
                        }
                    }

                    mChangeData.setSports_else(otherjson);

                    EventBus.getDefault().post(mChangeData);
                }
                // Runs after either save branch. The early return above is the only save path that
                // keeps the screen open.
                finish();

                break;

        }
    }

    /**
     * Finishes at once when nothing changed; otherwise shows a confirm dialog. Its positive button
     * finishes the activity, and its negative button only closes the dialog and keeps the edits.
     */
    private void backTips() {
        if (!mCanBack) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(SportEventsActivity.this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SportEventsActivity.this.finish();
                }
            });
            dialog.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            return;
                        }
                    });
            dialog.show();
        } else {
            finish();
        }
    }

    /**
     * On the first call it creates the adapter over the shared others list and wires the click
     * handlers; later calls only show the list and refresh it. The list-height helper runs after
     * each data change.
     */
    private void setOtherAdapter() {
        if (mOthersAdapter != null) {
            lvOther.setVisibility(View.VISIBLE);
            mOthersAdapter.notifyDataSetChanged();
            CommonUtils.setListViewHeightBasedOnChildren(lvOther);
        } else {
            lvOther.setVisibility(View.VISIBLE);
            lvOther.setDividerHeight(0);
            mOthersAdapter = new SportEventsOtherAdapter(others);
            lvOther.setAdapter(mOthersAdapter);
            CommonUtils.setListViewHeightBasedOnChildren(lvOther);
            // A tap opens SetNickNameActivity with the row position, its text and style 666. The
            // edited name is applied in onEventMainThread when a BloodChooseDate with that style
            // arrives.
            lvOther.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    String item = mOthersAdapter.getItem(i);
                    Intent intent = new Intent(SportEventsActivity.this, SetNickNameActivity.class);
                    intent.putExtra("change_data_position", i);
                    intent.putExtra("my_message_DATA", item);
                    intent.putExtra("my_message_style", 666);
                    startActivity(intent);
                }
            });
            // A long press asks before deleting. Returning true consumes the long press, so the
            // tap handler does not also run.
            lvOther.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {

                    AlertDialog.Builder dialog = new AlertDialog.Builder(SportEventsActivity.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mCanBack = false;
                            // Removing an entry drops the count below five, so the input field is
                            // shown again. The list is hidden once it is empty.
                            others.remove(i);
                            etOther.setVisibility(View.VISIBLE);
                            mOthersAdapter.notifyDataSetChanged();
                            CommonUtils.setListViewHeightBasedOnChildren(lvOther);
                            if (others.size() == 0) {
                                lvOther.setVisibility(View.GONE);
                            }
                        }
                    });
                    dialog.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    return;
                                }
                            });
                    dialog.show();

                    return true;
                }
            });
        }
    }


    /**
     * Handles rename results on the main thread while registered. For style 666, the time field
     * carries the row position as text and the name field the new value. For example, time "1"
     * with name "golf" replaces others[1]. This expects the adapter to exist, which is true once a
     * row has been tapped.
     */
    public void onEventMainThread(BloodChooseDate dto) {
        mCanBack = false;
        if (dto.getStyle() == 666) {//修改数据
            int changeposition = Integer.parseInt(dto.getTime());
            String name = dto.getName();
            others.set(changeposition, name);
            mOthersAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters to match the register call in onCreate, so events stop reaching this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // The hardware back key goes through the same unsaved-changes check as the title bar back
        // icon.
        backTips();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the session and this page's start to Umeng analytics under a fixed page name
        // that onPause matches.
        MobclickAgent.onResume(this); // 友盟统计
        MobclickAgent.onPageStart("SportEventsActivity");

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics session and page span opened in onResume, using the same page name.
        MobclickAgent.onPause(this); // 友盟统计
        MobclickAgent.onPageEnd("SportEventsActivity");
    }
}
