/*
 * Suspends to fetch the subscription flag, and a null result is passed through unchanged.
 */
package com.belvodex.ths.core.ui.channelaction

suspend fun subscribeFlagJob(live:ViewHolderLive):Boolean?{
    return live.querySubscribeFlag()
}
