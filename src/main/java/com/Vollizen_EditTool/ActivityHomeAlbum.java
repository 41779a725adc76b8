package com.Vollizen_EditTool;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.model.AlbumItem;
import app.model.MediaItem;

public class ActivityHomeAlbum extends AppCompatActivity {
    /** The opened album's media, set before the album grid starts. */
    public static ArrayList<MediaItem> mediaList = new ArrayList<>();
    /** The album grid's list, grouped with title rows. */
    public static ArrayList<MediaItem> groupedMedia = new ArrayList<>();
    public static ArrayList<AlbumItem> albums = new ArrayList<>();
}
