/*
 * Builds a table indexed by Event ordinal that gives BANNER, MORE, BOOK, BOOK_COLLECTION,
 * NAVIGATOR, TOPIC and ACT_CENTER the case numbers 1 to 7; every other constant keeps 0.
 */
package app.ui.bookstore;

import dmw.xsdq.app.ui.dynamicmodel.Event;

public abstract class EventSwitchMap {
    public static final int[] $SwitchMap$dmw$xsdq$app$ui$dynamicmodel$Event;

    static {
        int[] map = new int[Event.values().length];
        // Each store has its own try, so a constant missing at run time leaves only its own entry
        // at 0.
        try {
            map[Event.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Event.MORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Event.BOOK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Event.BOOK_COLLECTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[Event.NAVIGATOR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[Event.TOPIC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[Event.ACT_CENTER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dmw$xsdq$app$ui$dynamicmodel$Event = map;
    }
}
