package app.help

enum class AnimationMode {
    /** Animated over the builder's duration. */
    ANIMATE,
    /** The end state is set at once. */
    INSTANT
}
