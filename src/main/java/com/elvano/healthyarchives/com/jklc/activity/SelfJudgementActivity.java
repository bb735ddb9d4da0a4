/*
 * Lets the user build a list of diagnosis texts. The list can start from a comma-separated
 * "is_change_data" extra, grow through the footer's edit text and add button, have one entry
 * rewritten by an edit screen, and lose entries by long press. mAlJudge backs JudgeAdapter
 * directly, so every change is followed by notifyDataSetChanged. mPositon carries the clicked row
 * from the item click to the BloodChooseDate event that returns the edited text. Saving joins the
 * entries and any pending input with commas, posts a BloodChooseDate with style 21 and finishes.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * @describe 自我诊断
 */
public class SelfJudgementActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView mTitleText;//Title文字
    private TextView mTitleSave;//保存
    private ImageView mTtileBack;//Title返回
    private EditText mEtJudge;//诊断输入框
    private Button mBtAdd;//新增
    private ListView mLvJudge;//诊断列表
    private View mBelowLv;
    /**
     * Single source of the list rows; the adapter reads it live, and its size + 1 is the number
     * shown in the input hint.
     */
    private ArrayList<String> mAlJudge = new ArrayList<>();//存放诊断的集合
    private JudgeAdapter setDrugInfoAdapter;//诊断数据适配器
    /**
     * Stays -1 until a row is clicked; onEventMainThread uses it as the index of the entry to
     * replace.
     */
    private int mPositon = -1;//被点击条目的位置
    private String mChangeData;//接受上一个页面存放的数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_judgement);
        Intent intent = getIntent();
        // Read before initView, which decides from it whether to prefill the list.
        mChangeData = intent.getStringExtra("is_change_data");
        // Registered here so edits posted from the edit screen reach onEventMainThread;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        setWindowStatusBarColor(this, R.color.white);
    }

    //设置窗口状态栏颜色
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        // Colour needs Lollipop and dark status bar icons need M, so older devices skip one or
        // both steps; any exception is printed and ignored.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                //状态栏字体设为深色
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setList(String changeData) {
        // For example "a,b" gives two rows and the hint "第3条". Trailing empty pieces are dropped
        // by String.split, but empty pieces between commas become empty rows.
        String[] split = changeData.split(",");
        for (int i = 0; i < split.length; i++) {
            mAlJudge.add(split[i]);
        }
        // The first call creates the adapter, removes dividers and hides the view below the list;
        // later calls only refresh it.
        if (setDrugInfoAdapter == null) {
            setDrugInfoAdapter = new JudgeAdapter();
            mLvJudge.setAdapter(setDrugInfoAdapter);
            mLvJudge.setDividerHeight(0);
            mBelowLv.setVisibility(View.GONE);
        } else {
            setDrugInfoAdapter.notifyDataSetChanged();
        }
        // The list is empty when this runs from initView, so split.length + 1 equals
        // mAlJudge.size() + 1 here.
        int i1 = split.length + 1;
        mEtJudge.setHint("请输入第" + i1 + "条诊断内容");
    }

    private void initView() {
        // The footer holds the input box and add button, so both are looked up in this inflated
        // view rather than in the activity layout.
        View view = View.inflate(getApplicationContext(), R.layout.foot_of_selfjudgement, null);
        mTtileBack = (ImageView) findViewById(R.id.title_img_back);
        mTitleText = (TextView) findViewById(R.id.title_text);
        mTitleText.setText("诊断");
        mTitleSave = (TextView) findViewById(R.id.title_entry);
        mTitleSave.setText("保存");
        mTitleSave.setVisibility(View.VISIBLE);
        mBtAdd = (Button) view.findViewById(R.id.bt_entry_add);
        mEtJudge = (EditText) view.findViewById(R.id.et_judge);
        mLvJudge = (ListView) findViewById(R.id.lv_medical);
        mBelowLv = findViewById(R.id.below_lv);
        mTtileBack.setOnClickListener(this);
        mTitleSave.setOnClickListener(this);
        mBtAdd.setOnClickListener(this);
        //设置footView
        mLvJudge.addFooterView(view);
        if (!TextUtils.isEmpty(mChangeData)) {
            //如果有数据点击,将每一个用户选择的数据装到集合中去
            setList(mChangeData);
        } else {
            //没有数据点击
            setDrugInfoAdapter = new JudgeAdapter();
            // Unlike setList, this branch leaves the divider and the view below the list as the
            // layout defines them.
            mLvJudge.setAdapter(setDrugInfoAdapter);
        }
        int i = mAlJudge.size() + 1;
        mEtJudge.setHint("请输入第" + i + "条诊断内容");
        mLvJudge.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position counts the footer, so a click on the footer row arrives with an
                // index equal to mAlJudge.size() and is ignored. The adapter returned here is the
                // ListView's footer wrapper, not JudgeAdapter.
                if (position >= mAlJudge.size()) {
                    return;
                }
                mPositon = position;
                // Reads through the ListView's wrapper adapter; for data rows this returns the
                // mAlJudge entry at the same index.
                String item = (String) mLvJudge.getAdapter().getItem(position);
                Intent intent = new Intent(SelfJudgementActivity.this, EatDialogActivity.class);
                // The edit screen sends its result back as a BloodChooseDate event with this
                // style, which onEventMainThread handles.
                intent.putExtra("drug_source_type", OtherConstants.CHANGE_DIAGNOISE_CHECK);
                intent.putExtra("荤素均衡", item);
                startActivity(intent);
            }
        });
        mLvJudge.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // The delete runs only on the positive button; the negative button does nothing.
                AlertDialog.Builder dialog = new AlertDialog.Builder(SelfJudgementActivity.this);
                dialog.setMessage("确定删除吗？");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ToastUtil.showToast("删了");
                        String item = (String) mLvJudge.getAdapter().getItem(position);
                        // Removes by value with remove(Object), so when two rows hold the same
                        // text the first equal entry goes, not necessarily the pressed one.
                        mAlJudge.remove(item);
                        setDrugInfoAdapter.notifyDataSetChanged();
                        int i = mAlJudge.size() + 1;
                        mEtJudge.setHint("请输入第" + i + "条诊断内容");
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.show();
                return true;
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_img_back: //返回键
                finish();
                break;
            case R.id.title_entry: //保存
                String judge = mEtJudge.getText().toString().trim();
                // Four cases: for list [a,b] with input "c" the result is "a,b,c". With the input
                // empty it is "a,b". With the list empty and input "c" it is "c". With both empty,
                // a toast appears and the screen stays open.
                if (mAlJudge.size() > 0 && !TextUtils.isEmpty(judge)) {
                    //集合有数据,edittext有数据
                    String s = "";
                    for (int i = 0; i < mAlJudge.size(); i++) {
                        if (i == 0) {
                            String s1 = mAlJudge.get(i);
                            s = s + s1;
                        } else {
                            String s1 = mAlJudge.get(i);
                            s = s + "," + s1;
                        }
                    }
                    // The pending input is appended as a last entry without being added to
                    // mAlJudge. A text containing a comma becomes several entries when the result
                    // is split again.
                    s = s + "," + judge;
                    EventBus.getDefault().post(new BloodChooseDate(s, 21));
                    finish();
                    return;
                } else if (mAlJudge.size() > 0 && TextUtils.isEmpty(judge)) {
                    //集合有数据,edittext没数据
                    String s = "";
                    for (int i = 0; i < mAlJudge.size(); i++) {
                        if (i == 0) {
                            String s1 = mAlJudge.get(i);
                            s = s + s1;
                        } else {
                            String s1 = mAlJudge.get(i);
                            s = s + "," + s1;
                        }
                    }
                    EventBus.getDefault().post(new BloodChooseDate(s, 21));
                    finish();
                    return;
                } else if (!TextUtils.isEmpty(judge)) {
                    //集合没数据,edittext有数据
                    EventBus.getDefault().post(new BloodChooseDate(judge, 21));
                    finish();
                } else {
                    //两者都没有
                    ToastUtil.showToast("请填写诊断内容");
                    return;
                }
                break;
            case R.id.bt_entry_add://新增
                // Trimmed input only; blank text is refused with a toast and nothing is added.
                String trim = mEtJudge.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    ToastUtil.showToast("请填写诊断内容");
                    return;
                }
                mAlJudge.add(trim);
                // Same first-adapter handling as setList, for when the list was never shown with
                // dividers removed.
                if (setDrugInfoAdapter == null) {
                    setDrugInfoAdapter = new JudgeAdapter();
                    mLvJudge.setAdapter(setDrugInfoAdapter);
                    mLvJudge.setDividerHeight(0);
                    mBelowLv.setVisibility(View.GONE);
                } else {
                    setDrugInfoAdapter.notifyDataSetChanged();
                }
                // Clears the box for the next entry. With two rows now in the list, the hint reads
                // "第3条".
                mEtJudge.setText("");
                int i = mAlJudge.size() + 1;
                mEtJudge.setHint("请输入第" + i + "条诊断内容");
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page statistics: onPageStart here is paired with onPageEnd in onPause under the
        // same page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("SelfJudgementActivity"); //统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("SelfJudgementActivity");
    }
