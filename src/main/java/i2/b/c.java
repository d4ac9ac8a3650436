package i2.b;

import android.view.View;

import butterknife.internal.Utils;

/**
 * ButterKnife's binding helpers (butterknife.internal.Utils) under their shrunk name, as the
 * generated {@code *_ViewBinding} classes call them.
 */
public final class c {
    private c() {
    }

    /**
     * Utils.castView: view cast to cls. A wrong type throws IllegalStateException naming the id and
     * who.
     */
    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    /**
     * Utils.findRequiredView: the view with id under source. A missing view throws
     * IllegalStateException naming the id and who.
     */
    public static View b(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }
}
