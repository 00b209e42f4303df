/*
 * Decodes drawable resources scaled from the baseline density to Globals.TargetDensity rather than
 * to the device density. Callers share one lazily created instance.
 */
package com.dorvatra.comp;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import com.dorvatra.Globals;

public class BitmapLoader {

    private static BitmapLoader Default;

    public Bitmap getResourceImage(Context context, int imageResour) {
        return getScaledResourceImage(context.getResources(), imageResour);
    }

    private static Bitmap getScaledResourceImage(Resources resources, int imageResour) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inScaled, the decoder scales by inTargetDensity / inDensity. A 100-pixel image with
        // TargetDensity 320 against the default 160 decodes at 200 pixels.
        opts.inDensity = DisplayMetrics.DENSITY_DEFAULT;
        opts.inTargetDensity = Globals.TargetDensity;
        opts.inScaled = true;

        return BitmapFactory.decodeResource(resources, imageResour, opts);
    }

    public static BitmapLoader getInstance() {
        if (Default == null) Default = new BitmapLoader();
        return Default;
    }

}
