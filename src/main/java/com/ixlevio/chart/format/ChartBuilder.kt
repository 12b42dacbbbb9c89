/*
 * Builds and styles MPAndroidChart views for a fuel history combined chart, input report and speed
 * bar charts, and an asset line chart. The class holds no state: each public method receives the
 * chart view and prepared data, wraps the data in data sets, styles the axes, attaches any marker
 * or selection listener, sets the data and then invalidates the chart so it redraws. In
 * right-to-left locales, the bar and line charts count x positions downward and reverse their
 * label lists, so the first key sits at the right edge. The asset line chart builds its entries on
 * a background dispatcher and touches the view only on the main dispatcher.
 */
package com.ixlevio.chart.format

import javax.inject.Inject

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.ixlevio.R
import com.ixlevio.common.widget.ChartMarkerView
import com.ixlevio.common.widget.FuelChartMarkerView
import com.ixlevio.core.helper.isRtlLocale
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.models.PagedResult
import com.ixlevio.reports.input.InputReportGroup
import com.ixlevio.sensor.model.FuelChartLegendModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Injectable with no constructor arguments. Every call receives its Context and chart as
 * parameters, and nothing is kept between calls.
 */
class ChartBuilder @Inject constructor() {

    /**
     * Line data set for fuel readings. It is named with FuelEventType.FUEL's label, and each drawn
     * point value is rendered through FuelValueFormatter.
     */
    private fun createFuelDataSet(context: Context, fuelEntries: List<Entry>): LineDataSet {
        return LineDataSet(fuelEntries, FuelEventType.FUEL.label).apply {
            setColor(ContextCompat.getColor(context, R.color.smalltext_lightgrey))
            setCircleColor(ContextCompat.getColor(context, R.color.dark_sky_blue))
            setValueTextColor(ContextCompat.getColor(context, R.color.dark_sky_blue))
            setValueTextSize(12f)
            setHighLightColor(ContextCompat.getColor(context, R.color.smalltext_lightgrey))
            // Dash pattern of 10 drawn, 5 gap, phase 0. Both scatter sets use the same pattern, so
            // highlight lines look alike across all three series.
            enableDashedHighlightLine(10f, 5f, 0f)
            setValueFormatter(FuelValueFormatter(context))
        }
    }

    /**
     * Scatter set for fuel theft events: a circle of size 12 with a hole of radius 4 in the theft
     * colour. It is larger than the refuel points (size 8), and value labels are off, so the
     * points carry no text.
     */
    private fun createFuelTheftDataSet(context: Context, fuelTheftEntries: List<Entry>): ScatterDataSet {
        return ScatterDataSet(fuelTheftEntries, FuelEventType.FUEL_THEFT.label).apply {
            setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            setScatterShapeSize(12f)
            setScatterShapeHoleRadius(4f)
            setScatterShapeHoleColor(ContextCompat.getColor(context, R.color.chart_fuel_theft_color))
            setHighLightColor(ContextCompat.getColor(context, R.color.smalltext_lightgrey))
            enableDashedHighlightLine(10f, 5f, 0f)
            setDrawValues(false)
        }
    }

    /**
     * Refuel counterpart of the theft set. It differs only in its smaller shape size and its hole
     * colour.
     */
    private fun createRefuelDataSet(context: Context, refuelEntries: List<Entry>): ScatterDataSet {
        return ScatterDataSet(refuelEntries, FuelEventType.REFUEL.label).apply {
            setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            setScatterShapeSize(8f)
            setScatterShapeHoleRadius(4f)
            setScatterShapeHoleColor(ContextCompat.getColor(context, R.color.chart_refuel_color))
            setHighLightColor(ContextCompat.getColor(context, R.color.smalltext_lightgrey))
            enableDashedHighlightLine(10f, 5f, 0f)
            setDrawValues(false)
        }
    }

    /**
     * Replaces the description with one whose text is empty, so no description label is drawn on
     * the chart.
     */
    private fun clearChartDescription(chart: CombinedChart) {
        val description = com.github.mikephil.charting.components.Description()
        description.setText("")
        chart.setDescription(description)
    }

