package elements

import specs.Spec

/** A modifier element applying a spacing spec; kind is the call-site marker. */
data class SpecElementFactory(val spec: Spec, val kind: Int)
