/*
 * Builds the animated header of the player-entry list and the row of buttons that edits the player
 * names shared through `playerNames`. `PlayerEntryItemContent` wraps `PlayerEntryVisibleContent`
 * in fade and slide enter transitions. `PlayerEntryButtonsContent` never edits the current list in
 * place: it assigns a new list to the state, so Compose sees each change and recomposes. Save
 * hands the same state to `savePlayersAndNavigate` inside the caller's coroutine scope.
 */
package com.example.dares.ui.playerentry

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PlayerEntryItemContent(private val neonPink: Color) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The fade runs over 1000 ms and starts from fully transparent.
        val fadeInTransition = fadeIn(animationSpec = tween(1000), initialAlpha = 0f)
        // The offset lambda ignores the full height it is given and always returns -40 px, so the
        // content starts 40 px above its resting place. `remember` keeps one lambda instance
        // across recompositions.
        val slideDownTransition = slideInVertically(initialOffsetY = remember {
            { it: Int -> -40 }
        })
        // `visible` is the constant true, so this content is never hidden.
        AnimatedVisibility(
            visible = true,
            enter = fadeInTransition + slideDownTransition,
            content = {
                PlayerEntryVisibleContent(neonPink).invoke(this)
            }
        )
    }
}

class PlayerEntryButtonsContent(
    private val buttonColor: Color,
    private val scope: CoroutineScope,
    private val context: Context,
    private val navController: NavHostController,
    private val playerNames: MutableState<List<String>>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Spacer(Modifier.height(24.dp))

        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No keys are needed because the lambda reads `playerNames.value` each time it runs,
            // so it always sees the current list.
            val onAdd = remember {
                {
                    // Entries are capped at 8; the button's enabled check uses the same limit,
                    // so both must change together.
                    if (playerNames.value.size < 8)
                        // New entries are blank strings, and blank strings do not enable Save.
                        playerNames.value = (playerNames.value + "").toMutableList()
                }
            }

            AnimatedButton("+", onAdd, enabled = playerNames.value.size < 8, buttonColor)

            // The minus button appears only with two or more entries, so removing can never go
            // below one entry.
            if (playerNames.value.size > 1) {
                val onRemove = remember {
                    {
                        val updatedList = playerNames.value.toMutableList()
                        // This guard stops `removeAt` from throwing if the list is empty.
                        if (updatedList.isNotEmpty()) {
                            updatedList.removeAt(updatedList.lastIndex)
                        }
                        playerNames.value = updatedList
                    }
                }

                AnimatedButton("-", onRemove, containerColor = buttonColor)
            }

            // Save is enabled once at least one name is not blank. For example, ["", "Sam"]
            // enables it and ["", " "] does not.
            AnimatedButton(
                "Save",
                remember(scope, context, navController) {
                    {
                        // The save runs in the scope passed in by the caller, so its lifetime
                        // follows that scope rather than this composable.
                        scope.launch {
                            savePlayersAndNavigate(context, navController, playerNames)
                        }
                    }
                },
                enabled = playerNames.value.any { it.isNotBlank() },
                buttonColor,
                Icons.Filled.PlayArrow
            )
        }
    }
}
