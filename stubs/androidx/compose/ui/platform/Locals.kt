// Stand-in for Jetpack Compose UI's androidx.compose.ui.platform locals (LocalContext, LocalView, LocalLifecycleOwner); Compose is not on the class path, so nothing provides them and reading one fails as in Compose.
package androidx.compose.ui.platform

import android.content.Context
import android.view.View
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

private fun noLocalProvidedFor(name: String): Nothing {
    error("CompositionLocal $name not present")
}

val LocalContext = staticCompositionLocalOf<Context> { noLocalProvidedFor("LocalContext") }

val LocalView = staticCompositionLocalOf<View> { noLocalProvidedFor("LocalView") }

val LocalLifecycleOwner = staticCompositionLocalOf<LifecycleOwner> { noLocalProvidedFor("LocalLifecycleOwner") }
