/*
 * Renders one optimization transaction's details: title, state, mode, verified-operation count,
 * creation time and any failure reason. Which buttons appear depends on the transaction state.
 * Each button wraps a small action object that passes the transaction id to the view model.
 */
package com.lanvavel.app.feature.booster

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.lanvavel.app.domain.optimization.OptimizationTransaction
import com.lanvavel.app.domain.optimization.TransactionState
import com.lanvavel.app.ui.theme.CheetahYellow

import java.text.DateFormat
import java.util.Date

@Composable
internal fun ColumnScope.TransactionDetailsContent(
    transaction: OptimizationTransaction,
    viewModel: BoosterViewModel,
    state: State<BoosterUiState>,
) {
    Column(
        modifier = Modifier.padding(all = 16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Falls back to a fixed label when profileId is null.
        Text(transaction.profileId ?: "Manual transaction", fontWeight = FontWeight.Bold)
        // Underscores in enum names become spaces, so PARTIALLY_RESTORED reads "PARTIALLY
        // RESTORED". Only that state uses the error color.
        Text(
            text = transaction.state.name.replace('_', ' '),
            color = if (transaction.state == TransactionState.PARTIALLY_RESTORED) {
                MaterialTheme.colorScheme.error
            } else {
                CheetahYellow
            },
        )
        Labeled(
            "Mode",
            transaction.executionMode.name.replace('_', ' '),
        )
        // Shows successes over the total, so 3 successful out of 4 operations reads "3/4
        // verified".
        Labeled(
            "Operations",
            "${transaction.successfulOperationCount}/${transaction.operationCount} verified",
        )
        // createdAt is taken as epoch milliseconds and formatted in the device's default locale
        // date-time style.
        Labeled(
            "Created",
            DateFormat.getDateTimeInstance().format(Date(transaction.createdAt)),
        )
        transaction.failureReason?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // Restore now appears only for APPLIED or ROLLBACK_REQUIRED and is disabled while the UI
        // state reports busy.
        if (transaction.state in setOf(
                TransactionState.APPLIED,
                TransactionState.ROLLBACK_REQUIRED,
            )
        ) {
            Button(
                onClick = RestoreTransactionAction(viewModel, transaction),
                modifier = Modifier.fillMaxWidth(),
                enabled = !state.value.busy,
            ) { Text("Restore now") }
        }
        // For PARTIALLY_RESTORED the user either keeps the externally changed value or restores
        // the captured original. These two buttons have no busy check.
        if (transaction.state == TransactionState.PARTIALLY_RESTORED) {
            Text(
                "External change detected. Choose whether to keep the current value or restore the captured original.",
                color = MaterialTheme.colorScheme.error,
            )
            OutlinedButton(
                onClick = KeepCurrentValueAction(viewModel, transaction),
                modifier = Modifier.fillMaxWidth(),
            ) { Text("Keep current value") }
            OutlinedButton(
                onClick = RestoreOriginalAction(viewModel, transaction),
                modifier = Modifier.fillMaxWidth(),
            ) { Text("Restore original value") }
        }
    }
}
