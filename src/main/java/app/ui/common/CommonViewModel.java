package app.ui.common;

import androidx.lifecycle.p1_2;
import androidx.lifecycle.s0_2;

/**
 * Both holders are created once and live as long as the view model.
 */
public final class CommonViewModel extends p1_2 {
    public final s0_2 leftData = new s0_2();
    public final s0_2 rightData = new s0_2();
}
