/*
 * Tests DareSelectionViewModel directly against the real DataStore, without the UI, along with the
 * tally helpers and the dare generator. Each model is built on the test application after the
 * wanted players are written to the store, and initialize is called as the screen calls it. Rounds
 * arrive asynchronously, so tests wait on the state's current value with waitFor, and passTime
 * moves the looper clock for timed behaviour.
 */
package com.example.dares

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.dares.data.DARE_TALLY_KEY
import com.example.dares.data.FORFEIT_TALLY_KEY
import com.example.dares.data.PLAYER_NAMES_KEY
import com.example.dares.data.mapToTallySet
import com.example.dares.data.parseTally
import com.example.dares.game.DareType
import com.example.dares.game.GeneratedDare
import com.example.dares.game.generateDare
import com.example.dares.game.generateForfeit
import com.example.dares.ui.dareselection.DareSelectionViewModel
import com.example.dares.ui.splash.DareDifficulty
import com.example.dares.ui.splash.GameOptions
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The rules that the jobs rest on: the view model as the dare screen drives it, the tallies, the generator. */
@RunWith(AndroidJUnit4::class)
class GameRulesTest {
    @Before
    fun setUp() {
        freshGame()
        GameOptions.randomDrinkingInterludes = false
    }

    private fun viewModel(vararg players: String): DareSelectionViewModel {
        // Players are written before the model is built so that initialize finds them. With no
        // players, nothing is written.
        if (players.isNotEmpty()) runBlocking { store.edit { it[PLAYER_NAMES_KEY] = players.toSet() } }
        return DareSelectionViewModel(ApplicationProvider.getApplicationContext<Application>()).apply { initialize() }
    }

    private val DareSelectionViewModel.state get() = uiState.value

    private fun DareSelectionViewModel.awaitRound() = waitFor { state.showResults || state.showInterlude }

    @Test
    fun talliesStoredByAnEarlierGameShowInANewViewModel() {
        runBlocking {
            store.edit {
                // mapToTallySet writes the same "name:count" entries the game stores, so this
                // stands for tallies saved by an earlier game.
                it[DARE_TALLY_KEY] = mapToTallySet(mapOf("Ann" to 2))
                it[FORFEIT_TALLY_KEY] = mapToTallySet(mapOf("Ann" to 1, "Bo" to 3))
            }
        }
        val game = viewModel("Ann", "Bo")
        game.awaitRound()
        assertEquals(mapOf("Ann" to 2), game.state.dareTally)
        assertEquals(mapOf("Ann" to 1, "Bo" to 3), game.state.forfeitTally)
    }

    @Test
    fun tallyEntriesSplitAtTheFirstColonAndDropWhatHasNoName() {
        // Each entry is split at its first colon. A count that is not a number gives 0, as "a:b:3"
        // gives a to 0. Entries with no colon or an empty name are dropped, null gives an empty
        // map, and mapToTallySet round-trips through parseTally.
        assertEquals(mapOf("Sam" to 2, "a" to 0), parseTally(setOf("Sam:2", "a:b:3", "bad", ":4")))
        assertEquals(emptyMap<String, Int>(), parseTally(null))
        assertEquals(mapOf("Sam" to 2), parseTally(mapToTallySet(mapOf("Sam" to 2))))
    }

    @Test
    fun withNoSavedPlayersTheRoundStaysLoading() {
        runBlocking { store.edit { it[DARE_TALLY_KEY] = setOf("Ann:1") } }
        val game = viewModel()
        // Once the stored tally has loaded, initialize has read the store. Three seconds later the
        // state is still loading with no results, since there are no players to deal to.
        waitFor { game.state.dareTally.isNotEmpty() }
        passTime(3_000)
        assertTrue(game.state.isLoading)
        assertFalse(game.state.showResults)
    }

