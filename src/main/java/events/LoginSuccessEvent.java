package events;

/**
 * Posted by LoginRequest once the token is saved; LoginActivity then opens the main screen.
 */
public final class LoginSuccessEvent {
}
