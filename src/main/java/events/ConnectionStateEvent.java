package events;

/**
 * The OBD connection state changed (ObdStatus.setState); the Home tab redraws the connection card.
 */
public final class ConnectionStateEvent {
}
