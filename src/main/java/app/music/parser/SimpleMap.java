package app.music.parser;

import java.util.Map;

import markers.MappedMarker;

/**
 * A Map that also exposes a single value through getValue().
 */
public interface SimpleMap extends Map, MappedMarker {
   Object getValue();
}
