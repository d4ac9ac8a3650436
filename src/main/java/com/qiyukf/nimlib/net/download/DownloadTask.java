/*
 * Holds the state of one download: URL, name, a key built from both, local path, a downloaded
 * count and a cancellation flag; cancel() also notifies the optional listener with this task.
 */
package com.qiyukf.nimlib.net.download;

import com.qiyukf.nimlib.util.UrlUtil;

public final class DownloadTask {
    private String url;
    private String name;
    private String key;
    private boolean cancelled;
    private String localPath;
    private long downloaded;
    private CancelListener listener;

    public DownloadTask(String url, String name, CancelListener listener) {
        this.cancelled = false;
        this.url = url;
        this.name = name;
        this.listener = listener;
        this.downloaded = 0L;
        // Key combines the name with an encoded form of the URL
        this.key = name + "@url#" + UrlUtil.encode(url);
    }

    public final String getUrl() {
        return url;
    }

    /**
     * Changing the URL later does not rebuild the key, which stays tied to the URL given to the
     * constructor.
     */
    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getName() {
        return name;
    }

    public final String getKey() {
        return key;
    }

    public final void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public final long getDownloaded() {
        return downloaded;
    }

    /**
     * The flag is set before the listener runs, so the listener already sees isCancelled as true;
     * with a null listener only the flag changes.
     */
    public final void cancel() {
        cancelled = true;
        if (listener != null) {
            listener.onCancel(DownloadTask.this);
        }
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    public final CancelListener getListener() {
        return listener;
    }
}
