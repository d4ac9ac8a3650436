package me

/**
 * 用户阅读统计。Callers only pass it on; they read no field of it.
 */
class UserReadStats
