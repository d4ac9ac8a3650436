/*
 * Stand-in for the Facebook SDK's com.facebook.HttpMethod (the Graph API is an outside host): the
 * HTTP method of a Graph request.
 */
package com.facebook;

/** The HTTP method of a {@link GraphRequest}. */
public enum HttpMethod {
    POST
}
