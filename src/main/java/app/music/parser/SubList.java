/*
 * Read-only window onto a parent list that reads through to the parent, shifting indices by the
 * start offset. Its length is fixed at construction.
 */
package app.music.parser;

import java.util.RandomAccess;

import format.StringConcat;

public final class SubList extends AbstractImmutableList implements RandomAccess {
   public final int size;
   public final AbstractImmutableList parent;
   public final int offset;

   public SubList(AbstractImmutableList parent, int fromIndex, int toIndex) {
      super(0);
      this.parent = parent;
      this.offset = fromIndex;
      com.moloco.sdk.internal.publisher.H_2.h(fromIndex, toIndex, parent.count());
      this.size = toIndex - fromIndex;
   }

   @Override
   public final int count() {
      return this.size;
   }

   @Override
   public final Object get(int index) {
      // Valid indices run from 0 to size minus 1. With fromIndex 2 and toIndex 5 the size is 3,
      // and get(1) reads parent index 3.
      if (0 <= index && index < this.size) {
         return this.parent.get(index + this.offset);
      } else {
         throw new IndexOutOfBoundsException(StringConcat.join(index, this.size, "index: ", ", size: "));
      }
   }
}
