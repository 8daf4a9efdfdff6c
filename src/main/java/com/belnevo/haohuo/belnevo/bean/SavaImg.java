/*
 * Wraps one nested holder of two strings, img_url and save_path, reached through
 * getSubmit_task_pic. The wrapper's field stays null until its setter runs, so callers must check
 * it before reading either string.
 */
package com.belnevo.haohuo.belnevo.bean;

public class SavaImg {

    private SubmitTaskPicBean submit_task_pic;

    public SubmitTaskPicBean getSubmit_task_pic() {
        return submit_task_pic;
    }

    public void setSubmit_task_pic(SubmitTaskPicBean submit_task_pic) {
        this.submit_task_pic = submit_task_pic;
    }

    public static class SubmitTaskPicBean {

        private String img_url;
        private String save_path;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getSave_path() {
            return save_path;
        }

        public void setSave_path(String save_path) {
            this.save_path = save_path;
        }
    }
}
