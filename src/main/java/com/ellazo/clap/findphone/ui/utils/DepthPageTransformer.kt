package com.ellazo.clap.findphone.ui.utils

import android.view.View

import androidx.viewpager.widget.ViewPager

/**
 * Pages to the right fade, shrink and sink behind the current page, while pages moving left slide
 * normally. All properties are set on each call because ViewPager reuses page views.
 */
internal class DepthPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        when {
            position < -1 -> { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.alpha = 0f
            }
            // Reset every property here, because a view last drawn in the (0,1] branch still
            // carries its offset, depth and scale.
            position <= 0 -> { // [-1,0]
                // Use the default slide transition when moving to the left page
                view.alpha = 1f
                view.translationX = 0f
                view.translationZ = 0f
                view.scaleX = 1f
                view.scaleY = 1f
            }
            position <= 1 -> { // (0,1]
                // Fade the page out.
                view.alpha = 1 - position

                // Counteract the default slide transition
                view.translationX = pageWidth * -position
                // Move it behind the left page
                view.translationZ = -1f

                // Scale the page down (between 0.75 and 1)
                val scaleFactor =
                    (0.75f + 0.25f * (1 - kotlin.math.abs(position)))
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
            }
            else -> { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.alpha = 0f
            }
        }
    }
}
