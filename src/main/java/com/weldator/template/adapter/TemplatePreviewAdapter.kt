/*
 * Binds each ParentTemplate to a preview tile whose image comes from a remote URL, with the stored
 * preview file as the error fallback, and whose overlays show premium, not-downloaded and
 * in-progress states. Callers set itemClicked and fill mapProgress keyed by template resource.
 * Both are read only at bind time, so a change shows only after the item is rebound. Ad items host
 * adsView, moving it into whichever tile binds it.
 */
package com.weldator.template.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.weldator.baseproject.adapter.BaseRecyclerAdapter
import com.weldator.template.R
import com.weldator.template.database.FirebaseManager
import com.weldator.template.databinding.ItemTemplatePreviewBinding
import com.weldator.template.model.ParentTemplate
import com.google.android.gms.ads.ez.IAPUtils
import androidx.recyclerview.widget.RecyclerView

class TemplatePreviewAdapter(context: Context, list: List<ParentTemplate>) :
    BaseRecyclerAdapter<ParentTemplate, TemplatePreviewAdapter.ViewHolder>(context, list) {

    var itemClicked: ((ParentTemplate, Int) -> Unit)? = null

    var mapProgress = HashMap<String, Int>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(list[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_template_preview, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemTemplatePreviewBinding.bind(itemView)

        fun bindData(template: ParentTemplate, position: Int) {
            // Tile height in pixels. The width is height times ratioWH, e.g. 240 px and 1.5 give
            // 360 px, and both the Glide decode size and the item's layout params use it.
            val dimen = mContext.resources.getDimensionPixelSize(R.dimen._120sdp)
            val url =
                "${System.getProperty("api.removebg.url", "https://templates.example/")}resource/template/${template.resource}/preview.png"
            Glide.with(mContext).load(url).error(
                FirebaseManager.pathTemplatePreview(mContext, template)
            ).override(
                (dimen * (template.ratioWH)).toInt(), dimen
            ).into(
                binding.ivPreview
            )

            binding.ivPremium.isVisible = template.premium && !IAPUtils.getInstance().isPremium()

            binding.ivDownload.isVisible = !FirebaseManager.resourceDownloaded(mContext, template)

            // Hidden unless a progress entry exists for this resource and is below 100, e.g. 40
            // shows the bar while 100 or no entry hides it.
            binding.progressbar.isInvisible = true
            val progress = mapProgress[template.resource]
            if (progress != null) {
                binding.progressbar.isInvisible = progress == 100
            }
            if (template.isAds && adsView != null) {
                binding.contentView.isInvisible = true
                // A View can have only one parent, so it is detached from the tile it was last
                // bound to before being added here.
                if (adsView.parent != null) {
                    (adsView.parent as ViewGroup).removeView(adsView)
                }
                binding.contentAds.addView(adsView)
                binding.contentAds.isVisible = true
            } else {
                binding.contentAds.isGone = true
                binding.contentView.isVisible = true
            }
            itemView.setOnClickListener {
                itemClicked?.invoke(template, position)
            }
            itemView.layoutParams.apply {
                height = dimen
                width = (dimen * (template.ratioWH)).toInt()
            }

        }
    }


}
