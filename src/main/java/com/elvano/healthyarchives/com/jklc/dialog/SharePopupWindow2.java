/*
 * Builds a bottom popup with a three-column grid of share targets and a cancel row.
 * initShareParams stores the page to share; a tap on a grid item calls share, which either sends
 * that page to a social platform through ShareSDK or, for collect and copy link, posts an EventBus
 * event for the hosting page to handle. The popup closes after every item tap.
 */
package com.elvano.healthyarchives.com.jklc.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.elvano.healthyarchives.com.jklc.adapter.ShareAdapter2;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.BasicEventBusEntity;
import com.elvano.healthyarchives.com.jklc.entity.ShareModel;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 底部分享弹窗：微信、QQ、朋友圈、QQ空间、收藏/已收藏、复制链接。
 * 收藏和复制链接通过 EventBus 交给所在页面处理。
 */
public class SharePopupWindow2 extends PopupWindow {

    private Context context;
    private boolean mIsFromMyself;
    /**
     * A value of 1 means the item is already collected; it decides both the grid contents and
     * which collect event a tap sends.
     */
    private int mIsCollected;
    private PlatformActionListener platformActionListener;
    private Platform.ShareParams shareParams;

    public SharePopupWindow2(Context cx, boolean isFromMyself, int isCollected) {
        this.context = cx;
        this.mIsFromMyself = isFromMyself;
        this.mIsCollected = isCollected;
    }

    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    /**
     * 初始化分享数据
     */
    public void initShareParams(ShareModel shareModel) {
        if (shareModel != null) {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(shareModel.getTitle());
            sp.setText(shareModel.getText());
            sp.setUrl(shareModel.getUrl());
            sp.setImageUrl(shareModel.getImageUrl());
            this.shareParams = sp;
        }
    }

    /**
     * Builds and sets up the window content only; the caller still has to show it at a position.
     */
    public void showShareWindow() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);

        GridView gridView = new GridView(context);
        gridView.setNumColumns(3);
        gridView.setAdapter(new ShareAdapter2(context, mIsFromMyself, mIsCollected));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                share(position);
            }
        });
        layout.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextSize(16);
        // Converts 12 dp to pixels; on a screen with density 2.0 that is 24 px above and below the
        // cancel text.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        cancel.setPadding(0, padding, 0, padding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and touchable outside, together with a background drawable, let a tap outside
        // the popup or the back key dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void share(int position) {
        // The grid position decides the action: 0 to 3 are the four platforms in the order written
        // here, 4 toggles collection and 5 copies the link; any other position does nothing but
        // dismiss.
        switch (position) {
            case 0:
                shareTo(Wechat.NAME);
                break;
            case 1:
                shareTo(QQ.NAME);
                break;
            case 2:
                shareTo(WechatMoments.NAME);
                break;
            case 3:
                shareTo(QZone.NAME);
                break;
            case 4:
                // 1 已收藏：再点取消收藏
                if (mIsCollected == 1) {
                    EventBus.getDefault().post(new BasicEventBusEntity(OtherConstants.CANCEL_COLLECTION_SIGN_CIRCLE, ""));
                } else {
                    EventBus.getDefault().post(new BasicEventBusEntity(OtherConstants.COLLECTION_SIGN_CIRCLE, ""));
                }
                break;
            case 5:
                // The event carries no data; the receiving page must supply the link itself.
                EventBus.getDefault().post(new BasicEventBusEntity(OtherConstants.COPY_SIGN_CIRCLE_URL, ""));
                break;
        }
        dismiss();
    }

    private void shareTo(String name) {
        ToastUtil.showToast("分享操作正在后台进行...");
        // Copies the stored params into a fresh object and fills the title URL, site and site URL
        // from the stored title and URL, since different platforms read different fields.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(shareParams.getTitle());
        sp.setTitleUrl(shareParams.getUrl());
        sp.setText(shareParams.getText());
        sp.setImageUrl(shareParams.getImageUrl());
        sp.setSite(shareParams.getTitle());
        sp.setSiteUrl(shareParams.getUrl());
        sp.setUrl(shareParams.getUrl());
        Platform platform = ShareSDK.getPlatform(name);
        // Results arrive through the listener set by the caller, on ShareSDK's callback, after
        // this method has returned.
        platform.setPlatformActionListener(platformActionListener);
        platform.share(sp);
    }
}
