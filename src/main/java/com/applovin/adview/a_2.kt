/*
 * Packs many small deferred actions into one Runnable: the constructor stores a selector n and two
 * untyped arguments, and run() switches on n, casts u and v to the types that branch expects and
 * passes them on, mostly to a static helper of another class. Each caller must pair its n with
 * matching argument types, because nothing is checked at construction and a mismatch surfaces only
 * as a ClassCastException when run() executes. Most branches only forward. Branches 6, 7, 9 and 10
 * do their own work: rebuilding a stored access token, queuing an app event, recording which SDK
 * classes are present, and building a date-field error message.
 */
package com.applovin.adview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Pair
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout

import com.applovin.impl.h2_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.nativeAd.b_2
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.facebook.AccessToken
import com.facebook.appevents.i
import com.facebook.appevents.k_2
import com.facebook.c_2
import com.facebook.d_2
import com.facebook.g_2
import com.facebook.s_2
import com.facebook.w_2
import com.facebook.x_2
import com.google.android.material.datepicker.E_2
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.sdk.controller.v_2
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.kwai.network.neo.gl
import com.kwai.network.neo.gn
import com.kwai.network.neo.hn
import com.smaato.sdk.banner.viewmodel.BannerViewModel
import com.smaato.sdk.banner.widget.BannerView
import com.smaato.sdk.core.linkhandler.IntentLauncher
import com.smaato.sdk.core.linkhandler.LinkHandler
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.fi.Consumer
import com.smaato.sdk.interstitial.InterstitialRequestError
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications
import com.smaato.sdk.nativead.view.RendererHelper
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView
import com.smaato.sdk.video.vast.tracking.VastBeaconTracker
import com.smaato.sdk.video.vast.tracking.VastErrorTracker
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.services.ads.UnityAdsImplementation

import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * n picks the branch in run(), while u and v are held as Any? and cast only there, so one instance
 * can be handed to anything that accepts a Runnable and its arguments are interpreted only when it
 * runs.
 */
