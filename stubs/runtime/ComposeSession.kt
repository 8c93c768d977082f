// Stand-in for Jetpack Compose's Composer (invented name runtime.ComposeSession; Compose is not on the class path): there is no composition here, every input counts as changed, nothing is skipped, remembered values are kept per group key and no restart scope is handed out.
package runtime

class ComposeSession {
    @JvmField var inserting: Boolean = true
    @JvmField var reusing: Boolean = false
    private val remembered = HashMap<Int, Any?>()
    private val groups = ArrayList<Int>()
    private var nodes = 0

    fun startRestartGroup(key: Int): ComposeSession {
        groups.add(key)
        return this
    }

    /** Closes the restart group; without recomposition there is no scope to restart. */
    fun endRestartGroup(): RestartScope? {
        if (groups.isNotEmpty()) groups.removeAt(groups.size - 1)
        return null
    }

    fun changed(value: Any?): Boolean = true
    fun changedInt(value: Int): Boolean = true
    fun changedBoolean(value: Boolean): Boolean = true
    fun isSkipping(): Boolean = false
    fun skipToGroupEnd() {}

    /** The value of a composition local: its default, as nothing provides one here. */
    fun consume(key: Any?): Any? = (key as? LocalKey)?.defaultValue

    fun startReplaceableGroup(key: Int) {
        groups.add(key)
    }

    /**
     * Compose reads successive slots of the current group; here one value is kept per group key,
     * so repeated remembers in a group, or groups sharing a key, share it, and a remembered null
     * reads as empty.
     */
    fun rememberedValue(): Any? = if (groups.isEmpty()) ComposerEmpty.marker else remembered[groups.last()] ?: ComposerEmpty.marker

    fun updateRememberedValue(value: Any?) {
        if (groups.isNotEmpty()) remembered[groups.last()] = value
    }

    fun endGroup(isNode: Boolean) {
        if (groups.isNotEmpty()) groups.removeAt(groups.size - 1)
    }

    fun startNode() {}

    fun createNode(factory: Any) {
        nodes++
        inserting = false
    }

    fun useNode() {}
    fun finishNode() {}
}

/** A restart scope; block re-runs the group. */
class RestartScope {
    @JvmField var block: Any? = null
}

/** A composition local's key with its default value. */
class LocalKey(@JvmField val defaultValue: Any?)

object ComposerEmpty {
    @JvmField val marker = Any()
}

object SemanticsMode {
    @JvmField val policy = Any()
}

object ComposeFunctions {
    /** A state holder of value (the policy is not used here). */
    @JvmStatic
    fun stateOf(value: Any?, policy: Any?): Any? = androidx.compose.runtime.mutableStateOf(value)

    /** Sets a node property; without nodes there is nothing to set. */
    @JvmStatic
    fun setProperty(composer: ComposeSession, setter: Any?, value: Any?) {}
}
