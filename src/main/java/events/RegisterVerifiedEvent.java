package events;

/**
 * Posted by VerifyCodeRequest when the server accepts a sign-up code; VerifyActivity then opens the
 * main screen.
 */
public final class RegisterVerifiedEvent {
}
