/*
 * Lists MP3 tracks with a title cut at its first dash and the artist, marking one row as the
 * selected, pausing track. data must be set through addAll before the list is measured, since it
 * is lateinit and addAll does not notify. A tap hands title, filename and position to the
 * CallBackMySound set by callBackMySound. The host answers with checkSelectView, which moves the
 * selection, rebinds the old and new rows and keeps the MediaPlayer that binding stops when the
 * same row is chosen twice.
 */
package com.ellazo.clap.findphone.ui.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mpatric.mp3agic.Mp3File
import com.ellazo.clap.R
import com.ellazo.clap.databinding.ItemChooseAllMyMusicBinding
import com.ellazo.clap.findphone.callback.CallBack
import com.ellazo.clap.findphone.extensions.onClick

class ChooseAllMyMusicAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var data: MutableList<Mp3File>
    private var callBackMySound: CallBack.CallBackMySound? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * -1 means no row is selected; currentPos is the chosen row and oldPos the one chosen before
     * it, both written by checkSelectView and reset to -1 when a selection is undone.
     */
    var currentPos = -1
    var oldPos = -1

    @SuppressLint("NotifyDataSetChanged")
    fun addAll(mData: MutableList<Mp3File>) {
        this.data = mData
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemChooseAllMyMusicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindData(position)
    }

    override fun getItemCount(): Int = data.size

    inner class ViewHolder(private val binding: ItemChooseAllMyMusicBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(position: Int) {
            // The title is cut at its first dash, so a title "Song - Live" shows as "Song ".
            binding.tvName.text = (data[position].id3v2Tag.title + "").removeAfterDash()
            binding.tvArtis.text = data[position].id3v2Tag.artist
            // Equal positions mean the row just chosen was already selected, e.g. currentPos 3
            // then checkSelectView(3) gives oldPos 3 and currentPos 3, so the player stops and
            // both reset to -1; at the start both are -1, so rows also bind here as unselected.
            if (oldPos == currentPos) {
                stopPlaying()
                binding.ivSound.setImageResource(R.drawable.ic_play_sound)
                binding.rbChooseRingtone.isChecked = false
                binding.rbChooseRingtone.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.color_908E8E))
                oldPos = -1
                currentPos = -1
            } else {
                if (currentPos == position) {
                    binding.ivSound.setImageResource(R.drawable.ic_pause_sound)
                    binding.rbChooseRingtone.isChecked = true
                    binding.rbChooseRingtone.buttonTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.color_E8B651
                        )
                    )
                } else {
                    binding.ivSound.setImageResource(R.drawable.ic_play_sound)
                    binding.rbChooseRingtone.isChecked = false
                    binding.rbChooseRingtone.buttonTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.color_908E8E
                        )
                    )
                }
            }
            // The whole row and the radio button area send the same title, filename and bind-time
            // position to the listener, and nothing is sent if none is registered.
            onClick(binding.root, clickTimes = 1000) {
                if (callBackMySound!= null){
                    callBackMySound!!.callBackMySound((data[position].id3v2Tag.title + "").removeAfterDash(), data[position].filename, position)
                }
            }
            onClick(binding.viewRadioButton, clickTimes = 1000) {
                if (callBackMySound!= null){
                    callBackMySound!!.callBackMySound((data[position].id3v2Tag.title + "").removeAfterDash(), data[position].filename, position)
                }
            }
        }
    }

    /**
     * Stops and releases the stored player only when it is playing; any exception from the player
     * is ignored.
     */
    private fun stopPlaying() {
        try {
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                mediaPlayer?.stop()
                mediaPlayer?.release()
            }
        } catch (_: Exception) {

        }
    }

    /**
     * Cuts at the first '-'; a string without one comes back unchanged.
     */
    fun String.removeAfterDash(): String {
        val index = this.indexOf('-')
        return if (index != -1) {
            this.substring(0, index)
        } else {
            this
        }
    }

    fun callBackMySound(callBackMySound: CallBack.CallBackMySound){
        this.callBackMySound = callBackMySound
    }
    /**
     * Example: row 2 selected and row 5 chosen gives oldPos 2 and currentPos 5, and both rows are
     * rebound so row 2 shows play and row 5 shows pause.
     */
    fun checkSelectView(currentPos: Int, mediaPlayer: MediaPlayer) {
        oldPos = this.currentPos
        this.currentPos = currentPos
        notifyItemChanged(currentPos)
        notifyItemChanged(oldPos)
        this.mediaPlayer = mediaPlayer
    }
}
