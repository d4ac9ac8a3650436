package com.google.firebase.sessions

/**
 * Firebase Sessions' SessionEvent under its shrunk name: the event type [a], the session data [b]
 * and the application info [c], written by the encoder g.
 */
class z_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?)
