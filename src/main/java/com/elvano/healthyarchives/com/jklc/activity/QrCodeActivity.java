/*
 * Shows the user's QR code business card: a round avatar, a nickname, a gender label and the QR
 * image, all taken from intent extras. onCreate stores the extras, binds the views and then calls
 * doBusiness, which styles both image views and fills the text. Missing or unrecognised values
 * fall back to an "unknown" label (未知) or to the placeholder image. Page analytics are started in
 * onResume and ended in onPause, and the title back button closes the screen.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elvano.healthyarchives.R;
import com.umeng.analytics.MobclickAgent;

public class QrCodeActivity extends BaseActivity {


    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.sdv_head)
    SimpleDraweeView sdvHead;
    @BindView(R.id.tv_name_detail)
    TextView tvName;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.iv_second)
    SimpleDraweeView ivSecond;
    @BindView(R.id.ll_qr_code)
    LinearLayout llQrCode;
    /**
     * Raw gender code from the "sex" extra; doBusiness maps "1" and "2" to labels and treats
     * anything else as unknown.
     */
    private String mSex;
    private String mNickName;
    private String mQrImage;
    private String mHeadImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        // The extras are read before binding, and each may be null if the launcher did not supply
        // it; every later use goes through TextUtils, which treats null as empty.
        mNickName = getIntent().getStringExtra("nick_name");
        mQrImage = getIntent().getStringExtra("qr_image");
        mHeadImage = getIntent().getStringExtra("head_icon");
        mSex = getIntent().getStringExtra("sex");
        // Binding must come before doBusiness, because doBusiness writes straight into the bound
        // view fields.
        ButterKnife.bind(this);
        // The setup runs here directly, so the screen is filled once per creation from the extras
        // read above.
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
        // The avatar and QR views each get their own hierarchy, so only the avatar gets the
        // circular rounding below.
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        // Both the placeholder and the failure image use the same drawable, so a failed load looks
        // the same as one still in progress.
        GenericDraweeHierarchy headhierarchy = builder
                .setFadeDuration(300)
                .setPlaceholderImage(R.drawable.meiyoujiazaiqian, ScalingUtils.ScaleType.FOCUS_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP)
                .setFailureImage(R.drawable.meiyoujiazaiqian, ScalingUtils.ScaleType.FOCUS_CROP)
                .setRoundingParams(roundingParams)
                .build();
        sdvHead.setHierarchy(headhierarchy);
        GenericDraweeHierarchyBuilder Qrbuilder = new GenericDraweeHierarchyBuilder(getResources());
        GenericDraweeHierarchy Qrhierarchy = Qrbuilder
                .setFadeDuration(300)
                .setPlaceholderImage(R.drawable.meiyoujiazaiqian, ScalingUtils.ScaleType.FOCUS_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP)
                .setFailureImage(R.drawable.meiyoujiazaiqian, ScalingUtils.ScaleType.FOCUS_CROP)
                .build();
        ivSecond.setHierarchy(Qrhierarchy);

        titleText.setText("我的二维码名片");
        // TextUtils.isEmpty covers both a null and an empty extra, so either shows 未知 rather than
        // a blank.
        if (TextUtils.isEmpty(mNickName)) {
            tvName.setText("未知");
        } else {
            tvName.setText(mNickName);
        }

        // With no URL, setImageURI is skipped and the view keeps the placeholder from its
        // hierarchy.
        if (!TextUtils.isEmpty(mHeadImage)) {
            sdvHead.setImageURI(mHeadImage);
        }
        if (!TextUtils.isEmpty(mQrImage)) {
            ivSecond.setImageURI(mQrImage);
        }
        // The code is matched exactly: "1" gives 男 and "2" gives 女, while "3", " 1", null or ""
        // all end up as 未知.
        if (TextUtils.isEmpty(mSex)) {
            tvProfession.setText("未知");
        } else {
            if (TextUtils.equals("1", mSex)) {
                tvProfession.setText("男");
            } else if (TextUtils.equals("2", mSex)) {
                tvProfession.setText("女");
            } else {
                tvProfession.setText("未知");
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The session and page calls are paired with the ones in onPause under the same page name,
        // so the time spent on this screen is counted per visit.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("QrCodeActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("QrCodeActivity");
    }

    @OnClick(R.id.title_img_back)
    public void onViewClicked() {
        finish();
    }

}
