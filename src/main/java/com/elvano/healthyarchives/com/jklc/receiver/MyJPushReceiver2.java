/*
 * Reacts to JPush broadcasts by action: a received notification posts a my_message_DATA event on
 * EventBus, an opened notification starts MessageAlarmActivity, and registration or plain messages
 * do nothing. Independently of the action, a JSON extra whose type is 11 or 12 posts a
 * refresh_sign_doctor event with value 111.
 */
package com.elvano.healthyarchives.com.jklc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elvano.healthyarchives.com.jklc.activity.MessageAlarmActivity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;

import de.greenrobot.event.EventBus;

/**
 * 描述:推送接收器2
 */
public class MyJPushReceiver2 extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                EventBus.getDefault().post(new BloodChooseDate("my_message_DATA", -1));
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Intent i = new Intent(context, MessageAlarmActivity.class);
                // A BroadcastReceiver context is not an activity, so starting an activity from it
                // needs FLAG_ACTIVITY_NEW_TASK.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
            int typeValue;
            // The type check below runs for every action, not just the branches above.
            if (bundle != null) {
                // 推送多出来的字段
                String title = bundle.getString("cn.jpush.android.TITLE");

                String message = bundle.getString("cn.jpush.android.MESSAGE");

                String extras = bundle.getString("cn.jpush.android.EXTRA");

                String msgid = bundle.getString("cn.jpush.android.MSG_ID");

                if (!TextUtils.isEmpty(extras)) {
                    JSONObject jsonObject = JSON.parseObject(extras.toString());
                    // Only the type key of the extra JSON is used; a missing type does nothing.
                    Object type = jsonObject.get("type");
                    if (type == null) {

                    } else {
                        try {
                            // A type that isn't an integer string, e.g. "abc", throws
                            // NumberFormatException and is ignored; other numbers match no case.
                            typeValue = Integer.parseInt(type.toString());
                            switch (typeValue) {
                                case 11:
                                case 12:
                                    EventBus.getDefault().post(new BloodChooseDate("refresh_sign_doctor", 111));
                                    break;
                            }
                        } catch (NumberFormatException e) {
                        }
                    }
                }
            }
        }
    }
