/*
 * Shows one category as a title plus a list of template previews, built from the category's
 * children with priority above zero in ascending priority order. Previews with no local file are
 * fetched through templateViewModel, and each row is refreshed when its image arrives. On even
 * positions a native ad is loaded and inserted into the adapter at index 2. A tap sends premium
 * templates to PremiumActivity for non-premium users; otherwise the template opens in
 * TemplateActivity if its resources are on disk, or is downloaded while the adapter's mapProgress
 * tracks progress per resource.
 */
package com.weldator.template.screen.main

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.weldator.template.R
import com.weldator.template.adapter.TemplatePreviewAdapter
import com.weldator.template.database.FirebaseManager
import com.weldator.template.databinding.LayoutChildCategoryBinding
import com.weldator.template.model.Category
import com.weldator.template.model.ParentTemplate
import com.weldator.template.screen.TemplateActivity
import com.weldator.template.screen.bottom.BaseBottomTemplate
import com.weldator.template.screen.premium.PremiumActivity
import com.google.android.gms.ads.ez.IAPUtils
import com.google.android.gms.ads.ez.analytics.FirebaseAnalTool
import com.google.android.gms.ads.ez.listenner.NativeAdListener
import com.google.android.gms.ads.ez.nativead.AdmobNativeAdView

class LayoutChildCategory(context: Context, attributeSet: AttributeSet?) :
    BaseBottomTemplate(context, attributeSet) {
    private val binding =
        LayoutChildCategoryBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_child_category, this)
        )

    private var templatePreviewAdapter: TemplatePreviewAdapter? = null

    var category: Category? = null

    fun initView(category: Category, position: Int) {
        this.category = category
        binding.tvTitle.text = category.title
        // Priorities of zero or below are dropped, so children with priorities [3, 0, 1] become
        // [1, 3].
        val list = category.lstChild.filter { it.priority > 0 }.sortedBy { it.priority }
        // toMutableList hands the adapter a new list, so adding the ad entry later does not alter
        // category.lstChild.
        templatePreviewAdapter = TemplatePreviewAdapter(context, list.toMutableList())
        binding.rcvTemplatePreview.adapter = templatePreviewAdapter
        FirebaseAnalTool.getInstance(context).trackEvent("call-api", "get-preview")
        list.forEach { template ->
            if (!FirebaseManager.pathTemplatePreview.invoke(context, template).exists()) {
                templateViewModel.getImagePreview(template) {
                    // The row is looked up when the callback fires because an inserted ad can
                    // shift positions after the request; -1 means the template is no longer
                    // listed.
                    val index = templatePreviewAdapter?.list?.indexOf(template) ?: -1
                    if (index != -1) {
                        templatePreviewAdapter?.notifyItemChanged(index)
                    }
                }
            }
        }
        // This must run after the adapter is created, since initListener sets itemClicked through
        // a safe call and would do nothing on a null adapter.
        initListener()
        // Ads are shown on every other category
        if (position % 2 == 0) {
            loadAds()
        }
    }

    private fun loadAds() {
        AdmobNativeAdView.getNativeAd(
            context,
            R.layout.native_admob_template_grid,
            object : NativeAdListener() {
                override fun onLoaded(nativeAd: RelativeLayout) {
                    // A ParentTemplate flagged isAds stands for the ad row, and adsView is set
                    // before addAds inserts it at index 2.
                    val template = ParentTemplate()
                    template.ratioWH = 2f
                    template.isAds = true
                    templatePreviewAdapter?.adsView = nativeAd
                    templatePreviewAdapter?.addAds(template, 2)
                }

                // On failure the list simply stays without an ad.
                override fun onError() {

                }

                override fun onPurchased(nativeAd: RelativeLayout) {
                    super.onPurchased(nativeAd)
                }
            })
    }

    private fun initListener() {
        templatePreviewAdapter?.itemClicked = { parentTemplate, _ ->
            if (!aVoidDoubleClick()) {
                if (parentTemplate.premium) {
                    if (!IAPUtils.getInstance().isPremium()) {
                        val intent = Intent(context, PremiumActivity::class.java)
                        context.startActivity(intent, null)
                    } else {
                        templateClickListener(parentTemplate)
                    }
                } else {
                    templateClickListener(parentTemplate)
                }
            }
        }
    }

    private fun templateClickListener(parentTemplate: ParentTemplate) {
        // After a download completes the template is not opened automatically, so the user has to
        // tap again to reach TemplateActivity.
        if (FirebaseManager.resourceDownloaded(context, parentTemplate)) {
            TemplateActivity.start(context, parentTemplate)
        } else {
            templateViewModel.downloadTemplateResource(parentTemplate,
                { id, progress ->
                    if (templatePreviewAdapter != null) {
                        // A value of 100 clears the entry so the row stops showing progress; any
                        // other value is stored under the resource id.
                        if (progress == 100) {
                            templatePreviewAdapter!!.mapProgress.remove(id)
                        } else {
                            templatePreviewAdapter!!.mapProgress[id] = progress
                        }
                        // Rows are matched by resource id rather than by object, so the last entry
                        // sharing that resource is refreshed.
                        val index = templatePreviewAdapter!!.list.indexOfLast { it.resource == id }
                        if (index != -1) {
                            templatePreviewAdapter!!.notifyItemChanged(index)
                        }
                    }
                }, { isSuccess, message ->
                    if (!isSuccess) {
                        // Whether or not it succeeded, the progress entry is cleared below so the
                        // row leaves its downloading state.
                        toast(message)
                    }
                    if (templatePreviewAdapter != null) {
                        templatePreviewAdapter!!.mapProgress.remove(parentTemplate.resource)
                        val index =
                            templatePreviewAdapter!!.list.indexOfLast { it.resource == parentTemplate.resource }
                        if (index != -1) {
                            templatePreviewAdapter!!.notifyItemChanged(index)
                        }
                    }
                })
        }
    }
}
