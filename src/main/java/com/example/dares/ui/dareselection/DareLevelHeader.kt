/*
 * Renders the top of the dare selection list: a large faded glyph picked from the dare level, the
 * names of the selected players, and a prompt to tap an outcome.
 */
package com.example.dares.ui.dareselection

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LazyItemScope.DareLevelHeader(uiState: DareSelectionUiState) {
    // Only the exact strings "Easy" and "Medium" get their own glyph; any other level, including a
    // different spelling or casing, falls through to the third.
    val levelEmoji = when (uiState.dareLevel) {
        "Easy" -> "\ud83d\ude0a"
        "Medium" -> "\ud83d\ude0f"
        else -> "\ud83d\ude08"
    }
    Text(
        text = levelEmoji,
        color = Color.White.copy(alpha = 0.2f),
        fontSize = 120.sp,
        modifier = Modifier.padding(vertical = 24.dp)
    )

    // Players are joined with " & ", so players A and B show "Selected: A & B", and an empty list
    // shows just "Selected: ".
    Text(
        text = "Selected: ${uiState.dare.players.joinToString(" & ")}",
        color = Color(0xFFFF00FF),
        fontSize = 26.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        modifier = Modifier.padding(bottom = 8.dp)
    )

    Text(
        text = "Click your choice to continue",
        color = Color(0xFFFFAAFF),
        fontSize = 14.sp,
        modifier = Modifier.padding(top = 16.dp, bottom = 12.dp)
    )
}
