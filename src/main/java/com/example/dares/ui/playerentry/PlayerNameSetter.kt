/*
 * Replaces the name at a fixed index in the shared player list whenever it is called with new
 * text.
 */
package com.example.dares.ui.playerentry

import androidx.compose.runtime.MutableState

internal class PlayerNameSetter(
        private val playerNames: MutableState<List<String>>,
        private val index: Int
    ) : Function1<String, Unit> {
        override fun invoke(name: String) {
            // Copying into a new list and assigning it back lets Compose notice the change. An
            // `index` outside the list throws.
            val newList = playerNames.value.toMutableList()
            newList[index] = name
            playerNames.value = newList
        }
    }
