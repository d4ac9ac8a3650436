/*
 * Stand-in for the Google Mobile Ads SDK's config holder (ads are a host that can't run here): no
 * ads config is ever fetched, so every flag has its default value.
 */
package u5;

import com.google.android.gms.internal.ads.wb_2;

public final class AppConfigHolder {
    public static final AppConfigHolder instance = new AppConfigHolder();

    public final Flags flags = new Flags();

    private AppConfigHolder() {
    }

    public static final class Flags {
        public Object a(wb_2.Flag flag) {
            return flag.defaultValue;
        }
    }
}
