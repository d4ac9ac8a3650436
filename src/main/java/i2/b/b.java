package i2.b;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's DebouncingOnClickListener under its shrunk name: one click is let through per main
 * looper frame and handed to {@link #a}.
 */
public abstract class b extends DebouncingOnClickListener {
    @Override
    public final void doClick(View v) {
        a(v);
    }

    /** Handles a click that passed the debounce. */
    public abstract void a(View v);
}
