package events;

/**
 * A trip's status changed.
 */
public final class TripStatusEvent {
}
