/*
 * Declares an empty class that holds no state or behaviour.
 */
package com.ixlevio.dashboard.banner.carousel;

public class BannerPlaceholder {
}
