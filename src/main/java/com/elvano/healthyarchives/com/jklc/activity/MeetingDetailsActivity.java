/*
 * Loads one meeting's details by the integer id in the launching intent and fills the title,
 * place, time, content and image views from the response. The response also decides whether the
 * apply button or the registered label is shown, and it seeds the share parameters. The WeChat, QQ
 * and Moments buttons each build a fresh ShareSDK request from those parameters. ShareSDK
 * callbacks come back as Messages through UIHandler to handleMessage. The copy button posts an
 * EventBus event that this same activity, registered in onCreate and unregistered in onDestroy,
 * receives and answers by putting the meeting URL on the clipboard.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.BasicEventBusEntity;
import com.elvano.healthyarchives.com.jklc.entity.ShareModel;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.MeetingDetailsModel;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ImageLoader;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.mob.tools.utils.UIHandler;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class MeetingDetailsActivity extends BaseActivity implements View.OnClickListener, Handler.Callback, PlatformActionListener {


    @BindView(R.id.title_img_back)
    ImageView imgBack;
    @BindView(R.id.title_text)
    TextView text;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_concrete_time)
    TextView tvConcreteTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_details)
    TextView tvAddressDetails;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_registered)
    TextView tvRegistered;


    /**
     * Fetched only when the copy event arrives, and mClipData is rebuilt on each copy.
     */
    ClipboardManager mClipboardManager;
    /**
     * 数据 + 分享
     */

    private Platform.ShareParams shareParams;
    /**
     * Null until a successful response with a data body arrives. The apply click, the copy handler
     * and the share setup all read it.
     */
    private MeetingDetailsModel.DataBean data;
    ClipData mClipData;

    @BindView(R.id.img_weixin)
    ImageView imgWeiXin;
    @BindView(R.id.img_qq)
    ImageView imgQQ;
    @BindView(R.id.img_pengyouquan)
    ImageView imgPengYouQuan;
    @BindView(R.id.img_copy)
    ImageView imgCopy;
    @BindView(R.id.img_weibo)
    ImageView imgWeiBo;
    /**
     * Held so onDestroy can release the view bindings made in onCreate.
     */
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_details);
        bind = ButterKnife.bind(this);
        // Registration lets both onEventMainThread overloads receive posted events; it must be
        // matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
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
        // Yields -1 when the extra is absent, and that value is still passed to getData unchanged.
        int id = getIntent().getIntExtra("", -1);

        text.setText("");
        line.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        imgBack.setOnClickListener(this);

        imgWeiXin.setOnClickListener(this);
        imgQQ.setOnClickListener(this);
        imgPengYouQuan.setOnClickListener(this);
        imgCopy.setOnClickListener(this);
        tvApply.setOnClickListener(this);
        getData(id);
    }

    /**
     * Fetches the details through JsonBean, with the result delivered to the listener set here.
     * Success fills the views and prepares sharing, and failure shows a toast on the UI thread.
     * The listener must be set before getInformDetails starts the request.
     */
    private void getData(int id) {
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                // An unparsable response gives a null model, and then nothing is shown at all.
                MeetingDetailsModel meetingModel = GsonUtil.parseJsonToBean(response, MeetingDetailsModel.class);
                if (meetingModel != null) {
                    // An error code of 0 means success; any other code shows the server's error
                    // message instead.
                    if (meetingModel.getErrorCode() == 0) {
                        data = meetingModel.getData();
                        if (data != null) {
                            // The image view is hidden when there is no image URL, so the layout
                            // collapses around it.
                            if (TextUtils.isEmpty(data.getImg())) {
                                image.setVisibility(View.GONE);
                            } else {
                                image.setVisibility(View.VISIBLE);
                                ImageLoader.loadBitmap(MeetingDetailsActivity.this, data.getImg(), image, R.drawable.img_new_default_big, "");
                            }
                            tvTitle.setText(data.getTitle());
                            tvAddress.setText(data.getPlace());
                            tvAddressDetails.setText("" + data.getDetailedLocation());
                            // Each part split on ';' is prepended, so the parts appear
                            // newest-first, each followed by a newline. For example "9:00;14:00"
                            // becomes "14:00\n9:00\n". A value without ';' is shown as is.
                            String[] split = data.getDetailedTime().split(";");
                            String text = "";
                            if (split.length > 1) {
                                for (int i = 0; i < split.length; i++) {
                                    text = split[i] + "\n" + text;
                                }
                                tvConcreteTime.setText(text);
                            } else {
                                tvConcreteTime.setText(data.getDetailedTime());
                            }
                            tvTime.setText(data.getStartTime());
                            tvContent.setText("\t\t\t\t" + data.getContent());
                            // A value of 1 shows the apply button and 2 shows the registered
                            // label. Any other value leaves both as the layout defines them.
                            if (data.getIsNotSignUp() == 1) {
                                tvApply.setVisibility(View.VISIBLE);
                                tvRegistered.setVisibility(View.GONE);
                            } else if (data.getIsNotSignUp() == 2) {
                                tvApply.setVisibility(View.GONE);
                                tvRegistered.setVisibility(View.VISIBLE);
                            }

                            // The share fields come from the same response, so sharing is possible
                            // only after a successful load.
                            ShareModel model = new ShareModel();
                            model.setText(data.getContent());
                            model.setImageUrl(data.getImg());
                            model.setTitle(data.getTitle());
                            model.setUrl(data.getUrl());
                            initShareParams(model);
                        }

                    } else {
                        ToastUtil.showToast(meetingModel.getErrorMessage());
                    }
                }
            }

            @Override
            public void isFailure(String error) {
                // The failure callback posts its toast through runOnUiThread.
                MeetingDetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("");
                    }
                });
            }
        });
        jsonBean.getInformDetails(id);
    }

    /**
     * eventbus返回信号
     */
    public void onEventMainThread(String message) {
        // Any post of the exact string "refresh_monitor" closes this screen.
        if (TextUtils.equals("refresh_monitor", message)) {
            finish();
        }
    }

    /**
     * 再次eventbus返回信号
     */
    public void onEventMainThread(BasicEventBusEntity entity) {
        // Copying works only after the details are loaded, because it needs data for the URL.
        if (entity.getStyle() == OtherConstants.COPY_NATUROPATHY_CIRCLE_URL && data != null) {
            mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            mClipData = ClipData.newPlainText("NaturopathyUrl", data.getUrl());
            mClipboardManager.setPrimaryClip(mClipData);
            Toast.makeText(getApplicationContext(), "链接复制成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.tv_apply:
                // An IsNotVip value of 2 sends the user to VipActivity, and any other value goes
                // to ApplyOnlineActivity. Both receive the bean under "mData", which putExtra
                // accepts only because the bean is Parcelable or Serializable.
                if (data.getIsNotVip() == 2) {
                    Intent intent = new Intent(this, VipActivity.class);
                    intent.putExtra("mData", data);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, ApplyOnlineActivity.class);
                    intent.putExtra("mData", data);
                    startActivity(intent);
                }
                break;
            case R.id.img_weixin:
                weixin();
                break;
            case R.id.img_qq:
                qq();
                break;
            case R.id.img_pengyouquan:
                weixinFriendsCircle();
                break;
            case R.id.img_copy:
                // The click does not copy directly. It posts an event whose style is
                // COPY_NATUROPATHY_CIRCLE_URL, and the BasicEventBusEntity handler above does the
                // clipboard work when the event is delivered.
                EventBus.getDefault().post(new BasicEventBusEntity(OtherConstants.COPY_NATUROPATHY_CIRCLE_URL, ""));
                break;
        }
    }

    /**
     * 初始化分享数据
     */
    private void initShareParams(ShareModel shareModel) {
        // A null model leaves shareParams unchanged, so the share buttons stay inert. The stored
        // object is only a template that each share method copies into a new request.
        if (shareModel != null) {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(shareModel.getTitle());  //标题
            sp.setText(shareModel.getText());  //文本
            sp.setUrl(shareModel.getUrl());
            sp.setImageUrl(shareModel.getImageUrl());  // 网络图片的url
            this.shareParams = sp;
        }
    }

    //微信分享
    private void weixin() {
        // Returns silently when the details have not loaded yet, because shareParams is still
        // null.
        if (shareParams == null) {
            return;
        }
        ToastUtil.showToast("分享操作正在后台进行...");
        // The launcher icon is decoded and attached as image data on every WeChat share, alongside
        // the remote image URL.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(shareParams.getTitle());
        sp.setTitleUrl(shareParams.getUrl());
        sp.setText(shareParams.getText());
        sp.setImageUrl(shareParams.getImageUrl());
        sp.setImageData(bitmap);
        sp.setComment(shareParams.getText());
        sp.setUrl(shareParams.getUrl());
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(this);
        platform.share(sp);
    }

    //QQ分享
    private void qq() {
        if (shareParams == null) {
            return;
        }
        ToastUtil.showToast("分享操作正在后台进行...");

        // Unlike the WeChat requests, this one sets no share type and no bitmap. It relies on the
        // image URL and adds the title and URL as site fields.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareParams.getTitle());
        sp.setTitleUrl(shareParams.getUrl());
        sp.setText(shareParams.getText());
        sp.setImageUrl(shareParams.getImageUrl());
        sp.setComment("");
        sp.setSite(shareParams.getTitle());
        sp.setSiteUrl(shareParams.getUrl());
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(this);
        qq.share(sp);
    }

    //微信朋友圈
    private void weixinFriendsCircle() {
        if (shareParams == null) {
            return;
        }
        ToastUtil.showToast("分享操作正在后台进行...");
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        // The Moments request carries only the title, URL and launcher bitmap, with no text or
        // image URL.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(shareParams.getTitle());
        sp.setTitleUrl(shareParams.getUrl());
        sp.setImageData(bitmap);
        sp.setUrl(shareParams.getUrl());
        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
        platform.setPlatformActionListener(this);
        platform.share(sp);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Only arg1, arg2 and obj are filled, so what keeps its default of 0 and handleMessage
        // shows nothing on success.
        Message msg = new Message();
        msg.arg1 = 1;
        msg.arg2 = i;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // A what value of 1 is the only case handleMessage turns into a toast.
        Message msg = new Message();
        msg.what = 1;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // A what value of 0 means a cancelled share produces no toast.
        Message msg = new Message();
        msg.what = 0;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public boolean handleMessage(Message message) {
        // The method returns false for every message, telling the caller that it did not consume
        // the message.
        if (message.what == 1) {//提示异常消息
            ToastUtil.showToast(this.getApplicationContext(), "");
        }
        return false;
    }

}
