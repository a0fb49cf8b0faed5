/*
 * Checks under Robolectric that an opened-notification broadcast starts the screen named by its
 * JSON extra. The helper sends the broadcast, runs the main looper, and returns the next started
 * activity. The test checks a type 0 payload, a type 1 page payload with its extras, and a
 * notification with no extra.
 */
package com.cyberia.tourGuide.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.cyberia.tourGuide.activity.GuideIndexActivity;
import com.cyberia.tourGuide.activity.GuiderWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** What the push service broadcasts when the user opens a notification. */
    private Intent open(String extra) {
        // Setting the package keeps the broadcast within this app.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setPackage(app.getPackageName()).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extra));
        // Broadcasts are delivered on the main looper, so it must be idled first, or no activity
        // would have been started yet.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when nothing was started, which the last assertion relies on.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void anOpenedPushOpensTheScreenItNames() {
        // A type 0 payload with no other fields is enough to open the index screen.
        assertEquals(GuideIndexActivity.class.getName(), open("{\"type\":0}").getComponent().getClassName());

        Intent page = open("{\"type\":1,\"url\":\"http://www.app-host.example/h5/laoshan\",\"icon\":\"http://www.app-host.example/laoshan.png\","
                + "\"title\":\"崂山一日行\",\"details\":\"跟着本地人上崂山\"}");
        assertEquals(GuiderWebActivity.class.getName(), page.getComponent().getClassName());
        // Each field of a type 1 payload lands in its own extra: url as the URI, title, icon as
        // the share image and details as the share text.
        assertEquals("http://www.app-host.example/h5/laoshan", page.getStringExtra("extra_uri"));
        assertEquals("崂山一日行", page.getStringExtra("extra_title"));
        assertEquals("http://www.app-host.example/laoshan.png", page.getStringExtra("extra_share_img_url"));
        assertEquals("跟着本地人上崂山", page.getStringExtra("extra_share_detail"));

        // A notification without extras opens nothing.
        assertNull(open(null));
    }
}
