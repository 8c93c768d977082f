// Stand-ins for Compose animation's Transition and TransitionAnimationState (invented names animation.Transition, TransitionAnimation).
package animation

class Transition {
    @JvmField val childTransitions: MutableList<Transition> = ArrayList()
}

class TransitionAnimation
