package app.ui.booktopic;

/**
 * The input must be a Throwable; it becomes the failed load's state (TopicStreams.onError), as in
 * the topic list's stream.
 */
public final class BookTopicErrorHandler implements xf.h_2 {
    @Override
    public final Object apply(Object p0) {
        return app.ui.booktopic.booktopiclist.TopicStreams.onError((Throwable) p0);
    }
}
