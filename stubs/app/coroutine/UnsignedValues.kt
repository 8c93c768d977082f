// Stand-ins for Kotlin's unsigned number boxes (kotlin.UInt / kotlin.ULong, whose constructors are internal; invented names app.coroutine.HeaderFactory and app.coroutine.ParsedULong) that app.async.AppUtils' parseUInt / parseULong return.
package app.coroutine

data class HeaderFactory(@JvmField val data: Int) {
    override fun toString(): String = (data.toLong() and 0xffffffffL).toString()
}

data class ParsedULong(@JvmField val data: Long) {
    override fun toString(): String = java.lang.Long.toUnsignedString(data)
}
