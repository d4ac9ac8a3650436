package domain

/**
 * 章节纠错提交结果。The repository only passes it on; callers read no field of it.
 */
class ComplaintResult
