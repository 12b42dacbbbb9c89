/*
 * Callback through which a controller asks its host to let the user pick an image source.
 */
package com.ixlevio.fuel

interface GalleryPickListener {
    fun onImageSourceRequested()
}
