/*
 * A single class that bundles several unrelated behaviours, with `kind` choosing one and the
 * `data` and `extra` slots holding that behaviour's state. Each method casts `data` and `extra` to
 * the types its behaviour expects, so an instance only works for the methods that match the kind
 * it was built with. The behaviours are: handling list clicks, wrapping streams, picking an object
 * factory for a reflected type, loading an extractor constructor lazily, keeping ordered
 * key-to-list registrations, and toggling an empty-state view. Companion helpers explain why a
 * class can't be instantiated and decode animated images.
 */
package app.media

import adevents.AdListener

import ads.callback.AdManager

import analytics.Analytics as EventLogger

import android.content.Context
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.view.View
import android.widget.LinearLayout
import androidx.media3.extractor.Extractor

import backing.BackingStore

import collection.ItemVector

import common.ContextService
import common.DefaultFactory

import kotlin.coroutines.CoroutineContext as ExecutionContext

import creator.AccessFilters
import creator.EnumContainerFactory
import creator.ObjectFactory

import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener as HeaderDecodedListener

import di.InstanceHolder

import factory.ReflectiveFactory

import flow.SharedStream
import flow.Stream
import kotlinx.coroutines.flow.FlowCollector as StreamCollector
import flow.StreamOperators
import flow.SubscribedCollector

import inject.InstanceProvider

import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.ArrayList
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.HashMap
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.atomic.AtomicBoolean

import listener.ListDataChangeListener as DataChangeListener
import app.listener.ClickHandler

import music.tzh.zzyy.weezer.bean.PlaylistData
import music.tzh.zzyy.weezer.bean.keep.MusicData
import music.tzh.zzyy.weezer.ui.MainActivity

import com.bumptech.glide.load.Options as DecodeOptions

import page.LibraryPage

import player.PlayerController

import reflection.ReflectionUtils

import registry.DecoderEntry

import resource.DrawableResource

import screen.ActivityHolder

import search.SearchResultAdapter

import typeref.TypeRef

class TaskDispatcher : DataChangeListener, ClickHandler, Stream, SharedStream, InstanceProvider {

    // Selects which of the bundled behaviours this instance provides.
    val kind: Int
    /**
     * Mutable second slot whose type depends on kind, for example the unavailability flag for
     * extractors, the key-to-list map for kind 8, or a handler lambda for the stream kinds.
     */
    @JvmField var extra: Any?
    @JvmField val data: Any?

    constructor(kind: Int) {
        this.kind = kind
        // Kind 8 gets an ordered key list plus a key-to-list map, which getListForKey and
        // findMatchingValues need, and kind 13 gets a bare map; every other kind gets a 16-slot
        // reference vector paired with a reference queue.
        when (kind) {
            8 -> {
                this.data = ArrayList<Any?>()
                this.extra = HashMap<Any?, Any?>()
            }
            13 -> {
                this.data = HashMap<Any?, Any?>()
                this.extra = null
            }
            else -> {
                this.data = ItemVector(arrayOfNulls<Reference<*>>(16))
                this.extra = ReferenceQueue<Any?>()
            }
        }
    }

    /**
     * General constructor that every other secondary constructor except the single-kind one
     * delegates to.
     */
    constructor(kind: Int, extra: Any?, data: Any?) {
        this.kind = kind
        this.extra = extra
        this.data = data
    }

    /**
     * Kind 0 is the extractor loader; the flag starts false, meaning the extension has not yet
     * been found missing.
     */
    constructor(u: com.google.android.material.textfield.v_2) : this(
        0,
        AtomicBoolean(false),
        u
    )

    constructor(u: SharedStream, f: suspend (StreamCollector<Any?>) -> Unit) : this(
        11,
        f,
        u
    )

    constructor(u: Stream, g: suspend (StreamCollector<Any?>, Throwable) -> Unit) : this(
        10,
        g,
        u
    )

    constructor(u: BackingStore) : this(7, android.support.v4.media.a_2.y(), u)

    /**
     * Kind 3; id and name are not stored, a null list becomes an empty list, and otherwise data is
     * a read-only view, so later changes to the passed list still show through.
     */
    constructor(
        id: Int, name: String?, list: ArrayList<*>?, bytes: ByteArray?
    ) : this(
        3,
        bytes,
        if (list == null) Collections.emptyList<Any?>() else Collections.unmodifiableList(list)
    )

    /**
     * Takes the same values as the general constructor in a different order; flag is not stored.
     */
    constructor(data: Any?, flag: Boolean, extra: Any?, kind: Int) : this(kind, extra, data)

