/*
 * Binds an error report panel on a ConstraintLayout root: a close icon, a text input with a
 * counter, a submit text, a checkbox and a screenshot image. bind requires eight ids to resolve in
 * order. Two of them, report_input and title, are only checked and never passed on. The first
 * absent id stops bind with a NullPointerException naming it.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

import views.ViewFinder;

public final class ReportErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView reportClose;

  @NonNull
  public final TextView reportErrorEditCount;

  /** The same view as {@link #reportErrorEditCount}: the typed-character counter. */
  @NonNull
  public final TextView errorCount;

  @NonNull
  public final AppCompatEditText reportErrorEditInput;

  @NonNull
  public final TextView submit;

  @NonNull
  public final CheckBox webReportErrorCb;

  @NonNull
  public final AppCompatImageView webReportScreenshot;

  public ReportErrorBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView reportClose, @NonNull TextView reportErrorEditCount,
      @NonNull AppCompatEditText reportErrorEditInput, @NonNull TextView submit,
      @NonNull CheckBox webReportErrorCb, @NonNull AppCompatImageView webReportScreenshot) {
    this.root = root;
    this.reportClose = reportClose;
    this.reportErrorEditCount = reportErrorEditCount;
    // Both fields are final and set from one parameter, so they stay identical for the life of the
    // binding.
    this.errorCount = reportErrorEditCount;
    this.reportErrorEditInput = reportErrorEditInput;
    this.submit = submit;
    this.webReportErrorCb = webReportErrorCb;
    this.webReportScreenshot = webReportScreenshot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ReportErrorBinding bind(@NonNull View rootView) {
    // id records the lookup in progress. When a check breaks out, the code after the block turns
    // this value into the missing view's name.
    int id;
    missingId: {
      id = R.id.report_close;
      AppCompatImageView reportClose =
          (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (reportClose == null) {
        break missingId;
      }

      id = R.id.report_error_edit_count;
      TextView reportErrorEditCount = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (reportErrorEditCount == null) {
        break missingId;
      }

      id = R.id.report_error_edit_input;
      AppCompatEditText reportErrorEditInput =
          (AppCompatEditText) ViewFinder.findChildViewById(id, rootView);
      if (reportErrorEditInput == null) {
        break missingId;
      }

      // report_input and title must be found for bind to succeed even though neither reaches the
      // constructor. Removing either from the layout makes bind throw.
      id = R.id.report_input;
      ConstraintLayout reportInput = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (reportInput == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_report_error_cb;
      CheckBox webReportErrorCb = (CheckBox) ViewFinder.findChildViewById(id, rootView);
      if (webReportErrorCb == null) {
        break missingId;
      }

      id = R.id.web_report_screenshot;
      AppCompatImageView webReportScreenshot =
          (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (webReportScreenshot == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ReportErrorBinding((ConstraintLayout) rootView, reportClose, reportErrorEditCount,
          reportErrorEditInput, submit, webReportErrorCb, webReportScreenshot);
    }
    // For example, if title is missing, the checks from report_close through submit pass, id
    // equals R.id.title at the break, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
