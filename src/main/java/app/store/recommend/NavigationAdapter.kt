/*
 * Shows a flat list of navigation entries as a single grid whose span count equals the number of
 * entries, each cell holding an icon and a name. Every position uses view type 5 and a
 * LabelBindingViewHolder whose click goes to a DispatchingClickListener with this adapter and code
 * 18. Binding reads the entry at the same position through getNavigationItem.
 */
package app.store.recommend

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.bookstore.model.NavigationItem
import app.binding.StoreNavigationItemBinding
import app.store.ui.LabelBindingViewHolder
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.bumptech.glide.Glide
import image.CoverImageOptions

class NavigationAdapter(val navigation: List<NavigationItem>, val itemListener: ItemListener) : RecommendBaseAdapter() {

  override fun getNavigationItem(position: Int): NavigationItem {
    return navigation[position]
  }

  override fun getItemCount(): Int = navigation.size

  override fun getItemViewType(position: Int): Int = 5

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val context = parent.context
    return LabelBindingViewHolder(StoreNavigationItemBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.xsdq_store_type_navigation, parent, false)
    )).also {
      it.itemView.setOnClickListener(DispatchingClickListener(this, 18, it))
    }
  }

  override fun onCreateLayoutHelper(): LayoutHelper {
    // Uses one span per entry, so all entries share one row when each takes a single span; span
    // sizes come from BookInfo().
    return GridLayoutHelper(navigation.size).also { helper ->
      helper.setAutoExpand(true)
      helper.setSpanSizeLookup(BookInfo())
      helper.setBgColor(Color.parseColor("#ffffff"))
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is LabelBindingViewHolder) {
      val navigationItem = getNavigationItem(position)
      holder.binding.navigationName.text = navigationItem.name
      // Glide loads iconUrl into the icon view; unlike the book adapters, no placeholder or error
      // drawable is set here.
      Glide.with(holder.binding.navigationIcon)
          .load(navigationItem.iconUrl)
          .transition(CoverImageOptions.create())
          .into(holder.binding.navigationIcon)
    }
  }
}
