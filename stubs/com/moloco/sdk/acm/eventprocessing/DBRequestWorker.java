// Stand-in for the Moloco SDK's acm DBRequestWorker (a WorkManager worker; the ad SDK can't run here): only its class is named.
package com.moloco.sdk.acm.eventprocessing;

public class DBRequestWorker {
}
