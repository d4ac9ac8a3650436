/*
 * Binds a recommended-book dialog with a close button and a book list under a ConstraintLayout
 * root. bind looks up the button, then the list, and throws a NullPointerException with the
 * resource name of the first one not found. Once both exist, it casts the root and constructs the
 * binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.R;

import util.ViewFinder;

public final class RecommendBookDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final RecyclerView rvRecommendBookList;

  /**
   * Stores the three views without checks.
   */
  public RecommendBookDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull RecyclerView rvRecommendBookList) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvRecommendBookList = rvRecommendBookList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendBookDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the error path after the block reports btn_close or
    // rv_recommend_book_list, whichever failed first.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageButton btnClose =
          (AppCompatImageButton) ViewFinder.findChildViewById(id, rootView);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rv_recommend_book_list;
      RecyclerView rvRecommendBookList = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (rvRecommendBookList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RecommendBookDialogBinding((ConstraintLayout) rootView, btnClose,
          rvRecommendBookList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
