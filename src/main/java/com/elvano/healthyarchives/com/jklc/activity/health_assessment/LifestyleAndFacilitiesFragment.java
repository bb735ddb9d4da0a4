/*
 * Shows a read-only lifestyle and living-facilities summary for the user whose id is stored under
 * "uID" in preferences. onCreateView inflates the layout, starts obtainLife and binds the TextView
 * fields with ButterKnife. obtainLife fetches the record on a background thread, parses it into
 * ObtainLifeRes, and posts either setData or an error toast to the UI thread. setData turns the
 * numeric codes in Life into label text, one view at a time. onDestroyView releases the bindings,
 * and the getView() check keeps a late response from reaching views that are gone.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.Life;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.ObtainLifeRes;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

/**
 * 健康评估--生活方式和设施
 */

public class LifestyleAndFacilitiesFragment extends Fragment {
    /**
     * Each TextView shows one decoded field of the Life record. Binding fills them in onCreateView
     * and unbind() sets them to null, so they are only valid while the fragment has a view.
     */
    @BindView(R.id.tv_duanlianpinlv)
    TextView tvDuanlianpinlv;
    @BindView(R.id.tv_meiciduanlianshijian)
    TextView tvMeiciduanlianshijian;
    @BindView(R.id.tv_jianchiduanliandeshijian)
    TextView tvJianchiduanliandeshijian;
    @BindView(R.id.tv_duanlianfangshi)
    TextView tvDuanlianfangshi;
    @BindView(R.id.tv_yinshixiguan)
    TextView tvYinshixiguan;
    @BindView(R.id.tv_xiyanqingkuang)
    TextView tvXiyanqingkuang;
    @BindView(R.id.tv_rixiyanliang)
    TextView tvRixiyanliang;
    @BindView(R.id.tv_kaishixiyannianling)
    TextView tvKaishixiyannianling;
    @BindView(R.id.tv_jieyannianling)
    TextView tvJieyannianling;
    @BindView(R.id.tv_yinjiupinlv)
    TextView tvYinjiupinlv;
    @BindView(R.id.tv_kaishiyinjiunianling)
    TextView tvKaishiyinjiunianling;
    @BindView(R.id.tv_riyinjiuliang)
    TextView tvRiyinjiuliang;
    @BindView(R.id.tv_yinjiuzhonglei)
    TextView tvYinjiuzhonglei;
    @BindView(R.id.tv_shifoujiejiu)
    TextView tvShifoujiejiu;
    @BindView(R.id.tv_jiejiunianling)
    TextView tvJiejiunianling;
    @BindView(R.id.tv_chufangpaifengshebei)
    TextView tvChufangpaifengshebei;
    @BindView(R.id.tv_ranqileixing)
    TextView tvRanqileixing;
    @BindView(R.id.tv_yinshui)
    TextView tvYinshui;
    @BindView(R.id.tv_cesuo)
    TextView tvCesuo;
    @BindView(R.id.tv_qinchulan)
    TextView tvQinchulan;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound
     * fields; one Unbinder is kept per created view.
     */
    Unbinder unbinder;