    /**
     * Must run after the combined data is filled, because the axis range is read from its xMin and
     * xMax. Labels go through TimeAxisFormatter, and setLabelCount with force set to true spreads
     * exactly 10 labels evenly over the range.
     */
    private fun configureXAxis(
        context: Context,
        chart: CombinedChart,
        combinedData: CombinedData
    ) {
        chart.xAxis.apply {
            //To format date
            setValueFormatter(TimeAxisFormatter())
            setLabelRotationAngle(-35f)
            setTextSize(6.5f)
            setLabelCount(10, true)
            setTextColor(ContextCompat.getColor(context, R.color.grey_text))
            enableGridDashedLine(10f, 5f, 0f)
            setGridColor(ContextCompat.getColor(context, R.color.chart_grid_color))
            setAxisLineWidth(1f)
            setPosition(XAxis.XAxisPosition.BOTTOM)
            // Pads both ends by 3600 so the first and last points are not drawn on the axis edge.
            // For example, data spanning 10000 to 50000 gives an axis from 6400 to 53600.
            setAxisMaximum(combinedData.xMax + 3600)
            setAxisMinimum(combinedData.xMin - 3600)
        }
    }

    /**
     * Only the left axis shows values. The right axis is hidden and vertical zoom is turned off,
     * so the fixed range set below holds.
     */
    private fun configureLeftAxis(
        context: Context,
        chart: CombinedChart,
        combinedData: CombinedData
    ) {
        chart.axisRight.setEnabled(false)
        chart.setScaleYEnabled(false)
        chart.axisLeft.apply {
            enableGridDashedLine(10f, 5f, 0f)
            setGridColor(ContextCompat.getColor(context, R.color.chart_grid_color))
            setValueFormatter(FuelAxisFormatter())
            setAxisLineWidth(1f)
            setTextSize(6.5f)
            // Leaves 50% headroom above the highest value across the line and scatter sets; for
            // example, a peak of 40 gives an axis maximum of 60. The floor stays at 0 whatever the
            // data holds.
            setAxisMaximum(combinedData.yMax * 1.5f)
            setAxisMinimum(0f)
        }
    }

    /**
     * Passes allEventsMap unchanged to FuelChartMarkerView and binds the marker to this chart
     * before installing it.
     */
    private fun setupMarker(
        context: Context,
        chart: CombinedChart,
        allEventsMap: Map<Entry, Long>
    ) {
        val mv = FuelChartMarkerView(context, allEventsMap)

        mv.setChartView(chart)
        chart.setMarker(mv);
    }

    /**
     * Builds the fuel legend as a separate list, since showFuelChart disables the chart's own
     * legend. Items come back in a fixed order (fuel, refuel, fuel theft), each pairing a
     * localized string with its drawable.
     */
    fun getFuelLegendItems(context: Context): ArrayList<FuelChartLegendModel> {
        val legendItems = arrayListOf<FuelChartLegendModel>()
        legendItems.add(
            FuelChartLegendModel(
                context.getString(R.string.fuel_text),
                ContextCompat.getDrawable(context, R.drawable.ic_fuel_legand)
            )
        )
        legendItems.add(
            FuelChartLegendModel(
                context.getString(R.string.refuel),
                ContextCompat.getDrawable(context, R.drawable.shape_dot_refuel)
            )
        )
        legendItems.add(
            FuelChartLegendModel(
                context.getString(R.string.fuel_theft),
                ContextCompat.getDrawable(context, R.drawable.shape_dot_fuel_theft)
            )
        )
        return legendItems
    }

