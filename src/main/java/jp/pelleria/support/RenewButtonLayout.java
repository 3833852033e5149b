/*
 * A vertical LinearLayout that, when a drawable named header_reload exists, holds one horizontal
 * row containing a reload ImageView. Padding and icon size scale with the screen width measured by
 * DisplayInfo against a 320-unit base: pixels equal disp.getWidth() times the value divided by
 * 320. When the drawable is missing, no view is added and getRenewButton returns null.
 */
package jp.pelleria.support;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class RenewButtonLayout extends LinearLayout {

    private Activity activity;
    private ImageView btn;
    private LinearLayout linerLayout;
    private DisplayInfo disp;

    public RenewButtonLayout(Activity act) {
        super(act);
        this.activity = act;
        this.disp = new DisplayInfo(activity);
        if (useReloadButton()) setRenewButton();
    }

    public boolean useReloadButton() {
        // getIdentifier returns 0 when the resource does not exist, which turns the button off.
        return getDrawableId() > 0;
    }

    private int getDrawableId() {
        return activity.getResources().getIdentifier("header_reload", "drawable", activity.getPackageName());
    }

    protected void setRenewButton() {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.TOP);

        linerLayout = new LinearLayout(activity);
        linerLayout.setOrientation(LinearLayout.HORIZONTAL);

        //アイコン付きの場合は、位置調整
        int top = getPaddingSizeY(constant.RENEW_BUTTON_PADDING_TOP);
        // Only left and top padding are set. On a 1080-wide display: left is 1080*7/320 = 23 and
        // top is 1080*5/320 = 16, after integer division.
        int hozontal = getPaddingSize(constant.RENEW_BUTTON_PADDING_HORIZONTAL, false);
        linerLayout.setPadding(hozontal, top, 0, 0);

        btn = new ImageView(activity);
        btn.setImageResource(getDrawableId());
        btn.setScaleType(ImageView.ScaleType.FIT_XY);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(getIconWidth(), getIconHeight());

        linerLayout.addView(btn, lp);
        this.addView(linerLayout);
    }

    private int getPaddingSizeY(int size) {
        return getPaddingSize(size, false);
    }

    private int getPaddingSize(int size, boolean reverse) {
        if (reverse) {
            // This branch measures from the right edge: on a 1080-wide display, 1080*(320-7)/320 -
            // 145 = 1056 - 145 = 911.
            return (disp.getWidth() * (getDisplayWidth() - size) / getDisplayWidth()) - getIconWidth();
        } else {
            return disp.getWidth() * size / getDisplayWidth();
        }
    }


    public int getIconHeight() {
        // The bitmap is decoded on every call just to read its size.
        Bitmap image = BitmapFactory.decodeResource(activity.getResources(), getDrawableId());
        // Height keeps the image's proportions: on a 1080-wide display the icon width is 145, so a
        // 100×80 image gives 80*145*1.0/100 = 116.
        int w = image.getWidth();
        int h = image.getHeight();

        //画像の縦横比に合わせて高さを算出
        return (int) (h * getIconWidth() * constant.RENEW_BUTTON_FIX_HEIGHT_ASPECT) / w;
    }

    public int getIconWidth() {
        // On a 1080-wide display, 1080*43/320 = 145 pixels.
        return disp.getWidth() * constant.RENEW_BUTTON_ICON_WIDTH_BASE / getDisplayWidth();
    }

    public ImageView getRenewButton() {
        return this.btn;
    }


    private int getDisplayWidth() {
        // Fixed reference width that every size here is scaled against.
        return 320;
    }
}
