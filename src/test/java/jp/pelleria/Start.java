/*
 * Serves two uses: launch gives other tests a started launcher activity, and the start test prints
 * application, activity, referrer, view tree and dialog state to standard output for a person to
 * read. Nothing is asserted there; a missing dialog or field ends it with an exception.
 */
package jp.pelleria;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, on Robolectric: BaseApp, then the launcher activity that the
 * manifest names, launched with the data given as -Ddata=…, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Launches the activity that the manifest names as the launcher, with the given data (or none).
     */
    static Activity launch(String data) throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent names the manifest's MAIN/LAUNCHER activity; null here means the
        // manifest declares none.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // With null data, as when -Ddata is not set, the intent carries no URI.
        if (data != null) launch.setData(Uri.parse(data));
        // The class is loaded by name so the test follows whatever the manifest names; asSubclass
        // fails if it is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start, post-create and resume, and makes the window visible.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs work posted to the main thread, such as the dialog fragment's transaction, so the
        // dialog exists when callers look.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch(System.getProperty("data"));

        System.out.println("application: " + BaseApp.getInstance().getClass().getName());
        System.out.println("activity: " + activity.getClass().getName() + " " + activity.getIntent().getData());
        System.out.println("install referrer: " + jp.pelleria.support.EventTracker.loadInstallationReferrer(activity));
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
        DialogFragment fragment = (DialogFragment) activity.getFragmentManager().findFragmentByTag("inputUrl");
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        System.out.println("dialog, showing: " + dialog.isShowing());
        System.out.println("  field: " + ((EditText) dialog.findViewById(R.id.input_base_url)).getText());
        System.out.println("  button: " + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
    }

    /**
     * Prints the tree depth-first, two spaces deeper per level; positions are relative to the
     * parent, and only left and top padding are shown.
     */
    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getSimpleName() + " at " + view.getLeft() + "," + view.getTop()
                + " size " + view.getWidth() + "x" + view.getHeight()
                + " padding " + view.getPaddingLeft() + "," + view.getPaddingTop());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
