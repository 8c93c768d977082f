// Stand-in for TopOn / AnyThink (com.anythink): ATNetworkConfirmInfo (download confirmation; never sent by the placeholder).
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
