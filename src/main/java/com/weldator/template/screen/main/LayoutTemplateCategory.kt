/*
 * Builds the main template screen by stacking one LayoutChildCategory per category with priority
 * above zero, ordered by priority. On creation it sets up config, then clears the cache directory
 * and asks templateViewModel to load categories and validate fonts. That reload runs again on a
 * "purchase_success" event and on every change under the Firebase template node. Each non-empty
 * emission of the category LiveData rebuilds the whole stack from scratch.
 */
package com.weldator.template.screen.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.CleanUtils
import com.weldator.template.database.FirebaseManager
import com.weldator.template.databinding.LayoutTemplateCategoryBinding
import com.weldator.template.screen.bottom.BaseBottomTemplate
import com.google.android.gms.ads.ez.observer.MySubject
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

class LayoutTemplateCategory(context: Context, attr: AttributeSet?) :
    BaseBottomTemplate(context, attr) {
    private val binding =
        LayoutTemplateCategoryBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // setUpConfig runs only once here, before the first initView; later reloads do not repeat
        // it.
        templateViewModel.setUpConfig()
        initView()
        initListener()
    }

    private fun initView() {
        // CleanUtils deletes the contents of the cache directory on every reload, not just at
        // startup.
        CleanUtils.cleanCustomDir(context.cacheDir.path)
        templateViewModel.loadDataCategory()
        templateViewModel.validateFont()
    }

    private fun initListener() {
        val purchaseObserver = MySubject.Observer {
            if (it == "purchase_success") {
                initView()
            }
        }
        MySubject.getInstance().attach(purchaseObserver)
        // The activity is the lifecycle owner, so this observation ends when the activity is
        // destroyed.
        templateViewModel.getLiveDataCategory().observe(activity) {
            // Null or empty emissions leave the views already shown in place.
            if (!it.isNullOrEmpty()) {
                val list = it.filter { it.priority > 0 }.sortedBy { it.priority }
                binding.lnChildCategory.removeAllViews()
                list.forEachIndexed { index, category ->
                    val childCategory = LayoutChildCategory(context, null)
                    // The index is passed so that ads appear on alternating categories.
                    childCategory.initView(category, index)
                    binding.lnChildCategory.addView(childCategory)
                }
            }
        }

        val templateReference = FirebaseDatabase.getInstance().getReference(FirebaseManager.DB_TEMPLATE)
        val templateListener = templateReference
            .addValueEventListener(object : ValueEventListener {
                // Firebase also calls this once with the current data right after the listener is
                // added, so a second reload follows shortly after init.
                override fun onDataChange(snapshot: DataSnapshot) {
                    initView()
                }

                // Cancellation is ignored and the screen keeps its last data.
                override fun onCancelled(error: DatabaseError) {

                }

            })
        // Both listeners outlive this view, so they are removed when its activity is destroyed.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                MySubject.getInstance().detach(purchaseObserver)
                templateReference.removeEventListener(templateListener)
            }
        })
    }
}
