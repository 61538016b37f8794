/*
 * Runs the round loop of a party dare game and holds its screen state in one StateFlow. initialize
 * loads the saved dare and forfeit tallies from DataStore, starts the first round and starts a
 * one-second ticker that expires passive dares. generateNewRound picks the players and a
 * difficulty, builds a dare and a forfeit, and then reveals them. The player then chooses an
 * outcome: a non-active outcome goes through handleOutcomeSelection, an active one waits for
 * onTimerFinished, and a skip goes through handleSkip. Each of these paths bumps roundCounter and
 * starts the next round.
 */
package com.example.dares.ui.dareselection

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.example.dares.data.DARE_TALLY_KEY
import com.example.dares.data.FORFEIT_TALLY_KEY
import com.example.dares.data.PLAYER_NAMES_KEY
import com.example.dares.data.dataStore
import com.example.dares.data.mapToTallySet
import com.example.dares.data.parseTally
import com.example.dares.game.DareType
import com.example.dares.game.GeneratedDare
import com.example.dares.game.generateDare
import com.example.dares.game.generateForfeit
import com.example.dares.ui.splash.DareDifficulty
import com.example.dares.ui.splash.GameOptions
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.random.Random

class DareSelectionViewModel(application: Application) : AndroidViewModel(application) {

    private val _uiState = MutableStateFlow(DareSelectionUiState())
    val uiState: StateFlow<DareSelectionUiState> = _uiState.asStateFlow()

    /**
     * roundCounter counts finished outcomes, whether chosen, timed or skipped; an interlude shows
     * once it reaches nextInterludeRound. Random.nextInt(2, 11) yields 2 to 10 inclusive.
     */
    private var roundCounter = 0
    private var nextInterludeRound = Random.nextInt(2, 11)
    /**
     * A finished passive dare stays in the list for this long after its end time before it is
     * dropped.
     */
    private val finishedDareGracePeriodMillis = 15000L // 15 seconds

    /**
     * Stops repeated initialize calls from launching a second ticker loop and reloading the
     * tallies.
     */
    private var isInitialized = false

    fun initialize() {
        if (isInitialized) return
        isInitialized = true

        viewModelScope.launch {
            val dataStore = getApplication<Application>().applicationContext.dataStore
            // first() takes a single snapshot of the preferences rather than observing later
            // changes.
            val prefs = dataStore.data.first()
            val loadedDareTally = parseTally(prefs[DARE_TALLY_KEY])
            val loadedForfeitTally = parseTally(prefs[FORFEIT_TALLY_KEY])

            _uiState.update { it.copy(dareTally = loadedDareTally, forfeitTally = loadedForfeitTally) }
            // Called only after the tallies are in state, so the first round starts with loaded
            // counts.
            generateNewRound()
        }

        // Timer for passive dares
        viewModelScope.launch {
            // Runs until viewModelScope is cancelled when the ViewModel is cleared.
            while (true) {
                delay(1000)
                checkPassiveDares()
            }
        }
    }

    /**
     * Example: a dare ending at 10000 ms is marked finished on the first tick at or after 10000
     * and is removed on the first tick at or after 25000.
     */
    private fun checkPassiveDares() {
        val currentTime = System.currentTimeMillis()
        val passiveDares = _uiState.value.passiveDares

        // Step 1: Mark dares that have run their course as finished
        val markedDares = passiveDares.map {
            if (!it.isFinished && it.endTimeMillis <= currentTime) it.copy(isFinished = true) else it
        }

        // Step 2: Drop finished dares that are past their grace period
        val stillDisplayedDares = markedDares.filterNot { state: PassiveDareState ->
            (state.isFinished &&
                    state.endTimeMillis + finishedDareGracePeriodMillis <= currentTime)
        }

        // Step 3: Update the UI state with the final list
        if (stillDisplayedDares != passiveDares) {
            _uiState.update { it.copy(passiveDares = stillDisplayedDares) }
        }
    }

