package com.welrivo.helpers;

import org.bukkit.event.Listener;

/**
 * Allows every event handler to be registered at once.
 */
public class EventBase implements Listener{}