    /**
     * Any entry list may be empty; an empty list simply gets no data set. For example, a period
     * with no refuels shows only the line and the theft points. The data is filled before the axes
     * are configured, because the axis ranges read its minimum and maximum.
     */
    fun showFuelChart(
        context: Context,
        fuelEntries: List<Entry>,
        refuelEntries: List<Entry>,
        fuelTheftEntries: List<Entry>,
        allEventsMap: Map<Entry, Long>,
        combinedChart: CombinedChart
    ) {
        val lineData = LineData()
        val scatterData = ScatterData()
        val combinedData = CombinedData()

        if (fuelEntries.isNotEmpty()) {
            lineData.addDataSet(createFuelDataSet(context, fuelEntries))
        }

        if (refuelEntries.isNotEmpty()) {
            scatterData.addDataSet(createRefuelDataSet(context, refuelEntries))
        }

        if (fuelTheftEntries.isNotEmpty()) {
            scatterData.addDataSet(createFuelTheftDataSet(context, fuelTheftEntries))
        }

        // Line and scatter data occupy separate slots of the combined data, so both calls are
        // needed and the second does not replace the first.
        combinedData.setData(lineData)
        combinedData.setData(scatterData)

        configureXAxis(context, combinedChart, combinedData)
        configureLeftAxis(context, combinedChart, combinedData)
        setupMarker(context, combinedChart, allEventsMap)
        clearChartDescription(combinedChart)

        // Layers are painted in array order, so the fuel line is drawn after the scatter points
        // and lies on top of them.
        combinedChart.setDrawOrder(
            arrayOf(CombinedChart.DrawOrder.SCATTER, CombinedChart.DrawOrder.LINE)
        )
        combinedChart.setData(combinedData)
        combinedChart.legend.setEnabled(false)
        combinedChart.setDoubleTapToZoomEnabled(false)
        // Value labels near the edges are drawn beyond the content area instead of being clipped.
        combinedChart.setClipValuesToContent(false)
        // Makes the chart recompute its ranges and layout from the new data before invalidate asks
        // for a redraw.
        combinedChart.notifyDataSetChanged()
        combinedChart.invalidate()
    }

    /**
     * For each key in keyList order, sums the durations of that key's report items and plots the
     * total as one bar. Every key must map to an InputReportGroup, or the cast throws. Each bar's
     * data holds its key, so a selection listener can read the key back from the selected entry.
     */
    fun showInputReportBarChart(
        context: Context,
        mBarChart: BarChart,
        inputReportKeyConfigMap: Map<String, PagedResult<*>>,
        keyList: List<String>,
        listener: com.github.mikephil.charting.listener.OnChartValueSelectedListener?
    ) {
        val yVals = arrayListOf<BarEntry>()
        val xVals = arrayListOf<String>()

        // Positions run 0, 1, 2 and so on, or in RTL start at the last index and count down. For
        // example, keys A, B, C get x values 2, 1, 0; setupBarChart then reverses the labels to C,
        // B, A, which keeps each label under its own bar.
        var pos = if (isRtlLocale()) keyList.size - 1 else 0
        val rtlPosition = if (isRtlLocale()) -1 else 1

        for (key in keyList) {
            val inputReportGroup = inputReportKeyConfigMap[key] as InputReportGroup
            var totalTime = 0L

            for (item in inputReportGroup.items) {
                var time = 0L
                // A null item, or an item with a null start or end time, adds 0 to the total
                // instead of failing.
                if (item?.startTime != null && item.endTime != null) {
                    time = item.endTime!! - item.startTime!!
                }
                totalTime += time
            }

            // The bar height is the summed milliseconds converted by TimeUtils.millisToHours. For
            // example, items of 1800000 ms and 5400000 ms are converted as 7200000 ms.
            val barEntry = BarEntry(
                pos.toFloat(),
                TimeUtils.millisToHours(totalTime).toFloat()
            )
            val timeToString = key
            barEntry.setData(timeToString)
            yVals.add(barEntry)
            xVals.add(key)
            pos += rtlPosition
        }

        // An empty keyList produces no labels, so the chart is cleared rather than set up with no
        // data.
        if (xVals.size == 0) {
            mBarChart.clear()
        } else {
            setupBarChart(context, mBarChart, yVals, xVals, listener)
        }
    }

