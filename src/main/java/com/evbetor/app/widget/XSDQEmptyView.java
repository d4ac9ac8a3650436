/*
 * Placeholder panel with an image, a message, a loading spinner and one button. setStatus picks
 * what is shown by the status enum's ordinal: 0 shows only the spinner, 1 shows the image, message
 * and button, and 2 shows the image and message without the button. Setting the status the panel
 * already has does nothing, and inflation from XML starts it in LOADING.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import dmw.xsdq.app.R;

public class XSDQEmptyView extends FrameLayout {

    /**
     * Null until the first setStatus, so that first call always passes the equality check.
     */
    public EmptyView.Status status;

    public ImageView imageView;
    public TextView messageView;
    public ContentLoadingProgressBar loadingBar;
    public TextView bookStoreView;

    public XSDQEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XSDQEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The empty view's layout; its retry button is the one that leads to the book store.
        inflate(context, R.layout.widget_layout_empty_view, this);
        imageView = findViewById(R.id.empty_view_image);
        messageView = findViewById(R.id.empty_view_text);
        loadingBar = findViewById(R.id.empty_view_loading);
        bookStoreView = findViewById(R.id.empty_view_retry);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        setStatus(EmptyView.Status.LOADING, 0, "");
    }

    public final void setStatus(EmptyView.Status status, int imageId, String label) {

        // A repeated status returns early, so a new image or label for the same status is not
        // applied.
        if (this.status == status) return;

        this.status = status;

        View buttonView = bookStoreView;
        TextView labelView = messageView;
        ContentLoadingProgressBar progressBar = loadingBar;
        ImageView iconView = imageView;

        // Branches by ordinal, so reordering the enum's constants changes which layout each status
        // gets; ordinals above 2 change only the stored status.
        switch (status.ordinal()) {
            case 0: {
                iconView.setVisibility(GONE);
                progressBar.show();
                labelView.setVisibility(GONE);
                buttonView.setVisibility(GONE);
            }
            break;

            case 1: {
                iconView.setVisibility(VISIBLE);
                progressBar.hide();
                iconView.setImageResource(imageId);
                labelView.setVisibility(VISIBLE);
                labelView.setText(label);
                buttonView.setVisibility(VISIBLE);
            }
            break;

            case 2: {
                iconView.setVisibility(VISIBLE);
                progressBar.hide();
                iconView.setImageResource(imageId);
                labelView.setVisibility(VISIBLE);
                labelView.setText(label);
                buttonView.setVisibility(GONE);
            }
            break;

            default:
                break;
        }
    }

    public void setRetryListener(OnClickListener listener) {
        bookStoreView.setOnClickListener(listener);
    }

    /**
     * Shows the button whatever the status is; a later setStatus to ordinal 0 or 2 hides it again.
     */
    public void setBookStore(String storeText){
        bookStoreView.setVisibility(VISIBLE);
        bookStoreView.setText(storeText);
    }
}
