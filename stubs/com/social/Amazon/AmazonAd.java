/* Stand-in for Amazon's ads: there is no ad service here. */
package com.social.Amazon;

public class AmazonAd {
    public static void destroy() { }
}
