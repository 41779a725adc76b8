// Stand-in for Facebook Audience Network's Ad (not served): what the ad listeners are told about.
package com.facebook.ads;

public interface Ad {
}
