package com.example.dares.ui.dareselection

import com.example.dares.game.DareType
import com.example.dares.game.GeneratedDare

/**
 * What the dare selection screen shows. The first state is loading, with an empty dare and
 * forfeit until the first round is dealt.
 */
data class DareSelectionUiState(
    val isLoading: Boolean = true,
    val showResults: Boolean = false,
    val showInterlude: Boolean = false,
    val dare: GeneratedDare = GeneratedDare("", emptyList(), DareType.NONE),
    val forfeit: GeneratedDare = GeneratedDare("", emptyList(), DareType.NONE),
    val dareLevel: String = "",
    val allPlayers: List<String> = emptyList(),
    val dareTally: Map<String, Int> = emptyMap(),
    val forfeitTally: Map<String, Int> = emptyMap(),
    val skipTally: Map<String, Int> = emptyMap(),
    val passiveDares: List<PassiveDareState> = emptyList(),
    val activeDareForTimer: GeneratedDare? = null
)
