/*
 * Keeps the path folders of a request and its optional extra key–value pairs.
 */
package network

data class MinRequestInfo(
    val folders: List<String>,
    val additional: List<Pair<String, String>>?
)
