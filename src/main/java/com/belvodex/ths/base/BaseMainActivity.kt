/*
 * Composable that shows a greeting Text built from the name.
 */
package com.belvodex.ths.base

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun Greeting(name:String){
    Text(text = "Hello $name!")
}
