/*
 * Marks an ad load as in progress, finished or failed.
 */
package app.ads

enum class LoadingState {
    LOADING,
    LOADED,
    FAILED;

}
