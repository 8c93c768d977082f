// Stand-in for Compose's Saver built from a save and a restore lambda (invented name app.async.LambdaPair).
package app.async

class LambdaPair(@JvmField val kind: Int, @JvmField val save: Any?, @JvmField val restore: Any?)
