/*
 * Steps char codes from start toward end by step, returning end itself as the last value. A range
 * that is empty in the step's direction begins already exhausted.
 */
package app.chars

import java.util.NoSuchElementException

class CharProgressionIterator(start: Char, end: Char, step: Int) : Iterator<Char> {

	val step: Int

	val end: Int = end.code

	/**
	 * Despite its name, this stays true while a value remains; next clears it after returning end,
	 * so 'a' to 'c' by 1 yields a, b, c.
	 */
	var finished: Boolean

	var current: Int

	init {
		this.step = step
		var value = start.code
		val last = end.code
		var flag = false
		if (step > 0) {
			if (value <= last) {
				flag = true
			}
		} else if (value >= last) {
			flag = true
		}
		finished = flag
		// With nothing to iterate, the cursor starts at the end value
		if (!flag) {
			value = last
		}
		current = value
	}

	override fun next(): Char {
		val value = current
		if (value == end) {
			if (!finished) throw NoSuchElementException()
			finished = false
		} else {
			current = value + step
		}
		return value.toChar()
	}

	override fun hasNext(): Boolean {
		return finished
	}
}
