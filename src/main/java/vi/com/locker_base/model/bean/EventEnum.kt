/*
 * Lists seven event ids for sending, serial, lock and status updates, and MQTT.
 */
package vi.com.locker_base.model.bean

enum class EventEnum {
    SEND, SERIAL_OPEN, SERIAL_READ, UPDATE_LOCK, UPDATE_STATUS, MQTT_CONNECT, MQTT_DATA
}
