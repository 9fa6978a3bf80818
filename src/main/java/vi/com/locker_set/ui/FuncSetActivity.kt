/*
 * Lets an operator view and edit a ConfigBean obtained from FuncSetPresenter: display names,
 * phone, password length, unlock methods, functions, door state, languages, repeat use and light.
 * setupViews loads the bean once, builds MutablePair option lists from its flags, writes summaries
 * into the binding rows and then attaches click listeners. Each click opens either a text-input
 * dialog or an ItemSelectDialog. On confirmation, the callback updates the row, the in-memory bean
 * and the matching option list, then calls saveConfig, so each confirmed edit is sent to the
 * presenter at once. The bean and the six option lists are the shared state, and the lists carry
 * selections from one dialog opening to the next.
 */
package vi.com.locker_set.ui

import android.content.Context
import android.text.InputType
import android.view.inputmethod.InputMethodManager
import app.binding.SetFuncBinding
import com.alibaba.android.arouter.facade.annotation.Route
import dialog.VioDialogFragment
import app.mvp.BaseActivity
import app.mvp.MvpView
import org.koin.android.ext.android.inject
import dialog.ItemSelectDialog
import presenter.FuncSetPresenter
import app.locker.util.MutablePair
import vi.com.locker_base.model.bean.ConfigBean
import vi.com.locker_set.R

@Route(path = "/set/func_set")
class FuncSetActivity : BaseActivity<SetFuncBinding>(), MvpView {

    /**
     * Koin resolves this on first access, and getPresenter hands the same instance to the base
     * class.
     */
    private val viewModel by inject<FuncSetPresenter>()

    /**
     * This is the single in-memory copy of the settings. Every handler mutates it, and saveConfig
     * sends the whole bean, so it must be assigned in setupViews before any listener can fire.
     */
    private lateinit var mConfigBean: ConfigBean
    private lateinit var inputMethodManager: InputMethodManager

    /**
     * In each option, select holds 1 or 0, and index is the number a handler maps back to a bean
     * field. A handler replaces its list with the dialog's result, so reopening a dialog shows the
     * last confirmed choice.
     */
    private var typeItems: List<MutablePair> = emptyList()
    private var foodItems: List<MutablePair> = emptyList()
    private var doorItems: List<MutablePair> = emptyList()
    private var languageItems: List<MutablePair> = emptyList()
    private var repeatItems: List<MutablePair> = emptyList()
    private var lightItems: List<MutablePair> = emptyList()

    override fun getPresenter(): FuncSetPresenter = viewModel

    override fun createBinding() = SetFuncBinding.inflate(layoutInflater)

    override fun setupPresenter() {}

    override fun setupViews() {
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // This throws if the presenter returns no config. It must run before populateViews, which
        // reads the lateinit bean.
        mConfigBean = presenter.getConfig()!!
        populateViews()
        // Listeners are bound after populateViews, so the first dialog opens with lists built from
        // the bean rather than the empty defaults.
        bindClickListeners()
    }

    private fun populateViews() {
        typeItems = listOf(
            createOption(R.string.text_f_pwd, 0, mConfigBean.isUsePwd),
            createOption(R.string.text_f_card, 1, mConfigBean.isUseCard),
            createOption(R.string.text_f_hotelcard, 2, mConfigBean.isUseHotelCard),
            createOption(R.string.text_f_face, 3, mConfigBean.isUseFace)
        )
        foodItems = listOf(
            createOption(R.string.text_f_locker, 0, mConfigBean.isLocker),
            createOption(R.string.text_f_delivery, 1, mConfigBean.isMeal),
            createOption(R.string.text_f_qrcode, 2, mConfigBean.isQrCode),
            createOption(R.string.text_f_wash, 3, mConfigBean.isWash)
        )
        // Status 0 selects the open option at index 0, and any other value selects index 1, so
        // exactly one door option is selected.
        val isDoorOpen = mConfigBean.doorStatus == 0
        doorItems = listOf(
            createOption(R.string.text_f_door_open, 0, isDoorOpen),
            createOption(R.string.text_f_door_close, 1, !isDoorOpen)
        )
        languageItems = listOf(
            createOption(R.string.text_f_language_zh, 0, mConfigBean.useLanguageZh),
            createOption(R.string.text_f_language_en, 1, mConfigBean.useLanguageEn),
            createOption(R.string.text_f_language_de, 2, mConfigBean.useLanguageDe)
        )
        // Only repeatStatus 1 counts as open, so a stored 2 shows the close option as selected.
        val isRepeatOpen = mConfigBean.repeatStatus == 1
        repeatItems = listOf(
            createOption(R.string.text_f_repeat_close, 0, !isRepeatOpen),
            createOption(R.string.text_f_repeat_open, 1, isRepeatOpen)
        )
        // The same rule applies here: only lightStatus 1 selects index 1.
        val isLightOpen = mConfigBean.lightStatus == 1
        lightItems = listOf(
            createOption(R.string.text_f_repeat_close, 0, !isLightOpen),
            createOption(R.string.text_f_repeat_open, 1, isLightOpen)
        )

        binding.mSLZhName.setContent(mConfigBean.zhName)
        binding.mSLEnName.setContent(mConfigBean.enName)
        binding.mSLZhLockerName.setContent(mConfigBean.zhNameLocker)
        binding.mSLEnLockerName.setContent(mConfigBean.enNameLocker)
        // A multi-option row shows the selected names joined by commas, or an empty string when
        // none is selected.
        binding.mSLDOType.setContent(joinSelectedLabels(typeItems))
        binding.mSLFunType.setContent(joinSelectedLabels(foodItems))
        binding.mSLDoorStatus.setContent(joinSelectedLabels(doorItems))
        binding.mSLPwdLength.setContent(mConfigBean.pwdLength.toString())
        binding.mSLSelloutPhone.setContent(mConfigBean.phone)
        binding.mSLLanguage.setContent(joinSelectedLabels(languageItems))
        binding.mSLRepeatUse.setContent(joinSelectedLabels(repeatItems))
        binding.mSLLight.setContent(joinSelectedLabels(lightItems))
    }

