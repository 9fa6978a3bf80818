/*
 * Lets the user choose a locker size, then claims a matching box and hands it to TipsBoxActivity.
 * setupViews reads the caller's PHONE and PASSWORD extras and fills the header from the
 * presenter's config. It then calls refreshCounts, which copies the presenter's per-size available
 * counts into fields that drive both the count labels and the card backgrounds; the presenter's
 * refresh callback repeats only that step. A card tap goes through selectSize, which stores the
 * size and enables Next. Next calls openTipsBox, which asks the presenter for a box of that size,
 * records the opening and finishes this screen on both of its paths.
 */
package vi.com.locker.ui.main

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.mvp.BaseActivity
import app.config.AppConfig
import contract.LockView
import org.koin.android.ext.android.inject
import app.presenter.LockerPresenter
import app.rx.BoxRecorder
import app.rx.BoxController
import util.getServicePhone
import util.loadImage
import vi.com.locker.R
import app.databinding.ActivitySelectBoxsizeBinding
import kotlin.random.Random

class SelectSizeActivity : BaseActivity<ActivitySelectBoxsizeBinding>(), LockView {

    private val lockerPresenter: LockerPresenter by inject()
    /**
     * Snapshots of the presenter's available counts, taken at the last refreshCounts; the click
     * guards and updateCardBackgrounds read these fields, not the presenter.
     */
    private var bigCount: Int = 0
    private var midCount: Int = 0
    private var smallCount: Int = 0
    private var lockCount: Int = 0
    private var phone: String? = null
    private var password: String? = null
    /**
     * Null until a card is tapped, and Next does nothing while it is null; once set, it holds one
     * of SMALL, MIDDLE, BIG or LOCK.
     */
    private var selectedSize: String? = null
    // Each count's colour from the layout, put back when a later refresh finds boxes again.
    private val countColors = HashMap<TextView, ColorStateList>()

    override fun getPresenter(): LockerPresenter = lockerPresenter

    override fun createBinding(): ActivitySelectBoxsizeBinding {
        return ActivitySelectBoxsizeBinding.inflate(layoutInflater)
    }

    private fun loadQrCode() {
        val qr = presenter.deviceInfo?.qr
        binding.mTvScanBox.loadImage(this, qr)
    }

    private fun refreshCounts() {
        // The counts come from the presenter's available counts. Card visibility comes from the
        // presenter's count fields instead, in updateCardVisibility.
        bigCount = presenter.bigAvailableCount
        midCount = presenter.middleAvailableCount
        smallCount = presenter.smallAvailableCount
        lockCount = presenter.lockAvailableCount
        
        bindCount(binding.mTvSmallCount, smallCount)
        bindCount(binding.mTvMidCount, midCount)
        bindCount(binding.mTvBigCount, bigCount)
        bindCount(binding.mTvLockCount, lockCount)
        
        // Runs after the fields are set, because backgrounds are chosen from them; it also wipes
        // the highlight of an earlier selection.
        updateCardBackgrounds()
    }

    private fun bindCount(countView: TextView, count: Int) {
        // For a count of 3 the label reads 3, a line break, then the available hint; a zero count
        // still shows its number, only greyed.
        val txt = "$count\n${resources.getString(R.string.text_hint_available)}"
        // The first call for a view caches its current colour, which is still the layout colour
        // because greying only happens after this lookup; later calls reuse the cached colour even
        // once the view has been set grey.
        val color = countColors.getOrPut(countView) { countView.textColors }
        if (count > 0) {
            countView.setTextColor(color)
            countView.text = txt
        } else {
            countView.setTextColor(Color.parseColor("#AFAFAF"))
            countView.text = txt
        }
    }

    private fun selectSize(size: String) {
        binding.mBtnNext.isEnabled = true
        selectedSize = size
        // Resetting every card to its available or disabled background first leaves only the newly
        // chosen card with the highlighted background below; without this reset an earlier choice
        // would stay highlighted.
        updateCardBackgrounds()
        binding.mIvStatusSmall.visibility = View.GONE
        binding.mIvStatusMid.visibility = View.GONE
        binding.mIvStatusBig.visibility = View.GONE
        binding.mIvStatusLock.visibility = View.GONE
        
        // A size outside these four highlights no card, yet selectedSize is still stored and Next
        // stays enabled.
        when (size) {
            "SMALL" -> {
                binding.mLayoutSmall.setBackgroundResource(R.drawable.ui_card_soft)
                binding.mIvStatusSmall.visibility = View.VISIBLE
            }
            "MIDDLE" -> {
                binding.mLayoutMid.setBackgroundResource(R.drawable.ui_card_soft)
                binding.mIvStatusMid.visibility = View.VISIBLE
            }
            "BIG" -> {
                binding.mLayoutBig.setBackgroundResource(R.drawable.ui_card_soft)
                binding.mIvStatusBig.visibility = View.VISIBLE
            }
            "LOCK" -> {
                binding.mLayoutLock.setBackgroundResource(R.drawable.ui_card_soft)
                binding.mIvStatusLock.visibility = View.VISIBLE
            }
        }
    }

