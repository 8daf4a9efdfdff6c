package com.belnevo.haohuo.belnevo.bean;

import java.util.List;

/**
 * Two category lists: onecatelist entries are fully settable and carry a checked flag, while
 * rescatelist entries are read-only and reused by CateTwo.
 */
public class Classification {
    private List<OnecatelistBean> onecatelist;
    private List<RescatelistBean> rescatelist;

    public List<OnecatelistBean> getOnecatelist() {
        return onecatelist;
    }

    public List<RescatelistBean> getRescatelist() {
        return rescatelist;
    }

    public static class OnecatelistBean {
        /**
         * Starts false; setChecked lets a caller mark one entry, and nothing here clears the
         * others.
         */
        private boolean checked;
        private String id;
        private String title;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Read-only, since id, pic and title have no setters. Shared with CateTwo.cate_list, so a
     * change here changes both shapes.
     */
    public static class RescatelistBean {
        private String id;
        private String pic;
        private String title;

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }
    }
}
