package com.lanbetec.blitzandapp1.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.annotations.SerializedName;

/**
 * Cinema model which contains name of the location and name of the cinema which seats in the location.
 *
 *
 */

public class CinemaModel implements MultiItemEntity, Parcelable {

  public void setSelected(boolean selected) {
    isSelected = selected;
  }

  private boolean isSelected;
  @SerializedName("distance")
  private double distance;
  @SerializedName("address")
  private String address = "null";
  @SerializedName("longitude")
  private double longitude = 0;
  @SerializedName("latitude")
  private double latitude = 0;
  @SerializedName("id")
  private String id = "";
  @SerializedName("name")
  private String name;
  @SerializedName("image_url")
  private String image_url;
  @SerializedName("location_name")
  private String location_name;

  /**
   * Reads in the same order writeToParcel writes: id, location_name, name, image_url, address,
   * longitude, latitude, distance, then isSelected as a byte. Keep both sides in step.
   */
  protected CinemaModel(Parcel in) {
    id = in.readString();
    location_name = in.readString();
    name = in.readString();
    image_url = in.readString();
    address = in.readString();
    longitude = in.readDouble();
    latitude = in.readDouble();
    distance = in.readDouble();
    // Any non-zero byte counts as selected; writeToParcel only writes 1 or 0.
    isSelected = in.readByte() != 0;
  }

  public static final Creator<CinemaModel> CREATOR = new Creator<CinemaModel>() {
    @Override
    public CinemaModel createFromParcel(Parcel in) {
      return new CinemaModel(in);
    }

    @Override
    public CinemaModel[] newArray(int size) {
      return new CinemaModel[size];
    }
  };

  /**
   * This no-arg constructor lets Gson apply the field defaults above when keys are missing.
   */
  public CinemaModel() {

  }

  /**
   * Longitude comes before latitude in this argument list.
   */
  public CinemaModel(String id, String location_name, String name,
                     String image_url, String address, double longitude, double latitude, double distance ) {
    this.id = id;
    this.location_name = location_name;
    this.name = name;
    this.image_url = image_url;
    this.address = address;
    this.longitude = longitude;
    this.latitude = latitude;
    this.distance = distance;
  }


  /**
   * Get the address of the movie theater.
   */
  public String getAddress() {
    // Title-cases each word, e.g. "JL. THAMRIN 10" becomes "Jl. Thamrin 10". Empty words from
    // repeated spaces are skipped. Any failure, such as a null address, returns an empty string.
    try {
      String cp = address.toLowerCase() ;

      String[] stri = cp.split(" ");
      StringBuffer res = new StringBuffer();
      for (int i = 0; i < stri.length; i++) {
        if (stri[i].isEmpty()) {
          continue;
        }
        char ch = stri[i].charAt(0);
        res.append(Character.toUpperCase(ch))
                .append(stri[i].substring(1))
                .append(" ");
      }

      return res.toString().trim();
    } catch (Exception ex) {
      return "";
    }
  }

  /**
   * Get the distance.
   */
  public double getDistance() {
    return distance;
  }

  /**
   * Get the id of the movie theare.
   */
  public String getId() {
    return id;
  }

  /**
   * Get the image url of the movie theater.
   */
  public String getImage_url() {
    return image_url;
  }

  @Override
  public int getItemType() {
    // Item view type for the multi-type list adapter; every cinema row reports 1.
    return 1;
  }

  /**
   * Get the latitude of the movie theare.
   */
  public double getLatitude() {
    return latitude;
  }

  /**
   * Get the name of the movie theater location.
   */
  public String getLocation_name() {
    return location_name;
  }

  /**
   * Get the longitude of the movie theater.
   */
  public double getLongitude() {
    return longitude;
  }

  /**
   * Get the name of the movie theater.
   */
  public String getName() {
    return name;
  }

  public boolean isSelected() {
    return isSelected;

  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(location_name);
    dest.writeString(name);
    dest.writeString(image_url);
    dest.writeString(address);
    dest.writeDouble(longitude);
    dest.writeDouble(latitude);
    dest.writeDouble(distance);
    // The boolean is stored as one byte because it is read back with readByte().
    dest.writeByte((byte) (isSelected ? 1 : 0));
  }






}
