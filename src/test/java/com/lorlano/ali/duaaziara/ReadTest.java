/*
 * Follows a row tap into the reading screen: the intent MainList starts for row 3 builds a Read
 * activity, whose title and text views must show that row's title and its entry in R.array.texts.
 */
package com.lorlano.ali.duaaziara;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadTest {
    @Test
    public void showsTitleAndTextOfTappedRow() {
        MainList list = Robolectric.buildActivity(MainList.class).create().get();
        ((ListView) list.findViewById(R.id.list_view)).performItemClick(null, 3, 3);
        Intent intent = shadowOf(list).getNextStartedActivity();

        Read read = Robolectric.buildActivity(Read.class, intent).setup().get();
        assertEquals("دعاء كميل", ((TextView) read.findViewById(R.id.read_title)).getText().toString());
        // The expected text is the R.array.texts entry at index 3, the value carried in "v".
        assertEquals("النص 4", ((TextView) read.findViewById(R.id.read_text)).getText().toString());
    }
}
