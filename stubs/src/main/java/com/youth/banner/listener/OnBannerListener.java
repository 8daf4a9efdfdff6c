// Stand-in for the banner library's OnBannerListener (youth banner): a tap on a page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
