/*
 * Renders the home header as the only item of a scrolling list: a logo, a two-line greeting and an
 * icon button. The screen does no navigation itself. It only passes string keys to open, and its
 * button sends the same troubleshooting key as HomeScreenTroubleshootingClick.
 */
package com.lanvavel.app

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvavel.app.ui.theme.MutedGray

@Composable
internal fun HomeScreen(
    open: (String) -> Unit
) {
    // The whole header sits in one item, so it scrolls away as one block with the list.
    LazyColumn {
        item {
            Spacer(Modifier.height(6.dp))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.lanvavel_logo),
                    contentDescription = "Lanvavel",
                    modifier = Modifier.size(48.dp)
                )
                Spacer(Modifier.width(10.dp))
                // weight(1f) gives the text column all the width left after the 48 dp logo, the 10
                // dp gap and the button, which pushes the button to the row's end.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text("Good morning", fontSize = 13.sp, color = MutedGray)
                    Text("Ready to play?", fontSize = 20.sp, fontWeight = FontWeight.Bold)
                }
                // The key string must stay equal to the one in HomeScreenTroubleshootingClick, or
                // the two routes will lead to different places.
                IconButton(onClick = {
                    open("shizuku-troubleshooting")
                }) { Icon(painter = painterResource(id = R.drawable.mi_on_device), contentDescription = null) }
            }

        }
    }

}
