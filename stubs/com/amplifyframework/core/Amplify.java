// Stand-in for AWS Amplify (served, but its POM needs unserved navigation artifacts): the analytics category.
package com.amplifyframework.core;

import com.amplifyframework.analytics.AnalyticsCategory;

public final class Amplify {
    public static final AnalyticsCategory Analytics = new AnalyticsCategory();

    private Amplify() {}
}
