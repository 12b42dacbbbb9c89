package com.ixlevio.chart.format

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.c.i_2
import com.github.mikephil.charting.c.j_2
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.f_2
import com.github.mikephil.charting.d.a
import com.github.mikephil.charting.d.b_2
import com.github.mikephil.charting.d.c_2
import com.github.mikephil.charting.d.l
import com.github.mikephil.charting.d.n
import com.github.mikephil.charting.d.o
import com.github.mikephil.charting.d.p
import com.github.mikephil.charting.d.x
import com.github.mikephil.charting.d.y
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

class ChartBuilder {

    private fun createFuelDataSet(context: Context, fuelEntries: List<n>): p {
        return p(fuelEntries, FuelEventType.FUEL.label).apply {
            K0(ContextCompat.getColor(context, R.color.smalltext_lightgrey))
            e1(ContextCompat.getColor(context, R.color.dark_sky_blue))
            D(ContextCompat.getColor(context, R.color.dark_sky_blue))
            c0(12f)
            X0(ContextCompat.getColor(context, R.color.smalltext_lightgrey))
            Y0(10f, 5f, 0f)
            b0(FuelValueFormatter(context))
        }
    }

    private fun createFuelTheftDataSet(context: Context, fuelTheftEntries: List<n>): y {
        return y(fuelTheftEntries, FuelEventType.FUEL_THEFT.label).apply {
            a1(f_2.CIRCLE)
            d1(12f)
            c1(4f)
            b1(ContextCompat.getColor(context, R.color.chart_fuel_theft_color))
            X0(ContextCompat.getColor(context, R.color.smalltext_lightgrey))
            Y0(10f, 5f, 0f)
            w0(false)
        }
    }

    private fun createRefuelDataSet(context: Context, refuelEntries: List<n>): y {
        return y(refuelEntries, FuelEventType.REFUEL.label).apply {
            a1(f_2.CIRCLE)
            d1(8f)
            c1(4f)
            b1(ContextCompat.getColor(context, R.color.chart_refuel_color))
            X0(ContextCompat.getColor(context, R.color.smalltext_lightgrey))
            Y0(10f, 5f, 0f)
            w0(false)
        }
    }

    private fun clearChartDescription(chart: CombinedChart) {
        val description = com.github.mikephil.charting.c.c_2()
        description.m("")
        chart.setDescription(description)
    }

    private fun configureXAxis(
        context: Context,
        chart: CombinedChart,
        combinedData: l
    ) {
        chart.xAxis.apply {
            //To format date
            P(TimeAxisFormatter())
            T(-35f)
            i(6.5f)
            M(10, true)
            h(ContextCompat.getColor(context, R.color.grey_text))
            k(10f, 5f, 0f)
            K(ContextCompat.getColor(context, R.color.chart_grid_color))
            F(1f)
            U(i_2.a.BOTTOM)
            G(combinedData.n() + 3600)
            H(combinedData.o() - 3600)
        }
    }

    private fun configureLeftAxis(
        context: Context,
        chart: CombinedChart,
        combinedData: l
    ) {
        chart.axisRight.g(false)
        chart.setScaleYEnabled(false)
        chart.axisLeft.apply {
            k(10f, 5f, 0f)
            K(ContextCompat.getColor(context, R.color.chart_grid_color))
            P(FuelAxisFormatter())
            F(1f)
            i(6.5f)
            G(combinedData.p() * 1.5f)
            H(0f)
        }
    }

    private fun setupMarker(
        context: Context,
        chart: CombinedChart,
        allEventsMap: Map<n, Long>
    ) {
        val mv = FuelChartMarkerView(context, allEventsMap)

        mv.setChartView(chart)
        chart.setMarker(mv);
    }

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

