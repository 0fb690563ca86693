/*
 * Interface fields are implicitly public static final, so these are compile-time constants.
 */
package com.brarivio.http;

public interface HttpUrl {


    /**
     * Ends with a slash, which Retrofit requires of a base URL with a path.
     */
    String SERVER_URL = "http://www.server.example:8888/app-api/";
    String SERVER_H5 ="http://image.server.example:8888/";
    String IMAGE_URL = "";

}
