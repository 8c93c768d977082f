// Stand-in for LevelPlay's IronSourceError (com.ironsource.mediationsdk.logger.IronSourceError): LevelPlay can't run here.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
