package app.ui.search;

import com.elritix.data.RecommendDataRepository;
import com.elritix.data.search.SearchDataRepository;

import app.ui.DisposableOwner;

/**
 * The subjects are fed through SearchSubjectForwarder. The constructor sets none of these fields
 * and only passes flag upward.
 */
public final class SearchViewModel extends DisposableOwner {
    public io.reactivex.disposables.a_2 disposables;
    public io.reactivex.subjects.c_2 keywordsSubject;
    public io.reactivex.subjects.c_2 booksSubject;
    public SearchDataRepository searchRepository;
    public RecommendDataRepository bookRepository;
    public io.reactivex.subjects.c_2 commentsSubject;
    public io.reactivex.subjects.c_2 recommendSubject;

    public SearchViewModel(int flag) {
        super(flag);
    }
}
