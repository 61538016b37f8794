/*
 * Bold text for the skip button's content row, padded 8 dp above and below with no side padding,
 * so its width comes from the text alone.
 */
package com.example.dares.ui.dareselection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.SkipButtonLabel(skipButtonText: String) {
    Text(
        text = skipButtonText,
        modifier = Modifier.padding(
            vertical = 8.dp,
            horizontal = 0.dp
        ),
        fontWeight = FontWeight.Bold
    )
}
