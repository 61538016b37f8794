/*
 * Supplies a fixed bold white "Start" text label as a composable slot that any parameter expecting
 * RowScope content can take directly.
 */
package com.example.dares.ui.dareselection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object ActiveTimerScreenSlots {
    /**
     * A val in an object, so the same lambda instance is shared by every use.
     */
    val startLabel: @Composable (RowScope.() -> Unit) = {
                Text("Start", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            }
}
