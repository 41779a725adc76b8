// Stand-in for IronSource's IronSourceError (not served): why a banner failed.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
