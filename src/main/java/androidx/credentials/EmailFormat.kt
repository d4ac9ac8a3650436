package androidx.credentials

/** The email display helper of [v_2] under the name the sign-in screen uses. */
object EmailFormat {

    /** [email] with the middle of its name hidden, as [v_2.d]. */
    @JvmStatic
    fun display(email: String): String = v_2.d(email)
}
