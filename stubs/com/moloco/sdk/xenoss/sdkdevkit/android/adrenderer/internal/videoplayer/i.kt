// Stand-in for a Moloco SDK video player listener (shrunk name videoplayer.i): a media3 Player.Listener.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer

import androidx.media3.common.Player

class i : Player.Listener
