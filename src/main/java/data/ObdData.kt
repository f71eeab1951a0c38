package data

/** The latest reading of the car through the OBD adapter; also posted on EventBus when it changes. */
class ObdData(
    @JvmField var vin: String = "",
    @JvmField var speed: Float = 0f,
    @JvmField var rpm: Float = 0f,
    @JvmField var fuel: Double = 0.0,
    @JvmField var odometer: Double = 0.0
)
