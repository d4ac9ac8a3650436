/*
 * Displays a purchase-success dialog at 80 percent of screen width, but only after
 * bindRechargeData has filled it, because show does nothing while no data is bound. The layout is
 * inflated and bound in the constructor, so bindRechargeData may run before onCreate. The
 * recommendation area takes one of four forms, chosen by the first non-null of banner, books and
 * events: a clickable banner, a grid of book covers, an event list ending in cancel and check
 * actions, or nothing.
 */
package dmw.xsdq.app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dmw.xsdq.app.R;

import handler.app.click.view.RechargeCancelClickListener;
import handler.app.click.view.RechargePositiveClickListener;
import handler.app.click.view.RechargeBannerClickListener;
import handler.app.click.view.RechargeCheckClickListener;
import handler.app.click.view.RecommendItemClickListener;

import com.common.util.prefs.CommonPrefsManager;
import com.common.util.text.CoinFormatter;
import com.reader.data.model.RechargeData;
import com.reader.data.model.RecommendBook;
import com.reader.data.model.RecommendEvent;
import com.reader.data.prefs.PrefsManager;
import j2.d.a.m.k.e.c;
import u2.b.f.a.r.c.x1;

public class RechargeSuccessDialog extends Dialog {

  @BindView public View mPositive;
  @BindView public View mRecommendGroup;

  @BindView public TextView mDialogRechargeTitle;
  @BindView public TextView mDialogRechargeDesc;
  @BindView public TextView mRecommendTitle;
  @BindView public TextView mDialogRechargeCoin;
  @BindView public RecyclerView mBookListView;
  @BindView public ImageView mBannerImageView;
  @BindView public LinearLayoutCompat mRecommendDescGroup;
  public String mTitle;
  /**
   * Cleared rather than disposed on detach, so the same container can take new subscriptions if
   * the dialog is shown again.
   */
  public io.reactivex.disposables.CompositeDisposable mDisposables = new io.reactivex.disposables.CompositeDisposable();
  /**
   * Null until bindRechargeData runs; show reads it to decide whether to display.
   */
  public RechargeData mRechargeData = null;
  public View mContentView;

  public PrefsManager mPrefs = CommonPrefsManager.getPrefsManager();

  public static RechargeSuccessDialog create(Context context) {
    return new RechargeSuccessDialog(context,
        context.getString(R.string.account_discount_purchase_succeeded));
  }

  public RechargeSuccessDialog(Context context, String title) {
    super(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen);
    mTitle = title;
    setCancelable(true);
    // Inflated with a null parent and attachToRoot false, then bound at once so every @BindView
    // field is ready for bindRechargeData.
    mContentView = getLayoutInflater().inflate(R.layout.dialog_recharge_success, null, false);
    ButterKnife.bind(this, mContentView);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(mContentView);

    mPositive.setOnClickListener(new RechargePositiveClickListener(this));
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    mDisposables.clear();
  }

