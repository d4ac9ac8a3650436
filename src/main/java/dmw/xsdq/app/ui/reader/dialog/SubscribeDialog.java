/*
 * Subscribe dialog that shows a chapter's title, summary and price, and chooses between a pay
 * button and a price button by comparing balance with price. onCreate builds the view model from
 * the user repository, starts its subscribe request stream, binds the views and subscribes a user
 * consumer. It then renders subscribeInfo through bindInfo and attaches the click listeners.
 * dismiss releases both the view model's handles and the dialog's own. subscribeInfo must be set
 * before onCreate runs, since bindInfo reads it directly.
 */
package dmw.xsdq.app.ui.reader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import dmw.xsdq.app.R;

import app.module.core.ui.reader.dialog.BatchClickListener;
import app.module.core.ui.reader.dialog.ButtonClickListener;
import app.module.core.ui.reader.dialog.DiscountClickListener;
import app.module.core.ui.reader.dialog.SubscribeConsumer;
import app.module.core.ui.reader.dialog.SubscribeViewModel;
import app.module.core.ui.reader.dialog.UserConsumer;

import group.deny.reader.widget.PlainTextView;

import io.reactivex.internal.functions.b_2;

import com.evbetor.app.injection.RepositoryProvider;
import j2.data.source.model.SubscribeInfo;

import java.util.Locale;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import n2.a.a0.b;

import p2.s.b.n;

import elritix.io.component.widget.IconTextView;