    @Test
    fun theDifficultyOptionGivesTheLevelAndMixedStartsEasy() {
        GameOptions.dareDifficulty = DareDifficulty.ALL
        val game = viewModel("Ann", "Bo", "Cy")
        repeat(3) {
            game.awaitRound()
            // With the Mixed option, each of the first three rounds is at Easy.
            assertEquals("Easy", game.state.dareLevel)
            game.handleSkip(game.state.dare.players)
        }
        for ((difficulty, level) in listOf(DareDifficulty.MEDIUM to "Medium", DareDifficulty.HARD to "Hard")) {
            game.awaitRound()
            // The option is changed before the skip, so the round dealt next uses the new level.
            GameOptions.dareDifficulty = difficulty
            game.handleSkip(game.state.dare.players)
            game.awaitRound()
            assertEquals(level, game.state.dareLevel)
        }
    }

    @Test
    fun interludesComeAfterTwoToTenRoundsOnlyWhenOnAndARetryPassesThem() {
        val game = viewModel("Ann")
        game.awaitRound()
        // With interludes off, eleven skips in a row never bring one.
        repeat(11) {
            game.handleSkip(listOf("Ann"))
            game.awaitRound()
            assertFalse(game.state.showInterlude)
        }

        GameOptions.randomDrinkingInterludes = true
        val fresh = viewModel("Ann")
        fresh.awaitRound()
        var rounds = 0
        while (!fresh.state.showInterlude) {
            fresh.handleSkip(listOf("Ann"))
            rounds++
            fresh.awaitRound()
        }
        // With interludes on and a fresh model, the first interlude comes after between two and
        // ten skips.
        assertTrue(rounds in 2..10)
        fresh.generateNewRound(isRetry = true)
        waitFor { fresh.state.showResults }
        assertFalse(fresh.state.showInterlude)
    }

    @Test
    fun aPassiveDareIsScoredAtOnceThenFinishesAndGoesAfterItsGracePeriod() {
        val game = viewModel("Ann")
        game.awaitRound()
        // A passive outcome is scored and stored at once. Its list entry shows the text "Complete
        // the task", not the dare's own text.
        game.handleOutcomeSelection(GeneratedDare("Ann, sit", listOf("Ann"), DareType.PASSIVE, 30), isDare = true)
        waitFor { game.state.passiveDares.isNotEmpty() }
        val passive = game.state.passiveDares.single()
        assertEquals("Complete the task", passive.text)
        assertFalse(passive.isFinished)
        assertEquals(setOf("Ann:1"), stored()[DARE_TALLY_KEY])

        // After 31 s, past the 30 s duration, the entry is marked finished but stays in the list;
        // 15 s later it has been removed.
        passTime(31_000)
        assertTrue(game.state.passiveDares.single().isFinished)
        passTime(15_000)
        assertEquals(emptyList<Any>(), game.state.passiveDares)
    }

    @Test
    fun anActiveDareScoresOnlyWhenItsTimerEndsAndSkipsAreNotStored() {
        val game = viewModel("Ann")
        game.awaitRound()
        val active = GeneratedDare("Ann, hold", listOf("Ann"), DareType.ACTIVE, 30)
        // An active outcome only sets the timer dare and leaves the tallies alone. onTimerFinished
        // then scores it, stores it and clears the timer.
        game.handleOutcomeSelection(active, isDare = true)
        assertEquals(active, game.state.activeDareForTimer)
        assertEquals(emptyMap<String, Int>(), game.state.dareTally)

        game.onTimerFinished()
        waitFor { game.state.dareTally.isNotEmpty() }
        assertNull(game.state.activeDareForTimer)
        assertEquals(setOf("Ann:1"), stored()[DARE_TALLY_KEY])

        // A skip goes only into the in-memory skipTally; the stored dare tally stays as it was.
        game.handleSkip(listOf("Ann"))
        assertEquals(mapOf("Ann" to 1), game.state.skipTally)
        assertEquals(setOf("Ann:1"), stored()[DARE_TALLY_KEY])
    }

    @Test
    fun theGeneratorFillsBothNamesOfAPairAndRefusesUnknownLevels() {
        val pair = generateDare(listOf("Ann", "Bo"), "Medium", twoPlayers = true)
        assertTrue("Ann" in pair.text && "Bo" in pair.text)
        assertEquals(listOf("Ann", "Bo"), pair.players)
        // Levels are looked up by their exact capitalised name: "easy" finds no table, and the
        // generator throws NullPointerException.
        assertThrows(NullPointerException::class.java) { generateForfeit(listOf("Ann"), "easy", twoPlayers = false) }
    }
}
