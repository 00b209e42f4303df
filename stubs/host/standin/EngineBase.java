package standin;

import android.graphics.Bitmap;

import com.dorvatra.nat.CallbackCreatedMeasurement;
import com.dorvatra.nat.CallbackInt;
import com.dorvatra.nat.CallbackVoid;
import com.dorvatra.nat.CurlNetworkLicense;
import com.dorvatra.nat.WtkYuv;


import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the native engine (part of the wrJNI shadow, see ShadowWrJNI): global messages,
 * resource images, callbacks, the camera frame conversion and the licence client.
 */
public final class EngineBase {
    /** The resource images the app hands to the engine, by slot. */
    public static final Map<Integer, Object> images = new HashMap<>();
    private static int pictureQuality;

    /** MIC_INIT and the other global messages need no work in the stand-in. */
    public static int global(int message) {
        return 0;
    }

    public static int android_image(int slot, int message, Object bitmap) {
        images.put(slot, bitmap);
        return 0;
    }

    public static void presenter_picture_quality_set(int value) {
        pictureQuality = value;
    }

    public static int presenter_picture_quality_get() {
        return pictureQuality;
    }

    // Handles, upcasts and director callbacks.

    public static long new_WtkYuv() { return Engine.create(); }
    public static void delete_WtkYuv(long h) { Engine.delete(h); }
    public static long new_CallbackVoid() { return Engine.create(); }
    public static void delete_CallbackVoid(long h) { Engine.delete(h); }
    public static long new_CallbackInt() { return Engine.create(); }
    public static void delete_CallbackInt(long h) { Engine.delete(h); }
    public static long new_CallbackCreatedMeasurement() { return Engine.create(); }
    public static void delete_CallbackCreatedMeasurement(long h) { Engine.delete(h); }

    public static void CallbackVoid_director_connect(CallbackVoid obj, long cptr, boolean own, boolean weak) {
        Engine.connect(cptr, obj);
    }

    public static void CallbackInt_director_connect(CallbackInt obj, long cptr, boolean own, boolean weak) {
        Engine.connect(cptr, obj);
    }

    public static void CallbackCreatedMeasurement_director_connect(CallbackCreatedMeasurement obj, long cptr,
            boolean own, boolean weak) {
        Engine.connect(cptr, obj);
    }

    // WtkYuv: the camera's NV21 frames to RGBA bitmaps and to YV12.

    public static void WtkYuv_set_convert_function(long h, WtkYuv self, int from, int to) {
        Engine.put(h, "to", to);
    }

    public static boolean WtkYuv_convert__SWIG_1(long h, WtkYuv self, byte[] nv21, Bitmap bitmap,
            boolean mirrorX, boolean mirrorY) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (nv21 == null || nv21.length < width * height * 3 / 2) {
            return false;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int uv = width * height + (y / 2) * width + (x / 2) * 2;
                int luma = nv21[y * width + x] & 0xff;
                int v = (nv21[uv] & 0xff) - 128;
                int u = (nv21[uv + 1] & 0xff) - 128;
                int r = clamp(luma + 1.402 * v);
                int g = clamp(luma - 0.344 * u - 0.714 * v);
                int b = clamp(luma + 1.772 * u);
                int tx = mirrorX ? width - 1 - x : x;
                int ty = mirrorY ? height - 1 - y : y;
                pixels[ty * width + tx] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return true;
    }

    public static boolean WtkYuv_convert__SWIG_3(long h, WtkYuv self, byte[] nv21, byte[] yv12, int width,
            int height, boolean mirrorX, boolean mirrorY) {
        int size = width * height;
        if (nv21 == null || yv12 == null || nv21.length < size * 3 / 2 || yv12.length < size * 3 / 2) {
            return false;
        }
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int tx = mirrorX ? width - 1 - x : x;
                int ty = mirrorY ? height - 1 - y : y;
                yv12[ty * width + tx] = nv21[y * width + x];
            }
        }
        int cw = width / 2;
        int ch = height / 2;
        for (int y = 0; y < ch; y++) {
            for (int x = 0; x < cw; x++) {
                int tx = mirrorX ? cw - 1 - x : x;
                int ty = mirrorY ? ch - 1 - y : y;
                int uv = size + y * width + x * 2;
                yv12[size + ty * cw + tx] = nv21[uv];
                yv12[size + cw * ch + ty * cw + tx] = nv21[uv + 1];
            }
        }
        return true;
    }

    private static int clamp(double value) {
        return (int) Math.max(0, Math.min(255, value));
    }

    // The licence client stands for a licence server that knows no licence: it always refuses.

    public static long new_CurlNetworkLicense(int a, int b) { return Engine.create(); }
    public static void delete_CurlNetworkLicense(long h) { Engine.delete(h); }

    public static void CurlNetworkLicense_set_user_id(long h, CurlNetworkLicense self, String id) {
        Engine.put(h, "user", id);
    }

    /** No licence is reserved for any user: 1002 where the user id is no e-mail address, else 1001. */
    public static int CurlNetworkLicense_domain_based_license(long h, CurlNetworkLicense self) {
        int code = Engine.get(h, "user", "").contains("@") ? 1001 : 1002;
        Engine.put(h, "response", code);
        return code;
    }

    /** Test-only: the refusal code key_based_license answers (never 1: a key is never accepted). */
    public static int keyRefusal = 101;

    /** The server's register holds no key, so every key is refused, as invalid (101) by default. */
    public static int CurlNetworkLicense_key_based_license(long h, CurlNetworkLicense self, String key) {
        int code = keyRefusal == 1 ? 101 : keyRefusal;
        Engine.put(h, "key", key);
        Engine.put(h, "response", code);
        return code;
    }
}
