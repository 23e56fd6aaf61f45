/*
 * Same single-choice list behaviour as the sensitivity list, bound to ItemSoundSecondBinding rows.
 * The selected row gets a checked radio button tinted R.color.color_E8B651, and every other row is
 * unchecked and tinted R.color.color_908E8E. Data arrives through addAll, which must come before
 * layout because data is lateinit. Clicks pass the row's text and index to a
 * CallBack.CallBackSensitivity listener, and the caller moves the check with checkSelectView.
 */
package com.ellazo.clap.findphone.ui.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ellazo.clap.R
import com.ellazo.clap.databinding.ItemSoundSecondBinding
import com.ellazo.clap.findphone.callback.CallBack

@SuppressLint("NotifyDataSetChanged")
class SoundSecondAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only in addAll; getItemCount throws if the RecyclerView asks for a count first.
     */
    private lateinit var data: MutableList<String>
    /**
     * Defaults to 0, so the first entry appears checked when addAll is not given another index.
     */
    private var currentPos: Int = 0

    /**
     * Stores the list reference and index without notifying, so it fits best before the adapter is
     * attached.
     */
    fun addAll(mData: MutableList<String>, currentPos: Int) {
        this.data = mData
        this.currentPos = currentPos
    }


    fun getCurrentPos(): Int {
        return currentPos
    }

    /**
     * Does not redraw anything; visible rows update only on their next bind.
     */
    fun setCurrentPos(currentPos: Int) {
        this.currentPos = currentPos
    }

    private var callBackSensitivity: CallBack.CallBackSensitivity? = null
    fun callBackSensitivity(callBackSensitivity: CallBack.CallBackSensitivity) {
        this.callBackSensitivity = callBackSensitivity
    }

    /**
     * Notifies both the new and the previous index so exactly those two rows rebind, e.g. 1 to 3
     * redraws rows 3 and 1; equal indices notify one row twice.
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
            ItemSoundSecondBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindData(position)
    }

    inner class ViewHolder(private val binding: ItemSoundSecondBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Reads currentPos on every bind, so the check follows whatever index was last set when
         * the row is redrawn.
         */
        fun bindData(position: Int) {
            binding.tvSoundSecond.text = data[position]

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
            // Both click targets capture the position from this bind and forward it unchanged to
            // the listener.
            binding.root.setOnClickListener {
                callBackSensitivity?.callBackSensitivity(data[position], position)

            }
            binding.viewRadioButton.setOnClickListener {
                callBackSensitivity?.callBackSensitivity(data[position], position)
            }
        }
    }
}
