// Stand-in for Compose's FontFamily.Resolver (invented name font.FontResolver): no fonts are resolved here.
package font

class FontResolver
