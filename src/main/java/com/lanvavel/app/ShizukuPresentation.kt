package com.lanvavel.app

import androidx.compose.ui.graphics.Color

/**
 * Label, description and colour for one Shizuku state. The constructor is private.
 */
private data class ShizukuPresentation private constructor(val label: String, val description: String, val color: Color)
