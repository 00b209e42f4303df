package standin;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.dorvatra.nat.WtkTable;

/**
 * Stand-in for the engine's drawing tables (WtkTable, part of the wrJNI shadow): draw_to and the
 * mouse calls go to the Table that a part keeps under the handle (key "table"), as the native base
 * class calls into the derived table.
 */
public final class EngineTable {
    private EngineTable() {
    }

    /** What a part's table answers; a table that has no answer for a call ignores it. */
    public interface Table {
        boolean drawTo(Bitmap bitmap);

        default void mouseDown(int x, int y) {
        }

        default void mouseMove(int x, int y) {
        }

        default void mouseUp(int x, int y) {
        }
    }

    /** A paint for the plain outlines, one solid colour, that the parts draw over a picture. */
    static Paint outline(int color, float width) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(false);
        paint.setStrokeWidth(width);
        return paint;
    }

    /** The table that a part keeps under the handle, or null. */
    public static Table table(long h) {
        return Engine.get(h, "table", null);
    }

    public static boolean WtkTable_draw_to(long h, WtkTable self, Bitmap bitmap) {
        Table t = table(h);
        return t != null && t.drawTo(bitmap);
    }

    public static void WtkTable_mouse_down(long h, WtkTable self, int x, int y) {
        if (table(h) != null) {
            table(h).mouseDown(x, y);
        }
    }

    public static void WtkTable_mouse_move(long h, WtkTable self, int x, int y) {
        if (table(h) != null) {
            table(h).mouseMove(x, y);
        }
    }

    public static void WtkTable_mouse_up(long h, WtkTable self, int x, int y) {
        if (table(h) != null) {
            table(h).mouseUp(x, y);
        }
    }
}
