/*
 * Draws a rounded dark square for an app's package, showing a bitmap from GameIconCache when one
 * is available and a yellow gamepad glyph while the result is still null.
 */
package com.lanvavel.app.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lanvavel.app.ui.theme.CheetahYellow
import com.lanvavel.app.ui.theme.Graphite

@Composable
fun GameIcon(packageName: String, label: String, size: Dp = 42.dp) {
    // The application context is passed to the cache so the load does not hold a reference to the
    // current Activity.
    val context = LocalContext.current.applicationContext
    // Starts as null and reruns the load whenever packageName changes.
    val bitmap by produceState<Bitmap?>(null, packageName) {
        value = GameIconCache.load(context, packageName)
    }

    Box(
        modifier = Modifier
            .size(size)
            .clip(RoundedCornerShape(10.dp))
            .background(Graphite),
        contentAlignment = Alignment.Center
    ) {
        // Null covers both a load still in progress and a load that returned nothing.
        if (bitmap == null) {
            Icon(Icons.Default.SportsEsports, null, tint = CheetahYellow)
        } else {
            // Crop scales the bitmap to fill the box, and the Box's clip rounds its corners.
            Image(
                bitmap = bitmap!!.asImageBitmap(),
                contentDescription = "$label icon",
                modifier = Modifier.size(size),
                contentScale = ContentScale.Crop
            )
        }
    }
}
