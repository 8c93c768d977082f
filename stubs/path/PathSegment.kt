// Stand-in for androidx.core's PathParser.PathDataNode (invented name path.PathSegment; its constructors are not public): one path command and its numbers.
package path

class PathSegment(@JvmField var type: Char, @JvmField var params: FloatArray) {
    /** A deep copy of [other]. */
    constructor(other: PathSegment) : this(other.type, other.params.copyOf())
}
