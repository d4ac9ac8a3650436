package span

/**
 * Marks a clickable span that reacts to touches itself (a pressed background while a finger is
 * down), so a text view's touch helper can tell it from plain links.
 */
interface TouchableSpan
