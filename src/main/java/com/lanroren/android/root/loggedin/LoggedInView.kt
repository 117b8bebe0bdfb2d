/*
 * Displays the logged-in shell: a view pager with a bottom navigation bar. User taps on the bar
 * become Unit events on PublishSubjects that the interactor observes. The interactor's open calls
 * switch pages in code, detaching the tap listener while selectedItemId changes so that no tap is
 * echoed back, then re-attaching it. The cached UserStatus drives the menu item's title and icon.
 * For a logged-in user, the icon is the profile image loaded by Glide, cropped to a circle and
 * ringed twice. Status-bar color follows the current page, with page 0 treated differently from
 * the others.
 */
package com.lanroren.android.root.loggedin

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import core.applyWindowInsets as applyInsetPadding
import core.dpToPx
import app.core.getActivity
import util.setStatusBarColor2
import util.setTopMarginToStatusBar
import core.setTransparentStatusBar
import app.ui.binding.LoggedInViewBinding
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.home.venues.venuemenu.ui.BannerView
import userstatus.UserStatus
import com.lanroren.android.util.views.InsetAwareConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.subjects.PublishSubject
import kotlin.math.min

/**
 * Usable only when inflated from XML, because binding is assigned in onFinishInflate and the tab,
 * status-bar and attach paths all read it.
 */
class LoggedInView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    InsetAwareConstraintLayout(context, attrs, defStyle), LoggedInInteractor.LoggedInPresenter {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val banner = BannerView.create(this)
    /**
     * Each subject emits once per user tap on its tab. hide() in the observe methods keeps callers
     * from pushing events into the subjects.
     */
    private val homeSubject = PublishSubject.create<Unit>()
    private val favouritesSubject = PublishSubject.create<Unit>()
    private val ordersSubject = PublishSubject.create<Unit>()
    private val rewardsSubject = PublishSubject.create<Unit>()
    private val menuSubject = PublishSubject.create<Unit>()
    /**
     * Null until updateUserStatus runs. While it is null, the menu item keeps the title and icon
     * from the layout.
     */
    private var userStatus: UserStatus? = null
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    lateinit var binding: LoggedInViewBinding

    override fun observeHomeTabTaps() = homeSubject.hide()
    override fun observeFavouritesTabTaps() = favouritesSubject.hide()
    override fun observeOrdersTabTaps() = ordersSubject.hide()
    override fun observeRewardsTabTaps() = rewardsSubject.hide()

    /**
     * The status is stored at once, but applying it is deferred with post so the view changes run
     * on the UI thread's message queue.
     */
    override fun updateUserStatus(userStatus: UserStatus) {
        this.userStatus = userStatus
        post { refreshUserStatus() }
    }


    /**
     * The first callback resets the status bar 250 ms after it fires, and the second restores it.
     * When each one fires is decided by BannerView.
     */
    override fun showMessage(message: String) {
        banner.show(
            message,
            { ->
                postDelayed({
                    resetStatusBarColor()
                }, 250)
            },
            { restoreStatusBarColor() },
            BannerView.BannerType.Standard)

    }

    /**
     * Opening a favourite item switches to the home page, not the favourites page.
     */
    override fun openFavouriteItem() {
        post {
            selectHomeTab()
        }
    }

    /**
     * Emits when the menu item is tapped. That item is never left selected; see setTabListener.
     */
    override fun menu() = menuSubject.hide()

    override fun resetUserView() {
        analytics.setCurrentScreen(getActivity(), "home", null)
        visibility = View.VISIBLE
    }

    override fun openFavouritesTab() {
        post{
            selectFavouritesTab()
        }
    }

    override fun openOrdersTab() {
        post {
            selectOrdersTab()
        }
    }

    override fun openRewardsTab() {
        post {
            selectRewardsTab()
        }
    }

