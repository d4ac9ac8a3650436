package domain

/**
 * 章节解锁结果。The repository only passes it on; callers read no field of it.
 */
class ChapterUnlockResult
