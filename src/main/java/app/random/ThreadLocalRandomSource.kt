/*
 * Random source that sends each draw to ThreadLocalRandom.current(), fetched on each call so every
 * thread uses its own generator. Upper bounds are exclusive, so the last method yields 0 to 999.
 */
package app.random

import randombase.RandomSourceBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSourceBase() {

    override fun nextInt2(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong2(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)

    override fun nextLongBelowThousand(): Long = ThreadLocalRandom.current().nextLong(1000L)

    override val random: Random get() = ThreadLocalRandom.current()
}
