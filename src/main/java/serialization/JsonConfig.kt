/*
 * JsonConfig is the immutable settings set. JsonConfigBuilder holds mutable copies of the same
 * fields plus a serializers module, and JsonInstance pairs a configuration with a module.
 * JsonDefaults.Default combines the all-default configuration with an empty module. The builder's
 * initial values mirror JsonConfig's defaults, so an untouched builder holds the default settings.
 */
package serialization

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/** Where the class discriminator is written. */
enum class DiscriminatorMode { NONE, ALL_JSON_OBJECTS, POLYMORPHIC }

/** The settings a JSON format instance reads and writes with. */
class JsonConfig(
    @JvmField val encodeDefaults: Boolean = false,
    @JvmField val ignoreUnknownKeys: Boolean = false,
    @JvmField val isLenient: Boolean = false,
    @JvmField val allowStructuredMapKeys: Boolean = false,
    @JvmField val explicitNulls: Boolean = true,
    @JvmField val prettyPrintIndent: String = "    ",
    @JvmField val classDiscriminator: String = "type",
    @JvmField val useAlternativeNames: Boolean = true,
    @JvmField val discriminatorMode: DiscriminatorMode = DiscriminatorMode.POLYMORPHIC
)

/** Mutable settings, seeded from a format's configuration and changed by a builder action. */
class JsonConfigBuilder {
    @JvmField var encodeDefaults: Boolean = false
    /**
     * True by default, so null properties are written out unless this is switched off.
     */
    @JvmField var explicitNulls: Boolean = true
    @JvmField var ignoreUnknownKeys: Boolean = false
    @JvmField var isLenient: Boolean = false
    @JvmField var allowStructuredMapKeys: Boolean = false
    @JvmField var prettyPrintIndent: String = "    "
    /**
     * The key the discriminator is written under; "type" in both the config and the builder by
     * default.
     */
    @JvmField var classDiscriminator: String = "type"
    /**
     * POLYMORPHIC: the discriminator is written only for values serialized polymorphically.
     */
    @JvmField var discriminatorMode: DiscriminatorMode = DiscriminatorMode.POLYMORPHIC
    @JvmField var useAlternativeNames: Boolean = true
    /**
     * Starts as an empty module, as in the default instance.
     */
    @JvmField var serializersModule: SerializersModule = EmptySerializersModule()
}

/** A JSON format: its settings and the serializers module it looks classes up in. */
open class JsonInstance(@JvmField val configuration: JsonConfig, @JvmField val serializersModule: SerializersModule)

/** The default format. */
object JsonDefaults {
    @JvmField
    val Default: JsonInstance = JsonInstance(JsonConfig(), EmptySerializersModule())
}
