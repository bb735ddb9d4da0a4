// Stand-in for the RongCloud push receiver: no push server here, so nothing is delivered to it.
package io.rong.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
