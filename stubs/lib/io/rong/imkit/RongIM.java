// Stand-in for RongCloud IM: no IM server here, so connecting fails, nothing is unread and a chat opens a screen saying chat is not available.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    private static final RongIM sInstance = new RongIM();
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static UserInfoProvider sUserInfoProvider;
    private static boolean sCacheUserInfo;
    private final Map<String, UserInfo> mUserInfoCache = new HashMap<>();

    public static void init(Context context) {
        // Nothing to set up without an IM server.
    }

    public static RongIM getInstance() {
        return sInstance;
    }

    /**
     * The callback hears on the main thread that no IM server can be reached.
     */
    public static void connect(String token, final RongIMClient.ConnectCallback callback) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(RongIMClient.ErrorCode.IM_SERVER_UNAVAILABLE);
            }
        });
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        // Without an IM server no message arrives, so the listener is never called.
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        sUserInfoProvider = provider;
        sCacheUserInfo = isCacheUserInfo;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        mUserInfoCache.put(userInfo.getUserId(), userInfo);
    }

    /**
     * The cached info first, else what the provider gives (kept when caching is on).
     */
    UserInfo getUserInfo(String userId) {
        UserInfo userInfo = mUserInfoCache.get(userId);
        if (userInfo == null && sUserInfoProvider != null) {
            userInfo = sUserInfoProvider.getUserInfo(userId);
            if (userInfo != null && sCacheUserInfo) {
                mUserInfoCache.put(userId, userInfo);
            }
        }
        return userInfo;
    }

    /**
     * No message is ever stored, so the observer hears a count of 0.
     */
    public void addUnReadMessageCountChangedObserver(final IUnReadMessageObserver observer, Conversation.ConversationType... conversationTypes) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                observer.onCountChanged(0);
            }
        });
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        // The screen is opened by class with extras. RongIM itself starts an implicit intent on a
        // conversation URI, which the app's manifest routes to its own chat activity.
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra(ConversationActivity.EXTRA_TARGET_ID, targetId);
        intent.putExtra(ConversationActivity.EXTRA_TITLE, title);
        startActivity(context, intent);
    }

    /**
     * supportedConversation is ignored. The screen shows only a title rather than the library's
     * list of the given conversation types.
     */
    public void startConversationList(Context context, Map<String, Boolean> supportedConversation) {
        startActivity(context, new Intent(context, ConversationActivity.class));
    }

    private static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public interface UserInfoProvider {

        UserInfo getUserInfo(String userId);
    }
}
