/*
 * A plain holder of one slide's fields, filled through setters; the strings stay null and cat_id
 * stays 0 until set, and type is stored unchecked.
 */
package com.zalnezo.stock.wallpapers.helper;

/**
 * One slide of the sliders: its image and name, and what a tap opens by type ("url" opens url,
 * "collection" searches collection, "cat" opens category cat_id).
 */
public class SliderUtils {
    private String sliderImageUrl;
    private String url;
    private String slider_name;
    private String type;
    private int cat_id;
    private String collection;

    public String getSliderImageUrl() { return sliderImageUrl; }
    public void setSliderImageUrl(String sliderImageUrl) { this.sliderImageUrl = sliderImageUrl; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    /**
     * getSliderName and setSlider_name are spelled differently but both use the slider_name field.
     */
    public String getSliderName() { return slider_name; }
    public void setSlider_name(String slider_name) { this.slider_name = slider_name; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public int getCat_id() { return cat_id; }
    public void setCat_id(int cat_id) { this.cat_id = cat_id; }
    public String getCollection() { return collection; }
    public void setCollection(String collection) { this.collection = collection; }
}
