/*
 * Stand-in for MagicIndicator (buildins.commonnavigator.abs.CommonNavigatorAdapter): supplies a
 * CommonNavigator with its title count, one title view per index and the indicator view.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/** Source of the titles and indicator; notifyDataSetChanged makes the navigator rebuild them. */
public abstract class CommonNavigatorAdapter {

    private final DataSetObservable dataSetObservable = new DataSetObservable();

    public abstract int getCount();

    /** The title view at index; it must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator view (a View), or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);

    public final void notifyDataSetChanged() {
        dataSetObservable.notifyChanged();
    }

    public final void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }
}