    override fun onItemClick(position: Int) {
        // Kind 1 treats data as the search adapter; any other kind treats data as an adapter of
        // playlists and extra as the playlist fragment.
        if (kind == 1) {
            (data as SearchResultAdapter).let { u ->
                val uList = u.items
                // A null list or position -1 skips playback, but logging, the activity callback
                // and the ad still run.
                if (uList != null && position != -1) {
                    PlayerController.getInstance().play(uList[position] as MusicData)
                    u.refresh()
                }
                EventLogger.logEvent("search_result_click", "video")
                val activity = (((extra as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.p_2).u as ActivityHolder).activity as MainActivity)
                activity.onSearchResultSelected()
                AdManager.getInstance().showPlayAd(
                    "play_interstitial_ad",
                    AdListener(16)
                )
            }
        } else {
            val playlist: PlaylistData = (this.data as base.BaseAdapter).items[position] as PlaylistData
            app.playlist.AddToPlaylistFragment.openSongsFragment(extra as app.playlist.AddToPlaylistFragment, playlist)
        }
    }

    /**
     * Builds a new ContextService on each call from the instances currently held by the two
     * holders.
     */
    override fun get(): Any {
        return ContextService(
            (data as InstanceHolder).instance as Context, (extra as InstanceHolder).instance as ExecutionContext
        )
    }

    override suspend fun collect(collector: StreamCollector<Any?>) {
        // Kind 10 runs the error-catching path; every other kind, including 11, collects the
        // shared source through a subscribed collector wrapping the stored hook.
        if (kind != 10) {
            (data as SharedStream).collect(
                SubscribedCollector(collector, extra as suspend (StreamCollector<Any?>) -> Unit)
            )
        } else {
            // A non-null result means the upstream failed; the handler then gets the same
            // collector, so it can still emit to it.
            val cause = StreamOperators.catchErrors(data as Stream, collector) as Throwable?
            if (cause != null) {
                (extra as suspend (StreamCollector<Any?>, Throwable) -> Unit).invoke(collector, cause)
            }
        }
    }

