package life.restart.core;

/**
 * Posted when a life is restarted: the game's screens close.
 */
public class ShowEvent {
}
