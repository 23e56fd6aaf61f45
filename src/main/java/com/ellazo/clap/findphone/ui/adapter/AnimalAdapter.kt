/*
 * Shows a list of animal sounds as RecyclerView rows and marks which one is playing. The host
 * supplies the data through addAll and a listener through callBackMusicAnimal. A tap on a row's
 * play button reports that row's sound back through the listener. checkSelectMusic takes the
 * chosen position and a MediaPlayer, records the previous position and rebinds both rows. While
 * binding, the adapter compares oldPos with currentPosMusic to tell whether the same row was
 * chosen again, and if so resets both to -1 and stops the player.
 */
package com.ellazo.clap.findphone.ui.adapter

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ellazo.clap.findphone.extensions.onClick
import com.ellazo.clap.findphone.extensions.setBackGroundDrawable
import com.ellazo.clap.R
import com.ellazo.clap.databinding.ItemAnimalBinding
import com.ellazo.clap.findphone.callback.CallBack
import com.ellazo.clap.findphone.ui.activity.SoundActivity

class AnimalAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is lateinit, so addAll has to run before the RecyclerView calls getItemCount, or that
     * access throws.
     */
    lateinit var listAnimal: List<SoundActivity.SoundAnimal>
    /**
     * Holds the position that was playing before the last checkSelectMusic call, or -1 when none
     * was.
     */
    var oldPos = -1
    var currentPos = 0

    /**
     * The row drawn as playing, or -1 for none. It starts equal to oldPos, so the first bind takes
     * the reset branch, which only draws the Play style; stopPlaying does nothing because no
     * player is set yet.
     */
    var currentPosMusic = -1
    private var mediaPlayer: MediaPlayer? = null
    var callBackMusicAnimal: CallBack.CallBackMusicAnimal? = null
    /**
     * Stops and releases the player only while it is playing; a player that is already stopped is
     * left alone, and any exception from the player is swallowed.
     */
    private fun stopPlaying() {
        try {
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
                mediaPlayer!!.release()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Replaces the list but sends no change notification, so rows already on screen are not
     * redrawn by this call.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addAll(mData: List<SoundActivity.SoundAnimal>, currentPos: Int) {
        this.listAnimal = mData
        this.currentPos = currentPos
    }

    override fun getItemCount(): Int {
        return listAnimal.size
    }

    fun callBackMusicAnimal(callBackMusicAnimal: CallBack.CallBackMusicAnimal) {
        this.callBackMusicAnimal = callBackMusicAnimal
    }


    /**
     * Example: with row 2 playing, choosing row 5 sets oldPos to 2 and currentPosMusic to 5, so
     * row 5 is drawn as Stop and row 2 as Play. Choosing row 2 again makes both values 2, and the
     * rebind then resets the row and stops playback.
     */
    fun checkSelectMusic(
        currentPosMusic: Int,
        mediaPlayer: MediaPlayer
    ) {
        oldPos = this.currentPosMusic
        this.currentPosMusic = currentPosMusic
        notifyItemChanged(currentPosMusic)
        notifyItemChanged(oldPos)
        this.mediaPlayer = mediaPlayer

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindData(position)
    }


    inner class ViewHolder(private val binding: ItemAnimalBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(position: Int) {
            Glide.with(binding.root.context).load(listAnimal[position].animalEnable).into(
                binding.ivAnimal
            )
            var animalEnable = ""
            var animalDisable = ""
            // Selecting the already playing item again stops playback
            if (oldPos == this@AnimalAdapter.currentPosMusic) {
                binding.constraint.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.color_2A486E
                    )
                )
                binding.tvPlay.setBackGroundDrawable(R.drawable.background_rounded_enable)
                binding.tvPlay.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.white
                    )
                )
                binding.tvPlay.text = binding.root.context.getString(R.string.play)
                // After this reset both markers are -1 and still equal, so later binds, including
                // the second notifyItemChanged for the same row, take this branch again and draw
                // Play.
                oldPos = -1
                currentPosMusic = -1
                stopPlaying()
            } else {
                // The row at the playing position gets the highlighted background and a Stop
                // label.
                if (this@AnimalAdapter.currentPosMusic == position) {
                    binding.constraint.setBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.color_4DFEBB32
                        )
                    )
                    binding.tvPlay.setBackGroundDrawable(R.drawable.background_rounded)
                    binding.tvPlay.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.color_FEBB32
                        )
                    )
                    binding.tvPlay.text = binding.root.context.getString(R.string.stop)
                } else {
                    binding.constraint.setBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.color_2A486E
                        )
                    )
                    binding.tvPlay.setBackGroundDrawable(R.drawable.background_rounded_enable)
                    binding.tvPlay.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.white
                        )
                    )
                    binding.tvPlay.text = binding.root.context.getString(R.string.play)
                }
            }

            // Consumes clicks on the item itself; only the play button reacts
            binding.root.setOnClickListener {

            }

            // The position is captured when the row is bound. The listener receives the sound
            // name, the position and both image values, and nothing happens when no listener is
            // set.
            binding.tvPlay.onClick(1000L) {
                animalEnable = listAnimal[position].animalEnable
                animalDisable = listAnimal[position].animalDisable

                callBackMusicAnimal?.callBackMusicAnimal(
                    listAnimal[position].nameMusic,
                    position,
                    animalEnable,
                    animalDisable
                )
            }
        }
    }

    /**
     * Every row uses this one ViewHolder type, which onBindViewHolder casts back to.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAnimalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
}
