/*
 * Draws the app's opening screen: a dark gradient backdrop, a logo over a pulsing glow, a two-part
 * neon tagline and three stacked buttons. One remembered flag links the first button to a
 * confirmation dialog. Only confirming that dialog moves on to the "nameEntry" route. The second
 * button navigates straight to "options", and the third hands a web address to whatever activity
 * handles ACTION_VIEW. Every button click first plays a haptic tick, but only while
 * GameOptions.hapticsEnabled is true at the moment of the click.
 */
package com.example.dares.ui.splash

import android.content.Intent
import android.net.Uri
import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.example.dares.R

@Composable
fun SplashScreen(navController: NavHostController) {
    // Survives recomposition but not process death, so the dialog stays closed after the screen is
    // recreated from saved state.
    var showDisclaimerDialog by remember { mutableStateOf(false) }
    // The host View is kept only for performHapticFeedback, so every button's feedback goes
    // through the same view.
    val haptics = LocalView.current
    // Needed by the third button to call startActivity.
    val context = LocalContext.current

    val neonPink = Color(0xFFFF00FF)
    // Shared accent colour for the confirm button, the filled start button, the outlined buttons'
    // borders and text, and the glow gradient.
    val accentPurple = Color(0xFFB000FF)
    // AlertDialog opens its own window, so it sits above the rest of the screen even though it is
    // emitted before the Box.
    if (showDisclaimerDialog) {
        // A back press or outside tap runs onDismissRequest, which only clears the flag, so
        // leaving this way never navigates.
        AlertDialog(
            onDismissRequest = { showDisclaimerDialog = false },
            title = { },
            text = {
            
            },
            confirmButton = {
                Button(
                    onClick = {
                        if (GameOptions.hapticsEnabled) {
                            // The flag is cleared before navigate runs, so the dialog is not shown
                            // again if this screen is recomposed from the back stack.
                            haptics.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                        }
                        showDisclaimerDialog = false
                        navController.navigate("nameEntry")
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = accentPurple
                    )
                ) {
                    Text("Accept", color = Color.White)
                }
            },
            dismissButton = {
                Button(
                    onClick = {
                        if (GameOptions.hapticsEnabled) {
                            // Closes the dialog and stays on this screen.
                            haptics.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                        }
                        showDisclaimerDialog = false
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Gray
                    )
                ) {
                    Text("Decline", color = Color.White)
                }
            },
            containerColor = Color.White
        )
    }
    // animateFloatAsState eases between old and new values of targetValue, and the tween spec
    // governs that easing. The targets start at 0 and turn to 1 as the screen is shown.
    var entered by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { entered = true }
    val logoScale by animateFloatAsState(
        targetValue = if (entered) 1f else 0f,
        animationSpec = tween(800, easing = FastOutSlowInEasing),
        label = "logoScale"
    )
    
    val logoAlpha by animateFloatAsState(
        targetValue = if (entered) 1f else 0f,
        animationSpec = tween(
            durationMillis = 800,
            easing = LinearOutSlowInEasing
        ),
        label = "logoAlpha"
    )
    
    // The delayMillis value postpones the start of any change to this value by 500 ms. The value
    // feeds only the first half of the tagline.
    val neonAlpha by animateFloatAsState(
        targetValue = if (entered) 1f else 0f,
        animationSpec = tween(
            durationMillis = 600,
            delayMillis = 500,
            easing = LinearOutSlowInEasing
        ),
        label = "subtitleAlpha"
    )

    // Both glow values come from one transition, so size and brightness pulse in step.
    val infiniteTransition = rememberInfiniteTransition(label = "glowAnim")
    // Each leg runs 2000 ms with RepeatMode.Reverse, so a full grow-and-shrink cycle takes 4000
    // ms. At the 1.1 peak, the 250 dp circle is drawn at 275 dp.
    val glowScale by infiniteTransition.animateFloat(
        initialValue = 0.9f,
        targetValue = 1.1f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "glowScale"
    )

    // Brightest (0.6) exactly when the circle is largest, because it shares the timing of
    // glowScale.
    val glowAlpha by infiniteTransition.animateFloat(
        initialValue = 0.3f,
        targetValue = 0.6f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "glowAlpha"
    )
    
    // The gradient runs from top to bottom. contentAlignment centres the Column vertically when
    // its content is shorter than the screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(Color(0xFF0A001A), Color(0xFF33004D)) 
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            
            Text(
                text = "Example Studio Presents:",
                style = TextStyle(
                    color = Color.White.copy(alpha = 0.8f),
                    fontSize = 16.sp,
                    fontStyle = FontStyle.Italic,
                    fontFamily = FontFamily.SansSerif,
                    letterSpacing = 1.1.sp,
                    textAlign = TextAlign.Center
                )
            )
            
            Spacer(modifier = Modifier.height(48.dp))
            
            // No size of its own, so it wraps the larger of its two children, and both are centred
            // on each other.
            Box(
                contentAlignment = Alignment.Center
            ) {
                // Drawn first, so it lies behind the logo. scale changes only the drawn size, not
                // the 250 dp layout slot, so the pulsing never shifts the content below.
                Box(
                    modifier = Modifier
                        .size(250.dp) 
                        .scale(glowScale)
                        .background(
                            brush = Brush.radialGradient(
                                colors = listOf(
                                    accentPurple.copy(alpha = glowAlpha),
                                    Color.Transparent
                                )
                            ),
                            shape = CircleShape
                        )
                )
                
                // fillMaxWidth(0.8f) takes 80% of the incoming maximum width, which is the
                // screen-wide Column. On a 400 dp wide screen, the logo is 320 dp wide.
                Image(
                    painter = painterResource(id = R.drawable.raunchypredrinkdares),
                    contentDescription = "Raunchy Pre-Drink Dares Logo",
                    modifier = Modifier
                        .scale(logoScale)
                        .alpha(logoAlpha)
                        .fillMaxWidth(0.8f)
                )
            }
            
            Spacer(modifier = Modifier.height(16.dp))
            
            // Both texts sit side by side, so a narrow screen wraps each one inside its own half
            // rather than as one sentence.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Offset.Zero centres the shadow under the glyphs, so the blur reads as a glow
                // rather than a drop shadow.
                Text(
                    text = "Predrinking just got ",
                    style = TextStyle(
                        color = neonPink.copy(alpha = neonAlpha),
                        fontSize = 32.sp,
                        fontStyle = FontStyle.Italic,
                        fontFamily = FontFamily.Cursive,
                        letterSpacing = 1.3.sp,
                        shadow = Shadow(
                            color = neonPink,
                            offset = Offset.Zero,
                            blurRadius = 16f
                        ),
                        textAlign = TextAlign.Center,
                    )
                )
                // Always at full alpha with a wider blur (24 vs 16), so this word stands out
                // against the faded first half.
                Text(
                    text = "spicy!",
                    style = TextStyle(
                        color = neonPink,
                        fontSize = 32.sp,
                        fontStyle = FontStyle.Italic,
                        fontFamily = FontFamily.Cursive,
                        letterSpacing = 1.3.sp,
                        shadow = Shadow(
                            color = neonPink.copy(alpha = 0.8f),
                            offset = Offset.Zero,
                            blurRadius = 24f
                        ),
                        textAlign = TextAlign.Center,
                    )
                )
            }
            Spacer(modifier = Modifier.height(64.dp))

            // Each button gets its own interaction source, so pressing one does not shrink the
            // others.
            val startButtonInteractionSource = remember { MutableInteractionSource() }
            val startButtonIsPressed by startButtonInteractionSource.collectIsPressedAsState()
            // No animationSpec is given, so the default spring is used. While the button is
            // pressed, the 200 dp button is drawn at 190 dp but still occupies 200 dp of layout.
            val startButtonScale by animateFloatAsState(
                targetValue = if (startButtonIsPressed) 0.95f else 1f,
                label = "start_button_scale"
            )

            
            // Only raises the dialog flag, and navigation to "nameEntry" happens from the dialog's
            // confirm button.
            Button(
                colors = ButtonDefaults.buttonColors(containerColor = accentPurple),
                onClick = {
                    if (GameOptions.hapticsEnabled) {
                        haptics.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                    }
                    
                    showDisclaimerDialog = true

                },
                modifier = Modifier
                    .scale(startButtonScale)
                    .height(56.dp)
                    .width(200.dp),
                shape = RoundedCornerShape(12.dp),
                interactionSource = startButtonInteractionSource
            ) {
                Text("Start", color = Color.White)
            }
 
            // The gaps between buttons match, keeping the three 200 by 56 dp buttons evenly
            // stacked.
            Spacer(modifier = Modifier.height(16.dp))

            val optionsButtonInteractionSource = remember { MutableInteractionSource() }
            val optionsButtonIsPressed by optionsButtonInteractionSource.collectIsPressedAsState()
            val optionsButtonScale by animateFloatAsState(
                targetValue = if (optionsButtonIsPressed) 0.95f else 1f,
                label = "options_button_scale"
            )

            // Navigates at once with no confirmation step, unlike the first button.
            OutlinedButton(
                onClick = {
                    if (GameOptions.hapticsEnabled) {
                        haptics.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                    }
                    navController.navigate("options")
                },
                modifier = Modifier
                    .scale(optionsButtonScale)
                    .height(56.dp)
                    .width(200.dp),
                shape = RoundedCornerShape(12.dp),
                border = BorderStroke(1.dp, accentPurple),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = accentPurple
                ),
                interactionSource = optionsButtonInteractionSource
            ) {
                Text("Options")
            }

            Spacer(modifier = Modifier.height(16.dp))

            val tipButtonInteractionSource = remember { MutableInteractionSource() }
            val tipButtonIsPressed by tipButtonInteractionSource.collectIsPressedAsState()
            // Same press-shrink pattern as the other two buttons, with its own label so animation
            // tooling lists it separately.
            val tipButtonScale by animateFloatAsState(
                targetValue = if (tipButtonIsPressed) 0.95f else 1f,
                label = "tip_button_scale"
            )

            // Builds an ACTION_VIEW intent for a fixed address and starts it from the
            // composition's context, leaving the choice of app to the system.
            OutlinedButton(
                onClick = {
                    if (GameOptions.hapticsEnabled) {
                        haptics.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                    }
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://tips.example/creator")
                    )
                    context.startActivity(intent)
                },
                modifier = Modifier
                    .scale(tipButtonScale)
                    .height(56.dp)
                    .width(200.dp),
                shape = RoundedCornerShape(12.dp),
                border = BorderStroke(1.dp, accentPurple),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = accentPurple
                ),
                interactionSource = tipButtonInteractionSource
            ) {
                Text("Tip")
            }
            
        }
    }
}
