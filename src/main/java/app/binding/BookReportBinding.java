/*
 * Holds the views a book report layout exposes: a close button, a report button and the radio
 * group of report types. bind looks up eight ids in order under the root and throws on the first
 * one whose lookup is null, naming it by resource name. The title and the four radio buttons must
 * be present for binding to succeed but are only checked, not stored. Callers reach the type
 * choices through typeGroup.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import ui.RootBinding;
import util.ViewFinder;

public final class BookReportBinding implements RootBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatTextView reportButton;

  @NonNull
  public final RadioGroup typeGroup;

  /**
   * Stores the views as given; bind passes views it found under the same root.
   */
  public BookReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull AppCompatTextView reportButton,
      @NonNull RadioGroup typeGroup) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.reportButton = reportButton;
    this.typeGroup = typeGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookReportBinding bind(@NonNull View rootView) {
    // Set on every path that breaks out of the block, so it always holds an id when it is read
    // below.
    int id;
    missingId: {
      AppCompatTextView title = (AppCompatTextView) ViewFinder.findChild(R.id.book_report_title, rootView);
      if (title == null) {
        id = R.id.book_report_title;
        break missingId;
      }
      AppCompatImageButton closeButton = (AppCompatImageButton) ViewFinder.findChild(R.id.btn_close, rootView);
      if (closeButton == null) {
        id = R.id.btn_close;
        break missingId;
      }
      AppCompatTextView reportButton = (AppCompatTextView) ViewFinder.findChild(R.id.btn_report, rootView);
      if (reportButton == null) {
        id = R.id.btn_report;
        break missingId;
      }
      // Each of the four type buttons is required in turn. For example, if type1 and type3 were
      // both absent, only type1's id would be reported, because the first break leaves the block.
      RadioButton type1 = (RadioButton) ViewFinder.findChild(R.id.comment_report_type1, rootView);
      if (type1 == null) {
        id = R.id.comment_report_type1;
        break missingId;
      }
      RadioButton type2 = (RadioButton) ViewFinder.findChild(R.id.comment_report_type2, rootView);
      if (type2 == null) {
        id = R.id.comment_report_type2;
        break missingId;
      }
      RadioButton type3 = (RadioButton) ViewFinder.findChild(R.id.comment_report_type3, rootView);
      if (type3 == null) {
        id = R.id.comment_report_type3;
        break missingId;
      }
      RadioButton type4 = (RadioButton) ViewFinder.findChild(R.id.comment_report_type4, rootView);
      if (type4 == null) {
        id = R.id.comment_report_type4;
        break missingId;
      }
      RadioGroup typeGroup = (RadioGroup) ViewFinder.findChild(R.id.rg_types, rootView);
      if (typeGroup == null) {
        id = R.id.rg_types;
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all eight lookups. A root of another
      // type therefore fails with ClassCastException rather than with the missing-view message.
      return new BookReportBinding((ConstraintLayout) rootView, closeButton, reportButton,
          typeGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
