/*
 * Fills three lists from a JSON object, one from each of the arrays "topics", "topic_images" and
 * "games", and keeps the raw object. parse makes a fresh instance and fills it through
 * b(JSONObject); the getters then expose the lists. d() returns the last object given to
 * b(JSONObject).
 */
package com.elmetia.response.parse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.elmetia.l.d;
import com.elmetia.l.e;
import com.elmetia.l.m_2;

/** 话题列表 */
public class TopicPage implements n
{

    /**
     * 话题列表(有序)
     */
    private ArrayList<m_2>    topics;                  // 话题model

    private ArrayList<e> topicImages;             // 话题图片列表

    private ArrayList<d>  games;                   // 游戏列表

    /**
     * The input of this instance's most recent b call.
     */
    private JSONObject lastObject;            // 最近一次解析的原始数据

    public TopicPage()
    {
        topics = new ArrayList<m_2>();
        topicImages = new ArrayList<e>();
        games = new ArrayList<d>();
    }

    /**
     * 返回TopicPage对象
     */
    public static final TopicPage parse(JSONObject object)
    {
        TopicPage info = new TopicPage();
        info.b(object);
        return info;
    }

    /**
     * Returns a fixed 0 and reads no state.
     */
    @Override
    public int b()
    {
        return 0;
    }

    @Override
    public long c()
    {
        return 0;
    }

    @Override
    public void b(JSONObject obj)
    {
        // Clearing each list before refilling it means calling this again replaces the earlier
        // results instead of adding to them.
        lastObject = obj;
        topics.clear();
        JSONArray array = obj.optJSONArray("topics");
        // A missing key or a value that is not an array counts as length 0, which leaves that list
        // empty.
        int length = (array == null) ? 0 : array.length();
        for (int i = 0; i < length; i++)
        {
            // A non-object element becomes null and is still passed on. One entry is added for
            // each index, so list positions match the array.
            JSONObject object = array.optJSONObject(i);
            m_2 topic = m_2.a(object);
            topics.add(topic);
        }
        
        topicImages.clear();
        array = obj.optJSONArray("topic_images");
        length = (array == null) ? 0 : array.length();
        for (int i = 0; i < length; i++)
        {
            JSONObject object = array.optJSONObject(i);
            e image = e.a(object);
            topicImages.add(image);
        }
        
        games.clear();
        array = obj.optJSONArray("games");
        length = (array == null) ? 0 : array.length();
        for (int i = 0; i < length; i++)
        {
            JSONObject object = array.optJSONObject(i);
            d game = d.a(object);
            games.add(game);
        }
    }

    @Override
    public JSONObject d()
    {
        return lastObject;
    }

    @Override
    public int e()
    {
        return 0;
    }

    /**
     * Returns the internal list, not a copy, so a later b(JSONObject) call clears and refills what
     * the caller holds.
     */
    public ArrayList<m_2> getTopics()
    {
        return topics;
    }

    public ArrayList<e> getTopicImages()
    {
        return topicImages;
    }

    public ArrayList<d> getGames()
    {
        return games;
    }
    
}
