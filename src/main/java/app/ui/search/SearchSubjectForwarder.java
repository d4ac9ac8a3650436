/*
 * Forwards a result into one of the view model's four subjects, picked by the action code: keyword
 * lists, book lists and two RecommendBooks subjects. Each call pushes the item with onNext, so
 * subscribers of that subject receive it.
 */
package app.ui.search;

import java.util.List;

import functions.Consumer;
import app.bookstore.model.RecommendBooks;

public final class SearchSubjectForwarder implements Consumer {
    public final int action;
    public final SearchViewModel viewModel;

    public SearchSubjectForwarder(SearchViewModel searchViewModel, int action) {
        this.action = action;
        this.viewModel = searchViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Any code other than 0, 1 or 2 goes to the recommend subject. The item's type must match
        // the chosen branch, or the cast throws ClassCastException.
        switch (this.action) {
            case 0:
                List list = (List) obj;
                this.viewModel.keywordsSubject.onNext(list);
                return;
            case 1:
                List list2 = (List) obj;
                this.viewModel.booksSubject.onNext(list2);
                return;
            case 2:
                RecommendBooks recommendBooks = (RecommendBooks) obj;
                this.viewModel.commentsSubject.onNext(recommendBooks);
                return;
            default:
                RecommendBooks recommendBooks2 = (RecommendBooks) obj;
                this.viewModel.recommendSubject.onNext(recommendBooks2);
                return;
        }
    }
}
