package events

/** ObdService's dump of every Mode 01 PID, one line each; HomeFragment shows it. */
class LabelEvent(val label: String)
