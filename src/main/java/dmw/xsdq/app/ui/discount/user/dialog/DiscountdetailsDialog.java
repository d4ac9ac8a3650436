/*
 * Shows a list of coin-saving records in a dialog sized to 80% of the screen. The constructor
 * inflates and binds the layout. onCreate then installs that layout, wires the close button, gives
 * the list a vertical layout manager and the inner adapter, and switches off the surrounding
 * refresh layout. onStart sets the window size each time the dialog starts. The adapter is a
 * public field created together with the dialog, so its records can be set before the dialog is
 * shown or after.
 */
package dmw.xsdq.app.ui.discount.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import common.data.domain.model.SaveCoinRecord;

import dmw.xsdq.app.R;

import module.app.main.ui.discount.user.dialog.DetailCloseListener;

public class DiscountdetailsDialog extends Dialog {
    @BindView(R.id.discount_product_subscribe_chapter) public TextView mChapter;
    @BindView(R.id.discount_product_save_coin) public TextView mSaveCoin;
    @BindView(R.id.discount_product_save_coin_total) public TextView mSaveCoinTotal;
    @BindView(R.id.dialog_discount_detail_list) public RecyclerView mSaveList;
    @BindView(R.id.dialog_discount_detail_close) public View close;
    @BindView(R.id.dialog_discount_detail_list_out) public ScrollChildSwipeRefreshLayout reflashView;

    public View rootView;

    public SaveDetailAdapter adapter =  new SaveDetailAdapter();

    public DiscountdetailsDialog(Context context) {
        super(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen);
        setCancelable(true);
        rootView = getLayoutInflater().inflate(R.layout.dialog_discount_detail, null);
        ButterKnife.bind(this, rootView);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootView);
        close.setOnClickListener(new DetailCloseListener(this));
        mSaveList.setLayoutManager(new LinearLayoutManager(getContext()));
        // With use-empty on, the empty layout set on the next line is shown whenever the adapter
        // holds no records.
        adapter.isUseEmpty(true);
        adapter.setEmptyView(R.layout.layout_empty_common, mSaveList);
        mSaveList.setAdapter(adapter);
        reflashView.setRefreshing(false);
        // Disabled, so pulling down on the list never starts a refresh.
        reflashView.setEnabled(false);
    }

    @Override
    public void onStart() {
        super.onStart();

        //设置宽高
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        Window window = getWindow();

        // Recomputed on every start from the current metrics, so a 1080x1920 screen gives an
        // 864x1536 window; the int casts drop any fraction.
        window.setLayout((int) (width * 0.8), (int) (height * 0.8));
    }

    /**
     * Non-static inner class, so convert can reach the dialog's context to load the string
     * resource; each row inflates item_dialog_discount_save_detail.
     */
    public class SaveDetailAdapter extends BaseQuickAdapter<SaveCoinRecord,BaseViewHolder>{
        public SaveDetailAdapter() {
            super(R.layout.item_dialog_discount_save_detail);
        }

        @Override
        public void convert(BaseViewHolder holder, SaveCoinRecord item) {
            // time is multiplied by 1000L in long arithmetic, so a value such as 1700000000 gives
            // 1700000000000 without int overflow, and is passed on with the yyyy-MM-dd pattern;
            // coin fills the save-coin format string.
            holder.setText(R.id.item_detail_time, j2.h.a.e.e.m.r.a.E(item.time*1000L,"yyyy-MM-dd"))
            .setText(R.id.item_detail_coin,String.format(DiscountdetailsDialog.this.getContext().getString(R.string.discount_product_detail_save_coin),item.coin));
        }
    }

}
