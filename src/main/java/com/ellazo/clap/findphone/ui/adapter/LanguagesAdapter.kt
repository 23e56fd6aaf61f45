/*
 * Shows a list of languages with name and logo and highlights the row at currentPos. addAll
 * supplies the list and the starting selection and must run before the list is measured, since
 * data is lateinit and nothing is notified. A tap on a row reports its language name and position
 * to the registered listener. The host then calls checkSelectView, which moves currentPos and
 * rebinds the old and new rows so only one stays highlighted.
 */
package com.ellazo.clap.findphone.ui.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ellazo.clap.R
import com.ellazo.clap.databinding.ItemLanguageBinding
import com.ellazo.clap.findphone.callback.CallBack
import com.ellazo.clap.findphone.extensions.setBackGroundDrawable
import com.ellazo.clap.findphone.extensions.setStyleText
import com.ellazo.clap.findphone.ui.activity.LanguageStartActivity
import com.ellazo.clap.findphone.utils.CallBackAppntd

class LanguagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var data: MutableList<LanguageStartActivity.NTDModelLanguageAppntd>
    /**
     * Index of the highlighted row; it is 0 until addAll sets it, so the first language shows as
     * chosen by default.
     */
    var currentPos = 0
    private var callBackLanguage: CallBack.CallBackLanguage? = null



    @SuppressLint("NotifyDataSetChanged")
    fun addAll(mData: MutableList<LanguageStartActivity.NTDModelLanguageAppntd>, currentPos: Int) {
        this.data = mData
        this.currentPos = currentPos
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindData(position)
    }

    /**
     * Reading the lateinit list throws if addAll has not run yet.
     */
    override fun getItemCount(): Int = data.size

    inner class ViewHolder(private val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(position: Int) {
            binding.txtLanguageTitle.text = data[position].languageName
            // A language without an image clears the logo that a recycled row may still show.
            binding.imLangLogo.setBackgroundResource(data[position].image ?: 0)
            // Each branch sets the check state, tint, background, font and text colour, so a
            // recycled row does not keep the look of the row it showed before.
            if (currentPos == position) {
                binding.radioButton.isChecked = true
                binding.radioButton.buttonTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.color_E8B651
                    )
                )
                binding.loItem.setBackGroundDrawable(R.drawable.radio_flat_selected)
                binding.txtLanguageTitle.setStyleText(R.font.inter_semi_bold)
                binding.txtLanguageTitle.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.white
                    )
                )
            } else {
                binding.radioButton.isChecked = false
                binding.radioButton.buttonTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.color_908E8E
                    )
                )
                binding.loItem.setBackGroundDrawable(R.drawable.radio_flat_unselected)
                binding.txtLanguageTitle.setStyleText(R.font.inter_regular)
                binding.txtLanguageTitle.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.color_908E8E
                    )
                )
            }
            // Both the row and the radio button area report the name and the position captured at
            // bind time; with no listener set the tap does nothing.
            binding.root.setOnClickListener {
                data[position].languageName.let { it1 ->
                    callBackLanguage?.callBackLanguage(
                        it1,
                        position
                    )
                }
            }
            binding.viewRadioButton.setOnClickListener {
                data[position].languageName.let { it1 ->
                    callBackLanguage?.callBackLanguage(
                        it1,
                        position
                    )
                }
            }
        }
    }

    fun callBackLanguage(callBackLanguage: CallBackAppntd.CallBackLanguage){
        this.callBackLanguage =  callBackLanguage
    }
    /**
     * Example: row 0 highlighted and row 4 chosen gives oldPos 0 and currentPos 4, and rows 4 and
     * 0 are rebound; choosing the highlighted row again rebinds just that row with no visible
     * change.
     */
    fun checkSelectView(currentPos: Int) {
        val oldPos = this.currentPos
        this.currentPos = currentPos
        notifyItemChanged(currentPos)
        notifyItemChanged(oldPos)
    }
}
