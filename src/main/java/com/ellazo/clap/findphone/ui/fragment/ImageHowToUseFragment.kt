/*
 * Shows one step of a four-step how-to-use guide, picked by an integer index that newInstance
 * stores in the fragment's argument bundle. onCreateView inflates the layout and reads that index.
 * onViewCreated, which runs after it, fills in the step label, description text and picture.
 * Indices 0 to 3 map to labels "01" to "04", and any other value, or missing arguments, falls back
 * to the first step.
 */
package com.ellazo.clap.findphone.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ellazo.clap.R
import com.ellazo.clap.databinding.FragmentImageHowToUseBinding

class ImageHowToUseFragment : Fragment() {
    /**
     * Assigned in onCreateView and first used in onViewCreated, which is why the step content is
     * filled there rather than earlier.
     */
    private lateinit var binding: FragmentImageHowToUseBinding
    /**
     * Stays 0 when no arguments were set, which selects the first step.
     */
    private var numberIntroduce : Int = 0

    companion object {
        /**
         * The key string only has to match between newInstance and onCreateView.
         */
        private const val keyNumberIntroduce = "description"
        /**
         * Passing the index through arguments instead of a constructor lets it survive the system
         * re-creating the fragment with its no-argument constructor.
         */
        fun newInstance(numberIntroduce: Int): ImageHowToUseFragment {
            val fragment = ImageHowToUseFragment()
            val args = Bundle()
            args.putInt(keyNumberIntroduce, numberIntroduce)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = FragmentImageHowToUseBinding.inflate(inflater, container, false)
        arguments?.let {
            numberIntroduce = it.getInt(keyNumberIntroduce, 0)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: index 2 shows "03" with the clap-detection text and the third picture; 4 or -1
        // hit the else branch and show step "01".
        when(numberIntroduce) {
            0-> {
                binding.tvNumber.text = "01"
                binding.tvDescription.text = getString(R.string.click_the_activiate_button)
                binding.ivIntroduce.setImageResource(R.drawable.ic_how_to_use_1)
            }
            1 -> {
                binding.tvNumber.text = "02"
                binding.tvDescription.text = getString(R.string.double_clap_when_you)
                binding.ivIntroduce.setImageResource(R.drawable.ic_how_to_use_2)
            }
            2-> {
                binding.tvNumber.text = "03"
                binding.tvDescription.text = getString(R.string.the_app_will_detect_the_clapping)
                binding.ivIntroduce.setImageResource(R.drawable.ic_how_to_use_3)
            }
            3-> {
                binding.tvNumber.text = "04"
                binding.tvDescription.text = getString(R.string.before_activiting_you_can_set_the_flashlighr)
                binding.ivIntroduce.setImageResource(R.drawable.ic_how_to_use_4)
            }
            else ->{
                binding.tvNumber.text = "01"
                binding.tvDescription.text = getString(R.string.click_the_activiate_button)
                binding.ivIntroduce.setImageResource(R.drawable.ic_how_to_use_1)
            }
        }
    }
}
