// Stand-ins for the Facebook SDK's ModelManager internals (invented names model.AssetConfig, model.AssetConfigParser, model.AssetStorage): an on-device model's config, the parser the crash guard watches, and the folder its files live in.
package model

import java.io.File

class AssetConfig(
    @JvmField val useCase: String,
    @JvmField val assetUri: String,
    @JvmField val rulesUri: String?,
    @JvmField val versionId: Int,
    @JvmField val thresholds: FloatArray?,
)

class AssetConfigParser private constructor() {
    companion object {
        @JvmField val instance = AssetConfigParser()
    }
}

object AssetStorage {
    /** The folder the model files are kept in (set by the host SDK); null when none is set up. */
    @JvmField var root: File? = null

    @JvmStatic
    fun directory(): File? {
        val dir = root ?: return null
        if (!dir.exists() && !dir.mkdirs()) return null
        return dir
    }
}
