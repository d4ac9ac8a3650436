package app.ui.booktopic;

/**
 * The input must be a Throwable; it goes to onError unchanged.
 */
public final class BookTopicErrorHandler implements xf.h_2 {
    @Override
    public final Object apply(Object p0) {
        return BookTopicViewModel$observerBookSelection$disposable$1.onError((Throwable) p0);
    }
}
