package k0

import app.dispatch2.TaggedDispatcher

/**
 * AndroidX's framework node provider of API 26 and later under its shrunk name. The app's node
 * provider adds no extra data to nodes, so it answers as [f] does.
 */
class g(compat: TaggedDispatcher) : f(compat)
