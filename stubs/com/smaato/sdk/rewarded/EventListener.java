// Stand-in for Smaato's rewarded EventListener.
package com.smaato.sdk.rewarded;

public interface EventListener {
}
