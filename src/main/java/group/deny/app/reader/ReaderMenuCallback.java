/*
 * Declares no methods, so a class can implement it without adding anything.
 */
package group.deny.app.reader;

public interface ReaderMenuCallback {
}
