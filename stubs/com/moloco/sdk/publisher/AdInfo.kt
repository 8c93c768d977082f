// Stand-in for the Moloco SDK's createAdInfo (com.moloco.sdk.publisher): the MolocoAd of a network name.
package com.moloco.sdk.publisher

fun createAdInfo(networkName: String?): MolocoAd = MolocoAd(networkName ?: "")
