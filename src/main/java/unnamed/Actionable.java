/*
 * Deferred action held by menu entries and the input dialog, run later.
 */
package unnamed;

public interface Actionable {

    void run();
}
