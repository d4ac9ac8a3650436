/*
 * Dialog fragment that inflates the reading-progress layout and wires its negative and positive
 * buttons to ReaderDialogClickListener kinds 0 and 1. It shows a hint built from the chapter_id
 * argument, with part of it colored. Dismissing it also dismisses readerPopup when one is set.
 * Lifecycle events are reported to SensorsData after each superclass call.
 */
package app.ui.reader.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.R;

import group.deny.app.reader.ReaderDialog;

import app.binding.ReaderProgressBinding;

import app.dispatch.BannerClickBinding;

import base.BaseDialogFragment;

public class ReaderProgressDialog extends BaseDialogFragment {
  public ReaderProgressBinding binding;
  public ReaderDialog readerPopup;
  public BannerClickBinding chapterController;

  @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    /**
     * 绑定布局
     */
    binding = ReaderProgressBinding.bind(inflater.inflate(R.layout.dialog_reader_progress, container, false));
    return binding.getRoot();
  }


  @Override public final void onDestroyView() {
    super.onDestroyView();
    // Drops the view binding once the dialog's view is gone.
    binding = null;
  }

  @Override public final void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // readerPopup is optional. When it is unset, dismissing affects only this dialog.
    if (readerPopup != null) {
      readerPopup.dismiss();
    }
  }

  @Override @SensorsDataInstrumented public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    binding.negative.setOnClickListener(new ReaderDialogClickListener(this, 0));
    binding.positive.setOnClickListener(new ReaderDialogClickListener(this, 1));
    SpannableString spannableString = null;
    // Without arguments the hint stays null, and the span step below is skipped.
    if (getArguments() != null) {
      spannableString = new SpannableString(getString(R.string.dialog_text_read_progress, getArguments().getString("chapter_id", "")));
    }
    if (spannableString != null) {
      // Colors characters 8 up to length−11 in opaque 0xFFFFCE90. For a 30-character text that is
      // indices 8 to 18. The text needs at least 19 characters, or setSpan throws.
      spannableString.setSpan(new ForegroundColorSpan(0xFFFFCE90), 8, spannableString.length() - 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }
    // A null value shows an empty hint.
    binding.hint.setText(spannableString);
    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
  }

  @Override @SensorsDataInstrumented public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
  }

  @Override public final void onPause() {
    super.onPause();
    FragmentTrackHelper.trackFragmentPause(this);
  }

  @Override @SensorsDataInstrumented public void onResume() {
    super.onResume();
    FragmentTrackHelper.trackFragmentResume(this);
  }

  @Override @SensorsDataInstrumented public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
  }
}
