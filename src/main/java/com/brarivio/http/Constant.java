/*
 * Holds default customer, tenant, project and nickname strings as static final literals, so javac
 * inlines them into every class that reads them.
 */
package com.brarivio.http;

public class Constant {
    public static final String DEFAULT_CUSTOMER_APPKEY = "YOUR_APPKEY";
    public static final String DEFAULT_TENANT_ID = "YOUR_TENANT_ID";
    public static final String DEFAULT_PROJECT_ID = "YOUR_PROJECT_ID";
    public static final String DEFAULT_CUSTOMER_ACCOUNT = "support_account";
    public static final String DEFAULT_NICK_NAME = "Customer";
}
