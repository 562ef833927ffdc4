/*
 * Checks TopicPage.parse and a later b() call. Lists keep their JSON order and positions, and a
 * second parse replaces every list.
 */
package com.elmetia.response.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopicPageTest
{
    @Test
    public void parseGivesTheThreeListsInJsonOrder() throws Exception
    {
        // Android's org.json is lenient, so unquoted keys and single-quoted strings parse here.
        JSONObject object = new JSONObject("{topics: [{id: 1}, {id: 2}], topic_images: [{url: 'a'}, {url: 'b'}],"
                + " games: [{name: 'x'}, {name: 'y'}, {name: 'z'}]}");
        TopicPage page = TopicPage.parse(object);
        assertEquals(2, page.getTopics().get(1).data.getInt("id"));
        assertEquals("b", page.getTopicImages().get(1).data.getString("url"));
        assertEquals(3, page.getGames().size());
        assertEquals("z", page.getGames().get(2).data.getString("name"));
        // d() gives back the very object that was parsed, not a copy.
        assertSame(object, page.d());
    }

    @Test
    public void missingAndWrongEntriesAndASecondParse() throws Exception
    {
        TopicPage page = TopicPage.parse(new JSONObject("{topics: [{id: 1}, 'text', {id: 3}], topic_images: {url: 'a'}}"));
        assertEquals(3, page.getTopics().size());
        // 'text' is not an object, so its slot holds null but still counts, which keeps {id: 3} at
        // index 2.
        assertNull(page.getTopics().get(1));
        assertEquals(3, page.getTopics().get(2).data.getInt("id"));
        // topic_images given as an object rather than an array, and games left out, both give an
        // empty list.
        assertTrue(page.getTopicImages().isEmpty());
        assertTrue(page.getGames().isEmpty());

        page.b(new JSONObject("{games: [{name: 'x'}]}"));
        // A second b() starts from empty lists, so the topics from the first parse don't remain.
        assertTrue(page.getTopics().isEmpty());
        assertEquals(1, page.getGames().size());
    }
}
