/*
 * A broadcast receiver whose onReceive handler takes no action on any intent it receives.
 */
package io.legado.app.util.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
