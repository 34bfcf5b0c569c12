/*
 * Runs a three-page onboarding pager on first launch and hands over to the splash screen once it
 * is done. A stored SHOW_INTRO flag decides the path: when it is already set, initView skips the
 * pager and goes straight to openMain. Otherwise initView fills the pager with three IntroFragment
 * pages and binds the dot indicator to it. The next button steps through the pages and, on the
 * last one, calls openMain, which records the flag so later launches skip the intro.
 */
package com.syladex.remove.background.screen.intro

import android.content.Intent
import android.view.LayoutInflater
import android.view.WindowManager
import com.syladex.remove.background.R
import com.syladex.remove.background.databinding.ActivityIntroBinding
import com.syladex.remove.background.model.Intro
import com.syladex.remove.background.screen.BaseRemoveActivity
import com.syladex.remove.background.screen.splash.SplashActivity
import com.syladex.remove.background.utils.Config
import com.weldator.baseproject.adapter.BasePageAdapter
import com.weldator.baseproject.utils.PreferencesUtils

class IntroActivity : BaseRemoveActivity<ActivityIntroBinding>() {
    private lateinit var introViewPager: BasePageAdapter

    override fun initView() {
        super.initView()

        //fullscreen
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // Defaults to false, so a fresh install with no stored value sees the pager.
        if (PreferencesUtils.getBoolean(Config.Preferences.SHOW_INTRO, false)) {
            openMain()
        } else {
            introViewPager = BasePageAdapter(supportFragmentManager, 0).apply {
                addFragment(
                    IntroFragment.getInstance(
                        Intro(
                            R.drawable.bg_intro_1,
                            getString(R.string.intro1_title),
                            getString(R.string.intro1_sub_title)
                        )
                    ),
                    "intro 1"
                )
                addFragment(
                    IntroFragment.getInstance(
                        Intro(
                            R.drawable.bg_intro_3,
                            getString(R.string.intro2_title),
                            getString(R.string.intro2_sub_title)
                        )
                    ),
                    "intro 2"
                )
                addFragment(
                    IntroFragment.getInstance(
                        Intro(
                            R.drawable.bg_intro_2,
                            getString(R.string.intro3_title),
                            getString(R.string.intro3_sub_title)
                        )
                    ),
                    "intro 3"
                )
            }
            binding.viewpager.adapter = introViewPager

            //set indicator view
            binding.indicator.setViewPager(binding.viewpager)

        }
    }

    override fun initListener() {
        super.initListener()

        binding.imNext.setOnClickListener {
            // Index 2 is the third and last page: a tap on page 0 moves to 1, a tap on 1 moves to
            // 2, and a tap on 2 leaves for the splash screen.
            if (binding.viewpager.currentItem == 2) {
                openMain()
            } else {
                binding.viewpager.currentItem = binding.viewpager.currentItem + 1
            }
        }

    }

    private fun openMain() {
        // Saved before leaving, so the check in initView skips the intro next time.
        PreferencesUtils.putBoolean(Config.Preferences.SHOW_INTRO, true)
        // The negative request code makes this a normal launch, and finish removes the intro from
        // the back stack.
        startActivityForResult(Intent(this, SplashActivity::class.java), -1, null)
        finish()
    }

    override fun getViewBinding(): ActivityIntroBinding =
        ActivityIntroBinding.inflate(LayoutInflater.from(this))
}
