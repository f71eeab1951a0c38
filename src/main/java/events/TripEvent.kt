package events

/** Posted by ObdService once the server has answered a trip-log point. */
class TripEvent
