/*
 * Drives the game screen from DareSelectionViewModel's state. It starts the model, then picks one
 * view from the state: a running timed dare takes the whole screen, and otherwise a gradient box
 * shows the interlude, a spinner or the scrollable round. User actions go back to the model as
 * calls (outcome selection, skip, retry, timer finish), and the new state recomposes the screen. A
 * settings icon sits on top of every view except the timer.
 */
package com.example.dares.ui.dareselection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.example.dares.ui.splash.GameOptions

/**
 * The game itself: the timer while an active dare runs, the drinking interlude when one is due,
 * a spinner while a round is dealt, and otherwise the round with its cards, skip button,
 * scoreboard and ongoing passive dares.
 */
@Composable
fun DareSelectionScreen(navController: NavHostController) {
    // viewModel() ties the model to this navigation entry, so the same model outlives
    // recomposition and a visit to the options screen.
    val viewModel: DareSelectionViewModel = viewModel()
    // The Unit key runs initialize once each time this screen enters composition. Coming back from
    // options re-enters composition and runs it again.
    LaunchedEffect(Unit) { viewModel.initialize() }
    // collectAsState starts from the flow's current value, so the first frame already shows the
    // loading state.
    val uiState by viewModel.uiState.collectAsState()
    val view = LocalView.current

    val activeDare = uiState.activeDareForTimer
    // A running active dare takes precedence over everything else. The early return leaves no
    // gradient, list or settings icon behind the timer, and its skip counts against the timed
    // dare's own players.
    if (activeDare != null) {
        ActiveTimerScreen(
            dare = activeDare,
            onTimerFinished = viewModel::onTimerFinished,
            onSkip = { viewModel.handleSkip(activeDare.players) }
        )
        return
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(Color(0xFF0A001A), Color(0xFF33004D))))
    ) {
        // Order matters: showInterlude is tested before isLoading, so an interlude wins even if
        // loading is also set. The round list is drawn only when neither holds.
        when {
            uiState.showInterlude -> Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    "Drinking interlude! Everybody drinks.",
                    color = Color.White,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(32.dp))
                // Continue asks for a new round with isRetry set; the tests show that this deals a
                // round without another interlude.
                Button(
                    onClick = { viewModel.generateNewRound(isRetry = true) },
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFB000FF), contentColor = Color.White),
                    content = DareSelectionScreenSlots.continueLabel
                )
            }

            uiState.isLoading -> CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color(0xFFFF00FF)
            )

            else -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 24.dp, vertical = 48.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item { DareLevelHeader(uiState) }
                item { OutcomeDareCard(uiState, view, viewModel::handleOutcomeSelection) }
                item { ForfeitCard(uiState, view, viewModel::handleOutcomeSelection) }
                // The click reads the players of the dare in the state this list was built from,
                // so the skip counts against the dealt dare's players.
                item { SkipButton(view) { viewModel.handleSkip(uiState.dare.players) } }
                item(content = DareSelectionScreenSlots.sectionSpacer)
                // The flag is Compose state, so a change made on the options screen is picked up
                // the next time this list is built.
                if (GameOptions.scoreboardEnabled) item { TallyBoardItem(uiState) }
                item { PassiveDaresSection(uiState) }
                item { BackButtonItem(navController) }
            }
        }

        // Drawn after the content inside the Box, so it stays above the list at the top end and
        // can still be tapped. Navigating to options keeps this screen on the back stack
        // underneath.
        IconButton(
            onClick = { navController.navigate("options") },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp),
            content = DareSelectionScreenSlots.optionsIcon
        )
    }
}
