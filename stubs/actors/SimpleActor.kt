// Stand-in for DataStore's SimpleActor (invented name actors.SimpleActor): its message queue.
package actors

class SimpleActor(@JvmField val messageQueue: Any)
