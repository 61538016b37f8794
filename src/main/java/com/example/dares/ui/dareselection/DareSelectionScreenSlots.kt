/*
 * Holds the fixed composable pieces of the dare selection screen as shared lambda values. Each is
 * typed to the scope its slot expects, so it can be passed straight in as slot content: RowScope
 * for the two labels, LazyItemScope for the spacer and no receiver for the icon.
 */
package com.example.dares.ui.dareselection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal object DareSelectionScreenSlots {
    val continueLabel: @Composable (RowScope.() -> Unit) = {
                Text("CONTINUE", modifier = Modifier.padding(vertical = 8.dp), fontWeight = FontWeight.Bold)
            }

    /**
     * Can only be emitted inside a lazy list item, since it needs LazyItemScope; it adds a 16 dp
     * vertical gap between sections.
     */
    val sectionSpacer: @Composable (LazyItemScope.() -> Unit) = {
                Spacer(Modifier.height(16.dp))
            }

    /**
     * Tinted white at 70% opacity; "Options" is the text accessibility services read for this
     * otherwise wordless 28 dp icon.
     */
    val optionsIcon: @Composable () -> Unit = {
                Icon(
                    imageVector = Icons.Default.Settings,
                    contentDescription = "Options",
                    modifier = Modifier.size(28.dp),
                    tint = Color.White.copy(alpha = 0.7f)
                )
            }

    /**
     * Plain white text with no padding or weight, unlike the bold continue label above.
     */
    val backToMenuLabel: @Composable (RowScope.() -> Unit) = {
                Text("Back to Menu", color = Color.White)
            }
}
