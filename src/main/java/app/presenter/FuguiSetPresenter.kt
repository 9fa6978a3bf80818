package app.presenter

import app.config.AppConfig
import app.data.LockerRepository
import app.mvp.BasePresenter
import app.mvp.MvpView
import vi.com.locker_base.model.bean.BoxBean
import vi.com.locker_base.model.bean.GuiBean

/** The cabinets (main and sub-cabinets) and the box table made from those in use. */
class FuguiSetPresenter(private val repository: LockerRepository) : BasePresenter<MvpView>() {
    fun getGuiList(): List<GuiBean> = repository.allGuis

    /**
     * Saves the cabinets and builds the boxes anew as the first start does: ids run on across the
     * cabinets in use, open ids restart at 1 in each, every box small, free and of the default function.
     */
    fun saveGuiList(list: List<GuiBean>) {
        repository.addGuis(list)
        val boxes = ArrayList<BoxBean>()
        for (gui in list.filter { it.isUse }) {
            for (openId in 1..gui.boxCount) {
                boxes.add(BoxBean().apply {
                    id = boxes.size + 1
                    guiNum = gui.id
                    openID = openId
                    func = AppConfig.funcDefault()
                    size = "SMALL"
                })
            }
        }
        repository.clearBoxes()
        repository.addBoxes(boxes)
    }
}
