/*
 * Shows the passive dares only when there is at least one; an empty list renders nothing.
 */
package com.example.dares.ui.dareselection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.PassiveDaresSection(uiState: DareSelectionUiState) {
    if (uiState.passiveDares.isNotEmpty()) PassiveDaresDisplay(uiState.passiveDares)
}
