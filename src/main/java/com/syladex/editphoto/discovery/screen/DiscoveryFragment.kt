/*
 * Shows the public feed in a two-column grid backed by DiscoveryViewModel. initView builds the
 * adapter and starts the first load. initListener then mirrors the view model's post list, loading
 * flag and signed-in user onto the screen, and asks for another page when the grid is scrolled to
 * the bottom. A like flips the item on screen at once and sends the change through the view model.
 * The add button opens MyCollectionActivity once storage permission is granted.
 */
package com.syladex.editphoto.discovery.screen

import android.Manifest
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseUser
import com.syladex.editphoto.R
import com.syladex.editphoto.databinding.ActivityDiscoveryBinding
import com.syladex.editphoto.discovery.adapter.DiscoveryItemAdapter
import com.syladex.editphoto.discovery.model.CreativeModel
import com.syladex.editphoto.discovery.viewmodel.DiscoveryViewModel
import com.weldator.baseproject.activity.BaseActivity
import com.weldator.baseproject.fragment.BaseFragment
import org.koin.android.ext.android.inject

/**
 * The public feed: everyone's posts, newest first, 10 a page with the next page loaded at the end
 * of the grid; pull to refresh; like from the grid. Signed in, the header shows the account and
 * the add button, which picks a creation to post.
 */
class DiscoveryFragment : BaseFragment<ActivityDiscoveryBinding>() {
    /**
     * Resolved from Koin on first use.
     */
    private val discoveryViewModel: DiscoveryViewModel by inject()
    private lateinit var adapter: DiscoveryItemAdapter

    override fun initView() {
        adapter = DiscoveryItemAdapter(requireContext(), mutableListOf(), { onItemClick(it) }, { onLikeClick(it) })
        binding.rcvPost.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rcvPost.adapter = adapter
        // Also called from the userProfile observer. Calling it here sets the header before that
        // LiveData emits.
        showUser(discoveryViewModel.firebaseUser())
        discoveryViewModel.loadData(fromUser = true)
    }

    override fun initListener() {
        discoveryViewModel.getCreativePost().observe(this) { list ->
            // A copy: the view model changes its list in place while loading.
            adapter.setList(list.toMutableList())
            // The whole grid is redrawn, because an appended page and a refreshed list arrive the
            // same way.
            adapter.notifyDataSetChanged()
        }
        discoveryViewModel.isLoading.observe(this) { binding.swipeRefresh.isRefreshing = it }
        discoveryViewModel.userProfile.observe(this) { showUser(it) }
        binding.swipeRefresh.setOnRefreshListener { discoveryViewModel.loadData(fromUser = true) }
        binding.rcvPost.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy > 0 limits this to downward scrolls. canScrollVertically(1) returning false
                // means the list cannot move further down. This can fire on several scroll events
                // in a row at the bottom.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    discoveryViewModel.loadData(isLoadMore = true, fromUser = true)
                }
            }
        })
        binding.addImage.setOnClickListener {
            (requireActivity() as BaseActivity<*>).requestPermission({ granted ->
                if (granted) MyCollectionActivity.start(requireActivity(), 0)
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun showUser(user: FirebaseUser?) {
        binding.buttonUser.visibility = if (user != null) View.VISIBLE else View.GONE
        binding.addImage.visibility = if (user != null) View.VISIBLE else View.GONE
        // When signed out, both buttons are hidden and nothing more is loaded. When signed in, the
        // name, the photo and the user's liked and saved posts are loaded.
        if (user == null) return
        binding.tvAccountName.text = user.displayName
        Glide.with(this).load(user.photoUrl).into(binding.ivUser)
        discoveryViewModel.loadPostUserLiked()
        discoveryViewModel.loadPostUserSaved()
    }

    private fun onItemClick(creative: CreativeModel) {
        DiscoveryDetailsActivity.start(requireActivity(), creative)
    }

    private fun onLikeClick(creative: CreativeModel) {
        if (!discoveryViewModel.isLogin()) {
            Toast.makeText(requireContext(), R.string.sign_in_to_like, Toast.LENGTH_SHORT).show()
            return
        }
        // The flag flips and the row redraws before the request is sent, so the change shows at
        // once. The empty callback ignores the request's result.
        creative.liked = !creative.liked
        // indexOf finds the row by CreativeModel equality in the adapter's current list.
        adapter.notifyItemChanged(adapter.list.indexOf(creative))
        discoveryViewModel.likeAPost(creative) {}
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup): ActivityDiscoveryBinding =
        ActivityDiscoveryBinding.inflate(inflater, container, false)
}
