package emoji

import android.content.Context
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import font.FontRequest

/** Loads the emoji metadata from the downloadable font that [request] asks the provider for. */
class EmojiCompatLoader(context: Context, private val request: FontRequest) : EmojiCompat.MetadataRepoLoader {

    private val context: Context = context.applicationContext ?: context

    override fun load(loaderCallback: EmojiCompat.MetadataRepoLoaderCallback) {
        FontConfig(context, request.request).loader.load(loaderCallback)
    }

    /** The font-request configuration of emoji2, whose loader does the fetching. */
    private class FontConfig(context: Context, request: androidx.core.provider.FontRequest) :
        FontRequestEmojiCompatConfig(context, request) {
        val loader: EmojiCompat.MetadataRepoLoader
            get() = metadataRepoLoader
    }
}
