/*
 * Declares a FileProvider subclass that adds no code of its own.
 */
package com.ixlevio.common.files;

import androidx.core.content.FileProvider;

public class CacheFileProvider extends FileProvider {
}
