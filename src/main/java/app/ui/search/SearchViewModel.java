package app.ui.search;

import java.util.List;

import app.bookstore.model.RecommendBooks;
import com.elritix.data.RecommendDataRepository;
import com.elritix.data.search.SearchDataRepository;

import app.ui.DisposableOwner;

/**
 * The subjects are fed through SearchSubjectForwarder. The constructor sets none of these fields
 * and only passes flag upward.
 */
public final class SearchViewModel extends DisposableOwner {
    public io.reactivex.disposables.CompositeDisposable disposables;
    public io.reactivex.subjects.c_2<List<String>> keywordsSubject;
    public io.reactivex.subjects.c_2<List<String>> booksSubject;
    public SearchDataRepository searchRepository;
    public RecommendDataRepository bookRepository;
    public io.reactivex.subjects.c_2<RecommendBooks> commentsSubject;
    public io.reactivex.subjects.c_2<RecommendBooks> recommendSubject;

    public SearchViewModel(int flag) {
        super(flag);
    }

    /**
     * The search hint screen's model: [searchRepository] gives the keyword history and the hot
     * keywords, [recommendRepository] the two recommended book lists; each goes to its subject.
     */
    public SearchViewModel(SearchDataRepository searchRepository, RecommendDataRepository recommendRepository) {
        super(0);
        this.disposables = getDisposables();
        this.keywordsSubject = new io.reactivex.subjects.c_2<>();
        this.booksSubject = new io.reactivex.subjects.c_2<>();
        this.commentsSubject = new io.reactivex.subjects.c_2<>();
        this.recommendSubject = new io.reactivex.subjects.c_2<>();
        this.searchRepository = searchRepository;
        this.bookRepository = recommendRepository;
    }

    /** The repository of the recommended books, as the hint screen names it. */
    public RecommendDataRepository getRecommendRepository() {
        return bookRepository;
    }
}
