// Stand-in for Ktor's TypeInfo factory (invented name app.async.TypeTokenFactory): the type a body is read as.
package app.async

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

object TypeTokenFactory {
    class TypeToken(@JvmField val reifiedType: Type, @JvmField val type: KClass<*>, @JvmField val kotlinType: KType?)

    @JvmStatic
    fun createTypeToken(reifiedType: Type, type: KClass<*>, kotlinType: KType?): TypeToken = TypeToken(reifiedType, type, kotlinType)
}
