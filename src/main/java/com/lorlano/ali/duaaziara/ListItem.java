/*
 * Holds one list entry's title, shown in its row and passed to Read.
 */
package com.lorlano.ali.duaaziara;

public class ListItem {
    public String Name;
    ListItem(String title) {
        Name = title;
    }
}
