/*
 * Exposes a one-entry array of channel names through a public static field.
 */
package app;

public abstract class ChannelList {
    public static final String[] channels = {"googleplay"};
}
