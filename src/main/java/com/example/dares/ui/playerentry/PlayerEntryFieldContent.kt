/*
 * Shows one player's name as a single-line outlined text field with a neon pink accent, as an
 * extension on AnimatedVisibilityScope. The text displayed always comes from name. Edits go to a
 * handler built from the shared playerNames state and this field's index. Because the field is
 * controlled, typed characters appear only after the caller recomposes it with an updated name.
 */
package com.example.dares.ui.playerentry

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun AnimatedVisibilityScope.PlayerEntryFieldContent(
    neonPink: Color,
    name: String,
    index: Int,
    playerNames: MutableState<List<String>>,
) {
    // The focused and unfocused containers use the same faint white, so focus shows only through
    // border and label alpha: 0.4 and 0.5 when unfocused, full when focused.
    val colors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = Color.White,
        unfocusedTextColor = Color.White,
        focusedContainerColor = Color.White.copy(alpha = 0.05f),
        unfocusedContainerColor = Color.White.copy(alpha = 0.05f),
        cursorColor = neonPink,
        focusedBorderColor = neonPink,
        unfocusedBorderColor = neonPink.copy(alpha = 0.4f),
        focusedLabelColor = neonPink,
        unfocusedLabelColor = neonPink.copy(alpha = 0.5f)
    )
    // The change handler is only recreated when the field's position changes
    val onNameChange = remember(index) { PlayerNameSetter(playerNames, index) }
    // The same 12 dp rounded shape is used for the shadow and the outline, so the drop shadow
    // follows the field's corners.
    OutlinedTextField(
        value = name,
        onValueChange = onNameChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .shadow(4.dp, RoundedCornerShape(12.dp)),
        textStyle = TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        ),
        label = { PlayerLabel(index, neonPink).invoke() },
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        colors = colors
    )
}
