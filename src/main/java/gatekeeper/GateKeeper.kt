package gatekeeper

/**
 * Holds a string name and a corresponding Boolean value for one gk.
 */
data class GateKeeper(val name: String, val value: Boolean) {
    /**
     * Equal gks get equal hashes: the name hash times 31, plus 1 only when value is true.
     */
    override fun hashCode(): Int = name.hashCode() * 31 + (if (value) 1 else 0)
}
