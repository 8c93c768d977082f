// Stand-ins for Compose runtime state internals (invented names runtime.ComposerSentinel, StateFactory, StatePolicy, ValueState, MutableValueState, BuilderText).
package runtime

/** The value rememberedValue() answers when nothing is remembered (ComposeSession's marker). */
object ComposerSentinel {
    @JvmField val EMPTY: Any = ComposerEmpty.marker
}

/** A state's equivalence policy. */
class StatePolicy private constructor() {
    fun equivalent(a: Any?, b: Any?): Boolean = a == b

    companion object {
        @JvmField val DEFAULT = StatePolicy()
    }
}

interface ValueState {
    val value: Any?
}

class MutableValueState(initial: Any?, @JvmField val policy: StatePolicy) : ValueState {
    /**
     * Compose state records writes in the snapshot system and notifies its readers; here the value
     * is a plain field.
     */
    override var value: Any? = initial
        set(newValue) {
            if (!policy.equivalent(field, newValue)) field = newValue
        }
}

object StateFactory {
    @JvmStatic
    fun create(value: Any?, policy: StatePolicy): MutableValueState = MutableValueState(value, policy)
}

object BuilderText {
    /** Appends [value] and [suffix] to [builder] and returns the text. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String): String = builder.append(value).append(suffix).toString()
}
