/*
 * Stand-in for the Facebook SDK's purchase-logging settings (an analytics host that can't run
 * here): there are no app settings to fetch, so a refresh only notes when it was asked for.
 */
package e4;

public final class PurchaseLoggingConfig {
    private static volatile long lastRefresh;

    private PurchaseLoggingConfig() {
    }

    public static void refresh() {
        lastRefresh = System.currentTimeMillis();
    }
}
