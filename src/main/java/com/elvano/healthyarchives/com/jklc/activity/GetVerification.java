/*
 * Runs the step where the user types a verification code sent to a phone number. initView reads
 * the "phone" and "type" extras, wires the buttons and starts the 60-second resend countdown.
 * Pressing next sends the typed code, phone and type through JsonBean.judgeVerifyCode. An error
 * code of 0 in the parsed reply leads to goSetPassword, which hands phone, code and type on to
 * SetPassword and closes this screen. Pressing resend asks DataService.SendCheckCode for a new
 * code, which reports back through the handler with what 0, and restarts the countdown.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.net.DataService;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.net.ResultObject;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

@SuppressWarnings("ALL")
public class GetVerification extends BaseActivity implements View.OnClickListener {
    /**
     * Phone number and flow type come from the launching Intent, and both are passed unchanged to
     * every request and to SetPassword.
     */
    private String phone;
    private TextView title;
    private ImageView back;
    private Button last, next;
    private String type;
    private DataService ds = new DataService();
    private Button again;
    private EditText editText;
    /**
     * Set by the handler's what 1 branch: true when the code is accepted there, false when it is
     * refused.
     */
    private boolean mCanToNext = false;
    //处理异步请求返回的结果
    private Handler handler = new Handler() {
        // msg.obj is cast to ResultObject for every what value, so a sender must put one there.
        // what 0 is the send-code reply, the value passed at the resend call, and what 1 is a
        // verification reply.
        public void handleMessage(Message msg) {
            ResultObject ro = (ResultObject) msg.obj;
            switch (msg.what) {
                // 发送验证码的结果
                case 0:
                    if (ro.result) {
                        Toast.makeText(GetVerification.this, "验证码发送成功!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(GetVerification.this, "请求失败!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 1:
                    if (ro.result) {
                        // Even a successful verification is refused unless the box holds exactly 4
                        // characters. For example, "12345" gives the error toast and leaves the
                        // flag false.
                        if (editText.getText().toString().equals("") || editText.getText().toString().length() != 4) {
                            Toast.makeText(GetVerification.this, "验证码输入错误!", Toast.LENGTH_SHORT).show();
                            next.setBackgroundResource(R.drawable.selector_button_next_step);
                            mCanToNext = false;
                            return;
                        }
                        // On acceptance the next button is enabled and restyled before the screen
                        // moves straight on to SetPassword.
                        next.setEnabled(true);
                        next.setTextColor(getResources().getColor(R.color.white));
                        next.setBackgroundResource(R.drawable.selector_button_next_step);
                        mCanToNext = true;
                        goSetPassword();
                    } else {
                        Toast.makeText(GetVerification.this, "验证码输入错误!", Toast.LENGTH_SHORT).show();
                        mCanToNext = false;
                    }
                    break;
            }
        }
    };
// 重发倒计时，两个参数，一个是总的时间，一个是时间间隔（即每隔多少时间（ms做单位）调用一次onTick方法
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        // 60s时限内，每1s更新剩余时间

        @Override
        public void onTick(long millisUntilFinished) {

            // Integer division drops the remainder, so 59000 ms left shows 59 and 58999 shows 58.
            // The button is disabled on every tick, so a new code cannot be requested
            // mid-countdown.
            again.setText((millisUntilFinished / 1000) + "秒后重发");
            again.setTextColor(getResources().getColor(R.color.white));
            again.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // The button is re-enabled only when the full 60 s has run out, and it gets back its
            // original label.
            again.setEnabled(true);
            again.setTextColor(getResources().getColor(R.color.white));
            again.setText("获取验证码");
        }
    };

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

    }

    /**
     * The layout is set by setContentView here rather than through bindLayout. initView must
     * follow it because it looks up views in that layout.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_verification_layout);
        initView();
        setWindowStatusBarColor(this, R.color.white);
    }

    /**
     * On Android 5.0 and later the window draws its own status bar background in the given color.
     * Any exception is printed and ignored, so a failure leaves the default bar in place.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            // 系统版本在6.0以上，状态栏字体颜色变暗。
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The timer is started only after again has been looked up, because onTick writes to that
     * button. The countdown therefore runs from the moment the screen opens.
     */
    public void initView() {
        phone = getIntent().getStringExtra("phone");
        title = (TextView) findViewById(R.id.title_text);
        type = getIntent().getStringExtra("type");
        title.setText("获取验证码");
        //EditText输入内容监听
        editText = (EditText) findViewById(R.id.Verification);
        editText.addTextChangedListener(new EditTextOnlistent());
        back = (ImageView) findViewById(R.id.title_img_back);
        back.setOnClickListener(this);
        last = (Button) findViewById(R.id.last_step);
        next = (Button) findViewById(R.id.next_step);
        again = (Button) findViewById(R.id.again);
        last.setOnClickListener(this);
        again.setOnClickListener(this);
        next.setOnClickListener(this);
        //此时开启计时器
        timer.start();
    }

    /**
     * Pairs with onPause: the Umeng session and the "GetVerification" page are opened here and
     * closed there, so the two calls must stay balanced.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("GetVerification");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("GetVerification");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.last_step:
                finish();
                break;
            case R.id.next_step:
                //输入之后，点击下一步进行验证
                String code = editText.getText().toString().trim();
                // Length is measured on the untrimmed text while the trimmed code is sent, so any
                // input of 4 or more characters passes. For example, "123" shows the toast and
                // sends nothing.
                if (editText.getText().toString().equals("") || editText.getText().toString().length() < 4) {
                    ToastUtil.showToast("请输入正确的验证码");
                    return;
                }
                JsonBean jsonBean = new JsonBean();
                // The reply is parsed into CommonNetEntity, and only a non-null result with error
                // code 0 moves on. The failure callback is empty, so a network failure shows
                // nothing.
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String json) {
                        CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(json, CommonNetEntity.class);
                        if (commonNetEntity != null && commonNetEntity.getErrorCode() == 0) {
                            //检查之后，进行页面的跳转
                            goSetPassword();
                        } else {
                            ToastUtil.showToast("请输入正确的验证码");
                        }

                    }

                    @Override
                    public void isFailure(String json) {

                    }
                });
                jsonBean.judgeVerifyCode(type, code, phone);
                break;
            case R.id.again:
                // Sends only for a non-empty phone. Restarting the timer disables this button
                // again until the next 60 s have passed.
                if (!phone.equals("")) {
                    ds.SendCheckCode(this, handler, 0, phone, type);
                    timer.start();
                }
                break;
            default:
                break;
        }
    }

    //检查验证码成功之后，进行跳转
    private void goSetPassword() {
        // The code forwarded is the raw box text, not the trimmed value sent for checking. finish
        // removes this screen, so going back from SetPassword does not return here.
        Intent roundInto = new Intent(this, SetPassword.class);
        //传递手机号和验证码
        roundInto.putExtra("phone", phone);
        roundInto.putExtra("verifyCode", editText.getText().toString());
        roundInto.putExtra("type", type);
        startActivity(roundInto);
        finish();
    }
    class EditTextOnlistent implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

}
