/*
 * Loads a fixed set of native libraries when the class loads, then sets up native state in two
 * separate steps. initImages loads resource bitmaps once and hands each to wr.android_image under
 * its slot index. initAll runs initCairo on a new thread and then calls onInited on that same
 * thread. isCairoInited becomes true only after wr.global returns, so callers can check it or use
 * onInited to learn that setup has finished.
 */
package com.dorvatra.nat;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.dorvatra.Globals;
import com.dorvatra.comp.BitmapLoader;

import eu.weldador.labcamera.R;

public class CustomWrap {

    /**
     * Run on the background thread that initAll starts, not on the caller's thread; set it before
     * calling initAll.
     */
    public static Runnable onInited = null;
    public static boolean isCairoInited;

    /**
     * Eight slots indexed by the RSC_ constants, 0 through 7; stays null until initImages runs.
     */
    private static Bitmap[] images;
    private static final int RSC_LOGGER_PLUS = 0;
    private static final int RSC_LOGGER_MINUS = 1;
    private static final int RSC_LOGGER_EMPTY = 2;
    private static final int RSC_LOGGER_SEL = 3;
    private static final int RSC_LOGGER_EDIT = 4;
    private static final int RSC_LOGGER_PMBCK = 5;
    private static final int RSC_LOGGER_TRIANGLE = 6;
    private static final int RSC_QG_ARROW1 = 7;

    static {
        Log.d("devlog", "isARM? " + Globals.isARM());
        // Loaded in this fixed order at class load; any missing library throws
        // UnsatisfiedLinkError and the class fails to initialize.
        System.loadLibrary("cairo");
        System.loadLibrary("curl");
        System.loadLibrary("fontconfig");
        System.loadLibrary("freetype");
        System.loadLibrary("glib-wtk");
        System.loadLibrary("gmodule-wtk");
        System.loadLibrary("gobject-wtk");
        System.loadLibrary("gthread-wtk");
        System.loadLibrary("iconv");
        System.loadLibrary("intl");
        System.loadLibrary("pango-1.0");
        System.loadLibrary("pangocairo-1.0");
        System.loadLibrary("pangoft2-1.0");
        System.loadLibrary("pixman-1");
        System.loadLibrary("png141cp");
        System.loadLibrary("sigc++");
        System.loadLibrary("xml2");

        System.loadLibrary("wtk");
        System.loadLibrary("wtk_texts");

        isCairoInited = false;

    }

    public static void initImages(Context context){
        // A non-null array means the images were already loaded, so later calls return at once.
        if (images != null)
            return;
        long startTime = System.currentTimeMillis();
        // Size 8 matches the highest index, RSC_QG_ARROW1 = 7.
        images = new Bitmap[8];
        addImage(context, RSC_LOGGER_PLUS, R.drawable.logger_plus);
        addImage(context, RSC_LOGGER_MINUS, R.drawable.logger_minus);
        addImage(context, RSC_LOGGER_EMPTY, R.drawable.logger_digi_empty);
        addImage(context, RSC_LOGGER_SEL, R.drawable.logger_digi_sel);
        addImage(context, RSC_LOGGER_PMBCK, R.drawable.logger_pmbck);
        addImage(context, RSC_LOGGER_TRIANGLE, R.drawable.logger_triangle);
        addImage(context, RSC_QG_ARROW1, R.drawable.harrow);
        Log.d("labcam", String.format("initImages time %dms", System.currentTimeMillis()-startTime));
    }

    public static void initAll(){
        // Setup already finished, so no thread is started; this does not catch a setup still
        // running on another thread.
        if (isCairoInited)
            return;
        // Setup runs off the caller's thread; onInited fires only after initCairo returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                initCairo();
                if (onInited != null){
                    onInited.run();
                }
                Log.d("labcam", String.format("initCairo time %dms", System.currentTimeMillis()-startTime));
            }
        }).start();
    }

    /**
     * Runs synchronously on the calling thread; initAll calls it from a background thread.
     */
    public static void initCairo(){

        wr.global(wm.MIC_INIT);

        isCairoInited = true;
    }

    private static void addImage(Context context, int ind, int resId){
        // images must already be allocated, and ind must be below 8, or this throws.
        images[ind] = BitmapLoader.getInstance().getResourceImage(context, resId);
        // The same index passed to the native side names the bitmap stored in that slot.
        wr.android_image(ind, wm.IMAGE_RESOURCE, images[ind]);
    }
}
