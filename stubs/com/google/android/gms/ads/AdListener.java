// Stand-in for the ad service's listener type: the stand-in ads raise no events.
package com.google.android.gms.ads;

public abstract class AdListener {
}
