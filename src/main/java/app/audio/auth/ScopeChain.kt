/*
 * Holds variable scopes for a script evaluator, orders a dependency graph, or sends a message with
 * a pending callback, depending on which constructor filled the four untyped fields. In scope
 * mode, bindings and constants are per-scope maps and parent points to the enclosing ScopeChain.
 * resolve, isDefined and assign walk that parent link upward, while defineLocal only touches the
 * current scope. evaluate and evaluateAll pass statements to the evaluator with this instance as
 * context, and newChildScope nests a scope that shares the evaluator. visit needs the no-argument
 * constructor, and zza needs the four-argument one filled with matching objects.
 */
package app.audio.auth

import com.google.android.gms.internal.ads.dh_2
import com.google.android.gms.internal.ads.eh_2
import com.google.android.gms.internal.ads.jf_2
import com.google.android.gms.internal.ads.og_2
import com.google.android.gms.internal.ads.ug_2
import com.google.android.gms.internal.ads.vn
import com.google.android.gms.internal.ads.wg_2
import com.google.android.gms.internal.ads.xn
import com.google.android.gms.internal.ads.zg_2
import com.elritix.data.database.AppDatabase_Impl
import com.elritix.data.useraction.ScriptEvaluator

import adsruntime.ServiceRegistry
import adsutil.AdUtilities
import dao.EntityAdapter

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.UUID

import org.json.JSONObject

class ScopeChain : xn {

    // The four slots hold different objects depending on which constructor built the instance.
    @JvmField
    val parent: Any?

    @JvmField
    val evaluator: Any?

    @JvmField
    val bindings: Any?

    @JvmField
    val constants: Any?

    constructor(constants: Any?, parent: Any?, evaluator: Any?, bindings: Any?) {
        // Values are stored exactly as passed; zza later casts evaluator, bindings, constants and
        // parent to the types it expects, so callers must supply those.
        this.constants = constants
        this.parent = parent
        this.evaluator = evaluator
        this.bindings = bindings
    }

    /**
     * Both maps start empty; nothing in this class adds to constants, so a name only becomes
     * read-only if outside code puts it there.
     */
    constructor(parent: ScopeChain?, evaluator: ScriptEvaluator) {
        this.bindings = HashMap<String, com.google.android.gms.internal.measurement.n_2>()
        this.constants = HashMap<String, com.google.android.gms.internal.measurement.n_2>()
        this.parent = parent
        this.evaluator = evaluator
    }

    constructor(database: AppDatabase_Impl) {
        this.parent = database
        this.evaluator = EntityAdapter(database, 15)
        SqlStatement(database, 7)
        this.bindings = SqlStatement(database, 8)
        this.constants = SqlStatement(database, 9)
    }

    /**
     * evaluator here is the adjacency map that visit reads; the other three fields are not read by
     * any method shown.
     */
    constructor() {
        this.parent = androidx.core.util.c_2(10)
        this.evaluator = androidx.collection.r_2(0)
        this.bindings = ArrayList<Any?>()
        this.constants = HashSet<Any?>()
    }

