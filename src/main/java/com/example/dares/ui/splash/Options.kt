/*
 * Renders the options screen where players pick a dare difficulty and a language, and toggle
 * drinking, scoreboard, haptic and timer-sound settings. Every control reads its current value
 * straight from GameOptions and writes the new value back in its click handler, so the screen
 * keeps no selection state of its own. Each handler first gives haptic feedback when
 * GameOptions.hapticsEnabled is set, then stores the value. One ToneGenerator is created per visit
 * to the screen, used only to preview timer sounds, and released when the screen leaves
 * composition; the back arrow pops the navigation stack.
 */
package com.example.dares.ui.splash

import android.media.AudioManager
import android.media.ToneGenerator
import android.view.HapticFeedbackConstants
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

@Composable
fun OptionsScreen(navController: NavHostController) {
    // The hosting View is captured here because every click handler below triggers haptic feedback
    // through View.performHapticFeedback.
    val view = LocalView.current
    // remember keeps a single ToneGenerator across recompositions instead of building a new native
    // audio object on each one. The constructor can throw when audio setup fails; the catch turns
    // that into null, so the screen still works silently and every later use goes through the safe
    // call.
    val toneGenerator = remember {
        try {
            ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME)
        } catch (_: Exception) {
            null
        }
    }
    // Keyed on Unit, this effect is set up once on entry, and its onDispose runs once when the
    // screen leaves composition, releasing the generator's native audio resources; without it,
    // each visit to the screen would leave a generator unreleased.
    DisposableEffect(Unit) {
        onDispose { toneGenerator?.release() }
    }

    // Vertical gradient painted behind the whole Scaffold.
    val baseGradient = Brush.verticalGradient(colors = listOf(Color(0xFF0A001A), Color(0xFF33004D)))

    // The Scaffold and its top bar both use transparent container colours, so the gradient set on
    // the modifier shows through instead of being covered by the default surface colour.
    Scaffold(
        modifier = Modifier.background(baseGradient),
        containerColor = Color.Transparent,
        topBar = {
            TopAppBar(
                title = { Text("Options", fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    IconButton(onClick = {
                        if (GameOptions.hapticsEnabled) view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                        navController.popBackStack()
                    }) {
                        Icon(Icons.Default.ArrowBack, contentDescription = "Back", tint = Color.White)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(32.dp))

            Text(
                "Dare Difficulty",
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                color = Color.White.copy(alpha = 0.9f)
            )
            Spacer(modifier = Modifier.height(16.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // One button per DareDifficulty entry, so adding an entry adds a button with no
                // other change here. The highlighted button is the entry equal to
                // GameOptions.dareDifficulty, and clicking a button stores its entry there.
                DareDifficulty.entries.forEach { diff ->
                    val isSelected = GameOptions.dareDifficulty == diff
                    val shape = RoundedCornerShape(12.dp)
                    val colors = if (isSelected) {
                        ButtonDefaults.buttonColors(containerColor = Color(0xFFB000FF))
                    } else {
                        ButtonDefaults.outlinedButtonColors(containerColor = Color.Transparent)
                    }
                    // Selected button: filled accent colour and no outline. Unselected:
                    // transparent fill with a 1dp accent outline. Every button keeps the same
                    // shape, and only the chosen one looks filled.
                    val border = if (isSelected) null else BorderStroke(1.dp, Color(0xFFB000FF))

                    // weight(1f) gives each button an equal share of the row. With three entries
                    // and the 8dp gaps, each button is (row width − 16dp) / 3 wide.
                    Button(
                        onClick = {
                            if (GameOptions.hapticsEnabled) view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                            GameOptions.dareDifficulty = diff
                        },
                        modifier = Modifier.weight(1f),
                        shape = shape,
                        colors = colors,
                        border = border,
                        contentPadding = PaddingValues(vertical = 12.dp)
                    ) {
                        Text(diff.caption, color = Color.White, fontSize = 13.sp)
                    }
                }
            }
            Spacer(modifier = Modifier.height(32.dp))

            Text(
                "Language",
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                color = Color.White.copy(alpha = 0.9f)
            )
            Spacer(modifier = Modifier.height(16.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Follows the same pattern as the difficulty row but is bound to
                // GameOptions.language. The colour and border rules are repeated here rather than
                // shared, so styling changes must be made in both rows.
                Language.entries.forEach { lang ->
                    val isSelected = GameOptions.language == lang
                    val shape = RoundedCornerShape(12.dp)
                    val colors = if (isSelected) {
                        ButtonDefaults.buttonColors(containerColor = Color(0xFFB000FF))
                    } else {
                        ButtonDefaults.outlinedButtonColors(containerColor = Color.Transparent)
                    }
                    val border = if (isSelected) null else BorderStroke(1.dp, Color(0xFFB000FF))

                    Button(
                        onClick = {
                            if (GameOptions.hapticsEnabled) view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                            GameOptions.language = lang
                        },
                        modifier = Modifier.weight(1f),
                        shape = shape,
                        colors = colors,
                        border = border,
                        contentPadding = PaddingValues(vertical = 12.dp)
                    ) {
                        Text(lang.caption, color = Color.White, fontSize = 13.sp)
                    }
                }
            }

            Spacer(modifier = Modifier.height(32.dp))

            // One colour set is shared by all five switches: an accent track when on, and a
            // half-transparent gray track when off.
            val switchColors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = Color(0xFFB000FF),
                uncheckedThumbColor = Color.LightGray,
                uncheckedTrackColor = Color.Gray.copy(alpha = 0.5f)
            )

            // Each switch shows the stored GameOptions flag. On toggle, it gives haptic feedback
            // if haptics are enabled and then writes the new value back.
            OptionRow(label = "Random Drinking Interludes") {
                Switch(
                    checked = GameOptions.randomDrinkingInterludes,
                    onCheckedChange = {
                        if (GameOptions.hapticsEnabled) view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                        GameOptions.randomDrinkingInterludes = it
                    },
                    colors = switchColors
                )
            }
            OptionRow(label = "Drink for Every Skip") {
                Switch(
                    checked = GameOptions.drinkOnSkipEnabled,
                    onCheckedChange = {
                        if (GameOptions.hapticsEnabled) view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                        GameOptions.drinkOnSkipEnabled = it
                    },
                    colors = switchColors
                )
            }
            OptionRow(label = "Show Scoreboard") {
                Switch(
                    checked = GameOptions.scoreboardEnabled,
                    onCheckedChange = {
                        if (GameOptions.hapticsEnabled) view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                        GameOptions.scoreboardEnabled = it
                    },
                    colors = switchColors
                )
            }
            OptionRow(label = "Haptic Feedback") {
                // The haptic call here tests the new value it, not GameOptions.hapticsEnabled, and
                // it runs before the flag is stored. Switching haptics on therefore vibrates at
                // once, even though the stored flag was still false.
                Switch(
                    checked = GameOptions.hapticsEnabled,
                    onCheckedChange = {
                        // Allow turning haptics off without a vibration
                        if (it) view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                        GameOptions.hapticsEnabled = it
                    },
                    colors = switchColors
                )
            }

            OptionRow(label = "Timer Sounds") {
                Switch(
                    checked = GameOptions.soundsEnabled,
                    onCheckedChange = {
                        if (GameOptions.hapticsEnabled) view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                        GameOptions.soundsEnabled = it
                        if (it) {
                            // A short preview plays only when sounds are turned on, never when
                            // they are turned off. The second argument is the duration in
                            // milliseconds, here 150. If the generator failed to initialise,
                            // nothing plays, but the setting is still saved.
                            toneGenerator?.startTone(ToneGenerator.TONE_CDMA_PIP, 150)
                        }
                    },
                    colors = switchColors
                )
            }
        }
    }
}

/**
 * Lays out one labelled setting, with the label on the left and the supplied control on the right.
 */
@Composable
private fun OptionRow(label: String, content: @Composable () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the label take all the width the control does not need, so long labels
        // wrap instead of pushing the switch off screen.
        Text(
            label,
            modifier = Modifier.weight(1f),
            fontSize = 18.sp,
            color = Color.White.copy(alpha = 0.9f)
        )
        // The control slot is placed last, so it sits at the row's right edge after the weighted
        // label.
        content()
    }
}
