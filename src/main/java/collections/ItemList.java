/*
 * A raw List that also carries Kotlin's KMappedMarker interface and declares no members.
 */
package collections;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.List;

public interface ItemList extends List, KMappedMarker {
}