    private fun bindClickListeners() = binding.apply {
        mSLZhName.setOnClickListener { onZhNameClick() }
        mSLEnName.setOnClickListener { onEnNameClick() }
        mSLZhLockerName.setOnClickListener { onZhNameLockerClick() }
        mSLEnLockerName.setOnClickListener { onEnNameLockerClick() }
        mSLDOType.setOnClickListener { onTypeClick() }
        mSLFunType.setOnClickListener { onFoodClick() }
        mSLDoorStatus.setOnClickListener { onDoorClick() }
        mSLPwdLength.setOnClickListener { onPwdLengthClick() }
        mSLSelloutPhone.setOnClickListener { onPhoneClick() }
        mSLLanguage.setOnClickListener { onLanguageClick() }
        mSLRepeatUse.setOnClickListener { onRepeatClick() }
        mSLLight.setOnClickListener { onLightClick() }
        mBtnBack.setOnClickListener { onBackClick() }
    }

    /**
     * The row, the bean field and the saved config change only when the dialog confirms non-empty
     * text. The other text rows below follow the same pattern.
     */
    private fun onZhNameClick() = showTextInputDialog(R.string.text_f_zhname, mConfigBean.zhName, InputType.TYPE_CLASS_TEXT) { text ->
        binding.mSLZhName.setContent(text)
        mConfigBean.zhName = text
        saveConfig()
    }

    private fun onEnNameClick() = showTextInputDialog(R.string.text_f_enname, mConfigBean.enName, InputType.TYPE_CLASS_TEXT) { text ->
        binding.mSLEnName.setContent(text)
        mConfigBean.enName = text
        saveConfig()
    }

    private fun onZhNameLockerClick() = showTextInputDialog(R.string.text_f_zhname_locker, mConfigBean.zhNameLocker, InputType.TYPE_CLASS_TEXT) { text ->
        binding.mSLZhLockerName.setContent(text)
        mConfigBean.zhNameLocker = text
        saveConfig()
    }

    private fun onEnNameLockerClick() = showTextInputDialog(R.string.text_f_enname_locker, mConfigBean.enNameLocker, InputType.TYPE_CLASS_TEXT) { text ->
        binding.mSLEnLockerName.setContent(text)
        mConfigBean.enNameLocker = text
        saveConfig()
    }

    /**
     * For each returned item, the loop copies its select state to the bean flag named by its
     * index. Indexes outside 0..3 are ignored, and a flag whose item is missing from data keeps
     * its old value.
     */
    private fun onTypeClick() = showMultiChoiceDialog(R.string.text_f_type, typeItems, true) { data ->
        typeItems = data
        for (item in data) {
            val selected = item.select == 1
            when (item.index) {
                0 -> mConfigBean.isUsePwd = selected
                1 -> mConfigBean.isUseCard = selected
                2 -> mConfigBean.isUseHotelCard = selected
                3 -> mConfigBean.isUseFace = selected
            }
        }
        binding.mSLDOType.setContent(joinSelectedLabels(typeItems))
        saveConfig()
    }

    private fun onFoodClick() = showMultiChoiceDialog(R.string.text_f_food, foodItems, true) { data ->
        foodItems = data
        for (item in data) {
            val selected = item.select == 1
            when (item.index) {
                0 -> mConfigBean.isLocker = selected
                1 -> mConfigBean.isMeal = selected
                2 -> mConfigBean.isQrCode = selected
                3 -> mConfigBean.isWash = selected
            }
        }
        binding.mSLFunType.setContent(joinSelectedLabels(foodItems))
        saveConfig()
    }

    /**
     * Door, repeat and light are single-select dialogs. The first selected index becomes the
     * status, and with nothing selected the default 0 is used.
     */
    private fun onDoorClick() = showMultiChoiceDialog(R.string.text_f_door_status, doorItems) { data ->
        doorItems = data
        // Choosing the close option (index 1) stores 1, and choosing open (index 0) or nothing
        // stores 0.
        mConfigBean.doorStatus = if (findSelectedIndex(data, 0) == 1) 1 else 0
        binding.mSLDoorStatus.setContent(joinSelectedLabels(doorItems))
        // The presenter is told the new door status separately, before the whole bean is saved.
        presenter.setDoorStatus(mConfigBean.doorStatus)
        saveConfig()
    }

