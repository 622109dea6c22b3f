package explore

/**
 * One explore entry of a book source: a title and the url of its list, read from a
 * `title::url` line of the source's exploreUrl.
 */
class ExploreItem(@JvmField val title: String, @JvmField val url: String) : java.io.Serializable
