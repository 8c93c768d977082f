/*
 * A read-only random-access list over an array of ByteString segments, paired with an int
 * directory array that this class only stores. Size and get use segments alone. contains, indexOf
 * and lastIndexOf answer false or -1 immediately for non-ByteString arguments and otherwise defer
 * to the base list's search.
 */
package app.okio;

import app.music.parser.AbstractImmutableList;

import java.util.RandomAccess;

public final class SegmentedByteStringList extends AbstractImmutableList implements RandomAccess {
	public final ByteString[] segments;
	
	public final int[] directory;

	public SegmentedByteStringList(ByteString[] segments, int[] directory) {
		super(0);
		this.segments = segments;
		this.directory = directory;
	}

	@Override
	public final int getSize() {
		// The size counts segments, not bytes.
		return this.segments.length;
	}

	@Override
	public final boolean contains(Object obj) {
		if (!(obj instanceof ByteString)) {
			return false;
		}
		return super.contains((ByteString) obj);
	}

	@Override
	public final Object get(int i) {
		return this.segments[i];
	}

	@Override
	public final int indexOf(Object obj) {
		if (!(obj instanceof ByteString)) {
			return -1;
		}
		return super.indexOf((ByteString) obj);
	}

	@Override
	public final int lastIndexOf(Object obj) {
		if (!(obj instanceof ByteString)) {
			return -1;
		}
		return super.lastIndexOf((ByteString) obj);
	}
}
