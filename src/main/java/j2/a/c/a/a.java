package j2.a.c.a;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.request.BaseRequestOptions;

import j2.d.a.q.d;

/**
 * Static helpers of the older code gathered under one shrunk name.
 */
public final class a {
    private a() {
    }

    /** Glide request options showing the drawable resource resId while loading. */
    public static BaseRequestOptions<?> r0(int resId) {
        return new d().placeholder(resId);
    }

    /** Shows or hides the toolbar's menu item at index. */
    public static void d0(Toolbar toolbar, int index, boolean visible) {
        toolbar.getMenu().getItem(index).setVisible(visible);
    }
}
