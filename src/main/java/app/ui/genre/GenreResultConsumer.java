/*
 * Receives the GenreFragment's stream values and picks its behaviour by kind. Kind 0 takes
 * pull-to-refresh events and asks the presenter to reload. Any other kind takes the presenter's
 * ComponentResource results and drives the status layout, adapter and refresh spinner according to
 * the result's state.
 */
package app.ui.genre;

import resource.ComponentResource;
import resource.EmptyState2;
import resource.ErrorState;
import resource.ResourceState;
import resource.SuccessState;

import com.evbetor.app.util.AppUtil;

import java.util.List;

import kotlin.Unit;

import functions.Consumer;

public final class GenreResultConsumer implements Consumer {
    public final int kind;
    public final GenreFragment owner;

    public GenreResultConsumer(GenreFragment genreFragment, int i) {
        this.kind = i;
        this.owner = genreFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // The Unit payload carries no data; each refresh event triggers one reload.
                Unit unit = (Unit) obj;
                this.owner.presenter.requestGenreTypeList();
                return;
            default:
                ComponentResource componentResource = (ComponentResource) obj;
                GenreFragment genreFragment = this.owner;
                // getClass() has no effect beyond throwing a NullPointerException when owner is
                // null.
                genreFragment.getClass();
                ResourceState state = componentResource.state;
                if (state instanceof SuccessState) {
                    List list = (List) componentResource.value;
                    genreFragment.statusHelper.showContent();
                    genreFragment.adapter.setNewData(list);
                    genreFragment.binding.refresh.setRefreshing(false);
                } else if (state instanceof ErrorState) {
                    String str = ((ErrorState) state).message;
                    AppUtil.showToast(genreFragment.getContext(), str);
                    // An error shows a toast. The full error screen appears only when nothing has
                    // been loaded yet. For example, with 20 genres already shown, they stay
                    // visible and only the toast appears.
                    if (genreFragment.adapter.getData().size() == 0) {
                        genreFragment.statusHelper.showError();
                    }
                    genreFragment.binding.refresh.setRefreshing(false);
                } else if (state instanceof EmptyState2) {
                    // A state that matches none of the three checks does nothing.
                    genreFragment.statusHelper.showLoading();
                }
                return;
        }
    }
}
