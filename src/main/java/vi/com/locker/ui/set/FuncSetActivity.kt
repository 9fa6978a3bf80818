/*
 * Shows an Android settings screen that reads one stored ConfigBean from the Koin-injected
 * FuncSetPresenter and lets the user edit it field by field. setupViews loads the bean, and
 * initData copies its values into row summaries and into lists of MutablePair items whose select
 * flag is 1 or 0. Each row opens either a text-input dialog or a list dialog. On confirm, the
 * handler writes the new value into the shared bean, refreshes that row's summary, and saves the
 * whole bean through saveConfig, so every edit is stored as soon as it is confirmed.
 */
package vi.com.locker.ui.set

import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import org.koin.android.ext.android.inject
import app.binding.SetFuncBinding
import dialog.VioDialogFragment
import dialog.ItemSelectDialog as ListDialog
import presenter.FuncSetPresenter
import vi.com.locker.R
import vi.com.locker_base.model.bean.ConfigBean
import app.locker.util.MutablePair

/**
 * Binds SetFuncBinding as the layout and FuncSetPresenter as the presenter; the first type
 * argument is Any.
 */
class FuncSetActivity : BaseActivity<Any, FuncSetPresenter, SetFuncBinding>() {

    /**
     * The same instance is mutated by every confirm handler and saved whole each time, so earlier
     * edits stay in later saves.
     */
    private lateinit var mConfigBean: ConfigBean

    /**
     * Injected lazily by Koin; getPresenter returns this same instance, so the base class and the
     * handlers share one presenter.
     */
    private val viewModel: FuncSetPresenter by inject()

    /**
     * Each list holds one item per option with a select flag of 1 or 0. A confirm handler replaces
     * its list with the dialog's result, and the next opening of that dialog uses the new list as
     * its items. If the dialog returns null, the list becomes null.
     */
    var pwdCardList: List<MutablePair>? = null
    var featureList: List<MutablePair>? = null
    var doorList: List<MutablePair>? = null
    var languageList: List<MutablePair>? = null
    var repeatList: List<MutablePair>? = null
    var lightList: List<MutablePair>? = null

    override fun getPresenter(): FuncSetPresenter {
        return viewModel
    }

    override fun setupPresenter() {
    }

    private var inputMethodManager: InputMethodManager? = null

    override fun createBinding(): SetFuncBinding {
        return SetFuncBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The !! throws if getConfig returns null, so this screen needs a stored config.
        // mConfigBean has to be set before initData reads it.
        mConfigBean = viewModel.getConfig()!!
        initData()
    }

    // Comma-separated names of the selected items
    private fun selectedNamesText(data: List<MutablePair>?): String? {
        // If the list is null, the result is the empty string. If no item is selected,
        // joinToString over an empty list also gives the empty string. For example, items with
        // select flags 1, 0, 1 give the first and third names separated by ", ".
        if (data != null) {
            val value =
                data.filter { it.select == 1 }
                    .map { it.name }
                    .joinToString(", ")
            return value
        }
        return ""
    }

