/*
 * Holds a nested data tree through plain getters and setters: the top-level bean carries an int
 * code, a message, one TypeinfoBean, two lists of ImageinfoBean and a list of Integer.
 * TypeinfoBean and ImageinfoBean are Parcelable, so they can travel through an Android Parcel.
 * Each writes its fields in a fixed sequence in writeToParcel and reads them back in that same
 * sequence in its Parcel constructor, which its CREATOR calls. Their list elements, TypelistBean
 * and ImagelistBean, are Serializable, so the Parcel stores them inside the lists by Java
 * serialization. The top-level bean itself implements neither interface.
 */
package com.telnodex.colorelax.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields start at 0 or null until a setter is called, and no getter supplies a default, so callers
 * get null for typeinfo and the lists until they are set.
 */
public class AblumBean
{

    private int code;
    private String message;
    private TypeinfoBean typeinfo;
    /**
     * unlockinfo and imageinfo share the element type ImageinfoBean, but nothing here ties the two
     * lists together or checks one against the other.
     */
    private List<ImageinfoBean> unlockinfo;
    private List<ImageinfoBean> imageinfo;
    /**
     * Integers stored as given; nothing in this class reads or checks them.
     */
    private List<Integer> presentlist;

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

    public TypeinfoBean getTypeinfo()
    {
        return typeinfo;
    }

