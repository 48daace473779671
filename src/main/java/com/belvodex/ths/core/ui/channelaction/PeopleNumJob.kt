/*
 * Suspends to fetch the people count text, falling back to "0" when none is returned.
 */
package com.belvodex.ths.core.ui.channelaction

suspend fun peopleNumJob(live:ViewHolderLive):String{
    return live.queryPeopleNum()?.peopleNum ?: "0"
}
