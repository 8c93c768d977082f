/*
 * Map type that also exposes a single value through getValue.
 */
package app.music.parser;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface SimpleMap extends Map, KMappedMarker {
   Object getValue();
}
