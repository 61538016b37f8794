/*
 * Runs the real app from its first screen and checks the game screen end to end. It covers dealing
 * rounds for saved players, scoring plain, passive and timed outcomes, counting skips, drinking
 * interludes, the options screen and the way back to the menu. Each test starts from freshGame at
 * the easy level with interludes off unless it turns them on, then saves players through the entry
 * screen. Rounds are dealt at random, so tests skip until the wanted kind of card comes up,
 * counting every skip.
 */
package com.example.dares

import android.view.HapticFeedbackConstants
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.dares.data.DARE_TALLY_KEY
import com.example.dares.data.FORFEIT_TALLY_KEY
import com.example.dares.game.DareItem
import com.example.dares.game.DareType
import com.example.dares.game.onePlayerDares
import com.example.dares.game.onePlayerForfeits
import com.example.dares.game.twoPlayerDares
import com.example.dares.ui.splash.DareDifficulty
import com.example.dares.ui.splash.GameOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToneGenerator

@RunWith(AndroidJUnit4::class)
class DareSelectionTest {
    @get:Rule
    val rule = mainRule()

    /**
     * Every skip made through skip(), dealUntil or the timer's skip button adds to this, so it can
     * be compared with the scoreboard's skip row.
     */
    private var skips = 0

    @Before
    fun setUp() {
        freshGame()
        // The easy level lets dealt cards be looked up in the Easy tables, and having no
        // interludes keeps one from breaking a skip loop. A test that needs other settings sets
        // them before saving players.
        GameOptions.dareDifficulty = DareDifficulty.EASY
        GameOptions.randomDrinkingInterludes = false
    }

    /**
     * Finds the Easy item whose template, filled with the one player's name, equals the card text.
     * first throws if none matches, which fails the test.
     */
    private fun item(text: String, table: Map<String, List<DareItem>>) =
        table.getValue("Easy").first { String.format(it.template, "Ann") == text }

    private fun skip() {
        rule.skipRound()
        skips++
    }

    /** Skips rounds until the dealt DARE (or FORFEIT) is of the wanted type. */
    private fun dealUntil(label: String, type: DareType): DareItem {
        val table = if (label == "DARE") onePlayerDares else onePlayerForfeits
        // skipUntil returns how many rounds it skipped, and that number is added to keep the skip
        // count right.
        skips += rule.skipUntil { item(rule.cardText(label), table).type == type }
        return item(rule.cardText(label), table)
    }

    private fun tally(kind: String, count: Int) = hasContentDescription("Ann, $kind: $count")

    @Test
    fun dealsARoundForTheSavedPlayersAtTheChosenLevel() {
        GameOptions.dareDifficulty = DareDifficulty.HARD
        rule.savePlayers("Ann", "Bo")
        val players = rule.onNodeWithText("Selected: ", substring = true).fetchSemanticsNode()
            .config[SemanticsProperties.Text].single().text.removePrefix("Selected: ")
        // The selected line shows one name, or two joined by " & " in either order, so every
        // possibility is listed.
        assertTrue(players in setOf("Ann", "Bo", "Ann & Bo", "Bo & Ann"))
        rule.onNodeWithText("\ud83d\ude08").assertExists()
        val names = players.split(" & ")
        // Two selected names mean a two-player dare, so its template is filled with both names. A
        // single name is looked up in the one-player table.
        val level = if (names.size == 2) twoPlayerDares else onePlayerDares
        assertTrue(level.getValue("Hard").any { String.format(it.template, *names.toTypedArray()) == rule.cardText("DARE") })
        // The forfeit is only checked to mention every selected player; it is not matched against
        // a table.
        assertTrue(names.all { it in rule.cardText("FORFEIT") })
    }

    @Test
    fun aPlainOutcomeIsTalliedAndStoredAndANewRoundIsDealt() {
        rule.savePlayers("Ann")
        // A plain forfeit is wanted because choosing it scores at once and deals a new round. The
        // stored set then holds one "name:count" entry.
        dealUntil("FORFEIT", DareType.NONE)
        rule.onNodeWithText("FORFEIT:\n", substring = true).performClick()
        rule.nextRound()
        assertEquals(setOf("Ann:1"), stored()[FORFEIT_TALLY_KEY])
        rule.scrollTo(tally("Forfeits", 1))
    }

    @Test
    fun aPassiveDareRunsUnderOngoingDaresUntilItsTimeIsUp() {
        rule.savePlayers("Ann")
        val dare = dealUntil("DARE", DareType.PASSIVE)
        rule.onNodeWithText("DARE:\n", substring = true).performClick()
        rule.nextRound()
        assertEquals(setOf("Ann:1"), stored()[DARE_TALLY_KEY])
        rule.scrollTo(hasText("Ongoing Dares:"))
        rule.onNodeWithText("Ann: ${dare.passiveTemplate}").assertExists()

        // Once the dare's duration has passed on the looper clock, the section does not vanish at
        // once. waitFor keeps advancing the clock until the finished dare is removed.
        passTime(dare.durationInSeconds * 1000L)
        waitFor { !rule.shows("Ongoing Dares:") }
    }

