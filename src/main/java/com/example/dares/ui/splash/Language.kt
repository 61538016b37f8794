package com.example.dares.ui.splash

/**
 * The wording of dares and forfeits: UK keeps the British templates, US gets localize's words.
 */
enum class Language(val caption: String) {
    UK("UK"),
    US("US")
}