    public void setTypeinfo(TypeinfoBean typeinfo)
    {
        this.typeinfo = typeinfo;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * holder of this bean; the same holds for every list getter in this file.
     */
    public List<ImageinfoBean> getUnlockinfo()
    {
        return unlockinfo;
    }

    public void setUnlockinfo(List<ImageinfoBean> unlockinfo)
    {
        this.unlockinfo = unlockinfo;
    }

    public List<ImageinfoBean> getImageinfo()
    {
        return imageinfo;
    }

    public void setImageinfo(List<ImageinfoBean> imageinfo)
    {
        this.imageinfo = imageinfo;
    }

    public List<Integer> getPresentlist()
    {
        return presentlist;
    }

    public void setPresentlist(List<Integer> presentlist)
    {
        this.presentlist = presentlist;
    }



    /**
     * Parcelable group of a count, a base URL, five category strings and a TypelistBean list; its
     * Parcel form is exactly the field sequence used in writeToParcel below.
     */
    public static class TypeinfoBean implements Parcelable
    {

        /**
         * Stored independently of typelist: neither setter updates the other, so this value and
         * typelist.size() can differ.
         */
        private int typelistcount;
        private String basetypeurl;
        private String category;
        private String ecategory;
        private String fcategory;
        private String jcategory;
        private String pcategory;
        private List<TypelistBean> typelist;

        public int getTypelistcount()
        {
            return typelistcount;
        }

        public void setTypelistcount(int typelistcount)
        {
            this.typelistcount = typelistcount;
        }

        public String getBasetypeurl()
        {
            return basetypeurl;
        }

        public void setBasetypeurl(String basetypeurl)
        {
            this.basetypeurl = basetypeurl;
        }

        public String getCategory()
        {
            return category;
        }

        public void setCategory(String category)
        {
            this.category = category;
        }

        public String getEcategory()
        {
            return ecategory;
        }

        public void setEcategory(String ecategory)
        {
            this.ecategory = ecategory;
        }

        public String getFcategory()
        {
            return fcategory;
        }

        public void setFcategory(String fcategory)
        {
            this.fcategory = fcategory;
        }

        public String getJcategory()
        {
            return jcategory;
        }

        public void setJcategory(String jcategory)
        {
            this.jcategory = jcategory;
        }

        public String getPcategory()
        {
            return pcategory;
        }

        public void setPcategory(String pcategory)
        {
            this.pcategory = pcategory;
        }

        public List<TypelistBean> getTypelist()
        {
            return typelist;
        }

        public void setTypelist(List<TypelistBean> typelist)
        {
            this.typelist = typelist;
        }

        /**
         * Public no-argument constructor leaves every field at 0 or null; only the protected
         * Parcel constructor below fills fields from a Parcel.
         */
        public TypeinfoBean()
        {
        }

        /**
         * Returns 0 because no field is a file descriptor, the only kind of special content this
         * value reports.
         */
        @Override
        public int describeContents()
        {
            return 0;
        }

        /**
         * Writes the int first, then the six strings, then the list, and the Parcel constructor
         * must read in exactly this sequence, since a Parcel keeps no field names. Swapping two
         * strings would silently put values in the wrong fields, while moving the int would
         * misalign every later read. writeList stores each TypelistBean by Java serialization
         * because it is Serializable; flags is not consulted.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeInt(this.typelistcount);
            dest.writeString(this.basetypeurl);
            dest.writeString(this.category);
            dest.writeString(this.ecategory);
            dest.writeString(this.fcategory);
            dest.writeString(this.jcategory);
            dest.writeString(this.pcategory);
            dest.writeList(this.typelist);
        }

        /**
         * Mirrors writeToParcel step by step; only CREATOR and subclasses can call it.
         */
        protected TypeinfoBean(Parcel in)
        {
            this.typelistcount = in.readInt();
            this.basetypeurl = in.readString();
            this.category = in.readString();
            this.ecategory = in.readString();
            this.fcategory = in.readString();
            this.jcategory = in.readString();
            this.pcategory = in.readString();
            // readList appends into the list it is given, so a fresh ArrayList is created first;
            // if a null list was written, readList adds nothing and typelist ends up empty rather
            // than null.
            this.typelist = new ArrayList<TypelistBean>();
            // The class loader of TypelistBean is passed so the serialized elements can be
            // resolved to that class when they are read back.
            in.readList(this.typelist, TypelistBean.class.getClassLoader());
        }

        /**
         * Android looks up this public static field named CREATOR to rebuild instances:
         * createFromParcel hands the Parcel to the constructor above, and newArray allocates a
         * typed array of the given size with all entries null.
         */
        public static final Parcelable.Creator<TypeinfoBean> CREATOR = new Parcelable.Creator<TypeinfoBean>()
        {
            @Override
            public TypeinfoBean createFromParcel(Parcel source)
            {
                return new TypeinfoBean(source);
            }

            @Override
            public TypeinfoBean[] newArray(int size)
            {
                return new TypeinfoBean[size];
            }
        };

        /**
         * Serializable rather than Parcelable, so inside a Parcel each element travels as a
         * serialized object; every field is an int or a String, which keeps the whole object
         * serializable.
         */
        public static class TypelistBean implements Serializable
        {

            private int typeid;
            private String typename;
            private String typeename;
            private String typefname;
            private String typejname;
            private String typepname;
            private int orderid;
            private String typesimg;
            private String typedimg;
            private String typeximg;

            public int getTypeid()
            {
                return typeid;
            }

            public void setTypeid(int typeid)
            {
                this.typeid = typeid;
            }

            public String getTypename()
            {
                return typename;
            }

            public void setTypename(String typename)
            {
                this.typename = typename;
            }

            public String getTypeename()
            {
                return typeename;
            }

            public void setTypeename(String typeename)
            {
                this.typeename = typeename;
            }

            public String getTypefname()
            {
                return typefname;
            }

            public void setTypefname(String typefname)
            {
                this.typefname = typefname;
            }

            public String getTypejname()
            {
                return typejname;
            }

            public void setTypejname(String typejname)
            {
                this.typejname = typejname;
            }

            public String getTypepname()
            {
                return typepname;
            }

            public void setTypepname(String typepname)
            {
                this.typepname = typepname;
            }

            public int getOrderid()
            {
                return orderid;
            }

            public void setOrderid(int orderid)
            {
                this.orderid = orderid;
            }

            public String getTypesimg()
            {
                return typesimg;
            }

            public void setTypesimg(String typesimg)
            {
                this.typesimg = typesimg;
            }

            public String getTypedimg()
            {
                return typedimg;
            }

            public void setTypedimg(String typedimg)
            {
                this.typedimg = typedimg;
            }

            public String getTypeximg()
            {
                return typeximg;
            }

            public void setTypeximg(String typeximg)
            {
                this.typeximg = typeximg;
            }
        }
    }

    /**
     * Parcelable group of type fields, base URLs and an ImagelistBean list, built like
     * TypeinfoBean but with its own field sequence.
     */
    public static class ImageinfoBean implements  Parcelable
    {

        private int typeid;
        private String typename;
        private String typeename;
        private String typefname;
        private String typejname;
        private String typepname;
        private String typedimg;
        private String typeximg;
        private String basetypeurl;
        /**
         * Kept apart from imagelist in the same way typelistcount is from typelist; the code never
         * compares it with imagelist.size().
         */
        private int imagelistcount;
        private String basefullimageurl;
        private String basethumbimageurl;
        private List<ImagelistBean> imagelist;

        public int getImagelistcount()
        {
            return imagelistcount;
        }

        public void setImagelistcount(int imagelistcount)
        {
            this.imagelistcount = imagelistcount;
        }

        public String getBasefullimageurl()
        {
            return basefullimageurl;
        }

        public void setBasefullimageurl(String basefullimageurl)
        {
            this.basefullimageurl = basefullimageurl;
        }

        public String getBasethumbimageurl()
        {
            return basethumbimageurl;
        }

        public void setBasethumbimageurl(String basethumbimageurl)
        {
            this.basethumbimageurl = basethumbimageurl;
        }

        public int getTypeid()
        {
            return typeid;
        }

        public void setTypeid(int typeid)
        {
            this.typeid = typeid;
        }

        public String getTypename()
        {
            return typename;
        }

        public void setTypename(String typename)
        {
            this.typename = typename;
        }

        public String getTypeename()
        {
            return typeename;
        }

        public void setTypeename(String typeename)
        {
            this.typeename = typeename;
        }

        public String getTypefname()
        {
            return typefname;
        }

        public void setTypefname(String typefname)
        {
            this.typefname = typefname;
        }

        public String getTypejname()
        {
            return typejname;
        }

        public void setTypejname(String typejname)
        {
            this.typejname = typejname;
        }

        public String getTypepname()
        {
            return typepname;
        }

        public void setTypepname(String typepname)
        {
            this.typepname = typepname;
        }

        public String getTypedimg()
        {
            return typedimg;
        }

        public void setTypedimg(String typedimg)
        {
            this.typedimg = typedimg;
        }

        public String getTypeximg()
        {
            return typeximg;
        }

        public void setTypeximg(String typeximg)
        {
            this.typeximg = typeximg;
        }

        public String getBasetypeurl()
        {
            return basetypeurl;
        }

        public void setBasetypeurl(String basetypeurl)
        {
            this.basetypeurl = basetypeurl;
        }

        public List<ImagelistBean> getImagelist()
        {
            return imagelist;
        }

        public void setImagelist(List<ImagelistBean> imagelist)
        {
            this.imagelist = imagelist;
        }

        public ImageinfoBean()
        {
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        /**
         * The sequence here differs from the field declarations: imagelistcount and the two base
         * URLs come first, then typeid and the seven strings, then imagelist. Only the match with
         * the Parcel constructor matters; for example, moving typeid after typename here alone
         * would make the constructor read string data where it expects an int and misalign every
         * read after it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeInt(this.imagelistcount);
            dest.writeString(this.basefullimageurl);
            dest.writeString(this.basethumbimageurl);
            dest.writeInt(this.typeid);
            dest.writeString(this.typename);
            dest.writeString(this.typeename);
            dest.writeString(this.typefname);
            dest.writeString(this.typejname);
            dest.writeString(this.typepname);
            dest.writeString(this.typedimg);
            dest.writeString(this.typeximg);
            dest.writeString(this.basetypeurl);
            dest.writeList(this.imagelist);
        }

        protected ImageinfoBean(Parcel in)
        {
            this.imagelistcount = in.readInt();
            this.basefullimageurl = in.readString();
            this.basethumbimageurl = in.readString();
            this.typeid = in.readInt();
            this.typename = in.readString();
            this.typeename = in.readString();
            this.typefname = in.readString();
            this.typejname = in.readString();
            this.typepname = in.readString();
            this.typedimg = in.readString();
            this.typeximg = in.readString();
            this.basetypeurl = in.readString();
            // Fresh list for readList to fill, as in TypeinfoBean; a null list written by
            // writeToParcel comes back empty.
            this.imagelist = new ArrayList<ImagelistBean>();
            in.readList(this.imagelist, ImagelistBean.class.getClassLoader());
        }

        /**
         * Creator Android uses to rebuild ImageinfoBean from a Parcel or to allocate typed arrays
         * of it.
         */
        public static final Parcelable.Creator<ImageinfoBean> CREATOR = new Parcelable.Creator<ImageinfoBean>()
        {
            @Override
            public ImageinfoBean createFromParcel(Parcel source)
            {
                return new ImageinfoBean(source);
            }

            @Override
            public ImageinfoBean[] newArray(int size)
            {
                return new ImageinfoBean[size];
            }
        };

        /**
         * Serialized as a whole inside the imagelist Parcel entry; isnew and islock are plain ints
         * with no check on their range here.
         */
        public static class ImagelistBean implements Serializable
        {

            private int imgid;
            private int typeid;
            private int isnew;
            private int islock;
            private String fullimg;
            private String thumbimg;
            private int orderid;

            public int getImgid()
            {
                return imgid;
            }

            public void setImgid(int imgid)
            {
                this.imgid = imgid;
            }

            public int getTypeid()
            {
                return typeid;
            }

            public void setTypeid(int typeid)
            {
                this.typeid = typeid;
            }

            public int getIsnew()
            {
                return isnew;
            }

            public void setIsnew(int isnew)
            {
                this.isnew = isnew;
            }

            public int getIslock()
            {
                return islock;
            }

            public void setIslock(int islock)
            {
                this.islock = islock;
            }

            public String getFullimg()
            {
                return fullimg;
            }

            public void setFullimg(String fullimg)
            {
                this.fullimg = fullimg;
            }

            public String getThumbimg()
            {
                return thumbimg;
            }

            public void setThumbimg(String thumbimg)
            {
                this.thumbimg = thumbimg;
            }

            public int getOrderid()
            {
                return orderid;
            }

            public void setOrderid(int orderid)
            {
                this.orderid = orderid;
            }
        }
    }
}
