/*
 * Shows the forfeit as a tappable card; a tap gives haptic feedback when enabled and then reports
 * the forfeit to the caller with a false flag.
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
fun LazyItemScope.ForfeitCard(
    uiState: DareSelectionUiState,
    view: View,
    onOutcomeSelected: (GeneratedDare, Boolean) -> Unit
) {
    DareCard(
        text = "FORFEIT:\n${uiState.forfeit.text}",
        color = Color(0xFF550044),
        onClick = {
            if (GameOptions.hapticsEnabled) {
                // The haptics setting is read inside the click lambda, so each tap uses its value
                // at that moment.
                view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
            }
            onOutcomeSelected(uiState.forfeit, false)
        }
    )
}
