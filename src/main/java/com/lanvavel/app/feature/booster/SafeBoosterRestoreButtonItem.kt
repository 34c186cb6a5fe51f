/*
 * Lazy list item that draws a full-width text button labelled Restore Center; a click calls open
 * with the route string restore-center.
 */
package com.lanvavel.app.feature.booster

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class SafeBoosterRestoreButtonItem(
    private val open: (String) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        // Keying remember on open keeps the same click lambda across recompositions and builds a
        // new one only when open changes.
        val onClick = remember(open) { { open("restore-center") } }
        TextButton(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            content = restoreCenterLabel
        )
    }
}

internal val restoreCenterLabel: @Composable RowScope.() -> Unit = { Text("Restore Center") }
