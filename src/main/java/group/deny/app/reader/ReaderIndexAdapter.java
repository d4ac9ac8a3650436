/*
 * Supplies one list row per ChapterInfo in chapters, and each row's item id is the chapter's own
 * id. A row's title colour marks currentChapterId, and its VIP mark depends on isAllFree and
 * purchasedChapterIds. activity and readerConfig have no defaults, so they must be set before
 * getView runs.
 */
package group.deny.app.reader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.R;

import group.deny.reader.config.ReaderConfig;

import app.bookstore.model.ChapterInfo;

import java.util.ArrayList;
import java.util.HashSet;

public final class ReaderIndexAdapter extends BaseAdapter {

    public ReaderActivity activity;
    public ArrayList<ChapterInfo> chapters = new ArrayList<>();
    public int currentChapterId;
    public HashSet<Integer> purchasedChapterIds = new HashSet<>();
    public boolean isAllFree;
    public ReaderConfig readerConfig;

    @Override
    public final int getCount() {
        return chapters.size();
    }

    @Override
    public final Object getItem(int i) {
        return (ChapterInfo) chapters.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Returns the chapter id rather than the position, so an id stays with its chapter even if
        // the list is reordered.
        return ((ChapterInfo) chapters.get(i)).id;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        BaseViewHolder baseViewHolder;
        ReaderActivity readerActivity = this.activity;
        // Inflates a layout only when no view is offered for reuse. The holder stored as the tag
        // lets a reused row skip the findViewById lookups.
        if (view == null) {
            View inflate = LayoutInflater.from(readerActivity).inflate(R.layout.item_reader_index, viewGroup, false);
            baseViewHolder = new BaseViewHolder();
            baseViewHolder.titleView = inflate.findViewById(R.id.reader_index_name);
            baseViewHolder.vipView = inflate.findViewById(R.id.reader_index_vip);
            inflate.setTag(baseViewHolder);
            view = inflate;
        } else {
            baseViewHolder = (BaseViewHolder) view.getTag();
        }
        ChapterInfo chapterInfo = (ChapterInfo) this.chapters.get(i);
        baseViewHolder.titleView.setText(chapterInfo.title);
        // Only the row whose id equals currentChapterId gets the highlight colour; every other row
        // takes the theme's text colour.
        int resources = chapterInfo.id == this.currentChapterId ? readerActivity.getResources().getColor(R.color.reader_chapter_index_item_color) : this.readerConfig.getTheme().getTextColor();
        baseViewHolder.titleView.setTextColor(resources);
        // The VIP mark is hidden for free chapters, when everything is free, or when the chapter was bought
        baseViewHolder.vipView.setVisibility(chapterInfo.vip == 0 || this.isAllFree || this.purchasedChapterIds.contains(Integer.valueOf(chapterInfo.id)) ? 4 : 0);
        return view;
    }
}
