package com.example.dares.ui.splash

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The settings chosen on the options screen, kept in memory. Each is Compose state, so the
 * screens that read them recompose when one changes.
 */
object GameOptions {
    var dareDifficulty by mutableStateOf(DareDifficulty.ALL)
    var language by mutableStateOf(Language.UK)
    var randomDrinkingInterludes by mutableStateOf(true)
    var drinkOnSkipEnabled by mutableStateOf(true)
    var scoreboardEnabled by mutableStateOf(true)
    var hapticsEnabled by mutableStateOf(true)
    var soundsEnabled by mutableStateOf(true)
}
