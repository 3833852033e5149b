/*
 * Launches the app through its manifest as the system would and checks the launcher's visible
 * effects: referrer stored, reload layout as content, dialog showing, and Adjust told of the
 * resume.
 */
package jp.pelleria;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import jp.pelleria.support.EventTracker;
import jp.pelleria.support.InputUrlDialogFragment;
import jp.pelleria.support.RenewButtonLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherFromManifestShowsButtonAndDialogAndKeepsReferrer() throws Exception {
        // Robolectric built the application from the manifest, and BaseApp exposes that same
        // object.
        assertSame(RuntimeEnvironment.getApplication(), BaseApp.getInstance());
        Activity activity = Start.launch("https://game.example/start?cid=abc");

        // The cid from the launch URL is what the referrer store keeps.
        assertEquals("abc", EventTracker.loadInstallationReferrer(activity));
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof RenewButtonLayout);
        InputUrlDialogFragment dialog = (InputUrlDialogFragment) activity.getFragmentManager().findFragmentByTag("inputUrl");
        assertTrue(dialog.getDialog().isShowing());
        // The Adjust class here only logs, so the log shows onResume was called during setup.
        assertTrue(ShadowLog.getLogsForTag("Adjust").stream().anyMatch(log -> log.msg.equals("onResume")));
    }
}
