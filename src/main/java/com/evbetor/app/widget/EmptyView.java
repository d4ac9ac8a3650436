/*
 * Shows one of three placeholder states (loading, error or empty) inside a frame that inflates its
 * own layout of an icon, a progress bar, a message and a retry control. The constructor caches the
 * four child views, and showStatus then switches their visibility and content. The retry control
 * is visible only in the error state, and callers attach its click handling through
 * setRetryListener.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import dmw.xsdq.app.R;

public class EmptyView extends FrameLayout {

  public enum Status {
    LOADING,
    ERROR,
    EMPTY
  }

  public ImageView icon;
  public ContentLoadingProgressBar loadingBar;
  public TextView messageText;
  public TextView retryButton;

  /**
   * Starts null, so the first showStatus call always applies; after that it records the last state
   * shown.
   */
  public Status status;

  public EmptyView(Context context) {
    super(context, null, 0);
    inflate(context, R.layout.widget_layout_empty_view, this);
    icon = (ImageView) findViewById(R.id.empty_view_image);
    loadingBar = (ContentLoadingProgressBar) findViewById(R.id.empty_view_loading);
    messageText = (TextView) findViewById(R.id.empty_view_text);
    retryButton = (TextView) findViewById(R.id.empty_view_retry);
  }

  public void showStatus(Status targetStatus, int iconRes, String reason) {
    // A repeat call with the same state returns here, so a new icon or message for an ERROR or
    // EMPTY state that is already shown is ignored.
    if (status == targetStatus) return;
    status = targetStatus;
    switch (status) {
      case ERROR:
        icon.setVisibility(View.VISIBLE);
        loadingBar.hide();
        icon.setImageResource(iconRes);
        messageText.setVisibility(View.VISIBLE);
        messageText.setText(reason);
        retryButton.setVisibility(View.VISIBLE);
        break;
      case EMPTY:
        icon.setVisibility(View.VISIBLE);
        loadingBar.hide();
        icon.setImageResource(iconRes);
        messageText.setVisibility(View.VISIBLE);
        messageText.setText(reason);
        retryButton.setVisibility(View.GONE);
        break;
      // LOADING ignores iconRes and reason, which is why onFinishInflate can pass 0 and an empty
      // string.
      case LOADING:
        icon.setVisibility(View.GONE);
        loadingBar.show();
        messageText.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
    }
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    showStatus(Status.LOADING, 0, "");
  }

  public void setRetryListener(OnClickListener listener) {
    retryButton.setOnClickListener(listener);
  }
}
