/*
 * Passes the player list and the dare, forfeit and skip tallies from the UI state straight into
 * the tally board.
 */
package com.example.dares.ui.dareselection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.TallyBoardItem(uiState: DareSelectionUiState) {
    TallyBoard(
        allPlayers = uiState.allPlayers,
        dareTally = uiState.dareTally,
        forfeitTally = uiState.forfeitTally,
        skipTally = uiState.skipTally
    )
}