    /**
     * Checks run in a fixed order: registered entries, enum containers, an accessible no-arg
     * constructor, default collection and map implementations, then interface or abstract errors,
     * then a reflective fallback. For example, ArrayList returns at the constructor step, while
     * the Collection interface, being abstract, reaches DefaultFactory(21).
     */
    fun create(typeToken: TypeRef<*>): ObjectFactory {
        val type = typeToken.type()
        val rawType: Class<*> = typeToken.rawType()
        val instanceCreators = data as Map<*, *>
        // Any registered entry for the exact type or the raw type makes this throw instead of
        // returning a factory.
        if (instanceCreators[type] != null) {
            throw ClassCastException()
        }
        if (instanceCreators[rawType] != null) {
            throw ClassCastException()
        }

        // Enum-keyed collections need their own factories
        val enumFactory: ObjectFactory? = if (EnumSet::class.java.isAssignableFrom(rawType)) {
            EnumContainerFactory(type, 0)
        } else if (rawType === EnumMap::class.java) {
            EnumContainerFactory(type, 1)
        } else {
            null
        }
        if (enumFactory != null) {
            return enumFactory
        }

        // Runs only after the enum check, so enum containers bypass these filters.
        AccessFilters.check(extra as List<*>)

        // Use the no-args constructor of a non-abstract class if there is one
        var constructorFactory: ObjectFactory? = null
        // Interfaces carry the abstract modifier, so they skip the constructor step too.
        if (!Modifier.isAbstract(rawType.modifiers)) {
            val declaredConstructor: Constructor<*>? = try {
                rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                null
            }
            if (declaredConstructor != null) {
                val reflectionAccessor: com.facebook.appevents.m_2 = ReflectionUtils.accessor
                // An accessibility failure is turned into a message passed to the returned factory
                // rather than thrown here.
                val failure: String? = try {
                    declaredConstructor.isAccessible = true
                    null
                } catch (e: Exception) {
                    "Failed making constructor '" + ReflectionUtils.constructorToString(declaredConstructor) +
                            "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                            e.message + ReflectionUtils.troubleshootingSuffix(e)
                }
                constructorFactory = if (failure != null) {
                    com.facebook.k_2(failure, 28)
                } else {
                    ReflectiveFactory(declaredConstructor, 5)
                }
            }
        }
        if (constructorFactory != null) {
            return constructorFactory
        }

        // Default implementations for collection and map interfaces
        var defaultFactory: DefaultFactory? = null
        if (Collection::class.java.isAssignableFrom(rawType)) {
            // SortedSet is tested before Set because every SortedSet is also a Set and would
            // otherwise get the plain Set default.
            defaultFactory = if (SortedSet::class.java.isAssignableFrom(rawType)) {
                DefaultFactory(18)
            } else if (Set::class.java.isAssignableFrom(rawType)) {
                DefaultFactory(19)
            } else if (Queue::class.java.isAssignableFrom(rawType)) {
                DefaultFactory(20)
            } else {
                DefaultFactory(21)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            // ConcurrentNavigableMap precedes ConcurrentMap and SortedMap because it extends both.
            defaultFactory = if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                DefaultFactory(22)
            } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                DefaultFactory(23)
            } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                DefaultFactory(24)
            } else if (type is ParameterizedType &&
                !String::class.java.isAssignableFrom(TypeRef<Any>(type.actualTypeArguments[0]).rawType())
            ) {
                DefaultFactory(25)
            } else {
                DefaultFactory(17)
            }
        }
        if (defaultFactory != null) {
            return defaultFactory
        }

        // Reached only for non-collection, non-map types that lack a usable no-arg constructor.
        val message = describeInstantiationError(rawType)
        if (message != null) {
            return com.facebook.k_2(message, 27)
        }
        return ReflectiveFactory(rawType, 6)
    }

    override fun toString(): String {
        return when(kind) {
            // Only kind 14 prints its map; every other kind uses the default object string.
            14 -> (data as Map<*, *>).toString()
            else -> super.toString()
        }
    }

    fun newExtractor(vararg objs: Any?): Extractor? {
        var constructor: Constructor<*>? = null
        // Locking on the flag object serialises the lookup across threads; while the flag is
        // false, each call asks for the constructor again.
        synchronized(extra as AtomicBoolean) {
            if (!(extra as AtomicBoolean).get()) {
                try {
                    constructor = (data as com.google.android.material.textfield.v_2).b()
                } catch (e: ClassNotFoundException) {
                    // Remember that the extension is unavailable.
                    (extra as AtomicBoolean).set(true)
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }
        // Null when the extension was flagged unavailable or no constructor was returned.
        if (constructor == null) {
            return null
        }
        try {
            // The varargs become the constructor arguments, and any failure is rethrown as
            // IllegalStateException.
            return constructor!!.newInstance(*objs) as Extractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    @Synchronized
    fun getListForKey(s: String): MutableList<Any?> {
        val keyList = data as ArrayList<String>
        if (!keyList.contains(s)) {
            keyList.add(s)
        }
        val mappings = extra as HashMap<String, MutableList<Any?>>
        var valueList: MutableList<Any?>? = mappings[s]
        if (valueList == null) {
            valueList = ArrayList()
            mappings[s] = valueList
        }
        return valueList!!
    }

    @Synchronized
    fun findMatchingValues(requestedName: Class<*>, returnType: Class<*>): ArrayList<Any> {
        val result = ArrayList<Any>()
        (data as ArrayList<String>).forEach { key ->
            val componentList =
                (extra as HashMap<String, MutableList<DecoderEntry>>)[key] ?: return@forEach
            componentList.forEach { component ->
                if (component.dataClass.isAssignableFrom(requestedName) && returnType.isAssignableFrom(component.resourceClass) && !result.contains(
                        component.resourceClass
                    )
                ) {
                    result.add(component.resourceClass)
                }
            }
        }
        return result
    }

    companion object {
        @JvmStatic
        fun describeInstantiationError(c: Class<*>): String? {
            val modifiers = c.modifiers
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter" +
                        " for this type. Interface name: ${c.name}"
            } else if (Modifier.isAbstract(modifiers)) {
                return "Abstract classes can't be" + " instantiated! Adjust the R8 configuration or register an" + " InstanceCreator or a TypeAdapter for this type. Class name: ${c.name}\n" + "See " + "https://github.com/google/gson/blob/main/Troubleshooting.md#" + "r8-abstract-class"
            }
            return null
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedDrawable(
            source: ImageDecoder.Source, targetWidth: Int, targetHeight: Int, options: DecodeOptions
        ): DrawableResource {
            // The header listener receives the target size and options for the decode.
            val drawable =
                ImageDecoder.decodeDrawable(source, HeaderDecodedListener(targetWidth, targetHeight, options))
            // Any drawable that is not animated, such as a static image, is rejected with an
            // IOException.
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }

            return DrawableResource(drawable, 2)
        }
    }

    override fun onDataChanged(list: ArrayList<*>) {
        // The passed list is ignored; emptiness is judged from data, showing the empty state and
        // tab 1 when it is empty and hiding the empty state otherwise.
        val size = (data as List<*>).size
        val owner = extra as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j
        if (size == 0) {
            (((owner.u as LibraryPage).binding.emptyState as com.smaato.sdk.core.remoteconfig.publisher.d_2).u as LinearLayout)
                .setVisibility(View.VISIBLE)
            (owner.u as LibraryPage).showTab(1, true)
            return
        }
        (((owner.u as LibraryPage).binding.emptyState as com.smaato.sdk.core.remoteconfig.publisher.d_2).u as LinearLayout)
            .setVisibility(View.GONE)
    }
}
