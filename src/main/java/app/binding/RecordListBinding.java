/*
 * Binds a FrameLayout-rooted screen made of a record list and a status layout. bind requires
 * record_list and record_status under the given root. It stops at the first one that is missing
 * and throws a NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetor.app.widget.NewStatusLayout;

import app.R;

import viewbinding.ViewBinding;
import viewutil.ViewBindings;

public final class RecordListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final NewStatusLayout recordStatus;

  public RecordListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recordList,
      @NonNull NewStatusLayout recordStatus) {
    this.rootView = rootView;
    this.recordList = recordList;
    this.recordStatus = recordStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.record_list;
      RecyclerView recordList = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.record_status;
      NewStatusLayout recordStatus = (NewStatusLayout) ViewBindings.findChildViewById(id, rootView);
      if (recordStatus == null) {
        break missingId;
      }

      // Both lookups succeeded. The root cast throws ClassCastException if the layout's root is
      // not a FrameLayout.
      return new RecordListBinding((FrameLayout) rootView, recordList, recordStatus);
    }
    // id holds record_list or record_status, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
