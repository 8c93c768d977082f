/*
 * Walks a ring buffer's stored elements once, starting at its start index and wrapping past the
 * array end. Size and start are captured at construction, so later changes to the buffer are not
 * followed.
 */
package app.music.parser;

public final class RingBufferIterator extends StatefulIterator {
   public final RingBuffer ringBuffer;
   public int remaining;
   public int index;

   public RingBufferIterator(RingBuffer ringBuffer) {
      this.ringBuffer = ringBuffer;
      this.remaining = ringBuffer.size;
      this.index = ringBuffer.startIndex;
   }

   @Override
   public final void computeNext() {
      // Remaining counts down from the captured size, and reaching zero marks the iterator done.
      if (this.remaining == 0) {
         this.state = 2;
      } else {
         // With capacity 4, start 3 and size 3, the reads go to slots 3, 0 and 1.
         this.value = this.ringBuffer.buffer[this.index];
         this.state = 1;
         // Wrap around to the start of the backing array.
         this.index = (this.index + 1) % this.ringBuffer.capacity;
         int remaining = this.remaining - 1;
         this.remaining = remaining;
      }
   }
}
