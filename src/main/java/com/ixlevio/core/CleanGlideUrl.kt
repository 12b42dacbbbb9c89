package com.ixlevio.core

import com.bumptech.glide.load.model.GlideUrl

/**
 * A GlideUrl whose key leaves out the query string of the url.
 */
class CleanGlideUrl(url: String): GlideUrl(url) {
    override fun getCacheKey(): String {
        // Cutting at the first '?' gives urls that differ only in query one cache entry, e.g.
        // "a.png?t=1" and "a.png?t=2" both key as "a.png".
        var url = toStringUrl()
        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"))
        }
        return url
    }
}