    /**
     * Bar colours come from the speed_report_array resource, and the library reuses them
     * cyclically when there are more bars than colours. Labels are looked up by x position through
     * ChartLabelFormatter.
     */
    fun showSpeedBarChart(
        context: Context,
        mBarChart: BarChart,
        vals: List<BarEntry>?,
        xAxisVals: java.util.ArrayList<String>,
        listener: com.github.mikephil.charting.listener.OnChartValueSelectedListener?
    ) {
        val set1: BarDataSet
        val dataSets = arrayListOf<BarDataSet>()

        set1 = BarDataSet(vals, "")

        set1.setColors(*context.resources.getIntArray(R.array.speed_report_array))

        dataSets.add(set1)

        val data = BarData(set1)

        // Reverses the caller's list itself, not a copy. A second call with the same list
        // therefore flips it back.
        if (isRtlLocale()) {
            xAxisVals.reverse()
        }
        val axisFormatter = ChartLabelFormatter(xAxisVals)

        val xAxis = mBarChart.xAxis

        xAxis.apply {
            setPosition(XAxis.XAxisPosition.BOTTOM)
            setDrawGridLines(false)
            setValueFormatter(axisFormatter)
            setGranularity(1f)
        }

        // In RTL, the value axis is taken from the right side and the other side is hidden.
        // Granularity 1 on the x axis keeps one label per integer bar position.
        val leftAxis = if (isRtlLocale()) mBarChart.axisRight else mBarChart.axisLeft
        leftAxis.apply {
            setDrawGridLines(false)
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            setSpaceTop(15f)
            // Writes the axis's entry count field directly, using the number of x labels.
            this.mEntryCount = xAxisVals.size
            setStartAtZero(false)
        }
        val rightAxis = if (isRtlLocale()) mBarChart.axisLeft else mBarChart.axisRight
        rightAxis.setEnabled(false)

        // Each bar takes half of one unit of x spacing, leaving a gap between neighbouring bars.
        data.setBarWidth(0.5f)
        data.setDrawValues(true)
        mBarChart.setData(data)
        mBarChart.setOnChartValueSelectedListener(listener)
        mBarChart.setScaleEnabled(false)
        mBarChart.setHighlightFullBarEnabled(false)

        val description = com.github.mikephil.charting.components.Description()
        description.setText("")
        mBarChart.setDescription(description)

        mBarChart.legend.setEnabled(false);

        mBarChart.invalidate()
    }

    /**
     * Shared styling for the input report bars. It uses one colour, takes x labels from the key
     * list, and fixes the value axis from 0 to 24 so all bars share one scale.
     */
    private fun setupBarChart(
        context: Context,
        chart: BarChart,
        entries: List<BarEntry>,
        labels: ArrayList<String>,
        listener: com.github.mikephil.charting.listener.OnChartValueSelectedListener?
    ) {

        val barDataSet = BarDataSet(entries, "")

        // A single colour is given, so every bar is drawn in it.
        barDataSet.setColors(context.resources.getColor(R.color.topheader_blue))

        val dataSets = arrayListOf<BarDataSet>()
        dataSets.add(barDataSet)

        val data = BarData(barDataSet)

        // Reversed in place to match the descending positions assigned in showInputReportBarChart;
        // this mutates the xVals list built there.
        if (isRtlLocale()) {
            labels.reverse()
        }
        val axisFormatter = ChartLabelFormatter(labels)

        val xAxis = chart.xAxis

        xAxis.apply {
            setPosition(XAxis.XAxisPosition.BOTTOM)
            setDrawGridLines(false)
            setValueFormatter(axisFormatter)
            setGranularity(1f)
            setTextSize(4f)
        }

        val leftAxis = if (isRtlLocale()) chart.axisRight else chart.axisLeft

        leftAxis.apply {
            setDrawGridLines(false)
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            setSpaceTop(15f)
            this.mEntryCount = labels.size
            setStartAtZero(false)
            // Value range in hours
            setAxisMinimum(0f)
            setAxisMaximum(24f)
            setTextSize(4f)
        }
        val rightAxis = if (isRtlLocale()) chart.axisLeft else chart.axisRight
        rightAxis.setEnabled(false)

        data.setBarWidth(0.5f)
        data.setDrawValues(true)
        chart.setData(data)
        // Bar value labels are rendered through BarValueFormatter.
        data.setValueFormatter(BarValueFormatter())
        chart.setOnChartValueSelectedListener(listener)
        chart.setScaleEnabled(false)
        chart.setHighlightFullBarEnabled(false)

        val description = com.github.mikephil.charting.components.Description()
        description.setText("")

        chart.setDescription(description)
        chart.legend.setEnabled(false)

        chart.invalidate()
    }

