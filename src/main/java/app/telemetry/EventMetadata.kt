/*
 * Bundles a session id, a timestamp and a map of extra keys into one value object. Equality,
 * hashing and text form are all built from exactly these three fields.
 */
package app.telemetry

class EventMetadata(
	@JvmField
	val sessionId: String,
	@JvmField
	val timestamp: Long,
	@JvmField
	val additionalCustomKeys: Map<String?, String?>
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is EventMetadata) return false

		if (sessionId != other.sessionId) return false
		if (timestamp != other.timestamp) return false
		if (additionalCustomKeys != other.additionalCustomKeys) return false

		return true
	}

	/**
	 * Uses the multiply-by-31 scheme over the three field hashes, so objects that are equal also
	 * hash equally.
	 */
	override fun hashCode(): Int {
		var result = sessionId.hashCode()
		result = 31 * result + timestamp.hashCode()
		result = 31 * result + additionalCustomKeys.hashCode()
		return result
	}

	override fun toString() = "EventMetadata(sessionId=$sessionId, timestamp=$timestamp, additionalCustomKeys=$additionalCustomKeys)"
}
