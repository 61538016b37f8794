/*
 * Places the back button as a lazy-list item, preceded by a 16 dp vertical spacer that separates
 * it from the items above.
 */
package com.example.dares.ui.dareselection

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

@Composable
fun LazyItemScope.BackButtonItem(navController: NavHostController) {
    Spacer(Modifier.height(16.dp))
    BackButton(navController)
}