    fun showFuelChart(
        context: Context,
        fuelEntries: List<n>,
        refuelEntries: List<n>,
        fuelTheftEntries: List<n>,
        allEventsMap: Map<n, Long>,
        combinedChart: CombinedChart
    ) {
        val lineData = o()
        val scatterData = x()
        val combinedData = l()

        if (fuelEntries.isNotEmpty()) {
            lineData.a(createFuelDataSet(context, fuelEntries))
        }

        if (refuelEntries.isNotEmpty()) {
            scatterData.a(createRefuelDataSet(context, refuelEntries))
        }

        if (fuelTheftEntries.isNotEmpty()) {
            scatterData.a(createFuelTheftDataSet(context, fuelTheftEntries))
        }

        combinedData.G(lineData)
        combinedData.H(scatterData)

        configureXAxis(context, combinedChart, combinedData)
        configureLeftAxis(context, combinedChart, combinedData)
        setupMarker(context, combinedChart, allEventsMap)
        clearChartDescription(combinedChart)

        combinedChart.setDrawOrder(
            arrayOf(CombinedChart.a.SCATTER, CombinedChart.a.LINE)
        )
        combinedChart.setData(combinedData)
        combinedChart.legend.g(false)
        combinedChart.setDoubleTapToZoomEnabled(false)
        combinedChart.setClipValuesToContent(false)
        combinedChart.G()
        combinedChart.invalidate()
    }

    fun showInputReportBarChart(
        context: Context,
        mBarChart: BarChart,
        inputReportKeyConfigMap: Map<String, PagedResult<*>>,
        keyList: List<String>,
        listener: com.github.mikephil.charting.h.d_2?
    ) {
        val yVals = arrayListOf<c_2>()
        val xVals = arrayListOf<String>()

        var pos = if (isRtlLocale()) keyList.size - 1 else 0
        val rtlPosition = if (isRtlLocale()) -1 else 1

        for (key in keyList) {
            val inputReportGroup = inputReportKeyConfigMap[key] as InputReportGroup
            var totalTime = 0L

            for (item in inputReportGroup.items) {
                var time = 0L
                if (item?.startTime != null && item.endTime != null) {
                    time = item.endTime!! - item.startTime!!
                }
                totalTime += time
            }

            val barEntry = c_2(
                pos.toFloat(),
                TimeUtils.millisToHours(totalTime).toFloat()
            )
            val timeToString = key
            barEntry.d(timeToString)
            yVals.add(barEntry)
            xVals.add(key)
            pos += rtlPosition
        }

        if (xVals.size == 0) {
            mBarChart.h()
        } else {
            setupBarChart(context, mBarChart, yVals, xVals, listener)
        }
    }

    fun showSpeedBarChart(
        context: Context,
        mBarChart: BarChart,
        vals: List<c_2>?,
        xAxisVals: java.util.ArrayList<String>,
        listener: com.github.mikephil.charting.h.d_2?
    ) {
        val set1: b_2
        val dataSets = arrayListOf<b_2>()

        set1 = b_2(vals, "")

        set1.M0(*context.resources.getIntArray(R.array.speed_report_array))

        dataSets.add(set1)

        val data = a(set1)

        if (isRtlLocale()) {
            xAxisVals.reverse()
        }
        val axisFormatter = ChartLabelFormatter(xAxisVals)

        val xAxis = mBarChart.xAxis

        xAxis.apply {
            U(i_2.a.BOTTOM)
            I(false)
            P(axisFormatter)
            J(1f)
        }

        val leftAxis = if (isRtlLocale()) mBarChart.axisRight else mBarChart.axisLeft
        leftAxis.apply {
            I(false)
            f0(j_2.b_2.OUTSIDE_CHART)
            g0(15f)
            this.n = xAxisVals.size
            h0(false)
        }
        val rightAxis = if (isRtlLocale()) mBarChart.axisLeft else mBarChart.axisRight
        rightAxis.g(false)

        data.z(0.5f)
        data.u(true)
        mBarChart.setData(data)
        mBarChart.setOnChartValueSelectedListener(listener)
        mBarChart.setScaleEnabled(false)
        mBarChart.setHighlightFullBarEnabled(false)

        val description = com.github.mikephil.charting.c.c_2()
        description.m("")
        mBarChart.setDescription(description)

        mBarChart.legend.g(false);

        mBarChart.invalidate()
    }

