// Stand-in for a Moloco ad-renderer suspend lambda (obfuscated ...adrenderer.internal.media.k_2): loads a url from the media cache.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class k_2(private val url: Any, private val cache: p_2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = cache.load(url.toString())
}
