/*
 * Launches the main activity under Robolectric and checks that the first screen shows its heading,
 * logo, tagline and the Start, Options and Tip buttons. It then lets the Compose clock run on,
 * renders the window's decor view into a bitmap and saves it as a PNG under target/screenshots.
 */
package com.example.dares

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun opensOnTheSplashScreenAndWritesItsScreenshot() {
        rule.onNodeWithText("Example Studio Presents:").assertIsDisplayed()
        rule.onNodeWithContentDescription("Raunchy Pre-Drink Dares Logo").assertIsDisplayed()
        rule.onNodeWithText("spicy!").assertIsDisplayed()
        listOf("Start", "Options", "Tip").forEach { rule.onNodeWithText(it).assertIsDisplayed() }

        // The start command of the README: the first screen as a PNG.
        rule.mainClock.advanceTimeBy(2_000)
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // The bitmap matches the decor view's size, so drawing the decor view captures the whole
        // window rather than a single composable.
        rule.activity.runOnUiThread { view.draw(Canvas(bitmap)) }
        // mkdirs creates target/screenshots when it is missing. The !! cannot fail because this
        // path always has a parent directory.
        val file = File("target/screenshots/splash.png").apply { parentFile!!.mkdirs() }
        // PNG is lossless, so the quality value of 100 has no effect. use closes the stream after
        // writing.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
