/*
 * Shows the dare as a tappable card mirroring the forfeit card: same haptic step, but the dare is
 * reported with a true flag.
 */
package com.example.dares.ui.dareselection

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.example.dares.game.GeneratedDare
import com.example.dares.ui.splash.GameOptions

@Composable
fun LazyItemScope.OutcomeDareCard(
    uiState: DareSelectionUiState,
    view: View,
    onOutcomeSelected: (GeneratedDare, Boolean) -> Unit
) {
    // The Boolean passed to onOutcomeSelected is what tells the caller a dare (true) was chosen
    // rather than a forfeit (false).
    DareCard(
        text = "DARE:\n${uiState.dare.text}",
        color = Color(0xFF440055),
        onClick = {
            if (GameOptions.hapticsEnabled) {
                view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
            }
            onOutcomeSelected(uiState.dare, true)
        }
    )
}
