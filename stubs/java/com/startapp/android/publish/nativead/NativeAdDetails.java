// Stand-in for the StartApp ad SDK's native ad, which no registry here serves: an ad service is not
// rebuilt. The older version's MovieData only keeps one in a field, with its getter and setter.
package com.startapp.android.publish.nativead;

/**
 * This interface is empty here, while the SDK's interface declares getters for the ad's fields,
 * such as getTitle.
 */
public interface NativeAdDetails {
}
