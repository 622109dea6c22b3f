package io.legado.app.data.entities

import explore.ExploreItem

/**
 * A book site the app reads from. exploreUrl holds one `title::url` line per explore entry;
 * ruleExplore is JSON with the CSS rules `bookList`, `name`, `author` and `bookUrl`.
 */
data class BookSource(
    val bookSourceUrl: String,
    val bookSourceName: String,
    val exploreUrl: String? = null,
    val ruleExplore: String? = null
) {

    // Lines without `::` are left out.
    fun exploreItems(): ArrayList<ExploreItem> {
        val items = ArrayList<ExploreItem>()
        exploreUrl?.lines()?.forEach { line ->
            val parts = line.split("::", limit = 2)
            if (parts.size == 2) {
                // Both parts are trimmed. An empty title is still added.
                items.add(ExploreItem(parts[0].trim(), parts[1].trim()))
            }
        }
        return items
    }
}
