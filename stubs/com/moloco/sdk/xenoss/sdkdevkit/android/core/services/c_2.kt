// Stand-in for a Moloco SDK internal (shrunk name core.services.c_2): the custom-user-event builder service a rendered button reports to.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

open class c_2
