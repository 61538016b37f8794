/*
 * Saves the entered names to DataStore and navigates to the dareSelection route only after that
 * edit has returned.
 */
package com.example.dares.ui.playerentry

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavHostController
import com.example.dares.data.dataStore

suspend fun savePlayersAndNavigate(
    context: Context,
    navController: NavHostController,
    playerNames: MutableState<List<String>>
) {
    // Blank entries are dropped and duplicates collapse, so [Ann, " ", Ann, Bo] becomes {Ann, Bo}.
    // An all-blank list saves an empty set.
    val validNames = playerNames.value.filter { it.isNotBlank() }.toSet()

    context.dataStore.edit { preferences ->
        savePlayerNames(
            validNames,
            preferences
        )
    }

    // If the edit throws, this line is never reached, so no navigation occurs.
    navController.navigate("dareSelection")
}
