/*
 * Table indexed by Event ordinal that gives MORE case 1 and BOOK case 2; every other Event, and
 * any missing one, maps to 0.
 */
package dmw.xsdq.app.ui.bookstore.recommend;

import dmw.xsdq.app.ui.dynamicmodel.Event;

public abstract class EventSwitchMap {
    public static final int[] $SwitchMap$dmw$xsdq$app$ui$dynamicmodel$Event;

    static {
        int[] map = new int[Event.values().length];
        try {
            map[Event.MORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Event.BOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dmw$xsdq$app$ui$dynamicmodel$Event = map;
    }
}
