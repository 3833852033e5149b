/*
 * After the parent's creation, stores the referrer, then builds the screen and shows the dialog
 * under the tag "inputUrl", which the tests look up.
 */
package jp.pelleria.activities;

import android.os.Bundle;

import jp.pelleria.support.EventTracker;
import jp.pelleria.support.InputUrlDialogFragment;
import jp.pelleria.support.RenewButtonLayout;

/**
 * The launcher activity: keeps the install referrer, shows the reload button and the base-URL
 * dialog.
 */
public class MainActivity extends Crz7UnityPlayerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.saveInstallationReferrer(this, getIntent());
        setContentView(new RenewButtonLayout(this));
        InputUrlDialogFragment dialog = new InputUrlDialogFragment();
        // An empty bundle leaves out BTN_TEXT, so the button keeps its default label, OK in the
        // tests.
        dialog.setArguments(new Bundle());
        dialog.show(getFragmentManager(), "inputUrl");
    }
}
