/*
 * Shows a full-width Restore Center button that asks the caller to open the restore-center route.
 */
package com.lanvavel.app.feature.booster

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * The click lambda is remembered keyed on open, so it is rebuilt only when the callback changes.
 */
@Composable
internal fun LazyItemScope.RestoreCenterButtonItem(open: (String) -> Unit) {
    // Navigates to the restore center
    OutlinedButton(remember(open) { { open("restore-center") } }, Modifier.fillMaxWidth()) { Text("Restore Center") }
}
