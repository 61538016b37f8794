/*
 * Holds one dare definition: its text template, kind, duration and optional passive template.
 */
package com.example.dares.game

data class DareItem(
    val template: String,
    val type: DareType,
    val durationInSeconds: Int = 0,
    val passiveTemplate: String? = null
)
