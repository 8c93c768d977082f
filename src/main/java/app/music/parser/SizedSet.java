/*
 * Abstract mutable set whose size forwards to count, which subclasses implement.
 */
package app.music.parser;

import java.util.AbstractSet;
import java.util.Set;

import kotlin.jvm.internal.markers.KMutableSet;

public abstract class SizedSet extends AbstractSet implements Set, KMutableSet {
   public SizedSet() {
   }

   @Override
   public final int size() {
      return this.count();
   }

   public abstract int count();

   /**
    * The argument is unused, so this behaves like the no-argument constructor.
    */
   public SizedSet(int ignored) {
   }
}
