package com.elritix.data.useraction

import app.audio.auth.ScopeChain
import com.google.android.gms.internal.measurement.n_2

/**
 * Evaluates one statement of a measurement script in a scope: the scope resolves and binds the
 * script's names, the result is the statement's value.
 */
fun interface ScriptEvaluator {
    fun evaluate(scope: ScopeChain, statement: n_2): n_2
}