    /**
     * A logged-in user gets their first name as the title and a circular avatar, falling back to
     * placeholder_logo when image is null. A guest gets fixed text and a fixed icon.
     */
    private fun updateProfileMenuItem() {

        val menu = binding.bottomNavigation.menu.findItem(R.id.menu)

        when(userStatus) {

            is UserStatus.LoggedIn -> {

                menu.title = (userStatus as? UserStatus.LoggedIn)
                    ?.user?.firstName

                Glide.with(this)
                    .asBitmap()
                    .load((userStatus as UserStatus.LoggedIn)
                        .user.image ?: R.drawable.placeholder_logo)
                    .apply(RequestOptions.circleCropTransform())
                    .into(object : CustomViewTarget<LoggedInView, Bitmap>(this) {
                        // On a failed load or a cleared resource, the current icon is left as it
                        // is.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                        }

                        override fun onResourceCleared(placeholder: Drawable?) {
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Each drawBorderedCircle pass adds twice this value to the width and
                            // height. For example, with a 64 px border a 200×200 crop becomes
                            // 328×328, then 456×456.
                            val borderSize = this@LoggedInView.dpToPx(32).toFloat()

                            // cropCircle shades the edge, the first pass adds a ring in the
                            // default white, and the second adds a black ring around that.
                            val circledBitmap =
                                cropCircle(resource, borderSize).drawBorderedCircle(
                                    borderSize
                                ).drawBorderedCircle(borderSize, Color.BLACK)

                            // With isCircular set, anything outside the inscribed circle is
                            // clipped.
                            val drawable = RoundedBitmapDrawableFactory.create(
                                this@LoggedInView.resources,
                                circledBitmap
                            )

                            drawable.isCircular = true

                            menu.icon = drawable
                        }
                    })

            }

            is UserStatus.GuestState ->{
                menu.title = "Guest"
                menu.setIcon(R.drawable.ic_life_ring)
            }

            null -> {}
        }
    }





    /**
     * Crops the provided bitmap to circle
     *
     * @param bitmap bitmap to be cropped
     * @param borderSize width of the shaded edge in px
     * @return resulting cropped bitmap
     */
    private fun cropCircle(bitmap: Bitmap, borderSize: Float): Bitmap {
        // Half of the smaller side, so a 300×200 bitmap gives 100. With a 64 px border, smallest2
        // is 36.
        val smallest = listOf(
            (bitmap.width / 2).toFloat(),
            (bitmap.height / 2).toFloat()
        ).minOrNull() ?: 0f
        val smallest2 =
            min((bitmap.width / 2).toFloat() - borderSize, (bitmap.height / 2).toFloat() - borderSize)
        val output = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height, Bitmap.Config.ARGB_8888
        )

        val paint = Paint()

        val canvas = Canvas(output)
        // Clears to fully transparent so that pixels outside the circle stay empty after SRC_IN.
        canvas.drawARGB(0, 0, 0, 0)

        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        canvas.drawCircle(
            (bitmap.width / 2).toFloat(),
            (bitmap.height / 2).toFloat(),
            smallest,
            paint
        )

        // SRC_IN keeps the source only where the filled circle was painted.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)

        //Draw edge of circle with 10% of shaded black
        paint.xfermode = null
        paint.style = Paint.Style.STROKE
        paint.color = Color.parseColor("#19000000")
        // The stroke is centered on smallest2, so it spans smallest2 ± borderSize/2. With 36 and
        // 64, that is 4 to 68 px from the center, inside the 100 px crop.
        paint.strokeWidth = borderSize
        canvas.drawCircle(
            (bitmap.width / 2).toFloat(), (bitmap.height / 2).toFloat(),
            smallest2, paint
        )

