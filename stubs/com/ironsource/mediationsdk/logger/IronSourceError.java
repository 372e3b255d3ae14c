/* Stand-in for the IronSource ads SDK's error type; see IronSource. */
package com.ironsource.mediationsdk.logger;

/**
 * Empty here, while the SDK's error carries a code and message.
 */
public class IronSourceError {
}
