/*
 * Renders one outcome as a tappable card with centred bold white text. The caller chooses the
 * colour and what a tap does.
 */
package com.example.dares.ui.dareselection

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A full-width card in the given colour; a tap anywhere on it picks the outcome it shows.
 */
@Composable
fun DareCard(text: String, color: Color, onClick: () -> Unit) {
    // The Card overload that takes onClick makes the whole card the click target. The padding sits
    // outside the card's shape, so it spaces neighbouring list items apart.
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 8.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = color)
    ) {
        // The Text fills the card's width, so TextAlign.Center centres the words across the whole
        // card rather than within the text's own width.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
