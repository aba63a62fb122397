package com.telnodex.colorelax.model;

import static org.junit.Assert.*;

import android.os.*;
import com.google.gson.Gson;
import java.io.FileReader;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Album beans from the server's JSON and through a Parcel. */
@RunWith(RobolectricTestRunner.class)
public class ModelsTest {
  final Gson gson = new Gson();

  @Test
  public void beansParseFromServerJsonAndSurviveParcel() throws Exception {
    var albums = gson.fromJson(new FileReader("stubs/server/data/albums.json"), AblumBean.class);
    var type = albums.getTypeinfo();
    var info = albums.getImageinfo().get(0);
    assertEquals("Animals", type.getTypelist().get(0).getTypename());
    assertEquals(101, info.getImagelist().get(0).getImgid());
    var banners = gson.fromJson(new FileReader("stubs/server/data/banners.json"), BannerBean.class);
    assertEquals("banner_2.png", banners.getBannerlist().get(1).getBannerimg());
    type.setTypelist(List.of());
    type.setTypelistcount(3);
    info.setImagelist(List.of());
    info.setImagelistcount(7);
    info.setBasefullimageurl("F");
    assertRoundTrip(type, AblumBean.TypeinfoBean.CREATOR);
    assertRoundTrip(info, AblumBean.ImageinfoBean.CREATOR);
  }

  <T extends Parcelable> void assertRoundTrip(T bean, Parcelable.Creator<T> creator) {
    var parcel = Parcel.obtain();
    bean.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    assertEquals(gson.toJson(bean), gson.toJson(creator.createFromParcel(parcel)));
    assertEquals(0, parcel.dataAvail());
  }
}
