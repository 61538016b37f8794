/*
 * A full-width rounded button, labelled from DareSelectionScreenSlots, that leaves the game by
 * popping the navigation stack.
 */
package com.example.dares.ui.dareselection

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

/**
 * Leaves the game for the splash screen, which stays at the bottom of the back stack.
 */
@Composable
fun BackButton(navController: NavHostController) {
    // With inclusive false, popBackStack removes every destination above splash and keeps splash
    // itself. If splash were not on the stack, nothing would be popped and the call would return
    // false.
    Button(
        onClick = { navController.popBackStack("splash", inclusive = false) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 8.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF6A0080)),
        content = DareSelectionScreenSlots.backToMenuLabel
    )
}
