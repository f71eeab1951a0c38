package events;

/**
 * Posted by LogoutTask once the preferences are cleared; MainActivity then opens LoginActivity.
 */
public final class LogoutEvent {
}
