package com.example.dares.ui.dareselection

import java.util.UUID

/**
 * Represents a passive dare that is currently active.
 * It tracks its own state, including when it ends and if it has finished.
 *
 * @property id A unique identifier for this specific instance of the dare.
 * @property players The list of player names who are subject to this dare.
 * @property text The descriptive text of the dare.
 * @property endTimeMillis The timestamp (in milliseconds) when this dare should end.
 * @property totalDurationMillis The total duration of the dare in milliseconds.
 * @property isFinished A flag indicating if this dare has reached its end time.
 */
data class PassiveDareState(
    val id: UUID = UUID.randomUUID(), // Unique ID for each active instance
    val players: List<String>,
    val text: String,
    val endTimeMillis: Long,
    val totalDurationMillis: Long,
    val isFinished: Boolean = false
)