    private fun initData() {
        // Booleans become the 1/0 select flags carried by the items. Each MutablePair is built
        // from a label, a fixed index and a flag. The confirm handlers match on that index, so
        // these indices must stay in step with the checks there.
        val usePwd: Int = if (mConfigBean.isUsePwd) 1 else 0
        val useCard: Int = if (mConfigBean.isUseCard) 1 else 0
        val useHotelCard: Int = if (mConfigBean.isUseHotelCard) 1 else 0
        pwdCardList = listOf(
            MutablePair(getString(R.string.text_f_pwd), 0, usePwd),
            MutablePair(getString(R.string.text_f_card), 1, useCard),
            MutablePair(getString(R.string.text_f_hotelcard), 2, useHotelCard)
        )
        val featureLocker: Int = if (mConfigBean.isLocker) 1 else 0
        val featureMeal: Int = if (mConfigBean.isMeal) 1 else 0
        val featureQrcode: Int = if (mConfigBean.isQrCode) 1 else 0
        val featureWash: Int = if (mConfigBean.isWash) 1 else 0
        featureList = listOf(
            MutablePair(getString(R.string.text_f_locker), 0, featureLocker),
            MutablePair(getString(R.string.text_f_delivery), 1, featureMeal),
            MutablePair(getString(R.string.text_f_qrcode), 2, featureQrcode),
            MutablePair(getString(R.string.text_f_wash), 3, featureWash)
        )

        // A doorStatus of 0 makes doorClose 1, which selects the first item (text_f_door_open,
        // index 0); any other status selects the second. The two flags always add up to 1, so
        // exactly one item starts selected.
        val doorClose: Int = if (mConfigBean.doorStatus == 0) 1 else 0
        doorList = listOf(
            MutablePair(getString(R.string.text_f_door_open), 0, doorClose),
            MutablePair(getString(R.string.text_f_door_close), 1, 1 - doorClose)
        )

        val useLanguageZh: Int = if (mConfigBean.useLanguageZh) 1 else 0
        val useLanguageEn: Int = if (mConfigBean.useLanguageEn) 1 else 0
        val useLanguageDe: Int = if (mConfigBean.useLanguageDe) 1 else 0
        languageList = listOf(
            MutablePair(getString(R.string.text_f_language_zh), 0, useLanguageZh),
            MutablePair(getString(R.string.text_f_language_en), 1, useLanguageEn),
            MutablePair(getString(R.string.text_f_language_de), 2, useLanguageDe)
        )

        // Only a repeatStatus of exactly 1 selects the index 1 item. Any other stored value, such
        // as 2, selects the index 0 item.
        val repeatStatus: Int = if (mConfigBean.repeatStatus == 1) 1 else 0
        repeatList = listOf(
            MutablePair(getString(R.string.text_f_repeat_close), 0, 1 - repeatStatus),
            MutablePair(getString(R.string.text_f_repeat_open), 1, repeatStatus)
        )

        // The same rule as the repeat list applies here: only a lightStatus of 1 selects the index
        // 1 item.
        val lightStatus: Int = if (mConfigBean.lightStatus == 1) 1 else 0
        lightList = listOf(
            MutablePair(getString(R.string.text_f_repeat_close), 0, 1 - lightStatus),
            MutablePair(getString(R.string.text_f_repeat_open), 1, lightStatus)
        )

        // Text fields are shown exactly as stored.
        binding.mSLZhName.setContent(mConfigBean.zhName)
        binding.mSLEnName.setContent(mConfigBean.enName)
        binding.mSLZhLockerName.setContent(mConfigBean.zhNameLocker)
        binding.mSLEnLockerName.setContent(mConfigBean.enNameLocker)

        // These summaries come from the lists just built, so they show the labels of the options
        // that start selected.
        binding.mSLDOType.setContent(selectedNamesText(pwdCardList))
        binding.mSLLanguage.setContent(selectedNamesText(languageList))

        binding.mSLRepeatUse.setContent(selectedNamesText(repeatList))
        binding.mSLLight.setContent(selectedNamesText(lightList))

        // The Int is converted to text for display; the edit dialog parses it back.
        binding.mSLPwdLength.setContent(mConfigBean.pwdLength.toString())
        binding.mSLSelloutPhone.setContent(mConfigBean.phone)

        binding.mSLFunType.setContent(selectedNamesText(featureList))
        binding.mSLDoorStatus.setContent(selectedNamesText(doorList))

        // Listeners are attached last because the list dialogs read the list fields, which must
        // already be filled.
        setupClickListeners()
    }

