// Stand-in for a Compose/coroutines function type (invented name lambdas.ContentLambda): a one-argument block.
package lambdas

fun interface ContentLambda {
    fun invoke(arg: Any?): Any?
}
