package app.format

/** Splits text into pieces of a given size counted from its end ("1234", 3 gives "1", "234"). */
object TextChunks {
    @JvmStatic
    fun chunkFromEnd(text: String, size: Int): List<String> = text.reversed().chunked(size).map { it.reversed() }.reversed()
}
