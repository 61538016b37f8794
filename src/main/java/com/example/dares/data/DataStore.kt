package com.example.dares.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * The app's one Preferences store: the saved player names and the dare and forfeit tallies,
 * each tally entry written as "name:count" (see parseTally and mapToTallySet).
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "dares")

val PLAYER_NAMES_KEY = stringSetPreferencesKey("player_names")
val DARE_TALLY_KEY = stringSetPreferencesKey("dare_tally")
val FORFEIT_TALLY_KEY = stringSetPreferencesKey("forfeit_tally")
