/*
 * Renders the Shizuku status card as a lazy list item, wiring recheck and diagnose to the view
 * model, troubleshooting to the open callback, and explain to a shared flag. Reading
 * shizukuState.value during composition makes the card recompose when that state changes.
 */
package com.lanvavel.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lanvavel.app.feature.tools.ShizukuUiState
import com.lanvavel.app.feature.tools.ShizukuViewModel

internal class ToolsScreenShizukuItem(
    private val shizukuViewModel: ShizukuViewModel,
    private val open: (String) -> Unit,
    private val shizukuState: State<ShizukuUiState>,
    private val explainShizuku: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ShizukuStatusCard(
            state = shizukuState.value,
            compact = false,
            onExplain = { explainShizuku.value = true },
            onRecheck = shizukuViewModel::recheck,
            onDiagnose = shizukuViewModel::runDiagnostic,
            onTroubleshoot = { open("shizuku-troubleshooting") },
        )
    }
}
