package com.qiyukf.unicorn.ui.viewholder;

import android.view.View;

/**
 * The app's click callback of the user-action dialogs (kept under this shrunk name): a dialog's
 * cancel callback and main-action listener are told which view was clicked.
 */
public interface w_2 {
    void onClick(View view);
}
