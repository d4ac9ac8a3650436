package le

/**
 * 登录或令牌刷新后的用户认证结果。The view models only pass it on; they read no field of it.
 */
class AuthResult
