/*
 * Fetches one user's profile using the userId and userType intent extras, then shows the name,
 * avatar, sex and a job-title/hospital line. The reply's data is a loosely typed map. Each field
 * is read through value, which turns missing keys into empty text and whole-number doubles into
 * integer text before any comparison.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.GetSignCircleUserEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Map;

/**
 * 签约圈中某个用户的个人信息,由 userId 和 userType 指定
 */
public class PatientInfoActivity extends BaseActivity {
    private ImageView titleImgBack;
    private TextView titleText;
    private SimpleDraweeView sdvHead;
    private TextView tvName;
    private TextView tvSex;
    private TextView tvDes;

    private int mUserId;
    private int mUserType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras default to -1 when absent and are sent to the request as is.
        mUserId = getIntent().getIntExtra("userId", -1);
        mUserType = getIntent().getIntExtra("userType", -1);
        setContentView(R.layout.activity_patient_info);
        titleImgBack = (ImageView) findViewById(R.id.title_img_back);
        titleText = (TextView) findViewById(R.id.title_text);
        sdvHead = (SimpleDraweeView) findViewById(R.id.sdv_head);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvSex = (TextView) findViewById(R.id.tv_sex);
        tvDes = (TextView) findViewById(R.id.tv_des);
        // The views are looked up just above because doBusiness uses them at once; initView stays
        // empty.
        doBusiness(getApplicationContext());
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        titleText.setText("个人信息");
        titleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                final GetSignCircleUserEntity entity = GsonUtil.parseJsonToBean(result, GetSignCircleUserEntity.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A parse failure, a nonzero error code and a missing map all end in the
                        // same toast.
                        if (entity != null && entity.getErrorCode() == 0 && entity.getMap() != null) {
                            setInfos(entity.getMap());
                        } else {
                            ToastUtil.showToast("获取失败");
                        }
                    }
                });
            }

            @Override
            public void isFailure(String error) {
                ToastUtil.showToast("获取失败");
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.getSignCirclePerson(getApplicationContext(), mUserId, mUserType);
            }
        }).start();
    }

    private void setInfos(Map<String, Object> map) {
        // The nickname is preferred, with the real name as fallback; the name is empty when both
        // are missing.
        String name = value(map, "nick_name");
        if (TextUtils.isEmpty(name)) {
            name = value(map, "real_name");
        }
        tvName.setText(name);
        String image = value(map, "image");
        if (!TextUtils.isEmpty(image)) {
            // The path goes through CommonUtils.replaceImageUrl before loading; with no image, the
            // layout's default stays.
            sdvHead.setImageURI(CommonUtils.replaceImageUrl(image));
        }
        String sex = value(map, "sex");
        // Compared as text because value turns a numeric 1.0 into "1"; any other value leaves the
        // sex field unchanged.
        if (TextUtils.equals("1", sex)) {
            tvSex.setText("男");
        } else if (TextUtils.equals("2", sex)) {
            tvSex.setText("女");
        }
        // 医生显示职称和所在医院
        String jobTitle = value(map, "job_title");
        String hospital = value(map, "medical_institution_name");
        // trim drops the separator when a part is empty; for example, only a hospital "A" gives
        // "A", and neither part gives "".
        tvDes.setText((jobTitle + "  " + hospital).trim());
    }

    /**
     * 数值会被解析成小数,整数值去掉 ".0"
     */
    private String value(Map<String, Object> map, String key) {
        // A missing key or null value gives "", so callers never handle null.
        Object value = map.get(key);
        if (value == null) {
            return "";
        }
        // For example, 2.0 becomes "2", while 2.5 fails the floor test and stays "2.5" through
        // toString; non-numbers also use toString.
        if (value instanceof Double && (Double) value == Math.floor((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value.toString();
    }
}