  @Override public void onStart() {
    super.onStart();
    // Example: a 1080 pixel wide screen gives a window width of (int)(0.8 * 1080) = 864 pixels;
    // the cast drops any fraction.
    int width = getContext().getResources().getDisplayMetrics().widthPixels;
    getWindow().setLayout((int) (0.8 * width), ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  /**
   * data must be non-null, since its desc is read at once. The title is set on every path, and
   * each path sets the visibility of the coin line, the description group and the recommendation
   * group itself.
   */
  public void bindRechargeData(RechargeData data) {
    mRechargeData = data;

    if (mRechargeData.desc != null) {
      String desc;
      desc = mRechargeData.desc.text;

      // parse runs before format. The same formatted result goes to both the description and coin
      // views, and when desc is null both keep their layout text.
      final CoinFormatter formatter = new CoinFormatter(desc);
      formatter.parse();
      mDialogRechargeDesc.setText(formatter.format(getContext()));
      mDialogRechargeCoin.setText(formatter.format(getContext()));

    }
    mDialogRechargeTitle.setText(mTitle);

    // The banner takes priority over books and events even when those are also present. The coin
    // line is hidden and the description group is shown.
    if (data.banner != null) {
      mDialogRechargeCoin.setVisibility(View.GONE);
      mRecommendDescGroup.setVisibility(View.VISIBLE);
      mRecommendTitle.setText(data.banner.title);
      x1.Z2(getContext()).v(data.banner.coverUrl).b0(c.d()).Q(mBannerImageView);

      mBannerImageView.setOnClickListener(new RechargeBannerClickListener(this,
          data.banner));

      mRecommendGroup.setVisibility(View.VISIBLE);
      mBannerImageView.setVisibility(View.VISIBLE);
    } else if (data.books != null) {
      mDialogRechargeCoin.setVisibility(View.GONE);
      mRecommendDescGroup.setVisibility(View.VISIBLE);
      mRecommendTitle.setText(data.books.title);

      BookAdapter pickSelectAdapter;

      mBookListView.setLayoutManager(new GridLayoutManager(getContext(), 3));
      // The values 16, 8 and 16 are written to fields d, e and a before the result of a() is added
      // as the list decoration.
      y2.a.a.d.c.a decoration = new y2.a.a.d.c.a();
      decoration.d = 16;
      decoration.e = 8;
      decoration.a = 16;
      // Added on every call, as is the touch listener below, so binding again on this path
      // accumulates them.
      mBookListView.addItemDecoration(decoration.a());
      pickSelectAdapter = new BookAdapter();
      pickSelectAdapter.setNewData(data.books.books);
      mBookListView.setAdapter(pickSelectAdapter);

      mBookListView.addOnItemTouchListener(new RecommendItemClickListener
          (
              this,
              data.books,
              pickSelectAdapter
          )
      );

      mRecommendGroup.setVisibility(View.VISIBLE);
      mBookListView.setVisibility(View.VISIBLE);
    } else if (data.events != null) {

      // Events path: unlike the other two paths, this one shows the coin line and hides the
      // description group. The list is vertical and ends in a footer with cancel and check
      // actions.
      mDialogRechargeCoin.setVisibility(View.VISIBLE);
      mRecommendDescGroup.setVisibility(View.GONE);
      mRecommendTitle.setText(data.events.title);

      EventAdapter pickSelectAdapter;

      mBookListView.setLayoutManager(new LinearLayoutManager(getContext()));
      pickSelectAdapter = new EventAdapter();
      pickSelectAdapter.setNewData(data.events.events);
      mBookListView.setAdapter(pickSelectAdapter);
      View footer = getLayoutInflater().inflate(R.layout
          .layout_footer_recharge_dialog, mBookListView, false);

      View cancel = footer.findViewById(R.id.dialog_action_cancel);
      View check = footer.findViewById(R.id.dialog_action_check);
      cancel.setOnClickListener(new RechargeCancelClickListener(this));
      check.setOnClickListener(new RechargeCheckClickListener(this));
      pickSelectAdapter.addFooterView(footer);

      mRecommendGroup.setVisibility(View.VISIBLE);
      mBookListView.setVisibility(View.VISIBLE);

    } else {
      // No recommendation: the whole recommendation area and the coin line are hidden, leaving the
      // title and description.
      mRecommendGroup.setVisibility(View.GONE);
      mDialogRechargeCoin.setVisibility(View.GONE);
      mRecommendDescGroup.setVisibility(View.VISIBLE);
    }

  }

  /**
   * Skips super.show entirely, so for an unbound dialog no window is shown and onCreate has not
   * run.
   */
  @Override public void show() {
    if (mRechargeData == null) {
      return;
    }

    super.show();
  }

  /**
   * Event rows show a cover, a name and a description; getItemId returns each event's own id.
   */
  public class EventAdapter extends BaseQuickAdapter<RecommendEvent,
      BaseViewHolder> {
    public EventAdapter() {
      super(R.layout.dialog_recommend_item_event);
    }

    @Override
    public void convert(BaseViewHolder helper, RecommendEvent item) {
      x1.Z2(RechargeSuccessDialog.this.getContext()).v(item.cover)
          .b0(c.d())
          .a0(R.color.placeholder_color)
          .Y(R.color.placeholder_color)
          .Q((AppCompatImageView) helper.getView(R.id
              .item_event_cover));
      helper.setText(R.id.item_event_name, item
          .name);
      helper.setText(R.id.item_event_desc, item.desc);
    }

    @Override public long getItemId(int position) {
      return getItem(position).id;
    }

  }

  /**
   * Fills each grid cell with a book cover and title. A book with no cover object loads an empty
   * URL instead of dereferencing null.
   */
  public class BookAdapter extends BaseQuickAdapter<RecommendBook,
      BaseViewHolder> {
    public BookAdapter() {
      super(R.layout.dialog_recommend_item_book);
    }

    @Override
    public void convert(BaseViewHolder helper, RecommendBook item) {

      String coverUrl = item.cover == null ? "" : item.cover.url;

      x1.Z2(RechargeSuccessDialog.this.getContext()).v(coverUrl )
          .V(((j2.d.a.q.d) j2.a.c.a.a.r0(R.drawable.place_holder_cover)).j(
              R.drawable.default_cover))
          .b0(c.d())
          .Q((AppCompatImageView) helper.getView(R.id.item_book_cover));
      helper.setText(R.id.item_book_name, item.title);
    }

    @Override public long getItemId(int position) {
      return getItem(position).id;
    }

  }
}
