package tw.com.syrovel

/** A connection to the message broker, which the view model holds while it is open. */
class MqttHolder(val mqttClient: MqttClient)

/** The broker client's part that the app calls. */
fun interface MqttClient {
    /**
     * Closes the broker connection.
     */
    fun disconnect()
}
