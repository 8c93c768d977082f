/*
 * Picks the qualifier class from kind on every call to f and asks the container for the Executor
 * bound to it. Kinds 0, 1 and 2 select a_2, c_2 and b_2, and any other value selects d_2. The four
 * shared instances in the companion object reach every branch.
 */
package app.executors

import A7.a_2
import A7.b_2
import A7.c_2
import A7.d_2
import B7.f_2
import B7.v_2
import B7.x_2
import java.util.concurrent.Executor
import app.error.E_2

/**
 * Component factory that looks up the [Executor] registered under the qualifier
 * selected by [kind] and returns it wrapped by [E_2.p].
 */
class ExecutorProvider(val kind: Int) : f_2<Any> {
	override fun f(container: x_2): Any = when {
		kind == BACKGROUND_KIND -> {
			val raw: Executor = container.g(v_2(a_2::class.java, Executor::class.java))
			E_2.p(raw)
		}
		kind == BLOCKING_KIND -> {
			val raw: Executor = container.g(v_2(c_2::class.java, Executor::class.java))
			E_2.p(raw)
		}
		kind == LIGHTWEIGHT_KIND -> {
			val raw: Executor = container.g(v_2(b_2::class.java, Executor::class.java))
			E_2.p(raw)
		}
		else -> {
			val raw: Executor = container.g(v_2(d_2::class.java, Executor::class.java))
			E_2.p(raw)
		}
	}

	companion object {
		private const val BACKGROUND_KIND = 0

		private const val BLOCKING_KIND = 1

		private const val LIGHTWEIGHT_KIND = 2

		val BACKGROUND: ExecutorProvider = ExecutorProvider(BACKGROUND_KIND)
		val BLOCKING: ExecutorProvider = ExecutorProvider(BLOCKING_KIND)
		val LIGHTWEIGHT: ExecutorProvider = ExecutorProvider(LIGHTWEIGHT_KIND)
		/**
		 * UI passes 3, which matches none of the named kinds, so it always takes the d_2 branch.
		 */
		val UI: ExecutorProvider = ExecutorProvider(3)
	}
}
