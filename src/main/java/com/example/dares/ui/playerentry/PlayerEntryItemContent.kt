package com.example.dares.ui.playerentry

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

internal class PlayerEntryItemContent(private val neonPink: Color) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Fades in from fully transparent over 1000 ms.
        val fadeInTransition = fadeIn(animationSpec = tween(1000), initialAlpha = 0f)
        // Starts 40 px above its final place whatever the content height; remember keeps one
        // offset lambda across recompositions.
        val slideDownTransition = slideInVertically(initialOffsetY = remember {
            { it: Int -> -40 }
        })
        AnimatedVisibility(
            visible = true,
            enter = fadeInTransition + slideDownTransition,
            content = {
                PlayerEntryVisibleContent(neonPink).invoke(this)
            }
        )
    }
}
