/*
 * Holds the title and content parsed from one online news detail response.
 */
package com.elmeria.mznews;

public class MZOnlineNewsDetailResp {

    public String title;
    public String content;
}
