package com.lanvavel.app

import androidx.compose.runtime.Composable
import com.lanvavel.app.feature.booster.SafeBoosterScreen

/** The Booster tab; notices are not used by this screen. */
@Composable
fun BoosterScreen(open: (String) -> Unit, notice: (String) -> Unit) = SafeBoosterScreen(open)