    /**
     * The layout is inflated without attaching to container, which the Fragment framework
     * requires. The network request starts before binding, but its result only reaches the views
     * through a runnable posted to the UI thread, after the getView() check.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lifestyleandfacilities, container, false);
        // The user id comes from shared preferences, with an empty default when no id is stored;
        // it is passed unchanged to the request.
        String myId = PreferenceUtils.getString(getActivity(), "uID", "");
        obtainLife(myId);
        // Binding must happen on this view before setData runs, because setData writes straight
        // into the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs the request off the UI thread, then moves every UI effect back with runOnUiThread. An
     * unparseable response (null bean) shows nothing at all; a non-zero error code shows the
     * server's message; a transport failure shows a fixed error toast.
     */
    private void obtainLife(final String myId) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String s) {
                        // The fragment may already be detached when the response arrives;
                        // getActivity() then returns null and the result is dropped, since there
                        // is no activity to post to.
                        final FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // Parsing happens on the calling thread so only the finished bean is
                        // handed to the UI thread.
                        final ObtainLifeRes obtainLifeRes = GsonUtil.parseJsonToBean(s, ObtainLifeRes.class);
                        if (obtainLifeRes != null) {
                            // An error code of 0 means success here; any other value is reported
                            // with the response's own error message.
                            if (obtainLifeRes.getErrorCode() == 0) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // getView() is null once onDestroyView has run, and at
                                        // that point the bound fields are null too, so skipping
                                        // setData avoids writing into cleared views.
                                        if (getView() != null) {
                                            setData(obtainLifeRes);
                                        }
                                    }
                                });
                            } else {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The application-wide context is used for the toast
                                        // rather than the activity.
                                        ToastUtil.showToast(ExitApplication.context, obtainLifeRes.getErrorMessage());
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void isFailure(String s) {
                        // Same detached-fragment guard as the success path; without it
                        // runOnUiThread would be called on null.
                        final FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(ExitApplication.context, "服务器异常，请求错误");
                            }
                        });
                    }
                });
                // Passes the id with two null arguments, the string "2" and 0. The listener must
                // already be set at this point, because the result comes back only through it.
                jsonBean.obtainBasic(myId, null, null, "2", 0);
            }
        }).start();

    }

    /**
     * Fills each view only when its field is non-empty and holds a known code, so unknown or
     * missing values leave the layout's own text in place. Most single-choice fields map "1", "2",
     * ... to fixed labels, and "0" is treated as not filled for the numeric fields. Multi-choice
     * fields are comma-separated code lists joined with full-width commas. A code that is not an
     * integer makes Integer.parseInt throw NumberFormatException, and the remaining fields are
     * then not filled.
     */
    public void setData(ObtainLifeRes obtainLifeRes) {
        if (obtainLifeRes != null) {
            Life life = obtainLifeRes.getLife();
            if (life != null) {
                String exerciseFrequency = life.getExerciseFrequency();
                // Exercise frequency uses codes 1 to 4; any other value leaves the view unchanged.
                if (!TextUtils.isEmpty(exerciseFrequency)) {
                    if (exerciseFrequency.equals("1")) {
                        tvDuanlianpinlv.setText("每天");
                    } else if (exerciseFrequency.equals("2")) {
                        tvDuanlianpinlv.setText("每周一次以上");
                    } else if (exerciseFrequency.equals("3")) {
                        tvDuanlianpinlv.setText("偶尔");
                    } else if (exerciseFrequency.equals("4")) {
                        tvDuanlianpinlv.setText("不锻炼");
                    }
                }

                String onceTime = life.getOnceTime();
                if (!TextUtils.isEmpty(onceTime)) {
                    // "0" minutes is not shown, so the view keeps its layout text; "30" becomes
                    // "30分钟".
                    if (!onceTime.equals("0")) {
                        tvMeiciduanlianshijian.setText(onceTime + "分钟");
                    }
                }

                String exerciseYear = life.getExerciseYear();
                if (!TextUtils.isEmpty(exerciseYear)) {
                    if (!exerciseYear.equals("0")) {
                        // The value is parsed as a double and cut toward zero, so "12.0" shows
                        // "12个月" and "2.7" shows "2个月".
                        double aDouble = Double.valueOf(exerciseYear);
                        int i = (int) aDouble;
                        tvJianchiduanliandeshijian.setText(i + "个月");
                    }
                }

                // The free-text method is read once outside the loop and appended after the
                // decoded list.
                String otherExerciseMethod = life.getSportsElse();
                String exerciseMethod = life.getExerciseMethod();
                if (!TextUtils.isEmpty(exerciseMethod)) {
                    StringBuilder str = new StringBuilder();
                    // Example with "1,3": the first pass builds "，步行" and shows "步行"; the second
                    // builds "，步行，打球" and shows "步行，打球". Codes outside 1 to 5 add nothing, so when
                    // every code is unknown the text is empty, or just the comma and free text if
                    // that text is present.
                    String[] split = exerciseMethod.split(",");
                    for (int i = 0; i < split.length; i++) {
                        switch (Integer.parseInt(split[i])) {
                            case 1:
                                str.append("，" + "步行");
                                break;
                            case 2:
                                str.append("，" + "游泳");
                                break;
                            case 3:
                                str.append("，" + "打球");
                                break;
                            case 4:
                                str.append("，" + "跳舞");
                                break;
                            case 5:
                                str.append("，" + "旅游");
                                break;
                        }
                        // This block runs inside the loop, so the view is set again after every
                        // code and the last pass gives the final text; the free-text method, when
                        // given, is added at the end.
                        String s = str.toString();
                        // Every appended item starts with a full-width comma, so dropping the
                        // first character removes only the leading separator.
                        if (s.startsWith("，")) {
                            String jieguo = s.substring(1);
                            if (!TextUtils.isEmpty(otherExerciseMethod)) {
                                tvDuanlianfangshi.setText(jieguo + "，" + otherExerciseMethod);
                            } else {
                                tvDuanlianfangshi.setText(jieguo);
                            }
                        } else {
                            if (!TextUtils.isEmpty(otherExerciseMethod)) {
                                tvDuanlianfangshi.setText(s + "，" + otherExerciseMethod);
                            } else {
                                tvDuanlianfangshi.setText(s);
                            }
                        }
                    }
                }

                // Holds the joined eating-type labels so the eating-habit text below can append
                // them. It stays empty when eatingType is missing or none of its codes are known.
                String jieguo = "";
                String eatingType = life.getEatingType();
                if (!TextUtils.isEmpty(eatingType)) {
                    StringBuilder str = new StringBuilder();
                    String[] split = eatingType.split(",");
                    for (int i = 0; i < split.length; i++) {
                        switch (Integer.parseInt(split[i])) {
                            case 1:
                                str.append("，" + "嗜盐");
                                break;
                            case 2:
                                str.append("，" + "嗜油");
                                break;
                            case 3:
                                str.append("，" + "嗜糖");
                                break;
                        }
                        // As with the exercise methods, the view is rewritten on every pass and
                        // jieguo keeps the latest joined text. Example: "1,3" ends with "嗜盐，嗜糖".
                        String s = str.toString();
                        if (s.startsWith("，")) {
                            jieguo = s.substring(1);
                            tvYinshixiguan.setText(jieguo);
                        } else {
                            tvYinshixiguan.setText(s);
                        }
                    }
                }

                // When the habit code is known, it overwrites the eating-type text with the habit
                // label plus the saved labels. Example: habit "2" with types "1,3" gives "荤食为主
                // 嗜盐，嗜糖". With no types it gives the label followed by two spaces. An empty or
                // unknown habit leaves the type-only text.
                String eatingHabit = life.getEatingHabit();
                if (!TextUtils.isEmpty(eatingHabit)) {
                    if (eatingHabit.equals("1")) {
                        tvYinshixiguan.setText("荤素均衡  " + jieguo);
                    } else if (eatingHabit.equals("2")) {
                        tvYinshixiguan.setText("荤食为主  " + jieguo);
                    } else if (eatingHabit.equals("3")) {
                        tvYinshixiguan.setText("素食为主  " + jieguo);
                    }
                }


                String smokeSituation = life.getSmokeSituation();
                if (!TextUtils.isEmpty(smokeSituation)) {
                    if (smokeSituation.equals("1")) {
                        tvXiyanqingkuang.setText("从不吸烟");
                    } else if (smokeSituation.equals("2")) {
                        tvXiyanqingkuang.setText("已戒烟");
                    } else if (smokeSituation.equals("3")) {
                        tvXiyanqingkuang.setText("吸烟");
                    }
                }

                // Unlike the age fields there is no "0" check, so "0" shows "0支".
                String smokeNumber = life.getSmokeNumber();
                if (!TextUtils.isEmpty(smokeNumber)) {
                    tvRixiyanliang.setText(smokeNumber + "支");
                }

                String smokeStartAge = life.getSmokeStartAge();
                if (!TextUtils.isEmpty(smokeStartAge)) {
                    if (!smokeStartAge.equals("0")) {
                        tvKaishixiyannianling.setText(smokeStartAge + "岁");
                    }
                }

                String smokeEndAge = life.getSmokeEndAge();
                if (!TextUtils.isEmpty(smokeEndAge)) {
                    if (!smokeEndAge.equals("0")) {
                        tvJieyannianling.setText(smokeEndAge + "岁");
                    }
                }

                String drinkFrequency = life.getDrinkFrequency();
                if (!TextUtils.isEmpty(drinkFrequency)) {
                    if (drinkFrequency.equals("1")) {
                        tvYinjiupinlv.setText("从不");
                    } else if (drinkFrequency.equals("2")) {
                        tvYinjiupinlv.setText("偶尔");
                    } else if (drinkFrequency.equals("3")) {
                        tvYinjiupinlv.setText("经常");
                    } else if (drinkFrequency.equals("4")) {
                        tvYinjiupinlv.setText("每天");
                    }
                }

                String drinkStartAge = life.getDrinkStartAge();
                if (!TextUtils.isEmpty(drinkStartAge)) {
                    if (!drinkStartAge.equals("0")) {
                        tvKaishiyinjiunianling.setText(drinkStartAge + "岁");
                    }
                }

                String drinkEveryday = life.getDrinkEveryday();
                if (!TextUtils.isEmpty(drinkEveryday)) {
                    // "0" means no amount recorded; "250" shows "平均250ml".
                    if (!drinkEveryday.equals("0")) {
                        tvRiyinjiuliang.setText("平均" + drinkEveryday + "ml");
                    }
                }

                // The wine-type text is built once after the loop, and the other-wine text is
                // appended when it is given.
                String wineType = life.getWineType();
                String otherWineType = life.getOtherWineType();
                if (!TextUtils.isEmpty(wineType)) {
                    StringBuilder str = new StringBuilder();
                    String[] split = wineType.split(",");
                    // Codes 1 to 4 map to liquor types; other codes are skipped. Example: "2,3"
                    // builds "，啤酒，红酒", which is shown as "啤酒，红酒".
                    for (int i = 0; i < split.length; i++) {
                        switch (Integer.parseInt(split[i])) {
                            case 1:
                                str.append("，" + "白酒");
                                break;
                            case 2:
                                str.append("，" + "啤酒");
                                break;
                            case 3:
                                str.append("，" + "红酒");
                                break;
                            case 4:
                                str.append("，" + "黄酒");
                                break;
                        }
                    }
                    // If no code was known, s is empty and the view shows either an empty string
                    // or a leading comma followed by the other-wine text.
                    String s = str.toString();
                    if (s.startsWith("，")) {
                        String substring = s.substring(1);
                        if (!TextUtils.isEmpty(otherWineType)) {
                            tvYinjiuzhonglei.setText(substring + "，" + otherWineType);
                        } else {
                            tvYinjiuzhonglei.setText(substring);
                        }
                    } else {
                        if (!TextUtils.isEmpty(otherWineType)) {
                            tvYinjiuzhonglei.setText(s + "，" + otherWineType);
                        } else {
                            tvYinjiuzhonglei.setText(s);
                        }
                    }
                }

                String isEndDrink = life.getIsEndDrink();
                if (!TextUtils.isEmpty(isEndDrink)) {
                    if (isEndDrink.equals("1")) {
                        tvShifoujiejiu.setText("未戒酒");
                    } else if (isEndDrink.equals("2")) {
                        tvShifoujiejiu.setText("已戒酒");
                    }
                }

                String drinkEndAge = life.getDrinkEndAge();
                if (!TextUtils.isEmpty(drinkEndAge)) {
                    if (!drinkEndAge.equals("0")) {
                        tvJiejiunianling.setText(drinkEndAge + "岁");
                    }
                }

                String kitchenExauhst = life.getKitchenExauhst();
                if (!TextUtils.isEmpty(kitchenExauhst)) {
                    if (kitchenExauhst.equals("1")) {
                        tvChufangpaifengshebei.setText("无");
                    } else if (kitchenExauhst.equals("2")) {
                        tvChufangpaifengshebei.setText("油烟机");
                    } else if (kitchenExauhst.equals("3")) {
                        tvChufangpaifengshebei.setText("换风扇");
                    } else if (kitchenExauhst.equals("4")) {
                        tvChufangpaifengshebei.setText("烟窗");
                    } else if (kitchenExauhst.equals("5")) {
                        tvChufangpaifengshebei.setText("其他");
                    }
                }

                // The getter's result is cast to String before use; a value of another type would
                // throw ClassCastException here.
                String fuelType = (String) life.getFuelType();
                if (!TextUtils.isEmpty(fuelType)) {
                    StringBuilder str = new StringBuilder();
                    String[] split = fuelType.split(",");
                    for (int i = 0; i < split.length; i++) {
                        switch (Integer.parseInt(split[i])) {
                            case 1:
                                str.append("，" + "液化气");
                                break;
                            case 2:
                                str.append("，" + "煤");
                                break;
                            case 3:
                                str.append("，" + "天然气");
                                break;
                            case 4:
                                str.append("，" + "沼气");
                                break;
                            case 5:
                                str.append("，" + "柴火");
                                break;
                            case 6:
                                str.append("，" + "其他");
                                break;
                        }
                    }
                    // Same leading-comma trim as the other lists. Example: "3,5" shows "天然气，柴火".
                    String s = str.toString();
                    if (s.startsWith("，")) {
                        String substring = s.substring(1);
                        tvRanqileixing.setText(substring);
                    } else {
                        tvRanqileixing.setText(s);
                    }
                }

                // Drinking-water sources use codes 1 to 6 and are joined the same way as fuel
                // types, with no free-text addition.
                String drink = life.getDrink();
                if (!TextUtils.isEmpty(drink)) {
                    StringBuilder str = new StringBuilder();
                    String[] split = drink.split(",");
                    for (int i = 0; i < split.length; i++) {
                        switch (Integer.parseInt(split[i])) {
                            case 1:
                                str.append("，" + "自来水");
                                break;
                            case 2:
                                str.append("，" + "经过净化过滤的水");
                                break;
                            case 3:
                                str.append("，" + "井水");
                                break;
                            case 4:
                                str.append("，" + "河湖水");
                                break;
                            case 5:
                                str.append("，" + "塘水");
                                break;
                            case 6:
                                str.append("，" + "其他");
                                break;
                        }
                    }
                    String s = str.toString();
                    if (s.startsWith("，")) {
                        String substring = s.substring(1);
                        tvYinshui.setText(substring);
                    } else {
                        tvYinshui.setText(s);
                    }
                }

                // The toilet type is a single code from 1 to 6. The label for code 5 keeps its
                // trailing spaces.
                String toilet = life.getToilet();
                if (!TextUtils.isEmpty(toilet)) {
                    if (toilet.equals("1")) {
                        tvCesuo.setText("卫生厕所");
                    } else if (toilet.equals("2")) {
                        tvCesuo.setText("一格或两格粪池式");
                    } else if (toilet.equals("3")) {
                        tvCesuo.setText("马桶");
                    } else if (toilet.equals("4")) {
                        tvCesuo.setText("露天粪池");
                    } else if (toilet.equals("5")) {
                        tvCesuo.setText("简易棚厕   ");
                    } else if (toilet.equals("6")) {
                        tvCesuo.setText("其他");
                    }
                }

                String livestock = life.getLivestock();
                if (!TextUtils.isEmpty(livestock)) {
                    if (livestock.equals("1")) {
                        tvQinchulan.setText("无");
                    } else if (livestock.equals("2")) {
                        tvQinchulan.setText("单设");
                    } else if (livestock.equals("3")) {
                        tvQinchulan.setText("室内");
                    } else if (livestock.equals("4")) {
                        tvQinchulan.setText("室外");
                    }
                }
            }
        }
    }

    /**
     * super.onDestroyView() runs first, then unbind() nulls the bound fields. After this,
     * getView() returns null, which the posted setData check relies on. A later onCreateView binds
     * again and replaces unbinder.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
