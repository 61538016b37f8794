/*
 * Draws the one-line glowing title and shrinks its font until it fits the available width. The
 * font size and the visibility flag are keyed on `maxWidth`, so any width change starts over at 48
 * sp with the title hidden. Each layout that overflows scales the size down, which recomposes and
 * lays the text out again, and the title shows only once a pass fits.
 */
package com.example.dares.ui.playerentry

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

internal class PlayerEntryTitleContent(private val neonPink: Color) {
    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope) {
        // A zero offset with a blur gives an even glow around the glyphs instead of a cast shadow.
        val shadow = Shadow(
            color = neonPink,
            offset = Offset(0f, 0f),
            blurRadius = 16f
        )
        var fontSize by remember(boxScope.maxWidth) {
            mutableStateOf(48.sp)
        }
        var isReadyToShow by remember(boxScope.maxWidth) {
            mutableStateOf(false)
        }

        val titleModifier = Modifier
            .fillMaxWidth()
            .graphicsLayer(alpha = if (isReadyToShow) 1f else 0f)
        // This 1.3 sp size is always replaced by `fontSize` in the copy below.
        val baseStyle = TextStyle(
            color = neonPink,
            fontSize = 1.3.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Italic,
            fontFamily = FontFamily.Cursive,
            shadow = shadow,
            textAlign = TextAlign.Center
        )
        val autoSizedStyle = baseStyle.copy(fontSize = fontSize)
        // Shrinks the title until it fits on one line, then makes it visible
        val handleLayout = { layoutResult: TextLayoutResult ->
            if (layoutResult.didOverflowWidth) {
                // Each overflow cuts the size by 5%, for example 48 to 45.6 to 43.32 sp.
                fontSize *= 0.95f
            } else {
                isReadyToShow = true
            }
        }
        Text(
            text = "So, who's playing?",
            modifier = titleModifier,
            softWrap = false,
            maxLines = 1,
            style = autoSizedStyle,
            onTextLayout = handleLayout
        )
    }
}
