package vi.com.locker.model.bean

/**
 * New constants added in the middle shift the ordinal of every constant after them.
 */
enum class EventEnum {
    /** 发送命令  */
    SEND,
    /** 打开串口  */
    SERIAL_OPEN,
    /** 读取串口  */
    SERIAL_READ,
    /** 更新锁状态  */
    UPDATE_LOCK,
    /** 更新柜状态  */
    UPDATE_STATUS,
    /** mqtt连接  */
    MQTT_CONNECT,
    /** mqtt返回*/
    MQTT_DATA
}
