/*
 * Declares an abstract class with no members of its own that extends H_2.
 */
package sequences;

import com.moloco.sdk.internal.publisher.H_2;

public abstract class AdBase extends H_2 {}
