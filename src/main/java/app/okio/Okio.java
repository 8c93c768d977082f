/*
 * Holds the shared "okio.Okio" logger that SocketTimeout uses for close failures.
 */
package app.okio;

import java.util.logging.Logger;

public abstract class Okio {
	public static final Logger logger = Logger.getLogger("okio.Okio");
}
