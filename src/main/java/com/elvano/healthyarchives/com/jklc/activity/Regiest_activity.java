/*
 * Runs the first step of registration (extra "type" = "0") or password reset ("1"): the user
 * enters a phone number and asks for a verification code. Tapping Next checks the length and, for
 * registration only, the agreement checkbox. getData then asks the server through JsonBean whether
 * the number can be used. On errorCode 0, DataService.SendCheckCode is called with the handler,
 * and the handler opens GetVerification when the code was sent. The Next button is disabled while
 * a code request is pending and enabled again when a reply reports failure.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.IsPhoneModel;
import com.elvano.healthyarchives.com.jklc.net.DataService;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.net.ResultObject;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class Regiest_activity extends BaseActivity implements View.OnClickListener {
    private ImageView back;
    private EditText editText;
    private Button next;
    /**
     * Either "0" (registration) or "1" (forgot password), read from the launching intent in
     * initView; it picks the title, whether the agreement must be accepted, and which code kind is
     * requested.
     */
    private String type;
    /**
     * Sends the verification-code request; its result comes back through the handler field with
     * what 0.
     */
    private DataService dataService = new DataService();
    private TextView title;
    private TextView hint;

    private LinearLayout hint_ly;
    private Button last;
    private CheckBox mCbAccept;
    private TextView mTvService;
    private String phone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regiest_layout);
        // The no-argument initView is called after setContentView, because its findViewById calls
        // need the inflated layout; the BaseActivity hooks in this class are left empty.
        initView();
        setWindowStatusBarColor(this, R.color.white);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        // The layout is set directly in onCreate rather than through this value.
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Colors the status bar and, on API 23+, switches it to dark icons.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResID) {
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // setStatusBarColor only takes effect when the window draws the system bar
                // backgrounds, so this flag is added first.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResID));
            }

            // Light-status-bar mode (API 23+) switches to dark icons so they stay visible on the
            // white bar; older versions keep light icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            // Any failure only prints the stack trace, and the screen keeps whatever bar styling
            // was already applied.
            e.printStackTrace();
        }
    }

    public void initView() {
        title = (TextView) findViewById(R.id.title_text);
        hint = (TextView) findViewById(R.id.phone_hint_tv);
        hint_ly = (LinearLayout) findViewById(R.id.phone_hint_ly);
        mCbAccept = (CheckBox) findViewById(R.id.cb_accept);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        // For "0" only the title changes; "1" also rewrites the hint and hides the hint row; any
        // other value leaves the layout defaults.
        if (type.equals("0")) {
            title.setText("注册");
        } else if (type.equals("1")) {
            hint.setText("请输入您的用户名获取验证码");
            hint_ly.setVisibility(View.GONE);
            title.setText("忘记密码");
        }
        mTvService = (TextView) findViewById(R.id.tv_service_protocol);
        next = (Button) findViewById(R.id.next_step);
        last = (Button) findViewById(R.id.bt_last_step);
        last.setOnClickListener(this);
        next.setOnClickListener(this);
        back = (ImageView) findViewById(R.id.title_img_back);
        back.setOnClickListener(this);

        // Next starts with black text and the selector background.
        next.setTextColor(getResources().getColor(R.color.all_black));
        next.setBackgroundResource(R.drawable.selector_button_next_step);
        editText = (EditText) findViewById(R.id.regiest_phoneNumber);

        mTvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Regiest_activity.this, DisclaimerActivity.class);
                intent.putExtra("nick_name", true);
                startActivity(intent);

            }
        });

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.next_step:
                // Only the length is checked here: empty input and anything under 11 characters
                // are rejected, while 11 or more characters pass whatever they contain.
                if (editText.getText().toString().equals("")) {
                    ToastUtil.showToast("请填写手机号码!");
                } else if (!editText.getText().toString().equals("") && editText.getText().toString().length() < 11) {
                    ToastUtil.showToast("手机号码不能小于11位");
                } else {
                    // The service-agreement checkbox is enforced only for registration; the reset
                    // flow skips it.
                    if (type.equals("0")) {
                        boolean checked = mCbAccept.isChecked();
                        if (!checked) {
                            ToastUtil.showToast("请阅读服务协议");
                            return;
                        }
                    }
                    // The untrimmed text is sent; the handler later passes the trimmed text to the
                    // next screen.
                    getData(editText.getText().toString());
                }

                break;
            // The previous-step button behaves the same as the back arrow.
            case R.id.bt_last_step://上一步
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session and page tracking are paired here and in onPause under the same page
        // name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("Regiest_activity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("Regiest_activity");
    }

    /**
     * Created with the default constructor during activity construction, so it runs on the main
     * thread; msg.obj is cast to ResultObject before what is checked.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            ResultObject ro = (ResultObject) msg.obj;
            switch (msg.what) {
                case 0:
                    // On success the same type and the trimmed phone go to GetVerification, and
                    // finish() removes this screen from the back stack; on failure Next is enabled
                    // again for a retry.
                    if (ro.result) {
                        Toast.makeText(Regiest_activity.this,
                                "验证码已发送,请注意查收!", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(Regiest_activity.this,
                                GetVerification.class);
                        intent.putExtra("type", type);
                        intent.putExtra("phone", editText.getText().toString()
                                .trim());
                        startActivity(intent);
                        finish();
                    } else {
                        next.setEnabled(true);
                        Toast.makeText(Regiest_activity.this,
                                "验证码发送失败,请重试", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Watches the phone field: once the text exceeds 11 characters (for example, a 12th digit is
     * typed), it disables Next, restores its styling and shows a format-error toast.
     */
    class EditTextOnlistent implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if (!editText.getText().toString().equals("")
                    && editText.getText().toString().length() > 11) {
                next.setBackgroundResource(R.drawable.selector_button_next_step);
                next.setEnabled(false);
                next.setTextColor(getResources().getColor(R.color.all_black));
                Toast.makeText(Regiest_activity.this, "手机号码格式不正确",
                        Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }


    /**
     * This is a two-step request: first the number is checked by obtainsIPhoneNumber, and only an
     * errorCode of 0 leads to a code being sent.
     */
    private void getData(String phone) {
        JsonBean jsonBean=new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                // Next is enabled on any reply, then disabled again once the code request goes
                // out, so it cannot be tapped a second time until the handler reports failure.
                next.setEnabled(true);
                IsPhoneModel isPhoneModel = GsonUtil.parseJsonToBean(result, IsPhoneModel.class);
                int errorCode = isPhoneModel.getErrorCode();
                if (errorCode == 0) {
                    //获取验证码
                    switch (Integer.parseInt(type)) {
                        case 0:
                            //注册
                            dataService.SendCheckCode(Regiest_activity.this, handler, 0, editText.getText().toString(), "0");
                            next.setEnabled(false);
                            break;
                        case 1:
                            dataService.SendCheckCode(Regiest_activity.this, handler, 0, editText.getText().toString(), "1");
                            next.setEnabled(false);
                            break;
                    }
                } else {
                    // A non-zero errorCode shows the server's own message and does not request a
                    // code.
                    ToastUtil.showToast(isPhoneModel.getErrorMessage());
                }
            }

            @Override
            public void isFailure(String result) {
                next.setEnabled(true);
                ToastUtil.showToast(result);
            }
        });
        jsonBean.obtainsIPhoneNumber(phone);
    }
}
