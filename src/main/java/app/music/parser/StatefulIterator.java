/*
 * Base for read-only iterators that produce one element per computeNext call. A subclass stores a
 * value and sets state 1, or sets state 2 at the end. hasNext and next call computeNext lazily and
 * hand out the cached value.
 */
package app.music.parser;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class StatefulIterator implements Iterator, KMappedMarker {
   // 0 = not computed, 1 = value ready, 2 = done, 3 = failed (computeNext set no state).
   public int state;
   public Object value;

   public abstract void computeNext();

   @Override
   public final boolean hasNext() {
      int currentState = this.state;

      boolean result;
      if (currentState != 0) {
         if (currentState != 1) {
            if (currentState == 2) {
               result = false;
            } else {
               throw new IllegalArgumentException("hasNext called when the iterator is in the FAILED state.");
            }
         } else {
            result = true;
         }
      } else {
         // The failed state is set first, so a computeNext that returns without setting a state
         // leaves the iterator failed, and the next hasNext throws.
         this.state = 3;
         this.computeNext();
         result = this.state == 1;
      }

      return result;
   }

   @Override
   public final Object next() {
      if (this.state == 1) {
         // Resetting to 0 makes the following call compute a fresh element instead of returning
         // this one again.
         this.state = 0;
         return this.value;
      }

      // Once done, next throws NoSuchElementException without calling computeNext again.
      if (this.state != 2) {
         this.state = 3;
         this.computeNext();
         if (this.state == 1) {
            this.state = 0;
            return this.value;
         }
      }

      throw new NoSuchElementException();
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
