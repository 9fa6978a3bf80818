package devicelistener

/** A screen that DeviceMonitor drives: a tick to poll the doors, and each door-state frame. */
interface DeviceListener {
    fun onReadTick()
    fun onDoorStatusJson(jsonObject: String)
}
