package com.telnodex.colorelax.ui.gallery.discover.bean;

import com.google.gson.annotations.SerializedName;
import com.telnodex.colorelax.model.BaseBean;

import java.util.List;

/**
 * Answer of the gallery and inspiration lists: code, message and one page of published works.
 */
public class DiscoverBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One published work: its id, the picture (img_id) it was coloured from, its image URL and who
     * published it.
     */
    public static class DataBean {
        /**
         * Gson fills these fields from the answer. A key the answer lacks stays at its default: 0
         * for numbers, null for strings.
         */
        private int id;
        /**
         * The JSON key is img_id; without this annotation Gson would look for "imgId" and leave
         * the field at 0.
         */
        @SerializedName("img_id")
        private int imgId;
        private String image;
        private String uid;
        private String nickname;

        public int getId() {
            return id;
        }

        public int getImgId() {
            return imgId;
        }

        public String getImage() {
            return image;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
