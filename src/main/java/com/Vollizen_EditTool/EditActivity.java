package com.Vollizen_EditTool;

import androidx.appcompat.app.AppCompatActivity;

public class EditActivity extends AppCompatActivity {
}
