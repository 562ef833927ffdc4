/*
 * Keeps one games-list entry as its JSON object, stored as given and never read; the constructor
 * is private, so a() is the only way to build one.
 */
package com.elmetia.l;

import org.json.JSONObject;

/** 游戏: one entry of the games list */
public class d
{
    /** The JSON object this model was made from. */
    public final JSONObject data;

    private d(JSONObject data)
    {
        this.data = data;
    }

    /** Makes the model from its JSON object; null, for an entry that is not an object, gives null. */
    public static d a(JSONObject object)
    {
        return (object == null) ? null : new d(object);
    }
}
