/*
 * Checks that the reload button's size and its row's padding scale with the display width against
 * a 320-wide design.
 */
package jp.pelleria.support;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RenewButtonLayoutTest {
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void buttonIsScaledFromA320WideScreenToTheDisplayWidth() {
        // A plain Activity is enough, since the layout is built directly rather than through
        // MainActivity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RenewButtonLayout layout = new RenewButtonLayout(activity);
        ImageView button = layout.getRenewButton();

        // 1080 px wide: 1080 * 43 / 320 = 145 wide, square like the image, padded 23 left, 16 top.
        ViewGroup row = (ViewGroup) button.getParent();
        assertEquals(145, button.getLayoutParams().width);
        assertEquals(145, button.getLayoutParams().height);
        assertEquals(23, row.getPaddingLeft());
        assertEquals(16, row.getPaddingTop());
    }
}
