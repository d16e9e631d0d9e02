/*
 * Holds one row of a sectioned recent-address list: either a header with a title, or an item
 * wrapping a RecentAddress. The start, end and single flags mark the row's place in its group and,
 * like the header flag, stay false until set.
 */
package com.ralvovel.functionx.model;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.ralvovel.account.database.RecentAddress;

public class AddressSectionModel extends JSectionEntity {
    private RecentAddress recent;
    private String title;
    private boolean isEnd;
    private boolean isStart;
    private boolean isHeader;
    private boolean isSingle;

    public RecentAddress getRecent() {
        return recent;
    }

    /**
     * This flag alone decides whether the row is a header; setting a title or a recent address
     * does not change it.
     */
    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setRecent(RecentAddress recent) {
        this.recent = recent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public void setSingle(boolean single) {
        isSingle = single;
    }
}
