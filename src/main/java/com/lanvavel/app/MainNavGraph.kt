/*
 * Registers five composable destinations on a navigation graph, keyed by route strings. Each
 * screen gets a lambda that writes into the shared detail state, plus the same notice callback, so
 * whichever screen is shown can set a detail or post a notice.
 */
package com.lanvavel.app

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/** Builds the top-level tab navigation graph; each screen can set [detail] and post a [notice]. */
internal class MainNavGraph(
    private val detail: MutableState<String?>,
    private val notice: (String) -> Unit,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraph: NavGraphBuilder) {
        navGraph.composable("Home") {
            // ClearDetail sets this value back to null.
            CleanDashboard({ detail.value = it }, notice)
        }
        navGraph.composable("Tools") {
            ToolsScreen({ detail.value = it }, notice)
        }
        navGraph.composable("Booster") {
            BoosterScreen({ detail.value = it }, notice)
        }
        navGraph.composable("Games") {
            GamesScreen({ detail.value = it }, notice)
        }
        navGraph.composable("Settings") {
            SettingsScreen({ detail.value = it }, notice)
        }
    }
}
