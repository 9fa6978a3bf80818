package presenter

import app.data.LockerRepository
import app.mvp.BasePresenter
import contract.BoxSetView
import vi.com.locker_base.model.bean.BoxBean

/** The boxes as stored: read for the list, written back after an admin change. */
class BoxService(private val repository: LockerRepository) : BasePresenter<BoxSetView>() {
    fun getBoxList(): List<BoxBean> = repository.allBoxes

    fun updateBox(box: BoxBean) = repository.addBox(box)
}
