package group.deny.app.reader

import group.deny.reader.config.ReaderConfig

/** The reader's catalog list adapter as the reader screen names it. */
typealias BookIndexAdapter = ReaderIndexAdapter

/** A catalog adapter for [activity], coloured by [config]'s theme, with no chapters yet. */
fun BookIndexAdapter(activity: ReaderActivity, config: ReaderConfig): ReaderIndexAdapter =
    ReaderIndexAdapter().apply {
        this.activity = activity
        this.readerConfig = config
    }
