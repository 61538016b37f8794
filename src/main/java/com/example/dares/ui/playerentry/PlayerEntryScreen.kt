/*
 * Builds the player-name entry screen: it loads saved names from DataStore once into a Compose
 * state list, then shows a header, one row per name and a block of buttons in a single LazyColumn
 * over a vertical gradient. The same MutableState of names goes to each row and to the button
 * block, and the list recomposes whenever that state's value is replaced. AnimatedButton is a
 * reusable button that shrinks while pressed and, if haptics are enabled, gives haptic feedback
 * before calling its handler. The three LazyItemScope helpers build the item content objects and
 * invoke them with the item scope.
 */
package com.example.dares.ui.playerentry

import android.content.Context
import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.example.dares.data.PLAYER_NAMES_KEY
import com.example.dares.data.dataStore
import com.example.dares.ui.splash.GameOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

@Composable
fun PlayerEntryScreen(navController: NavHostController) {

    val context = LocalContext.current

    val scope = rememberCoroutineScope()

    // Starts with one empty entry so a row shows before the saved names arrive. Rows only update
    // when names.value is assigned a new list, not when a list is changed in place.
    val names = remember { mutableStateOf<List<String>>(mutableListOf("")) }

    // Load the saved player names once; keep at least one empty entry
    LaunchedEffect(true) {

        // first() takes a single snapshot of the stored preferences and stops collecting, so later
        // writes do not reach this screen. A missing key gives an empty set.
        val saved = context.dataStore.data
            .first()[PLAYER_NAMES_KEY] ?: emptySet()

        if (saved.isNotEmpty()) {
            // The stored value is a Set, so the loaded list never holds duplicate names.
            names.value = saved.toMutableList()
        } else {
            // With the initial [""] this check is false. It only restores an empty entry if the
            // list was emptied before the load finished.
            if (names.value.isEmpty()) {
                names.value = mutableListOf("")
            }
        }
    }

    val neonPink = Color(0xFFFF00FF)
    val buttonColor = Color(0xFFB000FF)

    val brush = Brush.verticalGradient(
        listOf(
            Color(0xFF0A001A),
            Color(0xFF1A003A),
            Color(0xFF0A001A)
        )
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(brush)
    ) {
        val listState = rememberLazyListState()

        // Despite the name, the navigation-bar insets plus 24dp are applied on all four sides.
        // This keeps the last item, the button block, clear of the system navigation bar.
        val bottomPadding = WindowInsets.navigationBars
            .add(WindowInsets(24.dp, 24.dp, 24.dp, 24.dp))
            .asPaddingValues()

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = bottomPadding,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                playerHeader(neonPink)
            }
            // No key is given, so rows are identified by their position in the list.
            itemsIndexed(names.value) { index, _ ->
                playerNameItem(names.value, index, neonPink, names)
            }
            item {
                addPlayerButtons(buttonColor, scope, context, navController, names)
            }
        }
    }
}

@Composable
fun AnimatedButton(
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    containerColor: Color,
    icon: ImageVector? = null
) {
    val view = LocalView.current
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Moves to 0.9 while pressed and back to 1 on release. Applying it in graphicsLayer scales
    // only the drawing, so the 50dp layout height stays the same.
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.9f else 1f,
        label = "button_scale"
    )
    val colors = ButtonDefaults.buttonColors(
        containerColor = containerColor
    )
    val shape = RoundedCornerShape(12.dp)
    Button(
        onClick = {
            if (GameOptions.hapticsEnabled) view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
            onClick()
        },
        enabled = enabled,
        modifier = Modifier
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
            }
            .height(50.dp),
        shape = shape,
        colors = colors,
        interactionSource = interactionSource
    ) {
        Text(text = text, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        // When an icon is given, an 8dp spacer separates it from the text. The icon reuses the
        // button text as its content description.
        icon?.let { imageVector ->
            Spacer(modifier = Modifier.width(8.dp))
            Icon(imageVector = imageVector, contentDescription = text, tint = Color.White)
        }
    }
}

@Composable
private fun LazyItemScope.playerHeader(neonPink: Color) = PlayerEntryItemContent(neonPink).invoke(this)

@Composable
private fun LazyItemScope.playerNameItem(
    items: List<String>,
    index: Int,
    neonPink: Color,
    playerNames: MutableState<List<String>>
) = PlayerEntryAnimatedItem(items, neonPink, playerNames).invoke(this, index)

@Composable
private fun LazyItemScope.addPlayerButtons(
    buttonColor: Color,
    scope: CoroutineScope,
    context: Context,
    navController: NavHostController,
    playerNames: MutableState<List<String>>
) = PlayerEntryButtonsContent(buttonColor, scope, context, navController, playerNames).invoke(this)
