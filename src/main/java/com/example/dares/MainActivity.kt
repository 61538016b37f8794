/*
 * Hosts the whole app in one Compose activity. A dark Material theme wraps a navigation host with
 * four routes, and each route hands the same controller to its screen, so screens move between
 * each other by route name. Splash is the start destination, so it sits at the bottom of the back
 * stack.
 */
package com.example.dares

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.example.dares.ui.dareselection.DareSelectionScreen
import com.example.dares.ui.playerentry.PlayerEntryScreen
import com.example.dares.ui.splash.OptionsScreen
import com.example.dares.ui.splash.SplashScreen

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Dark, so text without a colour of its own reads on the dark screens.
            MaterialTheme(colorScheme = darkColorScheme()) {
                val navController = rememberNavController()
                // These route strings must match the ones the screens use, such as "options"
                // opened from the game and "splash" that BackButton pops back to.
                NavHost(navController = navController, startDestination = "splash") {
                    composable("splash") { SplashScreen(navController) }
                    composable("options") { OptionsScreen(navController) }
                    composable("nameEntry") { PlayerEntryScreen(navController) }
                    composable("dareSelection") { DareSelectionScreen(navController) }
                }
            }
        }
    }
}
