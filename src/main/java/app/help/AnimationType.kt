package app.help

enum class AnimationType {
    ALPHA_IN,
    ALPHA_OUT,
    /** Moves the view down by its height. */
    TO_THE_BOTTOM,
    /** Moves the view back from its vertical offset. */
    FROM_SIDE_VERTICAL,
    EXPAND_HEIGHT,
    COLLAPSE_HEIGHT
}
