package com.elritix.data.comment

import android.content.ClipDescription
import android.net.Uri

/**
 * The content an input method commits, before API 25 (AndroidX's InputContentInfoCompat base
 * form): the [contentUri] of the content, its [description], and an optional [linkUri] to it.
 * [tag] tells the holder's role among the merged ones (10 for this one).
 */
class ContentInfoHolder(
    val contentUri: Uri,
    val tag: Int,
    val description: ClipDescription,
    val linkUri: Uri?,
)
