/*
 * Inclusive char range with value equality: any two empty ranges (first > last) are equal and hash
 * to -1. Other ranges compare and hash by first and last, so 'a'..'c' hashes to 97*31+99 = 3106.
 */
package app.chars

class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {

	override fun equals(other: Any?): Boolean {
		if (other is CharRange) {
			// All empty ranges are equal
			if (first > last && other.first > other.last) {
				return true
			}
			if (first == other.first && last == other.last) {
				return true
			}
			return false
		} else {
			return false
		}
	}

	override fun hashCode(): Int {
		return if (first > last) -1 else first.code * 31 + last.code
	}

	override fun toString(): String {
		return "$first..$last"
	}

	companion object {

		init {
			CharRange('\u0001', '\u0000')
		}
	}
}