    private fun setupBarChart(
        context: Context,
        chart: BarChart,
        entries: List<c_2>,
        labels: ArrayList<String>,
        listener: com.github.mikephil.charting.h.d_2?
    ) {

        val barDataSet = b_2(entries, "")

        barDataSet.M0(context.resources.getColor(R.color.topheader_blue))

        val dataSets = arrayListOf<b_2>()
        dataSets.add(barDataSet)

        val data = a(barDataSet)

        if (isRtlLocale()) {
            labels.reverse()
        }
        val axisFormatter = ChartLabelFormatter(labels)

        val xAxis = chart.xAxis

        xAxis.apply {
            U(i_2.a.BOTTOM)
            I(false)
            P(axisFormatter)
            J(1f)
            i(4f)
        }

        val leftAxis = if (isRtlLocale()) chart.axisRight else chart.axisLeft

        leftAxis.apply {
            I(false)
            f0(j_2.b_2.OUTSIDE_CHART)
            g0(15f)
            this.n = labels.size
            h0(false)
            // Value range in hours
            H(0f)
            G(24f)
            i(4f)
        }
        val rightAxis = if (isRtlLocale()) chart.axisLeft else chart.axisRight
        rightAxis.g(false)

        data.z(0.5f)
        data.u(true)
        chart.setData(data)
        data.v(BarValueFormatter())
        chart.setOnChartValueSelectedListener(listener)
        chart.setScaleEnabled(false)
        chart.setHighlightFullBarEnabled(false)

        val description = com.github.mikephil.charting.c.c_2()
        description.m("")

        chart.setDescription(description)
        chart.legend.g(false)

        chart.invalidate()
    }

    suspend fun prepareAssetLineChart(
        context: Context,
        chart: LineChart,
        listener: com.github.mikephil.charting.h.d_2,
        dataHashMap: LinkedHashMap<String, Float>
    ) {
        withContext(Dispatchers.Default) {
            val entries = arrayListOf<n>()
            val labels = arrayListOf<String>()
            var pos = 0
            for ((k, v) in dataHashMap) {
                entries.add(n(pos.toFloat(), v))
                labels.add(k)
                pos++
            }
            prepareLineChart(context, chart, entries, labels, listener)
        }
    }

    private suspend fun prepareLineChart(
        context: Context,
        chart: LineChart,
        entries: List<n>,
        labels: ArrayList<String>,
        listener: com.github.mikephil.charting.h.d_2
    ) {
        withContext(Dispatchers.Main) {
            if (labels.size == 0) {
                chart.h()
            } else {
                val marker =
                    ChartMarkerView(context, R.layout.custom_marker_view)
                marker.setChartView(chart)

                chart.setMarker(marker)
                val lineDataSet = p(entries, "")

                val description = com.github.mikephil.charting.c.c_2()
                description.m("")
                chart.setDescription(description)

                lineDataSet.apply {
                    val space = 10f
                    c1(space, 5f, 0f)
                    Y0(space, 5f, 0f)
                    K0(Color.BLACK)
                    e1(Color.BLACK)
                    b1(0.1f)
                    f1(1f)
                    g1(false)
                    w0(false)
                    Z0(true)
                    P0(1f)
                    O0(DashPathEffect(floatArrayOf(10f, 5f), 0f))
                    Q0(1f)
                    a1(context.resources.getColor(R.color.alerttext_orange))
                }
                val dataSet = arrayListOf<com.github.mikephil.charting.g.b.e_2>()
                dataSet.add(lineDataSet)
                val data = o(dataSet)

                if (isRtlLocale()) {
                    labels.reverse()
                }
                val axisFormatter = ChartLabelFormatter(labels)
                val xAxis = chart.xAxis
                xAxis.P(axisFormatter)
                xAxis.U(i_2.a.BOTTOM)
                xAxis.I(false)
                xAxis.J(1f)
                xAxis.i(4f)

                val leftAxis = if (isRtlLocale()) chart.axisRight else chart.axisLeft
                leftAxis.apply {
                    I(false)
                    f0(j_2.b_2.OUTSIDE_CHART)
                    g0(15f)
                    this.n = labels.size
                    h0(false)
                    i(4f)
                }
                val rightAxis = if (isRtlLocale()) chart.axisLeft else chart.axisRight
                rightAxis.g(false)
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
