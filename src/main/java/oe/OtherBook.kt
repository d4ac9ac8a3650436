package oe

/**
 * 作者的其他作品。Callers only pass it on; they read no field of it.
 */
class OtherBook
