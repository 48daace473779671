/*
 * Keeps article ids in one comma-joined preference string. The string is parsed once into an
 * in-memory set, and the whole string is rewritten whenever a new id is added.
 */
package com.belvodex.ths.base.cache

import com.belvodex.ths.base.utils.extensions.SharedPrefsDelegates

/**
 * 记录需要重新加载的文章 id
 * 以逗号拼接成字符串存储在 SP 中
 */
object ReloadArticleCache {

    private const val SPLIT_STR = ","

    private var sp: String by SharedPrefsDelegates.preference(key = "web_reload_article_name", default = "")

    private var cacheSet: MutableSet<String>? = null

    /**
     * Each id is followed by a comma, so {a, b} is stored as "a,b,".
     */
    private fun join(set: Set<String>) = buildString {
        set.forEach {
            append(it)
            append(SPLIT_STR)
        }
    }

    /**
     * Splitting "a,b," yields "a", "b" and an empty entry; blank ids are rejected before any
     * lookup.
     */
    private fun parseCacheSet() =
        sp.split(SPLIT_STR).toMutableSet()

    fun isCached(articleId: String?): Boolean{
        if (articleId.isNullOrBlank()) return false
        return (cacheSet ?: parseCacheSet()).also { cacheSet = it }.contains(articleId)
    }

    fun addArticleId(articleId: String?) {
        if (articleId.isNullOrBlank()) return
        val set = cacheSet ?: parseCacheSet()
        if (!set.contains(articleId)) {
            set.add(articleId)
            // Only a new id rewrites the preference.
            sp = join(set)
        }
        cacheSet = set
    }
}
