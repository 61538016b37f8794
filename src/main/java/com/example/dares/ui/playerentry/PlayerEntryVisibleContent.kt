/*
 * Stacks the auto-sized title above a hint about the player limit, both centred in a padded
 * column. The title sits in `BoxWithConstraints` so that `PlayerEntryTitleContent` gets the
 * `maxWidth` it uses to fit and to reset its font size.
 */
package com.example.dares.ui.playerentry

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class PlayerEntryVisibleContent(private val neonPink: Color) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        Column(
            modifier = Modifier.padding(vertical = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The box fills the width, so `maxWidth` is the full width left inside the column.
            BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                PlayerEntryTitleContent(neonPink).invoke(this)
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The number 8 shown here matches the cap in `PlayerEntryButtonsContent`, so the two
            // must change together.
            Text(
                text = "Maximum of 8 players",
                color = neonPink.copy(alpha = 0.6f),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.Cursive,
                textAlign = TextAlign.Center
            )
        }
    }
}
