/*
 * Six read-only Strings plus a nested UserinfoBean that holds only avatar and nick. getUserinfo
 * may return null, so check it before reading the nick or avatar.
 */
package com.belnevo.haohuo.belnevo.bean;

public class SearchOptionBean {
    private String id;
    private String name;
    private String pic;
    private String sort;
    private String title;
    private String uid;
    private UserinfoBean userinfo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    /**
     * Narrower than the UserinfoBean types in OptionBean and FootBean, which add further fields.
     */
    public static class UserinfoBean {
        private String avatar;
        private String nick;

        public String getAvatar() {
            return avatar;
        }

        public String getNick() {
            return nick;
        }
    }
}
