/*
 * Listens for incoming Rong IM messages; for each one it reads the content's user info, the sender
 * id and the mention info, then returns false.
 */
package com.elvano.healthyarchives.com.jklc.receiver;

import android.text.TextUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * 描述 融云信息接收监听
 */
public class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {

    public MyReceiveMessageListener() {
    }

    @Override
    public boolean onReceived(Message message, final int left) {
        MessageContent content = message.getContent();

        content.getUserInfo(); // 消息的属性信息。
        String targetId = message.getSenderUserId();
        if (!TextUtils.isEmpty(targetId) && !TextUtils.equals("0", targetId)) {
        }

        content.getJsonMentionInfo();

        return false;
    }
}