    override fun setupViews() {
        phone = intent.getStringExtra("PHONE")
        password = intent.getStringExtra("PASSWORD")
        binding.mTvHotelName.text = presenter.config?.zhName
        binding.mTvKf.text = getServicePhone(presenter.config)
        loadQrCode()
        presenter.onProgress(30)
        bindClickListeners()
        refreshCounts()
        updateCardVisibility()
    }

    private fun updateCardVisibility() {
        // 大箱：只要有大箱可用就显示
        binding.mLayoutBig.visibility = if (presenter.bigCount > 0) View.VISIBLE else View.GONE
        
        // 中箱：只要有中箱可用就显示
        binding.mLayoutMid.visibility = if (presenter.middleCount > 0) View.VISIBLE else View.GONE
        
        // 小箱：只要有小箱可用就显示
        binding.mLayoutSmall.visibility = if (presenter.smallCount > 0) View.VISIBLE else View.GONE
        
        // 密码箱：常态隐藏
        binding.mLayoutLock.visibility = View.GONE
    }

    private fun bindClickListeners() {
        binding.mLayoutTop.setOnClickListener {
            finish()
        }
        binding.mLayoutBig.setOnClickListener {
            // A card whose count was zero at the last refresh ignores taps, so a size with no free
            // box can't be selected.
            if (bigCount == 0) return@setOnClickListener
            selectSize("BIG")
        }
        binding.mLayoutMid.setOnClickListener {
            if (midCount == 0) return@setOnClickListener
            selectSize("MIDDLE")
        }
        binding.mLayoutSmall.setOnClickListener {
            if (smallCount == 0) return@setOnClickListener
            selectSize("SMALL")
        }
        binding.mLayoutLock.setOnClickListener {
            if (lockCount == 0) return@setOnClickListener
            selectSize("LOCK")
        }
        binding.mBtnNext.setOnClickListener {
            selectedSize?.let { 
                openTipsBox(it)
            }
        }
    }

    private fun openTipsBox(boxSize: String) {
        // AppConfig.boxFilter() narrows the presenter's search. A null result means no box of this
        // size passed it, and the path below the if opens TipsBoxActivity without it_data, so that
        // screen shows the no-box result.
        val box = presenter.findBox(boxSize, AppConfig.boxFilter())
        if (box != null) {
            // Without a PASSWORD from the caller the box gets a free 4-digit code, which TipsBox
            // shows and InputPwd takes back.
            password = password ?: freeCode()
            // The password fills both keyNum and password.
            box.keyNum = password
            box.password = password
            // password is a var, so Kotlin can't smart-cast it to non-null after the assignment;
            // orEmpty() supplies the String the call needs. The opening is recorded before the
            // tips screen starts.
            BoxController.recordOpen(box, password.orEmpty(), BoxRecorder.userFree, BoxRecorder.openByKey)
            val tipsIntent = Intent(this, TipsBoxActivity::class.java)
            // BoxBean travels as a Serializable extra, which TipsBoxActivity reads back under
            // it_data.
            tipsIntent.putExtra("it_data", box)
            tipsIntent.putExtra("center_type", 0)
            startActivity(tipsIntent)
            // Finishing removes this screen, so going back from the tips screen doesn't return
            // here; the no-box path does the same.
            finish()
            return
        }
        val tipsIntent = Intent(this, TipsBoxActivity::class.java)
        tipsIntent.putExtra("center_type", 0)
        startActivity(tipsIntent)
        finish()
    }

    /** A 4-digit code that no box holds now. */
    private fun freeCode(): String {
        var code: String
        // Random.nextInt(10000) gives 0 to 9999, padded to four digits, so 7 becomes 0007; the
        // loop draws again while the presenter reports the code as in use.
        do code = Random.nextInt(10000).toString().padStart(4, '0') while (presenter.isCodeInUse(code))
        return code
    }

    /**
     * Whenever the base class calls hideLoading, this screen closes too.
     */
    override fun hideLoading() {
        super.hideLoading()
        finish()
    }

    override fun showError(countDown: String?) {
        super.showError(countDown)
        // With a countDown of 5 the label reads the back-home text followed by (5).
        binding.mTvTime.text = resources.getString(R.string.text_back_home) + "($countDown)"
    }

    override fun setupPresenter() {

    }

    /**
     * The presenter's refresh callback re-reads the counts only; card visibility stays as
     * setupViews left it.
     */
    override fun refresh() {
        refreshCounts()
    }

    /**
     * Each card gets the available background when its count from the last refresh is above zero,
     * otherwise the disabled one; selectSize then overrides one card with the highlighted
     * background.
     */
    private fun updateCardBackgrounds() {
        binding.mLayoutSmall.setBackgroundResource(
            if (smallCount > 0) R.drawable.ui_card_available else R.drawable.ui_card_disabled)
        binding.mLayoutMid.setBackgroundResource(
            if (midCount > 0) R.drawable.ui_card_available else R.drawable.ui_card_disabled)
        binding.mLayoutBig.setBackgroundResource(
            if (bigCount > 0) R.drawable.ui_card_available else R.drawable.ui_card_disabled)
        binding.mLayoutLock.setBackgroundResource(
            if (lockCount > 0) R.drawable.ui_card_available else R.drawable.ui_card_disabled)
    }
}
