/*
 * Lets callers drive any parser through these calls without knowing its concrete class.
 */
package com.elmetia.response.parse;

import org.json.JSONObject;

/** A response parser: b(JSONObject) reads a response, d() gives the data it read. */
public interface n
{
    int b();

    long c();

    void b(JSONObject obj);

    JSONObject d();

    int e();
}
