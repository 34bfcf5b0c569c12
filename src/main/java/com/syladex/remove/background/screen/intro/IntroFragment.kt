/*
 * Displays one onboarding page. The Intro passed through getInstance is read back from the
 * arguments, its image is loaded with a cross-fade, and its title and subtitle are shown when
 * present.
 */
package com.syladex.remove.background.screen.intro

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.syladex.remove.background.databinding.ItemIntroBinding
import com.syladex.remove.background.model.Intro
import com.weldator.baseproject.fragment.BaseFragment

class IntroFragment : BaseFragment<ItemIntroBinding>() {

    /**
     * Read on first use. A fragment built without getInstance has no such argument, and casting
     * null to Intro throws.
     */
    private val intro: Intro by lazy {
        arguments?.getSerializable(DATA) as Intro
    }

    override fun initView() {

        Glide.with(requireActivity()).load(
            intro.image
        )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.imPicture)

        // Empty text leaves the layout's own title in place.
        if (TextUtils.isEmpty(intro.title).not()) {
            binding.tvTitle.text = intro.title
        }

        if (TextUtils.isEmpty(intro.subTitle).not()) {
            binding.tvSubTitle.text = intro.subTitle
        }

    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ItemIntroBinding.inflate(inflater, container, false)

    override fun initListener() {}

    companion object {

        private const val DATA = "data"


        /**
         * Stores the Intro under DATA, so the page can be rebuilt from its arguments.
         */
        fun getInstance(intro: Intro) = IntroFragment().apply {
            this.arguments = bundleOf(
                DATA to intro
            )
        }
    }
}
