// Stand-in for Flurry's ad types: no ads come here, so none is listed.
package com.flurry.android;

public enum FlurryAdType {
}
