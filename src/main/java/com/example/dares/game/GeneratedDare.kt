/*
 * Holds a produced dare: final text, player list, kind, duration and optional passive template.
 */
package com.example.dares.game

data class GeneratedDare(
    val text: String,
    val players: List<String>,
    val type: DareType,
    val durationInSeconds: Int = 0,
    val passiveTemplate: String? = null
)
