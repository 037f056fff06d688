/*
 * Data holder for one app offer; the public fields and empty constructor let Firebase's getValue
 * fill it from an apps child.
 */
package com.alvador.earnmoney.Model;

public class ListAppsData {

    public String name;
    public String image;
    public String description;
    public String link;

    public ListAppsData() {
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getdescription() {
        return description;
    }

    public String getLink() {
        return link;
    }
}
