package j2.d.a.q;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's RequestOptions with the older shrunk method names: j is error, k circleCrop and
 * h dontAnimate.
 */
public class d extends RequestOptions {

    /** Drawable resource shown when the load fails. */
    public d j(int resId) {
        return (d) error(resId);
    }

    /** Crops the image to a circle. */
    public d k() {
        return (d) circleCrop();
    }

    /** Shows the image without an animation. */
    public d h() {
        return (d) dontAnimate();
    }
}
