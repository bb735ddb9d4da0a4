/*
 * Edits a household's living-facilities record: kitchen exhaust, toilet and livestock as single
 * codes, and fuel and drinking water as comma-separated code lists. A record passed in the intent
 * seeds the fields and is rendered through the set* label methods. Tapping a row opens a single-
 * or multi-choice dialog, and EventBus results routed by style constant update both the field and
 * its label. Save builds a new DomesticInstallation from the fields and sends it through
 * JsonBean.saveLife; on success it posts an event and closes. The EventBus registration in
 * onCreate is paired with the unregister in onDestroy.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.SetLifeMulty;
import com.elvano.healthyarchives.com.jklc.dialog.SetLifeSingle;
import com.elvano.healthyarchives.com.jklc.entity.CheckDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.DomesticInstallation;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class LifeActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView mTvTitle;
    private TextView mTvSave, mTvFuel, mTvKitchen, mTvDrink, mTvToilet, mTvPoultry;
    private ImageView mIvBack;
    private View mRvFuel, mRvKitchen, mRvDrink, mRvToilet, mRvPoultry;
    /**
     * Placeholder views for each row; a renderer hides a row's placeholder when it shows that
     * row's label.
     */
    private View mIvFuel, mIvKitchen, mIvDrink, mIvToilet, mIvPoultry;
    private DomesticInstallation mChangeInfos;
    /**
     * Single-choice codes where -1 means nothing chosen, which keeps the field out of the saved
     * object; codes 1 and up map to labels in setKitchen, setPoultry and setToilet.
     */
    private int mKitchen = -1;
    private int mPoultry = -1;
    private int mToilet = -1;
    /**
     * Comma-separated code lists such as "1,3"; an empty string means nothing chosen, and the
     * field is then left out on save.
     */
    private String mDrinkList = "";
    private String mFuel_typeList = "";
    /**
     * Cleared when a single-choice result arrives; while it is false, leaving asks for
     * confirmation first.
     */
    private boolean mCanBack = true;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life);
        // Null when the intent carries no record under this key, in which case every field keeps
        // its unset default.
        mChangeInfos = getIntent().getParcelableExtra("disease_history_info");
        initView();
        // Subscribes both onEventMainThread methods to dialog results; onDestroy unregisters so a
        // finished activity stops receiving them.
        EventBus.getDefault().register(this);
        setWindowStatusBarColor(this, R.color.white);
    }
    
    /**
     * Colours the status bar on API 21 and above, and on API 23 and above switches to dark
     * status-bar icons so they stay readable on a light colour. Any exception is printed and
     * ignored, which leaves the default bar in place.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // setStatusBarColor only takes effect when the window draws the system bar
                // backgrounds itself.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void initView() {
        mTvSave = (TextView) findViewById(R.id.title_entry);
        mTvTitle = (TextView) findViewById(R.id.title_text);
        mIvBack = (ImageView) findViewById(R.id.title_img_back);
        // The title bar's right-hand text view is reused as the save button.
        mTvSave.setVisibility(View.VISIBLE);
        mTvSave.setText("保存");
        mTvTitle.setText("生活设施");
        
        mRvFuel = findViewById(R.id.rv_fuel);
        mRvKitchen = findViewById(R.id.rv_kitchen);
        mRvDrink = findViewById(R.id.rv_drink);
        mRvToilet = findViewById(R.id.rv_toilet);
        mRvPoultry = findViewById(R.id.rv_poultry);
        
        mIvFuel = findViewById(R.id.iv_fuel);
        mIvKitchen = findViewById(R.id.iv_kitchen);
        mIvDrink = findViewById(R.id.iv_drink);
        mIvToilet = findViewById(R.id.iv_toilet);
        mIvPoultry = findViewById(R.id.iv_poultry);
        
        mTvFuel = (TextView) findViewById(R.id.tv_fuel);
        mTvKitchen = (TextView) findViewById(R.id.tv_kitchen);
        mTvDrink = (TextView) findViewById(R.id.tv_drink);
        mTvToilet = (TextView) findViewById(R.id.tv_toilet);
        mTvPoultry = (TextView) findViewById(R.id.tv_poultry);
        
        mRvFuel.setOnClickListener(this);
        mRvKitchen.setOnClickListener(this);
        mRvDrink.setOnClickListener(this);
        mRvToilet.setOnClickListener(this);
        mRvPoultry.setOnClickListener(this);
        
        mTvSave.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        
        // Copies the stored values into the fields so that saving without changes sends them back,
        // then renders each value that is present.
        if (mChangeInfos != null) {
            mDrinkList = mChangeInfos.getDrink();
            mFuel_typeList = mChangeInfos.getFuel_type();
            mKitchen = mChangeInfos.getKitchen_exauhst();
            mPoultry = mChangeInfos.getLivestock();
            mToilet = mChangeInfos.getToilet();
            // TextUtils.isEmpty also treats a null list from the record as empty.
            if (!TextUtils.isEmpty(mDrinkList)) {
                setDrink(mDrinkList);
            }
            
            if (!TextUtils.isEmpty(mFuel_typeList)) {
                setFuel(mFuel_typeList);
            }
            
            // Zero counts as not recorded here, while onClick treats only -1 as unset, so a stored
            // 0 is not shown but is still included on save.
            if (mKitchen != 0) {
                setKitchen(mKitchen);
            }
            
            if (mPoultry != 0) {
                setPoultry(mPoultry);
            }
            if (mToilet != 0) {
                setToilet(mToilet);
            }
        }
        
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.title_entry:
                // Starts from a new object and sets only the fields that have a value, so unset
                // fields keep the object's own defaults.
                DomesticInstallation life_situation = new DomesticInstallation();
                if (mKitchen != -1)
                    life_situation.setKitchen_exauhst(mKitchen);
                if (mToilet != -1)
                    life_situation.setToilet(mToilet);
                if (mPoultry != -1)
                    life_situation.setLivestock(mPoultry);
                if (!TextUtils.isEmpty(mDrinkList))
                    life_situation.setDrink(mDrinkList);
                if (!TextUtils.isEmpty(mFuel_typeList))
                    life_situation.setFuel_type(mFuel_typeList);
                JsonBean jsonBean = new JsonBean();
                // The listener is attached before saveLife, so the response always has a handler.
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    
                    @Override
                    public void isSuccess(String response) {
                        CheckDrugEntity entity = GsonUtil.parseJsonToBean(response, CheckDrugEntity.class);
                        // An errorCode of 0 means success; any other code shows the server's
                        // message and keeps the screen open with its values for another try.
                        int errorCode = entity.getErrorCode();
                        if (errorCode == 0) {
                            ToastUtil.showToast("保存成功");
                            // Posts the string "12" to any EventBus subscribers of String events
                            // before closing.
                            EventBus.getDefault().post("12");
                            finish();
                        } else {
                            ToastUtil.showToast(entity.getErrorMessage());
                        }
                    }
                    
                    @Override
                    public void isFailure(String error) {
                        // A network failure keeps the screen and the entered values unchanged.
                        ToastUtil.showToast("请求失败");
                    }
                });
                jsonBean.saveLife(life_situation);
                break;
            case R.id.rv_kitchen:
                // Each single-choice dialog is given its row's style constant, which the
                // BloodChooseDate handler switches on, and the current code (-1 when unset)
                // through setSate.
                SetLifeSingle setLifeSingle = new SetLifeSingle(this);
                setLifeSingle.setStyle(OtherConstants.LIFE_KITCHEN);
                setLifeSingle.setSate(mKitchen);
                setLifeSingle.show();
                break;
            case R.id.rv_fuel:
                // Multi-choice dialogs take the current list string; the DomesticInstallation
                // handler switches on LIFE_FUEL and LIFE_DRINK.
                SetLifeMulty setLifeMulty = new SetLifeMulty(this);
                setLifeMulty.setStyle(OtherConstants.LIFE_FUEL);
                setLifeMulty.setSate(mFuel_typeList);
                setLifeMulty.show();
                break;
            case R.id.rv_drink:
                SetLifeMulty setLifeMulty1 = new SetLifeMulty(this);
                setLifeMulty1.setStyle(OtherConstants.LIFE_DRINK);
                setLifeMulty1.setSate(mDrinkList);
                setLifeMulty1.show();
                break;
            case R.id.rv_toilet:
                SetLifeSingle setLifeSingle2 = new SetLifeSingle(this);
                setLifeSingle2.setStyle(OtherConstants.LIFE_TOILET);
                setLifeSingle2.setSate(mToilet);
                setLifeSingle2.show();
                break;
            case R.id.rv_poultry:
                SetLifeSingle setLifeSingle3 = new SetLifeSingle(this);
                setLifeSingle3.setStyle(OtherConstants.LIFE_POULTRY);
                setLifeSingle3.setSate(mPoultry);
                setLifeSingle3.show();
                break;
        }
    }
    
    /**
     * Shared by the title back icon and the system back key. It finishes at once while mCanBack is
     * true; otherwise it shows a confirmation dialog whose positive button finishes and whose
     * negative button only closes the dialog.
     */
    private void backTips() {
        if (!mCanBack) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    LifeActivity.this.finish();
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
     * Receives single-choice results on the main thread. The chosen code arrives as a string from
     * getTime and is parsed, so a non-numeric value throws NumberFormatException. For example,
     * style LIFE_TOILET with "3" sets mToilet to 3 and shows the toilet label for code 3.
     */
    public void onEventMainThread(BloodChooseDate date) {
        // Set before the switch, so even an event whose style matches no case marks the screen as
        // changed.
        mCanBack = false;
        int style = date.getStyle();
        switch (style) {
            case OtherConstants.LIFE_TOILET:
                int time = Integer.parseInt(date.getTime());
                mToilet = time;
                setToilet(time);
                break;
            case OtherConstants.LIFE_POULTRY:
                int blt = Integer.parseInt(date.getTime());
                mPoultry = blt;
                setPoultry(blt);
                break;
            case OtherConstants.LIFE_KITCHEN:
                int kitchen = Integer.parseInt(date.getTime());
                mKitchen = kitchen;
                setKitchen(kitchen);
                break;
           
        }
    }
    
    public void onEventMainThread(DomesticInstallation situation) {
        // the kitchen field carries the dialog style of the multi-choice result
        int style = situation.getKitchen_exauhst();
        // The same fuel_type field carries the drink list when the style is LIFE_DRINK; mCanBack
        // is not changed here, and an unmatched style leaves both lists untouched.
        String fuel_typeList = situation.getFuel_type();
        switch (style) {
            case OtherConstants.LIFE_FUEL:
                mFuel_typeList = fuel_typeList;
                setFuel(fuel_typeList);
                break;
            case OtherConstants.LIFE_DRINK:
                mDrinkList = fuel_typeList;
                setDrink(fuel_typeList);
                break;
        }
    }
    
    /**
     * Maps each comma-separated code from 1 to 6 to its fuel label and joins the labels with
     * commas in input order. Blank and out-of-range entries are skipped, and a non-numeric entry
     * throws NumberFormatException. For example, "1, 3,9" splits into "1", " 3" and "9"; trimming
     * gives codes 1 and 3, 9 matches nothing, and the result is the labels for 1 and 3 joined by a
     * comma.
     */
    private void setFuel(String fuel_typeList) {
        String fuel = "";
        String[] split = fuel_typeList.split(",");
        if (split != null && split.length > 0) {
            for (int i = 0; i < split.length; i++) {
                if (!TextUtils.isEmpty(split[i])) {
                    String trim = split[i].trim();
                    if (!TextUtils.isEmpty(trim)) {
                        int type = Integer.parseInt(trim);
                        if (type == 1) {
                            // The first matched label is written without a leading comma; later
                            // ones are appended after one.
                            if (TextUtils.isEmpty(fuel)) {
                                fuel = "液化气";
                            } else {
                                fuel = fuel + "," + "液化气";
                            }
                        } else if (type == 2) {
                            if (TextUtils.isEmpty(fuel)) {
                                fuel = "煤炭";
                            } else {
                                fuel = fuel + "," + "煤炭";
                            }
                        } else if (type == 3) {
                            if (TextUtils.isEmpty(fuel)) {
                                fuel = "天然气";
                            } else {
                                fuel = fuel + "," + "天然气";
                            }
                        } else if (type == 4) {
                            if (TextUtils.isEmpty(fuel)) {
                                fuel = "沼气";
                            } else {
                                fuel = fuel + "," + "沼气";
                            }
                        } else if (type == 5) {
                            if (TextUtils.isEmpty(fuel)) {
                                fuel = "柴火";
                            } else {
                                fuel = fuel + "," + "柴火";
                            }
                        } else if (type == 6) {
                            if (TextUtils.isEmpty(fuel)) {
                                fuel = "其他";
                            } else {
                                fuel = fuel + "," + "其他";
                            }
                        }
                        
                    }
                }
            }
            // When no code matched, the label and placeholder keep their current state, so an
            // earlier value stays on screen.
            if (!TextUtils.isEmpty(fuel)) {
                mTvFuel.setText(fuel);
                mTvFuel.setVisibility(View.VISIBLE);
                mIvFuel.setVisibility(View.GONE);
            }
            
        }
    }
    
    /**
     * Works like setFuel but with the drinking-water labels for codes 1 to 6, writing to the drink
     * row.
     */
    private void setDrink(String drinkList) {
        String drink = "";
        String[] split = drinkList.split(",");
        if (split != null && split.length > 0) {
            for (int i = 0; i < split.length; i++) {
                if (!TextUtils.isEmpty(split[i])) {
                    String trim = split[i].trim();
                    if (!TextUtils.isEmpty(trim)) {
                        int type = Integer.parseInt(trim);
                        if (type == 1) {
                            if (TextUtils.isEmpty(drink)) {
                                drink = "自来水";
                            } else {
                                drink = drink + "," + "自来水";
                            }
                        } else if (type == 2) {
                            if (TextUtils.isEmpty(drink)) {
                                drink = "净化水";
                            } else {
                                drink = drink + "," + "净化水";
                            }
                        } else if (type == 3) {
                            if (TextUtils.isEmpty(drink)) {
                                drink = "井水";
                            } else {
                                drink = drink + "," + "井水";
                            }
                        } else if (type == 4) {
                            if (TextUtils.isEmpty(drink)) {
                                drink = "河水或湖水";
                            } else {
                                drink = drink + "," + "河水或湖水";
                            }
                        } else if (type == 5) {
                            if (TextUtils.isEmpty(drink)) {
                                drink = "塘水";
                            } else {
                                drink = drink + "," + "塘水";
                            }
                        } else if (type == 6) {
                            if (TextUtils.isEmpty(drink)) {
                                drink = "其他";
                            } else {
                                drink = drink + "," + "其他";
                            }
                        }
                        
                    }
                }
            }
            if (!TextUtils.isEmpty(drink)) {
                mTvDrink.setText(drink);
                mTvDrink.setVisibility(View.VISIBLE);
                mIvDrink.setVisibility(View.GONE);
            }
            
        }
    }
    
    /**
     * Accepts codes 1 to 5; any other value, including -1 and 0, leaves the text empty, so the row
     * is not changed.
     */
    private void setToilet(int time) {
        String text = "";
        switch (time) {
            case 1:
                text = "卫生厕所";
                break;
            case 2:
                text = "一格或两格粪池";
                break;
            case 3:
                text = "马桶";
                break;
            case 4:
                text = "露天粪池";
                break;
            case 5:
                text = "简易棚厕";
                break;
        }
        if (!TextUtils.isEmpty(text)) {
            mTvToilet.setText(text);
            mTvToilet.setVisibility(View.VISIBLE);
            mIvToilet.setVisibility(View.GONE);
        }
        
    }
    
    /**
     * Accepts codes 1 to 4; other values leave the row unchanged.
     */
    private void setPoultry(int time) {
        String text = "";
        switch (time) {
            case 1:
                text = "无";
                break;
            case 2:
                text = "单设";
                break;
            case 3:
                text = "室内";
                break;
            case 4:
                text = "室外";
                break;
        }
        if (!TextUtils.isEmpty(text)) {
            mTvPoultry.setText(text);
            mTvPoultry.setVisibility(View.VISIBLE);
            mIvPoultry.setVisibility(View.GONE);
        }
        
    }
    
    /**
     * Accepts codes 1 to 5; other values leave the row unchanged.
     */
    private void setKitchen(int time) {
        String text = "";
        switch (time) {
            case 1:
                text = "无";
                break;
            case 2:
                text = "油烟机";
                break;
            case 3:
                text = "换气扇";
                break;
            case 4:
                text = "烟窗";
                break;
            case 5:
                text = "其他";
                break;
        }
        if (!TextUtils.isEmpty(text)) {
            mTvKitchen.setText(text);
            mTvKitchen.setVisibility(View.VISIBLE);
            mIvKitchen.setVisibility(View.GONE);
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is passed to onPageStart here and to onPageEnd in onPause, so the
        // analytics can pair the two calls.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("LifeActivity");
    }
    
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("LifeActivity");
    }
    
    @Override
    public void onBackPressed() {
        // Sends the system back key through the same unsaved-changes check as the title back icon,
        // instead of finishing directly.
        backTips();
    }
}