    /**
     * With number input, "6" stores 6. Text that does not parse to an Int, such as a value beyond
     * Int range, stores 0, and the row shows that 0.
     */
    private fun onPwdLengthClick() = showTextInputDialog(R.string.text_f_pwd_length, mConfigBean.pwdLength.toString(), InputType.TYPE_CLASS_NUMBER) { text ->
        val length = text.toIntOrNull() ?: 0
        binding.mSLPwdLength.setContent(length.toString())
        mConfigBean.pwdLength = length
        saveConfig()
    }

    private fun onPhoneClick() = showTextInputDialog(R.string.text_f_sell_phone, mConfigBean.phone, InputType.TYPE_CLASS_TEXT) { text ->
        binding.mSLSelloutPhone.setContent(text)
        mConfigBean.phone = text
        saveConfig()
    }

    private fun onLanguageClick() = showMultiChoiceDialog(R.string.text_f_language, languageItems, true) { data ->
        languageItems = data
        for (item in data) {
            val selected = item.select == 1
            when (item.index) {
                0 -> mConfigBean.useLanguageZh = selected
                1 -> mConfigBean.useLanguageEn = selected
                2 -> mConfigBean.useLanguageDe = selected
            }
        }
        binding.mSLLanguage.setContent(joinSelectedLabels(languageItems))
        saveConfig()
    }

    private fun onRepeatClick() = showMultiChoiceDialog(R.string.text_f_repeat_status, repeatItems) { data ->
        repeatItems = data
        // Selecting the open option (index 1) stores 1, and close or no selection stores 0.
        mConfigBean.repeatStatus = if (findSelectedIndex(data, 0) == 1) 1 else 0
        binding.mSLRepeatUse.setContent(joinSelectedLabels(repeatItems))
        saveConfig()
    }

    private fun onLightClick() = showMultiChoiceDialog(R.string.text_f_light, lightItems) { data ->
        lightItems = data
        // Selecting index 1 stores 1, and any other outcome stores 0.
        mConfigBean.lightStatus = if (findSelectedIndex(data, 0) == 1) 1 else 0
        binding.mSLLight.setContent(joinSelectedLabels(lightItems))
        saveConfig()
    }

    private fun onBackClick() {
        finish()
    }

    /**
     * This turns a Boolean flag into select 1 or 0 with a localized label. For example, isUseFace
     * true with index 3 gives an option with index 3 and select 1.
     */
    private fun createOption(nameResId: Int, index: Int, isSelected: Boolean): MutablePair {
        return MutablePair(getString(nameResId), index, if (isSelected) 1 else 0)
    }

    /**
     * The whole bean is passed on every call, so each save carries all fields, not only the one
     * just edited.
     */
    private fun saveConfig() {
        presenter.saveConfig(mConfigBean)
    }

    /**
     * This returns the index of the first item with select 1. For items with select 0 and 1 at
     * indexes 0 and 1, it returns 1. With an empty list or no selection, it returns defaultValue.
     */
    private fun findSelectedIndex(items: List<MutablePair>, defaultValue: Int): Int {
        return items.firstOrNull { it.select == 1 }?.index ?: defaultValue
    }

    /**
     * Selecting a and c from options a, b and c yields "a, c".
     */
    private fun joinSelectedLabels(items: List<MutablePair>): String {
        return items.filter { it.select == 1 }.joinToString(", ") { item -> item.name }
    }

    private fun showTextInputDialog(
        titleResId: Int,
        initialText: String?,
        inputType: Int,
        onConfirmed: (String) -> Unit
    ) {
        // The text_confirm button forwards its input to onConfirmed only when the input is
        // non-null and non-empty, so confirming a cleared field changes nothing. The text_cancel
        // button has no callback.
        VioDialogFragment.Builder()
            .setTitle(getString(titleResId))
            .setInputVisible(true)
            .setInputText(initialText)
            .setInputType(inputType)
            .setNegative(getString(R.string.text_confirm), { _, input -> if (!input.isNullOrEmpty()) onConfirmed(input) })
            .setPositive(getString(R.string.text_cancel), null)
            .show(supportFragmentManager)
    }

    private fun showMultiChoiceDialog(
        titleResId: Int,
        items: List<MutablePair>,
        isMultiSelect: Boolean = false,
        onConfirmed: (List<MutablePair>) -> Unit
    ) {
        // A null result becomes an empty list, so handlers never see null. With an empty list, the
        // multi-select handlers change no flags but still replace the stored list and blank the
        // row. isMultiSelect defaults to false for the two-option rows.
        ItemSelectDialog.Builder()
            .setTitle(getString(titleResId))
            .setMultiSelect(isMultiSelect)
            .setItems(items)
            .setCallback { data -> onConfirmed(data ?: emptyList()) }
            .show(supportFragmentManager)
    }
}
