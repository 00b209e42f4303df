/*
 * Turns PictureBox touch events into wr.mouse2 calls with the table value given at construction,
 * the matching wm constant and the event's pointer data. It returns true for the three touch types
 * and false for anything else.
 */
package com.dorvatra.comp;

import com.dorvatra.nat.wm;
import com.dorvatra.nat.wr;

public class TableEventHandler implements PictureBox.EventHandler {

    private final int table;

    public TableEventHandler(int table) {
        this.table = table;
    }

    @Override
    public boolean onHandle(PictureBox.Event event) {
        switch (event.type) {
            case TOUCH_DOWN:
                wr.mouse2(table, wm.MOUSE_DOWN, event.count, event.pointerId, event.x1, event.y1, event.x2, event.y2);
                break;
            case TOUCH_MOVE:
                wr.mouse2(table, wm.MOUSE_MOVE, event.count, event.pointerId, event.x1, event.y1, event.x2, event.y2);
                break;
            case TOUCH_UP:
                wr.mouse2(table, wm.MOUSE_UP, event.count, event.pointerId, event.x1, event.y1, event.x2, event.y2);
                break;
            // SCALE events end up here; RUNNABLE events never do, because PictureBox runs those
            // itself.
            default:
                return false;
        }
        return true;
    }
}
