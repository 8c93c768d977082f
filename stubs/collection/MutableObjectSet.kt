// Stand-in for androidx.collection's MutableObjectSet (invented name collection.MutableObjectSet).
package collection

class MutableObjectSet<E> {
    @JvmField val elements = LinkedHashSet<E>()

    fun add(element: E): Boolean = elements.add(element)
}
