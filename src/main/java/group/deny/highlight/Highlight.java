/*
 * Abstract and empty: it declares no members and cannot be instantiated directly.
 */
package group.deny.highlight;

public abstract class Highlight {
}
