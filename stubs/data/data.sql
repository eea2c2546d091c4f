-- Data of the server stand-in: categories, wallpapers, slides and more apps.
CREATE TABLE tbl_category (cid INT PRIMARY KEY, category_name VARCHAR(60), category_image VARCHAR(60));
CREATE TABLE tbl_gallery (id INT PRIMARY KEY, cat_id INT, image_name VARCHAR(80), image VARCHAR(80), image_upload TIMESTAMP, last_update TIMESTAMP, image_extension VARCHAR(10), type VARCHAR(20), resolution VARCHAR(20), size VARCHAR(20), mime VARCHAR(20), view_count INT, download_count INT, featured VARCHAR(3), tags VARCHAR(200));
CREATE TABLE tbl_slider (id INT PRIMARY KEY, slider_name VARCHAR(60), slider_image VARCHAR(60), slider_type VARCHAR(20), url VARCHAR(200), cat_id INT, collection VARCHAR(60));
CREATE TABLE tbl_more_apps (id INT PRIMARY KEY, name VARCHAR(200), img VARCHAR(60));

INSERT INTO tbl_category VALUES (1, 'Nature', 'nature.png');
INSERT INTO tbl_category VALUES (2, 'City', 'city.png');
INSERT INTO tbl_category VALUES (3, 'Abstract', 'abstract.png');
INSERT INTO tbl_category VALUES (4, 'Space', 'space.png');
INSERT INTO tbl_category VALUES (5, 'Animals', 'animals.png');

