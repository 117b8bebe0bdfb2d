/*
 * Shows a menu item and its option groups as an Epoxy list, tracks option choices and emits the
 * edited item when the confirm button is tapped. bindMenuItem clones the item so every tap changes
 * only the copy, builds the models and then validates. Validation turns the confirm button off
 * while any group with a minimum has too few selections. Option and quantity taps change the copy
 * and request a rebuild. The header photo is fetched by Glide at most until the first success or
 * failure. binding is set in onFinishInflate and must exist before bindMenuItem runs.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.orderrefinement

import com.bumptech.glide.request.target.Target
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyController
import com.lanroren.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.cloudinary.android.MediaManager
import com.brivobex.data.menu.entity.Option
import com.brivobex.data.menu.entity.OptionGroup
import com.brivobex.data.menu.entity.RefinedMenuItem
import app.ui.binding.OrderRefinementBinding
import app.ui.binding.VenueCardBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import app.options.CheckboxOptionEpoxyModel as CheckboxOptionModel_
import app.options.MenuItemHeaderEpoxyModel as MenuItemHeaderModel_
import app.options.OptionGroupTitleEpoxyModel as OptionGroupTitleModel_
import app.options.RadioOptionEpoxyModel as RadioOptionModel_
import core.setStatusBarStyle
import com.jakewharton.rxbinding3.view.clicks
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class OrderRefinementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), OrderRefinementInteractor.Presenter {

    lateinit var binding: OrderRefinementBinding
    lateinit var menuItem: RefinedMenuItem
    /**
     * Holds the option last seen as selected in each group, filled during buildModels. Radio taps
     * use it to clear the earlier choice. Keys are OptionGroup objects.
     */
    private val selectionMap: MutableMap<OptionGroup, Option> = mutableMapOf()
    /**
     * Keyed by group id. A missing entry is shown as satisfied.
     */
    private val validityMap: MutableMap<Any, Boolean> = mutableMapOf()
    private val controller = Controller()
    /**
     * Confirm clicks go only to whoever is subscribed at the moment of the click. hide() stops
     * callers from pushing their own items.
     */
    private val addClicks: PublishSubject<RefinedMenuItem> = PublishSubject.create()

    inner class Controller : EpoxyController() {
        // Set to false by ImageLoadListener after the first success or failure, so later binds of
        // the header start no new load.
        var shouldLoadImage = true
        override fun buildModels() {
            add(
                MenuItemHeaderModel_()
                    .id("header")
                    .setName(menuItem.item.name)
                    .setDescription(menuItem.item.description)
                    .setPrice(menuItem.totalItemPrice())
                    .setQuantity(menuItem.quantity)
                    .setIcon { count ->
                        menuItem.quantity = count as Int
                        this@Controller.requestModelBuild()
                    }
                    .setBoundListener { _, holder, index ->
                        if (!shouldLoadImage) return@setBoundListener
                        // Each bind before the image result resets the card to the plain
                        // background with no icon. Then it starts a load if there is a custom
                        // photo.
                        val view = holder.containerView
                        val venueCard = VenueCardBinding.bind(view)
                        view.setBackgroundResource(R.color.image_background)
                        venueCard.imgIcon.visibility = View.GONE
                        if (menuItem.item.customPhoto != null) {
                            // submit() loads without a view target. The drawable reaches the card
                            // only through ImageLoadListener.
                            Glide.with(view)
                                .load(MediaManager.get().url().generate(menuItem.item.customPhoto))
                                .centerCrop()
                                .listener(ImageLoadListener(view, this@Controller, venueCard))
                                .submit()
                        } else {
                            view.setBackgroundResource(R.color.image_background)
                            venueCard.imgIcon.visibility = View.GONE
                        }
                    }
            )

            menuItem.item.optionGroups.forEach { optionGroup ->
                if (optionGroup.options.isEmpty()) return@forEach
                add(
                    OptionGroupTitleModel_()
                        .id(optionGroup.id.toString())
                        .setName(optionGroup.name)
                        .setMin(optionGroup.min)
                        .setMinSatisfied(validityMap[optionGroup.id] ?: true)
                        .setMax(optionGroup.max)
                )
                // If two options in a group are both flagged selected, the later one ends up in
                // selectionMap.
                optionGroup.options.forEach { option ->
                    if (option.isSelected)
                        selectionMap[optionGroup] = option
                    when {
                        // Types are compared as exact strings. A group of any other type still
                        // shows its title but no option rows.
                        optionGroup.type == "RADIO" -> {
                            add(
                                RadioOptionModel_()
                                    .setIds(option.id)
                                    .setName(option.name)
                                    .setPrice(option.price)
                                    .setChecked(option.isSelected)
                                    .setDescription {
                                        // Clears the previously recorded choice and marks this
                                        // one. selectionMap itself only moves to the new option in
                                        // the rebuild that validation requests.
                                        selectionMap[optionGroup]?.isSelected = false
                                        option.isSelected = true
                                        validateMinMaxConstraints()
                                    }
                            )
                        }
                        optionGroup.type == "CHECKBOX" -> {
                            add(
                                CheckboxOptionModel_()
                                    .setIds(option.id)
                                    .setName(option.name)
                                    .setPrice(option.price)
                                    .setChecked(option.isSelected)
                                    .setDescription {
                                        // Example: with max 2 and two options already selected,
                                        // tapping a third does nothing except revalidate. The
                                        // lambda returns the option's new state.
                                        if (!option.isSelected && canSelectAnotherOption(optionGroup)) option.isSelected = true
                                        else if (option.isSelected) option.isSelected = false
                                        validateMinMaxConstraints()
                                        option.isSelected
                                    }
                            )
                        }
                    }
                }
            }
        }

        // Example: a group with min 1 and nothing selected is marked false and turns off the
        // confirm button. Groups with a null min are never checked and so count as satisfied.
        fun validateMinMaxConstraints() {
            var allOptionGroupsValid = true
            menuItem.item.optionGroups.filter { optionGroup -> optionGroup.min != null }
                .forEach { optionGroup ->
                    if (optionGroup.min!! > optionGroup.options.filter { it.isSelected }.size) {
                        allOptionGroupsValid = false
                        validityMap[optionGroup.id] = false
                    } else validityMap[optionGroup.id] = true
                }
            // The rebuild lets titles show the new validity and option rows show their new checked
            // state.
            requestModelBuild()
            binding.rightImage.isEnabled = allOptionGroupsValid
        }

        inner class ImageLoadListener constructor(
            private val view: View,
            private val controller: Controller,
            private val venueCard: VenueCardBinding
        ) : RequestListener<Drawable> {
            private fun showImage(view: View, venueCard: VenueCardBinding, resource: Drawable) {
                view.setBackgroundResource(R.drawable.image_gradient_overlay)
                venueCard.imgIcon.visibility = View.VISIBLE
                venueCard.imgIcon.setImageDrawable(resource)
            }

            private fun resetImage(view: View, venueCard: VenueCardBinding) {
                view.setBackgroundResource(R.color.image_background)
                venueCard.imgIcon.visibility = View.GONE
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // post runs the reset on the UI thread whatever thread Glide calls back on.
                // Clearing the flag stops later binds from starting a new load.
                view.post { resetImage(view, venueCard) }
                controller.shouldLoadImage = false
                // Returning false leaves Glide's normal handling of the result in place.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                view.post { showImage(view, venueCard, resource) }
                controller.shouldLoadImage = false
                return false
            }
        }
    }

    // When min exceeds max, min is used as the selection cap
    private fun canSelectAnotherOption(optionGroup: OptionGroup): Boolean {
        // Returns whether one more selection stays within the cap. A null max means no cap.
        // Example: min 3, max 2, two selected gives 3 >= 2 + 1, so one more is allowed.
        return if (optionGroup.max == null) true
        else if (optionGroup.min != null &&
            optionGroup.min!! > optionGroup.max!!
        ) {
            optionGroup.min!! >= optionGroup.options.filter { it.isSelected }.size + 1
        } else {
            optionGroup.max!! >= optionGroup.options.filter { it.isSelected }.size + 1
        }
    }

    override fun bindMenuItem(menuItem: RefinedMenuItem) {
        // Taps change only this clone, and confirm emits the clone. The interactor's injected item
        // stays as it was, so cancel throws the edits away.
        this.menuItem = menuItem.clone()
        binding.recyclerView.setControllerAndBuildModels(controller)
        // Runs after the first build, sets the confirm button's state and requests a second build
        // that includes validity.
        controller.validateMinMaxConstraints()
    }

    override fun cancel(): Observable<Unit> {
        // Each call returns a new RxBinding click stream on the cancel button.
        return binding.leftImage.clicks().map { Unit }
    }

    override fun addClicks(): Observable<RefinedMenuItem> {
        return addClicks.hide()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.group.visibility = View.VISIBLE
        // Animates the list in over 250 ms and zooms both buttons. One Animation instance is
        // started on both buttons.
        AnimationUtils.loadAnimation(context, R.anim.recycler_layout_animation).apply {
            duration = 250
            interpolator = FastOutSlowInInterpolator()
            binding.recyclerView.startAnimation(this)
        }
        AnimationUtils.loadAnimation(context, R.anim.current_item_zoom).apply {
            interpolator = FastOutSlowInInterpolator()
            binding.leftImage.startAnimation(this)
            binding.rightImage.startAnimation(this)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = OrderRefinementBinding.bind(this)
        // Emits the current clone. The button is disabled while any minimum is unmet, so clicks
        // happen only after validation passes.
        binding.rightImage.setOnClickListener {
            addClicks.onNext(menuItem)
        }
        setStatusBarStyle(darkIcons = false)
    }

    companion object
}
