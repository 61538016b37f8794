package com.example.dares

import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.example.dares.data.dataStore
import com.example.dares.ui.splash.DareDifficulty
import com.example.dares.ui.splash.GameOptions
import com.example.dares.ui.splash.Language
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration

typealias MainRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

/**
 * The app from its start. Effects run on the main looper, as on a device, so code in a
 * composition's coroutine resumes on the main thread after a DataStore write.
 */
@OptIn(ExperimentalTestApi::class)
fun mainRule(): MainRule = createAndroidComposeRule<MainActivity>(Dispatchers.Main)

val store get() = ApplicationProvider.getApplicationContext<Context>().dataStore

fun stored() = runBlocking { store.data.first() }

/** The options as the app starts with them, and an empty store, so that tests share no state. */
fun freshGame() {
    GameOptions.dareDifficulty = DareDifficulty.ALL
    GameOptions.language = Language.UK
    GameOptions.randomDrinkingInterludes = true
    GameOptions.drinkOnSkipEnabled = true
    GameOptions.scoreboardEnabled = true
    GameOptions.hapticsEnabled = true
    GameOptions.soundsEnabled = true
    runBlocking { store.edit { it.clear() } }
}

/** Advances the main looper's clock, which the view model's and the screens' delays run on. */
fun passTime(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Waits while time passes in steps of a tenth of a second. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        passTime(100)
        Thread.sleep(2)
    }
}

fun MainRule.shows(matcher: SemanticsMatcher) = onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

fun MainRule.shows(text: String, substring: Boolean = false) = shows(hasText(text, substring))

fun MainRule.waitForText(text: String, substring: Boolean = false) = waitFor { shows(text, substring) }

fun MainRule.scrollTo(matcher: SemanticsMatcher) = onNode(hasScrollToNodeAction()).performScrollToNode(matcher)

/** From the splash screen through the disclaimer to the player entry screen. */
fun MainRule.openPlayerEntry() {
    onNodeWithText("Start").performClick()
    onNodeWithText("Accept").performClick()
    waitForText("Player 1")
}

/** Types the names into new fields as a user does and saves them; the first round is then dealt. */
fun MainRule.savePlayers(vararg names: String) {
    openPlayerEntry()
    names.forEachIndexed { index, name ->
        if (index > 0) onNodeWithText("+").performClick()
        onNodeWithText("Player ${index + 1}").performTextInput(name)
    }
    onNodeWithText("Save").performClick()
    waitForText("Selected: ", substring = true)
}

/** The text that a card of the dealt round shows under its label ("DARE" or "FORFEIT"). */
fun MainRule.cardText(label: String): String =
    onNodeWithText("$label:\n", substring = true).fetchSemanticsNode().config[SemanticsProperties.Text]
        .joinToString { it.text }.removePrefix("$label:\n")

/** Skips the dealt round with the skip button, as a user does. */
fun MainRule.skipRound() {
    val skipButton = hasText("SKIP", substring = true) and hasClickAction()
    scrollTo(skipButton)
    onNode(skipButton).performClick()
}

/** Waits for the round to be cleared away and a new one dealt after the pause. */
fun MainRule.nextRound() {
    waitFor { !shows("Selected: ", substring = true) }
    waitForText("Selected: ", substring = true)
}

/** Skips rounds until [done] holds for the dealt one; gives the number of skips. */
fun MainRule.skipUntil(done: () -> Boolean): Int {
    repeat(200) { skips ->
        if (done()) return skips
        skipRound()
        nextRound()
    }
    throw AssertionError("the wanted round was not dealt in 200 rounds")
}
