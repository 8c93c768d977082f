// Stand-in for DataStore's update message (invented name datastore.UpdateMessage): the ack completed when the update ends.
package datastore

class UpdateMessage(@JvmField val ack: Ack) {
    class Ack {
        @JvmField var state: Any? = null

        fun makeCompleting(proposedUpdate: Any?): Any? {
            state = proposedUpdate
            return proposedUpdate
        }
    }
}
