/*
 * Presents one of two sources as an immutable list, and kind decides how count, get and iteration
 * read it. Kind 0 indexes a backing List from its far end, and every other kind reads groups from
 * a regex Matcher. When kind is 1, contains, indexOf and lastIndexOf accept only strings, because
 * every element there is a String. In all other cases they defer to the inherited search over get.
 */
package app.music.parser;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import iterators.IndexedListIterator;
import ranges.StepRange;
import util.MatchResultImpl;

// kind 0: reversed read-only view of a list; kind 1: the groups of a regex match.
public final class CompositeList extends AbstractImmutableList {

   public final Object source;
   public final int kind;

   /**
    * Kind is fixed here, so every later call takes the same branch. The source is cast to List or
    * to the match type on each access.
    */
   public CompositeList(Object source, int kind) {
      super(0);
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final int count() {
      switch (kind) {
         case 0:
            return ((List)this.source).size();
         default:
            // groupCount leaves out group 0, the whole match, so one is added: a pattern with two
            // capturing groups gives a list of three.
            return ((MatchResultImpl)this.source).matcher.groupCount() + 1;
      }
   }

   @Override
   public boolean contains(Object element) {
      if (kind == 1) {
         boolean result;
         if (element instanceof String) {
            // Non-string elements cannot equal any group, so the search is skipped and false is
            // returned.
            result = super.contains((String)element);
         } else {
            result = false;
         }
         return result;
      } else {
         return super.contains(element);
      }
   }

   @Override
   public final Object get(int index) {
      switch (kind) {
         case 0:
            // Maps the view index to the mirrored source index: with five elements the last index
            // is 4, so index 0 reads source 4 and index 4 reads source 0.
            if (0 <= index && index <= CollectionHelpers.getLastIndex(this)) {
               int lastIndex = CollectionHelpers.getLastIndex(this);
               return ((List)this.source).get(lastIndex - index);
            } else {
               throw new IndexOutOfBoundsException(android.support.v4.media.a_2.t(index, "Element index ",
                     " must be in range [").append(new StepRange(0, CollectionHelpers.getLastIndex(this), 1)).append("].").toString());
            }
         default:
            String group = ((MatchResultImpl)this.source).matcher.group(index);
            // A group that took no part in the match comes back null and is stored as an empty
            // string, so this list never yields null.
            if (group == null) {
               group = "";
            }

            return group;
      }
   }

   @Override
   public int indexOf(Object element) {
      if (kind == 1) {
         int result;
         if (element instanceof String) {
            result = super.indexOf((String)element);
         } else {
            result = -1;
         }
         return result;
      } else {
         return super.indexOf(element);
      }
   }

   @Override
   public Iterator iterator() {
      // Kind 0 iterates through this list's own get, so elements come out in reversed order. Other
      // kinds keep the inherited iterator.
      return (Iterator)(this.kind != 0 ? super.iterator() : new IndexedListIterator(this, 0));
   }

   @Override
   public int lastIndexOf(Object element) {
      if (kind == 1) {
         int result;
         if (element instanceof String) {
            result = super.lastIndexOf((String)element);
         } else {
            result = -1;
         }
         return result;
      } else {
         return super.lastIndexOf(element);
      }
   }

   @Override
   public ListIterator listIterator() {
      return (ListIterator)(this.kind != 0 ? super.listIterator() : new IndexedListIterator(this, 0));
   }

   @Override
   public ListIterator listIterator(int index) {
      return (ListIterator)(this.kind != 0 ? super.listIterator(index) : new IndexedListIterator(this, index));
   }
}
