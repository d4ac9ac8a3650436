/*
 * Casts its input to Throwable and returns TopicStreams.onError's result for it.
 */
package app.ui.booktopic.booktopiclist;

public final class TopicErrorHandler implements xf.h_2 {
    @Override
    public final Object apply(Object p0) {
        return TopicStreams.onError((Throwable) p0);
    }
}
