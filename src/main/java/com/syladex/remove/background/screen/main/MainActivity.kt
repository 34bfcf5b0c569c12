/*
 * Hosts a three-page ViewPager of home, discovery and profile fragments, keeps it in step with a
 * bottom bar, and starts a store update check when the view is built. Paging is mirrored both
 * ways: a swipe moves the bar's active item, and a bar tap moves the pager. The discovery view
 * model can ask for a jump to the discovery page. An incoming intent can open the collection
 * screen once storage permission is granted.
 */
package com.syladex.remove.background.screen.main

import android.Manifest
import android.content.Intent
import android.view.LayoutInflater
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.syladex.editphoto.discovery.screen.DiscoveryFragment
import com.syladex.editphoto.discovery.screen.ProfileFragment
import com.syladex.editphoto.discovery.viewmodel.DiscoveryViewModel
import com.syladex.editphoto.photopicker.PickerViewModel
import com.syladex.remove.background.databinding.ActivityMainBinding
import com.syladex.remove.background.screen.BaseRemoveActivity
import com.syladex.remove.background.screen.collections.CollectionActivity
import com.syladex.remove.background.utils.Config
import com.weldator.baseproject.adapter.BasePageAdapter
import com.weldator.baseproject.utils.permisson.PermissionUtils
import com.google.android.gms.ads.ez.appupdate.AppUpdate
import org.koin.android.ext.android.inject

class MainActivity : BaseRemoveActivity<ActivityMainBinding>() {

    private val pickerViewModel by inject<PickerViewModel>()

    private val discoveryViewModel by inject<DiscoveryViewModel>()

    private lateinit var adapter: BasePageAdapter

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        super.initView()
        AppUpdate.getInstance().checkUpdateOnStore()
        adapter = BasePageAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT
        )
        // The order of these calls sets the page indexes that the bottom bar and the discovery
        // jump depend on: 0 is home, 1 is discovery and 2 is profile.
        adapter.addFragment(HomeFragment(), HomeFragment::class.java.name)
        adapter.addFragment(DiscoveryFragment(), DiscoveryFragment::class.java.name)
        adapter.addFragment(ProfileFragment(), ProfileFragment::class.java.name)
        binding.viewPager.adapter = adapter
        // Images load here only if storage permission was already granted; otherwise nothing is
        // requested at this point.
        if (PermissionUtils.checkPermissonAccept(this, Config.STORAGE_PERMISSION)) {
            pickerViewModel.loadImages()
        }
        // With three pages, a limit of 3 keeps every page's fragment alive once it is created, so
        // switching tabs does not recreate them.
        binding.viewPager.offscreenPageLimit = 3
    }

    override fun initListener() {
        super.initListener()
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                binding.bottomBar.setItemActiveIndex(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.bottomBar.setOnItemSelectedListener { position ->
            binding.viewPager.currentItem = position
        }
        discoveryViewModel.showDiscovery.observe(this) {
            if (it) {
                binding.viewPager.currentItem = 1
                // Resetting the flag makes each request cause one jump; the false value reaches
                // this observer too, but the check above skips it.
                discoveryViewModel.showDiscovery.postValue(false)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent or a missing extra gives false, so no permission request is made.
        if (intent?.getBooleanExtra("open creations", false) == true)
            requestPermission(
                {
                    if (it) {
                        // A negative request code means no result is returned, so this behaves
                        // like a plain activity start.
                        startActivityForResult(Intent(this, CollectionActivity::class.java), -1, null)
                    }
                },
                Config.STORAGE_PERMISSION
            )
    }

    /** Back leaves the app once the rating dialog has been answered or dismissed. */
    override fun onBackPressed() {
        showDialogRating { finish() }
    }
}