    @Test
    fun aTimedDareCountsDownWithTonesAndHapticsThenScores() {
        rule.savePlayers("Ann")
        val dare = dealUntil("DARE", DareType.ACTIVE)
        rule.onNodeWithText("DARE:\n", substring = true).performClick()
        rule.waitForText("START")
        rule.onNodeWithText(String.format(dare.template, "Ann")).assertExists()
        // The timer shows minutes and seconds as two digits each. For a 90 second dare, 90 / 60 =
        // 1 and 90 % 60 = 30 give 01:30.
        val full = "%02d:%02d".format(dare.durationInSeconds / 60, dare.durationInSeconds % 60)
        rule.onNodeWithText(full).assertExists()

        rule.onNodeWithText("START").performClick()
        rule.waitForIdle()
        // One second after START, the full time must be gone and the button hidden, which shows
        // the countdown has begun.
        passTime(1000)
        rule.onNodeWithText(full).assertDoesNotExist()
        rule.onNodeWithText("START").assertDoesNotExist()
        passTime(dare.durationInSeconds * 1000L)
        rule.nextRound()

        // Robolectric records each tone played. The test expects one tone of type 44 for every
        // second of the dare and a tone of type 27 last.
        val tones = ShadowToneGenerator.getPlayedTones().map { it.type() }
        assertEquals(dare.durationInSeconds, tones.count { it == 44 })
        assertEquals(27, tones.last())
        // Takes the first child of the activity's content view's first child as the Compose view;
        // its last haptic feedback must be a long press.
        val composeView = (rule.activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0)
        assertEquals(HapticFeedbackConstants.LONG_PRESS, shadowOf(composeView).lastHapticFeedbackPerformed())
        assertEquals(setOf("Ann:1"), stored()[DARE_TALLY_KEY])
    }

    @Test
    fun skipsAreCountedInMemoryOnTheRoundAndOnTheTimer() {
        rule.savePlayers("Ann")
        rule.scrollTo(hasText("SKIP AND TAKE A DRINK"))
        skip()
        rule.nextRound()
        rule.scrollTo(tally("Skips", 1))

        // With drink-on-skip off, the skip button reads plain SKIP.
        GameOptions.drinkOnSkipEnabled = false
        rule.scrollTo(hasText("SKIP"))
        dealUntil("DARE", DareType.ACTIVE)
        rule.onNodeWithText("DARE:\n", substring = true).performClick()
        rule.waitForText("START")
        rule.onNodeWithText("START").performClick()
        rule.onNodeWithText("SKIP").performClick()
        skips++
        rule.nextRound()
        rule.scrollTo(tally("Skips", skips))
        // Skipping a running timer counts as a skip but never scores the dare, so the stored dare
        // tally is an empty set.
        assertEquals(emptySet<String>(), stored()[DARE_TALLY_KEY])
    }

    @Test
    fun aDrinkingInterludeComesWithinTenRoundsAndContinueDealsARound() {
        GameOptions.randomDrinkingInterludes = true
        rule.savePlayers("Ann")
        // Skips up to ten rounds unless CONTINUE is already showing. After each skip it waits for
        // either the interlude or a dealt round, since either may come next.
        repeat(10) {
            if (!rule.shows("CONTINUE")) {
                skip()
                waitFor { rule.shows("CONTINUE") || rule.shows("Selected: ", substring = true) }
            }
        }
        rule.onNodeWithText("CONTINUE").performClick()
        rule.nextRound()
    }

    @Test
    fun theSettingsIconOpensOptionsWhereTheScoreboardIsHidden() {
        rule.savePlayers("Ann")
        rule.scrollTo(tally("Dares", 0))
        rule.onNodeWithText("Scoreboard").assertExists()

        rule.onNodeWithContentDescription("Options").performClick()
        rule.waitForText("Show Scoreboard")
        // Relies on order: the third toggleable control on the options screen is taken to be the
        // scoreboard switch.
        rule.onAllNodes(isToggleable())[2].performClick()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.waitForText("Selected: Ann")
        rule.onNodeWithText("Scoreboard").assertDoesNotExist()
        rule.onNode(tally("Dares", 0)).assertDoesNotExist()
    }

    @Test
    fun backToMenuReturnsToTheSplashScreen() {
        rule.savePlayers("Ann")
        rule.scrollTo(hasText("Back to Menu"))
        rule.onNodeWithText("Back to Menu").performClick()
        // The splash screen's title text confirms that the pop returned to splash.
        rule.waitForText("Example Studio Presents:")
    }
}
