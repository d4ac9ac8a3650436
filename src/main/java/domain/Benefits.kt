package domain

/**
 * 福利任务列表。The repository only passes it on; callers read no field of it.
 */
class Benefits
