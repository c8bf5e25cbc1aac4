/*
 * Checks that ErrorNotifier.showErrorNotification posts a notification under the AppResources
 * error id. The notification must carry the application-error ticker string, the given message as
 * content text, the app's small icon, and a content intent that opens FinishActivity.
 */
package com.drabedex.utils.system.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.drabedex.abs.ii.pro.R;
import com.drabedex.utils.resources.AppResources;
import com.drabedex.utils.system.android.activity.FinishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorNotifierTest {

    @Test
    public void postsTheErrorNotificationWithThePinnedResourcesThatOpensFinishActivity() {
        Context context = RuntimeEnvironment.getApplication();

        ErrorNotifier.showErrorNotification("disk full", context);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by id in the shadow manager; null would mean nothing was
        // posted under that id.
        Notification notification = shadowOf(manager).getNotification(AppResources.NotificationIds.notificationErrorId);
        assertNotNull(notification);
        // This ties the AppResources string id to the R resource, so the ticker text checked next
        // comes from that resource.
        assertEquals(R.string.notificationErrorReporter_ApplicationError, AppResources.StringIds.notificationErrorReporter_ApplicationError);
        assertEquals("Application error", notification.tickerText.toString());
        assertEquals("disk full", shadowOf(notification).getContentText().toString());
        assertEquals(R.drawable.ic_notification_drabedex_samll, notification.getSmallIcon().getResId());
        // getSavedIntent returns the Intent wrapped in the PendingIntent, whose component names
        // the activity it opens.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(FinishActivity.class.getName(), opened.getComponent().getClassName());
    }
}
