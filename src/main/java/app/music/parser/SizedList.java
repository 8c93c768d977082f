/*
 * Abstract mutable list whose size and positional remove forward to count and removeAt, which
 * subclasses implement.
 */
package app.music.parser;

import java.util.AbstractList;
import java.util.List;

import kotlin.jvm.internal.markers.KMutableList;

public abstract class SizedList extends AbstractList implements List, KMutableList {
   public SizedList() {
   }

   @Override
   public final Object remove(int index) {
      return this.removeAt(index);
   }

   @Override
   public final int size() {
      return this.count();
   }

   public abstract int count();

   public abstract Object removeAt(int index);

   /**
    * The argument is unused, so this behaves like the no-argument constructor.
    */
   public SizedList(int ignored) {
   }
}
