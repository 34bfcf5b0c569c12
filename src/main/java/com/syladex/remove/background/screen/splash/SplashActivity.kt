/*
 * Shows a full-screen splash while an app-open ad loads and resources start loading, then moves on
 * to MainActivity. The ad listener shows the ad once it has loaded. An ad error, a failed display
 * and the ad being closed each call openMain. openMain starts MainActivity and finishes the
 * splash.
 */
package com.syladex.remove.background.screen.splash

import android.content.Intent
import android.view.LayoutInflater
import android.view.WindowManager
import com.syladex.editphoto.viewmodel.ResourceViewModel
import com.syladex.remove.background.databinding.ActivitySplashBinding
import com.syladex.remove.background.screen.BaseRemoveActivity
import com.syladex.remove.background.screen.main.MainActivity
import com.google.android.gms.ads.ez.AdFactoryListener
import com.google.android.gms.ads.ez.admob.AdmobOpenAdUtils
import org.koin.android.ext.android.inject

class SplashActivity : BaseRemoveActivity<ActivitySplashBinding>() {


    /**
     * Injected lazily through Koin. Its loadResource is called once per initView, after the ad
     * load has been requested.
     */
    private val backgroundViewModel: ResourceViewModel by inject()

    override fun getViewBinding() = ActivitySplashBinding.inflate(LayoutInflater.from(this))
    override fun initView() {
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        AdmobOpenAdUtils.getInstance(this).setAdListener(object : AdFactoryListener {
            override fun onLoaded() {
                // Leaving the splash in this path waits on onClosed or onDisplayFaild from the
                // shown ad.
                AdmobOpenAdUtils.getInstance(this@SplashActivity).showAdIfAvailable(false)
            }

            override fun onError() {
                openMain()
            }

            override fun onDisplayFaild() {
                super.onDisplayFaild()

                openMain()
            }

            override fun onClosed() {
                super.onClosed()

                openMain()
            }
        }).loadAd()
        backgroundViewModel.loadResource()
    }

    override fun initListener() {

    }

    private fun openMain() {
        Intent(this, MainActivity::class.java).also {
            // A negative request code means no result comes back to this activity. finish removes
            // the splash from the back stack, so Back from MainActivity does not return here.
            startActivityForResult(it, -1)
            finish()
        }


    }
}
