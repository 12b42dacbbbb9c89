/*
 * Pager adapter serving two report pages for one vehicle: a movement report at position 0 and an
 * input card at position 1, titled from the list built in init. The page count follows that title
 * list, so a new page needs both a title and a branch in getItem.
 */
package com.ixlevio.reports.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.ixlevio.R
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.reports.inputcard.InputCardFragment
import com.ixlevio.movementreport.ui.MovementReportFragment

class ReportsPagerAdapter(fm: FragmentManager, private var vehicleId: Long) :

    FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pageTitles = mutableListOf<String>()


    init {
        AppComponentHolder.getInstance().getReportVisitor().visitDistance(this)

        pageTitles.apply {
            add(getPhrasedString(R.string.movement_title))
            add(getPhrasedString(R.string.input_title))
        }
    }

    /**
     * Any index other than 1 yields the movement report.
     */
    override fun getItem(i: Int): Fragment {
        if (i == 1) {
            return InputCardFragment.newInstance(vehicleId)
        }


        return MovementReportFragment.newInstance(vehicleId)
    }

    fun setVehicleId(vehicleId: Long) {
        this.vehicleId = vehicleId
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {


        super.destroyItem(container, position, obj)
    }


    override fun getCount(): Int {
        return pageTitles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return pageTitles[position]
    }

    /**
     * POSITION_NONE makes the pager rebuild its pages on notifyDataSetChanged, so a vehicle id set
     * through setVehicleId reaches newly created fragments.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

}
