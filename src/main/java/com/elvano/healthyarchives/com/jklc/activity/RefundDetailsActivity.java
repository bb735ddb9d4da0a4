/*
 * Shows an order's details and lets the user request a refund for it. doBusiness reads the order
 * from the "sign_circle" intent extra and fills the views; the cause is picked from a reusable
 * dialog of four fixed reasons. Submitting checks that a cause was chosen, asks for confirmation,
 * then sends the order id, the cause and the free-text explanation on a background thread. The
 * server response is handled on the UI thread, and the screen closes only when the result's error
 * code is 0.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.OrdersModel;
import com.elvano.healthyarchives.com.jklc.entity.RefundModel;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ImageLoader;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

public class RefundDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_order_number)
    TextView tvOrderId;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rv_cause)
    RelativeLayout rvCause;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * The reason picker dialog is built on first use and then shown again on later taps, so its
     * views and listeners are set up once.
     */
    private Dialog avatarDialog;
    /**
     * The order shown on screen, set once in doBusiness; its order id is what the refund request
     * sends.
     */
    private OrdersModel.DataBean listBean;
    @BindView(R.id.image)
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        ButterKnife.bind(this);
        // The setup runs only after binding, because doBusiness writes into the bound views at
        // once.
        doBusiness(this);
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
        titleText.setText("申请退款");
        // The caller must put an OrdersModel.DataBean under "sign_circle", since every order field
        // below is read from it without a null check.
        listBean = getIntent().getParcelableExtra("sign_circle");
        // The phone number comes from a stored preference with a default of null, so the line
        // shows whatever that lookup returns.
        String servicePhone = PreferenceUtils.getString(this, "servicePhone", null);
        // The activity is the single click handler for the cause row, the back button and submit;
        // onClick tells them apart by view id.
        tvPhone.setText("客服电话：" + servicePhone);
        rvCause.setOnClickListener(this);
        titleImgBack.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        scrollView.smoothScrollTo(0, 20);
        tvTitle.setText(listBean.getTitle());
        tvAddress.setText(listBean.getPlace());
        tvStartTime.setText(listBean.getStartTime());
        tvMoney.setText("￥" + listBean.getPayAmount());
        tvSum.setText("￥" + listBean.getPayAmount());
        tvOrderId.setText("订单号：" + listBean.getOrderId());
        // The refund-type label is shown only when getIsNotRefund() is exactly 2; any other value
        // hides it.
        if (listBean.getIsNotRefund() == 2) {
            tvType.setVisibility(View.VISIBLE);
        } else {
            tvType.setVisibility(View.GONE);
        }
        // With no image URL the image view is removed from the layout (GONE), so it takes up no
        // space; otherwise the image is loaded with a default drawable.
        if (TextUtils.isEmpty(listBean.getImg())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.loadBitmap(mContext, listBean.getImg(), imageView,
                    R.drawable.img_new_default_big, "");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.tv_submit:
                // The confirmation dialog only appears once check passes, so a request is never
                // sent without a chosen cause.
                if (check()) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确认退款吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The values are read when the user confirms, not when the dialog
                            // opens, so they are whatever the cause and explanation fields hold at
                            // that moment.
                            getData(listBean.getOrderId(), tvCause.getText().toString(), etExplain.getText().toString());
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.rv_cause:
                // A new dialog is built only if none exists yet; after that the same dialog is
                // shown again.
                if (avatarDialog == null) {
                    avatarDialog = new Dialog(this, R.style.FullDialog);
                    RelativeLayout avatarRelativeLayout = (RelativeLayout) View.inflate(this,
                            R.layout.dialog_refund, null);
                    TextView text1 = (TextView) avatarRelativeLayout.findViewById(R.id.text1);
                    TextView text2 = (TextView) avatarRelativeLayout.findViewById(R.id.text2);
                    TextView text3 = (TextView) avatarRelativeLayout.findViewById(R.id.text3);
                    TextView text4 = (TextView) avatarRelativeLayout.findViewById(R.id.text4);
                    RelativeLayout set_pop = (RelativeLayout) avatarRelativeLayout.findViewById(R.id.set_pop);
                    text1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each option writes its fixed reason into tvCause and closes the
                            // dialog; that text is what check validates and what getData sends.
                            tvCause.setText("感觉没效果");
                            avatarDialog.dismiss();
                        }
                    });
                    text2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tvCause.setText("不想去");
                            avatarDialog.dismiss();
                        }
                    });
                    text3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tvCause.setText("与其他事情冲突");
                            avatarDialog.dismiss();
                        }
                    });
                    text4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tvCause.setText("购买错误了");
                            avatarDialog.dismiss();
                        }
                    });
                    // Tapping the set_pop area closes the dialog without changing the cause, so
                    // the earlier choice stays.
                    set_pop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            avatarDialog.dismiss();
                        }
                    });
                    // Using MATCH_PARENT in both directions makes the layout fill the whole
                    // FullDialog window.
                    avatarDialog.setContentView(avatarRelativeLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                }
                avatarDialog.show();
                break;
        }
    }

    private void getData(final String orderId, final String reason, final String explain) {
        // The loading overlay and its spinning icon stay up until one of the callbacks below hides
        // them.
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        final JsonBean jsonBean = new JsonBean();
        // The listener is registered before the worker thread starts, so a response can never
        // arrive before a handler is in place.
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(final String response) {
                // Both callbacks hop to the UI thread because they touch views, and the request
                // itself runs on the thread started below.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rvLoading.setVisibility(View.GONE);
                        ivLoading.clearAnimation();
                        RefundModel refundModel = GsonUtil.parseJsonToBean(response, RefundModel.class);
                        // If the response cannot be parsed, the overlay is still hidden but
                        // nothing is shown and the screen stays open.
                        if (refundModel != null) {
                            // Error code 0 means success: the server's message is shown and the
                            // activity finishes. Any other code shows the message and leaves the
                            // form open so the user can try again.
                            if (refundModel.getErrorCode() == 0) {
                                ToastUtil.showToast(refundModel.getErrorMessage());
                                finish();
                            } else {
                                ToastUtil.showToast(refundModel.getErrorMessage());
                            }
                        }
                    }
                });
            }

            @Override
            public void isFailure(String object) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rvLoading.setVisibility(View.GONE);
                        ivLoading.clearAnimation();
                        // On a network failure a fixed failure message (获取失败) is shown, and the
                        // form stays as it was.
                        ToastUtil.showToast("获取失败");
                    }
                });
            }
        });
        // The refund call runs on a new thread so the network work stays off the main thread, and
        // the callbacks above report the result.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.obtainRefund(orderId, reason, explain);
            }
        }).start();
    }

    /**
     * The cause is the only required field, and it is trimmed, so a cause made only of spaces
     * fails. The explanation may be empty.
     */
    private boolean check() {
        boolean verifyState = true;
        if (TextUtils.isEmpty(tvCause.getText().toString().trim())) {
            ToastUtil.showToast("请选择退款原因");
            verifyState = false;
        }
        return verifyState;
    }
}
