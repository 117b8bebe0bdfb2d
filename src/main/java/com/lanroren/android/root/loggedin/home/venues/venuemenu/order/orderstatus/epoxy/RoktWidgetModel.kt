/*
 * Shows an embedded Rokt placement for an order. The model passes its roktModel to the holder when
 * Epoxy creates the holder, and bindView uses that captured value instead of reading the model
 * again. On each bindView, the holder builds the attribute map from the order details and the
 * device locale, and marks the request as sandbox on staging builds. It then calls Rokt.execute
 * with the bound layout's widget as the only placeholder.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.epoxy

import android.view.View
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.Widget
import config.BuildConfigHolder
import app.config.env.BuildType
import app.ui.binding.RoktWidgetBinding as ViewRoktBinding
import app.extensions.ViewHolderScope
import java.lang.ref.WeakReference
import java.util.Locale

@EpoxyModelClass
abstract class RoktWidgetModel : EpoxyModelWithHolder<RoktWidgetModel.RoktWidgetHolder>() {

    @EpoxyAttribute
    @set:JvmName("updateRoktModel") // the generated model's setRoktModel returns the model
    lateinit var roktModel: RoktModel

    override fun createNewHolder(parent: ViewParent): RoktWidgetHolder {
        // roktModel must be set before Epoxy creates the holder, because reading the unset
        // lateinit here throws.
        return RoktWidgetHolder(roktModel)
    }

    data class RoktModel(val hashedEmail: String, val amount: String, val orderId: String)

    class RoktWidgetHolder(
        private val roktModel: RoktModel
    ) : EpoxyHolder(), ViewHolderScope {

        override lateinit var containerView: View

        override fun bindView(itemView: View) {
            containerView = itemView
            val binding = ViewRoktBinding.bind(containerView)
            // The callback bodies are empty, so the placement loading, unloading or asking for a
            // loading indicator changes nothing in this view.
            val callbacks: Rokt.RoktCallback = object : Rokt.RoktCallback {
                override fun onLoad() {
                    // Optional: handle when Rokt view has loaded
                }

                override fun onUnload(reason: Rokt.UnloadReasons) {
                    // Optional: handle when Rokt view has unloaded
                }

                override fun onShouldShowLoadingIndicator() {
                }

                override fun onShouldHideLoadingIndicator() {
                }
            }


            val attributes: MutableMap<String, String> = mutableMapOf(
                "emailsha256" to roktModel.hashedEmail,
                "country" to Locale.getDefault().country,
                "currency" to "AUD",
                "language" to "EN",
                "paymenttype" to "creditcard",
                "amount" to roktModel.amount,
                "confirmationref" to roktModel.orderId,
            )

            // Only staging builds add the sandbox attribute; every other build type sends the map
            // without it.
            if (BuildConfigHolder.buildType() == BuildType.STAGING) {
                attributes["sandbox"] = "true"
            }

            // The widget is held through a WeakReference, so this map alone does not keep the
            // bound view from being garbage collected.
            val placeholders: MutableMap<String, WeakReference<Widget>> = hashMapOf(
                "RoktEmbedded1" to WeakReference(binding.roktWidget),
            )

            Rokt.execute("RoktAndrExperience", attributes, callbacks, placeholders)
        }
    }

}
