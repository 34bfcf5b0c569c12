/*
 * Shows up to three subscription offers with their prices and starts the purchase flow for the one
 * tapped. initView looks up each subscription by id through IAPUtils, turns its price and billing
 * period into an HTML line, and shows the offer only when details were found. initListener binds
 * the back arrow to finish and each price text to callSubcriptions, using the same id string as
 * the lookup. It also attaches a MySubject observer that closes the screen when a
 * "purchase_success" key arrives.
 */
package com.weldator.template.screen.premium

import android.text.Html
import android.view.LayoutInflater
import android.view.View

import com.weldator.template.BaseTemplateActivity
import com.weldator.template.R
import com.weldator.template.databinding.ActivityPremiumBinding
import com.google.android.gms.ads.ez.IAPUtils
import com.google.android.gms.ads.ez.observer.MySubject

class PremiumActivity : BaseTemplateActivity<ActivityPremiumBinding>() {

    private val images = intArrayOf(
        R.drawable.picture_premium_1,
        R.drawable.picture_premium_2,
        R.drawable.picture_premium_3,
        R.drawable.picture_premium_4,
        R.drawable.picture_premium_5,
        R.drawable.picture_premium_6,
        R.drawable.picture_premium_7,
        R.drawable.picture_premium_8
    )

    override fun getViewBinding(): ActivityPremiumBinding {
        return ActivityPremiumBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        super.initView()

        // A null result means IAPUtils had no details for that id, so that offer's text and
        // visibility stay as the layout sets them.
        val premium1 = convertHtmlPrice("one_month")
        if (premium1 != null) {
            binding.tvPremium1.text = Html.fromHtml(premium1)
            // The first offer shows the text view itself, while the second and third show their
            // rnPremium containers.
            binding.tvPremium1.visibility = View.VISIBLE
        }
        val premium2 = convertHtmlPrice("six_months")
        if (premium2 != null) {
            binding.tvPremium2.text = Html.fromHtml(premium2)
            binding.rnPremium2.visibility = View.VISIBLE
        }
        val premium3 = convertHtmlPrice("one_year")
        if (premium3 != null) {
            binding.tvPremium3.text = Html.fromHtml(premium3)
            binding.rnPremium3.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        super.initListener()
        val activity = this
        binding.ivBack.setOnClickListener {
            activity.finish()
        }

        binding.tvPremium1.setOnClickListener {
            IAPUtils.getInstance()
                .callSubcriptions(activity, "one_month")
        }
        binding.tvPremium2.setOnClickListener {
            IAPUtils.getInstance()
                .callSubcriptions(activity, "six_months")
        }
        binding.tvPremium3.setOnClickListener {
            IAPUtils.getInstance()
                .callSubcriptions(activity, "one_year")
        }

        // The observer ignores every key except "purchase_success", which finishes this activity
        // after a purchase reported through MySubject.
        MySubject.getInstance().attach { key ->
            if (key == "purchase_success") {
                activity.finish()
            }
        }
    }

    private fun convertHtmlPrice(keyPremium: String): String? {
        val skuDetails = IAPUtils.getInstance().getSubcriptionById(
            keyPremium
        )
        if (skuDetails == null) {
            return null
        }

        // Worked example: a price of "$4.99" with period "P1M" gives a white, bold, large "$4.99",
        // then a small "/1 " followed by the R.string.month text.
        val price = skuDetails.price.toString()
        val subscriptionPeriod = skuDetails.subscriptionPeriod
        return "<font color=#ffffff><b><big>" + price + "</big></b><small>/" + convertSubscriptionPeriod(
            subscriptionPeriod
        ) + "</small>"
    }

    // Turns an ISO-8601 period such as "P1M" into "1 month"
    private fun convertSubscriptionPeriod(subscriptionPeriod: String): String {
        var text: String? = ""
        // Only three-character periods are parsed; a value such as "P12M" skips this block and
        // yields an empty string.
        if (subscriptionPeriod.length == 3) {
            try {
                text = subscriptionPeriod[1].toString() + " "
                // The digit and its space are trimmed back before comparing with "1", so the
                // singular string is chosen only for a count of one. "P6M" becomes "6 " plus
                // R.string.months, and an unknown unit letter leaves just the digit and space.
                when (subscriptionPeriod[2].toString()) {
                    "D" -> text += (if ("1" == text.trim { it <= ' ' }) getString(R.string.day) else getString(
                        R.string.days
                    ))
                    "M" -> text += (if ("1" == text.trim { it <= ' ' }) getString(R.string.month) else getString(
                        R.string.months
                    ))
                    "W" -> text += (if ("1" == text.trim { it <= ' ' }) getString(R.string.week) else getString(
                        R.string.weeks
                    ))
                    "Y" -> text += (if ("1" == text.trim { it <= ' ' }) getString(R.string.year) else getString(
                        R.string.years
                    ))
                }
            } catch (ignored: Exception) {
            }
        }
        // text is only ever assigned non-null strings, so the assertion holds.
        return text!!
    }
}
