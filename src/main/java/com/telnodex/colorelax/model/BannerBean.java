/*
 * Plain getter and setter model: a top-level bean with an int code, a message, a count, a base URL
 * string and a list of nested BannerlistBean entries, each carrying ids, image and URL strings and
 * two int fields. Neither class implements Parcelable or Serializable, unlike the nested beans in
 * AblumBean, so they cannot be written into a Parcel as they stand.
 */
package com.telnodex.colorelax.model;

import java.util.List;

public class BannerBean
{

    private int code;
    private String message;
    /**
     * Not derived from bannerlist; nothing here keeps it equal to bannerlist.size().
     */
    private int bannerlistcount;
    private String basebannerurl;
    private List<BannerlistBean> bannerlist;

    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public int getBannerlistcount()
    {
        return bannerlistcount;
    }

    public void setBannerlistcount(int bannerlistcount)
    {
        this.bannerlistcount = bannerlistcount;
    }

    public String getBasebannerurl()
    {
        return basebannerurl;
    }

    public void setBasebannerurl(String basebannerurl)
    {
        this.basebannerurl = basebannerurl;
    }

    /**
     * Returns the stored list itself, which is null until setBannerlist is called.
     */
    public List<BannerlistBean> getBannerlist()
    {
        return bannerlist;
    }

    public void setBannerlist(List<BannerlistBean> bannerlist)
    {
        this.bannerlist = bannerlist;
    }

    /**
     * Each entry is a flat set of ints and Strings with no validation; orderid is stored, but
     * nothing here sorts the list by it.
     */
    public static class BannerlistBean
    {

        private int bannerid;
        private int orderid;
        private String bannerimg;
        private String bannerenimg;
        private String bannerurl;
        /**
         * ltype and jtype are stored as given, with no range check or meaning assigned in this
         * class.
         */
        private int ltype;
        private int jtype;

        public int getBannerid()
        {
            return bannerid;
        }

        public void setBannerid(int bannerid)
        {
            this.bannerid = bannerid;
        }

        public int getOrderid()
        {
            return orderid;
        }

        public void setOrderid(int orderid)
        {
            this.orderid = orderid;
        }

        public String getBannerimg()
        {
            return bannerimg;
        }

        public void setBannerimg(String bannerimg)
        {
            this.bannerimg = bannerimg;
        }

        public String getBannerenimg()
        {
            return bannerenimg;
        }

        public void setBannerenimg(String bannerenimg)
        {
            this.bannerenimg = bannerenimg;
        }

        public String getBannerurl()
        {
            return bannerurl;
        }

        public void setBannerurl(String bannerurl)
        {
            this.bannerurl = bannerurl;
        }

        public int getLtype()
        {
            return ltype;
        }

        public void setLtype(int ltype)
        {
            this.ltype = ltype;
        }

        public int getJtype()
        {
            return jtype;
        }

        public void setJtype(int jtype)
        {
            this.jtype = jtype;
        }
    }
}
