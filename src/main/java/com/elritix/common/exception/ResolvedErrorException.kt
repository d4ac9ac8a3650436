/*
 * Carries an error code and a description as an exception, with a message that joins both, and
 * defines named code constants.
 */
package com.elritix.common.exception

public class ResolvedErrorException(
  public val code: Int,
  public val desc: String,
  public val exCode: Int = 0,
  public val throwable: Throwable? = null
) : Exception(desc, throwable) {
  /**
   * For code 5002 and desc "x" the message is "5002: x", while the Exception constructor receives
   * desc alone.
   */
  override val message: String
    get() = "$code: $desc"

  public companion object {
    public const val ERROR_NETWORK: Int = -1

    public const val ERROR_UNKNOWN: Int = -2

    public const val ERROR_BOOKSHELF_FULL: Int = -3

    public const val ERROR_JSON: Int = -4

    public const val ERROR_REFRESH: Int = -5

    public const val ERROR_LOGIN_EXPIRED: Int = 1

    public const val ERROR_LOGIN_REQUIRE: Int = 5002

    public const val ERROR_CHAPTER_NONEXISTS: Int = 6003

    public const val ERROR_NO_COIN: Int = 9006

    public const val ERROR_NOT_SUBSCRIBE: Int = 9008

    public const val ERROR_CHAPTER_PREMIUM: Int = -789
  }
}
