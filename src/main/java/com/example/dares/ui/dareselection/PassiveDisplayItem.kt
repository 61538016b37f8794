package com.example.dares.ui.dareselection

/**
 * A UI model for displaying passive dares.
 * It contains pre-formatted information ready for display.
 */
internal data class PassiveDisplayItem(
    val playersText: String,
    val text: String,
    val endTimeMillis: Long,
    val totalDurationMillis: Long
)
