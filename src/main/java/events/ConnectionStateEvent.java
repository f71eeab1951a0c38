package events;

/**
 * The OBD connection state changed (ObdStatus.setState); the home screen redraws its connection card.
 */
public final class ConnectionStateEvent {
}
