/*
 * Lists either the user's own creative posts or their collected posts in a two-column grid, chosen
 * by the type argument. initView builds the grid and an adapter whose taps open
 * DiscoveryDetailsActivity. initListener observes the matching LiveData from the injected
 * DiscoveryViewModel and swaps in each new list, showing the add-image button only when the list
 * is empty. On the creative tab, that button sends a signed-out user through Google sign-in
 * (request 10001); a signed-in user who grants storage permission goes to MyCollectionActivity
 * (request 10003). On the favorites tab it posts true to showDiscovery. onActivityResult passes
 * the sign-in ID token to the view model and, in its callback, stores a login flag and publishes
 * the profile.
 */
package com.syladex.editphoto.discovery.screen

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.syladex.editphoto.R
import com.syladex.editphoto.databinding.FragmentMyCollectionBinding
import com.syladex.editphoto.discovery.adapter.CreativeItemAdapter
import com.syladex.editphoto.discovery.model.CreativeModel
import com.syladex.editphoto.discovery.viewmodel.DiscoveryViewModel
import com.weldator.baseproject.activity.BaseActivity
import com.weldator.baseproject.extensions.setupLayoutManager
import com.weldator.baseproject.fragment.BaseFragment
import com.weldator.baseproject.listener.EzItemListener
import com.weldator.baseproject.utils.PreferencesUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import org.koin.android.ext.android.inject

class MyCollectionFragment : BaseFragment<FragmentMyCollectionBinding>() {
    private val discoveryViewModel: DiscoveryViewModel by inject()
    private lateinit var adapter: CreativeItemAdapter
    /**
     * Stays COLLECTION_CREATIVE unless newInstance sets it; kept in the arguments bundle, so a
     * re-created fragment keeps it.
     */
    private val type get() = arguments?.getInt("type") ?: COLLECTION_CREATIVE

    companion object {
        const val COLLECTION_CREATIVE = 0
        const val COLLECTION_FAVORITE = 1

        fun newInstance(type: Int): MyCollectionFragment {
            val args = Bundle()
            val fragment = MyCollectionFragment()
            fragment.arguments = args
            // The Bundle is attached before putInt, which still works because the fragment holds
            // the same Bundle object.
            args.putInt("type", type)
            return fragment
        }
    }

    override fun initView() {
        binding.rcvPost.apply {
            // Set layout manager
            val layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
            this.layoutManager = layoutManager
            setupLayoutManager(resources.configuration.orientation, "grid", resources.getDimensionPixelOffset(
                R.dimen._10sdp))
            // Set default item view cache size
            setItemViewCacheSize(3)
        }
        adapter = CreativeItemAdapter(
                requireContext(), mutableListOf()
        ) { onItemClick(it) }
        binding.rcvPost.adapter = adapter
    }

    override fun initListener() {
        if (type == COLLECTION_CREATIVE) {
            // Both branches do the same work from different sources; with an empty list, the
            // add-image button takes the grid's place as a prompt.
            discoveryViewModel.getMyCreativePost().observe(this) { list ->
                adapter.setList(list)
                adapter.notifyDataSetChanged()
                binding.ivAddImage.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }
        } else {
            discoveryViewModel.getMyCollectionPost().observe(this) { list ->
                adapter.setList(list)
                adapter.notifyDataSetChanged()
                binding.ivAddImage.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }
        }

        binding.ivAddImage.setOnClickListener {
            // type is read from the arguments again at click time, so the button matches the list
            // being shown.
            if (type == COLLECTION_CREATIVE) {
                if (!discoveryViewModel.isLogin()) {
                    signWithGoogle()
                } else {
                    (requireActivity() as BaseActivity<*>).requestPermission(EzItemListener<Boolean> { granted ->
                        if (granted) {
                            // Runs only when permission is granted; a denial does nothing.
                            MyCollectionActivity.start(this@MyCollectionFragment, 10003)
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            } else {
                // The favorites tab needs no sign-in; postValue can be called from any thread and
                // reaches observers on the main thread.
                discoveryViewModel.showDiscovery.postValue(true)
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun signWithGoogle() {
        // requestIdToken makes the returned account carry an ID token, which onActivityResult
        // hands to signIn.
        val gso =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getString(R.string.default_web_client_id))
                        .requestEmail().build()

        val googleSignInClient = GoogleSignIn.getClient(activity as Activity, gso)
        // 10001 must match the check in onActivityResult.
        startActivityForResult(googleSignInClient.signInIntent, 10001)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the sign-in request is handled here; other codes, such as 10003, reach only the
        // super call.
        if (requestCode == 10001) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, authenticate with Firebase
                val account = task.getResult(ApiException::class.java)!!
                Log.d("Firebase", "firebaseAuthWithGoogle:" + account.id)
                discoveryViewModel.signIn(requireActivity(), account.idToken) {
                    // The flag and profile are set only when signIn invokes this callback, so a
                    // failed Firebase step leaves the user logged out here.
                    PreferencesUtils.putBoolean("LOGIN_DISCOVER", true)
                    discoveryViewModel.userProfile.postValue(it)
                }
            } catch (e: ApiException) {
                // Google Sign In failed
                Log.w("Firebase", "Google sign in failed", e)

            }
        }
    }

    private fun onItemClick(creative: CreativeModel) {
        DiscoveryDetailsActivity.start(requireActivity(), creative)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup): FragmentMyCollectionBinding {
        return FragmentMyCollectionBinding.inflate(inflater, container, false)
    }
}
