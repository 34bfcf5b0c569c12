/*
 * Shows a saved image that arrives as the intent's data URI, along with its storage path and a
 * native ad, and offers share, back, home, open-creations and post actions. Posting needs a login:
 * when discoveryViewModel reports no login, Google sign-in is started for a result.
 * onActivityResult then hands the account's ID token to discoveryViewModel.signIn, and that
 * callback opens PostDiscoveryActivity. The intent's data URI is the state shared by the display,
 * share and post paths, and each of them does nothing when it is null.
 */
package com.syladex.editphoto.screen.success

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.syladex.editphoto.R
import com.syladex.editphoto.databinding.ActivitySuccessBinding
import com.syladex.editphoto.discovery.screen.PostDiscoveryActivity
import com.syladex.editphoto.discovery.viewmodel.DiscoveryViewModel
import com.syladex.editphoto.screen.BaseEditActivity
import com.syladex.editphoto.utils.Config
import com.syladex.editphoto.utils.Storage
import com.weldator.baseproject.utils.PreferencesUtils
import com.google.android.gms.ads.ez.EzAdControl
import com.google.android.gms.ads.ez.listenner.NativeAdListener
import com.google.android.gms.ads.ez.nativead.AdmobNativeAdView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import org.koin.android.ext.android.inject

class SuccessActivity : BaseEditActivity<ActivitySuccessBinding>() {
    /**
     * Injected lazily through Koin; used both for the login check and for the sign-in exchange.
     */
    private val discoveryViewModel by inject<DiscoveryViewModel>()
    override fun initView() {
        super.initView()
        EzAdControl.getInstance(this).showAdsWithoutCapping()
        // The ad container is changed only in onLoaded, where the loaded view is added and made
        // visible; onError leaves the container as it was.
        AdmobNativeAdView.getNativeAd(this, R.layout.native_admob_item_success, object : NativeAdListener() {
            override fun onLoaded(nativeAd: RelativeLayout?) {
                binding.frnAds.addView(nativeAd)
                binding.frnAds.visibility = View.VISIBLE
            }

            override fun onError() {
            }
        })
        Glide.with(this).load(intent.data)
            .into(binding.ivSuccess)
        // The path label is filled only when a URI was passed, so without one the label keeps its
        // layout text.
        intent.data?.let {
            binding.tvPath.text = getString(R.string.save_to_2, Storage.getPath(this, it))
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivShare.setOnClickListener {
            // Each button here drops the click when aVoidDoubleClick returns true, so one tap
            // cannot start the same action twice.
            if (aVoidDoubleClick()) {
                return@setOnClickListener
            }
            try {
                // With no URI no chooser opens; any exception while building or starting the
                // chooser is caught and turned into the cannot-share toast.
                intent.data?.let {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "*/*";
                    shareIntent.putExtra(Intent.EXTRA_STREAM, it);
                    startActivity(
                        Intent.createChooser(
                            shareIntent,
                            "Share using"
                        )
                    );
                }
            } catch (e: Exception) {
                toast(getString(R.string.cant_share_image))
            }
        }
        binding.ivBack.setOnClickListener {
            if (aVoidDoubleClick()) {
                return@setOnClickListener
            }
            onBackPressed()
        }
        binding.btnOpenCreations.setOnClickListener {
            if (aVoidDoubleClick()) {
                return@setOnClickListener
            }
            EzAdControl.getInstance(this).showAds()
            // Targets an explicit activity by package and class name, so the call only works when
            // that package is installed and exports that activity.
            val intent = Intent()
            intent.component = ComponentName(
                "com.syladex.remove.background",
                "com.syladex.remove.background.screen.main.MainActivity"
            )
            intent.putExtra(Config.OPEN_CREATIONS, true)
            // FLAG_ACTIVITY_CLEAR_TOP together with finish keeps this screen from staying on the
            // back stack above the creations list.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
        binding.ivHome.setOnClickListener {
            if (aVoidDoubleClick()) {
                return@setOnClickListener
            }
            EzAdControl.getInstance(this).showAds()
            // Reports RESULT_OK to the activity that started this one, so the caller can tell the
            // home button apart from a plain back.
            setResult(Activity.RESULT_OK)
            finish()
        }

        binding.btnSetWallpaper.setOnClickListener {
            // Logged-in users go straight to posting; otherwise the post is resumed from
            // onActivityResult after sign-in succeeds.
            if (!discoveryViewModel.isLogin()) {
                signWithGoogle()
            } else {
                intent.data
                    ?.let { it1 ->
                        PostDiscoveryActivity.start(
                            this,
                            it1
                        )
                    }
            }
        }
    }

    private fun signWithGoogle() {
        // The ID token request is needed because signIn at the result step is given
        // account.idToken.
        val googleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(
                    getString(R.string.default_web_client_id)
                )
                .requestEmail()
                .build();

        val googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions)
        // Request code 10001 must match the check in onActivityResult, or the sign-in result is
        // ignored.
        startActivityForResult(googleSignInClient.signInIntent, 10001)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10001) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in fails or is cancelled, which is
                // caught below and only logged.
                val account = task.getResult(ApiException::class.java)!!
                Log.d("Firebase", "firebaseAuthWithGoogle:" + account.id)
                // The callback stores the login flag, posts the returned profile to observers, and
                // then continues the post with the same image URI.
                discoveryViewModel.signIn(this, account.idToken) {
                    PreferencesUtils.putBoolean("LOGIN_DISCOVER", true)
                    discoveryViewModel.userProfile.postValue(it)
                    intent.data
                        ?.let { it1 ->
                            PostDiscoveryActivity.start(
                                this,
                                it1
                            )
                        }
                }
            } catch (e: ApiException) {
                Log.w("Firebase", "Google sign in failed", e)
            }
        }
    }

    override fun getViewBinding() = ActivitySuccessBinding.inflate(LayoutInflater.from(this))


}
