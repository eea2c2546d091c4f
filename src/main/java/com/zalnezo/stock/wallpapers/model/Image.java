/*
 * A plain data holder with no logic. Every field is a String, numeric ones included, and stays
 * null until set, so a new Image such as the slider placeholder has every field null.
 */
package com.zalnezo.stock.wallpapers.model;

/**
 * One wallpaper as the server lists it, or one category (the cat_ fields) in the category list.
 */
public class Image {
    /**
     * These fifteen fields match a server post: WallpaperPages fills them from the post keys of
     * the same names, except that views_count comes from the key views. DatabaseHelper stores the
     * same fifteen values as text columns in this order.
     */
    private String image_id;
    private String image_name;
    private String image_upload;
    private String image_url;
    private String thumb_url;
    private String type;
    private String resolution;
    private String size;
    private String mime;
    private String downloads;
    private String featured;
    private String tags;
    private String category_id;
    private String category_name;
    private String views_count;

    /**
     * WallpaperPages never sets these category fields, so for a wallpaper loaded there they stay
     * null.
     */
    private String cat_category_id;
    private String cat_category_name;
    private String cat_category_image;
    private String total_wall;

    public String getImage_id() { return image_id; }
    public void setImage_id(String image_id) { this.image_id = image_id; }
    public String getImage_name() { return image_name; }
    public void setImage_name(String image_name) { this.image_name = image_name; }
    public String getImage_upload() { return image_upload; }
    public void setImage_upload(String image_upload) { this.image_upload = image_upload; }
    public String getImage_url() { return image_url; }
    public void setImage_url(String image_url) { this.image_url = image_url; }
    public String getThumb_url() { return thumb_url; }
    public void setThumb_url(String thumb_url) { this.thumb_url = thumb_url; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getResolution() { return resolution; }
    public void setResolution(String resolution) { this.resolution = resolution; }
    public String getSize() { return size; }
    public void setSize(String size) { this.size = size; }
    public String getMime() { return mime; }
    public void setMime(String mime) { this.mime = mime; }
    public String getDownloads() { return downloads; }
    public void setDownloads(String downloads) { this.downloads = downloads; }
    public String getFeatured() { return featured; }
    public void setFeatured(String featured) { this.featured = featured; }
    public String getTags() { return tags; }
    public void setTags(String tags) { this.tags = tags; }
    public String getCategory_id() { return category_id; }
    public void setCategory_id(String category_id) { this.category_id = category_id; }
    public String getCategory_name() { return category_name; }
    public void setCategory_name(String category_name) { this.category_name = category_name; }
    /**
     * Named views_count here, but views in the server reply and in the favourites table.
     */
    public String getViews_count() { return views_count; }
    public void setViews_count(String views_count) { this.views_count = views_count; }

    public String getCat_category_id() { return cat_category_id; }
    public void setCat_category_id(String cat_category_id) { this.cat_category_id = cat_category_id; }
    public String getCat_category_name() { return cat_category_name; }
    public void setCat_category_name(String cat_category_name) { this.cat_category_name = cat_category_name; }
    public String getCat_category_image() { return cat_category_image; }
    public void setCat_category_image(String cat_category_image) { this.cat_category_image = cat_category_image; }
    public String getTotal_wall() { return total_wall; }
    public void setTotal_wall(String total_wall) { this.total_wall = total_wall; }
}
