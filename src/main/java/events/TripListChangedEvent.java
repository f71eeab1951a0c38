package events;

/**
 * The driver's trip list changed; the Trips tab redraws its rows.
 */
public final class TripListChangedEvent {
}
