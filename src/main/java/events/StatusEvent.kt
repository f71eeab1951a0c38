package events

/** ObdService's dump of every Mode 09 PID, one line each; HomeFragment shows it and enables its button again. */
class StatusEvent(val status: String)
