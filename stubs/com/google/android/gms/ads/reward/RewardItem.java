// Stand-in for the ad SDK (not served on any registry here): only what GameplayActivity calls.
package com.google.android.gms.ads.reward;

/** The reward a watched video grants. */
public interface RewardItem {
}
