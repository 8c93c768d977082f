// Stand-in for Compose's TextStyle (invented name textmodel.TextStyling).
package textmodel

/**
 * Empty here, unlike Compose's TextStyle, which holds color, font and spacing.
 */
class TextStyling
