// Stand-in for the ironSource mediation SDK (an ad service, not rebuilt): an error that callbacks carry.
package com.ironsource.mediationsdk.logger;

/**
 * Empty, unlike the SDK's error, which carries a code and a message.
 */
public class IronSourceError {
}
