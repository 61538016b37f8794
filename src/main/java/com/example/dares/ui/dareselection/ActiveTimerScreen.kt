/*
 * Shows one dare with a countdown that begins only after START is tapped. A coroutine then lowers
 * the remaining seconds once per second, with an optional tone and tick vibration each step, and
 * calls onTimerFinished after a final tone and long vibration at zero. The remaining-seconds state
 * feeds both the mm:ss text and AnalogueCountdownTimer, which turns it into an animated ring.
 * GameOptions flags are read at each tick, tap and recomposition, so they control sound, haptics
 * and the skip label while the timer runs.
 */
package com.example.dares.ui.dareselection

import android.media.AudioManager
import android.media.ToneGenerator
import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.dares.game.GeneratedDare
import com.example.dares.ui.splash.GameOptions
import kotlinx.coroutines.delay

@Composable
fun ActiveTimerScreen(dare: GeneratedDare, onTimerFinished: () -> Unit, onSkip: () -> Unit) {
    // Starts at the dare's full duration and is remembered without keys, so each per-second
    // recomposition keeps the current count.
    val timeLeft = remember { mutableStateOf(dare.durationInSeconds) }
    // Set to true by START and never set back to false here, so the countdown effect starts at
    // most once per composition.
    val isTimerRunning = remember { mutableStateOf(false) }

    // The host view is kept because performHapticFeedback is called on a View.
    val haptic = LocalView.current

    // Keyed on the running flag, so flipping it to true relaunches this block. Leaving composition
    // cancels the coroutine: delay then throws cancellation and the finally block still runs.
    LaunchedEffect(isTimerRunning.value) {
        if (isTimerRunning.value) {
            // One generator is created per run and reused for every tick instead of one per
            // second.
            val toneGenerator = ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME)
            try {
                // Each pass waits before it decrements, so a 30-second dare gives 30 ticks and the
                // first tick comes one second after START. A duration of 0 skips the loop
                // entirely.
                while (timeLeft.value > 0) {
                    delay(1000L) // 1 second interval
                    timeLeft.value--

                    // Only play when sounds are enabled
                    if (GameOptions.soundsEnabled) {
                        // The 150 ms pip is shorter than the one-second interval, so ticks never
                        // overlap.
                        toneGenerator.startTone(ToneGenerator.TONE_CDMA_PIP, 150)
                    }

                    if (GameOptions.hapticsEnabled) {
                        haptic.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                    }
                }
                // Only a count that reached exactly zero finishes. A negative starting duration
                // skips the loop and also fails this check, so onTimerFinished is not called.
                if (timeLeft.value == 0) {

                    // Only play when sounds are enabled
                    if (GameOptions.soundsEnabled) {
                        toneGenerator.startTone(ToneGenerator.TONE_PROP_PROMPT, 400)
                    }

                    if (GameOptions.hapticsEnabled) {
                        haptic.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                    }
                    // Runs inside the coroutine, after the final feedback has been started, once
                    // per run.
                    onTimerFinished()
                }
            } finally {
                // Frees the generator on both normal completion and cancellation, for example when
                // onSkip leads away from this screen.
                toneGenerator.release()
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0A001A))
            .padding(horizontal = 24.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = dare.text,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            color = Color.White,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 150.dp)
        )
        // weight(1f) gives the ring all height left between the dare text and the button, so
        // SpaceBetween keeps the button at the bottom.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            AnalogueCountdownTimer(
                timeLeft = timeLeft.value,
                totalSeconds = dare.durationInSeconds
            )
            // Drawn after the ring in the same centred Box, so the digital readout sits over the
            // ring.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // Example: 125 seconds gives 2 and 5, shown as "02:05". At 100 minutes or more the
                // minutes field simply grows past two digits.
                val minutes = timeLeft.value / 60
                val seconds = timeLeft.value % 60
                Text(
                    text = "%02d:%02d".format(minutes, seconds),
                    color = Color.White,
                    fontSize = 64.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Monospace
                )
                Text(
                    "Time Remaining",
                    color = Color.White.copy(alpha = 0.7f),
                    fontSize = 16.sp
                )
            }
        }

        // Only one of START and skip is ever shown. Once the flag flips, the skip button replaces
        // START.
        if (!isTimerRunning.value) {
            Button(
                onClick = {
                    if (GameOptions.hapticsEnabled) {
                        haptic.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                    }
                    isTimerRunning.value = true
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF00C853))
            ) {
                Text("START", fontSize = 20.sp, fontWeight = FontWeight.Bold)
            }
        } else {
            // Chosen on each recomposition, so a changed option shows at the next tick.
            val skipButtonText = if (GameOptions.drinkOnSkipEnabled) {
                "SKIP AND TAKE A DRINK"
            } else {
                "SKIP"
            }
            Button(
                onClick = {
                    if (GameOptions.hapticsEnabled) {
                        haptic.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                    }
                    onSkip()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF222222))
            ) {
                Text(
                    skipButtonText,
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/**
 * A custom Composable that draws a modern analogue countdown timer with a
 * dual-arc design. A static track is drawn first, followed by a smoothly
 * animating foreground arc that represents progress.
 *
 * @param timeLeft Current seconds remaining on the timer.
 * @param totalSeconds The total duration of the timer for calculating progress.
 * @param modifier Optional modifier for the timer container.
 */
@Composable
fun AnalogueCountdownTimer(
    timeLeft: Int,
    totalSeconds: Int,
    modifier: Modifier = Modifier,
) {
    // Smoothly animate the remaining fraction of time over one second per change.
    val progress by animateFloatAsState(
        targetValue = timeLeft.toFloat() / totalSeconds.toFloat().coerceAtLeast(1f),
        animationSpec = tween(durationMillis = 1000),
        label = "progress_animation"
    )

    val trackColor = Color(0xFF2A003A)

    // Gradient for the progress arc.
    val timerGradient = Brush.sweepGradient(
        colors = listOf(
            Color(0xFFFF00FF),
            Color(0xFF8F00FF),
            Color(0xFFFF00FF)
        )
    )

    // The ring size is fixed at 280dp whatever modifier is passed. The Canvas fills it, so each
    // arc is drawn on the Box's bounds with the stroke centred on that edge.
    Box(
        modifier = modifier.size(280.dp),
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Converted with the current density, so the stroke is 24dp thick on any screen.
            val arcThickness = 24.dp.toPx()

            // 1. Draw the static, full circle background track (the empty part of the timer).
            drawArc(
                color = trackColor,
                startAngle = -90f,
                sweepAngle = 360f,
                useCenter = false,
                style = Stroke(width = arcThickness, cap = StrokeCap.Round)
            )

            // 2. Draw the animating progress arc on top. Its sweep angle is the current
            //    animated progress multiplied by the total angle (360 degrees).
            val sweepAngle = progress * 360f
            // Starts at -90° (12 o'clock) and sweeps clockwise. Example: 15 of 60 seconds left
            // gives progress 0.25 and a 90° arc ending at 3 o'clock. A total of 0 is divided as 1,
            // so the ring does not divide by zero.
            drawArc(
                brush = timerGradient,
                startAngle = -90f,
                sweepAngle = sweepAngle,
                useCenter = false,
                style = Stroke(width = arcThickness, cap = StrokeCap.Round)
            )
        }
    }
}
