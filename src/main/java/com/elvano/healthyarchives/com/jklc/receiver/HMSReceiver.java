/*
 * Handles push callbacks. A new token is cached with pushType HW in the RongPushAppConfig
 * preferences and forwarded to PushService, and each pushed payload is decoded and rebroadcast as
 * a message-arrived intent inside the app.
 */
package com.elvano.healthyarchives.com.jklc.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import io.rong.push.PushReceiver;
import io.rong.push.PushService;
import io.rong.push.common.RLog;
import io.rong.push.core.PushUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

public class HMSReceiver extends PushReceiver {
    private final String TAG = "HMSReceiver";

    public void onToken(Context context, String token, Bundle extras){
        RLog.d(TAG, "get token successful, token = " + token);
        SharedPreferences sp = context.getSharedPreferences("RongPushAppConfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // An unchanged token under the HW type returns early, so nothing is committed and
        // PushService is not notified again.
        if (sp.getString("pushType", "").equals("HW")) {
            String cachedToken = sp.getString("token", "");
            if (cachedToken.equals(token)) {
                return;
            }
            editor.putString("token", token);
        } else {
            RLog.d(TAG, "write to cache.");
            editor.putString("pushType", "HW");
            editor.putString("token", token);
        }

        editor.commit();
        RLog.e(TAG, "send to pushService.");

        try {
            Intent i = new Intent(context, PushService.class);
            i.setAction("io.rong.push.intent.action.REGISTRATION_INFO");

            // PushService receives the type and token joined by a pipe, e.g. HW|abc for token abc.
            String regInfo = "HW" + "|" + token;
            i.putExtra("regInfo", regInfo);
            PushService.enqueueWork(context, i);
        } catch(Exception e) {
            // Clearing the cache on failure makes the next onToken treat the token as new and
            // retry the send.
            editor.putString("pushType", "");
            editor.putString("token", "");
            editor.commit();
            RLog.e(TAG, "SecurityException. Failed to send token to PushService.");
        }
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle){
        String messageContent = "";
        RLog.d(TAG, "onPushMsg");
        try {
            messageContent = new String(msg, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RLog.d(TAG, "onPushMsg.message content:" + messageContent);
        try {
            Bundle rBundle = PushUtils.decode(messageContent);

            Intent i = new Intent("io.rong.push.intent.MESSAGE_ARRIVED");
            // setPackage limits the broadcast to this app's own receivers.
            i.setPackage(context.getPackageName());
            i.putExtras(rBundle);

            context.sendBroadcast(i);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns false whether or not the payload decoded.
        return false;
    }

    public void onPushState(Context context, boolean pushState){
        RLog.e(TAG, "The current push status： " + (pushState ? "Connected" : "Disconnected"));
    }

}
