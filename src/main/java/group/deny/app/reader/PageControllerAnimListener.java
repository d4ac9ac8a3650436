/*
 * Hides parts of a PageControllerView2 when one of its animations ends, and mode chooses which
 * parts: 0 hides the top, bottom and extra bars, and any other value hides the detail panel. In
 * both cases the controller view itself is hidden only when its panelState is 0. The non-zero mode
 * also hides the system UI, starting from the root view.
 */
package group.deny.app.reader;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.evbetor.app.util.AppUtil;

public final class PageControllerAnimListener extends AnimatorListenerAdapter {

    public final int mode;
    public final PageControllerView2 controller;

    public PageControllerAnimListener(PageControllerView2 controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        PageControllerView2 pageControllerView2 = this.controller;
        switch (this.mode) {
            case 0: {
                // Hide the menu bars once their exit animation is over
                pageControllerView2.topBar.setVisibility(View.GONE);
                pageControllerView2.bottomBar.setVisibility(View.GONE);
                pageControllerView2.extraBar.setVisibility(View.GONE);
                if (pageControllerView2.panelState == 0) {
                    pageControllerView2.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                // The adapter's own onAnimationEnd does nothing, so calling it in this branch
                // alone changes no behaviour.
                super.onAnimationEnd(animator);
                pageControllerView2.detailPanel.setVisibility(View.GONE);
                // System UI is hidden only together with the controller, so any panelState other
                // than 0 leaves both showing.
                boolean isIdle = pageControllerView2.panelState == 0;
                if (isIdle) {
                    pageControllerView2.setVisibility(View.GONE);
                    View rootView = pageControllerView2.getRootView();
                    AppUtil.hideSystemUi(rootView);
                }
                break;
            }
        }
    }

}
