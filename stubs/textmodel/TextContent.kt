// Stand-in for Compose's AnnotatedString (invented name textmodel.TextContent): the text and its spans.
package textmodel

class TextContent(@JvmField val kind: Int, @JvmField val text: String, @JvmField val spans: Any?)
