/*
 * Shows the signed-in user's profile: avatar, name, totals for the user's own posts, and a
 * two-page pager of creative posts and favorites, with two text tabs whose colors follow the
 * selected page. initView builds the pager and, if the view model already holds a Firebase user,
 * fills the profile right away. initData then observes the user's posts to total their views and
 * likes, and observes userProfile so that a later sign-in fills the profile too. The login button
 * starts Google sign-in, and onActivityResult hands the id token to the view model; its callback
 * posts the user to userProfile, which reaches loadUserInfo through that observer.
 */
package com.syladex.editphoto.discovery.screen

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.syladex.editphoto.R
import com.syladex.editphoto.databinding.FragmentProfileBinding
import com.syladex.editphoto.discovery.model.CreativeModel
import com.syladex.editphoto.discovery.viewmodel.DiscoveryViewModel
import com.weldator.baseproject.adapter.BasePageAdapter
import com.weldator.baseproject.extensions.toPrettyString
import com.weldator.baseproject.fragment.BaseFragment
import com.weldator.baseproject.utils.PreferencesUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class ProfileFragment : BaseFragment<FragmentProfileBinding>() {

    private val discoveryViewModel by inject<DiscoveryViewModel>()
    private lateinit var adapter: BasePageAdapter

    override fun initView() {
        // Page order matters: index 0 holds the creative collection and index 1 the favorites, the
        // same indexes the tab clicks and updateTabsUI use.
        adapter = BasePageAdapter(childFragmentManager, 0)
        adapter.addFragment(MyCollectionFragment.newInstance(MyCollectionFragment.COLLECTION_CREATIVE), "")
        adapter.addFragment(MyCollectionFragment.newInstance(MyCollectionFragment.COLLECTION_FAVORITE), "")
        binding.viewPager.adapter = adapter

        // With no signed-in user, loadUserInfo is skipped, so the stats, tabs and pager are not
        // made visible here and wait for userProfile to emit.
        val user = discoveryViewModel.firebaseUser()
        if (user != null) {
            loadUserInfo(user)
        }
        initData()
    }

    private fun initData() {
        // Each emission recomputes the totals from zero, so repeated updates never add up twice;
        // for example two posts with 3 and 5 views show 2 photos and 8 views.
        discoveryViewModel.getMyCreativePost().observe(this) {
            lifecycleScope.launch(Dispatchers.Main) {
                var viewCount = 0
                var likeCount = 0
                it.forEach { model ->
                    viewCount += model.viewCount
                }
                it.forEach { model ->
                    likeCount += model.likeCount
                }
                binding.photosCountTextView.text = it.size.toPrettyString()
                binding.viewsCountTextView.text = viewCount.toPrettyString()
                binding.likesCountTextView.text = likeCount.toPrettyString()
            }
        }
        // Null emissions are ignored, so a null value never clears a profile that is already
        // shown.
        discoveryViewModel.userProfile.observe(this) {
            if (it != null) {
                loadUserInfo(it)
            }
        }
    }

    /**
     * Position 0 makes the gallery tab white and dims the collection tab to tokenWhite60, position
     * 1 does the reverse, and any other position dims both.
     */
    private fun updateTabsUI(pos: Int) {
        binding.tvGallery.setTextColor(if (pos == 0) ContextCompat.getColor(requireContext(),R.color.white) else ContextCompat.getColor(requireContext(),R.color.tokenWhite60))
        binding.tvCollection.setTextColor(if (pos == 1) ContextCompat.getColor(requireContext(),R.color.white) else ContextCompat.getColor(requireContext(),R.color.tokenWhite60))
    }

    override fun initListener() {
        binding.tvGallery.setOnClickListener {
            updateTabsUI(0)
            binding.viewPager.currentItem = 0
        }
        binding.buttonLogin.setOnClickListener {
            // Sign-in starts only when the view model reports no logged-in user.
            if (!discoveryViewModel.isLogin())
                signWithGoogle()
        }
        binding.tvCollection.setOnClickListener {
            updateTabsUI(1)
            binding.viewPager.currentItem = 1
        }
        // onPageSelected keeps the tab colors right when the user swipes pages instead of tapping
        // a tab.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateTabsUI(position)
            }
        })
    }

    private fun onItemClick(creative: CreativeModel){
        DiscoveryDetailsActivity.start(requireActivity(), creative)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup): FragmentProfileBinding = FragmentProfileBinding.inflate(inflater, container, false)

    /**
     * Fills the avatar and name, then asks the view model for the user's posts, collection and
     * liked and saved ids, whose results reach the observers set in initData. It then shows the
     * stats, tabs and pager and hides the login button.
     */
    private fun loadUserInfo(user: FirebaseUser) {
        Glide.with(this).load(user.photoUrl).into(binding.ivAvatar)
        binding.tvOwnerName.text = user.displayName
        discoveryViewModel.loadMyCreative()
        discoveryViewModel.loadMyCollection()
        // The liked and saved ids mark which posts this user already liked or saved.
        discoveryViewModel.loadPostUserLiked()
        discoveryViewModel.loadPostUserSaved()
        binding.viewCount.visibility = View.VISIBLE
        binding.tabView.visibility = View.VISIBLE
        binding.buttonLogin.visibility = View.GONE
        binding.viewPager.visibility = View.VISIBLE
    }

    private fun signWithGoogle() {
        // Requesting an id token with the web client id is what makes account.idToken available
        // for signIn later.
        val signInGoogleOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        val googleClient = GoogleSignIn.getClient(requireActivity(), signInGoogleOptions)
        // The request code 10001 must match the check in onActivityResult, or the result is
        // ignored.
        startActivityForResult(googleClient.signInIntent, 10001)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10001) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in fails or is cancelled; the catch only
                // logs it, and the profile is left as it was.
                val account = task.getResult(ApiException::class.java)
                Log.d("Firebase", "firebaseAuthWithGoogle:" + account!!.id)
                // The callback's user is posted with postValue, so it is delivered on the main
                // thread to the userProfile observer, which calls loadUserInfo.
                discoveryViewModel.signIn(requireActivity(), account.idToken) {
                    PreferencesUtils.putBoolean("LOGIN_DISCOVER", true)
                    discoveryViewModel.userProfile.postValue(it)
                }
            } catch (e: ApiException) {
                Log.w("Firebase", "Google sign in failed", e)
            }
        }
    }

}
