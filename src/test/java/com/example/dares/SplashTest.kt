/*
 * Tests the Start and Tip buttons on the first screen. Start opens a disclaimer: Decline closes it
 * and stays on the first screen, while Accept moves on to the player entry screen. Tip starts a
 * view intent, which is read back through Robolectric's shadow of the activity.
 */
package com.example.dares

import android.content.Intent
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SplashTest {
    @get:Rule
    val rule = mainRule()

    @Before
    fun setUp() = freshGame()

    @Test
    fun theDisclaimerDeclinesInPlaceAndAcceptsIntoPlayerEntry() {
        rule.onNodeWithText("Start").performClick()
        // After Decline, the Accept button is gone and the first screen's heading is still shown.
        rule.onNodeWithText("Decline").performClick()
        rule.onNodeWithText("Accept").assertDoesNotExist()
        rule.onNodeWithText("Example Studio Presents:").assertExists()

        rule.onNodeWithText("Start").performClick()
        rule.onNodeWithText("Accept").performClick()
        // Text from the player entry screen appears and the first screen's heading is gone, which
        // shows that Accept navigated away.
        rule.waitForText("Maximum of 8 players")
        rule.onNodeWithText("Example Studio Presents:").assertDoesNotExist()
    }

    @Test
    fun tipOpensTheTipAddress() {
        rule.onNodeWithText("Tip").performClick()
        // nextStartedActivity returns the intent that the click started, so its action and data
        // can be compared.
        val intent = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://tips.example/creator", intent.dataString)
    }
}
