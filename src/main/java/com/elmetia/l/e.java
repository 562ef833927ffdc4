/*
 * Holds one topic_images entry as the JSON object it was given, reading no field; with the
 * constructor private, a() is the only factory.
 */
package com.elmetia.l;

import org.json.JSONObject;

/** 话题图片: one entry of the topic_images list */
public class e
{
    /** The JSON object this model was made from. */
    public final JSONObject data;

    private e(JSONObject data)
    {
        this.data = data;
    }

    /** Makes the model from its JSON object; null, for an entry that is not an object, gives null. */
    public static e a(JSONObject object)
    {
        return (object == null) ? null : new e(object);
    }
}
