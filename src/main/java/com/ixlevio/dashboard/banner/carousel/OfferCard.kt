/*
 * Holds one dashboard offer card: title, banner icon, type and URL.
 */
package com.ixlevio.dashboard.banner.carousel

data class OfferCard(val cardName: Int = 0, val bannerIcon: Int = 0,val type:Long=0,var cardUrl:String?=null)
