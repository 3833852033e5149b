/*
 * Drives the base-URL dialog as MainActivity shows it and as a caller configures it: prefilled
 * field, default and given button labels, back not closing it, OK applying and saving the domain,
 * and pausing dismissing it.
 */
package jp.pelleria.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicBoolean;

import jp.pelleria.R;
import jp.pelleria.activities.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InputUrlDialogFragmentTest {
    @After
    public void resetBaseUrl() {
        // UrlManager's domain is static, so a changed value would leak into later tests.
        UrlManager.setBaseUrl(constant.URL_ENV.getDomain());
    }

    private static AlertDialog dialogOf(Activity activity, String tag) {
        // The fragment's show is committed asynchronously, so the main looper is idled before
        // looking it up.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ((InputUrlDialogFragment) activity.getFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static String field(AlertDialog dialog) {
        return ((EditText) dialog.findViewById(R.id.input_base_url)).getText().toString();
    }

    @Test
    public void buttonAppliesAndSavesTheDomainAndTheNextShowingHoldsIt() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = dialogOf(activity, "inputUrl");
        // With nothing saved, the field starts with the dev domain.
        assertEquals(constant.URL_BASE_DEV, field(dialog));
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Back leaves the dialog showing, so it cannot be cancelled that way.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.input_base_url)).setText("local.game.example");
        // performClick goes through the dialog's button handler, which applies the typed domain
        // and saves it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("local.game.example", UrlManager.getBaseUrl());
        assertEquals("local.game.example", activity.getSharedPreferences("baseUrl", Context.MODE_PRIVATE).getString("inputDomain", ""));

        // A fresh MainActivity shows a new dialog whose field reads the saved domain back.
        Activity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("local.game.example", field(dialogOf(next, "inputUrl")));
    }

    @Test
    public void argumentLabelsTheButtonAndPausingDismissesToTheListener() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        InputUrlDialogFragment fragment = new InputUrlDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString(InputUrlDialogFragment.BTN_TEXT, "Apply");
        fragment.setArguments(arguments);
        AtomicBoolean dismissed = new AtomicBoolean();
        fragment.setDismissFragmentListener(dialog -> dismissed.set(true));
        fragment.show(controller.get().getFragmentManager(), "labelled");
        AlertDialog dialog = dialogOf(controller.get(), "labelled");
        assertEquals("Apply", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        // Pausing the activity dismisses the dialog and reaches the dismiss listener.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dismissed.get());
        assertFalse(dialog.isShowing());
    }
}
