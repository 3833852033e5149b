package jp.pelleria;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import jp.pelleria.support.EventTracker;
import jp.pelleria.support.InputUrlDialogFragment;
import jp.pelleria.support.RenewButtonLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherFromManifestShowsButtonAndDialogAndKeepsReferrer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertSame(app, BaseApp.getInstance());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch.setData(Uri.parse("https://game.example/start?cid=abc"));
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("abc", EventTracker.loadInstallationReferrer(activity));
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof RenewButtonLayout);
        InputUrlDialogFragment dialog = (InputUrlDialogFragment) activity.getFragmentManager().findFragmentByTag("inputUrl");
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(ShadowLog.getLogsForTag("Adjust").stream().anyMatch(log -> log.msg.equals("onResume")));
    }
}
