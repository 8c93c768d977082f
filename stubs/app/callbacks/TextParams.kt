// Stand-in for Compose foundation's text layout parameters (invented name app.callbacks.TextParams): what a text node is laid out from.
package app.callbacks

import font.FontResolver
import textmodel.TextContent
import textmodel.TextStyling
import unit.ScreenDensity

class TextParams(
    @JvmField val content: TextContent,
    @JvmField val style: TextStyling,
    @JvmField val maxLines: Int,
    @JvmField val softWrap: Boolean,
    @JvmField val overflow: Int,
    @JvmField val density: ScreenDensity,
    @JvmField val fontResolver: FontResolver
)
