package executor

/** Glide's GlideExecutor: the thread pool a kind of load work runs on. */
typealias JobExecutor = com.bumptech.glide.load.engine.executor.GlideExecutor
