/*
 * A three-page rating dialog built on a FrameLayout with view binding. start() fills the page,
 * star and emoji lists and wires every click handler, and toPage and the update methods read those
 * lists. Star taps set rateStars and refresh the checked stars, the emoji and which rate button
 * shows. Results go to the optional RateListener, which release clears.
 */
package shared.rate

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.R
import app.databinding.Rate1Binding
import com.p.inemu.ui.CheckView
import com.p.inemu.ui.animGone
import com.p.inemu.ui.animShow
import com.p.inemu.ui.onClick

class Rate1(context: Context) : FrameLayout(context), Rate {

    val binding = Rate1Binding.inflate(LayoutInflater.from(context), this, true)

    override val view get() = this
    /**
     * Overrides the interface's empty Bundle with two bar-colour flags.
     */
    override fun getExtras(): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("navBarLightFG", false)
        bundle.putBoolean("statusBarLightFG", true)
        return bundle
    }

    private var listener: RateListener? = null
    /**
     * This is 0 until a star is tapped, and it also indexes smilesRes, so 0..5 picks one of six
     * emoji.
     */
    var rateStars = 0

    // view
    var stars = mutableListOf<View>()
    var starsPressed = mutableListOf<CheckView>()
    var smilesRes = mutableListOf<Int>()
    private val pages = mutableListOf<View>()

    /**
     * This is 1-based, and -1 means no page is shown yet.
     */
    var currentPage = -1
        private set

    override fun start(toFeedback: Boolean) {

        // init views
        pages.add(binding.page1)
        pages.add(binding.page2)
        pages.add(binding.page3)
        for (pg in pages)
            pg.visibility = GONE

        smilesRes.add(R.drawable.sharedrate_emoji0)
        smilesRes.add(R.drawable.sharedrate_emoji1)
        smilesRes.add(R.drawable.sharedrate_emoji2)
        smilesRes.add(R.drawable.sharedrate_emoji3)
        smilesRes.add(R.drawable.sharedrate_emoji4)
        smilesRes.add(R.drawable.sharedrate_emoji5)

        stars.add(binding.star1)
        stars.add(binding.star2)
        stars.add(binding.star3)
        stars.add(binding.star4)
        stars.add(binding.star5)

        starsPressed.add(binding.star1Selected)
        starsPressed.add(binding.star2Selected)
        starsPressed.add(binding.star3Selected)
        starsPressed.add(binding.star4Selected)
        starsPressed.add(binding.star5Selected)

        // init callbacks
        stars.forEachIndexed { index, view ->
            view.onClick {
                // Tapping the third star (index 2) gives 3, which checks three stars and shows
                // emoji3.
                rateStars = index + 1
                updateStarsView()
                updateSmileView()
            }
        }

        binding.buttonYes.onClick {
            toPage(2)
        }

        binding.buttonNo.onClick {
            // Declining reports a null rating.
            listener?.onRate(null)
            toPage(3)
        }

        binding.buttonRate.onClick {
            listener?.onRate(rateStars)
            toPage(3)
        }

        // This button is shown only at five stars, and it ends the dialog without changing page.
        binding.buttonRateInStore.onClick {
            listener?.onRate(rateStars)
            listener?.onToStore()
            listener?.onEnd()
        }

        binding.buttonSend.onClick(
            FeedbackSend(toFeedback, this)
        )

        binding.buttonSendMini.onClick(
            FeedbackSendMini(toFeedback, this)
        )

        binding.background.onClick {
            listener?.onEnd()
        }

        binding.buttonClose1.onClick {
            listener?.onEnd()
        }

        binding.buttonClose2.onClick {
            listener?.onEnd()
        }

        binding.buttonClose3.onClick {
            listener?.onEnd()
        }

        // Feedback mode skips straight to page 3 and swaps the subtitle.
        if (toFeedback) {
            toPage(3)
            binding.feedbackSubtitle.text = context.getString(R.string.sharedrate_page3_subtitle2)
        }
        else toPage(1)
        // With rateStars 0, no star is checked, the rate button shows and emoji0 appears.
        updateStarsView()
        updateSmileView()
    }

    private fun updateStarsView() {
        starsPressed.forEachIndexed { index, view ->
            view.setCheck(index < rateStars, true)
        }
        binding.buttonRate.visibility = if (rateStars == 5) GONE else VISIBLE
        binding.buttonRateInStore.visibility = if (rateStars == 5) VISIBLE else GONE
    }

    private fun updateSmileView() {
        // getOrNull leaves the image unchanged when rateStars is outside 0..5.
        smilesRes.getOrNull(rateStars)?.let {
            binding.imageSmile.setImageResource(it)
        }
    }

    fun toPage(page: Int) {
        // The early return avoids hiding and reshowing the same page.
        if (page == currentPage) return
        // Page numbers are 1-based, so subtract one, and at -1 getOrNull finds nothing to hide.
        pages.getOrNull(currentPage - 1)?.animGone()

        // Negative input falls back to page 1, and 4 or above shows no page.
        currentPage = if (page > -1) page else 1
        pages.getOrNull(currentPage - 1)?.animShow()
    }

    override fun setListener(listener: RateListener) {
        this.listener = listener
    }

    /**
     * Later clicks then reach no listener.
     */
    override fun release() {
        listener = null
    }
}
