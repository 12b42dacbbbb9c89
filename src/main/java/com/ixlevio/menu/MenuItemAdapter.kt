/*
 * Fills each popup menu row from a CustomMenuItem, putting the item's dot drawable in the alert
 * image and its title in the text view.
 */
package com.ixlevio.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ixlevio.R
import com.ixlevio.common.customviews.powermenu.PowerMenuItemBase

class MenuItemAdapter : PowerMenuItemBase<CustomMenuItem>() {
    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        val context = viewGroup.context

        var convertView = convertView
        // A recycled row is reused as is, and a new one is inflated only when none is passed;
        // attachToRoot is false because the list attaches the row itself.
        if (convertView == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.menu_item_layout, viewGroup, false)
        }

        // The cast throws ClassCastException if the menu holds anything other than CustomMenuItem.
        val item = this.getItem(position) as CustomMenuItem

        convertView!!.findViewById<ImageView>(R.id.view_alert_red_circle).setImageDrawable(item.dot)
        convertView.findViewById<TextView>(R.id.item_title).setText(item.title)

        // The filled row is passed on to the base class, and its result is what gets shown.
        return super.getView(position, convertView, viewGroup)
    }
}
