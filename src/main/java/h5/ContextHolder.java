package h5;

import android.content.Context;

import i5.ContextDependency;

/**
 * The app context together with what is used alongside it: its executors and its options.
 */
public final class ContextHolder {

    public final Context context;
    public final ContextDependency dependency;
    public final ContextOptions options;

    public ContextHolder(Context context, ContextDependency dependency, ContextOptions options) {
        this.context = context;
        this.dependency = dependency;
        this.options = options;
    }
}
