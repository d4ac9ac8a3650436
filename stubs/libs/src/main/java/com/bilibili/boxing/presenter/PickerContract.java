/* Stand-in for the Boxing image picker's PickerContract (com.bilibili:boxing, not served): the
   presenter side of the picker, which loads an album's media a page at a time (b, loadMedias). */
package com.bilibili.boxing.presenter;

public interface PickerContract {

    interface Presenter {
        /** Loads page {@code page} (from 0) of the album {@code albumId}; null is all media. */
        void b(int page, String albumId);
    }
}
