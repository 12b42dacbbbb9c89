/*
 * Enumerates three default open targets: camera, gallery and file.
 */
package com.ixlevio.fuel

enum class DefaultOpenTarget {
    OPEN_DEFAULT_CAMERA,
    OPEN_DEFAULT_GALLERY,
    OPEN_DEFAULT_FILE
}
