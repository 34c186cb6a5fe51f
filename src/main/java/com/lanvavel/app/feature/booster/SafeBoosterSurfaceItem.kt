/*
 * Lazy list item that draws a full-width Surface with medium shape, a near-black background and
 * white content color. It fills the Surface with SafeBoosterSurfaceContent, built from the shared
 * UI state.
 */
package com.lanvavel.app.feature.booster

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class SafeBoosterSurfaceItem(
    private val state: State<BoosterUiState>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        // White contentColor becomes the default color for text and icons inside, through
        // Material3's LocalContentColor.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.medium,
            color = Color(0xFF090909),
            contentColor = Color.White,
            content = SafeBoosterSurfaceContent(state = state)
        )
    }
}
