package com.example.dares.ui.splash

/**
 * The dare level chosen on the options screen; ALL mixes the three levels as rounds go on.
 */
enum class DareDifficulty(val caption: String) {
    EASY("Easy"),
    MEDIUM("Medium"),
    HARD("Hard"),
    ALL("Mixed")
}
