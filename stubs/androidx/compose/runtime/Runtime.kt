// Stand-in for the parts of Jetpack Compose's runtime (androidx.compose.runtime) that app/util2/AppHelpers.kt names; Compose is not on the class path. There is no composition here: remember computes at once, effects run at once, and a CompositionLocal read outside a provider gives its default.
package androidx.compose.runtime

import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

interface State<out T> {
    val value: T
}

class MutableState<T>(override var value: T) : State<T>

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

fun <T> mutableStateOf(value: T): MutableState<T> = MutableState(value)

/**
 * Runs the calculation on every call, unlike Compose, which keeps the first result across
 * recompositions.
 */
inline fun <T> remember(calculation: () -> T): T = calculation()

fun <T> rememberUpdatedState(newValue: T): State<T> = MutableState(newValue)

fun SideEffect(effect: () -> Unit) {
    effect()
}

interface DisposableEffectResult {
    fun dispose()
}

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult {
            override fun dispose() {
                onDisposeEffect()
            }
        }
}

/** Runs the effect; the returned result is disposed by whoever leaves the composition (none here). */
fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult): DisposableEffectResult =
    DisposableEffectScope().effect()

/** Runs the block to its end on the calling thread. */
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) {
    // Blocks the calling thread until the block ends, unlike Compose, which launches it in the
    // composition's coroutine scope.
    runBlocking { block() }
}

open class CompositionLocal<T>(private val defaultFactory: () -> T) {
    val current: T
        get() = defaultFactory()
}

class ProvidableCompositionLocal<T>(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory)

fun <T> compositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = ProvidableCompositionLocal(defaultFactory)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = ProvidableCompositionLocal(defaultFactory)
