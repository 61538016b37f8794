/*
 * Writes the given names under PLAYER_NAMES_KEY and empties both the dare and forfeit tally sets
 * in the preferences it receives.
 */
package com.example.dares.ui.playerentry

import androidx.datastore.preferences.core.MutablePreferences
import com.example.dares.data.DARE_TALLY_KEY
import com.example.dares.data.FORFEIT_TALLY_KEY
import com.example.dares.data.PLAYER_NAMES_KEY

suspend fun savePlayerNames(
    validNames: Set<String>,
    preferences: MutablePreferences
) {
    preferences[PLAYER_NAMES_KEY] = validNames

    // The tallies are cleared whenever names are saved, so no earlier tally entries survive a new
    // player list.
    preferences[DARE_TALLY_KEY] = emptySet()
    preferences[FORFEIT_TALLY_KEY] = emptySet()
}
