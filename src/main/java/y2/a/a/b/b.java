package y2.a.a.b;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * A Glide request under its older shrunk name. Each step changes this request and returns it:
 * v loads a model, V applies options, b0 sets the transition, a0 and Y the placeholder and error
 * drawables, and Q starts the load into a view.
 */
public class b<T> {
    private RequestBuilder<T> builder;

    public b(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    /** Loads the model (a URL, Uri, file or resource id). */
    public b<T> v(Object model) {
        builder = builder.load(model);
        return this;
    }

    /** Applies the request options. */
    public b<T> V(BaseRequestOptions<?> options) {
        builder = builder.apply(options);
        return this;
    }

    /** Sets the transition. */
    public b<T> b0(TransitionOptions<?, ? super T> options) {
        builder = builder.transition(options);
        return this;
    }

    /** Drawable resource shown while loading. */
    public b<T> a0(int resId) {
        builder = builder.placeholder(resId);
        return this;
    }

    /** Drawable resource shown when the load fails. */
    public b<T> Y(int resId) {
        builder = builder.error(resId);
        return this;
    }

    /** Starts the load into the view. */
    public ViewTarget<ImageView, T> Q(ImageView view) {
        return builder.into(view);
    }
}
