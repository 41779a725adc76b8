package com.Vollizen_EditTool;

import androidx.appcompat.app.AppCompatActivity;

public class Activity_Single_AlbumData extends AppCompatActivity {
}
