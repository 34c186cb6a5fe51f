/*
 * Draws the Restore Center header as a lazy-list item: a full-width dark card with a bold title,
 * plus a progress bar shown only while the booster UI state reports busy.
 */
package com.lanvavel.app.feature.booster

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.RestoreCenterItemContent(
    state: State<BoosterUiState>,
) {
    // A hard-coded near-black background and white content color make the title ignore the theme's
    // surface colors.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = Color(0xFF090909),
        contentColor = Color.White,
    ) {
        Column(
            modifier = Modifier.padding(all = 16.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Text("Restore Center", fontWeight = FontWeight.Bold)
            // Reading state.value here makes this item recompose when busy changes, which adds or
            // removes the bar.
            if (state.value.busy) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
