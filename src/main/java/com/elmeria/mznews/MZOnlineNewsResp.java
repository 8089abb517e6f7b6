/*
 * Wraps the article list parsed from the online news response; MainActivity maps it to that list.
 */
package com.elmeria.mznews;

import java.util.List;

public class MZOnlineNewsResp {

    public List<NewsList> list;
}