public class SubscribeDialog extends Dialog {
    public CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.subscribe_abstract)
    public PlainTextView mAbstract;
    @BindView(R.id.subscribe_batch)
    public IconTextView mBatchButton;
    @BindView(R.id.subscribe_button)
    public View mButton;
    @BindView(R.id.subscribe_btntext)
    public TextView mButtonPayView;
    @BindView(R.id.subscribe_buy_chapter_discount)
    public TextView mBuyDiscountTextView;
    @BindView(R.id.subscribe_auto)
    public AppCompatCheckBox mCheckBox;
    @BindView(R.id.subscribe_discount_layout)
    public View mDiscountBuyView;
    @BindView(R.id.subscribe_balance)
    public TextView mDisplayPrice;
    @BindView(R.id.subscribe_price)
    public TextView mDisplaySurplus;
    @BindView(R.id.subscribe_middle_line)
    public TextView mDisplaySurplusDedicatedPremium;
    @BindView(R.id.subscribe_divider)
    public View mDivider;
    @BindView(R.id.subscribe_btnprice)
    public TextView mRealPriceView;
    @BindView(R.id.subscribe_title)
    public TextView mTitle;
    public ActionListener listener;
    /**
     * When false, the batch button and divider are hidden for non-single purchases as well; single
     * purchases hide them either way.
     */
    public boolean showBatchButton = true;
    public SubscribeViewModel viewModel;
    /**
     * True when subscribeInfo.type is 4; it is set in bindInfo and decides the visibility of
     * several views and the choice of price strings.
     */
    public Boolean isSingle;
    public SubscribeInfo subscribeInfo;
    /**
     * Starts at -1; bindInfo overwrites it with subscribeInfo.price before comparing it with
     * balance.
     */
    public int price = -1;
    /**
     * Compared with price in bindInfo. At its starting value of -1 it is below any price of 0 or
     * more, so the pay-button layout is chosen.
     */
    public int balance = -1;

    public interface ActionListener {
        void onBatchClick();

        void onConfirm();

        void onPayment(boolean autoSubscribe, Boolean single);

        void onCancel();
    }

    public SubscribeDialog(Context context, boolean showBatchButton) {
        super(context, R.style.BottomSheet);
        this.showBatchButton = showBatchButton;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_subscribe);
        SubscribeViewModel subscribeViewModel = new SubscribeViewModel(RepositoryProvider.provideUserRepository());
        // The request subscription goes into the view model's set, which dismiss releases. The
        // user subscription below goes into this dialog's own set instead.
        b subDisposable = subscribeViewModel.mSubscribeRequests.r().b(new SubscribeConsumer(subscribeViewModel), b_2.d, b_2.c, b_2.c).h();
        n.d(subDisposable, "disposable");
        subscribeViewModel.addDisposable(subDisposable);
        this.viewModel = subscribeViewModel;
        Map bindings = ButterKnife.a_4;
        // Binding must come before the user subscription and bindInfo, since both touch the bound
        // views.
        ButterKnife.bind(this, getWindow().getDecorView());
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(80);
        b userDisposable = j2.a.c.a.a.e(viewModel.mUser, viewModel.mUser, "mUser.hide()").l(n2.a.z.b.a.b()).b(new UserConsumer(this), b_2.d, b_2.c, b_2.c).o();
        disposables.addAll(userDisposable);
        // Renders the subscribeInfo field, which must be non-null here because bindInfo
        // dereferences it immediately.
        bindInfo(subscribeInfo);
        mButton.setOnClickListener(new ButtonClickListener(this));
        mBatchButton.setOnClickListener(new BatchClickListener(this));
        mBuyDiscountTextView.setOnClickListener(new DiscountClickListener(this));
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        // Each dismiss releases both subscription sets: the view model's through e() and the
        // dialog's through clear().
        super.dismiss();
        viewModel.disposables.e();
        disposables.clear();
    }

    /**
     * Sets visibility of the batch button, divider and auto checkbox by purchase type and fills
     * the texts. It then picks one of three price layouts: balance below price, a discounted
     * price, or the plain price.
     */
    public final void bindInfo(SubscribeInfo subscribeInfo) {
        price = subscribeInfo.price;
        // Type 4 sets isSingle. The batch button, divider and auto-subscribe checkbox all take
        // their visibility from it.
        Boolean valueOf = subscribeInfo.type == 4;
        this.isSingle = valueOf;
        mBatchButton.setVisibility(valueOf ? 8 : 0);
        mDivider.setVisibility(isSingle ? 8 : 0);
        // For non-single purchases with showBatchButton false, this hides again the two views that
        // the lines above made visible.
        if (!(isSingle || showBatchButton)) {
            mBatchButton.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        }
        mCheckBox.setVisibility(isSingle ? 8 : 0);
        mTitle.setText(subscribeInfo.title);
        mAbstract.setText(subscribeInfo.summary);
        mBuyDiscountTextView.getPaint().setUnderlineText(true);
        if (isSingle) {
            // Both strings are formatted with the full price, not with discountPrice.
            mRealPriceView.setText(getContext().getString(R.string.button_text_subscribe_single, new Object[]{Integer.valueOf(subscribeInfo.price)}));
        } else {
            mRealPriceView.setText(getContext().getString(R.string.button_text_subscribe_chapter, new Object[]{Integer.valueOf(subscribeInfo.price)}));
        }
        // The discount view shows only when price equals discountPrice. For example, price 30 with
        // discountPrice 30 shows it, while 30 with 24 hides it. The balance check below can still
        // hide it.
        if (subscribeInfo.price != subscribeInfo.discountPrice) {
            mDiscountBuyView.setVisibility(View.GONE);
        } else {
            mDiscountBuyView.setVisibility(View.VISIBLE);
        }
        SpannableStringBuilder span;
        // Case one: balance below price, e.g. balance 20 and price 30. The pay button replaces the
        // price button, the discount view is hidden, and the normal hint with discountPrice gets
        // its first three characters colored in both branches.
        if (balance < price) {
            mButtonPayView.setVisibility(View.VISIBLE);
            mRealPriceView.setVisibility(View.GONE);
            mDiscountBuyView.setVisibility(View.GONE);
            if (isSingle) {
                SpannableStringBuilder span2 = new SpannableStringBuilder(String.format(Locale.CHINA, getContext().getString(R.string.subscribe_price_hint_normal), new Object[]{Integer.valueOf(subscribeInfo.discountPrice)}));
                span2.setSpan(new ForegroundColorSpan(-13421773), 0, 3, 17);
                mDisplayPrice.setText(span2);
            } else {
                SpannableStringBuilder span3 = new SpannableStringBuilder(String.format(Locale.CHINA, getContext().getString(R.string.subscribe_price_hint_normal), new Object[]{Integer.valueOf(subscribeInfo.discountPrice)}));
                span3.setSpan(new ForegroundColorSpan(-13421773), 0, 3, 17);
                mDisplayPrice.setText(span3);
            }
            mDisplayPrice.setVisibility(View.VISIBLE);
        } else if (subscribeInfo.price != subscribeInfo.discountPrice) {
            if (isSingle) {
                span = new SpannableStringBuilder(String.format(Locale.CHINA, getContext().getString(R.string.subscribe_price_hint_single), new Object[]{Integer.valueOf(subscribeInfo.discountPrice)}));
                span.setSpan(new ForegroundColorSpan(h2.i.f.a.b(getContext(), R.color.colorAccent)), 5, span.length(), 17);
                span.setSpan(new StrikethroughSpan(), 5, span.length(), 17);
                mDisplayPrice.setText(span);
            } else {
                span = new SpannableStringBuilder(String.format(Locale.CHINA, getContext().getString(R.string.subscribe_price_hint_normal), new Object[]{Integer.valueOf(subscribeInfo.discountPrice)}));
                span.setSpan(new ForegroundColorSpan(h2.i.f.a.b(getContext(), R.color.colorAccent)), 3, span.length(), 17);
                span.setSpan(new StrikethroughSpan(), 3, span.length(), 17);
                mDisplayPrice.setText(span);
            }
            mDisplayPrice.setVisibility(View.VISIBLE);
            mButtonPayView.setVisibility(View.GONE);
            mRealPriceView.setVisibility(View.VISIBLE);
        } else {
            mDisplayPrice.setVisibility(View.GONE);
            mButtonPayView.setVisibility(View.GONE);
            mRealPriceView.setVisibility(View.VISIBLE);
        }
    }
}
