/*
 * Full-width skip button for the dare list: a tap gives haptic feedback when enabled, then calls
 * onSkip, and the label depends on whether drinking on skip is enabled.
 */
package com.example.dares.ui.dareselection

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.example.dares.ui.splash.GameOptions

@Composable
fun LazyItemScope.SkipButton(
    view: View,
    onSkip: () -> Unit
) {
    Button(
        onClick = {
            if (GameOptions.hapticsEnabled) {
                // The haptics setting is read inside the click lambda, so it reflects its value at
                // tap time.
                view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
            }
            onSkip()
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 8.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(
                0xFF222222
            ),
            contentColor = Color.White
        )
    ) {
        // drinkOnSkipEnabled is read during composition and only changes the label text; the click
        // always calls onSkip the same way whichever label is shown.
        SkipButtonLabel(if (GameOptions.drinkOnSkipEnabled) "SKIP AND TAKE A DRINK" else "SKIP")
    }
}
