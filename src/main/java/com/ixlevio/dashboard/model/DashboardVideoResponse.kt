/*
 * Holds the dashboard video reply that Gson fills from JSON: a video link and three nullable
 * integer settings, each read from the key named in its @SerializedName.
 */
package com.ixlevio.dashboard.model

import com.google.gson.annotations.SerializedName

class DashboardVideoResponse (@SerializedName("link") val videoUrl: String? = null,
                              @SerializedName("count_for_full_video_show")val count_for_full_video_show :Int? = null,
                              @SerializedName("count_for_app_launch_video_show")val count_for_app_launch_video_show :Int? = null,
                              @SerializedName("cross_until")val cross_until:Int? = null)
