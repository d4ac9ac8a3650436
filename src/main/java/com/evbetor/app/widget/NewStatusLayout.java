package com.evbetor.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import app.R;

/**
 * A frame that shows either its content (the children it was given in the layout) or one of
 * three state pages built in code: loading (a spinner over {@code state_loading_desc}), empty
 * ({@code state_empty_image} over {@code state_empty_desc}) and error ({@code state_error_image},
 * {@code state_error_desc} and the {@code state_error_retry} button). A page is built the first
 * time it is needed; {@link StatusLayoutHelper} fills its views in through
 * {@link #findStateView(State, int)}.
 */
public class NewStatusLayout extends FrameLayout {

    /** What the layout shows. */
    public enum State {
        CONTENT, LOADING, EMPTY, ERROR
    }

    private final Map<State, View> statePages = new EnumMap<>(State.class);
    /** Visibility the content children had when the layout last left CONTENT. */
    private final Map<View, Integer> contentVisibility = new HashMap<>();
    private State state = State.CONTENT;

    public NewStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The state the layout shows now. */
    public State getState() {
        return state;
    }

    /**
     * The view with {@code id} inside the page of {@code state}, building the page if needed; for
     * CONTENT, the view with that id among the content. Null when there is none.
     */
    public View findStateView(State state, int id) {
        if (state == State.CONTENT) {
            return findViewById(id);
        }
        return statePage(state).findViewById(id);
    }

    /**
     * Shows {@code state}: CONTENT gives the content children back the visibility they had,
     * any other state hides them and shows that state's page. With {@code animate} the page that
     * comes up fades in.
     */
    public void setState(State state, boolean animate) {
        View shown = state == State.CONTENT ? null : statePage(state);
        if (state != this.state) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (statePages.containsValue(child)) {
                    continue;
                }
                if (state == State.CONTENT) {
                    Integer visibility = contentVisibility.get(child);
                    child.setVisibility(visibility == null ? VISIBLE : visibility);
                } else if (this.state == State.CONTENT) {
                    contentVisibility.put(child, child.getVisibility());
                    child.setVisibility(GONE);
                }
            }
            if (state == State.CONTENT) {
                contentVisibility.clear();
            }
            this.state = state;
        }
        for (View page : statePages.values()) {
            page.setVisibility(page == shown ? VISIBLE : GONE);
        }
        if (shown != null && animate) {
            shown.setAlpha(0f);
            shown.animate().alpha(1f).setDuration(200L).start();
        }
    }

    private View statePage(State state) {
        View page = statePages.get(state);
        if (page == null) {
            page = buildPage(state);
            page.setVisibility(GONE);
            statePages.put(state, page);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return page;
    }

    private View buildPage(State state) {
        Context context = getContext();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setClickable(true);
        int pad = dp(24);
        page.setPadding(pad, pad, pad, pad);
        switch (state) {
            case LOADING:
                page.addView(new ProgressBar(context), wrap(0));
                page.addView(descView(R.id.state_loading_desc), wrap(dp(12)));
                break;
            case EMPTY:
                page.addView(imageView(R.id.state_empty_image), wrap(0));
                page.addView(descView(R.id.state_empty_desc), wrap(dp(12)));
                break;
            default:
                page.addView(imageView(R.id.state_error_image), wrap(0));
                page.addView(descView(R.id.state_error_desc), wrap(dp(12)));
                TextView retry = new TextView(context);
                retry.setId(R.id.state_error_retry);
                retry.setText(R.string.state_retry);
                retry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                retry.setGravity(Gravity.CENTER);
                retry.setPadding(dp(24), dp(8), dp(24), dp(8));
                page.addView(retry, wrap(dp(16)));
                break;
        }
        return page;
    }

    private TextView descView(int id) {
        TextView desc = new TextView(getContext());
        desc.setId(id);
        desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        desc.setTextColor(Color.parseColor("#999999"));
        desc.setGravity(Gravity.CENTER);
        return desc;
    }

    private ImageView imageView(int id) {
        ImageView image = new ImageView(getContext());
        image.setId(id);
        image.setAdjustViewBounds(true);
        return image;
    }

    private static LinearLayout.LayoutParams wrap(int topMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        return params;
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
