package app.ui.authorization.email

/** Whether [email] already belongs to an account ([registered]). */
data class EmailCheckResult(val email: String, val registered: Boolean)
