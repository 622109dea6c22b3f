package io.legado.app.data.entities

/**
 * A book found on a source's explore list.
 */
data class SearchBook(
    val name: String,
    val author: String,
    val bookUrl: String
)
