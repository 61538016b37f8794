/*
 * Lays out a scoreboard: a heading, then for each player in allPlayers their name and rows for
 * dares, forfeits and skips. TallyRow turns each count into full groups of five marks plus one
 * partial group, each drawn by TallyMarkGroup. A player missing from a tally map shows zero for
 * it. Names that appear only in a map and not in allPlayers are not shown.
 */
package com.example.dares.ui.dareselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.dares.ui.dareselection.components.TallyMarkGroup

/**
 * Each player's dare, forfeit and skip counts, drawn as tally marks in groups of five.
 */
@Composable
fun TallyBoard(
    allPlayers: List<String>,
    dareTally: Map<String, Int>,
    forfeitTally: Map<String, Int>,
    skipTally: Map<String, Int>
) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text("Scoreboard", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        allPlayers.forEach { player ->
            Text(
                player,
                modifier = Modifier.padding(top = 12.dp),
                color = Color(0xFFFF00FF),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // The elvis default covers players who have not been scored yet; such a row draws only
            // its label and no marks.
            TallyRow(player, "Dares", dareTally[player] ?: 0)
            TallyRow(player, "Forfeits", forfeitTally[player] ?: 0)
            TallyRow(player, "Skips", skipTally[player] ?: 0)
        }
    }
}

/**
 * Merging descendants makes the label and the marks a single accessibility node described as
 * player, label and count, which the tests match on.
 */
@Composable
private fun TallyRow(player: String, label: String, count: Int) {
    // The marks are drawn, not written, so the row describes its count for accessibility.
    Row(
        modifier = Modifier
            .padding(vertical = 4.dp)
            .semantics(mergeDescendants = true) { contentDescription = "$player, $label: $count" },
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, modifier = Modifier.width(80.dp), color = Color.White.copy(alpha = 0.8f))
        // For a count of 12, 12 / 5 = 2 full groups are drawn and 12 % 5 = 2 marks make a third
        // group. A count of 10 gives two full groups and no partial one, and 0 draws nothing.
        repeat(count / 5) { TallyMarkGroup(Modifier.size(24.dp, 20.dp), 5) }
        if (count % 5 > 0) TallyMarkGroup(Modifier.size(24.dp, 20.dp), count % 5)
    }
}
