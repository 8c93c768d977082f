// Stand-in for Compose's LayoutDirection (invented name unit.LayoutDir).
package unit

enum class LayoutDir { Ltr, Rtl }
