/*
 * Dialog that asks for a capacity for each fuel tank listed in sensorData.configurationRequired,
 * with one input row per tank. Each row's edit text carries its tank id in its tag. canSubmit
 * checks every row's text, and a text watcher uses it to colour the save label. On confirm,
 * collectCapacities turns the rows back into FuelCapacity values for confirmListener. The binding
 * is inflated in onCreate, so it must exist before onCreateView adds the rows.
 */
package com.ixlevio.fuel2

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.ixlevio.R
import com.ixlevio.binding.DialogAddFuelCapacityBinding
import com.ixlevio.binding.FuelCapacityBinding
import com.ixlevio.ui.dialog.BaseDialogFragment2
import com.ixlevio.core.ui.DigitsInputFilter
import com.ixlevio.core.ui.KeyboardUtils
import com.ixlevio.sensor.model.FuelCapacity
import com.ixlevio.sensor.model.SensorData
import java.util.Locale

/**
 * tankId is handed back unchanged to confirmListener. A null sensorData leaves the dialog with no
 * rows.
 */
class FuelCapacityDialog(
    val tankId: Long,
    private val sensorData: SensorData?,
    private val confirmListener: (Long, List<FuelCapacity>) -> Unit
) : BaseDialogFragment2() {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogAddFuelCapacityBinding

    private fun onCancelClicked(view: View) {
        KeyboardUtils.hideKeyboard(binding.root, requireContext())
        requireDialog().cancel()
    }

    /**
     * When any row is invalid this does nothing, so the dialog stays open with its input.
     */
    private fun onConfirmClicked(view: View) {
        if (canSubmit()) {
            KeyboardUtils.hideKeyboard(binding.root, requireContext())
            confirmListener.invoke(tankId, collectCapacities())
            requireDialog().cancel()
        }
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so the binding is ready for createContentView and
        // onCreateView.
        binding = DialogAddFuelCapacityBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setUpClickListeners()
        // Entries missing either displayName or fuelTankId are skipped silently, so they get no
        // row.
        sensorData?.configurationRequired?.forEach { it ->
            it.displayName?.let { displayName ->
                it.fuelTankId?.let { fuelTankId ->
                    binding.addCapacityLayout.addView(createCapacityRow(displayName, fuelTankId))
                }
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun setUpClickListeners() {
        with(binding) {
            cancelText.setOnClickListener {
                onCancelClicked(it)
            }

            saveChangesText.setOnClickListener {
                onConfirmClicked(it)
            }
        }
    }

    override fun createContentView(): View? {
        return binding.root
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isCancelableDialog(): Boolean {
        return true
    }

    private fun createCapacityRow(displayName: String, fuelTankId: String): View {
        val fuelEtBinding = FuelCapacityBinding.inflate(LayoutInflater.from(context))
        fuelEtBinding.apply {
            // The heading joins the tank's display name and the capacity title through the
            // str_s_str format.
            headingText.text =
                getString(R.string.str_s_str).format(
                    displayName,
                    getString(R.string.fuel_tank_capacity_title)
                )
            // The tag is the only link from an input back to its tank; collectCapacities reads it
            // as the tank id.
            capacityInput.tag = fuelTankId
            capacityInput.keyListener = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                DigitsInputFilter(Locale.US)
            } else {
                DigitsInputFilter()
            }

            capacityInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    // Only the colour changes here; the click itself is still gated by canSubmit
                    // in onConfirmClicked.
                    if (canSubmit()) {
                        binding.saveChangesText.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.dark_sky_blue
                            )
                        )
                    } else {
                        binding.saveChangesText.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.grey_text
                            )
                        )
                    }
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

            })
        }
        return fuelEtBinding.rootView
    }

    /**
     * Drops rows whose text is ".", blank or zero. For example, rows "40", "" and "0" give one
     * FuelCapacity with capacity 40f. After canSubmit has passed, no row is dropped.
     */
    private fun collectCapacities(): List<FuelCapacity> {
        return binding.addCapacityLayout.children.mapNotNull { capacityRow ->
            val capacity = capacityRow.findViewById<AppCompatEditText>(R.id.et_capacity).text.toString().let {
                // The "." and blank checks come before toFloat, which would throw on those values.
                if (it == "." || it.isBlank() || it.toFloat() == 0f) {
                    null
                } else it
            }

            if (capacity == null) null
            else {
                val fuelTankId = capacityRow.findViewById<AppCompatEditText>(R.id.et_capacity).tag.toString()
                FuelCapacity(fuelTankId = fuelTankId, capacity = capacity.toFloat())
            }
        }.toList()
    }

    /**
     * Returns false as soon as any row holds ".", blank text or a value equal to zero, so "0.0"
     * fails because it parses to 0f. With no rows at all it returns true, and confirming then
     * sends an empty list.
     */
    private fun canSubmit(): Boolean {
        binding.addCapacityLayout.children.forEach {
            (it.findViewById<AppCompatEditText>(R.id.et_capacity)).text?.let { capacity ->
                if (capacity.toString() == "." || capacity.isBlank()) {
                    return false
                }
                if (capacity.toString().toFloat() == 0f) {
                    return false
                }
            }
        }
        return true
    }

    companion object
}
