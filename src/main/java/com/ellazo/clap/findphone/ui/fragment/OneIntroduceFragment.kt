/*
 * Renders one intro page. newInstance stores the page index in the arguments bundle, onCreateView
 * inflates the binding and reads the index back, and onViewCreated picks the title and image for
 * it.
 */
package com.ellazo.clap.findphone.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ellazo.clap.R
import com.ellazo.clap.databinding.FragmentOneIntroduceBinding

/**
 * Shows one intro page, its image and title, chosen by an index passed in the arguments.
 */
class OneIntroduceFragment : Fragment() {
    private lateinit var binding: FragmentOneIntroduceBinding
    private var numberIntroduce: Int = 0

    companion object {
        /**
         * The same key both writes and reads the index, so only the two uses have to match.
         */
        private const val keyNumberIntroduce = "description"

        fun newInstance(numberIntroduce: Int): OneIntroduceFragment {
            val fragment = OneIntroduceFragment()
            val args = Bundle()
            args.putInt(keyNumberIntroduce, numberIntroduce)
            // The index goes in the arguments, which the fragment manager restores when it
            // recreates the fragment.
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is set here, before onViewCreated, which is where it is first read.
        this.binding = FragmentOneIntroduceBinding.inflate(inflater, container, false)
        arguments?.let {
            // With no arguments or no key the index stays 0, which shows the first page.
            numberIntroduce = it.getInt(keyNumberIntroduce, 0)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any index other than 1 or 2 shows the first page.
        when (numberIntroduce) {
            1 -> {
                binding.tvTitle.text = getString(R.string.intro_title_2)
                binding.ivIntroduce.setImageResource(R.drawable.ic_intro_2)
            }
            2 -> {
                binding.tvTitle.text = getString(R.string.intro_title_3)
                binding.ivIntroduce.setImageResource(R.drawable.ic_intro_3)
            }
            else -> {
                binding.tvTitle.text = getString(R.string.intro_title_1)
                binding.ivIntroduce.setImageResource(R.drawable.ic_intro_1)
            }
        }
    }
}
