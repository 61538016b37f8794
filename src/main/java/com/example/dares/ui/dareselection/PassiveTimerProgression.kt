/*
 * Shows timed dares under an "Ongoing Dares:" heading, each with its players, its text and a bar
 * that fills as its time runs out. PassiveDaresDisplay maps the incoming dare states to display
 * items and keeps a clock state that a coroutine refreshes. It drops items whose end time has
 * passed and hands each remaining item, with the shared clock value, to PassiveDareProgressItem.
 * Because every item reads the same clock value, all bars advance together on each tick.
 */
package com.example.dares.ui.dareselection

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

@Composable
fun PassiveDaresDisplay(dares: List<PassiveDareState>) {
    // With no dares nothing is composed, not even the heading, and the ticker below never starts.
    if (dares.isEmpty()) return
    
    // Convert to display items
    val displayItems = remember(dares) {
        // Keyed on the dares list, so the mapping reruns only when a different list is passed in;
        // players are joined with " & ", so two names give "A & B".
        dares.map { dare ->
            PassiveDisplayItem(
                playersText = dare.players.joinToString(" & "),
                text = dare.text,
                endTimeMillis = dare.endTimeMillis,
                totalDurationMillis = dare.totalDurationMillis
            )
        }
    }

    // Use a ticker to refresh progress
    val currentTimeMillis = remember { mutableStateOf(System.currentTimeMillis()) }
    
    // Keyed on Unit, the loop starts once when this composable enters composition and is cancelled
    // when it leaves; each write recomposes the readers, about four times a second.
    LaunchedEffect(Unit) {
        while (true) {
            delay(250)
            currentTimeMillis.value = System.currentTimeMillis()
        }
    }

    // Only dares whose timer has not run out yet
    val ongoingItems = displayItems.filter { currentTimeMillis.value < it.endTimeMillis }
    
    // If every timer has expired, the spacer and heading disappear along with the items.
    if (ongoingItems.isNotEmpty()) {
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = "Ongoing Dares:",
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Column(modifier = Modifier.padding(top = 8.dp)) {
             ongoingItems.forEach { item ->
                 PassiveDareProgressItem(item, currentTimeMillis.value)
             }
        }
    }
}

@Composable
private fun PassiveDareProgressItem(item: PassiveDisplayItem, currentTime: Long) {
    val totalDuration = item.totalDurationMillis
    // Remaining time is clamped at zero, divided by the total duration and taken from one: 15000
    // ms left of 60000 gives 1 - 0.25 = 0.75 of the bar filled.
    val elapsed = (1.0f - (item.endTimeMillis - currentTime).coerceAtLeast(0) / totalDuration.toFloat())
    // A remaining time longer than the total duration gives a negative value, which this clamps to
    // zero so the bar shows empty.
    val targetProgress = elapsed.coerceIn(0f, 1f)
    val isFinished = currentTime >= item.endTimeMillis
    
    // Colors depend on whether the timer has run out
    val barColor = if (isFinished) Color.DarkGray else Color(0xFFFF00FF)
    val bgColor = if (isFinished) Color.Gray.copy(alpha = 0.3f) else Color.White.copy(alpha = 0.3f)
    val textColor = if (isFinished) Color.Gray else Color.White
     
    // Alpha and bar height move toward their targets over an animation rather than jumping when
    // isFinished changes.
    val alpha by animateFloatAsState(
        targetValue = if (isFinished) 0f else 1f,
        label = "fade_alpha"
    )
    
    val heightAnim by animateDpAsState(
         targetValue = if (isFinished) 0.dp else 8.dp, // Shrink bar when finished
         label = "bar_height"
    )
    
    // Layout item
    Column(
        modifier = Modifier
            .padding(vertical = 4.dp)
            .graphicsLayer { this.alpha = alpha }
    ) {
        Text(
            text = "${item.playersText}: ${item.text}",
            color = textColor,
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(4.dp))
        
        // Progress Bar
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(heightAnim) // Animate height to 0 if finished
                .clip(RoundedCornerShape(4.dp))
                .background(bgColor)
        ) {
            // fillMaxWidth takes a fraction here, so the inner bar covers targetProgress of the
            // track's width at full track height.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(targetProgress)
                    .background(barColor)
            )
        }
    }
}
