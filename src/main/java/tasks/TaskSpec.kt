package tasks

/** A scheduled task's id and the generation (how often it was rescheduled) it is in. */
open class TaskSpec(@JvmField val id: String, @JvmField val generation: Int)

/** The key a task is tracked by: its id together with its generation. */
data class TaskKey(val id: String, val generation: Int)
