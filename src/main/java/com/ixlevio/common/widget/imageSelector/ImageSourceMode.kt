/*
 * Lists which sources, camera, gallery or files, a picker may offer.
 */
package com.ixlevio.common.widget.imageSelector

enum class ImageSourceMode {
    CAMERAONLY, GALERYONLY, CAMERAGALLERY, CAMERAFILE
}
