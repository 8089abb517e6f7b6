/*
 * One news entry from either feed, with its title and link.
 */
package com.elmeria.mznews;

public class NewsList {

    public String title;
    public String url;
}