    // Depth-first visit that appends each node after its dependencies.
    fun visit(node: Any?, visited: ArrayList<Any?>, visiting: HashSet<Any?>) {
        // visited is the output list in dependency order and visiting holds the current path; for
        // A→B→A, visiting is {A, B} when A comes up again, so the exception fires. A node with no
        // entry in the map is treated as a leaf.
        if (visited.contains(node)) return
        if (visiting.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visiting.add(node)
        val nodes = (evaluator as androidx.collection.r_2).get(node) as ArrayList<Any?>?
        if (nodes != null) {
            val size = nodes.size
            for (index in 0 until size) {
                visit(nodes[index], visited, visiting)
            }
        }
        // Moving the node from visiting to visited only after its children lets a node reached by
        // two paths (A→B, A→C, B→C) be emitted once without being taken for a cycle.
        visiting.remove(node)
        visited.add(node)
    }

    fun evaluateAll(statements: com.google.android.gms.internal.measurement.e_2): com.google.android.gms.internal.measurement.n_2 {
        // An empty statement list returns this starting value; otherwise the loop returns the last
        // result, or the first one that is an h_2.
        var result: com.google.android.gms.internal.measurement.n_2 = com.google.android.gms.internal.measurement.n_2.c0
        for (i in statements.s()) {
            val n = statements.i(i as Int)
            result = (evaluator as ScriptEvaluator).evaluate(this, n)
            if (result is com.google.android.gms.internal.measurement.h_2) break
        }
        return result
    }

    fun evaluate(statement: com.google.android.gms.internal.measurement.n_2): com.google.android.gms.internal.measurement.n_2 {
        return (evaluator as ScriptEvaluator).evaluate(this, statement)
    }

    fun resolve(variableName: String): com.google.android.gms.internal.measurement.n_2? {
        // The nearest scope wins, so a child binding of x shadows a parent's x; bindings never
        // hold null because the writers remove the key instead.
        var scope: ScopeChain? = this
        while (scope != null) {
            val scopeBindings = scope.bindings as HashMap<*, *>
            if (scopeBindings.containsKey(variableName)) {
                return scopeBindings.get(variableName) as com.google.android.gms.internal.measurement.n_2?
            }
            scope = scope.parent as ScopeChain?
        }
        throw IllegalArgumentException(androidx.privacysandbox.ads.adservices.java.internal.a_2.j(variableName, " is not defined"))
    }

    fun newChildScope(): ScopeChain {
        // The child gets fresh maps but the same evaluator, and its parent link makes every outer
        // name visible through resolve.
        return ScopeChain(this, evaluator as ScriptEvaluator)
    }

    fun defineLocal(variableName: String, value: com.google.android.gms.internal.measurement.n_2?) {
        // Writes to a name in this scope's constants are silently dropped; a null value deletes
        // the local binding, which can unshadow an outer one.
        if (!(constants as HashMap<*, *>).containsKey(variableName)) {
            val scopeBindings = bindings as HashMap<String, com.google.android.gms.internal.measurement.n_2>
            if (value == null) {
                scopeBindings.remove(variableName)
                return
            }
            scopeBindings[variableName] = value
        }
    }

    fun isDefined(variableName: String): Boolean {
        var scope: ScopeChain? = this
        while (scope != null) {
            if ((scope.bindings as HashMap<*, *>).containsKey(variableName)) return true
            scope = scope.parent as ScopeChain?
        }
        return false
    }

    fun assign(variableName: String, value: com.google.android.gms.internal.measurement.n_2?) {
        // Walk up to the nearest scope that already defines the name.
        var scope = this
        // Climbs only while some ancestor defines the name; if none does, scope stays at this one
        // and the name becomes local. Example: root holds x, child assigns x, so root's x is
        // updated.
        while (!(scope.bindings as HashMap<*, *>).containsKey(variableName)) {
            val parentScope = scope.parent as ScopeChain?
            if (parentScope != null && parentScope.isDefined(variableName)) {
                scope = parentScope
            } else {
                break
            }
        }
        // Only the target scope's constants are checked, not those of scopes passed on the way.
        if (!(scope.constants as HashMap<*, *>).containsKey(variableName)) {
            val scopeBindings = scope.bindings as HashMap<String, com.google.android.gms.internal.measurement.n_2>
            if (value == null) {
                scopeBindings.remove(variableName)
                return
            }
            scopeBindings[variableName] = value
        }
    }

    override fun zza(o: Any?) {
        val messenger: og_2 = o as wg_2
        val args = this.evaluator
        val listener = this.bindings as vn
        val engine = this.constants as eh_2
        val completion = this.parent as ug_2
        // The callback is registered under the random id before the message goes out so a reply
        // carrying that id can find it; on any failure the listener gets the exception and
        // completion.p runs even if d throws.
        try {
            val utilities: AdUtilities = ServiceRegistry.instance.utilities
            val requestId = UUID.randomUUID().toString()
            jf_2.j.a(requestId, dh_2(engine, completion, listener))
            val message = JSONObject()
            message.put("id", requestId)
            message.put("args", (engine.d as zg_2).b_5(args))
            messenger.j(engine.b as String, message)
        } catch (e: Exception) {
            try {
                listener.d(e)
            } finally {
                completion.p()
            }
        }
    }
}
