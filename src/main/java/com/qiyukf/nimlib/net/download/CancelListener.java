package com.qiyukf.nimlib.net.download;

/**
 * Told when a download task is cancelled; the task is already marked cancelled by then. (The
 * QiYu SDK's own listener; it sits here beside DownloadTask, which it names.)
 */
public interface CancelListener {
    void onCancel(DownloadTask task);
}
