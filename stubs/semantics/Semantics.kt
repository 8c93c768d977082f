// Stand-ins for Compose semantics (invented package semantics; Compose is not on the class path): the receiver properties are set on, the keys and actions, and an accessibility action.
package semantics

import kotlin.reflect.KProperty

open class SemanticsReceiver {
    @JvmField val values = LinkedHashMap<Any?, Any?>()

    fun set(key: Any?, value: Any?) {
        values[key] = value
    }
}

object SemanticsDelegates {
    @JvmField val properties: Array<KProperty<*>> = emptyArray()
}

object SemanticsKeys {
    @JvmField val text: Any = "Text"
}

object SemanticsActions {
    @JvmField val onClick: Any = "OnClick"
}

class AccessibilityAction(@JvmField val label: String?, @JvmField val action: Any?)
