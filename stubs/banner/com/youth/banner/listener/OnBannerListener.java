package com.youth.banner.listener;

/**
 * Stand-in for the click listener of Banner 1.x (Maven Central serves only 2.x, with another API):
 * called with the position of the tapped image.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
