/*
 * Draws tally marks as white vertical lines spaced a third of the canvas width apart, one per
 * count, except that a count of 5 draws four verticals crossed by one diagonal.
 */
package com.example.dares.ui.dareselection.components

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

/**
 * A composable that displays a group of tally marks.
 * @param modifier Modifier for this composable.
 * @param count The number of tally marks to display.
 */
@Composable
fun TallyMarkGroup(
    modifier: Modifier = Modifier,
    count: Int
) {
    Canvas(modifier = modifier) {
        val strokeWidth = 5f
        val color = Color.White
        val canvasWidth = this.size.width
        val canvasHeight = this.size.height
        val lineSpacing = canvasWidth / 3f

        // Four verticals land at x = 0, w/3, 2w/3 and w, so a 90px-wide canvas puts them at 0, 30,
        // 60 and 90; a count of zero or less draws nothing.
        val numLinesToDraw = if (count == 5) 4 else count

        for (i in 0 until numLinesToDraw) {
            val x = i * lineSpacing
            drawLine(
                color = color,
                start = Offset(x, 0f),
                end = Offset(x, canvasHeight),
                strokeWidth = strokeWidth
            )
        }

        if (count == 5) {
            // The slash runs from the top-left corner to the bottom of the fourth line at x = 3 *
            // lineSpacing, crossing all four verticals.
            drawLine(
                color = color,
                start = Offset(0f, 0f),
                end = Offset(3 * lineSpacing, canvasHeight),
                strokeWidth = strokeWidth
            )
        }
    }
}