    /**
     * Turns an ordered map into one line point per entry, using the map's insertion order for x
     * positions. It then hands the points to prepareLineChart and suspends until the chart has
     * been configured on the main dispatcher.
     */
    suspend fun prepareAssetLineChart(
        context: Context,
        chart: LineChart,
        listener: com.github.mikephil.charting.listener.OnChartValueSelectedListener,
        dataHashMap: LinkedHashMap<String, Float>
    ) {
        withContext(Dispatchers.Default) {
            val entries = arrayListOf<Entry>()
            val labels = arrayListOf<String>()
            // RTL example: keys a, b, c get x values 2, 1, 0. The entry list is then reversed to x
            // 0, 1, 2 (c, b, a), so it runs in ascending x. prepareLineChart reverses the labels
            // to c, b, a to match.
            var pos = if (isRtlLocale()) dataHashMap.size - 1 else 0
            val rtlPosition = if (isRtlLocale()) -1 else 1
            for ((k, v) in dataHashMap) {
                entries.add(Entry(pos.toFloat(), v))
                labels.add(k)
                pos += rtlPosition
            }
            if (isRtlLocale()) {
                entries.reverse()
            }
            prepareLineChart(context, chart, entries, labels, listener)
        }
    }

    /**
     * Expects entries and labels of equal length, with entries in ascending x order. All view work
     * happens on the main dispatcher, and an empty label list clears the chart instead.
     */
    private suspend fun prepareLineChart(
        context: Context,
        chart: LineChart,
        entries: List<Entry>,
        labels: ArrayList<String>,
        listener: com.github.mikephil.charting.listener.OnChartValueSelectedListener
    ) {
        withContext(Dispatchers.Main) {
            if (labels.size == 0) {
                chart.clear()
            } else {
                val marker =
                    ChartMarkerView(context, R.layout.custom_marker_view)
                marker.setChartView(chart)

                chart.setMarker(marker)
                val lineDataSet = LineDataSet(entries, "")

                val description = com.github.mikephil.charting.components.Description()
                description.setText("")
                chart.setDescription(description)

                lineDataSet.apply {
                    // Draws a thin black dashed line with small solid dots and no value labels.
                    // The area under the line is filled with the alerttext_orange colour.
                    val space = 10f
                    enableDashedLine(space, 5f, 0f)
                    enableDashedHighlightLine(space, 5f, 0f)
                    setColor(Color.BLACK)
                    setCircleColor(Color.BLACK)
                    setLineWidth(0.1f)
                    setCircleRadius(1f)
                    setDrawCircleHole(false)
                    setDrawValues(false)
                    setDrawFilled(true)
                    setFormLineWidth(1f)
                    setFormLineDashEffect(DashPathEffect(floatArrayOf(10f, 5f), 0f))
                    setFormSize(1f)
                    setFillColor(context.resources.getColor(R.color.alerttext_orange))
                }
                val dataSet = arrayListOf<com.github.mikephil.charting.interfaces.datasets.ILineDataSet>()
                dataSet.add(lineDataSet)
                val data = LineData(dataSet)

                // This reversal pairs with the reversed entries from prepareAssetLineChart, so
                // label index 0 names the point at x 0.
                if (isRtlLocale()) {
                    labels.reverse()
                }
                val axisFormatter = ChartLabelFormatter(labels)
                val xAxis = chart.xAxis
                xAxis.setValueFormatter(axisFormatter)
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
                xAxis.setDrawGridLines(false)
                xAxis.setGranularity(1f)
                xAxis.setTextSize(4f)

                // As with the bar charts, in RTL the value axis moves to the right side and the
                // opposite axis is hidden.
                val leftAxis = if (isRtlLocale()) chart.axisRight else chart.axisLeft
                leftAxis.apply {
                    setDrawGridLines(false)
                    setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                    setSpaceTop(15f)
                    this.mEntryCount = labels.size
                    setStartAtZero(false)
                    setTextSize(4f)
                }
                val rightAxis = if (isRtlLocale()) chart.axisLeft else chart.axisRight
                rightAxis.setEnabled(false)
                chart.setNoDataText(context.getString(R.string.loading_graph_data))
                chart.setData(data)
                chart.setOnChartValueSelectedListener(listener)
                chart.setScaleEnabled(false)
                chart.setDragEnabled(true)
                chart.setTouchEnabled(true)

                chart.invalidate();
            }
        }
    }
}
