/*
 * Fills a DisplayMetrics from the activity's default display once, at construction, so getWidth
 * keeps that width even if the window later changes.
 */
package jp.pelleria.support;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The size of an activity's display.
 */
public class DisplayInfo {
    private final DisplayMetrics metrics = new DisplayMetrics();

    public DisplayInfo(Activity activity) {
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    /**
     * The display's width in pixels.
     */
    public int getWidth() {
        return metrics.widthPixels;
    }
}
