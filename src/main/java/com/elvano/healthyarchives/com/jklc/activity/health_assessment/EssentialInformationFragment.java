/*
 * Shows a user's basic profile in a fragment: name, sex, a date, height, weight, BMI, blood type,
 * education, job, marital status, living arrangement and payment method. onCreateView inflates the
 * layout, binds the text views, reads the stored user id from preferences and calls obtainBasic,
 * which sends the request from a new background thread. The JsonBean callbacks run off the UI
 * thread, so each one passes its work to the host activity's runOnUiThread. A reply with error
 * code 0 goes to setData, which turns the server's numeric code strings into Chinese labels; other
 * codes and request failures show a toast. onDestroyView unbinds the views, which is why the
 * UI-thread step checks getView first.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.elvano.healthyarchives.com.jklc.entity.responsebean.ObtainBasicRes;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

public class EssentialInformationFragment extends Fragment {
    /**
     * Each bound field is filled by ButterKnife.bind in onCreateView and set to null by
     * unbinder.unbind in onDestroyView, so it is only valid between those two calls.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_tizhizhishu)
    TextView tvTizhizhishu;
    @BindView(R.id.tv_xuexing)
    TextView tvXuexing;
    @BindView(R.id.tv_wenhuachengdu)
    TextView tvWenhuachengdu;
    @BindView(R.id.tv_zhiye)
    TextView tvZhiye;
    @BindView(R.id.tv_hunyinzhuangtai)
    TextView tvHunyinzhuangtai;
    @BindView(R.id.tv_juzhu)
    TextView tvJuzhu;
    @BindView(R.id.tv_yiliaofeiyongzhifufangshi)
    TextView tvYiliaofeiyongzhifufangshi;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, which sets the bound
     * views to null.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_essentialinformation, container, false);
        // Forces software rendering for this fragment's whole view tree instead of
        // hardware-accelerated drawing.
        v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        unbinder = ButterKnife.bind(this, v);
        // The id is read from the preference key uID; if nothing is stored, the empty default is
        // passed to the request unchanged.
        String myId = PreferenceUtils.getString(getActivity(), "uID", "");
        // The fetch starts on every view creation, so a fragment that gets its view again, for
        // example when it returns from the back stack, fetches the profile again.
        obtainBasic(myId);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call every bound view is null, so a reply that arrives later must not touch
        // them; the getView check in obtainBasic covers this.
        unbinder.unbind();
    }

    /**
     * 获取用户基本信息
     */
    private void obtainBasic(final String myId) {
        // The thread is not kept anywhere, so the request keeps running even if the fragment goes
        // away; each callback below guards against that.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                // The listener is set before the request is sent, so it is already in place when
                // the reply arrives.
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        //接口请求成功的回调
                        final ObtainBasicRes obtainBasicRes = GsonUtil.parseJsonToBean(response, ObtainBasicRes.class);
                        final Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }

                        // If parsing gives null, the reply is dropped without a toast and the
                        // views keep their layout text.
                        if (obtainBasicRes != null) {
                            // An error code of 0 means success; any other code shows the server's
                            // own error message instead.
                            if (obtainBasicRes.getErrorCode() == 0) {
                                // getActivity() returns null once the fragment is detached, so a
                                // late reply is dropped above; the same holds for the other
                                // callbacks below.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // getView returns null after onDestroyView, and by then
                                        // unbind has set the bound fields to null; setData would
                                        // otherwise call setText on null views.
                                        if (getView() == null) {
                                            return;
                                        }
                                        setData(obtainBasicRes);
                                    }
                                });
                            } else {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The toast uses the application-wide context from
                                        // ExitApplication, so it does not depend on the activity
                                        // still being shown.
                                        ToastUtil.showToast(ExitApplication.context, obtainBasicRes.getErrorMessage());
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void isFailure(String error) {
                        //接口请求失败的回调
                        final Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The error text passed to the callback is not shown; the user
                                // always sees this fixed message.
                                ToastUtil.showToast(ExitApplication.context, "服务器异常，请求错误");
                            }
                        });

                    }
                });
                // Sends the request from this background thread; its result reaches the fragment
                // only through the listener set above.
                jsonBean.obtainBasic(myId, null, null, "1", 0);
            }
        }).start();
    }

    /**
     * Reads and writes the bound views, so it must run on the UI thread while the view exists. For
     * each coded field, a null or empty code, or a value outside the listed ones, leaves the
     * view's current text as it is, and a null response or null basic changes nothing.
     */
    public void setData(ObtainBasicRes obtainBasicRes) {
        if (obtainBasicRes != null) {
            ObtainBasicRes.BasicBean basic = obtainBasicRes.getBasic();
            if (basic != null) {
                String realName = basic.getRealName();//真实姓名
                // An empty name keeps whatever text the layout already shows.
                if (!TextUtils.isEmpty(realName)) {
                    tvName.setText(realName);
                }
                String sex = basic.getSex();//性别（1是男 2是女）
                if (!TextUtils.isEmpty(sex)) {
                    // Code "1" shows 男 and "2" shows 女; any other value leaves the view unchanged.
                    if (sex.equals("1")) {
                        tvSex.setText("男");
                    } else if (sex.equals("2")) {
                        tvSex.setText("女");
                    }
                }
                String data = basic.getData();
                if (!TextUtils.isEmpty(data)) {
                    tvDate.setText(data);
                }
                String height = basic.getHeight();//身高CM
                // Height, weight and BMI are shown without checks; Java string concatenation turns
                // a null value into the word null, for example "null cm".
                tvHeight.setText(height+" cm");
                String weight = basic.getWeight();//体重KG
                tvWeight.setText(weight+" kg");
                String bmi = basic.getBmi();//BMI(kg/m²)
                // The BMI unit is joined without a space, unlike the height and weight units.
                tvTizhizhishu.setText(bmi+"kg/m²");

                String bloodType = basic.getBloodType();//血型（1A型 2B型 3AB型 4O型 5不详）
                String rhType = basic.getRhType();//RH型（1.阴性、2.阳性、3.不详）
                // The blood group first sets a base label, and then an Rh code of 1, 2 or 3
                // replaces it with a combined label. For example, bloodType "3" with rhType "2"
                // ends as AB型 / Rh 阳性, while rhType "4" or empty leaves just AB型.
                if (!TextUtils.isEmpty(bloodType)) {
                    if (bloodType.equals("1")) {
                        tvXuexing.setText("A型");
                        if (!TextUtils.isEmpty(bloodType)&&!TextUtils.isEmpty(rhType)) {
                            if (rhType.equals("1")) {
                                tvXuexing.setText("A型 / Rh 阴性");
                            } else if (rhType.equals("2")) {
                                tvXuexing.setText("A型 / Rh 阳性");
                            } else if (rhType.equals("3")) {
                                tvXuexing.setText("A型 / Rh 不详");
                            }
                        }
                    } else if (bloodType.equals("2")) {
                        tvXuexing.setText("B型");
                        if (!TextUtils.isEmpty(bloodType)&&!TextUtils.isEmpty(rhType)) {
                            if (rhType.equals("1")) {
                                tvXuexing.setText("B型 / Rh 阴性");
                            } else if (rhType.equals("2")) {
                                tvXuexing.setText("B型 / Rh 阳性");
                            } else if (rhType.equals("3")) {
                                tvXuexing.setText("B型 / Rh 不详");
                            }
                        }
                    } else if (bloodType.equals("3")) {
                        tvXuexing.setText("AB型");
                        if (!TextUtils.isEmpty(bloodType)&&!TextUtils.isEmpty(rhType)) {
                            if (rhType.equals("1")) {
                                tvXuexing.setText("AB型 / Rh 阴性");
                            } else if (rhType.equals("2")) {
                                tvXuexing.setText("AB型 / Rh 阳性");
                            } else if (rhType.equals("3")) {
                                tvXuexing.setText("AB型 / Rh 不详");
                            }
                        }
                    } else if (bloodType.equals("4")) {
                        tvXuexing.setText("O型");
                        if (!TextUtils.isEmpty(bloodType)&&!TextUtils.isEmpty(rhType)) {
                            if (rhType.equals("1")) {
                                tvXuexing.setText("O型 / Rh 阴性");
                            } else if (rhType.equals("2")) {
                                tvXuexing.setText("O型 / Rh 阳性");
                            } else if (rhType.equals("3")) {
                                tvXuexing.setText("O型 / Rh 不详");
                            }
                        }
                    } else if (bloodType.equals("5")) {
                        // Code "5" shows 不详 and does not look at the Rh code at all.
                        tvXuexing.setText("不详");
                    }
                }

                // Codes are compared as exact strings, so a value such as "07" or " 7" matches
                // nothing and leaves the view unchanged; each of "1" to "10" gets exactly one
                // label.
                String educationalLevel = basic.getEducationalLevel();//教育程度（1.文盲及半文盲；2.小学；3.初中；4.高中；5.中专；6.大专；7.本科；8.硕士；9.博士；10.其它）
                if (!TextUtils.isEmpty(educationalLevel)) {
                    if (educationalLevel.equals("1")) {
                        tvWenhuachengdu.setText("文盲及半文盲");
                    } else if (educationalLevel.equals("2")) {
                        tvWenhuachengdu.setText("小学");
                    } else if (educationalLevel.equals("3")) {
                        tvWenhuachengdu.setText("初中");
                    } else if (educationalLevel.equals("4")) {
                        tvWenhuachengdu.setText("高中");
                    } else if (educationalLevel.equals("5")) {
                        tvWenhuachengdu.setText("中专");
                    } else if (educationalLevel.equals("6")) {
                        tvWenhuachengdu.setText("大专");
                    } else if (educationalLevel.equals("7")) {
                        tvWenhuachengdu.setText("本科");
                    } else if (educationalLevel.equals("8")) {
                        tvWenhuachengdu.setText("硕士");
                    } else if (educationalLevel.equals("9")) {
                        tvWenhuachengdu.setText("博士");
                    } else if (educationalLevel.equals("10")) {
                        tvWenhuachengdu.setText("其他");
                    }
                }

                // The sixteen codes "1" to "16" each map to one occupation label, in the order
                // given in the comment on this line.
                String job = basic.getJob();//职业（1.国家机关负责人；2.党群组织负责人；3.企业负责人；4.事业单位负责人；5.办事人员和相关人员；6.专业技术人员；7.商业、服务业人员；8.生产人员及有关人员；9.运输设备操作人员及有关人员；10.农业生产人员；11.林业生产人员；12.牧业生产人员；13.渔业生产人员；14.水利生产人员；15.军人；16.不便分类的其他从业人员）
                if (!TextUtils.isEmpty(job)) {
                    if (job.equals("1")) {
                        tvZhiye.setText("国家机关负责人");
                    } else if (job.equals("2")) {
                        tvZhiye.setText("党群组织负责人");
                    } else if (job.equals("3")) {
                        tvZhiye.setText("企业负责人");
                    } else if (job.equals("4")) {
                        tvZhiye.setText("事业单位负责人");
                    } else if (job.equals("5")) {
                        tvZhiye.setText("办事人员和相关人员");
                    } else if (job.equals("6")) {
                        tvZhiye.setText("专业技术人员");
                    } else if (job.equals("7")) {
                        tvZhiye.setText("商业、服务业人员");
                    } else if (job.equals("8")) {
                        tvZhiye.setText("生产人员及有关人员");
                    } else if (job.equals("9")) {
                        tvZhiye.setText("运输设备操作人员及有关人员");
                    } else if (job.equals("10")) {
                        tvZhiye.setText("农业生产人员");
                    } else if (job.equals("11")) {
                        tvZhiye.setText("林业生产人员");
                    } else if (job.equals("12")) {
                        tvZhiye.setText("牧业生产人员");
                    } else if (job.equals("13")) {
                        tvZhiye.setText("渔业生产人员");
                    } else if (job.equals("14")) {
                        tvZhiye.setText("水利生产人员");
                    } else if (job.equals("15")) {
                        tvZhiye.setText("军人");
                    } else if (job.equals("16")) {
                        tvZhiye.setText("不便分类的其他从业人员");
                    }
                }

                // Five codes, "1" to "5", map to marital-status labels; an unknown code leaves the
                // view as it is.
                String marriage = basic.getMarriage();//婚姻状态（1未婚、2已婚、3丧偶、4离婚、5未说明的婚姻状况）
                if (!TextUtils.isEmpty(marriage)) {
                    if (marriage.equals("1")) {
                        tvHunyinzhuangtai.setText("未婚");
                    } else if (marriage.equals("2")) {
                        tvHunyinzhuangtai.setText("已婚");
                    } else if (marriage.equals("3")) {
                        tvHunyinzhuangtai.setText("丧偶");
                    } else if (marriage.equals("4")) {
                        tvHunyinzhuangtai.setText("离婚");
                    } else if (marriage.equals("5")) {
                        tvHunyinzhuangtai.setText("未说明的婚姻状况");
                    }
                }

                // Five codes, "1" to "5", map to living arrangements; "5" is the combined
                // spouse-and-children case, not a default.
                String liveWith = basic.getLiveWith();//居住状况（1与配偶、2与子女、3与保姆、4独居、5与配偶及子女）
                if (!TextUtils.isEmpty(liveWith)) {
                    if (liveWith.equals("1")) {
                        tvJuzhu.setText("与配偶");
                    } else if (liveWith.equals("2")) {
                        tvJuzhu.setText("与子女");
                    } else if (liveWith.equals("3")) {
                        tvJuzhu.setText("与保姆");
                    } else if (liveWith.equals("4")) {
                        tvJuzhu.setText("独居");
                    } else if (liveWith.equals("5")) {
                        tvJuzhu.setText("与配偶及子女");
                    }
                }

                // Only otherMedicalPayment is read for this view; its eight codes, "1" to "8",
                // each map to one payment label.
                String otherMedicalPayment = basic.getOtherMedicalPayment();//其他医疗付费方式（1城镇职工基本医疗保险 、2城镇居民基本医疗保险、3新型农村合作医疗、4贫困救助、5商业医疗保险、6全公费、7全自费、8其他）
                if (!TextUtils.isEmpty(otherMedicalPayment)) {
                    if (otherMedicalPayment.equals("1")) {
                        tvYiliaofeiyongzhifufangshi.setText("城镇职工基本医疗保险");
                    } else if (otherMedicalPayment.equals("2")) {
                        tvYiliaofeiyongzhifufangshi.setText("城镇居民基本医疗保险");
                    } else if (otherMedicalPayment.equals("3")) {
                        tvYiliaofeiyongzhifufangshi.setText("新型农村合作医疗");
                    } else if (otherMedicalPayment.equals("4")) {
                        tvYiliaofeiyongzhifufangshi.setText("贫困救助");
                    } else if (otherMedicalPayment.equals("5")) {
                        tvYiliaofeiyongzhifufangshi.setText("商业医疗保险");
                    } else if (otherMedicalPayment.equals("6")) {
                        tvYiliaofeiyongzhifufangshi.setText("全公费");
                    } else if (otherMedicalPayment.equals("7")) {
                        tvYiliaofeiyongzhifufangshi.setText("全自费");
                    } else if (otherMedicalPayment.equals("8")) {
                        tvYiliaofeiyongzhifufangshi.setText("其他");
                    }
                }

            }
        }
    }
}