INSERT INTO tbl_gallery VALUES (1, 1, 'Forest Lake 1', 'forest_1.png', '2026-01-01 10:00:00', '2026-11-08 09:01:00', 'png', 'upload', '1080x1920', '1917 KB', 'image/png', 2657, 154, 'no', 'forest,lake,nature');
INSERT INTO tbl_gallery VALUES (2, 2, 'Skyline Bridge 2', 'skyline_2.png', '2026-01-02 10:00:00', '2026-11-15 09:02:00', 'png', 'upload', '1080x1920', '685 KB', 'image/png', 400, 74, 'no', 'skyline,bridge,city');
INSERT INTO tbl_gallery VALUES (3, 3, 'Gradient Waves 3', 'gradient_3.png', '2026-01-03 10:00:00', '2026-11-22 09:03:00', 'png', 'upload', '1080x1920', '537 KB', 'image/png', 3000, 596, 'yes', 'gradient,waves,abstract');
INSERT INTO tbl_gallery VALUES (4, 4, 'Galaxy Nebula 4', 'galaxy_4.png', '2026-01-04 10:00:00', '2026-11-01 09:04:00', 'png', 'upload', '1080x1920', '453 KB', 'image/png', 4161, 219, 'no', 'galaxy,nebula,space');
INSERT INTO tbl_gallery VALUES (5, 5, 'Dog Fox 5', 'dog_5.png', '2026-01-05 10:00:00', '2026-11-08 09:05:00', 'png', 'upload', '1080x1920', '2012 KB', 'image/png', 709, 444, 'no', 'dog,fox,animals');
INSERT INTO tbl_gallery VALUES (6, 1, 'Mountain Sunset 6', 'mountain_6.png', '2026-01-06 10:00:00', '2026-11-15 09:06:00', 'png', 'upload', '1080x1920', '671 KB', 'image/png', 577, 246, 'yes', 'mountain,sunset,nature');
INSERT INTO tbl_gallery VALUES (7, 2, 'Street Night 7', 'street_7.png', '2026-01-07 10:00:00', '2026-11-22 09:07:00', 'png', 'upload', '1080x1920', '542 KB', 'image/png', 4519, 434, 'no', 'street,night,city');
INSERT INTO tbl_gallery VALUES (8, 3, 'Shapes Minimal 8', 'shapes_8.png', '2026-01-08 10:00:00', '2026-11-01 09:08:00', 'png', 'upload', '1080x1920', '1214 KB', 'image/png', 4637, 126, 'no', 'shapes,minimal,abstract');
INSERT INTO tbl_gallery VALUES (9, 4, 'Planet Stars 9', 'planet_9.png', '2026-01-09 10:00:00', '2026-11-08 09:09:00', 'png', 'upload', '1080x1920', '1924 KB', 'image/png', 4780, 63, 'yes', 'planet,stars,space');
INSERT INTO tbl_gallery VALUES (10, 5, 'Bird Horse 10', 'bird_10.png', '2026-01-10 10:00:00', '2026-11-15 09:10:00', 'png', 'upload', '1080x1920', '490 KB', 'image/png', 411, 226, 'no', 'bird,horse,animals');
INSERT INTO tbl_gallery VALUES (11, 1, 'Lake Meadow 11', 'lake_11.png', '2026-01-11 10:00:00', '2026-11-22 09:11:00', 'png', 'upload', '1080x1920', '845 KB', 'image/png', 4565, 879, 'no', 'lake,meadow,nature');
INSERT INTO tbl_gallery VALUES (12, 2, 'Bridge Sunset 12', 'bridge_12.png', '2026-01-12 10:00:00', '2026-11-01 09:12:00', 'png', 'upload', '1080x1920', '890 KB', 'image/png', 2377, 429, 'yes', 'bridge,sunset,city');
INSERT INTO tbl_gallery VALUES (13, 3, 'Waves Neon 13', 'waves_13.png', '2026-01-13 10:00:00', '2026-11-08 09:13:00', 'png', 'upload', '1080x1920', '1563 KB', 'image/png', 4434, 120, 'no', 'waves,neon,abstract');
INSERT INTO tbl_gallery VALUES (14, 4, 'Nebula Moon 14', 'nebula_14.png', '2026-01-14 10:00:00', '2026-11-15 09:14:00', 'png', 'upload', '1080x1920', '1040 KB', 'image/png', 4594, 835, 'no', 'nebula,moon,space');
INSERT INTO tbl_gallery VALUES (15, 5, 'Fox Owl 15', 'fox_15.png', '2026-01-15 10:00:00', '2026-11-22 09:15:00', 'png', 'upload', '1080x1920', '1069 KB', 'image/png', 849, 595, 'yes', 'fox,owl,animals');
INSERT INTO tbl_gallery VALUES (16, 1, 'Sunset River 16', 'sunset_16.png', '2026-01-16 10:00:00', '2026-11-01 09:16:00', 'png', 'upload', '1080x1920', '557 KB', 'image/png', 3055, 99, 'no', 'sunset,river,nature');
INSERT INTO tbl_gallery VALUES (17, 2, 'Night Tower 17', 'night_17.png', '2026-01-17 10:00:00', '2026-11-08 09:17:00', 'png', 'upload', '1080x1920', '1143 KB', 'image/png', 4628, 61, 'no', 'night,tower,city');
INSERT INTO tbl_gallery VALUES (18, 3, 'Minimal Lines 18', 'minimal_18.png', '2026-01-18 10:00:00', '2026-11-15 09:18:00', 'png', 'upload', '1080x1920', '2051 KB', 'image/png', 4071, 696, 'yes', 'minimal,lines,abstract');
INSERT INTO tbl_gallery VALUES (19, 4, 'Stars Comet 19', 'stars_19.png', '2026-01-19 10:00:00', '2026-11-22 09:19:00', 'png', 'upload', '1080x1920', '2156 KB', 'image/png', 2578, 476, 'no', 'stars,comet,space');
INSERT INTO tbl_gallery VALUES (20, 5, 'Horse Cat 20', 'horse_20.png', '2026-01-20 10:00:00', '2026-11-01 09:20:00', 'png', 'upload', '1080x1920', '1317 KB', 'image/png', 2967, 306, 'no', 'horse,cat,animals');
INSERT INTO tbl_gallery VALUES (21, 1, 'Meadow Forest 21', 'meadow_21.png', '2026-01-21 10:00:00', '2026-11-08 09:21:00', 'png', 'upload', '1080x1920', '1299 KB', 'image/png', 1477, 715, 'yes', 'meadow,forest,nature');
INSERT INTO tbl_gallery VALUES (22, 2, 'Sunset Skyline 22', 'sunset_22.png', '2026-01-22 10:00:00', '2026-11-15 09:22:00', 'png', 'upload', '1080x1920', '1529 KB', 'image/png', 675, 588, 'no', 'sunset,skyline,city');
INSERT INTO tbl_gallery VALUES (23, 3, 'Neon Gradient 23', 'neon_23.png', '2026-01-23 10:00:00', '2026-11-22 09:23:00', 'png', 'upload', '1080x1920', '1706 KB', 'image/png', 4307, 506, 'no', 'neon,gradient,abstract');
INSERT INTO tbl_gallery VALUES (24, 4, 'Moon Galaxy 24', 'moon_24.png', '2026-01-24 10:00:00', '2026-11-01 09:24:00', 'png', 'upload', '1080x1920', '599 KB', 'image/png', 3681, 294, 'yes', 'moon,galaxy,space');
INSERT INTO tbl_gallery VALUES (25, 5, 'Owl Dog 25', 'owl_25.png', '2026-01-25 10:00:00', '2026-11-08 09:25:00', 'png', 'upload', '1080x1920', '2012 KB', 'image/png', 972, 524, 'no', 'owl,dog,animals');
INSERT INTO tbl_gallery VALUES (26, 1, 'River Mountain 26', 'river_26.png', '2026-01-26 10:00:00', '2026-11-15 09:26:00', 'png', 'upload', '1080x1920', '1701 KB', 'image/png', 1356, 775, 'no', 'river,mountain,nature');
INSERT INTO tbl_gallery VALUES (27, 2, 'Tower Street 27', 'tower_27.png', '2026-01-27 10:00:00', '2026-11-22 09:27:00', 'png', 'upload', '1080x1920', '2027 KB', 'image/png', 1250, 500, 'yes', 'tower,street,city');
INSERT INTO tbl_gallery VALUES (28, 3, 'Lines Shapes 28', 'lines_28.png', '2026-01-28 10:00:00', '2026-11-01 09:28:00', 'png', 'upload', '1080x1920', '617 KB', 'image/png', 326, 684, 'no', 'lines,shapes,abstract');
INSERT INTO tbl_gallery VALUES (29, 4, 'Comet Planet 29', 'comet_29.png', '2026-02-01 10:00:00', '2026-11-08 09:29:00', 'png', 'upload', '1080x1920', '1585 KB', 'image/png', 4576, 586, 'no', 'comet,planet,space');
INSERT INTO tbl_gallery VALUES (30, 5, 'Cat Bird 30', 'cat_30.png', '2026-02-02 10:00:00', '2026-11-15 09:30:00', 'png', 'upload', '1080x1920', '1734 KB', 'image/png', 2791, 711, 'yes', 'cat,bird,animals');

INSERT INTO tbl_slider VALUES (1, 'Sunsets', 'sunsets.png', 'collection', '', 0, 'sunset');
INSERT INTO tbl_slider VALUES (2, 'Space', 'space.png', 'cat', '', 4, '');
INSERT INTO tbl_slider VALUES (3, 'Our website', 'website.png', 'url', 'https://example.org/wallpapers', 0, '');

INSERT INTO tbl_more_apps VALUES (1, 'market://details?id=org.example.notes', 'notes.png');
INSERT INTO tbl_more_apps VALUES (2, 'market://details?id=org.example.clock', 'clock.png');
INSERT INTO tbl_more_apps VALUES (3, 'https://example.org/apps', 'apps.png');
