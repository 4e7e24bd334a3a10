/*
 * Declares no fields or methods; only the type itself is provided.
 */
package unnamed;

public class FrameStyle {
}
