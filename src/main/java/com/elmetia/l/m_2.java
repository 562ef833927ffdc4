/*
 * Wraps one topics-list entry around its JSON object without copying or reading it; a() is the
 * only way in, the constructor being private.
 */
package com.elmetia.l;

import org.json.JSONObject;

/** 话题model: one entry of the topics list */
public class m_2
{
    /** The JSON object this model was made from. */
    public final JSONObject data;

    private m_2(JSONObject data)
    {
        this.data = data;
    }

    /** Makes the model from its JSON object; null, for an entry that is not an object, gives null. */
    public static m_2 a(JSONObject object)
    {
        return (object == null) ? null : new m_2(object);
    }
}
