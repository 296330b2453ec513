package org.bukkit.event;

/** Stand-in of the server API's listener marker, not the real one. */
public interface Listener {
}
