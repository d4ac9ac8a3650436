/*
 * Shows a cancelable sign-in success dialog whose window is sized to 80 percent of screen width
 * each time it starts. The layout is inflated and bound in the constructor, so the @BindView
 * fields declared further down are filled before onCreate. onCreate attaches the layout and hands
 * positive clicks to SignPositiveClickListener. BookAdapter renders recommended books as a cover
 * plus a title.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dmw.xsdq.app.R;

import handler.app.click.view.SignPositiveClickListener;

import j2.d.a.m.k.e.c;
import j2.d.a.q.d;
import com.reader.data.model.RecommendBook;

import u2.b.f.a.r.c.x1;

public class SignSuccessDialog extends Dialog {

  public SignSuccessDialog(Context context) {
    super(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen);
    setCancelable(true);
    mContentView = getLayoutInflater().inflate(R.layout.dialog_sign_success, null);
    // Binding here works even though the fields are declared later, because fields without
    // initializers are not reassigned after the constructor runs.
    ButterKnife.bind(this, mContentView);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(mContentView);

    mPositive.setOnClickListener(new SignPositiveClickListener(this));
  }

  @Override public void onStart() {
    super.onStart();
    int width = getContext().getResources().getDisplayMetrics().widthPixels;
    // For a 720 pixel wide screen this gives a width of (int)(0.8 * 720) = 576 pixels, with the
    // height wrapping the content.
    getWindow().setLayout((int) (0.8 * width), ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  @BindView(R.id.dialog_common_button_positive) public View mPositive;
  @BindView(R.id.dialog_common_title) public TextView mDialogCommonTitle;
  @BindView(R.id.dialog_sign_premium_next) public TextView mPremiumNext;
  @BindView(R.id.dialog_sign_day) public TextView mDialogSignDay;
  @BindView(R.id.dialog_recommend_title_group) public View mRecommendGroup;
  @BindView(R.id.dialog_recommend_title) public TextView mRecommendTitle;
  @BindView(R.id.dialog_recommend_list) public RecyclerView mBookListView;
  @BindView(R.id.dialog_banner_cover) public ImageView mBannerImageView;
  public View mContentView;

  public class BookAdapter extends BaseQuickAdapter<RecommendBook,
      BaseViewHolder> {
    public BookAdapter() {
      super(R.layout.dialog_recommend_item_book);
    }

    @Override
    public void convert(BaseViewHolder helper, RecommendBook item) {
      // A book with no cover object loads an empty URL rather than dereferencing null.
      String coverUrl = item.cover == null ? "" : item.cover.url;
      x1.Z2(SignSuccessDialog.this.getContext()).v(coverUrl).
          V(((d) j2.a.c.a.a.r0(R.drawable.place_holder_cover)).j(
              R.drawable.default_cover))
          .b0(c.d())
          .Q((AppCompatImageView) helper.getView(R.id.item_book_cover));
      helper.setText(R.id.item_book_name, item.title);
    }

    @Override public long getItemId(int position) {
      // Stable item ids come straight from each book's id.
      return getItem(position).id;
    }

  }
}
