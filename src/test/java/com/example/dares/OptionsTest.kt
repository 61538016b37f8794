/*
 * Drives the options screen and checks that each choice is written to the shared GameOptions
 * object. setUp runs before every test and leaves it on that screen, waiting until the Dare
 * Difficulty heading appears. The first test picks a difficulty and a language, turns five
 * switches off, checks whether tones were played, and goes back. The second test carries Easy
 * difficulty and US wording through to a dealt forfeit card.
 */
package com.example.dares

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.dares.ui.splash.DareDifficulty
import com.example.dares.ui.splash.GameOptions
import com.example.dares.ui.splash.Language
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToneGenerator

@RunWith(AndroidJUnit4::class)
class OptionsTest {
    @get:Rule
    val rule = mainRule()

    @Before
    fun setUp() {
        freshGame()
        rule.onNodeWithText("Options").performClick()
        rule.waitForText("Dare Difficulty")
    }

    @Test
    fun choicesAreKeptSwitchesFlipSoundsPreviewAndBackReturns() {
        rule.onNodeWithText("Hard").performClick()
        assertEquals(DareDifficulty.HARD, GameOptions.dareDifficulty)
        rule.onNodeWithText("US").performClick()
        assertEquals(Language.US, GameOptions.language)

        val switches = rule.onAllNodes(isToggleable())
        // Each of the first five toggleable nodes must start on and turn off after a single click.
        // The assertFalse below then expects all five GameOptions flags to be false.
        repeat(5) { switches[it].assertIsOn().performClick().assertIsOff() }
        assertFalse(
            GameOptions.randomDrinkingInterludes || GameOptions.drinkOnSkipEnabled || GameOptions.scoreboardEnabled ||
                GameOptions.hapticsEnabled || GameOptions.soundsEnabled
        )
        // Robolectric's ToneGenerator shadow records every played tone. No tone was played while
        // the switches were turned off, so the list is empty.
        assertEquals(emptyList<Int>(), ShadowToneGenerator.getPlayedTones().map { it.type() })
        // The switch at index 4 is the fifth one. Turning it back on plays exactly one tone, of
        // type 44.
        switches[4].performClick().assertIsOn()
        assertEquals(listOf(44), ShadowToneGenerator.getPlayedTones().map { it.type() })

        rule.onNodeWithContentDescription("Back").performClick()
        rule.waitForText("Example Studio Presents:")
    }

    @Test
    fun usWordingReachesTheDealtRound() {
        rule.onNodeWithText("Easy").performClick()
        rule.onNodeWithText("US").performClick()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.waitForText("Example Studio Presents:")
        // This flag is set directly on GameOptions, not through its switch, before any players are
        // saved.
        GameOptions.randomDrinkingInterludes = false
        rule.savePlayers("Ann")

        // Easy forfeits hold one that says "crisp"; deal until it comes up in US wording.
        rule.skipUntil { rule.cardText("FORFEIT") == "Ann, eat a potato chip with no hands." }
    }
}
