/*
 * Shows a dimmed, semi-bold label for one player slot.
 */
package com.example.dares.ui.playerentry

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

internal class PlayerLabel(private val index: Int, private val neonPink: Color) {
    @Composable
    operator fun invoke() {
        // `index` is zero-based, so index 0 shows "Player 1".
        Text(
            text = "Player ${index + 1}",
            color = neonPink.copy(alpha = 0.7f),
            fontWeight = FontWeight.SemiBold
        )
    }
}
