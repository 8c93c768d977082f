/*
 * Turns a source into an iterator, with kind choosing how: an Iterable's own iterator, an adapter
 * wrapping this object, the source itself used as an iterator, or, for any other kind, a string
 * iterator.
 */
package app.music.parser;

import java.util.Iterator;

import adapters.AdapterIterator;
import sequences.IteratorSource;
import util.StringIterator;

public final class IterableAdapter implements IteratorSource {
   public final Object source;
   public final int kind;

   public IterableAdapter(Object source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Iterator iterator() {
      switch (kind) {
         case 0:
            return ((Iterable)source).iterator();
         case 1:
            return new AdapterIterator(this);
         case 2:
            // The same iterator object is returned on every call, so a second call continues where
            // the first stopped.
            return (Iterator)source;
         default:
            return new StringIterator((String)source);
      }
   }
}
