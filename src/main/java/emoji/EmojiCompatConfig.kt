package emoji

import androidx.emoji2.text.EmojiCompat

/** EmojiCompat's configuration whose emoji metadata comes from [loader]. */
class EmojiCompatConfig(loader: EmojiCompat.MetadataRepoLoader) : EmojiCompat.Config(loader)
