package events;

/**
 * Posted by ChangeNameTask once the renamed user is saved; PersonFragment then shows the new name.
 */
public final class NameChangedEvent {
}