    private fun setupClickListeners() {

        // This is the text-edit pattern used by each input row. The dialog is prefilled with the
        // current value, and the button labelled confirm, wired through setNegative, commits the
        // change. Empty input returns early, so the value cannot be cleared. The cancel button
        // passes a null handler, so nothing is written when it is used.
        binding.mSLZhName.setOnClickListener { v: View ->
            VioDialogFragment.Builder()
                .setTitle(resources.getString(R.string.input_zh_name))
                .setInputVisible(true)
                .setInputText(mConfigBean.zhName)
                .setInputType(1)
                .setNegative(resources.getString(R.string.confirm)) { view: View?, content: String? ->
                    if (TextUtils.isEmpty(content)) return@setNegative
                    // The view, then the bean, then storage are updated, so the saved bean already
                    // holds the new text.
                    binding.mSLZhName.setContent(content)
                    mConfigBean.zhName = content
                    viewModel.saveConfig(mConfigBean)
                }
                .setPositive(resources.getString(R.string.cancel), null)
                .show(this.supportFragmentManager)
        }


        // Same pattern as the Chinese name row, for enName.
        binding.mSLEnName.setOnClickListener { v: View ->
            VioDialogFragment.Builder()
                .setTitle(resources.getString(R.string.input_en_name))
                .setInputVisible(true)
                .setInputText(mConfigBean.enName)
                .setInputType(1)
                .setNegative(resources.getString(R.string.confirm)) { view: View?, content: String? ->
                    if (TextUtils.isEmpty(content)) return@setNegative
                    binding.mSLEnName.setContent(content)
                    mConfigBean.enName = content
                    viewModel.saveConfig(mConfigBean)
                }
                .setPositive(resources.getString(R.string.cancel), null)
                .show(this.supportFragmentManager)
        }

        // Same pattern, for zhNameLocker.
        binding.mSLZhLockerName.setOnClickListener { v: View ->
            VioDialogFragment.Builder()
                .setTitle(resources.getString(R.string.input_zh_locker_name))
                .setInputVisible(true)
                .setInputText(mConfigBean.zhNameLocker)
                .setInputType(1)
                .setNegative(resources.getString(R.string.confirm)) { view: View?, content: String? ->
                    if (TextUtils.isEmpty(content)) return@setNegative
                    binding.mSLZhLockerName.setContent(content)
                    mConfigBean.zhNameLocker = content
                    viewModel.saveConfig(mConfigBean)
                }
                .setPositive(resources.getString(R.string.cancel), null)
                .show(this.supportFragmentManager)
        }

        // Same pattern, for enNameLocker.
        binding.mSLEnLockerName.setOnClickListener { v: View ->
            VioDialogFragment.Builder()
                .setTitle(resources.getString(R.string.input_en_locker_name))
                .setInputVisible(true)
                .setInputText(mConfigBean.enNameLocker)
                .setInputType(1)
                .setNegative(resources.getString(R.string.confirm)) { view: View?, content: String? ->
                    if (TextUtils.isEmpty(content)) return@setNegative
                    binding.mSLEnLockerName.setContent(content)
                    mConfigBean.enNameLocker = content
                    viewModel.saveConfig(mConfigBean)
                }
                .setPositive(resources.getString(R.string.cancel), null)
                .show(this.supportFragmentManager)
        }

        // This is a multi-select dialog over the unlock options; any combination, including none,
        // can be confirmed.
        binding.mSLDOType.setOnClickListener { v: View ->
            ListDialog.Builder()
                .setTitle(resources.getString(R.string.unlock_way))
                .setMultiSelect(true)
                .setItems(pwdCardList)
                .setOnConfirm { data: MutableList<MutablePair>? ->
                    pwdCardList = data
                    // Items are matched by their index field, not by position in the list, so the
                    // order of the returned list does not matter. For example, an item with index
                    // 1 and select 1 sets isUseCard to true. If data is null, the loop is skipped,
                    // the three flags keep their old values, and the summary becomes empty.
                    pwdCardList?.forEach { datum ->
                        val index = datum.index
                        if (index == 0) mConfigBean.isUsePwd = datum.select == 1
                        if (datum.index == 1)
                            mConfigBean.isUseCard = datum.select == 1
                        if (datum.index == 2)
                            mConfigBean.isUseHotelCard = datum.select == 1
                    }
                    //记得保存
                    binding.mSLDOType.setContent(selectedNamesText(pwdCardList))
                    // The save runs once, after every flag has been applied.
                    viewModel.saveConfig(mConfigBean)
                }
                .show(this.supportFragmentManager)
        }

        // This is a multi-select dialog over the four feature switches.
        binding.mSLFunType.setOnClickListener { v: View ->
            ListDialog.Builder()
                .setTitle(resources.getString(R.string.active_feature))
                .setMultiSelect(true)
                .setItems(featureList)
                .setOnConfirm { data: MutableList<MutablePair>? ->
                    featureList = data
                    // The same index mapping is used, extended to index 3 for isWash.
                    featureList?.forEach { datum ->
                        val index = datum.index
                        if (index == 0) mConfigBean.isLocker = datum.select == 1
                        if (datum.index == 1)
                            mConfigBean.isMeal = datum.select == 1
                        if (datum.index == 2)
                            mConfigBean.isQrCode = datum.select == 1
                        if (datum.index == 3) mConfigBean.isWash = datum.select == 1
                    }
                    //记得保存
                    binding.mSLFunType.setContent(selectedNamesText(featureList))
                    viewModel.saveConfig(mConfigBean)
                }
                .show(this.supportFragmentManager)
        }

        // This dialog does not call setMultiSelect, and the handler reads only the first selected
        // item.
        binding.mSLDoorStatus.setOnClickListener { v: View ->
            ListDialog.Builder()
                .setTitle(resources.getString(R.string.door_close))
                .setItems(doorList)
                .setOnConfirm { data: MutableList<MutablePair>? ->
                    doorList = data
                    // If no item is selected or the list is null, index becomes -1. Only index 1
                    // stores doorStatus 1; index 0 and -1 both store 0, which initData later shows
                    // as the first item selected.
                    val index = doorList?.firstOrNull { pair: MutablePair -> pair.select == 1 }?.index ?: -1
                    //记得保存
                    mConfigBean.doorStatus = if (index == 1) 1 else 0
                    binding.mSLDoorStatus.setContent(selectedNamesText(doorList))
                    viewModel.saveConfig(mConfigBean)
                }
                .show(this.supportFragmentManager)
        }


        // This edit uses the same dialog as the text rows, but with input type 2 and a numeric
        // parse.
        binding.mSLPwdLength.setOnClickListener { v: View ->
            VioDialogFragment.Builder()
                .setTitle(resources.getString(R.string.input_pwd_length))
                .setInputVisible(true)
                .setInputText(mConfigBean.pwdLength.toString())
                .setInputType(2)
                .setNegative(resources.getString(R.string.confirm)) { view: View?, content: String? ->
                    if (TextUtils.isEmpty(content)) return@setNegative
                    // TextUtils.isEmpty returns true for null, so content is non-null here. Input
                    // type 2 is InputType.TYPE_CLASS_NUMBER, so digits are expected; digits beyond
                    // the Int range fall back to 0, as on the live screen.
                    val pwdLength = content?.toIntOrNull() ?: 0
                    // The row shows the parsed number, not the raw input. For example, "007" is
                    // displayed and stored as 7.
                    binding.mSLPwdLength.setContent(pwdLength.toString())
                    mConfigBean.pwdLength = pwdLength
                    viewModel.saveConfig(mConfigBean)
                }
                .setPositive(resources.getString(R.string.cancel), null)
                .show(this.supportFragmentManager)
        }

        // The phone number is stored as entered; the only check is that it is not empty.
        binding.mSLSelloutPhone.setOnClickListener { v: View ->
            VioDialogFragment.Builder()
                .setTitle(resources.getString(R.string.input_phone))
                .setInputVisible(true)
                .setInputText(mConfigBean.phone)
                .setInputType(1)
                .setNegative(resources.getString(R.string.confirm)) { view: View?, content: String? ->
                    if (TextUtils.isEmpty(content)) return@setNegative
                    binding.mSLSelloutPhone.setContent(content)
                    mConfigBean.phone = content
                    viewModel.saveConfig(mConfigBean)
                }
                .setPositive(resources.getString(R.string.cancel), null)
                .show(this.supportFragmentManager)
        }

        // This is a multi-select dialog over the three language switches.
        binding.mSLLanguage.setOnClickListener { v: View ->
            val builder =
                ListDialog.Builder()
                    .setTitle(resources.getString(R.string.set_language))
                    .setMultiSelect(true)
                    .setItems(languageList)
                    .setOnConfirm { data: MutableList<MutablePair>? ->
                        languageList = data
                        // Indices 0, 1 and 2 map to the Zh, En and De flags. Unselected items set
                        // their flag to false, so a language can be switched off.
                        languageList?.forEach { item ->
                            val index = item.index
                            if (index == 0) mConfigBean.useLanguageZh = item.select == 1
                            if (item.index == 1)
                                mConfigBean.useLanguageEn = item.select == 1
                            if (item.index == 2)
                                mConfigBean.useLanguageDe = item.select == 1
                        }
                        binding.mSLLanguage.setContent(selectedNamesText(languageList))
                        viewModel.saveConfig(mConfigBean)
                    }
            // The builder is kept in a local variable and shown only after the confirm handler is
            // attached.
            builder.show(this.supportFragmentManager)
        }

        // This is a single-choice dialog for repeat use, read the same way as the door dialog.
        binding.mSLRepeatUse.setOnClickListener { v: View ->
            val builder =
                ListDialog.Builder()
                    .setTitle(resources.getString(R.string.mutil_mode))
                    .setItems(repeatList)
                    .setOnConfirm { data: MutableList<MutablePair>? ->
                        repeatList = data
                        // For example, if the second item (index 1) is selected, repeatStatus
                        // becomes 1. If nothing is selected, index is -1 and repeatStatus becomes
                        // 0.
                        val index =
                            repeatList?.firstOrNull { pair: MutablePair -> pair.select == 1 }?.index ?: -1
                        mConfigBean.repeatStatus = if (index == 1) 1 else 0
                        binding.mSLRepeatUse.setContent(selectedNamesText(repeatList))
                        viewModel.saveConfig(mConfigBean)
                    }
            builder.show(this.supportFragmentManager)
        }

        // This is a single-choice dialog for the light setting.
        binding.mSLLight.setOnClickListener { v: View ->
            ListDialog.Builder()
                .setTitle(resources.getString(R.string.light_mode))
                .setItems(lightList)
                .setOnConfirm { data: MutableList<MutablePair>? ->
                    lightList = data
                    // The mapping follows the repeat handler: index 1 gives lightStatus 1, and
                    // anything else gives 0.
                    val index =
                        lightList?.firstOrNull { pair: MutablePair -> pair.select == 1 }?.index ?: -1
                    mConfigBean.lightStatus = if (index == 1) 1 else 0
                    binding.mSLLight.setContent(selectedNamesText(lightList))
                    viewModel.saveConfig(mConfigBean)
                }
                .show(this.supportFragmentManager)
        }

        // Each confirmed edit has already been saved, so closing the screen leaves nothing
        // pending.
        binding.mBtnBack.setOnClickListener {
            finish()
        }
    }

}
