/*
 * Shows a centered, full-width rating dialog with a transparent background, where the star bar
 * controls both the displayed title and image and the action taken on submit. The constructor
 * inflates the layout and wires both listeners at once, but the OnPress receiver is attached later
 * through init, so presses before that do nothing. On submit, ratings 1 to 4 go to send and 5 goes
 * to rating, while the not-now text goes to later.
 */
package com.ellazo.clap.findphone.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.ellazo.clap.R
import com.ellazo.clap.databinding.DialogRateBinding

class RatingDialog(private val context: Context) : Dialog(context) {
    private var onPress: OnPress? = null
    private var dialogRateBinding: DialogRateBinding
    init {
        dialogRateBinding = DialogRateBinding.inflate(LayoutInflater.from(context))

        window?.setGravity(Gravity.CENTER)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(dialogRateBinding.root)
        onclick()
        changeRating()
    }

    @SuppressLint("ResourceAsColor")
    fun changeRating() {
        // Ratings are matched by exact equality, so only 1, 2, 3, 4 or 5 change the view; 0 or any
        // fractional value the bar allows leaves the previous title and image in place. Ratings 4
        // and 5 share one title and 1 to 3 share the other, with a separate image for each step.
        dialogRateBinding.rtb.setOnRatingBarChangeListener { ratingBar, rating, b ->
            if (dialogRateBinding.rtb.rating == 5f) {

                dialogRateBinding.tvTitle.text = dialogRateBinding.root.context.getString(R.string.we_like_to_you)
                Glide.with(context).load(R.drawable.ic_star).into(dialogRateBinding.imgRate)
            }
            if (dialogRateBinding.rtb.rating == 4f) {

                dialogRateBinding.tvTitle.text = dialogRateBinding.root.context.getString(R.string.we_like_to_you)
                Glide.with(context).load(R.drawable.ic_star1).into(dialogRateBinding.imgRate)
            }
            if (dialogRateBinding.rtb.rating == 3f) {
                dialogRateBinding.tvTitle.text = dialogRateBinding.root.context.getString(R.string.oh_no)

                Glide.with(context).load(R.drawable.ic_star2).into(dialogRateBinding.imgRate)
            }
            if (dialogRateBinding.rtb.rating == 2f) {
                dialogRateBinding.tvTitle.text = dialogRateBinding.root.context.getString(R.string.oh_no)
                Glide.with(context).load(R.drawable.ic_star3).into(dialogRateBinding.imgRate)
            }
            if (dialogRateBinding.rtb.rating == 1f) {
                dialogRateBinding.tvTitle.text = dialogRateBinding.root.context.getString(R.string.oh_no)

                Glide.with(context).load(R.drawable.ic_star4).into(dialogRateBinding.imgRate)
            }
        }
    }

    /**
     * Stores the receiver used by the button listeners; passing null turns every action into a
     * no-op.
     */
    fun init(onPress: OnPress?) {
        this.onPress = onPress
    }

    fun onclick() {
        // With a rating of 0, or one that is not a whole number, pressing the button calls
        // nothing.
        dialogRateBinding.btnRate.setOnClickListener {
            if (dialogRateBinding.rtb.rating == 1f) {
                onPress?.send()
            }
            if (dialogRateBinding.rtb.rating == 2f) {
                onPress?.send()
            }
            if (dialogRateBinding.rtb.rating == 3f) {
                onPress?.send()
            }
            if (dialogRateBinding.rtb.rating == 4f) {
                onPress?.send()
            }
            if (dialogRateBinding.rtb.rating == 5f) {
                onPress?.rating()
            }
        }
        dialogRateBinding.tvNotnow.setOnClickListener { view ->
            onPress?.later()
        }
    }

    interface OnPress {
        fun later()
        fun rating()
        fun send()
        fun cancel()
    }
}
