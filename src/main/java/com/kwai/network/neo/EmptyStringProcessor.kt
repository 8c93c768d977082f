/*
 * Transforms every input string into the empty string.
 */
package com.kwai.network.neo

class EmptyStringProcessor(source: TransformerSource?) : StringTransformer {
    override fun transform(dataHolder: String): String {
        return ""
    }
}