class a_2(
    val n: Int,
    val u: Any?,
    val v: Any?
) : Runnable {
    override fun run() {
        // Any n outside 0 through 28, negatives included, falls to the else branch, which treats u
        // as an IUnityAdsLoadListener and v as a String.
        when (n) {
            0 -> AppLovinFullscreenActivity.a(u as AppLovinFullscreenActivity, v as h2_2)
            1 -> com.applovin.impl.adview.a_2.a(u as com.applovin.impl.adview.a_2, v as MotionEvent)
            2 -> com.applovin.impl.adview.a_2.t(u as com.applovin.impl.adview.a_2, v as WebView)
            3 -> com.applovin.impl.adview.a_2.p(u as com.applovin.impl.adview.a_2, v as AppLovinAd)
            4 -> b_2.e(u as b_2, v as AppLovinNativeAdImpl)
            5 -> AppLovinAdapterAdViewListener.a(u as AppLovinAdapterAdViewListener, v as AppLovinAd)
            6 -> {
                val appRequests = u as ArrayList<*>
                val appResult = v as w_2

                // Every queued pair is handled first, its first element called with its second,
                // before any token entry below is looked at.
                for (request in appRequests) {
                    @Suppress("UNCHECKED_CAST")
                    val r = request as Pair<s_2, x_2>
                    r.first.a(r.second)
                }

                @Suppress("UNCHECKED_CAST")
                val refreshes = appResult.w as ArrayList<c_2>
                for (r in refreshes) {
                    val accessToken = r.b

                    val newAccessToken = r.a
                    val expired = r.c
                    val permissions = r.d
                    val declinedPermissions = r.e
                    val expiredPermissions = r.f

                    val refresher = r.g
                    val permissionsCallSucceeded = refresher.d
                    val newTokenString = newAccessToken.accessToken as String?
                    val expiresAt = newAccessToken.expiresAt
                    val dataAccessExpirationTime = newAccessToken.dataAccessExpirationTime as Long?
                    val graphDomain = newAccessToken.graphDomain as String?

                    try {
                        val accessTokenManager = g_2.f

                        val currentAccessToken = accessTokenManager.x().current

                        // With no current token, nothing is replaced for this entry, but the
                        // finally block still runs.
                        if (currentAccessToken != null) {
                            val userID = accessTokenManager.x().current?.B

                            // A new token is built only when the current token's B still equals
                            // the entry token's B and either c is set or the response has a token
                            // string or a nonzero expiresAt; for example, a response carrying only
                            // expiresIn, with c false, leaves the token unchanged.
                            if (userID == accessToken.B &&
                                (expired.get() || newTokenString != null || expiresAt != 0)) {
                                var expires = accessToken.n
                                // expiresAt is in seconds and takes priority; otherwise a nonzero
                                // expiresIn is added to now, so expiresIn 3600 gives now plus
                                // 3,600,000 ms; with both zero the old token's n is kept.
                                if (newAccessToken.expiresAt != 0) {
                                    expires = Date(newAccessToken.expiresAt * 1000L)
                                } else if (newAccessToken.expiresIn != 0) {
                                    val now = Date().time
                                    expires = Date(newAccessToken.expiresIn * 1000L + now)
                                }

                                var tokenString = newTokenString
                                if (tokenString == null) {
                                    tokenString = accessToken.x
                                }
                                // When c is false, all three permission lists come from the old
                                // token and the entry's d, e and f are ignored; when c is true,
                                // the entry's lists are used as they are.
                                var permissionsList = permissions
                                if (!expired.get()) {
                                    permissionsList = accessToken.u
                                }
                                var declinedList = declinedPermissions
                                if (!expired.get()) {
                                    declinedList = accessToken.v
                                }
                                var expiredList = expiredPermissions
                                if (!expired.get()) {
                                    expiredList = accessToken.w
                                }
                                var domain = graphDomain
                                if (domain == null) {
                                    domain = accessToken.D
                                }

                                // The rebuilt token keeps the old A, B and y, takes the current
                                // time as its ninth argument, and scales a present
                                // dataAccessExpirationTime from seconds to milliseconds, else
                                // keeps the old C.
                                val newAccessToken2 = AccessToken(
                                    tokenString,
                                    accessToken.A,
                                    accessToken.B,
                                    permissionsList,
                                    declinedList,
                                    expiredList,
                                    accessToken.y,
                                    expires,
                                    Date(),
                                    if (dataAccessExpirationTime != null) Date(dataAccessExpirationTime * 1000L) else accessToken.C,
                                    domain
                                )
                                accessTokenManager.x().c(newAccessToken2, true)
                            }
                        }
                    } finally {
                        // d is cleared for every entry, whether the token was replaced or skipped;
                        // if an exception escapes, it still propagates after this and the
                        // remaining entries are not processed.
                        permissionsCallSucceeded.set(false)
                    }
                }
            }
            7 -> {
                val accessTokenAppIdPair = u as com.facebook.appevents.AccessTokenAppIdPair
                val session = v as com.facebook.appevents.AppEvent

                // Branches 7 and 8 run only while CrashShieldHandler has not flagged class i, and
                // any Throwable is handed to it instead of reaching the caller.
                if (!CrashShieldHandler.isObjectCrashing(i::class.java)) {
                    try {
                        val eventsCollection = i.a
                        // The event is added while holding the shared collection's monitor, so it
                        // cannot interleave with other code that synchronizes on it; a null
                        // session state drops the event.
                        synchronized(eventsCollection) {
                            val sessionState = eventsCollection.getSessionState(accessTokenAppIdPair)
                            sessionState?.addEvent(session)
                        }

                        val context = com.facebook.o_2.a()
                        val numEvents = 5

                        // When d_2.v() is not 2 and more than 100 events are held, i.d(5) runs at
                        // once; otherwise a single i.d run is scheduled on i.b 15 seconds out, and
                        // while i.c is non-null later events do not schedule another.
                        if (d_2.v() != 2 && i.a.getTotalEventCount() > 100) {
                            i.d(numEvents)
                        } else if (i.c == null) {
                            i.c = i.b.schedule(i.d, 15, TimeUnit.SECONDS)
                        }
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, i::class.java)
                    }
                }
            }
            8 -> {
                val accessTokenAppId = u as com.facebook.appevents.AccessTokenAppIdPair
                val sessionEventsState = v as com.facebook.appevents.SessionEventsState

                if (!CrashShieldHandler.isObjectCrashing(i::class.java)) {
                    try {
                        com.facebook.appevents.j.v(accessTokenAppId, sessionEventsState)
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, i::class.java)
                    }
                }
            }
            9 -> {
                // Logs which SDK kits are on the classpath whenever that set changes
                val context = u as Context
                val appEventsLogger = v as k_2
                val kitsBitmask = Bundle()

                // kitList and kitsBitmaskKeys are parallel arrays: index a names a class, the
                // Bundle key set when that class loads, and bit a of the mask.
                val kitList = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )

                val kitsBitmaskKeys = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )

                var bitmask = 0
                // Example: if only the first and tenth classes load, bitmask is 1 or 512, which is
                // 513, and the Bundle holds just those two keys, each set to 1.
                for (a in kitList.indices) {
                    val kit = kitList[a]
                    val key = kitsBitmaskKeys[a]
                    try {
                        // A class that cannot be found is skipped, so its key is absent from the
                        // Bundle rather than set to 0 and its bit stays clear.
                        Class.forName(kit)
                        kitsBitmask.putInt(key, 1)
                        bitmask = bitmask or (1 shl a)
                    } catch (e: ClassNotFoundException) {
                    }
                }

                val sharedPrefs = context.getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences",
                    android.content.Context.MODE_PRIVATE
                )
                // The stored mask defaults to 0, so a first run that finds no classes logs
                // nothing, and an unchanged set is never logged twice.
                val initializerRun = sharedPrefs.getInt("kitsBitmask", 0) != bitmask
                if (initializerRun) {
                    sharedPrefs.edit().putInt("kitsBitmask", bitmask).apply()
                    appEventsLogger.g(kitsBitmask, "fb_sdk_initialize")
                }
            }
            10 -> {
                // Builds a three-line error on g.n: a title, the rejected text, and a message
                // holding a reference date taken from E_2.f() and formatted with g.v; spaces in
                // both inserted values become non-breaking spaces so neither value wraps at its
                // spaces.
                val g = u as com.google.android.material.datepicker.g_2
                val text = v as String
                val dateFormatContext = g.n.context
                val titleText = dateFormatContext.getString(2132018141)
                val invalidMsg = String.format(dateFormatContext.getString(2132018143), text.replace(' ', '\u00a0'))
                val dateRangeMsg = dateFormatContext.getString(2132018142)
                val rangeCal = E_2.f()
                val fakeDate = Date(rangeCal.timeInMillis)
                val dateStr = g.v.format(fakeDate)
                val rangeMessage = String.format(dateRangeMsg, dateStr.replace(' ', '\u00a0'))
                val fullError = titleText + "\n" + invalidMsg + "\n" + rangeMessage
                g.n.error = fullError
                g.a()
            }
            11 -> {
                // The latch is handed over together with the Runnable, so whoever waits on it
                // depends on IronSourceThreadManager.b counting it down.
                val latch = v as CountDownLatch
                IronSourceThreadManager.b(u as Runnable, latch)
            }
            12 -> v_2.i(u as v_2, v as String)
            13 -> v_2.r_2.a(u as v_2.r_2, v as String)
            14 -> gl.a(u as gl, v as Bitmap)
            15 -> gl.b(u as gl, v as Runnable)
            16 -> hn.a(u as hn, v as gn.a_2)
            17 -> {
                // The cast to Consumer<BannerView> is unchecked because of type erasure, so a
                // consumer of another type fails only when it is later invoked with the
                // BannerView.
                @Suppress("UNCHECKED_CAST")
                val view = u as Consumer<BannerView>
                val bannerView = v as BannerView
                BannerViewModel.n(view, bannerView)
            }
            18 -> IntentLauncher.a(u as IntentLauncher, v as Intent)
            // Casts to List<*>, Set<*> and Consumer<*> here check only the raw type; element and
            // parameter types are not verified at this point.
            19 -> LinkHandler.a(u as LinkHandler, v as List<*>)
            20 -> SmaatoSdkRepository.l(u as SmaatoSdkRepository, v as List<*>)
            21 -> SmaatoSdkRepository.p(u as Consumer<*>, v as Throwable)
            22 -> SmaatoSdkRepository.q(u as SmaatoSdkRepository, v as Consumer<*>)
            23 -> EventListenerNotifications.f(u as EventListenerNotifications, v as InterstitialRequestError)
            24 -> EventListenerNotifications.n(u as EventListenerNotifications, v as Consumer<*>)
            25 -> com.smaato.sdk.interstitial.viewmodel.e_2.a(
                u as com.smaato.sdk.interstitial.viewmodel.e_2,
                v as Activity
            )
            26 -> RendererHelper.a(u as FrameLayout, v as RichMediaAdContentView)
            27 -> VastBeaconTracker.a(u as VastBeaconTracker, v as Set<*>)
            28 -> VastErrorTracker.a(u as VastErrorTracker, v as String)
            else -> UnityAdsImplementation.a(u as IUnityAdsLoadListener, v as String)
        }
    }
}
