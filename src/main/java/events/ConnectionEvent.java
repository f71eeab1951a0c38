package events;

/**
 * The distance, fuel or currency unit changed (Person tab); screens showing values redraw them.
 */
public final class ConnectionEvent {
}