/**
 *从编辑页面获取修改后的诊断内容
 */
    public void onEventMainThread(BloodChooseDate date) {
        // getTime carries the edited diagnosis text; the EventBus method name delivers it on the
        // main thread.
        String time = date.getTime();
        int style = date.getStyle();
        switch (style) {
            case OtherConstants.CHANGE_DIAGNOISE_CHECK:
                // Replaces the entry at mPositon by inserting the edited text before it and then
                // removing the old entry, which has moved to mPositon + 1. Both calls assume
                // mPositon is still a valid index from the last item click. Footer clicks are
                // ignored, so they never leave mPositon equal to the list size.
                mAlJudge.add(mPositon, time);
                // For list [a,b,c] with mPositon 1 and text "x", the add gives [a,x,b,c], and
                // removing index 2 leaves [a,x,c].
                mAlJudge.remove(mPositon + 1);
                setDrugInfoAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Reads mAlJudge directly instead of keeping a copy; item ids are the row positions.
     */
    private class JudgeAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return mAlJudge.size();
        }

        @Override
        public String getItem(int position) {
            return mAlJudge.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            // A null convertView means a new row: inflate it and cache its text view in a
            // ViewHolder tag. Recycled rows reuse the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(ExitApplication.context, R.layout.item_judge, null);
                viewHolder.textView = (TextView) convertView.findViewById(R.id.tv_judge);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.textView.setText(mAlJudge.get(position));

            // When the last row is bound, the hint is refreshed to the next entry number, so after
            // showing three rows it reads "第4条".
            if(position == mAlJudge.size() - 1){

                int i = mAlJudge.size() + 1;
                mEtJudge.setHint("请输入第" + i + "条诊断内容");
            }

            return convertView;
        }
    }

    /**
     * Holds the row's text view so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        TextView textView;
    }
}
