/*
 * A data holder for one city: where it is (country down to district, area code, and coordinates as
 * text) plus several int flags. The only constructor takes all fifteen values in field order, so
 * every instance starts fully set, and after that each field changes only through its setter. No
 * method checks, parses or converts a value.
 */
package com.quatatec.cleanking.ui.main.bean.weatherdao;

/** A city of the weather screens, one row of the weather-city table. */
public class WeatherCity {
    /**
     * The id is a boxed Long, so unlike the int fields it can be null.
     */
    private Long id;
    private String country;
    private String province;
    private String city;
    private String district;
    private String areaCode;
    /**
     * Longitude and latitude stay strings, and nothing here parses them as numbers.
     */
    private String longitude;
    private String latitude;
    /**
     * cityType and the recommend, selected, positioning and default fields are ints, not booleans,
     * and this class puts no range on them.
     */
    private int cityType;
    /**
     * This value is set only by the constructor or setPinyinDistrict and is not derived from
     * district here.
     */
    private String pinyinDistrict;
    private int recommendCity;
    private int isRecommend;
    private int isSelected;
    private int isPositioning;
    private int isDefalut;

    /**
     * The argument order matches the field order exactly, and several neighbours share a type, so
     * swapped arguments of the same type still compile, for example latitude passed before
     * longitude.
     */
    public WeatherCity(Long id, String country, String province, String city, String district, String areaCode, String longitude, String latitude, int cityType, String pinyinDistrict, int recommendCity, int isRecommend, int isSelected, int isPositioning, int isDefalut) {
        this.id = id;
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.areaCode = areaCode;
        this.longitude = longitude;
        this.latitude = latitude;
        this.cityType = cityType;
        this.pinyinDistrict = pinyinDistrict;
        this.recommendCity = recommendCity;
        this.isRecommend = isRecommend;
        this.isSelected = isSelected;
        this.isPositioning = isPositioning;
        this.isDefalut = isDefalut;
    }

    public Long getId() {
        return id;
    }

    /**
     * The setter accepts null, as the constructor does.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getCityType() {
        return cityType;
    }

    public void setCityType(int cityType) {
        this.cityType = cityType;
    }

    public String getPinyinDistrict() {
        return pinyinDistrict;
    }

    public void setPinyinDistrict(String pinyinDistrict) {
        this.pinyinDistrict = pinyinDistrict;
    }

    public int getRecommendCity() {
        return recommendCity;
    }

    public void setRecommendCity(int recommendCity) {
        this.recommendCity = recommendCity;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public int getIsPositioning() {
        return isPositioning;
    }

    public void setIsPositioning(int isPositioning) {
        this.isPositioning = isPositioning;
    }

    /**
     * The getter and setter keep the field's spelling, isDefalut.
     */
    public int getIsDefalut() {
        return isDefalut;
    }

    public void setIsDefalut(int isDefalut) {
        this.isDefalut = isDefalut;
    }
}
