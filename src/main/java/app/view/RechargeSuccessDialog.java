/*
 * Dialog shown after a recharge that fills its views from a DialogRecommend. The binding is
 * inflated in the constructor, so bindRecommend can fill views before onCreate attaches
 * binding.root; show() does nothing until bindRecommend has stored a recommendation. bindRecommend
 * picks one content block by priority: a banner image, else a three-column book grid, else an
 * event list with cancel and check footer buttons, else no recommendation block. Subscriptions in
 * disposables are cleared when the window detaches, and onStart sizes the window to 80% of the
 * screen width.
 */
package app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u2_2;

import com.bumptech.glide.Glide;
import com.evbetor.app.util.LinkTextFormatter;
import com.evbetor.app.widget.BannerClickListener;
import com.elritix.domain.model.DialogRecommend;

import app.R;
import app.binding.DialogRechargeBinding;
import app.bookstore.model.DialogEventList;
import app.bookstore.model.DialogRecommendBanner;
import app.bookstore.model.RecommendSection;
import app.decoration.GridItemDecoration;
import app.ui.payment.ExitConfirmListener;

import image.CoverImageOptions;

public final class RechargeSuccessDialog extends Dialog {

    public final DialogRechargeBinding binding;
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Set by callers; nothing in this class assigns it.
     */
    public ExitConfirmListener callback;

    /** The listener told (with 1) when the dialog is closed by its buttons; the same as callback. */
    public ExitConfirmListener getOnDialogClickListener() {
        return callback;
    }
    /**
     * Stays null until bindRecommend runs, and show() checks it.
     */
    public DialogRecommend recommend = null;
    public final String title;

    public RechargeSuccessDialog(Context context, String title) {
        super(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen);
        this.title = title;
        setCancelable(true);
        LayoutInflater inflater = getLayoutInflater();
        binding = DialogRechargeBinding.bind(inflater.inflate(R.layout.dialog_recharge_success, null, false));
    }

    /**
     * recommend must be non-null, since getResult() is called on it at once.
     */
    public final void bindRecommend(DialogRecommend recommend) {
        this.recommend = recommend;
        // The same formatted result text goes to both desc and coin; the branches below decide
        // which of the two is visible.
        if (recommend.getResult() != null) {
            String result = recommend.getResult().message;

            LinkTextFormatter linkTextFormatter = new LinkTextFormatter(result);
            linkTextFormatter.format();
            binding.desc.setText(linkTextFormatter.getText());
            binding.coin.setText(linkTextFormatter.getText());
        }
        binding.title.setText(title);
        final DialogRecommendBanner banner = recommend.getBanner();
        final TextView recommendTitle = binding.recommendTitle;
        View detailViewGroup = binding.recommendTitleGroup;
        View descGroup = binding.descGroup;
        View coinText = binding.coin;
        // A banner takes priority: when one is present, the recommends and event data are ignored.
        if (banner != null) {
            DialogRecommendBanner bookstoreBanner = recommend.getBanner();
            coinText.setVisibility(View.GONE);

            descGroup.setVisibility(View.VISIBLE);

            recommendTitle.setText(bookstoreBanner.title);


            AppCompatImageView coverImage = binding.coverImage;
            Glide.with(getContext()).load(bookstoreBanner.image)
                    .transition(CoverImageOptions.defaults()).into(coverImage);
            // Tapping the cover hands this dialog, the code 6 and the banner to
            // BannerClickListener.
            coverImage.setOnClickListener(new BannerClickListener(this, 6, bookstoreBanner));

            detailViewGroup.setVisibility(View.VISIBLE);
            coverImage.setVisibility(View.VISIBLE);
        } else {
            final RecommendSection recommends = recommend.getRecommends();
            final RecyclerView recommendList = binding.recommendList;
            if (recommends != null) {
                RecommendSection recommendSection = recommend.getRecommends();
                coinText.setVisibility(View.GONE);
                descGroup.setVisibility(View.VISIBLE);
                recommendTitle.setText(recommendSection.title);

                // Book recommendations are laid out three per row.
                GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
                recommendList.setLayoutManager(manager);
                // Fields d, e and a are set to 16, 8 and 16 before the object is given to
                // GridItemDecoration.
                u2_2 extendInfo = new u2_2();
                extendInfo.d = 16;
                extendInfo.e = 8;
                extendInfo.a = 16;
                recommendList.addItemDecoration(
                        new GridItemDecoration(extendInfo));

                RecommendAdapter adapter = new RecommendAdapter(this, 0);
                adapter.setNewData(recommendSection.books);
                recommendList.setAdapter(adapter);
                // Item taps reach RecommendItemClickListener, which is given both the dialog and
                // the adapter.
                recommendList.addOnItemTouchListener(new RecommendItemClickListener(this, adapter));

                detailViewGroup.setVisibility(View.VISIBLE);
                recommendList.setVisibility(View.VISIBLE);
            } else if (recommend.getEvent() != null) {
                final DialogEventList event = recommend.getEvent();

                // Only this branch shows coin and hides descGroup, the reverse of the other
                // branches.
                coinText.setVisibility(View.VISIBLE);
                descGroup.setVisibility(View.GONE);
                recommendTitle.setText(event.title);
                recommendList.setLayoutManager(new LinearLayoutManager(getContext()));
                RecommendAdapter adapter = new RecommendAdapter(this, 1);
                adapter.setNewData(event.events);
                recommendList.setAdapter(adapter);

                // The footer is inflated with recommendList as parent but not attached, so it gets
                // that parent's layout params; addFooterView then places it after the events.
                View view = getLayoutInflater().inflate(R.layout.layout_footer_recharge_dialog, recommendList, false);
                View cancelView = view.findViewById(R.id.dialog_action_cancel);
                View checkView = view.findViewById(R.id.dialog_action_check);
                // The footer's cancel button uses action code 0 and its check button uses 1; the
                // positive button set in onCreate uses 2.
                cancelView.setOnClickListener(new DialogActionClickListener(this, 0));
                checkView.setOnClickListener(new DialogActionClickListener(this, 1));
                adapter.addFooterView(view);

                detailViewGroup.setVisibility(View.VISIBLE);
                recommendList.setVisibility(View.VISIBLE);
            } else {
                // With no recommendation, the whole recommend block is hidden and only the
                // description group shows.
                detailViewGroup.setVisibility(View.GONE);
                coinText.setVisibility(View.GONE);
                descGroup.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding.root was inflated in the constructor, so views already filled by bindRecommend
        // appear as set.
        setContentView(binding.root);

        binding.positiveButton.setOnClickListener(new DialogActionClickListener(this, 2));
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear() disposes the current subscriptions but leaves the container usable if the dialog
        // is shown again.
        disposables.clear();
    }

    @Override
    public final void onStart() {
        super.onStart();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        // For example, a 1080-pixel-wide screen gives an 864-pixel window; the cast truncates any
        // fraction, and the height wraps the content.
        getWindow().setLayout((int) (width * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final void show() {
        // Without a recommendation the dialog is never shown, so callers must call bindRecommend
        // first.
        if (recommend == null) return;
        super.show();
    }
}
