package com.obvadex.document.ben

/** One row of a document count: an icon, a label (a keyword or the total's caption) and its text. */
data class DocumentBen(val iv: Int, val name: String, var str: String)
