package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * Binds detail_comment_list_frag, the book-detail comment list: the layout is a single
 * RecyclerView, held both as the root and as commentList.
 */
public final class DetailCommentListFragBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView commentList;

  public DetailCommentListFragBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView commentList) {
    this.rootView = rootView;
    this.commentList = commentList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailCommentListFragBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    RecyclerView commentList = (RecyclerView) rootView;
    return new DetailCommentListFragBinding(commentList, commentList);
  }
}
