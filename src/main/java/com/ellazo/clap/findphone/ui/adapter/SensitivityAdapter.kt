/*
 * Shows a list of strings as single-choice rows and marks the row at currentPos with a checked
 * radio button tinted R.color.color_E8B651, leaving the rest unchecked and tinted
 * R.color.color_908E8E. addAll must run before the list is laid out, because getItemCount reads
 * the lateinit data. Clicks only report the row's text and index to the registered callback and do
 * not move the check. The caller then calls checkSelectView, which redraws just the old and new
 * rows.
 */
package com.ellazo.clap.findphone.ui.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ellazo.clap.R
import com.ellazo.clap.databinding.ItemSensitivityBinding
import com.ellazo.clap.findphone.callback.CallBack

@SuppressLint("NotifyDataSetChanged")
class SensitivityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned only by addAll; any read before that, including getItemCount, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: MutableList<String>
    /**
     * Index of the checked row; it starts at 0, so the first row shows as selected until told
     * otherwise.
     */
    private var currentPos: Int = 0

    /**
     * Keeps a reference to the caller's list and issues no notify call, so calling it after the
     * list is shown needs a separate refresh.
     */
    fun addAll(mData: MutableList<String>, currentPos: Int) {
        this.data = mData
        this.currentPos = currentPos
    }

    fun getCurrentPos(): Int {
        return currentPos
    }

    /**
     * Changes the selection silently: rows already on screen keep their old check state until
     * something rebinds them.
     */
    fun setCurrentPos(currentPos: Int) {
        this.currentPos = currentPos
    }

    private var callBackSensitivity: CallBack.CallBackSensitivity? = null
    fun callBackSensitivity(callBackSensitivity: CallBack.CallBackSensitivity) {
        this.callBackSensitivity = callBackSensitivity
    }

    /**
     * The old index is saved before overwriting so both rows get rebound; moving from 2 to 0
     * notifies rows 0 and 2, which redraw as checked and unchecked.
     */
    fun checkSelectView(currentPos: Int) {
        val oldSelectView = this.currentPos
        this.currentPos = currentPos
        notifyItemChanged(currentPos)
        notifyItemChanged(oldSelectView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemSensitivityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindData(position)
    }

    inner class ViewHolder(private val binding: ItemSensitivityBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Both branches set the checked state and the tint, because a recycled holder still
         * carries whatever the previous row left on it.
         */
        fun bindData(position: Int) {
            binding.tvSensitivity.text = data[position]

            if (currentPos == position) {
                binding.radioButton.isChecked = true
                binding.radioButton.buttonTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(binding.root.context, R.color.color_E8B651)
                )
            } else {
                binding.radioButton.isChecked = false
                binding.radioButton.buttonTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(binding.root.context, R.color.color_908E8E)
                )
            }
            // The row and its radio area report the same text and index; with no callback
            // registered, the safe call makes a click do nothing.
            binding.root.setOnClickListener {
                callBackSensitivity?.callBackSensitivity(data[position], position)

            }
            binding.viewRadioButton.setOnClickListener {
                callBackSensitivity?.callBackSensitivity(data[position], position)
            }
        }
    }
}
