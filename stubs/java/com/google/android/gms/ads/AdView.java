/*
 * Plain stand-in for the ad banner view of play-services-ads, which no registry here serves. The
 * app only names it as a field's type and never shows an ad.
 */
package com.google.android.gms.ads;

public class AdView {
}
