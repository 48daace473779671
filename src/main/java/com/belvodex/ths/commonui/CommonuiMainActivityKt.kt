/*
 * Shows a scrolling list of buttons, one per map key; tapping a button creates a new instance of
 * that key's action class and runs it with the given context.
 */
package com.belvodex.ths.commonui

import android.content.Context
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.listener.DemoAction

@Composable
fun ItemList(context: Context, map: Map<String, Class<out DemoAction>>){
    // The keys are copied into a list so each row index can look up its key, and the rows follow
    // the map's iteration order.
    val keysList = ArrayList<String>(map.keys)
    LazyColumn()
    {
        items(keysList.size) {
            Button(
                onClick = {
                    // Instantiate the action class registered under this key via reflection
                    val action = map[keysList[it]]?.newInstance()
                    action?.perform(context)
                }
            ) {
                Text(
                    keysList[it], modifier = Modifier.weight(1f)
                )
            }
        }
    }
}
