/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): a plain stand-in so the app's code runs;
 * it opens no chat.
 */
package com.qiyukf.module.zip4j.tasks;

/**
 * The SDK's bundled zip4j task: its work on given parameters, run by a() on the task's
 * executor. The stand-in runs the work in place.
 */
public abstract class AsyncZipTask {
    /** The task's work on [params]. */
    protected abstract void execute(Object params) throws Exception;

    /** Runs task's work on params; a failure is reported on the task's error hook. */
    public static void a(AsyncZipTask task, Object params) {
        try {
            task.execute(params);
        } catch (Exception e) {
            task.onError(e);
        }
    }

    /** Told of a failure of the work. */
    protected void onError(Exception e) {
    }
}