    fun generateNewRound(isRetry: Boolean = false) {
        viewModelScope.launch {
            // Check if it's time for a surprise interlude
            if (!isRetry && GameOptions.randomDrinkingInterludes && roundCounter >= nextInterludeRound && roundCounter > 0) {
                nextInterludeRound = roundCounter + Random.nextInt(2, 11)
                _uiState.update { it.copy(showInterlude = true) }
                return@launch // Stop generating a new round and wait for the interlude to be dismissed
            }

            _uiState.update { it.copy(isLoading = true, showResults = false, showInterlude = false) }

            val dataStore = getApplication<Application>().applicationContext.dataStore
            val prefs: Preferences = dataStore.data.first()
            val allPlayers: List<String> = prefs[PLAYER_NAMES_KEY]?.toList() ?: emptyList()

            // With no saved players, the round stops here with isLoading already true and
            // showResults false.
            if (allPlayers.isEmpty()) {
                return@launch
            }

            // Pairs happen on about 25% of rounds and need at least two players; shuffling before
            // take(2) gives two different list entries.
            val selectedPlayers: List<String> = if (Random.nextDouble() < 0.25 && allPlayers.size >= 2) {
                allPlayers.shuffled().take(2)
            } else {
                listOf(allPlayers.random())
            }

            // Mixed difficulty: easy until every player could have had a round, then 50% easy, 35% medium, 15% hard.
            val difficulty = when (GameOptions.dareDifficulty) {
                DareDifficulty.EASY -> "Easy"
                DareDifficulty.MEDIUM -> "Medium"
                DareDifficulty.HARD -> "Hard"
                DareDifficulty.ALL -> {
                    // With 4 players, rounds 0 to 3 are always Easy and the weighted draw starts
                    // at round 4.
                    if (roundCounter < allPlayers.size) {
                        "Easy"
                    } else {
                        val randomValue = Random.nextDouble()
                        when {
                            // Example: a draw of 0.6 is above 0.50 and not above 0.85, so the
                            // round is Medium.
                            randomValue <= 0.50 -> "Easy"
                            randomValue <= 0.85 -> "Medium" // 0.50 + 0.35
                            else -> "Hard"
                        }
                    }
                }
            }
            // The third argument is true only when two players were picked.
            val activeDare = generateDare(selectedPlayers, difficulty, selectedPlayers.size == 2)
            val forfeit = generateForfeit(selectedPlayers, difficulty, selectedPlayers.size == 2)

            // isLoading stays true during this pause.
            delay(2000) // Pause before revealing the new round

            _uiState.update {
                it.copy(
                    allPlayers = allPlayers,
                    isLoading = false,
                    dareLevel = difficulty,
                    dare = activeDare,
                    forfeit = forfeit,
                    showResults = true
                )
            }
        }
    }

    /**
     * isDare selects the tally to update. Active outcomes only set the timer dare here, and their
     * tally is credited later in onTimerFinished.
     */
    fun handleOutcomeSelection(selectedOutcome: GeneratedDare, isDare: Boolean) {
        if (selectedOutcome.type == DareType.ACTIVE) {
            _uiState.update { it.copy(activeDareForTimer = selectedOutcome) }
        } else {
            viewModelScope.launch {
                val tally = if (isDare) _uiState.value.dareTally else _uiState.value.forfeitTally
                val updatedTally = tally.toMutableMap()
                selectedOutcome.players.forEach { player ->
                    updatedTally[player] = (updatedTally[player] ?: 0) + 1
                }

                val dataStore = getApplication<Application>().applicationContext.dataStore
                // The tally is written to DataStore before the in-memory state is updated below.
                dataStore.edit {
                    if (isDare) it[DARE_TALLY_KEY] = mapToTallySet(updatedTally)
                    else it[FORFEIT_TALLY_KEY] = mapToTallySet(updatedTally)
                }

                roundCounter++

                if (selectedOutcome.type == DareType.PASSIVE) {
                    val durationMillis = selectedOutcome.durationInSeconds * 1000L
                    val newPassiveDare = PassiveDareState(
                        players = selectedOutcome.players, text = selectedOutcome.passiveTemplate ?: "Complete the task",
                        endTimeMillis = System.currentTimeMillis() + durationMillis, totalDurationMillis = durationMillis
                    )
                    _uiState.update { it.copy(passiveDares = it.passiveDares + newPassiveDare) }
                }

                _uiState.update {
                    if(isDare) it.copy(dareTally = updatedTally) else it.copy(forfeitTally = updatedTally)
                }
                generateNewRound()
            }
        }
    }

    fun onTimerFinished() {
        viewModelScope.launch {
            // The !! requires an active dare set earlier by handleOutcomeSelection; calling this
            // without one throws.
            val activeDare = _uiState.value.activeDareForTimer!!
            // A completed timed dare is always added to the dare tally, whichever side it came
            // from.
            val newTally = _uiState.value.dareTally.toMutableMap()
            activeDare.players.forEach { player ->
                newTally[player] = (newTally[player] ?: 0) + 1
            }

            val dataStore = getApplication<Application>().applicationContext.dataStore
            dataStore.edit { it[DARE_TALLY_KEY] = mapToTallySet(newTally) }

            roundCounter++
            _uiState.update { it.copy(dareTally = newTally, activeDareForTimer = null) }
            generateNewRound()
        }
    }

    /**
     * Skip counts are kept only in state and are never written to DataStore. Clearing
     * activeDareForTimer cancels any pending timed dare.
     */
    fun handleSkip(playersToPenalize: List<String>) {
        viewModelScope.launch {
            val skipTally = _uiState.value.skipTally.toMutableMap()
            playersToPenalize.forEach { player ->
                skipTally[player] = (skipTally[player] ?: 0) + 1
            }

            roundCounter++
            _uiState.update { it.copy(skipTally = skipTally, activeDareForTimer = null) }
            generateNewRound()
        }
    }
}
