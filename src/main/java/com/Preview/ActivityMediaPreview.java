package com.Preview;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityMediaPreview extends AppCompatActivity {
}
