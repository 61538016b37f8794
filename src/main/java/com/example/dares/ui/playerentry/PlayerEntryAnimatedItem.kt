/*
 * Shows one player-name row of a lazy list. The row fades and expands in after a delay set by its
 * position, then passes its name, index and the shared name state to PlayerEntryFieldContent.
 */
package com.example.dares.ui.playerentry

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

class PlayerEntryAnimatedItem(
    private val items: List<String>,
    private val neonPink: Color,
    private val playerNames: MutableState<List<String>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // i must be a valid index into items, or this lookup throws.
        val item = items[i]
        // Each row waits i * 100 ms before its 500 ms fade, so rows cascade: index 0 starts at
        // once, and index 3 starts at 300 ms and is fully shown at 800 ms.
        AnimatedVisibility(
            visible = true,
            enter = fadeIn(
                animationSpec = tween(
                    durationMillis = 500,
                    delayMillis = i * 100
                )
            ) + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            PlayerEntryFieldContent(
                neonPink = neonPink,
                name = item,
                index = i,
                playerNames = playerNames
            )
        }
    }
}
