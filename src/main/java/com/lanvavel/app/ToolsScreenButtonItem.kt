/*
 * Renders a full-width button for a lazy list item that hands the fixed route key "restore-center"
 * to the supplied open callback.
 */
package com.lanvavel.app

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

internal class ToolsScreenButtonItem(private val open: (String) -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Button(
            onClick = { open("restore-center") },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.restore_center_coming_soon)) }
    }
}
