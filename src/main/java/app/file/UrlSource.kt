/*
 * Carries only a remote URL string, and every other conversion stays null.
 */
package app.file

/**
 * URL源
 */
class UrlSource(private val url: String) : ImageSource() {
    override fun toUrlString(): String {
        return url
    }
}