        return output
    }

    /**
     * Returns the input bitmap with the circular border added
     *
     * @param borderSize border size in px
     * @param borderColor color of the border
     * @return resulting bitmap
     */
    private fun Bitmap.drawBorderedCircle(borderSize: Float, borderColor: Int = Color.WHITE): Bitmap {
        // The output grows by border on each axis, and the source is drawn offset by borderSize,
        // so the center moves to half-size plus borderSize. Integer halving means an odd side such
        // as 201 puts the center at 100 + borderSize.
        val border = 2f * borderSize
        val dstBmpWidth = this.width / 2
        val dstBmpHeight = this.height / 2
        var radius = dstBmpWidth
        if (dstBmpHeight < dstBmpWidth) {
            radius = dstBmpHeight
        }
        // toInt truncates any fractional pixel of the border.
        val output = Bitmap.createBitmap(
            this.width + border.toInt(), this.height + border.toInt(),
            Bitmap.Config.ARGB_8888
        )
        val x = dstBmpWidth + borderSize
        val y = dstBmpHeight + borderSize
        val paint = Paint()
        val canvas = Canvas(output)
        canvas.drawARGB(0, 0, 0, 0)
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        canvas.drawCircle(x, y, radius.toFloat(), paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(this, borderSize, borderSize, paint)
        paint.xfermode = null
        paint.style = Paint.Style.STROKE
        paint.color = borderColor
        paint.strokeWidth = borderSize
        // The stroke is centered on radius, so half the band covers the image edge and half lies
        // in the added margin.
        canvas.drawCircle(x, y, radius.toFloat(), paint)
        return output
    }

    /**
     * Applies the page-0 color, because false always takes the else branch.
     */
    private fun refreshUserStatus() {
        setCurrentStatusBarColor(false)
        updateProfileMenuItem()
    }

    /**
     * Replaces the listener on each call. When disabled, it ignores the event but returns true, so
     * the select methods can change selectedItemId without emitting a tap. For the menu item it
     * returns false, so the bar does not mark that item as selected and the previous tab stays
     * highlighted.
     */
    private fun setTabListener(isEnabled: Boolean) {
        binding.bottomNavigation.setOnNavigationItemSelectedListener { tab ->
            if (isEnabled) {
                when (tab.itemId) {
                    R.id.home -> {
                        homeSubject.onNext(Unit)
                        // The tap does not move viewPager, so setCurrentStatusBarColor sees the
                        // page as it was before the tap.
                        setCurrentStatusBarColor(false)
                    }
                    R.id.favourites -> {
                        favouritesSubject.onNext(Unit)
                        setCurrentStatusBarColor(true)
                    }
                    R.id.orders ->{
                        ordersSubject.onNext(Unit)
                        setCurrentStatusBarColor(true)
                    }
                    R.id.rewards ->{
                        rewardsSubject.onNext(Unit)
                        setCurrentStatusBarColor(true)
                    }

                    R.id.menu -> {
                        menuSubject.onNext(Unit)
                        setCurrentStatusBarColor(true)
                        return@setOnNavigationItemSelectedListener false
                    }

                }
            }
            true
        }
        // The menu item's title and icon are refreshed each time the listener is reset.
        updateProfileMenuItem()
    }

    /**
     * Called only from the banner's delayed callback.
     */
    private fun resetStatusBarColor() {
        setStatusBarColor2(2131099827)
    }

    /**
     * The order matters: set the page, disable the listener, set the selected id, re-enable the
     * listener, then color the status bar from the new page. Setting the id while the listener is
     * enabled would emit homeSubject back to the interactor.
     */
    private fun selectHomeTab() {
        analytics.setCurrentScreen(getActivity(), "home", null)
        binding.viewPager.currentItem = 0
        setTabListener(false)
        binding.bottomNavigation.selectedItemId = R.id.home
        setTabListener(true)
        setCurrentStatusBarColor(false)
    }

    private fun selectFavouritesTab() {
        analytics.setCurrentScreen(getActivity(), "favourites", null)
        analytics.logEvent("view_favourites", null)
        // Pager pages 0 to 3 map to home, favourites, orders and rewards.
        binding.viewPager.currentItem = 1
        setTabListener(false)
        binding.bottomNavigation.selectedItemId = R.id.favourites
        setTabListener(true)
        setCurrentStatusBarColor(true)
    }

    private fun selectOrdersTab() {
        analytics.setCurrentScreen(getActivity(), "orders", null)
        analytics.logEvent("view_orders", null)
        binding.viewPager.currentItem = 2
        setTabListener(false)
        binding.bottomNavigation.selectedItemId = R.id.orders
        setTabListener(true)
        setCurrentStatusBarColor(true)
    }

    private fun selectRewardsTab() {
        analytics.setCurrentScreen(getActivity(), "rewards", null)
        binding.viewPager.currentItem = 3
        setTabListener(false)
        binding.bottomNavigation.selectedItemId = R.id.rewards
        setTabListener(true)
        setCurrentStatusBarColor(true)
    }

    /**
     * For example, on page 2 with true the color is pink_transparent, while on page 0 with true it
     * is cardview_shadow_end_color.
     */
    private fun setCurrentStatusBarColor(isTransparent: Boolean) {
        if (isTransparent && binding.viewPager.currentItem != 0) {
            setStatusBarColor2(R.color.pink_transparent)
        } else {
            setStatusBarColor2(R.color.cardview_shadow_end_color)
        }
    }

    private fun restoreStatusBarColor(){
        setStatusBarColor2(R.color.cardview_shadow_end_color)
    }


    /**
     * Reads binding, so onFinishInflate must have run first. Inset padding and the status-bar
     * margin are applied again on every attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (binding.viewPager.currentItem == 0)
            setStatusBarColor2(R.color.cardview_shadow_end_color)
        else
            setTransparentStatusBar()
        applyInsetPadding(top = true)
        setTopMarginToStatusBar()
    }

    /**
     * binding must be bound before setTabListener reads it. A null tint list keeps the avatar's
     * own colors instead of tinting it.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = LoggedInViewBinding.bind(this)
        setTabListener(true)
        binding.bottomNavigation.itemIconTintList = null
    }
}
