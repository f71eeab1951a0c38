package events;

/**
 * The event RegisterActivity subscribes to (with an empty handler); nothing posts it. Its subscription
 * is what lets the register screen register with EventBus.
 */
public final class TripAdapter {
}
