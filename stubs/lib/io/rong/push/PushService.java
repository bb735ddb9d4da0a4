// Stand-in for the RongCloud push service: no push server here, so queued registrations are dropped.
package io.rong.push;

import android.content.Context;
import android.content.Intent;

public class PushService {

    public static void enqueueWork(Context context, Intent work) {
    }
}
